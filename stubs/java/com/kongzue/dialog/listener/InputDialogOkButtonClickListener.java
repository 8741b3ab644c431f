// Stand-in for the unserved Kongzue DialogV2 library: InputDialog's OK callback, given the dialog
// (which the caller dismisses) and the entered text.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface InputDialogOkButtonClickListener {
    void onClick(Dialog dialog, String inputText);
}
