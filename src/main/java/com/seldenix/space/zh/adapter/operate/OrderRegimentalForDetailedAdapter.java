/*
 * Renders a list of RegimentalOrdersBean orders as RecyclerView rows inflated from
 * item_operate_order, with one AccountDetailViewHolder per row. onBindViewHolder reads one order
 * and works through it in a fixed order. It first picks the delivery label and the time text from
 * the source type and the delivery type. It then lets the constructor's orderMold decide whether
 * the delivery-person block shows, and after that fills the order date, state label, contact,
 * address, income, child item list and order code. Row views are reused, so any view a branch does
 * not set keeps whatever the previously bound order left on it. Phone-icon taps are passed on by
 * position to the ButtonInterface registered through setButtonSetOnclick, and addData swaps the
 * whole backing list and redraws every row.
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

public class OrderRegimentalForDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and handed to each child list adapter built during binding.
     */
    private final Context contexts;
    private NormalActivity activity;
    /**
     * Backing list, which must be non-null before the RecyclerView asks for getItemCount. The
     * constructor and addData keep the caller's list itself, so later changes to it appear after
     * the next notify call.
     */
    private List<RegimentalOrdersBean> accountDetailBeanArrayList = null;
    /**
     * Fixed at construction; only the values 0 to 3 affect the delivery-person block, through the
     * orderMold branch near the end of onBindViewHolder.
     */
    private int orderMold=0;
    public OrderRegimentalForDetailedAdapter(Context contexts, ArrayList<RegimentalOrdersBean> datas, int orderMold, NormalActivity activity){
        this.accountDetailBeanArrayList=datas;
        this.contexts=contexts;
        this.orderMold=orderMold;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent is still
        // passed so the layout's params are applied.
        return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_operate_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates AccountDetailViewHolder
        // instances.
        AccountDetailViewHolder accountDetailViewHolder=(AccountDetailViewHolder)holder;
        // Indexes the backing list directly, so position must be below getItemCount.
        RegimentalOrdersBean regimentalOrdersBean = accountDetailBeanArrayList.get(position);
        // Source types outside 1 to 5 match no branch below, so tv_time_interval and
        // tv_delivery_status keep what the previous binding set.
        int orderSourceType = regimentalOrdersBean.getOrderSourceType();//1:物业货架   2、5:线上商城  3:热门活动   4:线上物业自营
        if (orderSourceType==1){
            accountDetailViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            String wantYearDate = regimentalOrdersBean.getWantYearDate();
            String wantDate = regimentalOrdersBean.getWantDate();

            // Today's date in the same hyphenated year-month-day shape, used to shorten the label
            // when the wanted day is today.
            String sysTimeyymmdd = getSysTimeyymmdd();
            if (!StringUtils.isEmpty(wantYearDate)){
                // This is an exact string match, so a wantYearDate not zero-padded like the output
                // of getSysTimeyymmdd counts as another day.
                if (sysTimeyymmdd.equals(wantYearDate)){
                    // When the day is today but there is no time slot, the label is cleared and
                    // hidden.
                    if (!StringUtils.isEmpty(wantDate)){
                        accountDetailViewHolder.tv_time_interval.setText(wantDate);
                    }else{
                        accountDetailViewHolder.tv_time_interval.setText("");
                        accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
                    }
                }else{
                    // For another day the year is cut off at the first hyphen; a hyphen at index
                    // 0, or no hyphen at all, falls through to the raw-text branch.
                    int i = wantYearDate.indexOf("-");
                    if (i>0){
                        // Worked shape: Y-M-D becomes "M-D日" here, and the replace on the next
                        // line turns every remaining hyphen into 月, giving "M月D日" followed by a
                        // space and wantDate.
                        String substring = wantYearDate.substring(i + 1, wantYearDate.length())+"日";
                        String replace = substring.replace("-", "月");
                        accountDetailViewHolder.tv_time_interval.setText(replace+" "+wantDate);
                    }else{
                        if (!StringUtils.isEmpty(wantDate)){
                            // Two spaces separate the unparsed date text from the time slot.
                            accountDetailViewHolder.tv_time_interval.setText(wantYearDate+"  "+wantDate);
                        }else{
                            accountDetailViewHolder.tv_time_interval.setText(wantYearDate);
                        }
                    }
                }
            }else {
                // With no wanted day at all, only the slot shows, or the label is hidden when the
                // slot is blank too.
                if (!StringUtils.isEmpty(wantDate)){
                    accountDetailViewHolder.tv_time_interval.setText(wantDate);
                }else{
                    accountDetailViewHolder.tv_time_interval.setText("");
                    accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
                }
            }
            // Any orderType other than 1 takes the self-pickup branch, not only 2.
            int orderType = regimentalOrdersBean.getOrderType();//1-配送上门，2-客户自提
            if (orderType==1){
                accountDetailViewHolder.tv_delivery_status.setText("送货上门 (物业货架)");
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
            }else{
                accountDetailViewHolder.tv_delivery_status.setText("自提订单 (物业货架)");
                // Pickup orders hide the time label even if it was just filled above, and show the
                // customer block and its divider instead.
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
                accountDetailViewHolder.lin_customer.setVisibility(View.VISIBLE);
                accountDetailViewHolder.view_line_list.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if (orderSourceType==2||orderSourceType==5){//2、5:线上商城
            // Sources 2 and 5 show the weekday text rather than the wanted date, and make
            // tv_time_interval visible only when that text is non-empty.
            String wantDate =regimentalOrdersBean.getDateWeek();//星期
            if (!StringUtils.isEmpty(wantDate)){
                accountDetailViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
                accountDetailViewHolder.tv_time_interval.setText(wantDate);
            }else{
                accountDetailViewHolder.tv_time_interval.setText("");
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
            }
            int orderType = regimentalOrdersBean.getOrderType();//1-配送上门，2-客户自提
            if (orderType==1){
                accountDetailViewHolder.tv_delivery_status.setText("送货上门 (线上商城)");
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
            }else{
                accountDetailViewHolder.tv_delivery_status.setText("自提订单 (线上商城)");
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
                accountDetailViewHolder.lin_customer.setVisibility(View.VISIBLE);
                accountDetailViewHolder.view_line_list.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if (orderSourceType==3){//3:热门活动
            // Sources 3 and 4 follow the same steps as 2 and 5 and differ only in the label
            // suffix.
            accountDetailViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            String wantDate =regimentalOrdersBean.getDateWeek();//星期
            if (!StringUtils.isEmpty(wantDate)){
                accountDetailViewHolder.tv_time_interval.setText(wantDate);
            }else{
                accountDetailViewHolder.tv_time_interval.setText("");
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
            }

            int orderType = regimentalOrdersBean.getOrderType();//1-配送上门，2-客户自提
            if (orderType==1){
                accountDetailViewHolder.tv_delivery_status.setText("送货上门 (热门活动)");
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
            }else{
                accountDetailViewHolder.tv_delivery_status.setText("自提订单 (热门活动)");
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
                accountDetailViewHolder.lin_customer.setVisibility(View.VISIBLE);
                accountDetailViewHolder.view_line_list.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if (orderSourceType==4){ //4:线上物业自营
            accountDetailViewHolder.tv_time_interval.setVisibility(View.VISIBLE);
            String wantDate =regimentalOrdersBean.getDateWeek();//星期
            if (!StringUtils.isEmpty(wantDate)){
                accountDetailViewHolder.tv_time_interval.setText(wantDate);
            }else{
                accountDetailViewHolder.tv_time_interval.setText("");
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
            }
            int orderType = regimentalOrdersBean.getOrderType();//1-配送上门，2-客户自提
            if (orderType==1){
                accountDetailViewHolder.tv_delivery_status.setText("送货上门 (线上物业自营)");
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
            }else{
                accountDetailViewHolder.tv_delivery_status.setText("自提订单 (线上物业自营)");
                accountDetailViewHolder.tv_time_interval.setVisibility(View.GONE);
                accountDetailViewHolder.lin_customer.setVisibility(View.VISIBLE);
                accountDetailViewHolder.view_line_list.setVisibility(View.VISIBLE);
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }

        // Runs after the source-type block, so it has the last word on lin_deliveryman and its
        // divider for orderMold 0 to 3. Modes 0 and 3 hide them; 1 and 2 show them only for
        // orderType 1. Any other orderMold leaves what the earlier block or a previous binding
        // set.
        if (orderMold==0){
            accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
            accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
        }else if (orderMold==1){
            int orderType = regimentalOrdersBean.getOrderType();//1-配送上门，2-客户自提
            if (orderType==1){
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.VISIBLE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
            }else{
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if (orderMold==2){
            int orderType = regimentalOrdersBean.getOrderType();//1-配送上门，2-客户自提
            if (orderType==1){
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.VISIBLE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.VISIBLE);
            }else{
                accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
                accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
            }
        }else if (orderMold==3){
            accountDetailViewHolder.lin_deliveryman.setVisibility(View.GONE);
            accountDetailViewHolder.view_line_deliveryman.setVisibility(View.GONE);
        }
        // The date row and its divider are shown or hidden together, so no empty row is left when
        // there is no order date.
        String orderDate = regimentalOrdersBean.getOrderDate();//订单时间
        if (!StringUtils.isEmpty(orderDate)){
            accountDetailViewHolder.view_line_orderdate.setVisibility(View.VISIBLE);
            accountDetailViewHolder.lin_orderdate.setVisibility(View.VISIBLE);
            accountDetailViewHolder.tv_orderdate.setText(orderDate);
        }else{
            accountDetailViewHolder.tv_orderdate.setText("");
            accountDetailViewHolder.view_line_orderdate.setVisibility(View.GONE);
            accountDetailViewHolder.lin_orderdate.setVisibility(View.GONE);
        }

        // Maps the numeric state to a label. Values with no branch, such as 3 or 11, leave the
        // label from the order previously bound to this holder, and state 17 shows the same label
        // whatever the source type.
        int orderState = regimentalOrdersBean.getOrderState();//订单状态
        if (orderState==0){
            accountDetailViewHolder.tv_payment_status.setText("待付款");
        }else if (orderState==1){
            accountDetailViewHolder.tv_payment_status.setText("待接单");
        }else if (orderState==2){
            accountDetailViewHolder.tv_payment_status.setText("已接单");
        }else if (orderState==4){
            accountDetailViewHolder.tv_payment_status.setText("已取货");
        }else if (orderState==5){
            accountDetailViewHolder.tv_payment_status.setText("已取消");
        }else if (orderState==6){
            accountDetailViewHolder.tv_payment_status.setText("已送达");
        }else if (orderState==7){
            accountDetailViewHolder.tv_payment_status.setText("支付失败");
        }else if (orderState==8){
            accountDetailViewHolder.tv_payment_status.setText("待退货");
        }else if (orderState==9){
            accountDetailViewHolder.tv_payment_status.setText("已退货-已退款");
        }else if (orderState==10){
            accountDetailViewHolder.tv_payment_status.setText("退货审核中(平台)");
        }else if (orderState==12){
            accountDetailViewHolder.tv_payment_status.setText("退货审核中(物业)");
        }else if (orderState==13){
            accountDetailViewHolder.tv_payment_status.setText("退换货失效");
        }else if (orderState==14){
            accountDetailViewHolder.tv_payment_status.setText("待提货");
        }else if (orderState==15){
            accountDetailViewHolder.tv_payment_status.setText("已提货");
        }else if (orderState==16){
            accountDetailViewHolder.tv_payment_status.setText("待仓库发货");
        }else if (orderState==17){
            if (orderSourceType==2||orderSourceType==5){
                accountDetailViewHolder.tv_payment_status.setText("待送达");
            }else{
                accountDetailViewHolder.tv_payment_status.setText("待送达");
            }
        }else if (orderState==18){
            accountDetailViewHolder.tv_payment_status.setText("退换货审核不通过");
        }else if (orderState==19){
            accountDetailViewHolder.tv_payment_status.setText("退货用户撤销");
        }else if (orderState==20){
            accountDetailViewHolder.tv_payment_status.setText("已退货-待退款");
        }else if (orderState==21){
            accountDetailViewHolder.tv_payment_status.setText("司机取货成功");
        }else if (orderState==22){
            accountDetailViewHolder.tv_payment_status.setText("物业确认收货");
        }else if (orderState==23){
            accountDetailViewHolder.tv_payment_status.setText("总部司机取货成功");
        }else if (orderState==24){
            accountDetailViewHolder.tv_payment_status.setText("机构确认收货");
        }

        String contactName = regimentalOrdersBean.getContactName();//收件人姓名
        // A blank or null part becomes an empty string, so the joined text does not contain
        // "null"; four spaces separate the name from the phone.
        if (StringUtils.isEmpty(contactName)){contactName="";}
        String contactCellPhone = regimentalOrdersBean.getContactCellPhone();//收件人手机号
        if (StringUtils.isEmpty(contactCellPhone)){contactCellPhone="";}
        accountDetailViewHolder.tv_name_phone.setText(contactName+"    "+contactCellPhone);

        String addressDetail = regimentalOrdersBean.getAddressDetail();//收货地址(顾客地址)
        if (StringUtils.isEmpty(addressDetail)){addressDetail="";}
        accountDetailViewHolder.tv_adress.setText(addressDetail);

        /**
         * 收益显示
         */
        if (!StringUtils.isEmpty(""+regimentalOrdersBean.getHousingIncome())){
            // The amount goes through MoneyUtils.formatDouble and gets the ¥ sign in front.
            accountDetailViewHolder.tv_order_property_income.setText("¥"+ MoneyUtils.formatDouble(regimentalOrdersBean.getHousingIncome()));
        }else{
            accountDetailViewHolder.img_deliveryman_call_phone.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(""+regimentalOrdersBean.getHoursingUserIncome())){
            // Same formatting for the second income; the else branch writes a literal "¥0".
            accountDetailViewHolder.tv_order_regimental_income.setText("¥"+MoneyUtils.formatDouble(regimentalOrdersBean.getHoursingUserIncome()));
        }else{
            accountDetailViewHolder.tv_order_regimental_income.setText("¥0");
        }

        String deliveryUserName = regimentalOrdersBean.getDeliveryUserName();//送货人员/提货人员名称
        if (StringUtils.isEmpty(deliveryUserName)){deliveryUserName="";}
        String deliveryMobile = regimentalOrdersBean.getDeliveryMobile();//送货人员/提货人员电话
        if (StringUtils.isEmpty(deliveryMobile)){deliveryMobile="";}
        // Built the same way as the customer line: missing parts become empty strings joined by
        // four spaces.
        accountDetailViewHolder.tv_deliveryman_name_phone.setText(deliveryUserName+"    "+deliveryMobile);

        List<RegimentalChildOrdersBean> regimentalChildOrdersBeanList = regimentalOrdersBean.getOrderItemList();
        // The child list adapter is set only when the order has items, so an order without items
        // keeps whatever adapter the reused holder's ListView already had. A new
        // OrderChildRegimentalAdapter is created on every bind.
        if (regimentalChildOrdersBeanList!=null &&regimentalChildOrdersBeanList.size()>0){
            OrderChildRegimentalAdapter orderChildRegimentalAdapter=new OrderChildRegimentalAdapter(contexts,regimentalChildOrdersBeanList);
            accountDetailViewHolder.lv_item_order.setAdapter(orderChildRegimentalAdapter);
        }

        // Listeners are replaced on each bind and report the position captured at bind time.
        // buttonInterface is read when the icon is tapped, so a listener set after binding still
        // receives taps, and taps before one is set do nothing.
        accountDetailViewHolder.img_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface!=null){
                    buttonInterface.onContactCellPhone(position);
                }
            }
        });

        accountDetailViewHolder.img_deliveryman_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface!=null){
                    buttonInterface.onDeliveryMobile(position);
                }
            }
        });

        String groupCode = regimentalOrdersBean.getOrderGroupCode();//订单编号
        // A blank code gives empty text, so a reused row does not keep the previous order's code.
        if (!StringUtils.isEmpty(groupCode)){
            accountDetailViewHolder.tv_order_group_code.setText(groupCode);
        }else{
            accountDetailViewHolder.tv_order_group_code.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Dereferences the backing list, so a null list throws a NullPointerException here.
        return accountDetailBeanArrayList.size();
    }

    /**
     * 替换数据集合并刷新列表
     */
    public void addData(List<RegimentalOrdersBean> regimentalOrdersBeanArrayList){
        // Replaces rather than appends: the given list becomes the backing list, and
        // notifyDataSetChanged rebinds every visible row.
        this.accountDetailBeanArrayList= regimentalOrdersBeanArrayList;
        notifyDataSetChanged();
    }

    /**
     * 获取数据集合
     */
    public List<RegimentalOrdersBean> getData(){
        // Returns the live backing list, not a copy, so changes made through it need a notify call
        // before they show.
        return accountDetailBeanArrayList;
    }

    /**
     * Caches the row's child views once per inflated row so binding does no lookups. Its private
     * fields are still reachable from the outer adapter because the class is nested inside it.
     */
    public  static class AccountDetailViewHolder extends RecyclerView.ViewHolder {
        public  TextView tv_time_interval;//预约时间段/星期
        public TextView tv_delivery_status; //自提订单/送货上门
        public TextView tv_payment_status; //订单状态
        public TextView tv_name_phone; //客户姓名  电话
        public ImageView img_call_phone; //打电话
        public TextView tv_adress; //收货地址

        public ListView lv_item_order;//商品列表
        public LinearLayout lin_income;
        public TextView tv_order_property_income; //物业收益
        public TextView tv_order_regimental_income; //户户配收益
        private View view_line ;//分割线
        private LinearLayout ll_item_click;
        private LinearLayout ll_report_item;
        private LinearLayout lin_customer;//客户 线条显示不显示
        private View view_line_list;//客户和商品分割线
        private LinearLayout lin_deliveryman;//送货 提货人员 线条显示不显示
        private View view_line_deliveryman;// 送货 提货分割线
        public TextView tv_deliveryman_name_phone; //送货/提货人员名称 电话
        public ImageView img_deliveryman_call_phone; //打电话

        public TextView tv_orderdate; //下单时间
        private View view_line_orderdate;//下单时间 线条
        private LinearLayout lin_orderdate;//下单时间 布局

        public TextView tv_order_group_code; //订单编号

        /**
         * Each id must exist in item_operate_order; findViewById returns null for an id the
         * inflated row lacks.
         */
        public AccountDetailViewHolder(View itemView) {
            super(itemView);
            tv_time_interval= itemView.findViewById(R.id.tv_time_interval);
            tv_delivery_status= itemView.findViewById(R.id.tv_delivery_status);
            tv_payment_status= itemView.findViewById(R.id.tv_payment_status);
            tv_name_phone= itemView.findViewById(R.id.tv_name_phone);
            img_call_phone= itemView.findViewById(R.id.img_call_phone);
            tv_adress= itemView.findViewById(R.id.tv_adress);

            lv_item_order= itemView.findViewById(R.id.lv_item_order);
            lin_income= itemView.findViewById(R.id.lin_income);
            tv_order_property_income= itemView.findViewById(R.id.tv_order_property_income);
            tv_order_regimental_income= itemView.findViewById(R.id.tv_order_regimental_income);
            view_line= itemView.findViewById(R.id.view_line);
            ll_item_click = itemView.findViewById(R.id.ll_item_click);
            ll_report_item = itemView.findViewById(R.id.ll_report_item);
            lin_customer= itemView.findViewById(R.id.lin_customer);
            view_line_list= itemView.findViewById(R.id.view_line_list);
            lin_deliveryman= itemView.findViewById(R.id.lin_deliveryman);
            view_line_deliveryman= itemView.findViewById(R.id.view_line_deliveryman);

            tv_deliveryman_name_phone= itemView.findViewById(R.id.tv_deliveryman_name_phone);
            img_deliveryman_call_phone= itemView.findViewById(R.id.img_deliveryman_call_phone);

            tv_orderdate= itemView.findViewById(R.id.tv_orderdate);
            view_line_orderdate= itemView.findViewById(R.id.view_line_orderdate);
            lin_orderdate= itemView.findViewById(R.id.lin_orderdate);
            tv_order_group_code= itemView.findViewById(R.id.tv_order_group_code);
        }
    }

    /**
     * Callback contract for row actions; onBindViewHolder wires onContactCellPhone and
     * onDeliveryMobile, each receiving the row position.
     */
    public interface ButtonInterface {
        public void onButtonOnClick(int position, String regimental_id, int order_state, String orderGroupCode, String logisticsCode);
        public void onItemOnClick(int position);
        public void onContactCellPhone(int position);//客户电话
        public void onDeliveryMobile(int position);//司机电话
    }
    //调用这个方法，暴露方法给调用者，类似点击监听器
    public void setButtonSetOnclick(ButtonInterface e) {
        this.buttonInterface = e;
    }
    private ButtonInterface buttonInterface;

    /**
     * 获取系统 年月日
     */
    public String getSysTimeyymmdd() {
        // Creates a new SimpleDateFormat on every call, using the device's default time zone and
        // locale. The pattern yields a four-digit year and a two-digit month and day, all
        // zero-padded.
        SimpleDateFormat format=null;
        Date now = new Date();
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(now);
    }
}
