/*
 * Builds a reason-entry dialog entirely in code, with a title, a multi-line field and two equal
 * buttons. The Builder creates the dialog and its views in create() and keeps them in fields, so
 * the getters return null until create() has run and return the newest views after each further
 * call. Back presses and outside touches are disabled, so the dialog closes only through an
 * explicit dismiss.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 填写理由弹框 (日报无效 / 审核不通过): a text field for the reason with cancel and OK buttons.
 * Cancel closes it; the caller sets OK through getBtnOk() after create() and reads getEtMsg().
 * The views are built in code.
 */
public class DailyShopInDialog extends Dialog {

    public DailyShopInDialog(Context context) {
        super(context);
    }

    public DailyShopInDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private EditText et_msg;
        private Button btnCancle, btnOk;

        /**
         * Package-visible and overwritten by every create(); the cancel listener reads this field
         * when clicked, so it dismisses the most recently created dialog.
         */
        DailyShopInDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public EditText getEtMsg() {
            return et_msg;
        }

        public Button getBtnCancle() {
            return btnCancle;
        }

        public Button getBtnOk() {
            return btnOk;
        }

        public DailyShopInDialog create() {
            dialog = new DailyShopInDialog(context, R.style.dialogs);
            // 16dp converted to pixels, used for the outer padding and for the gaps above the
            // field and above the buttons.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            TextView tvTitle = new TextView(context);
            tvTitle.setText("请输入理由");
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.BLACK);
            layout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            et_msg = new EditText(context);
            et_msg.setHint("请输入理由");
            // At least three lines tall, with text starting at the top-left corner instead of the
            // vertical centre.
            et_msg.setMinLines(3);
            et_msg.setGravity(Gravity.TOP | Gravity.START);
            et_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            etParams.topMargin = pad;
            layout.addView(et_msg, etParams);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            btnCancle = new Button(context);
            btnCancle.setText("取消");
            // Both buttons get zero width and weight 1, so they split the row evenly.
            buttons.addView(btnCancle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            btnOk = new Button(context);
            btnOk.setText("确定");
            buttons.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonsParams.topMargin = pad;
            layout.addView(buttons, buttonsParams);

            //取消
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            // With outside touch and back cancelling both turned off, only dismiss() calls close
            // it, so the handler the caller gives the OK button has to dismiss as well.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Five sixths of the screen width, e.g. 1080 - 1080 / 6 = 900 pixels; integer division
            // truncates. The attributes are set before the dialog is shown.
            p.width = width - width / 6;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }
    }
}
