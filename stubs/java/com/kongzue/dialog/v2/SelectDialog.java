// Stand-in for the unserved Kongzue DialogV2 SelectDialog: an android.app.AlertDialog with a
// title, a message, an OK button and an optional cancel button, each calling the caller's
// listener. show(...) shows at once; build(...) returns it for showDialog().
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

public class SelectDialog {

    private final Context mContext;
    private final AlertDialog mDialog;

    private SelectDialog(Context context, boolean cancelable, String title, String message,
                         String okButtonText, DialogInterface.OnClickListener okListener,
                         String cancelButtonText, DialogInterface.OnClickListener cancelListener) {
        mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okButtonText, okListener);
        if (cancelButtonText != null) {
            builder.setNegativeButton(cancelButtonText, cancelListener);
        }
        mDialog = builder.create();
    }

    public static SelectDialog build(Context context, String title, String message,
                                     String okButtonText, DialogInterface.OnClickListener okListener) {
        return new SelectDialog(context, true, title, message, okButtonText, okListener, null, null);
    }

    public static SelectDialog build(Context context, String title, String message,
                                     String okButtonText, DialogInterface.OnClickListener okListener,
                                     String cancelButtonText, DialogInterface.OnClickListener cancelListener) {
        return new SelectDialog(context, true, title, message, okButtonText, okListener, cancelButtonText, cancelListener);
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener okListener) {
        return build(context, title, message, okButtonText, okListener).showDialog();
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener okListener,
                                    String cancelButtonText, DialogInterface.OnClickListener cancelListener) {
        return build(context, title, message, okButtonText, okListener, cancelButtonText, cancelListener).showDialog();
    }

    public static SelectDialog show(Context context, boolean cancelable, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener okListener,
                                    String cancelButtonText, DialogInterface.OnClickListener cancelListener) {
        return new SelectDialog(context, cancelable, title, message, okButtonText, okListener,
                cancelButtonText, cancelListener).showDialog();
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener okListener,
                                    String cancelButtonText, DialogInterface.OnClickListener cancelListener,
                                    boolean cancelable) {
        return new SelectDialog(context, cancelable, title, message, okButtonText, okListener,
                cancelButtonText, cancelListener).showDialog();
    }

    public SelectDialog showDialog() {
        if (!(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            mDialog.show();
        }
        return this;
    }

    /** Sets both button texts to black. */
    public SelectDialog setOkCanleTextColor() {
        setButtonColor(DialogInterface.BUTTON_POSITIVE);
        setButtonColor(DialogInterface.BUTTON_NEGATIVE);
        return this;
    }

    /** Sets the OK button text to black. */
    public SelectDialog setOkTextColor() {
        setButtonColor(DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    private void setButtonColor(int which) {
        Button button = mDialog.getButton(which);
        if (button != null) {
            button.setTextColor(Color.BLACK);
        }
    }
}
