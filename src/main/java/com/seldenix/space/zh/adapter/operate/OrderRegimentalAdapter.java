/*
 * Shows a list of RegimentalOrdersBean orders as RecyclerView rows built from item_operate_order.
 * Each row shows the delivery mode and source, an expected time, the order state, the contact, the
 * address, two income amounts, the delivery person and a nested ListView of child items.
 * onBindViewHolder works through orderSourceType, orderType, the constructor's orderMold and
 * orderState in that order, so later steps can override the delivery person row visibility set by
 * earlier ones. Taps on the confirm button and the two phone icons go to a ButtonInterface
 * registered through setButtonSetOnclick, together with the row's bound position. addData swaps
 * the whole backing list and redraws every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.operate.RegimentalChildOrdersBean;
import com.seldenix.space.zh.bean.operate.RegimentalOrdersBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Uses a single view type: onCreateViewHolder always returns AccountDetailViewHolder, so
 * onBindViewHolder casts to it without checking.
 */
public class OrderRegimentalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list held by reference, not copied. addData replaces it and getData hands out this
     * same object, so positions passed to ButtonInterface index into it.
     */
    private List<RegimentalOrdersBean> accountDetailBeanArrayList;
    private final Context contexts;
    private final NormalActivity activity;
    private ButtonInterface buttonInterface;
    /**
     * List mode set by the constructor. The mode step in onBindViewHolder shows the delivery
     * person row for home delivery orders (orderType 1) when this is 1 or 2, and hides it when
     * this is 0 or 3.
     */
    private int orderMold=0;
    //条目点击事件
    public interface ButtonInterface{
        void onButtonOnClick(int position, String view, int orderState, String cellPhone, String contactName);
        /**
         * Fired by tv_confirm_pickup with the position the row was bound with; the receiver can
         * look the order up through getData().
         */
        void onItemOnClick(int position);
        /**
         * Fired by img_deliveryman_call_phone. Only the position is passed, so the receiver reads
         * the number from the order itself.
         */
        void onDeliveryMobile(int position);   //拨打电话
        /**
         * Fired by img_call_phone for the order's contact person; like the other callbacks it
         * receives only the position.
         */
        void onContactCellPhone(int position);   //拨打电话
    }
    //提供set方法
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        // Until a listener is set, the null checks in the click handlers make every tap do
        // nothing. The handlers read this field at click time, so replacing it also affects rows
        // that are already bound.
        this.buttonInterface = buttonInterface;
    }



    /**
     * The list must be non-null, because getItemCount reads its size directly. The activity
     * argument is stored but not read by any code here.
     */
    public OrderRegimentalAdapter(Context contexts, ArrayList<RegimentalOrdersBean> accountDetailBeanArrayList,int orderMold,NormalActivity activity) {
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = contexts;
        this.orderMold = orderMold;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the view itself; the
        // constructor's Context is used for the inflater.
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_operate_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AccountDetailViewHolder.
        final AccountDetailViewHolder viewHolder = (AccountDetailViewHolder) holder;
        RegimentalOrdersBean regimentalOrdersBean = accountDetailBeanArrayList.get(position);

        // Each source branch sets tv_time_interval and tv_delivery_status. For self pickup
        // (orderType other than 1) it also hides the time and the delivery person row and shows
        // the customer block. Source types outside 1 to 5 skip all of these updates.
        int orderSourceType = regimentalOrdersBean.getOrderSourceType();     //订单来源(1:物业货架 2,5:线上商城 3:热门活动 4:线上物业自营)
        if(orderSourceType == 1){//物业货架
            viewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            String wantYearDate = regimentalOrdersBean.getWantYearDate();
            String wantDate = regimentalOrdersBean.getWantDate();
            // Today's date as yyyy-MM-dd, compared as plain text with wantYearDate. A match
            // therefore needs exactly the same zero-padded format.
            String str_now_time = getSysTimeyymmdd();
            if(!StringUtils.isEmpty(wantYearDate)){
                // For an order due today only the time slot in wantDate is shown; with no slot the
                // field is hidden.
                if(str_now_time.equals(wantYearDate)){//判断是否是今天
                    if(!StringUtils.isEmpty(wantDate)){
                        viewHolder.tv_time_interval.setText(wantDate);
                    }else{
                        viewHolder.tv_time_interval.setText("");
                        viewHolder.tv_time_interval.setVisibility(View.GONE);
                    }
                }else {
                    // Position of the first dash. It must be greater than 0, so a value that has
                    // no dash or starts with one is shown unchanged in the branch below.
                    int i = wantYearDate.indexOf("-");
                    if(i >0){
                        //去掉年份, 显示为 X月X日
                        String substring = wantYearDate.substring(i + 1, wantYearDate.length());
                        // Drops the year. For yyyy-MM-dd the substring is MM-dd, appending 日 gives
                        // MM-dd日, and replacing the remaining dash gives MM月dd日. A time slot, if
                        // present, follows after one space.
                        String newstr = substring+"日";
                        newstr = newstr.replace("-","月");
                        viewHolder.tv_time_interval.setText(StringUtils.isEmpty(wantDate) ? newstr : newstr+" "+wantDate);
                    }else{
                        if(!StringUtils.isEmpty(wantDate)){
                            // A value without a usable dash is shown as is, with two spaces before
                            // the slot.
                            viewHolder.tv_time_interval.setText(wantYearDate+"  "+wantDate);
                        }else{
                            viewHolder.tv_time_interval.setText(wantYearDate);
                        }
                    }
                }
            }else{
                // With no date at all, only the slot is shown, or the field is hidden when the
                // slot is empty too.
                if(!StringUtils.isEmpty(wantDate)){
                    viewHolder.tv_time_interval.setText(wantDate);
                }else{
                    viewHolder.tv_time_interval.setText("");
                    viewHolder.tv_time_interval.setVisibility(View.GONE);
                }
            }
            // orderType 1 is home delivery; any other value takes the self pickup layout.
            if(regimentalOrdersBean.getOrderType() == 1){
                viewHolder.tv_delivery_status.setText("送货上门 (物业货架)");
                //送货上门
                viewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_delivery_status.setText("自提订单 (物业货架)");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
                viewHolder.lin_customer.setVisibility(View.VISIBLE);
                viewHolder.view_line_list.setVisibility(View.VISIBLE);
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
                viewHolder.view_line_deliveryman.setVisibility(View.GONE);

            }
        }else if(orderSourceType == 2 || orderSourceType == 5 ){//线上商城
            // Online mall orders (sources 2 and 5) show dateWeek instead of the date and slot
            // pair. The field is made visible only when dateWeek is non-empty.
            String dateWeek = regimentalOrdersBean.getDateWeek();
            if(!StringUtils.isEmpty(dateWeek)){
                viewHolder.tv_time_interval.setVisibility(View.VISIBLE);
                viewHolder.tv_time_interval.setText(dateWeek);
            }else{
                viewHolder.tv_time_interval.setText("");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
            }
            if(regimentalOrdersBean.getOrderType() == 1){
                viewHolder.tv_delivery_status.setText("送货上门 (线上商城)");
                //送货上门
                viewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
                // Hidden here for home delivery; the orderMold step below can make it visible
                // again.
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
            }else{
                viewHolder.tv_delivery_status.setText("自提订单 (线上商城)");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
                viewHolder.lin_customer.setVisibility(View.VISIBLE);
                viewHolder.view_line_list.setVisibility(View.VISIBLE);
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
                viewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if(orderSourceType == 3){
            // Made visible first, then hidden again if dateWeek is empty. Source 4 below follows
            // the same pattern.
            viewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            String dateWeek = regimentalOrdersBean.getDateWeek();
            if(!StringUtils.isEmpty(dateWeek)){
                viewHolder.tv_time_interval.setText(dateWeek);
            }else{
                viewHolder.tv_time_interval.setText("");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
            }
            if(regimentalOrdersBean.getOrderType() == 1){
                viewHolder.tv_delivery_status.setText("送货上门 (热门活动)");
                viewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
            }else{
                viewHolder.tv_delivery_status.setText("自提订单 (热门活动)");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
                viewHolder.lin_customer.setVisibility(View.VISIBLE);
                viewHolder.view_line_list.setVisibility(View.VISIBLE);
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
                viewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if(orderSourceType == 4){
            viewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            String dateWeek = regimentalOrdersBean.getDateWeek();
            if(!StringUtils.isEmpty(dateWeek)){
                viewHolder.tv_time_interval.setText(dateWeek);
            }else{
                viewHolder.tv_time_interval.setText("");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
            }
            if(regimentalOrdersBean.getOrderType() == 1){
                viewHolder.tv_delivery_status.setText("送货上门 (线上物业自营)");
                viewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
            }else{
                viewHolder.tv_delivery_status.setText("自提订单 (线上物业自营)");
                viewHolder.tv_time_interval.setVisibility(View.GONE);
                viewHolder.lin_customer.setVisibility(View.VISIBLE);
                viewHolder.view_line_list.setVisibility(View.VISIBLE);
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
                viewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }
        // Runs after the source branches and overrides their lin_deliveryman and
        // view_line_deliveryman choices for modes 0 to 3. For any other orderMold value, the
        // source branch's choice stands.
        if(orderMold == 0){
            viewHolder.lin_deliveryman.setVisibility(View.GONE);
            viewHolder.view_line_deliveryman.setVisibility(View.GONE);
        }else if(orderMold == 1){
            if(regimentalOrdersBean.getOrderType() == 1){
                viewHolder.lin_deliveryman.setVisibility(View.VISIBLE);
                viewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
                viewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if(orderMold == 2){
            if(regimentalOrdersBean.getOrderType() == 1){
                viewHolder.lin_deliveryman.setVisibility(View.VISIBLE);
                viewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lin_deliveryman.setVisibility(View.GONE);
                viewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if(orderMold == 3){
            viewHolder.lin_deliveryman.setVisibility(View.GONE);
            viewHolder.view_line_deliveryman.setVisibility(View.GONE);
        }

        // The divider and the date row are toggled together, so an empty date leaves no stray
        // line.
        String orderDate = regimentalOrdersBean.getOrderDate();
        if(!StringUtils.isEmpty(orderDate)){
            viewHolder.view_line_orderdate.setVisibility(View.VISIBLE);
            viewHolder.lin_orderdate.setVisibility(View.VISIBLE);
            viewHolder.tv_orderdate.setText(orderDate);
        }else{
            viewHolder.tv_orderdate.setText("");
            viewHolder.view_line_orderdate.setVisibility(View.GONE);
            viewHolder.lin_orderdate.setVisibility(View.GONE);
        }
        // 订单状态
        int orderState = regimentalOrdersBean.getOrderState();

        // Maps orderState to a label and decides whether the bottom action bar appears. This chain
        // makes the bar visible for 2, 8, 14 and 20, and for 17 only when the source is 4, each
        // time with its own button text. States with no branch, such as 3 or 11, leave the label,
        // the bar and the button text as the holder last had them.
        if(orderState == 0){//0：待付款
            viewHolder.tv_payment_status.setText("待付款");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 1){//待接单
            viewHolder.tv_payment_status.setText("待接单");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 2){//已接单
            viewHolder.tv_payment_status.setText("已接单");
            viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            viewHolder.tv_confirm_pickup.setText("确认取货");
        }else if(orderState == 4){//已取货
            viewHolder.tv_payment_status.setText("已取货");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 5){//已取消
            viewHolder.tv_payment_status.setText("已取消");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 6){//已送达
            viewHolder.tv_payment_status.setText("已送达");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 7){//支付失败
            viewHolder.tv_payment_status.setText("支付失败");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 8){//待退货
            viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            viewHolder.tv_payment_status.setText("待退货");
            viewHolder.tv_confirm_pickup.setText("确认收货");
        }else if(orderState == 9){//已退货-已退款
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
            viewHolder.tv_payment_status.setText("已退货-已退款");
        }else if(orderState == 10){//退货审核中(平台)
            viewHolder.tv_payment_status.setText("退货审核中(平台)");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 12){//退货审核中(物业)
            viewHolder.tv_payment_status.setText("退货审核中(物业)");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 13){//退换货失效
            viewHolder.tv_payment_status.setText("退换货失效");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 14){//待提货
            viewHolder.tv_payment_status.setText("待提货");
            viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            viewHolder.tv_confirm_pickup.setText("确认提货");
        }else if(orderState == 15){//已提货
            viewHolder.tv_payment_status.setText("已提货");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 16){//待仓库发货
            viewHolder.tv_payment_status.setText("待仓库发货");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 17){//待送达
            // Both paths set the same text; the source type matters only for the bar below.
            if(orderSourceType == 2 || orderSourceType == 5 ){//线上商城
                viewHolder.tv_payment_status.setText("待送达");
            }else{
                viewHolder.tv_payment_status.setText("待送达");
            }
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
            // Applied after the hide above, so for state 17 only source 4 orders get the
            // confirm-arrival button.
            if(orderSourceType == 4){
                viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
                viewHolder.tv_confirm_pickup.setText("确认到店");
            }
        }else if(orderState == 18){//退换货审核不通过
            viewHolder.tv_payment_status.setText("退换货审核不通过");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 19){//退货用户撤销
            viewHolder.tv_payment_status.setText("退货用户撤销");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 20){//已退货 待退款
            viewHolder.tv_payment_status.setText("已退货-待退款");
            viewHolder.ll_report_bottom.setVisibility(View.VISIBLE);
            viewHolder.tv_confirm_pickup.setText("确认司机取货");
        }else if(orderState == 21){//司机取货成功
            viewHolder.tv_payment_status.setText("司机取货成功");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 22){//物业确认收货
            viewHolder.tv_payment_status.setText("物业确认收货");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 23){//总部司机取货成功
            viewHolder.tv_payment_status.setText("总部司机取货成功");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }else if(orderState == 24){//机构确认收货
            viewHolder.tv_payment_status.setText("机构确认收货");
            viewHolder.ll_report_bottom.setVisibility(View.GONE);
        }
        // A null or empty name or phone becomes "" so the combined text never shows null. The two
        // parts are joined with four spaces.
        String contactName = regimentalOrdersBean.getContactName();//联系人姓名
        if(StringUtils.isEmpty(contactName)){
            contactName = "";
        }
        String contactCellPhone = regimentalOrdersBean.getContactCellPhone();//联系人电话
        if(StringUtils.isEmpty(contactCellPhone)){
            contactCellPhone = "";
        }
        viewHolder.tv_name_phone.setText(contactName+"    "+contactCellPhone);
        String addressDetail = regimentalOrdersBean.getAddressDetail();
        if(StringUtils.isEmpty(addressDetail)){
            addressDetail = "";
        }
        viewHolder.tv_adress.setText(addressDetail);

        //房屋收益
        String housingIncome = regimentalOrdersBean.getHousingIncome()+"";
        // The income is turned into text only for this check. The displayed value goes through
        // MoneyUtils.formatDouble with a ¥ prefix.
        if(!StringUtils.isEmpty(housingIncome)){
            viewHolder.tv_order_property_income.setText("¥"+ MoneyUtils.formatDouble(regimentalOrdersBean.getHousingIncome()));
        }else{
            viewHolder.img_deliveryman_call_phone.setVisibility(View.GONE);
        }

        //团队收益
        String regimentalIncome = regimentalOrdersBean.getHoursingUserIncome()+"";
        // Same check for the team income; the fallback text is ¥0.
        if(!StringUtils.isEmpty(regimentalIncome)){
            viewHolder.tv_order_regimental_income.setText("¥"+ MoneyUtils.formatDouble(regimentalOrdersBean.getHoursingUserIncome()));
        }else{
            viewHolder.tv_order_regimental_income.setText("¥0");
        }

        // The delivery person's name and phone get the same empty handling and four-space join as
        // the contact line above.
        String deliveryUserName = regimentalOrdersBean.getDeliveryUserName();//配送员姓名
        if(StringUtils.isEmpty(deliveryUserName)){
            deliveryUserName = "";
        }
        String deliveryMobile = regimentalOrdersBean.getDeliveryMobile();//配送员手机号
        if(StringUtils.isEmpty(deliveryMobile)){
            deliveryMobile = "";
        }
        viewHolder.tv_deliveryman_name_phone.setText(deliveryUserName+"    "+deliveryMobile);
        // A new child adapter is built on every bind. When the list is null or empty, the ListView
        // adapter is cleared.
        List<RegimentalChildOrdersBean> orderItemList = regimentalOrdersBean.getOrderItemList();
        if(orderItemList!=null &&orderItemList.size()>0){
            OrderChildRegimentalAdapter orderChildAdapter = new OrderChildRegimentalAdapter(contexts,orderItemList);
            viewHolder.lv_item_order.setAdapter(orderChildAdapter);
        }else{
            viewHolder.lv_item_order.setAdapter(null);
        }
        //确认按钮
        viewHolder.tv_confirm_pickup.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind, replacing the one left by the holder's
            // previous order.
            @Override
            public void onClick(View view) {
                // Passes the position this row was bound with; without a registered listener the
                // tap is ignored.
                if (buttonInterface != null){
                    buttonInterface.onItemOnClick(position);
                }
            }
        });
        //拨打电话
        viewHolder.img_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports a tap on the contact phone icon; the receiver looks up the number from
                // the order at that position.
                if (buttonInterface != null){
                    buttonInterface.onContactCellPhone(position);
                }
            }
        });
        //拨打配送员电话
        viewHolder.img_deliveryman_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports a tap on the delivery person phone icon, with the same position and null
                // handling as the other icons.
                if (buttonInterface != null){
                    buttonInterface.onDeliveryMobile(position);
                }
            }
        });
        //订单组编号
        String orderGroupCode = regimentalOrdersBean.getOrderGroupCode();
        // Set to "" explicitly so a recycled row does not keep the previous order's group code.
        if(!StringUtils.isEmpty(orderGroupCode)){
            viewHolder.tv_order_group_code.setText(orderGroupCode);
        }else{
            viewHolder.tv_order_group_code.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of whichever list the constructor or addData last set; that list must not
        // be null.
        return accountDetailBeanArrayList.size();
    }

    public void addData(List<RegimentalOrdersBean> accountDetailBeanArrayList) {
        // Replaces the reference instead of appending, so a caller that loads more pages must pass
        // the full combined list. notifyDataSetChanged then rebinds every visible row.
        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        notifyDataSetChanged();
    }

    public List<RegimentalOrdersBean> getData() {
        // Returns the live backing list, the same object that the callback positions index into.
        return accountDetailBeanArrayList;
    }

    /**
     * Looks up every row view once per holder, so that onBindViewHolder only sets text, visibility
     * and listeners.
     */
    public static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time_interval,tv_orderdate;
        public TextView tv_delivery_status;
        public TextView tv_payment_status;
        public TextView tv_name_phone;
        public TextView tv_deliveryman_name_phone;
        public ImageView img_call_phone,img_deliveryman_call_phone;
        public TextView tv_adress,tv_order_regimental_income,tv_order_group_code;
        public ListView lv_item_order;
        public LinearLayout lin_income,ll_report_bottom;
        public TextView tv_confirm_pickup;
        private View view_line,view_line_orderdate;
        private LinearLayout ll_item_click,ll_report_item,lin_customer,lin_orderdate;
        private View view_line_list;
        private LinearLayout lin_deliveryman;
        private View view_line_deliveryman;
        public TextView tv_order_property_income;

        public AccountDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id is looked up inside item_operate_order, the layout inflated in
            // onCreateViewHolder.
            tv_time_interval = itemView.findViewById(R.id.tv_time_interval);
            tv_delivery_status = itemView.findViewById(R.id.tv_delivery_status);
            tv_payment_status = itemView.findViewById(R.id.tv_payment_status);
            tv_name_phone = itemView.findViewById(R.id.tv_name_phone);
            img_call_phone = itemView.findViewById(R.id.img_call_phone);
            tv_adress = itemView.findViewById(R.id.tv_adress);
            lv_item_order = itemView.findViewById(R.id.lv_item_order);
            lin_income = itemView.findViewById(R.id.lin_income);
            tv_order_property_income = itemView.findViewById(R.id.tv_order_property_income);//房屋收益
            tv_order_regimental_income = itemView.findViewById(R.id.tv_order_regimental_income);//团队收益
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
            tv_order_group_code = itemView.findViewById(R.id.tv_order_group_code);
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the device's default time zone, so "today"
     * follows the phone clock. The yyyy-MM-dd pattern is the format that the source 1 branch
     * compares wantYearDate against.
     */
    public String getSysTimeyymmdd(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
