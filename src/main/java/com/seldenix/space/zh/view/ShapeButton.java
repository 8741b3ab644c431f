/*
 * Gives a button a solid background with 4dp corners unless it already has a GradientDrawable. A
 * plain colour background keeps its colour as the fill, and the disabled state gets its own
 * colour; setFillColor replaces the fill later.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 圆角按钮：没有设置背景时使用圆角的纯色背景（颜色取自原背景色，默认主题橙色），不可用时变灰
 */
public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        if (!(background instanceof GradientDrawable)) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            // States are matched in order: the first entry applies when enabled is not set, and
            // the empty set matches every other case.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};
            // Backgrounds that are not a plain colour, such as a state list, fall back to the
            // constant fill.
            int fill = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0xFFFF7A00;
            int[] colors = new int[]{0xFFCCCCCC, fill};
            drawable.setColor(new ColorStateList(states, colors));
            setBackground(drawable);
        }
    }

    /**
     * 设置填充色
     */
    public void setFillColor(int color) {
        Drawable background = getBackground();
        GradientDrawable drawable;
        if (background instanceof GradientDrawable) {
            // mutate() keeps the change from reaching other views that share this drawable's
            // state. setColor(int) replaces the ColorStateList, so the disabled colour no longer
            // applies after this call.
            drawable = (GradientDrawable) background.mutate();
        } else {
            drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(drawable);
        }
        drawable.setColor(color);
    }
}
