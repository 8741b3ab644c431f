/*
 * Feeds returned-bean records into a RecyclerView through BaseLoadAdapter. Each row shows the back
 * time, the amount with its minus signs removed and a fixed returned status. Each row's view is
 * tagged with its position, so the click and long-click handlers can pass it on to an optional
 * OnRecyclerViewItemClickListener. LoadingMore forwards to the ILoadMoreListener given at
 * construction, and addMonitorData swaps in a new list and redraws the rows.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.ReturnBeanRecordBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.List;

/**
 * The adapter registers itself as the click and long-click listener on every row view it inflates,
 * so one instance serves all rows.
 */
public class ReturnBeanMerchantAdapter extends BaseLoadAdapter<ReturnBeanRecordBean> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    Context ctx;
    ILoadMoreListener listener;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType,int position);

        void onItemLongClick(View view, int viewType,int position);
    }

    /**
     * list is the field inherited from BaseLoadAdapter. The caller's list reference is stored
     * directly and read by position in onBindItemViewHolder.
     */
    public ReturnBeanMerchantAdapter(Context context, ILoadMoreListener listener, List<ReturnBeanRecordBean> list) {
        this.ctx = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_return_beans_record, parent, false);

        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return holder;
    }

    /**
     * Stays null until setOnItemClickListener is called; until then, clicks and long clicks do
     * nothing but consume the event.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHoldera, final int position) {
        ViewHolder viewHolder = (ViewHolder) viewHoldera;
        //获取当前的content数据
        ReturnBeanRecordBean bean = list.get(position);
        // If the time is null or empty, the TextView keeps its current text, which on a recycled
        // holder is the earlier row's value.
        String purchaseTime = bean.getBackTime();
        if (null != purchaseTime && purchaseTime.length() > 0) {
            viewHolder.tv_time.setText(purchaseTime);
        }
        String convertCurrency = bean.getConvertCurrency();
        if (null != convertCurrency && convertCurrency.length() > 0) {
            // replace drops every hyphen, so a value such as "-12.5" is shown as "退豆数额：12.5豆".
            String val = convertCurrency.replace("-", "");
            viewHolder.tv_name.setText("退豆数额："+ val + "豆");
        }

        viewHolder.tv_status.setText("已退豆");

        // onClick and onLongClick read this tag back with an (int) cast. A view that was never
        // bound has a null tag, and unboxing it would throw.
        viewHoldera.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(), (int) view.getTag());
        }
        // Returning true marks the long press as consumed, whatever the listener does.
        return true;
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, a load-more request is silently ignored.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }


    private ButtonInterface buttonInterface;

    //自定义的点击事件接口
    public interface ButtonInterface {
        public void onDeleteClick(View view, int position);
        public void onUpdateClick(View view, int position);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * The swipe library's item-click callback is left empty. Row clicks reach callers through the
     * view listeners set in setItemViewHolder.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Replaces the list reference outright. The later notifyDataSetChanged makes every visible row
     * rebind from the new list.
     */
    public void addMonitorData(List<ReturnBeanRecordBean> list) {
        this.list = list;
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }
}
