/*
 * Adds no behaviour. Every constructor chains to OvalImageView, so it draws with the same 6dp
 * rounded corners.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片: an ImageView with rounded corners, drawn as OvalImageView.
 */
public class OvalImageView2 extends OvalImageView {

    public OvalImageView2(Context context) {
        this(context, null);
    }

    public OvalImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
