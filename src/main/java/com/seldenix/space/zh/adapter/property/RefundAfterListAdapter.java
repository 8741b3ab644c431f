/*
 * Binds a list of after-sale refund records to RecyclerView rows. Each row shows the delivery mode
 * and arrival time, a status label chosen from returnState, the contact details, the refund
 * reason, amount and dates, and a nested ListView of returned items filled by a child adapter.
 * Clicks on the confirm button and on the phone icon pass the row position to a ButtonInterface
 * set through setButtonSetOnclick. If no interface is set, those clicks do nothing. addData swaps
 * in a whole new list and redraws every row, and getData hands back that same list.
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
 * 售后列表
 */
public class RefundAfterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows. The constructor and addData store the caller's list reference as given, and
     * getItemCount and onBindViewHolder read it directly, so it must be non-null before the first
     * layout.
     */
    private List<RefundAfterBean> accountDetailBeanArrayList = null;
    /**
     * Receiver for row clicks. It stays null until setButtonSetOnclick is called, and each click
     * listener checks for null before using it.
     */
    private ButtonInterface buttonInterface;
    private Context contexts;
    private int orderType = 1;

    public RefundAfterListAdapter(Context contexts, ArrayList<RefundAfterBean> accountDetailBeanArrayList) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = contexts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false applies the parent's layout params while
        // leaving attachment of the row to RecyclerView.
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_order_regimental_refundafter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder creates only AccountDetailViewHolder
        // instances.
        final AccountDetailViewHolder reportViewHolder = (AccountDetailViewHolder) holder;
        final RefundAfterBean bean = accountDetailBeanArrayList.get(position);
        // An orderSourceType of 1 gives the "(货架商品)" labels; any other value, including 0, gives
        // the "(线上商品)" labels. Within each group, orderType 1 means home delivery and anything
        // else means self pickup.
        if (bean.getOrderSourceType() == 1) {
            String arriveEndDate = bean.getArriveEndDate();
            // The text is set in both branches because holders are recycled, and an unset view
            // would keep the previous row's time.
            if (!StringUtils.isEmpty(arriveEndDate)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate);
            } else {
                reportViewHolder.tv_time_interval.setText("");
            }
            if (bean.getOrderType() == 1) {
                reportViewHolder.tv_delivery_status.setText("送货上门 (货架商品)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            } else {
                reportViewHolder.tv_delivery_status.setText("自提订单 (货架商品)");
                reportViewHolder.tv_time_interval.setVisibility(View.GONE);
            }
        } else {
            String arriveEndDate = bean.getArriveEndDate();
            if (!StringUtils.isEmpty(arriveEndDate)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate);
            } else {
                reportViewHolder.tv_time_interval.setText("暂无");
            }
            String arriveWeekDay = bean.getArriveWeekDay();
            if (!StringUtils.isEmpty(arriveWeekDay)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate + "    (" + arriveWeekDay + ")");
            } else {
                reportViewHolder.tv_time_interval.setText(!StringUtils.isEmpty(arriveEndDate) ? arriveEndDate : "暂无");
            }
            if (bean.getOrderType() == 1) {
                reportViewHolder.tv_delivery_status.setText("送货上门 (线上商品)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            } else {
                reportViewHolder.tv_delivery_status.setText("自提订单 (线上商品)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }
        }


        // The status label comes from returnState. Only state 21 shows the bottom action bar.
        // Values 3 and 11, and any unlisted value, fall to the final else and get an empty label.
        // Every branch sets the bar's visibility, so a recycled row never keeps a bar from an
        // earlier state-21 row.
        int returnState = bean.getReturnState();
        if (returnState == 0) {
            reportViewHolder.tv_payment_status.setText("待付款");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 1) {
            reportViewHolder.tv_payment_status.setText("待接单");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 2) {
            reportViewHolder.tv_payment_status.setText("已接单");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 4) {
            reportViewHolder.tv_payment_status.setText("已取货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 5) {
            reportViewHolder.tv_payment_status.setText("已取消");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 6) {
            reportViewHolder.tv_payment_status.setText("已送达");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 7) {
            reportViewHolder.tv_payment_status.setText("支付失败");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 8) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("已同意退货");
        } else if (returnState == 9) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("退货成功");
        } else if (returnState == 10) {
            reportViewHolder.tv_payment_status.setText("待平台同意退货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 12) {
            reportViewHolder.tv_payment_status.setText("退货审核中(物业)");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 13) {
            reportViewHolder.tv_payment_status.setText("退换货失效");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 14) {
            reportViewHolder.tv_payment_status.setText("待提货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 15) {
            reportViewHolder.tv_payment_status.setText("已提货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 16) {
            reportViewHolder.tv_payment_status.setText("待仓库发货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 17) {
            reportViewHolder.tv_payment_status.setText("待送达物业");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 18) {
            reportViewHolder.tv_payment_status.setText("退换货审核不通过");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 19) {
            reportViewHolder.tv_payment_status.setText("退货用户撤销");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 20) {
            reportViewHolder.tv_payment_status.setText("用户已退货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 21) {
            reportViewHolder.tv_payment_status.setText("待平台收货");
            reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            reportViewHolder.tv_confirm_pickup.setText("确认收货");
        } else if (returnState == 22) {
            reportViewHolder.tv_payment_status.setText("物业确认收货");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else {
            reportViewHolder.tv_payment_status.setText("");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        }
        reportViewHolder.tv_name_phone.setText(bean.getContactName() + "    " + bean.getContactCellPhone());
        reportViewHolder.tv_adress.setText(bean.getContactAddressDetail());

        // The reason is cleared when it is empty so that a recycled row does not show another
        // record's reason.
        String refundReason = bean.getRefundReason();//退款原因
        if (!StringUtils.isEmpty(refundReason)) {
            reportViewHolder.tv_order_property_refund_question.setText(refundReason);
        } else {
            reportViewHolder.tv_order_property_refund_question.setText("");
        }


        if (!StringUtils.isEmpty(bean.getRefundAmount() + "")) {
            // The amount is formatted by MoneyUtils.saveOneBitTwoRound and prefixed with the ¥
            // sign.
            reportViewHolder.tv_order_regimental_refund_money.setText("¥" + MoneyUtils.saveOneBitTwoRound(bean.getRefundAmount()));
        } else {
            reportViewHolder.tv_order_regimental_refund_money.setText("");
        }

        String applicationRefundDate = bean.getApplicationRefundDate();
        if (!StringUtils.isEmpty(applicationRefundDate)) {
            reportViewHolder.tv_order_regimental_apply_time.setText(applicationRefundDate);
        } else {
            reportViewHolder.tv_order_regimental_apply_time.setText("");
        }
        // The optional date rows are shown only when their date string is non-empty. When hidden,
        // the inner TextView keeps its old text, but it cannot be seen.
        String refundVerifyDate = bean.getRefundVerifyDate();
        if (!StringUtils.isEmpty(refundVerifyDate)) {
            reportViewHolder.lin_refundverifydate.setVisibility(View.VISIBLE);
            reportViewHolder.tv_order_regimental_refundverifydate.setText(refundVerifyDate);
        } else {
            reportViewHolder.lin_refundverifydate.setVisibility(View.GONE);
        }

        String returnConfirmDate = bean.getReturnConfirmDate();
        if (!StringUtils.isEmpty(returnConfirmDate)) {
            reportViewHolder.lin_returnconfirmdate.setVisibility(View.VISIBLE);
            reportViewHolder.tv_order_regimental_returnconfirmdate.setText(returnConfirmDate);
        } else {
            reportViewHolder.lin_returnconfirmdate.setVisibility(View.GONE);
        }


        // A new child adapter is built on every bind. A null adapter clears the nested list, so a
        // row with no items does not show the items of the record it was last bound to.
        List<RefundAfterChildBean> returnOrderItemList = bean.getReturnOrderItemList();
        if (returnOrderItemList != null && returnOrderItemList.size() > 0) {
            OrderChildRefundAfterListAdapter adapter = new OrderChildRefundAfterListAdapter(contexts, returnOrderItemList);
            reportViewHolder.lv_item_order.setAdapter(adapter);
        } else {
            reportViewHolder.lv_item_order.setAdapter(null);
        }


        // Listeners are replaced on every bind, so each click reports the row this holder was last
        // bound to. The position is captured as it was at bind time.
        reportViewHolder.tv_confirm_pickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // This sends the button's current label, which is "确认收货" after a state-21
                    // bind, or whatever text the layout supplies otherwise.
                    String s = reportViewHolder.tv_confirm_pickup.getText().toString();
                    buttonInterface.onItemOnClick(position, s);
                }
            }
        });
        reportViewHolder.img_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // Only the position is sent. The receiver is expected to look up the phone
                    // number in getData() itself.
                    buttonInterface.onContactCellPhone(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current backing list, so the list must be non-null or this
        // throws.
        return accountDetailBeanArrayList.size();
    }

    /**
     * 替换列表数据并刷新
     */
    public void addData(List<RefundAfterBean> list) {
        // Despite its name, this replaces the list rather than appending to it.
        // notifyDataSetChanged then rebinds every visible row.
        this.accountDetailBeanArrayList = list;
        this.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<RefundAfterBean> getData() {
        // Returns the live backing list. Changes made by the caller show on screen only after the
        // adapter is notified.
        return accountDetailBeanArrayList;
    }

    /**
     * 设置按钮点击事件
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Click callbacks for the rows. This adapter calls onItemOnClick and onContactCellPhone;
     * onButtonOnClick is never called from the code here.
     */
    public interface ButtonInterface {
        void onButtonOnClick(int position, String tv_order_effect_state, int refreshtype, String business_user_order_id, String serialNumber);

        void onItemOnClick(int position, String tv_order_effect_state);

        void onContactCellPhone(int position);
    }

    /**
     * Looks up every child view once when the row is inflated, so binding does not repeat any
     * findViewById calls. The static nested class keeps no reference to the adapter.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time_interval;//时间
        public TextView tv_delivery_status;//配送状态
        public TextView tv_payment_status;//订单状态
        public TextView tv_name_phone;//客户姓名 客户电话号
        public ImageView img_call_phone;//打电话图标
        public TextView tv_adress;//地址
        public ListView lv_item_order;
        public LinearLayout lin_income;
        public TextView tv_order_property_refund_question;//退款原因
        public TextView tv_order_regimental_refund_money;//退款金额
        public TextView tv_order_regimental_apply_time;//申请日期
        public TextView tv_confirm_pickup;//确认收货
        private View view_line;
        private LinearLayout ll_item_click;
        private LinearLayout ll_report_item;
        public LinearLayout ll_report_bottom;//底部的操作按钮
        private LinearLayout lin_customer;
        private View view_line_list;
        private LinearLayout lin_deliveryman;
        private View view_line_deliveryman;
        public TextView tv_deliveryman_name_phone;
        public ImageView img_deliveryman_call_phone;

        /**
         * These containers wrap the optional date rows and are shown or hidden as whole units
         * during binding.
         */
        private LinearLayout lin_refundverifydate;//退款审核时间
        public TextView tv_order_regimental_refundverifydate;
        private LinearLayout lin_returnconfirmdate;//确认收货时间
        public TextView tv_order_regimental_returnconfirmdate;

        public AccountDetailViewHolder(View view) {
            super(view);
            tv_time_interval = view.findViewById(R.id.tv_time_interval);
            tv_delivery_status = view.findViewById(R.id.tv_delivery_status);
            tv_payment_status = view.findViewById(R.id.tv_payment_status);
            tv_name_phone = view.findViewById(R.id.tv_name_phone);
            img_call_phone = view.findViewById(R.id.img_call_phone);
            tv_adress = view.findViewById(R.id.tv_adress);
            lv_item_order = view.findViewById(R.id.lv_item_order);
            lin_income = view.findViewById(R.id.lin_income);
            tv_order_property_refund_question = view.findViewById(R.id.tv_order_property_refund_question);
            tv_order_regimental_refund_money = view.findViewById(R.id.tv_order_regimental_refund_money);
            tv_order_regimental_apply_time = view.findViewById(R.id.tv_order_regimental_apply_time);
            tv_confirm_pickup = view.findViewById(R.id.tv_confirm_pickup);
            view_line = view.findViewById(R.id.view_line);
            ll_item_click = view.findViewById(R.id.ll_item_click);
            ll_report_item = view.findViewById(R.id.ll_report_item);
            ll_report_bottom = view.findViewById(R.id.ll_report_bottom);
            lin_customer = view.findViewById(R.id.lin_customer);
            view_line_list = view.findViewById(R.id.view_line_list);
            lin_deliveryman = view.findViewById(R.id.lin_deliveryman);
            view_line_deliveryman = view.findViewById(R.id.view_line_deliveryman);
            tv_deliveryman_name_phone = view.findViewById(R.id.tv_deliveryman_name_phone);
            img_deliveryman_call_phone = view.findViewById(R.id.img_deliveryman_call_phone);
            lin_refundverifydate = view.findViewById(R.id.lin_refundverifydate);
            tv_order_regimental_refundverifydate = view.findViewById(R.id.tv_order_regimental_refundverifydate);
            lin_returnconfirmdate = view.findViewById(R.id.lin_returnconfirmdate);
            tv_order_regimental_returnconfirmdate = view.findViewById(R.id.tv_order_regimental_returnconfirmdate);
        }
    }

    /**
     * 获取系统年月日
     */
    public String getSysTimeyymmdd() {
        // Formats the current date as yyyy-MM-dd using the device's default locale and time zone.
        // A new SimpleDateFormat is created on each call, so no formatter state is shared between
        // calls.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

}
