/*
 * A modal message dialog with a tip text and one OK button, built by the nested Builder, that back
 * press and outside touches cannot close. The Builder attaches no click action: after create, the
 * caller fetches the button and tip view through getBtn_ok and getTv_show_tip, which are null
 * until create runs, and sets their text and any click action, including whatever closes the
 * dialog. The window is three quarters of the display width with wrapped height.
 */
package com.seldenix.space.zh.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class UserExitDialog extends Dialog {

    public UserExitDialog(Context context) {
        super(context);
    }

    public UserExitDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;

        private TextView tv_dialog_msg1;
        private TextView tv_show_tip;
        private Button btn_ok;
        private int type = -1;

        UserExitDialog dialog = null;

        public void setType(int type) {
            this.type = type;
        }

        public TextView getTv_show_tip() {
            return tv_show_tip;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }


        public Button getBtn_ok() {
            return btn_ok;
        }

        /**
         * Each call replaces the dialog and views held by the Builder, so the getters must be read
         * after the create whose dialog is shown.
         */
        public UserExitDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 创建Dialog
            dialog = new UserExitDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_user_exit, null);
            btn_ok = layout.findViewById(R.id.btn_ok);
            tv_show_tip = layout.findViewById(R.id.tv_show_tip);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // With both cancel paths off, only code the caller attaches, such as the OK button's
            // handler, can dismiss it.
            dialog.setCancelable(false);

            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int two_three_width = (windowManager.getDefaultDisplay().getWidth());
            // Three quarters of the display width, integer-truncated: a 1080 px display gives 1080
            // - 270 = 810 px.
            int two_three_width_size = (two_three_width - two_three_width / 4);

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = two_three_width_size;
            // Height follows the content, matching the WRAP_CONTENT params given to the layout
            // above.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Home is reported as consumed; other keys go to default handling, where Back
                    // does nothing because the dialog is not cancelable.
                    if (keyCode == KeyEvent.KEYCODE_HOME)
                        return true;
                    else
                        return false;
                }
            });
            return dialog;
        }
    }
}
