/*
 * Shows a list of DeliverGoodsBean rows, each with the bean's name and a checkbox ticked from its
 * select flag, and reports row taps to a ButtonInterfaceCallBack by position. The row click
 * changes no data here; it only calls itemClick, so the caller must update the bean's select flag
 * and refresh the adapter for the checkbox to change.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.aftermarket.DeliverGoodsBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DeliverGoodsAdapter extends RecyclerView.Adapter<DeliverGoodsAdapter.ChangeSearchViewHolder> {

    /**
     * Used only as the context for inflating each row layout.
     */
    private NormalActivity activity;
    /**
     * Held by reference, so the caller's changes to this list appear after a notify call on the
     * adapter.
     */
    private List<DeliverGoodsBean> searchBeanList;
    /**
     * May be null, in which case row taps do nothing.
     */
    private ButtonInterfaceCallBack buttonInterface;

    public DeliverGoodsAdapter(NormalActivity activity, List<DeliverGoodsBean> searchBeanList, ButtonInterfaceCallBack buttonInterface) {
        this.activity = activity;
        this.searchBeanList = searchBeanList;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ChangeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_deliver_goods, parent, false);
        return new ChangeSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChangeSearchViewHolder holder, final int position) {
        // Each bind sets both the text and the checked state, so a recycled holder never keeps the
        // previous row's tick.
        DeliverGoodsBean bean = this.searchBeanList.get(position);
        String name = bean.getName();
        holder.name_tv.setText(name);
        holder.cb.setChecked(bean.isSelect());
        //条目点击事件
        holder.root_ll.setOnClickListener(view -> {
            // The listener reports the position passed to this bind, not a position looked up at
            // tap time.
            if (buttonInterface != null) {
                buttonInterface.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return searchBeanList.size();
    }

    /**
     * Looks up the three views once per holder so binding does no view lookups.
     */
    public static class ChangeSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView name_tv;
        public CheckBox cb;
        public LinearLayout root_ll;

        public ChangeSearchViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            cb = itemView.findViewById(R.id.cb);
            root_ll = itemView.findViewById(R.id.root_ll);
        }
    }

    /**
     * 自定义点击事件回调
     */
    public interface ButtonInterfaceCallBack {
        /**
         * Receives the adapter position of the tapped row.
         */
        void itemClick(int pos);
    }
}
