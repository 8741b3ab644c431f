/*
 * Builds a no-title dialog entirely in code for entering a numeric code. It stacks a close label,
 * a centred title, a message line, a row holding the code field and a re-fetch label, and a
 * full-width confirm button in one vertical layout. The Builder keeps references to these views,
 * so callers run create() first and only then use the getters to set texts and click handlers.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入弹窗：提示文字(msg1)、重新获取(msg2)、验证码输入框、关闭与确认按钮。
 * 视图在代码中创建，调用方通过 Builder 的 getXxx() 设置文字和点击事件。
 */
public class ShowVerificationCodeDialog extends Dialog {

    public ShowVerificationCodeDialog(Context context) {
        super(context);
    }

    /**
     * Holds the views of the latest create() call. Every getter returns null until create() has
     * run, and a second create() replaces them with the new dialog's views.
     */
    public static class Builder {
        private Context context;
        private TextView msg1;
        private TextView msg2;
        private EditText etCode;
        private TextView exitButton;
        private Button rechargeButton;

        public Builder(Context context) {
            this.context = context;
        }

        public TextView getMsg1() {
            return msg1;
        }

        public TextView getMsg2() {
            return msg2;
        }

        public EditText getEtCode() {
            return etCode;
        }

        public TextView getExitButton() {
            return exitButton;
        }

        public Button getRechargeButton() {
            return rechargeButton;
        }

        public ShowVerificationCodeDialog create() {
            ShowVerificationCodeDialog dialog = new ShowVerificationCodeDialog(context);
            // Must come before setContentView below, because a window feature cannot be requested
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Converts 16 dp to pixels. At density 2.0 this is 32 px, so pad / 2 gives the message
            // line and the re-fetch label 16 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(Color.WHITE);

            exitButton = new TextView(context);
            exitButton.setText("关闭");
            exitButton.setGravity(Gravity.END);
            root.addView(exitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView title = new TextView(context);
            title.setText("请输入验证码");
            title.setTextSize(17);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            msg1 = new TextView(context);
            msg1.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(msg1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout codeRow = new LinearLayout(context);
            codeRow.setOrientation(LinearLayout.HORIZONTAL);
            codeRow.setGravity(Gravity.CENTER_VERTICAL);
            etCode = new EditText(context);
            etCode.setHint("请输入验证码");
            etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Width 0 with weight 1 lets the code field take all the row width that the re-fetch
            // label, measured at its own size, leaves over.
            codeRow.addView(etCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            msg2 = new TextView(context);
            msg2.setText("重新获取");
            msg2.setPadding(pad / 2, 0, 0, 0);
            codeRow.addView(msg2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(codeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Added last, so it sits below the code row and spans the full dialog width.
            rechargeButton = new Button(context);
            rechargeButton.setText("确定");
            root.addView(rechargeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            // A tap outside the window leaves the dialog open. The dialog stays cancelable, so the
            // back key still closes it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
