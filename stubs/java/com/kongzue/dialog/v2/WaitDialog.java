// Stand-in for the unserved Kongzue DialogV2 WaitDialog: a dialog, built in code, with a spinning
// ProgressBar and a message. One wait dialog is up at a time; the static dismiss() closes it.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WaitDialog {

    private static WaitDialog sWaitDialog;

    private final Context mContext;
    private final Dialog mDialog;

    private WaitDialog(Context context, String message, boolean cancelable) {
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        root.addView(text);
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public static WaitDialog show(Context context, String message) {
        return show(context, message, false);
    }

    public static WaitDialog show(Context context, String message, boolean cancelable) {
        dismiss();
        sWaitDialog = new WaitDialog(context, message, cancelable);
        return sWaitDialog.showDialog();
    }

    public WaitDialog showDialog() {
        if (!mDialog.isShowing() && !(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            mDialog.show();
        }
        return this;
    }

    public static void dismiss() {
        if (sWaitDialog != null) {
            if (sWaitDialog.mDialog.isShowing()) {
                try {
                    sWaitDialog.mDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // The window already went with its activity.
                }
            }
            sWaitDialog = null;
        }
    }
}
