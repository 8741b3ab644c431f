/*
 * Builds a fixed message dialog in code: the Builder picks one of three texts from the review
 * type, lays out a title, the message and a close button, and sizes the window before returning
 * it. Each create() makes a new dialog, which the caller shows.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 退货申请审核说明弹框：按审核类型显示说明，“我知道了” 关闭。界面在代码中创建。
 */
public class ExamineSaleOrderDialog extends Dialog {

    public ExamineSaleOrderDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        /**
         * 审核类型：1 审核通过，2 审核不通过，其他为审核中
         */
        private final int examineType;

        public Builder(Context context, int examineType) {
            this.context = context;
            this.examineType = examineType;
        }

        public ExamineSaleOrderDialog create() {
            ExamineSaleOrderDialog dialog = new ExamineSaleOrderDialog(context, R.style.dialogs);
            // 16dp in pixels, e.g. 48 at density 3; the message gets all of it above and below,
            // the close button half.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            TextView title = new TextView(context);
            title.setText("退货申请");
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.BLACK);
            layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView message = new TextView(context);
            // Any value other than 1 or 2, including 0 or negatives, falls through to the pending
            // text.
            if (examineType == 1) {
                message.setText("退货申请已审核通过");
            } else if (examineType == 2) {
                message.setText("退货申请审核未通过");
            } else {
                message.setText("退货申请审核中，请耐心等待");
            }
            message.setPadding(0, pad, 0, pad);
            message.setGravity(Gravity.CENTER);
            layout.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView ok = new TextView(context);
            ok.setText("我知道了");
            ok.setGravity(Gravity.CENTER);
            ok.setTextColor(Color.parseColor("#FF7A00"));
            ok.setPadding(0, pad / 2, 0, pad / 2);
            // The lambda captures the dialog from this create() call, so the button closes that
            // instance.
            ok.setOnClickListener(v -> dialog.dismiss());
            layout.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Back and outside-touch behaviour is left at the Dialog defaults here.
            dialog.setContentView(layout);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Three quarters of the screen width, e.g. 1080 - 270 = 810 pixels; set before show()
            // so it applies on first display.
            p.width = width - (width / 4);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }
    }
}
