/*
 * Behaves exactly as MyDividerItemDecoration, passing all three arguments through unchanged,
 * including the orientation check.
 */
package com.seldenix.space.zh.view;

import android.content.Context;

/**
 * 列表分割线（与 MyDividerItemDecoration 相同，另一批列表使用）
 */
public class MyDividerItemDecoration2 extends MyDividerItemDecoration {

    public MyDividerItemDecoration2(Context context, int orientation, boolean isShowLastDivider) {
        super(context, orientation, isShowLastDivider);
    }
}
