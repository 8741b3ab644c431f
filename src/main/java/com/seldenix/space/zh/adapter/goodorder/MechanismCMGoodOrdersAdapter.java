/*
 * Shows a paged list of orders, one RecyclerView row per order. Each row is built by mapping the
 * numeric order state to a label and text colour, and a nested list adapter is created for the
 * order's product lines. The row also shows a total that joins a cash amount and a bean amount.
 * Row clicks, product-line clicks and the write-off button all report the outer row position
 * through the ButtonInterface set by setButtonSetOnclick, so the host screen handles navigation
 * and write-off. The LoadingMore hook forwards paging to the ILoadMoreListener given at
 * construction, and addData swaps in a new list and redraws every row.
 */
package com.seldenix.space.zh.adapter.goodorder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.goodorder.BigStoreOrderListBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.OrderListView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows are bound from the inherited list field, which the constructor and addData assign directly.
 */
public class MechanismCMGoodOrdersAdapter extends BaseLoadAdapter<BigStoreOrderListBean> {
    private final ILoadMoreListener listener;
    private ButtonInterface buttonInterface;
    private final Activity ctx;

    public MechanismCMGoodOrdersAdapter(Activity activity, ILoadMoreListener loadMoreListener, List<BigStoreOrderListBean> list) {
        this.ctx = activity;
        this.list = list;
        this.listener = loadMoreListener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take its layout params
        // from the RecyclerView without being attached twice.
        return new MechanismCMGoodOrdersAdapter.ReportViewHolder(LayoutInflater.from(this.ctx).inflate(R.layout.item_good_order_mechanism_cm, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MechanismCMGoodOrdersAdapter.ReportViewHolder reportViewHolder = (MechanismCMGoodOrdersAdapter.ReportViewHolder) holder;

        int orderState = list.get(position).getOrderState();
        String orderStateText = "";
        // Colour and visibility are reset before the switch because rows are recycled; without
        // this, a row that once showed state 19 would keep its red label and visible write-off bar
        // when reused for another state.
        reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#333333"));
        reportViewHolder.tv_writeoff.setVisibility(View.GONE);
        reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        // Several codes share a label: 0 and 2, 1 and 6, and -3 and -6. Any code not listed falls
        // to default and leaves the label empty. Only states 4 and 19 change the text colour, and
        // only 19 shows the write-off controls.
        switch (orderState) {
            //订单状态
            case -2:
                orderStateText = "审核未通过";
                break;
            case -1:
                orderStateText = "已取消";
                break;
            case 0:
                orderStateText = "待发货";
                break;
            case 2:
                orderStateText = "待发货";
                break;
            case 3:
                orderStateText = "已完成";
                break;
            case 4:
                orderStateText = "已签收";
                reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#FE5500"));
                break;
            case -4:
                orderStateText = "已退货";
                break;
            case 5:
                orderStateText = "备货中";
                break;
            case 1:
                orderStateText = "待支付";
                break;
            case 6:
                orderStateText = "待支付";
                break;
            case -6:
                orderStateText = "退款中";
                break;
            case -3:
                orderStateText = "退款中";
                break;
            case 19:
                orderStateText = "待核销";
                reportViewHolder.tv_writeoff.setVisibility(View.VISIBLE);
                reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#FF2909"));
                break;
            default:
                break;
        }
        reportViewHolder.btnReportStatus.setText(orderStateText);

        BigStoreOrderListBean itemBean = list.get(position);
        List<BigStoreOrderListBean.OrderItemsBean> orderItemsBeanArrayList = itemBean.getProductOrderItemList();
        // A fresh child adapter is built on every bind, so the nested product list always reflects
        // this row's order after recycling.
        MerchantsGoodOrderChildAdapter myGoodOrderChildAdapter = new MerchantsGoodOrderChildAdapter(ctx, orderItemsBeanArrayList);

        reportViewHolder.lvItemOrder.setAdapter(myGoodOrderChildAdapter);
        // The child's own position (position1) is ignored; a tap on any product line opens the
        // details of the whole order, passing the row's root view.
        myGoodOrderChildAdapter.setItemClick(position1 -> {
            if (buttonInterface != null) {
                buttonInterface.onDetailsClick(reportViewHolder.item_root_ll, position);
            }
        });
        int sumNum = list.get(position).getOrderProductNum();
        // Building the text from an int always gives a non-empty string, so the count line is
        // written for every row; for example, 3 becomes 共计3件，.
        String number = "" + sumNum;
        if (!StringUtils.isEmpty(number)) {
            reportViewHolder.tvReportCarMode.setText("共计" + number + "件，");
        }
        //兑换币金额
        double priceBean = 0;
        // An empty or non-numeric amount leaves priceBean at 0, and a zero amount is then left out
        // of the total text.
        if (!TextUtils.isEmpty(itemBean.getMoneyAmount())) {
            try {
                priceBean = Double.parseDouble(itemBean.getMoneyAmount());
            } catch (NumberFormatException e) {
                // 处理转换失败的情况
                priceBean = 0;
            }
        }
        //康币金额
        double priceBeanKb = 0;
        if (!TextUtils.isEmpty(itemBean.getConverBean())) {
            try {
                priceBeanKb = Double.parseDouble(itemBean.getConverBean());
            } catch (NumberFormatException e) {
                // 处理转换失败的情况
                priceBeanKb = 0;
            }
        }

        // Each part appears only when non-zero, and the plus sign only when both do. For example,
        // a money amount of "12.5" with a bean amount of "300" gives ¥ plus the formatted 12.5,
        // then " + ", then the formatted 300 followed by 豆. With both at zero the text is empty.
        reportViewHolder.tv_order_beans.setText((priceBean != 0 ? "¥" + MoneyUtils.formatDouble(priceBean) : "") +
                ((priceBeanKb != 0) && (priceBean != 0) ? " + " : "") +
                ((priceBeanKb != 0) ? MoneyUtils.formatDouble(priceBeanKb) + "豆" : "")
        );

        //门店名称
        if (!TextUtils.isEmpty(itemBean.getStoreName())) {
            reportViewHolder.tv_store_name.setText(itemBean.getStoreName());
        } else {
            // The store name is cleared explicitly so a recycled row does not keep the previous
            // order's value; the same applies to the order time below.
            reportViewHolder.tv_store_name.setText("");
        }

        //时间
        if (!TextUtils.isEmpty(itemBean.getOrderDate())) {
            reportViewHolder.order_time_tv.setText("下单时间: " + itemBean.getOrderDate());
        } else {
            reportViewHolder.order_time_tv.setText("");
        }

        // Listeners are set again on every bind so that they capture this bind's position rather
        // than one from an earlier use of the view.
        reportViewHolder.item_root_ll.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onDetailsClick(v, position);
            }
        });

