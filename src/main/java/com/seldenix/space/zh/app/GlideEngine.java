/*
 * Gives the picture picker Glide-based image loading through one shared instance from
 * createGlideEngine. Each load method builds a fresh Glide request from the given context, url and
 * view. Plain previews load straight in, while folder covers and grid thumbnails are decoded at
 * fixed small sizes and centre-cropped. The long-image preview loads a Bitmap first, so its shape
 * picks which of two views shows it.
 */
package com.seldenix.space.zh.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide 实现）
 */
public class GlideEngine implements ImageEngine {

    /**
     * Built on the first request and shared afterwards; the private constructor leaves
     * createGlideEngine as the only way to get one.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The unlocked test skips the lock once the instance exists; the test inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载网络图片适配长图方案
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Asks for a Bitmap so setResource can read its size; a given callback shows loading on
        // start and hides it on failure or on arrival.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so even a null bitmap clears the
                // indicator; on null both views keep their old state.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // 长图用 SubsamplingScaleImageView 显示
                boolean isLongImg = resource.getWidth() > 0 && resource.getHeight() > resource.getWidth() * 3;
                // A bitmap counts as long when its height exceeds three times its width: 400×1300
                // is long (1300 > 1200), 400×1200 is not; the width > 0 test stops a zero-width
                // bitmap from matching.
                if (longImageView != null) {
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                }
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                if (isLongImg && longImageView != null) {
                    // Long images get zoom, quick scale, a 100 ms double-tap zoom and a
                    // centre-crop minimum scale, so even at their smallest they still fill the
                    // view.
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 加载相册目录
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // sizeMultiplier(0.5f) halves the 180×180 override, so covers are decoded at about 90×90
        // before the centre crop.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The bitmap is wrapped in a RoundedBitmapDrawable with 8-pixel corners
                        // instead of being set on the view directly.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells take a 200×200 centre-cropped image straight into the view.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }
}
