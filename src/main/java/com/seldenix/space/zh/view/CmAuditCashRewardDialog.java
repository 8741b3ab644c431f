/*
 * Builds a dialog with a reason input and confirm and cancel buttons, sized to four-fifths of
 * screen width and half of screen height, which cannot be cancelled by an outside touch or the
 * back key. Builder.create inflates the layout and exposes the views but wires no click listeners.
 * The caller must attach listeners through getOkBtn and getCancelBtn, or the public fields, and
 * dismiss the dialog itself.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class CmAuditCashRewardDialog extends Dialog {
    public CmAuditCashRewardDialog(Context context) {
        super(context);
    }

    public CmAuditCashRewardDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        public EditText etReason;
        public TextView okBtn, cancelBtn;
        private View contentView;

        CmAuditCashRewardDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public EditText getEtReason() {
            return etReason;
        }

        public TextView getOkBtn() {
            return okBtn;
        }

        public TextView getCancelBtn() {
            return cancelBtn;
        }


        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }


        /**
         * Every call builds a new dialog and replaces the view fields. They stay null until the
         * first call.
         */
        public CmAuditCashRewardDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CmAuditCashRewardDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_cm_audit_cash_reward, null);


            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            //已set的属性
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();//为获取屏幕宽、高
            int screenHeight = d.getHeight();
            int screenWidth = d.getWidth();

            // The layout is already inflated, so looking these views up after the window
            // measurements is safe.
            etReason = layout.findViewById(R.id.et_reason);
            okBtn = layout.findViewById(R.id.btn_konw);
            cancelBtn = layout.findViewById(R.id.btn_cancel);

            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = screenWidth - screenWidth / 5;
            // This is the upper half of the height. For example, 1920 gives 960, and an odd 1921
            // gives 1921 - 960 = 961.
            p.height = screenHeight - screenHeight / 2;
            dialog.getWindow().setAttributes(p);
            //监听返回按钮和虚拟按键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                // The Home key is consumed. Back needs no handling because the dialog is not
                // cancelable.
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //拦截Home键
                    if (keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    }
                    return false;
                }
            });
            return dialog;
        }
    }

}
