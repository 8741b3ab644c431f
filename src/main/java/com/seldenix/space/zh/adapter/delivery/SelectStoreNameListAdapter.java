/*
 * Lists store names in a RecyclerView and hands the tapped store's bean to a registered listener.
 * Each bind sets the row text from the bean at that position and attaches a click handler that
 * captures that bean. Holders get their text view through ButterKnife.bind. The list passed in is
 * kept by reference, not copied, so the caller's later changes show up after the adapter is
 * notified.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.delivery.DeliveryGoodStoreBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SelectStoreNameListAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<DeliveryGoodStoreBean> deliveryGoodStoreBeanList;

    public SelectStoreNameListAdapter(Context mContext, List<DeliveryGoodStoreBean> deliveryGoodStoreBeanList) {
        this.mContext = mContext;
        this.deliveryGoodStoreBeanList = deliveryGoodStoreBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_select_store_name, parent, false);
        return new SelectStoreNameListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectStoreNameListViewHolder selectStoreNameListViewHolder = (SelectStoreNameListViewHolder) holder;
        DeliveryGoodStoreBean deliveryGoodStoreBean = deliveryGoodStoreBeanList.get(position);

        String storeName = deliveryGoodStoreBean.getStoreName();
        selectStoreNameListViewHolder.tvStoreName.setText(storeName);

        // The whole row is the click target. The handler calls the listener without a check, so
        // setOnItemClickListener must be called before any row is tapped.
        selectStoreNameListViewHolder.itemView.setOnClickListener((view) -> {

            onItemClickListener.clickItem(deliveryGoodStoreBean);
        });
    }

    @Override
    public int getItemCount() {
        return deliveryGoodStoreBeanList.size();
    }

    public class SelectStoreNameListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;

        public SelectStoreNameListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public, and also settable through the setter below; it holds only one listener, so a later
     * call replaces the earlier one.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void clickItem(DeliveryGoodStoreBean deliveryGoodStoreBean);
    }
}
