/*
 * Resolves a picked image or video Uri to a file-system path string.
 */
package com.seldenix.space.zh.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选择图片/视频后由 Uri 取文件路径
 */
public class ChooseImageUtil {

    /**
     * file:// 直接取路径，content:// 查询 MediaStore 的 DATA 列；取不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources accepts a null cursor and closes the cursor on every path. A
            // query error, a missing DATA column or an empty result all reach the null return
            // below. Schemes other than file and content also return null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
