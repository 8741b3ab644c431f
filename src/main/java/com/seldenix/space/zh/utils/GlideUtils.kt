/*
 * Wraps Glide image loading into ImageViews. loadImg uses one shared options object with the
 * default icon as placeholder and error image. setRoundingRadius builds fresh options for a
 * center-cropped bitmap with rounded corners.
 */
package com.seldenix.space.zh.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.seldenix.space.zh3721.organization.R

object GlideUtils {
    private val options: RequestOptions = RequestOptions()
            .placeholder(R.mipmap.default_icon)   //图片加载出来前，显示的图片
            .error(R.mipmap.default_icon)         //图片加载失败后，显示的图片
            .priority(Priority.HIGH)

    fun loadImg(context: Context?, url: String?, targetView: ImageView?) {
        // Both context and targetView are forced with !!, so a null in either throws before Glide
        // starts.
        Glide.with(context!!)
            .load(url)
            .apply(options)
            .into(targetView!!)
    }

    /**
     * setRoundingRadius
     *
     * @param context
     * @param resources 默认图片
     * @param mImgUrl   图片地址
     */
    fun setRoundingRadius(context: Context?, imageView: ImageView?, resources: Int, roundingRadius: Int, mImgUrl: String?) {
        // A thumbnail at 30% size shows first. CenterCrop runs before RoundedCorners, so the
        // corners are cut on the cropped shape, and the same resource serves as placeholder and
        // error image.
        Glide.with(context!!)
                .asBitmap()
                .load(mImgUrl)
                .thumbnail(0.3f)
                .apply(RequestOptions()
                        .skipMemoryCache(false) //是否使用内存缓存
                        .transforms(CenterCrop(), RoundedCorners(roundingRadius)) //设置圆角弧度
                        .error(resources) // 加载失败的图
                        .placeholder(resources) // 占位图
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存
                        .skipMemoryCache(false))//是否使用内存缓存
                .into(imageView!!)
    }
}
