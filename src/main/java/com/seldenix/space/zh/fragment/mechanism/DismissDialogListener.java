/*
 * Dialog button listener whose click does nothing; it keeps a fragment reference but never reads
 * it.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MechaniNewShopCartFragment fragment;

    DismissDialogListener(MechaniNewShopCartFragment mechaniNewShopCartFragment) {
        this.fragment = mechaniNewShopCartFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
