/*
 * Drives a RecyclerView list of return and refund orders. Each row shows a delivery label chosen
 * by order source type and order type, a status label and an optional bottom action bar chosen by
 * return state, the contact details, reason, amount and dates, and a nested ListView of the
 * returned goods. The adapter keeps the caller's list by reference: addData swaps in a new list
 * and redraws every row, and getData hands the same list back. Each bind rewrites the views it
 * touches so that a recycled row does not keep another order's values. The two click listeners
 * pass row positions to the ButtonInterface registered through setButtonSetOnclick, and they look
 * that callback up when the click happens.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.property.OrderChildRefundAfterListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.property.RefundAfterBean;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Uses a single view type; every row is inflated from the same layout, and onCreateViewHolder
 * ignores viewType.
 */
public class RefundAfterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row positions index straight into this list, and getItemCount reads its size, so it must be
     * non-null before the RecyclerView asks for a count.
     */
    private List<RefundAfterBean> accountDetailBeanArrayList = null;
    /**
     * Used to inflate rows and to build each row's nested goods adapter.
     */
    private Context contexts;
    private NormalActivity activity;
    private int orderType=1;


    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * appear after a notify call.
     */
    public RefundAfterListAdapter(Context contexts, ArrayList<RefundAfterBean> datas, NormalActivity activity) {
        super();
        this.accountDetailBeanArrayList = datas;
        this.contexts = contexts;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it, because RecyclerView attaches rows itself.
        return new RefundAfterListAdapter.AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_order_regimental_refundafter_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AccountDetailViewHolder.
        RefundAfterListAdapter.AccountDetailViewHolder reportViewHolder = (RefundAfterListAdapter.AccountDetailViewHolder) holder;
        RefundAfterBean bean = accountDetailBeanArrayList.get(position);

        // Delivery label and time interval depend on where the order came from
        int orderSourceType = bean.getOrderSourceType();
        // Source type 1 writes the end date, or blank text when it is empty or null. It then hides
        // the interval for orders whose orderType is not 1.
        if(orderSourceType==1){
            String arriveEndDate = bean.getArriveEndDate();
            if (!StringUtils.isEmpty(arriveEndDate)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate);
            } else {
                reportViewHolder.tv_time_interval.setText("");
            }
            // orderType 1 is home delivery, otherwise self pickup
            if(bean.getOrderType()==1){
                reportViewHolder.tv_delivery_status.setText("\u9001\u8d27\u4e0a\u95e8 (\u7269\u4e1a\u8d27\u67b6)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }else{
                reportViewHolder.tv_delivery_status.setText("\u81ea\u63d0\u8ba2\u5355 (\u7269\u4e1a\u8d27\u67b6)");
                reportViewHolder.tv_time_interval.setVisibility(View.GONE);
            }
        }else if(orderSourceType==2||orderSourceType==5){
            String arriveEndDate = bean.getArriveEndDate();
            if (!StringUtils.isEmpty(arriveEndDate)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate);
            } else {
                reportViewHolder.tv_time_interval.setText("\u6682\u65e0");
            }
            String arriveWeekDay = bean.getArriveWeekDay();
            if (!StringUtils.isEmpty(arriveWeekDay)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate + "    (" + arriveWeekDay + ")");
            } else {
                reportViewHolder.tv_time_interval.setText(!StringUtils.isEmpty(arriveEndDate) ? arriveEndDate : "\u6682\u65e0");
            }
            if(bean.getOrderType()==1){
                reportViewHolder.tv_delivery_status.setText("\u9001\u8d27\u4e0a\u95e8 (\u7ebf\u4e0a\u5546\u57ce)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }else{
                reportViewHolder.tv_delivery_status.setText("\u81ea\u63d0\u8ba2\u5355 (\u7ebf\u4e0a\u5546\u57ce)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }
        }else if(orderSourceType==3){
            String arriveEndDate = bean.getArriveEndDate();
            if (!StringUtils.isEmpty(arriveEndDate)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate);
            } else {
                reportViewHolder.tv_time_interval.setText("\u6682\u65e0");
            }
            String arriveWeekDay = bean.getArriveWeekDay();
            if (!StringUtils.isEmpty(arriveWeekDay)) {
                reportViewHolder.tv_time_interval.setText(arriveEndDate + "    (" + arriveWeekDay + ")");
            } else {
                reportViewHolder.tv_time_interval.setText(!StringUtils.isEmpty(arriveEndDate) ? arriveEndDate : "\u6682\u65e0");
            }
            if(bean.getOrderType()==1){
                reportViewHolder.tv_delivery_status.setText("\u9001\u8d27\u4e0a\u95e8 (\u70ed\u95e8\u6d3b\u52a8)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }else{
                reportViewHolder.tv_delivery_status.setText("\u81ea\u63d0\u8ba2\u5355 (\u70ed\u95e8\u6d3b\u52a8)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }
        }else if(orderSourceType==4){
            reportViewHolder.tv_time_interval.setText("");
            if(bean.getOrderType()==1){
                reportViewHolder.tv_delivery_status.setText("\u9001\u8d27\u4e0a\u95e8 (\u7ebf\u4e0a\u7269\u4e1a\u81ea\u8425)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }else{
                reportViewHolder.tv_delivery_status.setText("\u81ea\u63d0\u8ba2\u5355 (\u7ebf\u4e0a\u7269\u4e1a\u81ea\u8425)");
                reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            }
        }

        // Status text and bottom action button depend on the return state
        int returnState = bean.getReturnState();
        // Reset first because the state-8 branch can hide this button, and the holder may be
        // reused for a row that needs it.
        reportViewHolder.tv_confirm_pickup.setVisibility(View.VISIBLE);
        // Each listed state sets the status label and the bar's visibility. States 3 and 11, and
        // any value outside those listed, fall to the final else, which gives a blank label and a
        // hidden bar.
        if (returnState == 0) {
            reportViewHolder.tv_payment_status.setText("\u5f85\u4ed8\u6b3e");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 1) {
            reportViewHolder.tv_payment_status.setText("\u5f85\u63a5\u5355");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 2) {
            reportViewHolder.tv_payment_status.setText("\u5df2\u63a5\u5355");
            // The button text set here is the msg that onItemOnClick later receives, so the label
            // itself tells the callback which action was tapped.
            reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            reportViewHolder.tv_confirm_pickup.setText("\u786e\u8ba4\u53d6\u8d27");
        } else if (returnState == 4) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u5df2\u53d6\u8d27");
        } else if (returnState == 5) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u5df2\u53d6\u6d88");
        } else if (returnState == 6) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u5df2\u9001\u8fbe");
        }else if (returnState == 7) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u652f\u4ed8\u5931\u8d25");
        } else if (returnState == 8) {
            // In state 8 the bar stays visible only for source type 3 with activityMethod 2 and
            // buttonState 1. Any other combination hides both the bar and the button.
            reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            reportViewHolder.tv_payment_status.setText("\u5df2\u540c\u610f\u9000\u8d27");
            int activityMethod = bean.getActivityMethod();
            if (orderSourceType == 3 && activityMethod==2) {
                reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                reportViewHolder.tv_confirm_pickup.setText("\u786e\u8ba4\u6536\u8d27");
                // The button is shown only when buttonState is 1
                Integer buttonState = bean.getButtonState();
                // A null buttonState counts as 0, so a missing value hides the bar. For example,
                // null becomes 0, which is not 1, so the bar goes GONE.
                int btnstt = buttonState!=null?buttonState:0;
                if(btnstt==1){
                    reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                }else{
                    reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                }
            }else{
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tv_confirm_pickup.setVisibility(View.GONE);
            }
        } else if (returnState == 9) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u9000\u8d27\u6210\u529f");
        } else if (returnState == 10) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u5f85\u5e73\u53f0\u540c\u610f\u9000\u8d27");
        }  else if (returnState == 12) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u9000\u8d27\u5ba1\u6838\u4e2d(\u7269\u4e1a)");
        } else if (returnState == 13) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u9000\u6362\u8d27\u5931\u6548");
        }
        else if (returnState == 14) {
            reportViewHolder.tv_payment_status.setText("\u5f85\u63d0\u8d27");
            // State 14 is one of the few states that shows the bar, here with its own button
            // label.
            reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            reportViewHolder.tv_confirm_pickup.setText("\u786e\u8ba4\u63d0\u8d27");
        } else if (returnState == 15) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u5df2\u63d0\u8d27");
        } else if (returnState == 16) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u5f85\u4ed3\u5e93\u53d1\u8d27");
        } else if (returnState == 17) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            if(orderSourceType == 2||orderSourceType==5){
                reportViewHolder.tv_payment_status.setText("\u5f85\u9001\u8fbe");
            }else{
                reportViewHolder.tv_payment_status.setText("\u5f85\u9001\u8fbe");
            }
        } else if (returnState == 18) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u9000\u6362\u8d27\u5ba1\u6838\u4e0d\u901a\u8fc7");
        }else if (returnState == 19) {
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            reportViewHolder.tv_payment_status.setText("\u9000\u8d27\u7528\u6237\u64a4\u9500");
        } else if (returnState == 20) {
            // State 20 shows the bar with the general label, and later checks can hide it again.
            // Source type 1 keeps the bar visible. Source type 2 or 5 hides it. Source type 3 with
            // activityMethod 1 hides it. Source type 3 with activityMethod 2 shows it only when
            // buttonState is 1, and then relabels the button.
            if(orderSourceType!=4){
                reportViewHolder.tv_payment_status.setText("\u7528\u6237\u5df2\u9000\u8d27");
                reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                if(orderSourceType!=2&&orderSourceType!=5){
                    reportViewHolder.tv_confirm_pickup.setText("\u786e\u8ba4\u53f8\u673a\u53d6\u8d27");
                }else if(orderSourceType==2){
                    reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                }
                if(orderSourceType==3){
                    int activityMethod = bean.getActivityMethod();
                    if(activityMethod==1){
                        reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                    }else if(activityMethod==2){
                        // The button is shown only when buttonState is 1
                        Integer buttonState = bean.getButtonState();
                        int btnstt = buttonState!=null?buttonState:0;
                        if(btnstt==1){
                            reportViewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                        }else{
                            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                        }
                        reportViewHolder.tv_confirm_pickup.setText("\u786e\u8ba4\u6536\u8d27");
                    }
                }
                if (orderSourceType == 5) {
                    reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                }
            }else{
                // Source type 4 in state 20 always hides the bar and shows a label of its own.
                reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                reportViewHolder.tv_payment_status.setText("\u5f85\u96c6\u56e2\u5546\u6237\u6536\u8d27");
            }
        }   else if (returnState == 21) {
            reportViewHolder.tv_payment_status.setText("\u5f85\u5e73\u53f0\u6536\u8d27");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 22) {
            reportViewHolder.tv_payment_status.setText("\u7269\u4e1a\u786e\u8ba4\u6536\u8d27");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
            // In state 22 the bar is hidden, yet the button label is still set on the hidden
            // button. For source type 3 with activityMethod 1 the bar is hidden again.
            reportViewHolder.tv_confirm_pickup.setText("\u786e\u8ba4\u53f8\u673a\u53d6\u8d27");
            if (orderSourceType == 3) {
                int activityMethod = bean.getActivityMethod();
                if(activityMethod==1){
                    reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
                }
            }
        }  else if (returnState == 23) {
            reportViewHolder.tv_payment_status.setText("\u603b\u90e8\u53f8\u673a\u53d6\u8d27\u6210\u529f");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if (returnState == 24) {
            reportViewHolder.tv_payment_status.setText("\u673a\u6784\u786e\u8ba4\u6536\u8d27");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 25) {
            reportViewHolder.tv_payment_status.setText("\u5f85\u9000\u6b3e");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else if (returnState == 26) {
            reportViewHolder.tv_payment_status.setText("\u5df2\u9000\u6b3e");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        } else {
            // Blank text here keeps a recycled row from showing the previous order's status.
            reportViewHolder.tv_payment_status.setText("");
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        }
        // Joins contact name and phone with four spaces into one line of text.
        reportViewHolder.tv_name_phone.setText(bean.getContactName() + ("    ") + bean.getContactCellPhone());
        reportViewHolder.tv_adress.setText(bean.getContactAddressDetail());
        String refundReason = bean.getRefundReason();
        // StringUtils.isEmpty is true for both null and "", so either case writes blank text
        // instead of leaving stale text from a reused row.
        if (!StringUtils.isEmpty(refundReason)) {
            reportViewHolder.tv_order_property_refund_question.setText(refundReason);
        } else {
            reportViewHolder.tv_order_property_refund_question.setText("");
        }
        String refundAmount=""+bean.getRefundAmount();
        if(!StringUtils.isEmpty(refundAmount)){
            // The amount is passed to a MoneyUtils helper, and the result is prefixed with a fixed
            // symbol.
            reportViewHolder.tv_order_regimental_refund_money.setText("\u00a5"+ MoneyUtils.saveOneBitTwoRound(bean.getRefundAmount()));
        }else{
            reportViewHolder.tv_order_regimental_refund_money.setText("");
        }
        String applicationRefundDate = bean.getApplicationRefundDate();
        if (!StringUtils.isEmpty(applicationRefundDate)) {
            reportViewHolder.tv_order_regimental_apply_time.setText(applicationRefundDate);
        } else {
            reportViewHolder.tv_order_regimental_apply_time.setText("");
        }
        String refundVerifyDate = bean.getRefundVerifyDate();
        if (!StringUtils.isEmpty(refundVerifyDate)) {
            // The verify-date row collapses with GONE when there is no date, so no blank gap is
            // left in the layout.
            reportViewHolder.lin_refundverifydate.setVisibility(View.VISIBLE);
            reportViewHolder.tv_order_regimental_refundverifydate.setText(refundVerifyDate);
        } else {
            reportViewHolder.lin_refundverifydate.setVisibility(View.GONE);
        }
        String returnConfirmDate = bean.getReturnConfirmDate();
        if (!StringUtils.isEmpty(returnConfirmDate)) {
            // Same collapse rule as the verify date, applied to the return-confirm date row.
            reportViewHolder.lin_returnconfirmdate.setVisibility(View.VISIBLE);
            reportViewHolder.tv_order_regimental_returnconfirmdate.setText(returnConfirmDate);
        } else {
            reportViewHolder.lin_returnconfirmdate.setVisibility(View.GONE);
        }
        // Runs after the source-type branch, so a non-empty end date decides the interval's final
        // state. The view is made visible and its text is set to the bare date, replacing what the
        // branch wrote. This includes source type 1 rows that the branch had hidden.
        String arriveEndDate = bean.getArriveEndDate();
        if (!StringUtils.isEmpty(arriveEndDate)) {
            reportViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            reportViewHolder.tv_time_interval.setText(arriveEndDate);
        }
        // Goods of the returned order
        List<RefundAfterChildBean> child = bean.getReturnOrderItemList();
        if (child != null && child.size() > 0) {
            // A new nested adapter is built on every bind from the row's own goods list.
            OrderChildRefundAfterListAdapter childAdapter = new OrderChildRefundAfterListAdapter(contexts, child);
            reportViewHolder.lv_item_order.setAdapter(childAdapter);
        } else {
            // A null adapter empties the nested list so that a reused row does not show the
            // previous order's goods.
            reportViewHolder.lv_item_order.setAdapter(null);
        }
        // A new listener replaces the old one on every bind, so a reused row reports its current
        // position. The label is read when the click happens, so it matches whatever the state
        // branch set.
        reportViewHolder.tv_confirm_pickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    String btnText = reportViewHolder.tv_confirm_pickup.getText().toString();
                    buttonInterface.onItemOnClick(position, btnText);
                }
            }
        });

        // Forwards only the row position. The receiver looks up the contact from the data itself.
        reportViewHolder.img_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onContactCellPhone(position);
                }
            }
        });
        String orderGroupCode = bean.getOrderGroupCode();
        // Null and empty group codes both write blank text.
        if (!StringUtils.isEmpty(orderGroupCode)) {
            reportViewHolder.tv_order_group_code.setText(orderGroupCode);
        } else {
            reportViewHolder.tv_order_group_code.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so a list must be supplied through the constructor or
        // addData first.
        return accountDetailBeanArrayList.size();
    }

    /**
     * Replaces the list reference rather than appending to it, then redraws all rows with
     * notifyDataSetChanged.
     */
    public void addData(List<RefundAfterBean> accountDetailBeanArrayList) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it affect the rows after the
     * next notify call.
     */
    public List<RefundAfterBean> getData() {
        return accountDetailBeanArrayList;
    }

    /**
     * Holds the row's views so bind does not search the view tree again. Some fields are private
     * but remain reachable from the enclosing adapter.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time_interval;
        public TextView tv_delivery_status;
        public TextView tv_payment_status;
        public TextView tv_name_phone;
        public ImageView img_call_phone;
        public TextView tv_adress;
        public ListView lv_item_order;
        public LinearLayout lin_income;
        public TextView tv_order_property_refund_question;
        public TextView tv_order_regimental_refund_money;
        public TextView tv_order_regimental_apply_time;
        public TextView tv_confirm_pickup;
        public LinearLayout ll_report_bottom;
        public TextView tv_deliveryman_name_phone;
        public ImageView img_deliveryman_call_phone;
        private LinearLayout lin_refundverifydate;
        public TextView tv_order_regimental_refundverifydate;
        private LinearLayout lin_returnconfirmdate;
        public TextView tv_order_regimental_returnconfirmdate;
        public TextView tv_order_group_code;

        /**
         * Each findViewById lookup runs once per inflated row, not once per bind.
         */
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
            tv_order_property_refund_question = itemView.findViewById(R.id.tv_order_property_refund_question);
            tv_order_regimental_refund_money = itemView.findViewById(R.id.tv_order_regimental_refund_money);
            tv_order_regimental_apply_time = itemView.findViewById(R.id.tv_order_regimental_apply_time);
            tv_confirm_pickup = itemView.findViewById(R.id.tv_confirm_pickup);
            ll_report_bottom = itemView.findViewById(R.id.ll_report_bottom);

            tv_deliveryman_name_phone=itemView.findViewById(R.id.tv_deliveryman_name_phone);
            img_deliveryman_call_phone = itemView.findViewById(R.id.img_deliveryman_call_phone);

            lin_refundverifydate= itemView.findViewById(R.id.lin_refundverifydate);
            tv_order_regimental_refundverifydate = itemView.findViewById(R.id.tv_order_regimental_refundverifydate);

            lin_returnconfirmdate= itemView.findViewById(R.id.lin_returnconfirmdate);
            tv_order_regimental_returnconfirmdate= itemView.findViewById(R.id.tv_order_regimental_returnconfirmdate);

            tv_order_group_code= itemView.findViewById(R.id.tv_order_group_code);
        }
    }

    /**
     * Stays null until setButtonSetOnclick is called. While it is null, both click listeners do
     * nothing.
     */
    private RefundAfterListAdapter.ButtonInterface buttonInterface;

    /**
     * May be called before or after rows are bound, because the listeners read this field at click
     * time. Passing null turns the clicks off again.
     */
    public void setButtonSetOnclick(RefundAfterListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Callback contract for row actions. onItemOnClick receives the position and the button's
     * current label, and onContactCellPhone receives the position.
     */
    public interface ButtonInterface {
        public void onItemOnClick(int position, String msg);
        public void onContactCellPhone(int position);
        public void onButtonOnClick(int position,String ids,int state,String msg,String reason);

    }
}
