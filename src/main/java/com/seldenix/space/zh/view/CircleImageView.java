/*
 * Draws the image through a circular clip: each draw rebuilds one reused path as the largest
 * circle centred in the view and lets the image view paint inside it.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片: an ImageView clipped to the largest circle that fits it.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on every draw so onDraw allocates nothing; it is reset before each use because
     * addCircle appends to whatever the path already holds.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A zero-sized view skips the clip and draws normally.
        if (w > 0 && h > 0) {
            mClipPath.reset();
            // Radius is half the shorter side, e.g. a 200x100 view gets a circle centred at (100,
            // 50) with radius 50.
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
