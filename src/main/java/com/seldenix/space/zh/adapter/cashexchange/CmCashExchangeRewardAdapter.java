/*
 * Shows cash-exchange reward applications in a RecyclerView for one list type chosen at
 * construction, and reports the tapped application's id to an optional listener. Each bind fills
 * the row text from the bean, then uses the fixed type to set up the audit text view. For types 1
 * and 4 that view is shown with one of two labels, and for any other type it is hidden. A tap on
 * the whole row and a tap on the audit view both call the same listener method with the same id.
 * The list is held by reference.
 */
package com.seldenix.space.zh.adapter.cashexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.cashexchange.CashExchangeRewardBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CmCashExchangeRewardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CashExchangeRewardBean> mList;
    public OnItemClickListener mOnItemClickListener;
    /**
     * The type is fixed for the adapter's lifetime, since nothing reassigns it after construction.
     */
    private int type; //1（显示“审核”按钮），4（显示“申请取消奖励”按钮），其余不显示按钮

    public CmCashExchangeRewardAdapter(Context context, List<CashExchangeRewardBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cm_cash_exchange_reward, parent, false);
        return new CashExchangeRewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CashExchangeRewardBean bean = mList.get(position);
        CashExchangeRewardViewHolder viewHolder = (CashExchangeRewardViewHolder) holder;


        String id = bean.getId();
        String storeName = bean.getStoreName();
        String storeAddress = bean.getStoreAddress();
        String userName = bean.getUserName();
        String userMaskPhone = bean.getUserMaskPhone();
        String applyDate = bean.getApplyDate();
        String auditStateDesc = bean.getAuditStateDesc();


        viewHolder.tvStoreName.setText(storeName);
        viewHolder.tvStoreStatus.setText(auditStateDesc);
        viewHolder.tvStoreAddress.setText(storeAddress);
        viewHolder.tvName.setText(userName);
        viewHolder.tvPhone.setText(userMaskPhone);
        viewHolder.tvApplyTime.setText(applyDate);


        // Example: type 1 shows the view labelled "审核", type 4 shows "申请取消奖励", and type 2 hides
        // it; because type never changes, every row gets the same choice.
        if (type == 1 || type == 4) {
            viewHolder.tvAudit.setVisibility(View.VISIBLE);
            if (type == 1) {
                viewHolder.tvAudit.setText("审核");
            } else if (type == 4) {
                viewHolder.tvAudit.setText("申请取消奖励");
            }
        } else {
            viewHolder.tvAudit.setVisibility(View.GONE);
        }

        // The id is captured from this bind, and the listener is checked for null only when the
        // tap happens.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(id);
            }
        });
        // The audit view has its own handler, so a tap on it is consumed there and does not also
        // fire the row handler; both report the same id.
        viewHolder.tvAudit.setOnClickListener(v -> {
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
        /**
         * tvAudit is bound even when the type hides it, because every row is inflated from the
         * same layout.
         */
        @BindView(R.id.tv_audit)
        TextView tvAudit;

        public CashExchangeRewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickItemListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id);

    }


}
