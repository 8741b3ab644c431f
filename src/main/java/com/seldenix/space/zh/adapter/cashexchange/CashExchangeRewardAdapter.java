/*
 * Displays cash-exchange reward applications in a RecyclerView and reports the id of a tapped row
 * to an optional listener. Each bind reads the bean's fields and writes the store, applicant,
 * phone, date and audit description into views that ButterKnife bound in the holder constructor.
 * It shows the reason block only when a fall message is present, and it colours the status text by
 * audit state code. The list is held by reference, and the click handler captures the id of the
 * bean bound at that time.
 */
package com.seldenix.space.zh.adapter.cashexchange;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.cashexchange.CashExchangeRewardBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CashExchangeRewardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CashExchangeRewardBean> mList;
    public CashExchangeRewardAdapter.OnItemClickListener mOnItemClickListener;

    public CashExchangeRewardAdapter(Context context, List<CashExchangeRewardBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cash_exchange_reward, parent, false);
        return new CashExchangeRewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CashExchangeRewardBean bean = mList.get(position);
        // The cast holds because onCreateViewHolder only creates CashExchangeRewardViewHolder.
        CashExchangeRewardViewHolder viewHolder = (CashExchangeRewardViewHolder) holder;


        String id = bean.getId();
        String storeName = bean.getStoreName();
        String storeAddress = bean.getStoreAddress();
        String userName = bean.getUserName();
        String userMaskPhone = bean.getUserMaskPhone();
        String applyDate = bean.getApplyDate();
        String auditStateDesc = bean.getAuditStateDesc();
        String auditFallMsg = bean.getAuditFallMsg();
        String auditState = bean.getAuditState();//审核状态


        // setText is called for every field on every bind, so no text from a recycled row
        // survives; a null value shows as an empty label.
        viewHolder.tvStoreName.setText(storeName);
        viewHolder.tvStoreStatus.setText(auditStateDesc);
        viewHolder.tvStoreAddress.setText(storeAddress);
        viewHolder.tvName.setText(userName);
        viewHolder.tvPhone.setText(userMaskPhone);
        viewHolder.tvApplyTime.setText(applyDate);

        // Example: a null or empty fall message hides the whole reason block, and any non-empty
        // message shows the block with that text.
        viewHolder.layoutReason.setVisibility(TextUtils.isEmpty(auditFallMsg) ? View.GONE : View.VISIBLE);
        viewHolder.tvReason.setText(auditFallMsg);

        // Example: state "6" uses color_00cc00, "5" or "8" use color_ff3333, and any other
        // non-empty state uses select_bt_color2; a null or empty state leaves the colour
        // unchanged.
        if (!TextUtils.isEmpty(auditState)) {
            if (auditState.equals("6")) {
                viewHolder.tvStoreStatus.setTextColor(mContext.getResources().getColor(R.color.color_00cc00));
            } else if (auditState.equals("5") || auditState.equals("8")) {
                viewHolder.tvStoreStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff3333));
            } else {
                viewHolder.tvStoreStatus.setTextColor(mContext.getResources().getColor(R.color.select_bt_color2));
            }
        }


        // The id was read into a local before the lambda, so the tap reports the bean bound here.
        // The listener field is read at tap time, so it may be set after binding.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(id);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CashExchangeRewardViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills these annotated fields, so they must not be
         * private.
         */
        @BindView(R.id.tv_storeName)
        TextView tvStoreName;
        @BindView(R.id.tv_storeStatus)
        TextView tvStoreStatus;
        @BindView(R.id.tv_storeAddress)
        TextView tvStoreAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.layout_reason)
        LinearLayout layoutReason;

        public CashExchangeRewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the listener that row taps consult; passing null turns tap reporting off.
     */
    public void setOnClickItemListener(CashExchangeRewardAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }


}
