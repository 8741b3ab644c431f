/*
 * Lays out a grid of text keys, three per row, from the array given to setKeyboardKeys. Each tap
 * is forwarded to one listener with the key's array index and text. Every setKeyboardKeys call
 * rebuilds the keys. The listener is read at tap time, so it may be set before or after the keys.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * 数字键盘：按 setKeyboardKeys 给出的按键文字排成 3 列，点击时回调按键位置和文字
 */
public class Keyboard extends GridLayout {

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    private OnClickKeyboardListener mListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // This grey shows through the 1px margins around each white key and forms the grid lines.
        setBackgroundColor(Color.parseColor("#E5E5E5"));
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }

    public void setKeyboardKeys(String[] keys) {
        // Drops the previous keys so a second call replaces them. A null array leaves the keyboard
        // empty.
        removeAllViews();
        if (keys == null) {
            return;
        }
        // Every key gets a fixed height of 52dp, converted to pixels.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        int margin = 1;
        for (int i = 0; i < keys.length; i++) {
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            key.setTextColor(Color.BLACK);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onKeyClick(position, value);
                }
            });
            // Key i goes to row i / 3 and column i % 3, so with 10 keys the tenth (i = 9) sits
            // alone at row 3, column 0. Width 0 with column weight 1 splits the width evenly among
            // the three columns.
            LayoutParams params = new LayoutParams(GridLayout.spec(i / 3), GridLayout.spec(i % 3, 1f));
            params.width = 0;
            params.height = height;
            params.setMargins(margin, margin, margin, margin);
            addView(key, params);
        }
    }
}
