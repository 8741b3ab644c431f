/*
 * A RecyclerView holder that finds child views by id on first request and caches them in a
 * SparseArray, so later binds skip findViewById; setText returns the holder so calls can be
 * chained.
 */
package com.seldenix.space.zh.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRcViewHolder extends RecyclerView.ViewHolder {
    //已查找控件的缓存
    private SparseArray<View> views = new SparseArray<>();

    private View view;

    public CommonRcViewHolder(View itemView) {
        super(itemView);
        view = itemView;
    }

    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = view.findViewById(id);
            views.put(id, v);
        }

        return (T) v;
    }

    public <T extends View> T getViewWithLayoutParams(int id, ViewGroup.LayoutParams layoutParams) {
        // Layout params are applied only on the first lookup of an id; once the view is cached,
        // later calls return it unchanged and their params are ignored.
        View v = views.get(id);
        if (v == null) {
            v = view.findViewById(id);
            v.setLayoutParams(layoutParams);
            views.put(id, v);
        }

        return (T) v;
    }

    public CommonRcViewHolder setText(int id, String s) {
        TextView textView = getView(id);
        textView.setText(s);

        return this;
    }
}
