/*
 * Copies a file after checking that the source is a readable regular file, creating missing parent
 * directories and handling an existing target according to rewrite; every failure returns false
 * instead of throwing.
 */
package com.seldenix.space.zh.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件复制
 */
public class FileUtils {

    /**
     * 把 srcPath 复制到 destPath（目录不存在时创建）；rewrite 为 false 且目标已存在时不复制。成功返回 true
     */
    public static boolean fileCpy(String srcPath, String destPath, boolean rewrite) {
        File src = new File(srcPath);
        if (!src.exists() || !src.isFile() || !src.canRead()) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // With rewrite true the old target is deleted before copying, so after a failed copy only
        // what was already written remains.
        if (dest.exists()) {
            if (!rewrite) {
                return false;
            }
            if (!dest.delete()) {
                return false;
            }
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            // Copies in 8 KB chunks until read reports the end of the stream.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
