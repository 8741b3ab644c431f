/*
 * Dialog button handler that closes the dialog it belongs to on any press, ignoring which button
 * was pressed and leaving fragment state untouched.
 */
package com.seldenix.space.zh.fragment.main;

import android.content.DialogInterface;

class AgentMineFragmentDismissListener implements DialogInterface.OnClickListener {

    private final AgentMineFragment fragment;

    AgentMineFragmentDismissListener(AgentMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
