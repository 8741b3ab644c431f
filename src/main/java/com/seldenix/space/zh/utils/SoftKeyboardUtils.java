/*
 * Hides the soft keyboard through InputMethodManager, either for a given EditText or for whatever
 * view has focus in an activity; the single instance holds no state.
 */
package com.seldenix.space.zh.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具，调用方式：SoftKeyboardUtils.INSTANCE.xxx()。
 */
public class SoftKeyboardUtils {

    public static final SoftKeyboardUtils INSTANCE = new SoftKeyboardUtils();

    private SoftKeyboardUtils() {
    }

    /**
     * 关闭输入框弹出的软键盘
     */
    public void closeKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view not attached to a window has a null token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏当前页面获得焦点的视图的软键盘
     */
    public void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing is focused, the decor view's window token is used, so the call still
            // targets this activity's window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
