/*
 * Lists damaged-settlement records in a RecyclerView and passes taps to an optional listener with
 * the row position and record. Each row is filled with the last active time, phone number,
 * converted bean amount and damage fee. Every row comes from one layout and one holder type, and
 * the list is read by reference, so count and content follow the caller's list. The amount and fee
 * labels are built from a fixed prefix, the value and the 豆 suffix. The click handler is attached
 * during each bind and reads the listener field only when tapped.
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

import com.seldenix.space.zh.bean.beans.DamagedSettlementRecordBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class UserDamagedDetailedapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<DamagedSettlementRecordBean> mList;

    public UserDamagedDetailedapter(Context context, List<DamagedSettlementRecordBean> beans) {
        this.mContext = context;
        this.mList = beans;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_damaged_detailed, parent, false);
        return new ChargeBeansRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargeBeansRecordViewHolder viewHolder = (ChargeBeansRecordViewHolder) holder;
        DamagedSettlementRecordBean bean = mList.get(position);
        // Every text field is set on both branches so a recycled row never shows a value from its
        // previous record.
        if (!TextUtils.isEmpty(bean.getUserLastActiveTime())) {
            viewHolder.tv_actual_pay_time.setText(bean.getUserLastActiveTime());
        } else {
            viewHolder.tv_actual_pay_time.setText("");
        }

        if (!TextUtils.isEmpty(bean.getUserCellPhone())) {
            viewHolder.tv_charge_tel.setText(bean.getUserCellPhone());
        } else {
            viewHolder.tv_charge_tel.setText("");
        }

        if (!TextUtils.isEmpty(bean.getUserConvertBean())) {
            // Example: an amount of "50" yields "豆额：50豆"; an empty amount leaves the label blank
            // rather than showing the prefix alone.
            viewHolder.tv_charge_beans.setText("豆额：" + bean.getUserConvertBean() + "豆");
        } else {
            viewHolder.tv_charge_beans.setText("");
        }

        // Visibility of the damage fee depends on the fee itself.
        if (!TextUtils.isEmpty(bean.getDamagedSettlementBean())) {
            // Built the same way as the amount: a fee of "3" becomes "残损费：3豆", and an empty fee
            // clears the label.
            viewHolder.tv_charge_damaged.setText("残损费：" + bean.getDamagedSettlementBean() + "豆");
        } else {
            viewHolder.tv_charge_damaged.setText("");
        }

        viewHolder.item_root_ll.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position passed here is the adapter index at bind time, captured by the
                // lambda together with the record.
                itemClickListener.itemClick(position,bean);
            }
        });
    }

    /**
     * 判断该支付状态码是否可查看详情（1、2、3、7、8、10、11）
     */
    private boolean hasCanDetail(String payStateCode) {
        // A switch on a String calls hashCode on it, so a null code throws NullPointerException;
        // any code outside the listed cases returns false.
        switch (payStateCode) {
            case "1":
            case "2":
            case "3":
            case "7":
            case "8":
            case "10":
            case "11":
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ChargeBeansRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_actual_pay_time, tv_charge_tel, tv_charge_beans, tv_charge_damaged;
        private LinearLayout item_root_ll;

        public ChargeBeansRecordViewHolder(View itemView) {
            super(itemView);
            tv_actual_pay_time = itemView.findViewById(R.id.tv_actual_pay_time);
            item_root_ll = itemView.findViewById(R.id.item_root_ll);
            tv_charge_tel = itemView.findViewById(R.id.tv_charge_tel);
            tv_charge_beans = itemView.findViewById(R.id.tv_charge_beans);
            tv_charge_damaged = itemView.findViewById(R.id.tv_charge_damaged);
        }


    }

    /**
     * Stays null until setItemClickListener is called; row taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {

        void itemClick(int position, DamagedSettlementRecordBean bean);

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
