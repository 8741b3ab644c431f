/*
 * Wraps a list item whose root view is itself an ImageView, cast once in the constructor and
 * exposed for binding.
 */
package com.seldenix.space.zh.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片 ViewHolder
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
