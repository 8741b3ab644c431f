/*
 * Lists payment receipts in a RecyclerView and shows a date header only on the row whose position
 * is recorded for its date. The letters map holds, for each formatted date text, the adapter
 * position that should carry the header. getItemViewType compares each row against that map, and
 * onCreateViewHolder passes the result to the view holder, which shows or hides the date text once
 * at creation. onBindViewHolder then fills in the date, payment account, amount, time and receipt
 * number.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.property.PaymentRecordsBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 收款明细
 */
public class PaymentRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PaymentRecordsBean> accountDetailBeanArrayList = null;
    /**
     * Maps formatted date text to the position of the row that shows the header for that date.
     */
    private ArrayMap<String, Integer> lettes = new ArrayMap<>();
    private Context contexts;
    private int orderType = 1;

    /**
     * Keeps the caller's map instance, so addLetters also writes into that same map.
     */
    public PaymentRecordsAdapter(Context context, ArrayList<PaymentRecordsBean> accountDetailBeanArrayList, ArrayMap<String, Integer> lettes) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = context;
        this.lettes = lettes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 creates a holder with the date header visible and type 2 one with it hidden. Both
        // use the same layout.
        if (viewType == 1) {
            // 表示相等，存在字母
            return new AccountDetailViewHolder(
                    LayoutInflater.from(contexts).inflate(R.layout.item_payment_record_detail, parent, false),
                    true);
        } else if (viewType == 2) {
            // 表示不相等，不存在
            return new AccountDetailViewHolder(
                    LayoutInflater.from(contexts).inflate(R.layout.item_payment_record_detail, parent, false),
                    false);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        AccountDetailViewHolder holder = (AccountDetailViewHolder) holders;

        PaymentRecordsBean beanTemp = accountDetailBeanArrayList.get(position);
        String formatAmountDate = beanTemp.getFormatAmountDate();
        if (!StringUtils.isEmpty(formatAmountDate)) {
            holder.tvShowTime.setText(formatAmountDate);
        } else {
            holder.tvShowTime.setText("");
        }
        String accountType = beanTemp.getAccountType();
        String account = beanTemp.getAccount();
        if (StringUtils.isEmpty(accountType)) {
            accountType = "";
        }
        if (StringUtils.isEmpty(account)) {
            account = "";
        }
        // Shown as the account type and the account number joined by a full-width colon, with each
        // part empty when missing.
        holder.tv_pay_method.setText(accountType + "：" + account);

        String amount = beanTemp.getAmount() + "";
        if (!StringUtils.isEmpty(amount)) {
            holder.tv_pay_amount.setText(MoneyUtils.formatDouble(beanTemp.getAmount()));
        } else {
            holder.tv_pay_amount.setText("0");
        }
        String amountDate = beanTemp.getAmountDate();
        if (!StringUtils.isEmpty(amountDate)) {
            holder.tv_pay_time.setText(amountDate);
        } else {
            holder.tv_pay_time.setText("");
        }
        String orderNo = beanTemp.getPaymentCode();
        if (!StringUtils.isEmpty(orderNo)) {
            holder.tv_umulative_income_recored_ordernumber.setText("收款单编号：" + orderNo);
        } else {
            holder.tv_umulative_income_recored_ordernumber.setText("收款单编号：");
        }


    }

    /**
     * Merges new date-to-position entries into the existing map; a date already present gets the
     * new position. Rows already laid out keep their old view type until they are rebound.
     */
    public void addLetters(ArrayMap<String, Integer> lettes) {
        this.lettes.putAll(lettes);
    }

    public ArrayMap<String, Integer> getLeters() {
        return lettes;
    }

    @Override
    public int getItemCount() {
        return accountDetailBeanArrayList.size();
    }

    /**
     * If the map holds date D at position 3, the row at 3 with date D gets type 1 and the row at 4
     * with date D gets type 2. Because each type gets its own holders, header visibility set at
     * creation stays correct when a holder is recycled.
     */
    @Override
    public int getItemViewType(int position) {
        String useTimeOrderDate = accountDetailBeanArrayList.get(position).getFormatAmountDate();

        if (lettes.size() > 0) {
            if (lettes.get(useTimeOrderDate) == position) {
                Log.e("====", "getItemViewType: " + position + " 相等 == 1");
                return 1;
            } else {
                Log.e("====", "getItemViewType: " + position + " 不相等 == 2 ");
                return 2;
            }
        } else {
            return 0;
        }
    }

    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView tvShowTime;
        private TextView tv_umulative_income_recored_ordernumber;
        private TextView tv_pay_method;
        private TextView tv_pay_amount;
        private TextView tv_pay_time;


        /**
         * Header visibility is fixed here from type rather than at bind time. That works because
         * RecyclerView only reuses a holder for rows of the same view type.
         */
        public AccountDetailViewHolder(View itemView, boolean type) {
            super(itemView);
            tvShowTime = itemView.findViewById(R.id.tv_show_time);
            tv_umulative_income_recored_ordernumber = itemView.findViewById(R.id.tv_umulative_income_recored_ordernumber);
            tv_pay_method = itemView.findViewById(R.id.tv_pay_method);
            tv_pay_amount = itemView.findViewById(R.id.tv_pay_amount);
            tv_pay_time = itemView.findViewById(R.id.tv_pay_time);
            if (type) {
                tvShowTime.setVisibility(View.VISIBLE);
            } else {
                tvShowTime.setVisibility(View.GONE);
            }
        }

    }
}
