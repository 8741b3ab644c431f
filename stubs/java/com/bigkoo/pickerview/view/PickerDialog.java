// Part of the stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): the
// dialog both pickers show, built in code. Its content is a FrameLayout holding one vertical
// container; the container takes a title bar (cancel, title, submit) unless a custom layout
// replaces it, then a row of NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

class PickerDialog {

    final Context context;
    final Dialog dialog;
    final LinearLayout container;
    final LinearLayout wheels;

    PickerDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        FrameLayout frame = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        frame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        dialog.setContentView(frame);
    }

    /** Adds the cancel / title / submit bar and returns the title view. */
    TextView addTitleBar(String title, Integer titleBgColor, Integer cancelColor, Integer submitColor,
                         Runnable onSubmit) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        if (titleBgColor != null) {
            bar.setBackgroundColor(titleBgColor);
        }
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText(title == null ? "" : title);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText("确定");
        if (cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
        if (submitColor != null) {
            submit.setTextColor(submitColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> onSubmit.run());
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);
        return titleView;
    }

    NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    void show(boolean atBottom) {
        if (atBottom) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
