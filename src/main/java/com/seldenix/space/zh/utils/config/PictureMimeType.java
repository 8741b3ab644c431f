/*
 * Thin wrapper that forwards each type query to the PictureSelector library's PictureMimeType, so
 * callers get the same values without importing it.
 */
package com.seldenix.space.zh.utils.config;

/**
 * 选择图片/视频时的类型（与 PictureSelector 的类型值一致）
 */
public final class PictureMimeType {

    public static int ofAll() {
        return com.luck.picture.lib.config.PictureMimeType.ofAll();
    }

    public static int ofImage() {
        return com.luck.picture.lib.config.PictureMimeType.ofImage();
    }

    public static int ofVideo() {
        return com.luck.picture.lib.config.PictureMimeType.ofVideo();
    }
}
