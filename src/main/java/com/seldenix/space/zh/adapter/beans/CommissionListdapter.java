/*
 * Shows AgentWaitSettleItemListBean entries as rows inflated from item_settlement_detailed.
 * onBindViewHolder writes each row's business description, a signed operation amount coloured by
 * operation type, and the operation time. It shows a detail arrow only when hasCanDetail accepts
 * the item's businessType, which is first turned into a string. Row clicks go to an optional
 * ItemClickListener set through setItemClickListener.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 待结算佣金列表适配器
 */
public class CommissionListdapter extends RecyclerView.Adapter{

    /**
     * Used only to obtain the LayoutInflater when rows are created.
     */
    private Context mContext;

    /**
     * Stored by reference; its size is the row count and positions index it directly.
     */
    private List<AgentWaitSettleItemListBean> mList;

    /**
     * Read when a click happens, so it can be set or replaced after rows are bound; while it is
     * null, clicks are ignored.
     */
    private ItemClickListener itemClickListener;

    public CommissionListdapter(Context context, List<AgentWaitSettleItemListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_settlement_detailed, parent, false);
        return new ChargeBeansRecordViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        ChargeBeansRecordViewHolder chargeHolder = (ChargeBeansRecordViewHolder) holder;

        AgentWaitSettleItemListBean item = mList.get(position);
        // An empty or null description clears the text so a recycled row shows no stale value.
        if (!TextUtils.isEmpty(item.getBusinessTypeDesc())) {
            chargeHolder.tv_charge_value.setText(item.getBusinessTypeDesc());
        } else {
            chargeHolder.tv_charge_value.setText("");
        }
        // 操作类型 0减少 1增加
        String type = "" + item.getOperationType();
        // Concatenating with "" gives the string form of operationType; a null value would become
        // the text "null" and reach the default branch.
        switch (type) {
            case "1":
                // For example, operationType 1 with amount 20 shows "+20豆" in #333333.
                chargeHolder.tv_charge_status.setText("+" + item.getOperationAmount() + "豆");
                chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#333333"));
                break;
            case "0":
                chargeHolder.tv_charge_status.setText("-" + item.getOperationAmount() + "豆");
                chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#EE4E40"));
                break;
            // Any type other than 0 or 1 shows the amount with no sign, coloured like a decrease.
            default:
                chargeHolder.tv_charge_status.setText(item.getOperationAmount()+ "豆");
                chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#EE4E40"));
                break;
        }

        String date = item.getOperationTime();
        if (!TextUtils.isEmpty(date)) {
            chargeHolder.tv_actual_pay_time.setText(date);
        } else {
            chargeHolder.tv_actual_pay_time.setText("");
        }

        // businessType is turned into a string the same way as operationType, so the lookup
        // compares text; for example, 19 becomes "19" and shows the arrow.
        if (hasCanDetail(item.getBusinessType() +"")) {
            chargeHolder.has_detail_iv.setVisibility(View.VISIBLE);
        } else {
            chargeHolder.has_detail_iv.setVisibility(View.GONE);
        }

        // The listener receives the position and item captured at this bind.
        chargeHolder.item_root_ll.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(position, item);
            }
        });


    }

    /**
     * 是否可以查看详情
     */
    private boolean hasCanDetail(String type){
        // Only "19", "20", "22" and "23" return true; any other string returns false.
        switch (type) {
            case "19":
            case "20":
            case "22":
            case "23":
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces any earlier listener; null turns off click forwarding.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's views once at inflation; onBindViewHolder writes every cached view except
     * iv_charge_type.
     */
    public class ChargeBeansRecordViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_charge_type;
        private TextView tv_charge_value;
        private TextView tv_charge_status;
        private TextView tv_actual_pay_time;
        private ImageView has_detail_iv;
        private LinearLayout item_root_ll;


        public ChargeBeansRecordViewHolder(View v) {
            super(v);

            iv_charge_type = v.findViewById(R.id.iv_charge_type);
            tv_charge_value = v.findViewById(R.id.tv_charge_value);
            tv_charge_status = v.findViewById(R.id.tv_charge_status);
            tv_actual_pay_time = v.findViewById(R.id.tv_actual_pay_time);
            has_detail_iv = v.findViewById(R.id.has_detail_iv);
            item_root_ll = v.findViewById(R.id.item_root_ll);
        }
    }

    /**
     * Receives the clicked row's position and item.
     */
    public interface ItemClickListener{
        void itemClick(int position, AgentWaitSettleItemListBean item);
    }
}
