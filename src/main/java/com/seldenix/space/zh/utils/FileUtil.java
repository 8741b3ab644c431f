/*
 * Small file helpers: copying is passed on to FileUtils.fileCpy, and a Uri becomes a filesystem
 * path either directly for file Uris or through a content resolver query on the DATA column.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具：复制文件、由 content Uri 取文件路径
 */
public class FileUtil {

    /**
     * 把 srcPath 复制到 destPath，rewrite 为 true 时覆盖已有文件。成功返回 true
     */
    public static boolean fileCpy(String srcPath, String destPath, boolean rewrite) {
        return FileUtils.fileCpy(srcPath, destPath, rewrite);
    }

    /**
     * 由 content Uri 查询 MediaStore 的 DATA 列得到文件路径，取不到时返回 null
     */
    public static String getFilePathByUri_BELOWAPI11(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor. A null cursor, an empty result or a missing DATA
        // column (index -1) all end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any failure of the query, such as a provider refusing access, is only logged, and
            // the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
