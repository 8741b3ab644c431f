/*
 * Prepares bitmaps for upload and storage. It can scale by a fixed factor or down to a 1280-pixel
 * longest side, encode as JPEG into a single-line Base64 string, or write a full-quality JPEG
 * file. Every scaling path goes through scale, which builds a filtered copy with a Matrix.
 */
package com.seldenix.space.zh.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理：缩放、转 Base64、保存到文件
 */
public class BitmapUtil {

    /**
     * 图片最长边缩放到不超过这个值（上传用）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * bitmap 转 Base64（JPEG，质量 80，不带换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            // Uses the platform's android.util.Base64 with NO_WRAP, not this package's Base64
            // class, so the result has no line breaks.
            return android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP);
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 宽高各缩放为 0.8
     */
    public static Bitmap scaleImageZeroEight(Bitmap bitmap) {
        return scale(bitmap, 0.8f);
    }

    /**
     * 等比缩放，使最长边不超过 1280（本来就小的不变）
     */
    public static Bitmap scaleImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: a 4000×3000 bitmap gets the factor 1280/4000 = 0.32 and becomes 1280×960.
        int maxSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide <= MAX_SIDE) {
            // A small bitmap comes back as the same instance, so callers must not expect a
            // separate copy here.
            return bitmap;
        }
        return scale(bitmap, (float) MAX_SIDE / maxSide);
    }

    private static Bitmap scale(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The last argument turns on bilinear filtering, which smooths the scaled result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存为 JPEG 文件，失败返回 null
     */
    public static File saveFile(Bitmap bitmap, String path, String fileName) {
        // bitmap must not be null. An existing file with the same name is overwritten, because
        // FileOutputStream truncates it.
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            // Returns null when the directory does not exist and cannot be created.
            return null;
        }
        File file = new File(dir, fileName);
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
