/*
 * Renders a merchant's transaction flow as a striped table, one row per FlowListBean, with date,
 * amount received, transaction count and net profit. The two money values go through
 * MoneyUtils.formatDouble, while the date and count are shown as the bean returns them. Even rows
 * get a light grey background and odd rows white, and each bind sets the color again so stripes
 * stay right as holders are recycled.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.StoreTransactionFlowBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class MerchantConsumptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<StoreTransactionFlowBean.FlowListBean> mStoreTransactionFlowBean;

    public MerchantConsumptionAdapter(Context mContext, List<StoreTransactionFlowBean.FlowListBean> mStoreTransactionFlowBean) {
        this.mContext = mContext;
        this.mStoreTransactionFlowBean = mStoreTransactionFlowBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_merchant_consumption, parent, false);
        return new MerchantConsumptionViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreTransactionFlowBean.FlowListBean flowListBean = mStoreTransactionFlowBean.get(position);
        MerchantConsumptionViewHodler viewHolder = (MerchantConsumptionViewHodler) holder;
        viewHolder.txtTime.setText(flowListBean.getRepDate());
        // Amount received and profit share the same MoneyUtils formatting, so both columns show
        // money the same way.
        viewHolder.txtShouKuan.setText(MoneyUtils.formatDouble(flowListBean.getCustomerPayMoney()));
        viewHolder.txtBiShu.setText(flowListBean.getCustomerPayTimes());
        viewHolder.txtJinShouyi.setText(MoneyUtils.formatDouble(flowListBean.getCompanyProfit()));
        // Stripes by position: rows 0, 2 and 4 get #F4F4F4 and rows 1, 3 and 5 get white, and both
        // branches set a color so a recycled holder never keeps the wrong stripe.
        if (position % 2 == 0) {
            viewHolder.mLlShow.setBackgroundColor(Color.parseColor("#F4F4F4"));
        } else {
            // White is read from the AgentWeb library's resources rather than from the app's own
            // R.
            viewHolder.mLlShow.setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mStoreTransactionFlowBean.size();
    }

    /**
     * Holds the four text cells and the row container that carries the stripe color.
     */
    private static class MerchantConsumptionViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtTime;
        private final TextView txtShouKuan;
        private final TextView txtBiShu;
        private final TextView txtJinShouyi;
        private final LinearLayout mLlShow;

        public MerchantConsumptionViewHodler(View view) {
            super(view);
            txtTime = view.findViewById(R.id.txt_list_item_merchant_consumption_time);
            txtShouKuan = view.findViewById(R.id.txt_list_item_merchant_consumption_shoukuan);
            txtBiShu = view.findViewById(R.id.txt_list_item_merchant_consumption_bishu);
            txtJinShouyi = view.findViewById(R.id.txt_list_item_merchant_consumption_jinshouyi);
            mLlShow = view.findViewById(R.id.ll_list_item_merchant_consumption_show);
        }
    }
}
