/*
 * Shrinks a bitmap's JPEG encoding to fit a byte limit by searching over the quality setting,
 * re-encoding at each step into one reused buffer.
 */
package com.seldenix.space.zh.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片质量压缩
 */
public class ImgFileUtils {

    /**
     * 按质量压缩为 JPEG，使字节数不超过 maxByteSize（质量降到 0 仍超过时返回质量 0 的结果）；
     * recycle 为 true 时压缩后回收原图
     */
    public static byte[] compressByQuality(Bitmap src, long maxByteSize, boolean recycle) {
        // Invalid input returns an empty array before the recycle step, so src is left untouched
        // in that case.
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0 || maxByteSize <= 0) {
            return new byte[0];
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes;
        if (baos.size() <= maxByteSize) {
            bytes = baos.toByteArray();
        } else {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            // If even quality 0 is over the limit or exactly at it, that encoding is returned as
            // is.
            if (baos.size() >= maxByteSize) {
                bytes = baos.toByteArray();
            } else {
                // 二分查找满足大小的最高质量
                int st = 0;
                int end = 100;
                int mid = 0;
                while (st < end) {
                    mid = (st + end) / 2;
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
                    int len = baos.size();
                    if (len == maxByteSize) {
                        break;
                    } else if (len > maxByteSize) {
                        end = mid - 1;
                    } else {
                        st = mid + 1;
                    }
                }
                // Here the last step was too big, so the buffer holds an over-limit encoding. st -
                // 1 is the last quality seen to fit, or 0, which was checked above. For example,
                // if quality 46 fits and 48 does not, the search ends with st = end = 47 and mid =
                // 48, and quality 46 is re-encoded.
                if (end == mid - 1) {
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, Math.max(st - 1, 0), baos);
                }
                bytes = baos.toByteArray();
            }
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return bytes;
    }
}
