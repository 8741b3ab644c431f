/*
 * Shows a list of dispatch statuses as checkboxes that act like single-choice buttons. Binding
 * reads each bean's text and selected flag. A tap rewrites the selected flag on every bean in the
 * shared list so only the tapped one stays true, then posts a full refresh so every row re-reads
 * its flag. The list belongs to the caller and is read live, so its size and contents at bind time
 * decide what is shown.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.DispatchStatusBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DispatchStatusAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Shared with the caller and changed in place by the click handler; the size and items are
     * read again on every bind and count.
     */
    private List<DispatchStatusBean> dispatchStatusBeanList;

    public DispatchStatusAdapter(Context mContext, List<DispatchStatusBean> dispatchStatusBeanList) {
        this.mContext = mContext;
        this.dispatchStatusBeanList = dispatchStatusBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dispatch_status, parent, false);
        return new DispatchStatusViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DispatchStatusViewHolder dispatchStatusViewHolder = (DispatchStatusViewHolder) holder;
        DispatchStatusBean dispatchStatusBean = dispatchStatusBeanList.get(position);
        String statusStr = dispatchStatusBean.getStatusStr();
        boolean selected = dispatchStatusBean.isSelected();
        dispatchStatusViewHolder.cbStatus.setText(statusStr);
        // The checked state is always overwritten from the bean, so a recycled row never keeps the
        // previous row's tick; a tap toggles the box locally, and the refresh posted below then
        // sets it from the beans again.
        dispatchStatusViewHolder.cbStatus.setChecked(selected);
        dispatchStatusViewHolder.cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the tapped bean and clears all others, e.g. tapping row 2 of 4 leaves the
                // flags false, false, true, false; tapping an already checked row keeps it
                // selected instead of clearing it.
                for (int i = 0; i < dispatchStatusBeanList.size(); i++) {
                    if (i == position) {
                        dispatchStatusBeanList.get(i).setSelected(true);
                    } else {
                        dispatchStatusBeanList.get(i).setSelected(false);
                    }
                }
                // The refresh is posted to the view's queue rather than run inside the click
                // callback, so notifyDataSetChanged runs after the current click handling returns;
                // all rows then rebind from the updated flags.
                dispatchStatusViewHolder.cbStatus.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return dispatchStatusBeanList.size();
    }

    public static class DispatchStatusViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbStatus;

        public DispatchStatusViewHolder(View view) {
            super(view);
            initView(view);
        }

        /**
         * Looks up the single CheckBox once per holder so every later bind reuses it.
         */
        private void initView(View view) {
            cbStatus = view.findViewById(R.id.cb_status);
        }
    }
}
