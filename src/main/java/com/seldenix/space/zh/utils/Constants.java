package com.seldenix.space.zh.utils;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {

    /**
     * 拍照加水印后的图片保存目录（上传前的本地文件）
     */
    public static final String IMAGE_FILE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/organization/image/";
}
