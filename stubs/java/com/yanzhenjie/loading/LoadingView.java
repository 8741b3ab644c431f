// Stand-in for the unserved com.yanzhenjie:loading library, the one piece the served
// recyclerview-swipe 1.1.4 needs: its load-more footer (DefaultLoadMoreView, through the
// recycler_swipe_view_load_more layout) inflates a LoadingView, calls setCircleColors(int, int, int)
// and shows or hides it (javap of the AAR's classes.jar shows no other use). This View draws three
// dots in those colours, the larger dot moving along while it is shown.
package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mColors = {Color.GRAY, Color.GRAY, Color.GRAY};
    private int mActive;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColors(int color1, int color2, int color3) {
        mColors[0] = color1;
        mColors[1] = color2;
        mColors[2] = color3;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / 3f;
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < 3; i++) {
            mPaint.setColor(mColors[i]);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, i == mActive ? radius * 1.5f : radius, mPaint);
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            mActive = (mActive + 1) % 3;
            postInvalidateDelayed(300);
        }
    }
}
