// Stand-in for the unserved Kongzue DialogV2 library: the BottomMenu item callback, given the
// item's text and index.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
