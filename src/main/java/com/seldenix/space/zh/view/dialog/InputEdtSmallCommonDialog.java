/*
 * A smaller input dialog with a title, an edit field and a single confirm action, built wholly in
 * the constructor and not closable by back press or outside touch. With no cancel view it stays
 * open until something calls dismiss, such as the listener that receives the current text in
 * onSureClick.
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

public class InputEdtSmallCommonDialog extends Dialog {


    private EditText mEdtContent;
    private TextView mTxtTitle;


    private InputEdtCommonDialogLister mInputEdtCommonDialogLister;

    public InputEdtSmallCommonDialog(Context context) {
        super(context, R.style.dialogs);
        init();
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.view_dailog_small_commo_ninput, null);
        mTxtTitle = view.findViewById(R.id.txt_common_input_small_title);
        mEdtContent = view.findViewById(R.id.edt_common_input_small_content);
        View txtSure = view.findViewById(R.id.txt_common_input_small_sure);
        // Confirm does not dismiss; with no listener set the tap does nothing.
        txtSure.setOnClickListener(v -> {
            if (mInputEdtCommonDialogLister != null)
                mInputEdtCommonDialogLister.onSureClick(mEdtContent.getText().toString());
        });
        WindowManager wm = this.getWindow().getWindowManager();
        int x = wm.getDefaultDisplay().getWidth();
        // Content spans the full display width in pixels, with height wrapping the layout.
        this.setContentView(view, new LinearLayout.LayoutParams(x, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

    }

    public void setInputEdtCommonDialogLister(InputEdtCommonDialogLister lister) {
        this.mInputEdtCommonDialogLister = lister;
    }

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

    /**
     * Pre-fills the field; the listener later receives whatever text the user leaves in it.
     */
    public void setInputText(String content) {
        if (mEdtContent != null) {
            mEdtContent.setText(content);
        }
    }

    /**
     * A separate type from the same-named interface in InputEdtCommonDialog, so a listener written
     * for one cannot be passed to the other.
     */
    public interface InputEdtCommonDialogLister {
        void onSureClick(String content);
    }
}
