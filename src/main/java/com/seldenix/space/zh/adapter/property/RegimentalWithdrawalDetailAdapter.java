/*
 * Displays withdrawal records, one row for each WithdrawalItemBean. Each row shows the account
 * name, amount, bank, status text, card number and apply date. An audit-message row appears only
 * when that message is non-empty. Rows are read from the list passed to the constructor, and no
 * method here replaces it, so changes to that list appear only after the caller notifies the
 * adapter.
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

import com.seldenix.space.zh.bean.property.RegimentalWithdrawalDetailBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class RegimentalWithdrawalDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RegimentalWithdrawalDetailBean.WithdrawalItemBean> mList;

    public RegimentalWithdrawalDetailAdapter(Context mContext, List<RegimentalWithdrawalDetailBean.WithdrawalItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_regiment_withdrawal_detail, parent, false);
        return new RegimentalWithdrawalDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only this holder type.
        RegimentalWithdrawalDetailViewHolder   holder1 = (RegimentalWithdrawalDetailViewHolder) holder;
        RegimentalWithdrawalDetailBean.WithdrawalItemBean withdrawalItemBean = mList.get(position);

        String withdrawBankAccount = withdrawalItemBean.getWithdrawBankAccount();
        String withdrawBankName = withdrawalItemBean.getWithdrawBankName();
        String withdrawAmount = withdrawalItemBean.getWithdrawAmount();
        String withdrawBankNo = withdrawalItemBean.getWithdrawBankNo();
        String withdrawApplyDate = withdrawalItemBean.getWithdrawApplyDate();
        String withdrawAuditMsg = withdrawalItemBean.getWithdrawAuditMsg();
        String withdrawStatusDesc = withdrawalItemBean.getWithdrawStatusDesc();
        // The values are shown as the bean returns them, with the account name and bank given a
        // label prefix and the amount given a ¥ prefix.
        holder1.account_name_tv.setText("账户名称："+withdrawBankAccount);
        holder1.withdrawal_amount_tv.setText("¥"+withdrawAmount);
        holder1.bank_name_tv.setText("银行："+withdrawBankName);
        holder1.audit_status.setText(withdrawStatusDesc);
        holder1.bank_card_tv.setText(withdrawBankNo);
        holder1.create_time_tv.setText(withdrawApplyDate);
        // TextUtils.isEmpty treats both null and "" as empty. Both branches set visibility, so a
        // recycled row cannot keep an earlier row's reason visible.
        if (!TextUtils.isEmpty(withdrawAuditMsg)){
            holder1.no_pass_reason_ll.setVisibility(View.VISIBLE);
            holder1.no_pass_reason_tv.setText(withdrawAuditMsg);
        }else{
            holder1.no_pass_reason_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, which must be non-null.
        return mList.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    public class RegimentalWithdrawalDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView account_name_tv;
        private TextView withdrawal_amount_tv;
        private TextView bank_name_tv;
        private TextView audit_status;
        private TextView bank_card_tv;
        private TextView create_time_tv;
        private TextView no_pass_reason_tv;
        private LinearLayout no_pass_reason_ll;

        public RegimentalWithdrawalDetailViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Views are looked up once per inflated row and reused on every later bind of that holder.
         */
        private void initView(View itemView) {
            account_name_tv = itemView.findViewById(R.id.account_name_tv);
            withdrawal_amount_tv = itemView.findViewById(R.id.withdrawal_amount_tv);
            bank_name_tv = itemView.findViewById(R.id.bank_name_tv);
            audit_status = itemView.findViewById(R.id.audit_status);
            bank_card_tv = itemView.findViewById(R.id.bank_card_tv);
            create_time_tv = itemView.findViewById(R.id.create_time_tv);
            no_pass_reason_tv = itemView.findViewById(R.id.no_pass_reason_tv);
            no_pass_reason_ll = itemView.findViewById(R.id.no_pass_reason_ll);

        }
    }
}
