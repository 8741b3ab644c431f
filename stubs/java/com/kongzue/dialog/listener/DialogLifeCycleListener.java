// Stand-in for the unserved Kongzue DialogV2 library: the life-cycle callback a TipDialog reports to.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface DialogLifeCycleListener {
    void onCreate(Dialog dialog);

    void onShow(Dialog dialog);

    void onDismiss();
}
