/*
 * Keeps one child row's holder, list and position values from when the listener is built, and on a
 * click passes all of them, plus the clicked view, to the adapter's showInputDialog.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.view.View;

import java.util.List;

public final class ShoppingCarClickListener implements View.OnClickListener {
    private final ShoppingCarAdapter adapter;
    private final ShoppingCarAdapter.ChildViewHolder holder;
    private final int kind;
    private final List list;
    private final int position;
    private final int groupPosition;
    private final int childPosition;
    private final int status;
    private final int type;

    public ShoppingCarClickListener(ShoppingCarAdapter shoppingCarAdapter, ShoppingCarAdapter.ChildViewHolder childViewHolder, int position, List list, int groupPosition, int type, int childPosition, int status, int kind) {
        adapter = shoppingCarAdapter;
        holder = childViewHolder;
        this.position = position;
        this.list = list;
        this.groupPosition = groupPosition;
        this.type = type;
        this.childPosition = childPosition;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The values are fixed at construction, so the listener keeps the positions from the bind
        // that created it; the six int arguments share one type, so their order must match
        // showInputDialog's parameters exactly.
        adapter.showInputDialog(holder, position, list, groupPosition, type, childPosition, status, kind, view);
    }
}
