// Stand-in for the unserved FlowLayout library (com.zhy.view.flowlayout): a FlowLayout of tags
// made by a TagAdapter. Tapping a tag selects or unselects it (with a maximum of 1, a tap moves
// the selection) and hands the set of selected positions to the OnSelectListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> mTagAdapter;
    private OnSelectListener mOnSelectListener;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = tagView(mTagAdapter, i);
            final int position = i;
            tagView.setSelected(mSelectedView.contains(i));
            tagView.setOnClickListener(v -> onTagClick(position));
            addView(tagView);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagClick(int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1) {
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax <= 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        } else {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelectedView.contains(i));
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new LinkedHashSet<>(mSelectedView));
        }
    }
}
