// Stand-in for the unserved Kongzue DialogV2 InputDialog: a dialog, built in code, with a title,
// a hint text, an EditText and OK/cancel buttons. OK hands the dialog and the entered text to the
// caller (who dismisses it); cancel calls the cancel listener, or just closes.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final EditText mTxtInput;

    private InputDialog(Context context, String title, String tips, String okButtonText,
                        InputDialogOkButtonClickListener okListener,
                        String cancelButtonText, DialogInterface.OnClickListener cancelListener) {
        mContext = context;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        root.addView(titleView);
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsView = new TextView(context);
            tipsView.setText(tips);
            root.addView(tipsView);
        }
        mTxtInput = new EditText(context);
        mTxtInput.setSingleLine();
        root.addView(mTxtInput);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (cancelButtonText != null) {
            Button cancel = new Button(context);
            cancel.setText(cancelButtonText);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    mDialog.dismiss();
                }
            });
            buttons.addView(cancel);
        }
        Button ok = new Button(context);
        ok.setText(okButtonText);
        ok.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(mDialog, mTxtInput.getText().toString());
            } else {
                mDialog.dismiss();
            }
        });
        buttons.addView(ok);
        root.addView(buttons);
        mDialog.setContentView(root);
    }

    public static InputDialog build(Context context, String title, String tips, String okButtonText,
                                    InputDialogOkButtonClickListener okListener) {
        return new InputDialog(context, title, tips, okButtonText, okListener, null, null);
    }

    public static InputDialog build(Context context, String title, String tips, String okButtonText,
                                    InputDialogOkButtonClickListener okListener,
                                    String cancelButtonText, DialogInterface.OnClickListener cancelListener) {
        return new InputDialog(context, title, tips, okButtonText, okListener, cancelButtonText, cancelListener);
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        if (inputInfo.getMAX_LENGTH() > 0) {
            mTxtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        if (inputInfo.getInputType() != -1) {
            mTxtInput.setInputType(inputInfo.getInputType());
        }
        return this;
    }

    public InputDialog showDialog() {
        if (!(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            mDialog.show();
        }
        return this;
    }

    public EditText getTxtInput() {
        return mTxtInput;
    }
}
