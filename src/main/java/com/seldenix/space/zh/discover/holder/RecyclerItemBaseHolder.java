/*
 * A ViewHolder base that remembers the adapter it belongs to, so subclasses can reach it. The
 * field is package-visible and stays null until setRecyclerBaseAdapter is called.
 */
package com.seldenix.space.zh.discover.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the discover feed's holders: keeps the adapter the holder belongs to.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return recyclerBaseAdapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
