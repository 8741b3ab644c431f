// Stand-in for the unserved Kongzue DialogV2 MessageDialog: an android.app.AlertDialog with a
// title, a message and one button ("确定" unless given) that calls the caller's listener.
// setAloowDialog(false) holds back new message dialogs until it is set true again.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {

    private static boolean sAllowDialog = true;

    private AlertDialog mDialog;

    public static void setAloowDialog(boolean allow) {
        sAllowDialog = allow;
    }

    public static MessageDialog show(Context context, String title, String message) {
        return show(context, true, title, message, "确定", null);
    }

    public static MessageDialog show(Context context, String title, String message, String okButtonText,
                                     DialogInterface.OnClickListener onOkButtonClickListener) {
        return show(context, true, title, message, okButtonText, onOkButtonClickListener);
    }

    public static MessageDialog show(Context context, boolean cancelable, String title, String message,
                                     String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener) {
        MessageDialog messageDialog = new MessageDialog();
        if (!sAllowDialog || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return messageDialog;
        }
        messageDialog.mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okButtonText, onOkButtonClickListener)
                .create();
        messageDialog.mDialog.show();
        return messageDialog;
    }
}
