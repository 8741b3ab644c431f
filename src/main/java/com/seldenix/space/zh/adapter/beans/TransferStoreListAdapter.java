/*
 * Shows store names in a RecyclerView and reports a tap on a row to an optional listener, passing
 * that row's store bean. The list is kept by reference, so the row count and bound data follow the
 * caller's list. Each row's click handler is set in onBindViewHolder and captures the bean bound
 * at that moment. The listener set through setItemClickListener is read only when the tap happens,
 * so it may be set or replaced after rows are bound.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.AgentOrganStoreListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class TransferStoreListAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<AgentOrganStoreListBean.StoreListBean> mList;
    private ItemClickListener itemClickListener;

    public TransferStoreListAdapter(Context context, List<AgentOrganStoreListBean.StoreListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transfer_store_list, parent, false);
        return new TransferBeanRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferBeanRecordViewHolder viewHolder = (TransferBeanRecordViewHolder) holder;
        AgentOrganStoreListBean.StoreListBean bean = mList.get(position);
        // Writing an empty string on the else branch clears a name left over from a recycled row.
        if (!TextUtils.isEmpty(bean.getStoreName())) {
            viewHolder.tv_store_name.setText(bean.getStoreName());
        } else {
            viewHolder.tv_store_name.setText("");
        }

        // A new handler replaces the previous one on every bind, so a recycled row reports the
        // bean it shows now, not the one it showed before.
        viewHolder.item_root_ll.setOnClickListener(view -> {
            // Taps made before any listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.itemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TransferBeanRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_store_name;
        private LinearLayout item_root_ll;

        public TransferBeanRecordViewHolder(View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            item_root_ll = itemView.findViewById(R.id.item_root_ll);
        }


    }

    public interface ItemClickListener {
        void itemClick(AgentOrganStoreListBean.StoreListBean itemBean);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