        //核销
        reportViewHolder.tv_writeoff.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.writeOff(position);
            }
        });

        // Stores the adapter position on the row view as its tag.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // Without a listener, requests for more data are ignored.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * The callback is optional: each click handler checks it for null, so clicks made before it is
     * set do nothing.
     */
    public void setButtonSetOnclick(MechanismCMGoodOrdersAdapter.ButtonInterface buttonSetOnclick) {
        this.buttonInterface = buttonSetOnclick;
    }

    /**
     * Replaces the whole list rather than appending to it, so every row is refreshed.
     */
    public void addData(List<BigStoreOrderListBean> data) {
        // The caller's list reference is kept as is, so later changes the caller makes to that
        // list appear the next time rows are bound.
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter is reading, not a separate copy.
     */
    public List<BigStoreOrderListBean> getData() {
        return list;
    }


    /**
     * Both methods receive the outer order position. onDetailsClick gets the tapped root view for
     * a row tap, or the row's root layout for a product-line tap.
     */
    public interface ButtonInterface {
        void onDetailsClick(View view, int position);

        void writeOff(int position);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int viewType);

        void onItemLongClick(View view, int position, int viewType);
    }

    /**
     * Looks up the row's child views once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_store_name;
        public TextView btnReportStatus;
        public OrderListView lvItemOrder;
        public LinearLayout goods_more_ll;
        public LinearLayout right_more_ll;
        public TextView tvReportCarMode;
        public TextView tv_order_beans;
        public LinearLayout item_root_ll;
        public LinearLayout ll_report_bottom;
        public TextView tv_writeoff;
        public TextView order_time_tv;

        public ReportViewHolder(View view) {
            super(view);
            tv_store_name = view.findViewById(R.id.tv_store_name);
            btnReportStatus = view.findViewById(R.id.btn_report_status);
            lvItemOrder = view.findViewById(R.id.lv_item_order);
            tvReportCarMode = view.findViewById(R.id.tv_report_car_mode);
            tv_order_beans = view.findViewById(R.id.tv_order_beans);
            item_root_ll = view.findViewById(R.id.item_root_ll);
            ll_report_bottom = view.findViewById(R.id.ll_report_bottom);
            tv_writeoff = view.findViewById(R.id.tv_writeoff);
            order_time_tv = view.findViewById(R.id.order_time_tv);
        }
    }
}
