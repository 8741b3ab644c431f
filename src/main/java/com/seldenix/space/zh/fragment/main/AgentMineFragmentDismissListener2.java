/*
 * Dialog click handler that only dismisses the dialog, whatever the which value, so the button it
 * is attached to acts purely as a close action.
 */
package com.seldenix.space.zh.fragment.main;

import android.content.DialogInterface;

class AgentMineFragmentDismissListener2 implements DialogInterface.OnClickListener {

    private final AgentMineFragment fragment;

    AgentMineFragmentDismissListener2(AgentMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
