/*
 * Holds the HomeBean.CategoryListBean entries shown for reordering and binds each one's dish name
 * and a sort handle. As an ItemTouchMoveListener, it applies moves and removals straight to the
 * caller's list and notifies the RecyclerView, so getTeamList returns the list in its current
 * order. Touching a row's handle calls ButtonCallBack.startSort with that row's holder.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.intelligentordering.home.HomeBean;
import com.seldenix.space.zh.interfaces.ItemTouchMoveListener;
import com.seldenix.space.zh3721.organization.R;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜品排序
 */
public class GoodSortHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchMoveListener {
    private final List<HomeBean.CategoryListBean> teamList;
    private Context mContext;
    private ButtonCallBack buttonCallBack;

    public GoodSortHeaderAdapter(Context context, List<HomeBean.CategoryListBean> teamList, ButtonCallBack buttonCallBack) {
        this.mContext = context;
        this.buttonCallBack = buttonCallBack;
        this.teamList = teamList;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two entries and notifies the move; returning true reports the move as
        // done. Example: [A, B, C] moved from 0 to 1 becomes [B, A, C].
        Collections.swap(teamList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        // Removes the entry from the caller's list itself, so the caller sees the shorter list
        // too.
        teamList.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    /**
     * Returns the same list, not a copy, in whatever order the moves have produced.
     */
    public List<HomeBean.CategoryListBean> getTeamList() {
        return teamList;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_sort, viewGroup, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ContentViewHolder instances.
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        HomeBean.CategoryListBean teamBean = teamList.get(i);
        String dishName = teamBean.getDishName();
        if (!StringUtils.isEmpty(dishName)) {
            holder.textView.setText(dishName);
        } else {
            holder.textView.setText("");
        }
        // The callback runs on every touch event on the handle, not just the first press.
        // Returning false leaves the event unconsumed, so the button still handles it normally.
        holder.ibSort.setOnTouchListener((view, motionEvent) -> {
            if (buttonCallBack != null) {
                buttonCallBack.startSort(holder);
            }
            return false;
        });
    }

    public interface ButtonCallBack {
        void startSort(ContentViewHolder holder);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageButton ibSort;

        public ContentViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview_teamname);
            ibSort = itemView.findViewById(R.id.ib_sort);
        }
    }

}
