/*
 * Adds an optional footer row after a subclass's data rows, whose text follows the paging state.
 * Three things drive it: hasMore, loadState, and the list size compared with pageCount.
 * isFooterShown decides whether the footer exists, and getItemCount, getItemViewType and loadMore
 * all ask it, so they always agree. loadMore moves to the loading state and calls the subclass's
 * LoadingMore. That subclass code must later call setHasMore or setLastedStatus to leave the
 * loading state.
 */
package com.seldenix.space.zh.adapter.base;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 可加载更多的列表适配器：在列表末尾显示一个底部条（加载中 / 没有更多了），
 * 滑到底部时（LoadMoreScrollListener）调用子类的 LoadingMore() 加载下一页。
 */
public abstract class BaseLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 加载状态：可以加载
     */
    public static final int LOAD_STATE_NORMAL = 1;
    /**
     * 加载状态：正在加载
     */
    public static final int LOAD_STATE_LOADING = 2;
    /**
     * 加载状态：没有更多了
     */
    public static final int LOAD_STATE_LASTED = 3;

    /**
     * Must differ from every view type the data rows use. Data rows get 0 from the default
     * getItemViewType.
     */
    private static final int TYPE_FOOTER = -1000;

    /**
     * Its size alone fixes where the footer sits. A null list means no data rows and no footer.
     */
    protected List<T> list;

    private boolean hasMore = true;
    private int loadState = LOAD_STATE_NORMAL;
    /**
     * 每页条数，列表不足一页时不显示底部条
     */
    private int pageCount = 10;
    /**
     * 底部条样式：1 显示加载中和没有更多，2 只在没有更多时显示
     */
    private int bottomViewType = 1;

    protected abstract RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 加载下一页
     */
    protected abstract void LoadingMore();

    public void setHasMore(boolean hasMore) {
        // true always reopens loading. false only clears a pending loading state, and loadMore is
        // then still blocked by hasMore. No notify happens here, so the footer text changes on its
        // next bind.
        this.hasMore = hasMore;
        if (hasMore) {
            // 新的一页已经到了，可以继续加载
            loadState = LOAD_STATE_NORMAL;
        } else if (loadState == LOAD_STATE_LOADING) {
            loadState = LOAD_STATE_NORMAL;
        }
    }

    /**
     * 已经是最后一页
     */
    public void setLastedStatus() {
        hasMore = false;
        loadState = LOAD_STATE_LASTED;
        // Notifies every row because, with bottomViewType 2, the footer may only now appear, which
        // changes the item count.
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        // Sets the state without notifying, so the footer text changes only when it is next bound.
        this.loadState = loadState;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setBottomViewType(int bottomViewType) {
        this.bottomViewType = bottomViewType;
    }

    /**
     * 滑到底部时调用：有更多且不在加载中时加载下一页
     */
    public void loadMore() {
        // Blocks a second request while one is in flight, and any request after the last page.
        if (!hasMore || loadState == LOAD_STATE_LOADING || loadState == LOAD_STATE_LASTED) {
            return;
        }
        loadState = LOAD_STATE_LOADING;
        if (isFooterShown()) {
            // The footer sits at index getDataCount(). With 10 data rows it is item 10, so only
            // that row is redrawn with the loading text.
            notifyItemChanged(getDataCount());
        }
        // Runs after the state change, so a LoadingMore that calls setHasMore at once sees LOADING
        // and resets it.
        LoadingMore();
    }

    public String getSysTimeyymmddhhmmss() {
        // Gives a 14-digit string of the device's current time in its default time zone, from year
        // down to seconds.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    private int getDataCount() {
        return list == null ? 0 : list.size();
    }

    private boolean isFooterShown() {
        int count = getDataCount();
        // A list shorter than one page gets no footer, for example 7 rows with pageCount 10. With
        // 10 rows and type 1 the footer shows in every state; type 2 shows it only once loadState
        // is LASTED.
        if (count == 0 || count < pageCount) {
            return false;
        }
        return bottomViewType != 2 || loadState == LOAD_STATE_LASTED;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer when it is shown.
        return getDataCount() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterShown() && position == getDataCount()) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds the footer in code: centred grey 13sp text with 12dp padding above and below.
        // Every other view type goes to the subclass.
        if (viewType == TYPE_FOOTER) {
            TextView textView = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(textView);
        }
        return setItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            TextView textView = (TextView) holder.itemView;
            // A false hasMore wins over LOADING, so once setHasMore(false) is called the footer
            // reads no more, even mid-load.
            if (loadState == LOAD_STATE_LASTED || !hasMore) {
                textView.setText("没有更多了");
            } else if (loadState == LOAD_STATE_LOADING) {
                textView.setText("加载中...");
            } else {
                textView.setText("上拉加载更多");
            }
            return;
        }
        // Data rows keep their adapter position unchanged, since the footer always comes after
        // them.
        onBindItemViewHolder(holder, position);
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
