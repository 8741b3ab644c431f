// Stand-in for the unserved IOSLoadingDialog (com.loading.dialog): a framework DialogFragment
// whose dialog, built in code, shows a spinning ProgressBar over a hint message. The caller shows
// and dismisses it as a DialogFragment.
package com.loading.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class IOSLoadingDialog extends DialogFragment {

    private boolean mOnTouchOutside = true;
    private String mHintMsg = "";

    public IOSLoadingDialog setOnTouchOutside(boolean onTouchOutside) {
        mOnTouchOutside = onTouchOutside;
        return this;
    }

    public IOSLoadingDialog setHintMsg(String hintMsg) {
        mHintMsg = hintMsg;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (20 * getActivity().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(getActivity()));
        TextView hint = new TextView(getActivity());
        hint.setText(mHintMsg);
        hint.setGravity(Gravity.CENTER);
        root.addView(hint);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mOnTouchOutside);
        setCancelable(mOnTouchOutside);
        return dialog;
    }
}
