/*
 * Lists high-value order records. Each row shows the verifier, order code, reward, item count,
 * refund and order total, plus a horizontal strip of the order's items. Rows are bound directly
 * from HighHistoryBean fields, with money values formatted by MoneyUtils.formatDouble and the item
 * strip handed to a nested CoomonImgeViewShowAdpater.
 */
package com.seldenix.space.zh.adapter.supervision;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.CoomonImgeViewShowAdpater;
import com.seldenix.space.zh.bean.supervision.HighHistoryBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 高单记录
 */
public class HighSingleRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caller-owned list read on every bind. Its size is the row count.
     */
    private final List<HighHistoryBean> mHighHistoryBean;
    private final Context mContext;

    public HighSingleRecordAdapter(Context context, List<HighHistoryBean> highHistoryBean) {
        this.mContext = context;
        this.mHighHistoryBean = highHistoryBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_high_single_record, parent, false);
        return new HighSingleRecordViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HighSingleRecordViewHodler mHolder = (HighSingleRecordViewHodler) holder;
        HighHistoryBean highHistoryBean = mHighHistoryBean.get(position);
        // A new horizontal layout manager and nested adapter are set on every bind. A recycled
        // row's inner list is therefore replaced with this order's items instead of keeping the
        // previous row's.
        mHolder.rcyRecoder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mHolder.rcyRecoder.setAdapter(new CoomonImgeViewShowAdpater(mContext, highHistoryBean.getOrderItemList()));

        mHolder.txtUserName.setText("核销人: " + highHistoryBean.getVerifyUserName());
        mHolder.txtOrderNo.setText("订单编号： " + highHistoryBean.getOrderCode());
        // Amounts go through MoneyUtils.formatDouble before the currency prefix. The reward line
        // uses a different yen sign character than the refund and total lines.
        mHolder.txtHightAwardAmount.setText("高单奖励 ¥" + MoneyUtils.formatDouble(highHistoryBean.getHighOrderReward()));
        // The item count is concatenated directly, so a count of 3 gives "共3件".
        mHolder.txtGoodsGoodsNum.setText("共" + highHistoryBean.getProductNum() + "件");
        mHolder.txtReturnAmount.setText("退款金额: ￥" + MoneyUtils.formatDouble(highHistoryBean.getRefundAmount()));
        mHolder.txtTotalAmount.setText("商品合计: ￥" + MoneyUtils.formatDouble(highHistoryBean.getOrderAmount()));
    }

    @Override
    public int getItemCount() {
        return mHighHistoryBean.size();
    }

    /**
     * Caches the row's views once per inflation. rcyRecoder is the nested horizontal list that
     * holds the order's items.
     */
    private static class HighSingleRecordViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtUserName;
        private final TextView txtOrderNo;
        private final TextView txtHightAwardAmount;
        private final RecyclerView rcyRecoder;
        private final TextView txtGoodsGoodsNum;
        private final TextView txtReturnAmount;
        private final TextView txtTotalAmount;

        public HighSingleRecordViewHodler(@NonNull View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_list_item_high_single_record_user_name);
            txtOrderNo = itemView.findViewById(R.id.txt_list_item_high_single_record_order_no);
            txtHightAwardAmount = itemView.findViewById(R.id.txt_list_item_high_single_record_hight_award_amount);
            rcyRecoder = itemView.findViewById(R.id.recy_list_item_high_single_recod_img);
            txtGoodsGoodsNum = itemView.findViewById(R.id.txt_list_item_high_single_record_goods_num);
            txtReturnAmount = itemView.findViewById(R.id.txt_list_item_high_single_record_return_amount);
            txtTotalAmount = itemView.findViewById(R.id.txt_list_item_high_single_record_total_amount);
        }
    }
}
