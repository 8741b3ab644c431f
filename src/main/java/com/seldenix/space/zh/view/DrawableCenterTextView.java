/*
 * Measures the left drawable, its padding and the text as one block, then translates the canvas so
 * the normal TextView draw lands that block in the middle; only the left drawable is considered.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标与文字一起居中的TextView: with a left drawable, the drawable and the text are drawn
 * together in the middle of the view instead of the drawable sitting at the left edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.save();
            // The stock draw places the drawable at the left padding, so the shift is half the
            // free width minus that padding. E.g. width 300, text 100, drawable 40, padding 10,
            // left padding 20: the body is 150 and the shift is 75 - 20 = 55, so the drawable
            // starts at 75.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
