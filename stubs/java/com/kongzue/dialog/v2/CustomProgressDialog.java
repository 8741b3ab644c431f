// Stand-in for the unserved Kongzue DialogV2 CustomProgressDialog: a Dialog, built in code, with a
// spinning ProgressBar; the two flags say whether back and a touch outside close it.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
