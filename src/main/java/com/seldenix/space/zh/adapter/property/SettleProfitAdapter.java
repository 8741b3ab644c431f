/*
 * Shows dividend settlement records in a RecyclerView, one item_settle_profit row per
 * DividendInfoItemBean. onCreateViewHolder inflates a row and its SettleProfitViewHolder looks up
 * the child views once. onBindViewHolder fills in the type, store, amount and order code, hides
 * the floor and address blocks when their values are empty, and uses the type given at
 * construction to choose between the order date and the settle date.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.property.DividendInfoBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 结算分红列表
 */

public class SettleProfitAdapter extends RecyclerView.Adapter {
    private List<DividendInfoBean.DividendInfoItemBean> mList;
    private Context mContext;
    /**
     * Fixed at construction: 0 shows the order date under 下单时间, and any other value shows the
     * settle date under 结算时间.
     */
    private int type;
    public SettleProfitAdapter(Context mContext, List<DividendInfoBean.DividendInfoItemBean> mList,int type) {
        this.mList = mList;
        this.mContext = mContext;
        this.type = type;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_settle_profit, parent,false);
        return new SettleProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SettleProfitViewHolder.
        SettleProfitViewHolder settleProfitViewHolder = (SettleProfitViewHolder) holder;
        DividendInfoBean.DividendInfoItemBean itemBean = mList.get(position);
        String dividendAmount = itemBean.getDividendAmount();
        String typeDesc = itemBean.getTypeDesc();
        String businessName = itemBean.getBusinessName();
        String orderCode = itemBean.getOrderCode();
        String settleDate = itemBean.getSettleDate();
        String orderDate = itemBean.getOrderDate();
        String floorNumber = itemBean.getFloorNumber();
        String addressNumber = itemBean.getAddressNumber();

        settleProfitViewHolder.type_tv.setText(typeDesc);
        settleProfitViewHolder.store_name_tv.setText(businessName);
        // The amount string is shown as received with a +¥ prefix, with no formatting: "12.30"
        // appears as +¥12.30.
        settleProfitViewHolder.profit_amount_tv.setText("+¥"+dividendAmount);
        settleProfitViewHolder.order_No_tv.setText(orderCode);

        // TextUtils.isEmpty treats both null and "" as empty. Both branches set visibility on
        // every bind because holders are recycled: a block hidden for one item would otherwise
        // stay hidden for a later item that has a floor number.
        if(TextUtils.isEmpty(floorNumber)){
            settleProfitViewHolder.floorNumber_ll.setVisibility(View.GONE);
        }else{
            settleProfitViewHolder.floorNumber_ll.setVisibility(View.VISIBLE);
            settleProfitViewHolder.floorNumber_tv.setText(floorNumber);
        }
        // Same rule as the floor block: on each bind the address block is either hidden or shown
        // and filled.
        if(TextUtils.isEmpty(addressNumber)){
            settleProfitViewHolder.addressNumber_ll.setVisibility(View.GONE);
        }else{
            settleProfitViewHolder.addressNumber_ll.setVisibility(View.VISIBLE);
            settleProfitViewHolder.addressNumber_tv.setText(addressNumber);
        }

        // The title and the date are switched together, so the label always matches the date shown
        // beneath it; with type 1, an item shows 结算时间： and its settleDate.
        if(type == 0 ){
            settleProfitViewHolder.order_time_title_tv.setText("下单时间：");
            settleProfitViewHolder.order_time_tv.setText(orderDate);
        }else{
            settleProfitViewHolder.order_time_title_tv.setText("结算时间：");
            settleProfitViewHolder.order_time_tv.setText(settleDate);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list must be non-null before the RecyclerView asks
        // for items.
        return mList.size();
    }
    /**
     * Each holder looks up its row's views once in the constructor, and onBindViewHolder only
     * writes into them.
     */
    public class SettleProfitViewHolder extends RecyclerView.ViewHolder {
        private  TextView type_tv,store_name_tv,profit_amount_tv,order_No_tv,order_time_tv,order_time_title_tv,floorNumber_tv,addressNumber_tv;
        private LinearLayout floorNumber_ll,addressNumber_ll;
        public SettleProfitViewHolder(View view) {
            super(view);
            initView(view);
        }
        /**
         * Both LinearLayouts wrap the floor and address text views, so hiding a block hides its
         * label together with its value.
         */
        private void initView(View view){
            type_tv = view.findViewById(R.id.type_tv);
            store_name_tv = view.findViewById(R.id.store_name_tv);
            profit_amount_tv = view.findViewById(R.id.profit_amount_tv);
            order_No_tv = view.findViewById(R.id.order_No_tv);
            order_time_tv = view.findViewById(R.id.order_time_tv);
            order_time_title_tv = view.findViewById(R.id.order_time_title_tv);
            floorNumber_tv = view.findViewById(R.id.floorNumber_tv);
            addressNumber_tv = view.findViewById(R.id.addressNumber_tv);

            floorNumber_ll = view.findViewById(R.id.floorNumber_ll);
            addressNumber_ll = view.findViewById(R.id.addressNumber_ll);

        }
    }


}
