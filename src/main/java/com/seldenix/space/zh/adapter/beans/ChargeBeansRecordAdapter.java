/*
 * Shows recharge records as rows inflated from item_charge_beans_record. For each record,
 * onBindViewHolder picks an icon by rechargeType. It then writes the bean amount and the status,
 * whose text and colour depend on both rechargeStatus and rechargeType. Last, it fills the
 * creation time and the paid amount. This adapter has no click handling.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.ChargeBeansRecordBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 充值记录适配器
 */
public class ChargeBeansRecordAdapter extends RecyclerView.Adapter {

    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private Context mContext;

    /**
     * Stored by reference; getItemCount and onBindViewHolder read the caller's list directly.
     */
    private List<ChargeBeansRecordBean.RechargeRecord> mList;

    public ChargeBeansRecordAdapter(Context context, List<ChargeBeansRecordBean.RechargeRecord> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_charge_beans_record, parent, false);
        return new ChargeBeansRecordViewHolder(v);

    }

    /**
     * 线下充值：状态0为待审核，-1为充值失败，1为充值成功
     * 线上充值：状态0或-1为充值失败，1为充值成功
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargeBeansRecordViewHolder chargeHolder = (ChargeBeansRecordViewHolder) holder;

        ChargeBeansRecordBean.RechargeRecord record = mList.get(position);

        // Comparing against the literal first means a null rechargeType falls into the else
        // branch, which uses the online icon.
        if ("1".equals(record.getRechargeType())) {
            chargeHolder.iv_charge_type.setImageResource(R.mipmap.icon_bean_off_line);
        } else {
            chargeHolder.iv_charge_type.setImageResource(R.mipmap.icon_bean_on_line);
        }

        if (!TextUtils.isEmpty(record.getConvertCurrency())) {
            // For example, convertCurrency "100" shows "充豆100豆"; a null or empty value clears the
            // text.
            chargeHolder.tv_charge_value.setText("充豆" + record.getConvertCurrency() + "豆");
        } else {
            chargeHolder.tv_charge_value.setText("");
        }

        // The colour is reset before the switch, so a recycled row that was last shown as pending
        // does not keep #FE5500; every status except an offline pending one uses this colour.
        chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#EE4E40"));
        // A status other than "0", "-1" or "1" matches no case, so the status text is not set
        // here.
        switch (record.getRechargeStatus()) {
            case "0":
                //0待审核，1已审核
                if ("1".equals(record.getRechargeType())) {
                    chargeHolder.tv_charge_status.setText("待审核");
                    chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#FE5500"));
                } else {
                    chargeHolder.tv_charge_status.setText("充值失败");
                }
                break;
            case "-1":
                //-1已驳回
                chargeHolder.tv_charge_status.setText("充值失败");
                break;
            case "1":
                chargeHolder.tv_charge_status.setText("充值成功");
                break;
        }


        if (!TextUtils.isEmpty(record.getCreateTime())) {
            chargeHolder.tv_actual_pay_time.setText(record.getCreateTime());
        } else {
            chargeHolder.tv_actual_pay_time.setText("");
        }
        if (!TextUtils.isEmpty(record.getConvertMoney())) {
            // For example, convertMoney "50" shows "实付金额50元".
            chargeHolder.tv_actual_pay_amount.setText("实付金额" + record.getConvertMoney() + "元");
        } else {
            chargeHolder.tv_actual_pay_amount.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ChargeBeansRecordViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_charge_type;
        private TextView tv_charge_value;
        private TextView tv_charge_status;
        private TextView tv_actual_pay_time;
        private TextView tv_actual_pay_amount;


        /**
         * Looks up each row view once, when the row is inflated, so later binds reuse the cached
         * references.
         */
        public ChargeBeansRecordViewHolder(View v) {
            super(v);

            iv_charge_type = v.findViewById(R.id.iv_charge_type);
            tv_charge_value = v.findViewById(R.id.tv_charge_value);
            tv_charge_status = v.findViewById(R.id.tv_charge_status);
            tv_actual_pay_time = v.findViewById(R.id.tv_actual_pay_time);
            tv_actual_pay_amount = v.findViewById(R.id.tv_actual_pay_amount);
        }
    }


}
