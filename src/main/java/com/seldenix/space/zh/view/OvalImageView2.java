package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: an ImageView with rounded corners.
 */
public class OvalImageView2 extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public OvalImageView2(Context context) {
        this(context, null);
    }

    public OvalImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            mRect.set(0, 0, w, h);
            mClipPath.reset();
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
