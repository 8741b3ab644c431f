/*
 * Shows refund and return orders in a RecyclerView, one card per RefundAfterBean.
 * onCreateViewHolder inflates the card, and the view holder looks up its child views once.
 * onBindViewHolder fills those views from the bean at that position, turns the numeric return
 * state into a status label, and decides whether the bottom action bar shows. It also hands the
 * bean's item list to a nested OrderReturnChildPropretyAdapter on the card's ListView. Taps on the
 * action button, the card and the two phone icons go to a ButtonInterface with the bound position;
 * until one is set through setButtonSetOnclick, those taps do nothing.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.property.RefundAfterBean;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 退款物业
 */
public class OrderReturnPropretyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are read from this list by adapter position. addData replaces it and getData hands it
     * out.
     */
    private List<RefundAfterBean> accountDetailBeanArrayList = null;
    private Context contexts;
    private int orderType = 0;

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show up
     * after a notify call.
     */
    public OrderReturnPropretyAdapter(Context context, ArrayList<RefundAfterBean> accountDetailBeanArrayList, int orderType) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = context;
        this.orderType = orderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card the RecyclerView's layout params
        // while leaving it to RecyclerView to attach the view.
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_order_proprety, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        // onCreateViewHolder only ever creates AccountDetailViewHolder, so this cast holds for
        // every row.
        AccountDetailViewHolder holder = (AccountDetailViewHolder) holders;
        RefundAfterBean beanTemp = accountDetailBeanArrayList.get(position);
        // The order-number text is made visible on every bind, so a recycled card never keeps a
        // hidden state from an earlier use.
        holder.tv_time_interval.setVisibility(View.VISIBLE);
        String orderNo = beanTemp.getOrderCode();
        // With no order code the label prefix still shows, just with nothing after it.
        if (!StringUtils.isEmpty(orderNo)) {
            holder.tv_time_interval.setText("订单号：" + orderNo);
        } else {
            holder.tv_time_interval.setText("订单号：");
        }
        String activityName = beanTemp.getActivityName();
        if (!StringUtils.isEmpty(activityName)) {
            holder.tv_activity_name.setText("活动名称：" + activityName);
        } else {
            holder.tv_activity_name.setText("活动名称：");
        }
        String orderDate = beanTemp.getOrderDate();
        // The date row and its divider line are shown or hidden together. Both branches set
        // visibility, because a recycled card keeps whatever visibility it had for its previous
        // order.
        if (!StringUtils.isEmpty(orderDate)) {
            holder.view_line_orderdate.setVisibility(View.VISIBLE);
            holder.lin_orderdate.setVisibility(View.VISIBLE);
            holder.tv_orderdate.setText(orderDate);
        } else {
            holder.tv_orderdate.setText("");
            holder.view_line_orderdate.setVisibility(View.GONE);
            holder.lin_orderdate.setVisibility(View.GONE);
        }
        // Only states 10, 21 and 24 show the bottom action bar, with button text 同意退货, 确认收货 and
        // 确认司机取货 respectively. For example, state 21 shows 机构司机取货成功 with the bar visible. Any
        // value without a branch here, such as 3 or 11, gives an empty status and a hidden bar.
        int returnState = beanTemp.getReturnState();
        if (returnState == 0) {
            holder.tv_payment_status.setText("待付款");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 1) {
            holder.tv_payment_status.setText("待接单");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 2) {
            holder.tv_payment_status.setText("已接单");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 4) {
            holder.tv_payment_status.setText("已取货");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 5) {
            holder.tv_payment_status.setText("已取消");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 6) {
            holder.tv_payment_status.setText("已送达");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 7) {
            holder.tv_payment_status.setText("支付失败");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 8) {
            // States 8 and 20 set the button text even though the bar stays hidden.
            holder.ll_report_bottom.setVisibility(View.GONE);
            holder.tv_payment_status.setText("待退货");
            holder.tv_confirm_pickup.setText("确认收货");
        } else if (returnState == 9) {
            holder.ll_report_bottom.setVisibility(View.GONE);
            holder.tv_payment_status.setText("已退货-已退款");
        } else if (returnState == 10) {
            holder.tv_payment_status.setText("退货审核中(平台)");
            holder.ll_report_bottom.setVisibility(View.VISIBLE);
            holder.tv_confirm_pickup.setText("同意退货");

        } else if (returnState == 12) {
            holder.tv_payment_status.setText("退货审核中(物业)");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 13) {
            holder.tv_payment_status.setText("退换货失效");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 14) {
            holder.tv_payment_status.setText("待提货");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 15) {
            holder.tv_payment_status.setText("已提货");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 16) {
            holder.tv_payment_status.setText("待仓库发货");

            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 17) {
            holder.tv_payment_status.setText("待送达物业");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 18) {
            holder.tv_payment_status.setText("退换货审核不通过");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 19) {
            holder.tv_payment_status.setText("退货用户撤销");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 20) {
            holder.tv_payment_status.setText("已退货-待退款");
            holder.ll_report_bottom.setVisibility(View.GONE);
            holder.tv_confirm_pickup.setText("确认司机取货");
        } else if (returnState == 21) {
            holder.tv_payment_status.setText("机构司机取货成功");
            holder.ll_report_bottom.setVisibility(View.VISIBLE);
            holder.tv_confirm_pickup.setText("确认收货");
        } else if (returnState == 22) {
            holder.tv_payment_status.setText("物业确认收货");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 23) {
            holder.tv_payment_status.setText("总部司机取货成功");
            holder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 24) {
            holder.tv_payment_status.setText("机构确认收货");
            holder.ll_report_bottom.setVisibility(View.VISIBLE);
            holder.tv_confirm_pickup.setText("确认司机取货");
        } else {
            holder.tv_payment_status.setText("");
            holder.ll_report_bottom.setVisibility(View.GONE);
        }
        // A null or empty name or phone becomes "", so the line never shows the word null. The two
        // parts are joined by four spaces.
        String contactName = beanTemp.getContactName();
        if (StringUtils.isEmpty(contactName)) {
            contactName = "";
        }
        String contactPhone = beanTemp.getContactCellPhone();
        if (StringUtils.isEmpty(contactPhone)) {
            contactPhone = "";
        }
        holder.tv_name_phone.setText(contactName + "    " + contactPhone);

        // The item count becomes text through string concatenation and is shown as 共计N件商品.
        String total = beanTemp.getOrderProSumNum() + "";
        if (!StringUtils.isEmpty(total)) {
            holder.tv_order_property_income.setText("共计" + total + "件商品");
        } else {
            holder.tv_order_property_income.setText("共计0件商品");
        }
        // The displayed amount is formatted by MoneyUtils.formatDouble and prefixed with ¥.
        String address = beanTemp.getRefundAmount() + "";
        if (!StringUtils.isEmpty(address)) {
            holder.tv_order_regimental_income.setText("¥" + MoneyUtils.formatDouble(beanTemp.getRefundAmount()));
        } else {
            holder.tv_order_regimental_income.setText("¥0");
        }

        List<RefundAfterChildBean> orderDetailGoodsBeanList = beanTemp.getReturnOrderItemList();
        // A fresh child adapter is built on every bind. When the item list is null or empty the
        // adapter is cleared, so a recycled card does not list the previous order's goods.
        if (orderDetailGoodsBeanList != null && orderDetailGoodsBeanList.size() > 0) {
            OrderReturnChildPropretyAdapter accountDetailListAdapter = new OrderReturnChildPropretyAdapter(contexts, orderDetailGoodsBeanList);
            holder.lv_item_order.setAdapter(accountDetailListAdapter);
        } else {
            holder.lv_item_order.setAdapter(null);
        }
        // Each listener captures the position as it was at bind time. buttonInterface is checked
        // only when the click happens, so a callback set after binding still receives the click.
        holder.tv_confirm_pickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onReturnButtonOnClick(position);
                }
            }
        });
        holder.ll_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onReturnItemOnClick(position);
                }
            }
        });
        holder.img_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onReturnContactCellPhone(position);
                }
            }
        });
        holder.img_deliveryman_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onReturnDeliveryMobile(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the current list, so it follows whatever list addData last
        // installed.
        return accountDetailBeanArrayList.size();
    }

    /**
     * Despite its name, this replaces the whole list rather than appending to it.
     * notifyDataSetChanged then rebinds every visible card.
     */
    public void addData(List<RefundAfterBean> data) {
        this.accountDetailBeanArrayList = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter is reading from, so any change made to it needs a notify call
     * before it appears on screen.
     */
    public List<RefundAfterBean> getData() {
        return accountDetailBeanArrayList;

    }

    /**
     * Caches the card's child views so each bind avoids repeated findViewById lookups. The IDs
     * must exist in item_order_proprety.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_payment_status;
        public TextView tv_confirm_pickup;
        public TextView tv_time_interval;
        public TextView tv_delivery_status;
        public TextView tv_name_phone;
        public ImageView img_call_phone;
        public TextView tv_adress;
        public ListView lv_item_order;
        public LinearLayout lin_income;
        public TextView tv_order_property_income;
        public TextView tv_order_regimental_income;
        private View view_line;
        private LinearLayout ll_item_click;
        private LinearLayout ll_report_item;
        public LinearLayout ll_report_bottom;
        private LinearLayout lin_customer;
        private View view_line_list;
        private LinearLayout lin_deliveryman;
        private View view_line_deliveryman;
        public TextView tv_deliveryman_name_phone;
        public ImageView img_deliveryman_call_phone;
        public TextView tv_orderdate;
        private View view_line_orderdate;
        private LinearLayout lin_orderdate;
        public TextView tv_activity_name;

        public AccountDetailViewHolder(View itemView) {
            super(itemView);
            tv_time_interval = itemView.findViewById(R.id.tv_time_interval);
            tv_delivery_status = itemView.findViewById(R.id.tv_delivery_status);
            tv_payment_status = itemView.findViewById(R.id.tv_payment_status);
            tv_name_phone = itemView.findViewById(R.id.tv_name_phone);
            img_call_phone = itemView.findViewById(R.id.img_call_phone);
            tv_adress = itemView.findViewById(R.id.tv_adress);
            lv_item_order = itemView.findViewById(R.id.lv_item_order);
            lin_income = itemView.findViewById(R.id.lin_income);
            tv_order_property_income = itemView.findViewById(R.id.tv_order_property_income);
            tv_order_regimental_income = itemView.findViewById(R.id.tv_order_regimental_income);
            tv_confirm_pickup = itemView.findViewById(R.id.tv_confirm_pickup);
            view_line = itemView.findViewById(R.id.view_line);
            ll_item_click = itemView.findViewById(R.id.ll_item_click);
            ll_report_item = itemView.findViewById(R.id.ll_report_item);
            ll_report_bottom = itemView.findViewById(R.id.ll_report_bottom);
            lin_customer = itemView.findViewById(R.id.lin_customer);
            view_line_list = itemView.findViewById(R.id.view_line_list);
            lin_deliveryman = itemView.findViewById(R.id.lin_deliveryman);
            view_line_deliveryman = itemView.findViewById(R.id.view_line_deliveryman);
            tv_deliveryman_name_phone = itemView.findViewById(R.id.tv_deliveryman_name_phone);
            img_deliveryman_call_phone = itemView.findViewById(R.id.img_deliveryman_call_phone);
            tv_orderdate = itemView.findViewById(R.id.tv_orderdate);
            view_line_orderdate = itemView.findViewById(R.id.view_line_orderdate);
            lin_orderdate = itemView.findViewById(R.id.lin_orderdate);
            tv_activity_name = itemView.findViewById(R.id.tv_activity_name);
        }
    }

    /**
     * Stays null until setButtonSetOnclick is called. The click handlers check for null before
     * forwarding.
     */
    private ButtonInterface buttonInterface;

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Each callback receives the adapter position that was bound when the card's listeners were
     * attached.
     */
    public interface ButtonInterface {
        public void onReturnButtonOnClick(int position);

        public void onReturnItemOnClick(int position);

        public void onReturnContactCellPhone(int position);

        public void onReturnDeliveryMobile(int position);
    }

    /**
     * Formats the current time, in the device's default time zone, as a four-digit year, two-digit
     * month and two-digit day joined by hyphens.
     */
    public String getSysTimeyymmdd() {
        Date now = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        return timeFormat.format(now);
    }
}
