/*
 * Shows a title and a message in a dialog that the user can close only with its single button. The
 * layout is inflated and wired once in the constructor, after which setTitle and setContent fill
 * the two text views.
 */
package com.seldenix.space.zh.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

/**
 * 主要作用: 展示通用的提示信息
 * 注意: 仅仅提示信息
 **/
public class CommonShowTipDialog extends Dialog {
    private TextView mTxtTitle, mTxtContent;
    public CommonShowTipDialog(Context context) {
        super(context, R.style.dialogs);
        init();
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_common_tip, null);
        mTxtTitle = view.findViewById(R.id.txt_common_tip_title);
        mTxtContent = view.findViewById(R.id.txt_common_tip_content);
        ShapeButton btnOk = view.findViewById(R.id.btn_common_tip_content);
        // The width comes from the default display, so the content spans the full screen width
        // while its height follows the text.
        int mScreenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        setContentView(view,new ViewGroup.LayoutParams(mScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With both cancel paths off, back presses and outside taps do nothing, so dismiss in the
        // button listener is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        btnOk.setOnClickListener((v)->{
            dismiss();
        });
    }

    public void setTitle(String title){
        // findViewById returns null when the layout lacks that id, so the text is then silently
        // skipped.
        if(mTxtTitle != null){
            mTxtTitle.setText(title);
        }
    }

    public void setContent(String content){
        if(mTxtContent != null){
            mTxtContent.setText(content);
        }
    }
}
