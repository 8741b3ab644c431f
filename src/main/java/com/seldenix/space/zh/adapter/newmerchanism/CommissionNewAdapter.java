/*
 * Shows one row per commission record: month and year, the amount collected in yuan or beans as
 * chosen by storeType, and the settlement state with its amount. The state is red for pending (0)
 * and uses another color for settled (1). addData swaps the list and storeType together and
 * redraws every row, and getData returns the held list.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.CommissionBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommissionNewAdapter extends RecyclerView.Adapter implements IChildClickCallBack {
    List<CommissionBean> mList = null;
    Context mContext;
    /**
     * 2 shows amounts in yuan and 1 in beans; for other values the collected-amount text is not
     * written during binding.
     */
    int storeType;


    /**
     * Keeps the list by reference; getData returns the same object.
     */
    public CommissionNewAdapter(Context context, List<CommissionBean> list,int storeType) {//传递数据
        this.mContext = context;
        this.mList = list;
        this.storeType = storeType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_commission_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        CommissionBean orderBean = mList.get(position);
        // Month and year become text by concatenation; the 月 suffix view is written only in the
        // non-empty branch.
        String month = orderBean.getMonth()+"";
        if (!StringUtils.isEmpty(month)) {
            viewHolder.tv_month.setText(month);
            viewHolder.tv_month_content.setText("月");
        }else {
            viewHolder.tv_month.setText("");
        }
        String year = orderBean.getYear()+"";
        if (!StringUtils.isEmpty(year)) {
            viewHolder.tv_year.setText(year + "年");
        }else {
            viewHolder.tv_year.setText("");
        }

        String consumptionAmountStr = orderBean.getAmountofConsumption()+"";  //业绩
        String amountTobeSettled = orderBean.getAmountTobeSettled()+"";  // 待结算金额
        // The amount goes through Double.parseDouble and then saveOneBitTwoRound; storeType 2
        // prints 收：¥ before the rounded value, and storeType 1 puts 豆 after it.
        if (storeType == 2) {  // 现金
            if(!StringUtils.isEmpty(consumptionAmountStr)){
                double consumptionAmount = Double.parseDouble(consumptionAmountStr);
                viewHolder.tv_shou.setText("收：¥"+MoneyUtils.saveOneBitTwoRound(consumptionAmount));

            }else {
                viewHolder.tv_shou.setText("收：¥0");
            }
        } else if (storeType == 1) {  //  兑豆
            if(!StringUtils.isEmpty(consumptionAmountStr)){
                double consumptionAmount = Double.parseDouble(consumptionAmountStr);
                viewHolder.tv_shou.setText("收："+MoneyUtils.saveOneBitTwoRound(consumptionAmount)+"豆");

            }else {
                viewHolder.tv_shou.setText("收：0豆");
            }
        }

        int settlementStatusStr = orderBean.getSettlementStatus();  //    结算状态	整数	0待结算 1已结算

        // Only status 0 and 1 are handled; the color is set before the amount check, but the state
        // label is written only when the amount text is non-empty.
        if (settlementStatusStr == 0) {
            viewHolder.tv_daijie_state.setTextColor(mContext.getResources().getColor(R.color.tab_red));
            if(!StringUtils.isEmpty(amountTobeSettled)){
                double consumptionAmount = Double.parseDouble(amountTobeSettled);
                viewHolder.tv_daijie_state.setText("待结算");
                viewHolder.tv_daijie.setText("¥"+MoneyUtils.saveOneBitTwoRound(consumptionAmount));

            }else {
                viewHolder.tv_daijie.setText("¥0");
            }
        }else if (settlementStatusStr == 1) {
            viewHolder.tv_daijie_state.setTextColor(mContext.getResources().getColor(R.color.jd_search_btn_press_text));
            if(!StringUtils.isEmpty(amountTobeSettled)){
                double consumptionAmount = Double.parseDouble(amountTobeSettled);
                viewHolder.tv_daijie_state.setText("已结算");
                viewHolder.tv_daijie.setText("¥"+MoneyUtils.saveOneBitTwoRound(consumptionAmount));

            }else {
                viewHolder.tv_daijie.setText("¥0");
            }
        }

        // Stores the row's position as its view tag, for any code that reads the tag later.
        holder.itemView.setTag(position);
    }    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month;
        TextView tv_year;
        TextView tv_shou;
        TextView tv_daijie;
        TextView tv_daijie_state;
        TextView tv_month_content;



        public ReportViewHolder(View convertView) {
            super(convertView);
            tv_month = convertView.findViewById(R.id.tv_month);
            tv_year = convertView.findViewById(R.id.tv_year);
            tv_shou = convertView.findViewById(R.id.tv_shou);
            tv_daijie = convertView.findViewById(R.id.tv_daijie);
            tv_daijie_state = convertView.findViewById(R.id.tv_daijie_state);
            tv_month_content = convertView.findViewById(R.id.tv_month_content);

        }
    }

    @Override
    public void childClick(String str) {
        
    }

    /**
     * recyclerView的item点击事件回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * 单击事件回调
         */
        void onItemClick(View view, int parentPosition, int childPosition);

        /**
         * 长按事件回调
         */
        void onItemLongClick(View view, int parentPosition, int childPosition);
    }
    /**
     * Replaces the held list and storeType rather than appending to them, then redraws every row.
     */
    public void addData(List<CommissionBean> data, int type) {
        mList = data;
        storeType = type;
        notifyDataSetChanged();
    }

    public List<CommissionBean> getData(){
        return mList;
    }

}
