/*
 * Lists property-account orders as income rows. Each row shows a prefixed order number, a creation
 * time and a receipt amount with a leading "+", and all rows share the same shouru icon. Binding
 * reads the order bean at the row's position, formats the amount through MoneyUtils, and stores
 * the position as the row view's tag. childClick from IChildClickCallBack has an empty body here.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.property.PropertyAccountDetailListBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountDetaildPropertyAdapter extends RecyclerView.Adapter  implements IChildClickCallBack {

    Context                   ctx             = null;
    List<PropertyAccountDetailListBean.OrderListBean> mMonitorBeanList = null;

    int type;

    public AccountDetaildPropertyAdapter(Context ctx, List<PropertyAccountDetailListBean.OrderListBean> mMonitorBeanList, int type) {
        this.ctx = ctx;
        this.mMonitorBeanList = mMonitorBeanList;
        this.type = type;
    }

    @Override
    public void childClick(String str) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //用于加载布局
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_fragment_merchanisim_new_pro, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;

        PropertyAccountDetailListBean.OrderListBean mOrderlistBean = mMonitorBeanList.get(position);
        // For example, an order code of "A100" gives the title "订单号：A100". An empty code leaves
        // just the prefix, so a reused row never keeps the earlier number.
        String OrderCode = mOrderlistBean.getOrderCode();

        if (!StringUtils.isEmpty(OrderCode)) {
            reportViewHolder.tv_title.setText("订单号：" + OrderCode);
        } else {
            reportViewHolder.tv_title.setText("订单号：");
        }
        String createTime = "" + mOrderlistBean.getCreateTime();
        if (!StringUtils.isEmpty(createTime)) {
            reportViewHolder.tv_time.setText(createTime);
        } else {
            reportViewHolder.tv_time.setText("");
        }
        String ReceiptAmount = mOrderlistBean.getReceiptAmount() + "";
        if (!StringUtils.isEmpty(ReceiptAmount)) {
            // The number itself, not the concatenated string, goes to
            // MoneyUtils.saveOneBitTwoRound, and the "+" in front marks the amount as income.
            reportViewHolder.tv_number1.setText("+" + MoneyUtils.saveOneBitTwoRound(mOrderlistBean.getReceiptAmount()));
        } else {
            reportViewHolder.tv_number1.setText("");
        }


        // iv_goods_pic is a TextView, so the icon is set as its background rather than as image
        // content.
        reportViewHolder.iv_goods_pic.setBackgroundResource(R.mipmap.shouru);


        // Stores the bound position on the row view, so code that only has the view can get the
        // position back with getTag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMonitorBeanList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int adapterPosition, int position);

        void onItemLongClick(View view, int childAdapterPosition, int layoutPosition);

    }

    public List<PropertyAccountDetailListBean.OrderListBean> getData() {
        return mMonitorBeanList;
    }

    /**
     * Looks up the four row views once when the holder is created.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_time, tv_number1;
        TextView iv_goods_pic;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_goods_pic = itemView.findViewById(R.id.iv_goods_pic);
            tv_number1 = itemView.findViewById(R.id.tv_number1);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }


}
