// Stand-in for the unserved Kongzue DialogV2 BottomMenu: an android.app.AlertDialog list of the
// given items, with a "取消" button unless told not to show one, that hands the chosen item's text
// and index to the caller's listener.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.List;

public class BottomMenu {

    private AlertDialog mDialog;

    public static BottomMenu show(Context context, String[] menuText, OnMenuItemClickListener listener) {
        return show(context, menuText, listener, true);
    }

    public static BottomMenu show(Context context, String[] menuText, OnMenuItemClickListener listener,
                                  boolean showCancelButton) {
        BottomMenu bottomMenu = new BottomMenu();
        // The items appear as a plain AlertDialog list in this stub, unlike Kongzue's BottomMenu,
        // which shows them as a menu rising from the bottom of the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(menuText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(menuText[which], which);
                    }
                });
        if (showCancelButton) {
            builder.setNegativeButton("取消", null);
        }
        bottomMenu.mDialog = builder.create();
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
            bottomMenu.mDialog.show();
        }
        return bottomMenu;
    }

    public static BottomMenu show(Context context, List<String> menuText, OnMenuItemClickListener listener) {
        return show(context, menuText.toArray(new String[0]), listener, true);
    }
}
