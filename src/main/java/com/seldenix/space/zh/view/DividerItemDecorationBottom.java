/*
 * Adds no behaviour of its own: every argument goes unchanged to the MyDividerItemDecoration
 * constructor.
 */
package com.seldenix.space.zh.view;

import android.content.Context;

/**
 * 列表分割线（每项下方画分割线），同 MyDividerItemDecoration
 */
public class DividerItemDecorationBottom extends MyDividerItemDecoration {

    public DividerItemDecorationBottom(Context context, int orientation, boolean isShowLastDivider) {
        super(context, orientation, isShowLastDivider);
    }
}
