// Stand-in for the unserved Kongzue DialogV2 PopCustom: a PopupWindow holding the caller's view,
// shown next to the anchor view (0 above, 1 left, 2 right, 3 or other below).
package com.kongzue.dialog.v2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopCustom {

    private final PopupWindow mPopupWindow;

    private PopCustom(PopupWindow popupWindow) {
        mPopupWindow = popupWindow;
    }

    public static PopCustom show(Context context, View anchor, View customView, int position) {
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = customView.getMeasuredWidth();
        int height = customView.getMeasuredHeight();
        switch (position) {
            case 0:
                popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - height);
                break;
            case 1:
                popupWindow.showAsDropDown(anchor, -width, -anchor.getHeight());
                break;
            case 2:
                popupWindow.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight());
                break;
            default:
                popupWindow.showAsDropDown(anchor);
                break;
        }
        return new PopCustom(popupWindow);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
