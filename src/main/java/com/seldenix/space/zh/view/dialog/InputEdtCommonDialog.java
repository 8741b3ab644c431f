/*
 * A text-input dialog with a title, an edit field and cancel and confirm actions, built entirely
 * in the constructor with the dialogs style. Confirm hands the current text to the listener set
 * through setInputEdtCommonDialogLister but does not dismiss, so closing after confirm is up to
 * the listener; cancel only dismisses.
 */
package com.seldenix.space.zh.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class InputEdtCommonDialog extends Dialog {


    private EditText mEdtContent;
    private TextView mTxtTitle;


    private InputEdtCommonDialogLister mInputEdtCommonDialogLister;

    public InputEdtCommonDialog(Context context) {
        super(context, R.style.dialogs);
        init();
    }

    private void init() {
        // Inflated with no parent, so layout params are supplied explicitly in setContentView
        // below.
        View view = getLayoutInflater().inflate(R.layout.view_dailog_input_dialog, null);
        mTxtTitle = view.findViewById(R.id.txt_common_input_stop_title);
        mEdtContent = view.findViewById(R.id.edt_common_input_stop_content);
        View txtCancel = view.findViewById(R.id.txt_common_input_stop_cancel);
        txtCancel.setOnClickListener(v -> {
            InputEdtCommonDialog.this.dismiss();
        });
        View txtSure = view.findViewById(R.id.txt_common_input_stop_sure);
        txtSure.setOnClickListener(v -> {
            if (mInputEdtCommonDialogLister != null)
                mInputEdtCommonDialogLister.onSureClick(mEdtContent.getText().toString());
        });
        // The content view is given the full display width in pixels, with wrapped height.
        WindowManager wm = this.getWindow().getWindowManager();
        int x = wm.getDefaultDisplay().getWidth();
        this.setContentView(view, new LinearLayout.LayoutParams(x, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Back press and outside touches are both ignored, leaving the cancel view or a dismiss
        // call from code to close it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

    }

    public void setInputEdtCommonDialogLister(InputEdtCommonDialogLister lister) {
        this.mInputEdtCommonDialogLister = lister;
    }

    /**
     * Writes into the layout's own title view rather than the window title; calls passing a String
     * resolve to this overload over Dialog.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }

    public void setInputHint(String hint) {
        if (mEdtContent != null) {
            mEdtContent.setHint(hint);
        }
    }

    public interface InputEdtCommonDialogLister {
        void onSureClick(String content);
    }
}
