/*
 * Binds a list of PropretyOrdersBean orders to RecyclerView rows built from item_order_proprety.
 * Each bind fills in the order code, the activity name, an optional order date, a status label
 * chosen from the numeric order state, the contact, the store name, the item count and the amount.
 * It also fills a nested ListView with the order's line items through OrderChildPropretyAdapter.
 * Taps on the confirm button, the row body and the two call icons go, with the row position, to a
 * ButtonInterface registered through setButtonSetOnclick. addData swaps in a new list and redraws
 * every row.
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

import com.seldenix.space.zh.bean.property.PropretyChildOrdersBean;
import com.seldenix.space.zh.bean.property.PropretyOrdersBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderPropretyAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{


	/**
	 * Used both to inflate row layouts and to build each row's child item adapter.
	 */
	private Context contexts;

	/**
	 * Backing list for the rows, indexed by adapter position; addData replaces this reference
	 * rather than adding to it.
	 */
	private List<PropretyOrdersBean> accountDetailBeanArrayList = null;

    private int orderType=0;

	/**
	 * Receiver for row taps. It stays null until setButtonSetOnclick is called, and every click
	 * handler checks for null, so taps before then do nothing.
	 */
	private ButtonInterface buttonInterface;


	/**
	 * Keeps the caller's list reference as the row data, so later changes made to that list appear
	 * only after a notify call on this adapter.
	 */
	public OrderPropretyAdapter(Context context, ArrayList<PropretyOrdersBean> accountDetailBeanArrayList, int orderType) {
		this.accountDetailBeanArrayList = accountDetailBeanArrayList;
		this.contexts = context;
		this.orderType=orderType;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// Every row uses the same layout whatever the viewType. attachToRoot is false because
		// RecyclerView attaches the view itself.
		return new AccountDetailViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_order_proprety, parent, false));
	}

	/**
	 * Looks up every child view of item_order_proprety once per holder, so binds do not repeat
	 * findViewById calls.
	 */
	public static  class AccountDetailViewHolder extends RecyclerView.ViewHolder{

		public TextView tv_time_interval;
		public TextView tv_delivery_status;

		public TextView tv_payment_status;

		public TextView tv_name_phone;
		public ImageView img_call_phone;

		public TextView tv_adress;

		public ListView lv_item_order;
		public LinearLayout lin_income;

		public TextView tv_order_property_income;
		public TextView tv_order_regimental_income;
		public TextView tv_confirm_pickup;

		private  View view_line;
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

		public AccountDetailViewHolder(View view) {
			super(view);
			tv_time_interval=view.findViewById(R.id.tv_time_interval);
			tv_delivery_status=view.findViewById(R.id.tv_delivery_status);
			tv_payment_status=view.findViewById(R.id.tv_payment_status);
			tv_name_phone=view.findViewById(R.id.tv_name_phone);
			img_call_phone=view.findViewById(R.id.img_call_phone);
			tv_adress=view.findViewById(R.id.tv_adress);
			lv_item_order=view.findViewById(R.id.lv_item_order);
			lin_income=view.findViewById(R.id.lin_income);
			tv_order_property_income=view.findViewById(R.id.tv_order_property_income);
			tv_order_regimental_income=view.findViewById(R.id.tv_order_regimental_income);
			tv_confirm_pickup=view.findViewById(R.id.tv_confirm_pickup);
			view_line=view.findViewById(R.id.view_line);
			ll_item_click=view.findViewById(R.id.ll_item_click);
			ll_report_item=view.findViewById(R.id.ll_report_item);
			ll_report_bottom=view.findViewById(R.id.ll_report_bottom);
			lin_customer=view.findViewById(R.id.lin_customer);
			view_line_list=view.findViewById(R.id.view_line_list);
			lin_deliveryman=view.findViewById(R.id.lin_deliveryman);
			view_line_deliveryman=view.findViewById(R.id.view_line_deliveryman);
			tv_deliveryman_name_phone=view.findViewById(R.id.tv_deliveryman_name_phone);
			img_deliveryman_call_phone=view.findViewById(R.id.img_deliveryman_call_phone);

			tv_orderdate=view.findViewById(R.id.tv_orderdate);
			view_line_orderdate=view.findViewById(R.id.view_line_orderdate);
			lin_orderdate=view.findViewById(R.id.lin_orderdate);
			tv_activity_name=view.findViewById(R.id.tv_activity_name);

		}
	}



	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		// The cast holds because onCreateViewHolder only ever creates AccountDetailViewHolder.
		final AccountDetailViewHolder itemHolder = (AccountDetailViewHolder) holder;
		final PropretyOrdersBean data = accountDetailBeanArrayList.get(position);

		data.getOrderSourceType();
		itemHolder.tv_time_interval.setVisibility(View.VISIBLE);
		String orderCode=data.getOrderCode();
		// A missing or empty order code still writes the bare label, so a recycled row never keeps
		// the previous order's number; the activity name below follows the same rule.
		if (!StringUtils.isEmpty(orderCode)){
			itemHolder.tv_time_interval.setText("订单号："+orderCode);
		}else {
			itemHolder.tv_time_interval.setText("订单号：");
		}
		String activityName=data.getActivityName();
		if (!StringUtils.isEmpty(activityName)){
			itemHolder.tv_activity_name.setText("活动名称："+activityName);
		}else {
			itemHolder.tv_activity_name.setText("活动名称：");
		}
		String orderDate=data.getOrderDate();
		// The date row and its divider are shown only when a date exists. Both are set back to
		// GONE otherwise, because a recycled holder may carry visibility from an earlier bind.
		if (!StringUtils.isEmpty(orderDate)){
			itemHolder.view_line_orderdate.setVisibility(View.VISIBLE);
			itemHolder.lin_orderdate.setVisibility(View.VISIBLE);
			itemHolder.tv_orderdate.setText(orderDate);
		}else {
			itemHolder.tv_orderdate.setText("");
			itemHolder.view_line_orderdate.setVisibility(View.GONE);
			itemHolder.lin_orderdate.setVisibility(View.GONE);
		}

		// Maps the numeric state to a status label; any other value, such as 3 or 11, blanks the
		// label. For example, state 12 shows 退货审核中(物业). Every branch hides ll_report_bottom, and
		// only states 8, 10, 20, 21 and 24 set text on tv_confirm_pickup.
		int orderState=data.getOrderState();
		if (orderState==0){
			itemHolder.tv_payment_status.setText("待付款");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==1){
			itemHolder.tv_payment_status.setText("待接单");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==2){
			itemHolder.tv_payment_status.setText("已接单");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==4) {
			itemHolder.tv_payment_status.setText("已取货");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==5) {
			itemHolder.tv_payment_status.setText("已取消");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		} else if (orderState==6) {
			itemHolder.tv_payment_status.setText("已送达");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		} else if (orderState==7) {
			itemHolder.tv_payment_status.setText("支付失败");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		} else if (orderState==8) {
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
			itemHolder.tv_payment_status.setText("待退货");
			itemHolder.tv_confirm_pickup.setText("确认收货");
		}else if(orderState==9){
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
			itemHolder.tv_payment_status.setText("已退货-已退款");
		}else if(orderState==10){
			itemHolder.tv_payment_status.setText("退货审核中(平台)");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
			itemHolder.tv_confirm_pickup.setText("确认退货");
		}else if(orderState==12){
			itemHolder.tv_payment_status.setText("退货审核中(物业)");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==13){
			itemHolder.tv_payment_status.setText("退换货失效");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==14){
			itemHolder.tv_payment_status.setText("待提货");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==15){
			itemHolder.tv_payment_status.setText("已提货");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==16){
			itemHolder.tv_payment_status.setText("待仓库发货");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==17){
			itemHolder.tv_payment_status.setText("待送达物业");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==18){
			itemHolder.tv_payment_status.setText("退换货审核不通过");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==19){
			itemHolder.tv_payment_status.setText("退货用户撤销");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==20){
			itemHolder.tv_payment_status.setText("已退货-待退款");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
			itemHolder.tv_confirm_pickup.setText("确认司机取货");
		}else if(orderState==21){
			itemHolder.tv_payment_status.setText("机构司机取货成功");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
			itemHolder.tv_confirm_pickup.setText("确认收货");
		}else if(orderState==22){
			itemHolder.tv_payment_status.setText("物业确认收货");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==23){
			itemHolder.tv_payment_status.setText("总部司机取货成功");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
		}else if(orderState==24){
			itemHolder.tv_payment_status.setText("机构确认收货");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);
			itemHolder.tv_confirm_pickup.setText("确认司机取货");
		}else {
			itemHolder.tv_payment_status.setText("");
			itemHolder.ll_report_bottom.setVisibility(View.GONE);

		}

		//订货联系人
		String contactName=data.getContactName();
		// Null or empty parts become empty strings, so the line never shows the text null. A name
		// with no phone gives the name followed by four spaces.
		String contactNametext=(StringUtils.isEmpty(contactName))?"":contactName;
		String contactCellPhone=data.getContactCellPhone();
		String contactCellPhones=(StringUtils.isEmpty(contactCellPhone))?"":contactCellPhone;
		itemHolder.tv_name_phone.setText(contactNametext+"    "+contactCellPhones);

		//订货地址
		String storeName=data.getStoreName();
		// The store name fills the address field; a null or empty name gives empty text.
		String storeNameText=(StringUtils.isEmpty(storeName))?"":storeName;
		itemHolder.tv_adress.setText(storeNameText);

		//商品数量
		String productNum=""+data.getProductNum();
		// With a productNum of 3, the label reads 共计3件商品.
		if (!StringUtils.isEmpty(productNum)){
			itemHolder.tv_order_property_income.setText("共计"+productNum+"件商品");
		}

		//订单金额
		String regimentalIncomes=""+data.getOrderAmount();
		if (!StringUtils.isEmpty(regimentalIncomes)){
			// The amount goes through MoneyUtils.formatDouble before the yen sign is put in front.
			itemHolder.tv_order_regimental_income.setText("¥"+MoneyUtils.formatDouble(data.getOrderAmount()));
		}else {
			itemHolder.tv_order_regimental_income.setText("¥0");
		}


		List<PropretyChildOrdersBean> propretyChildOrdersBeans=data.getOrderItemList();
		// Builds a new OrderChildPropretyAdapter on each bind over this order's line items and
		// sets it on the nested ListView. A null or empty item list skips this step.
		if (propretyChildOrdersBeans!=null && propretyChildOrdersBeans.size()>0){
			OrderChildPropretyAdapter orderChildRegimentalAdapter=new OrderChildPropretyAdapter(contexts,propretyChildOrdersBeans);
			itemHolder.lv_item_order.setAdapter(orderChildRegimentalAdapter);
		}

		// Each listener captures the position of this bind and hands it to the matching
		// ButtonInterface method, so the index refers to the list as it stood at bind time.
		itemHolder.tv_confirm_pickup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (buttonInterface!= null) {
					buttonInterface.onButtonOnClick(position);
				}
			}
		});

		// Tapping the row body reports onItemOnClick.
		itemHolder.ll_item_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (buttonInterface!= null) {
					buttonInterface.onItemOnClick(position);
				}
			}
		});
		// The contact call icon reports onContactCellPhone, and the deliveryman icon below reports
		// onDeliveryMobile.
		itemHolder.img_call_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (buttonInterface!= null) {
					buttonInterface.onContactCellPhone(position);
				}
			}
		});
		itemHolder.img_deliveryman_call_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (buttonInterface!= null) {
					buttonInterface.onDeliveryMobile(position);
				}
			}
		});



	}




	@Override
	public int getItemCount() {
		// The row count follows the current list reference, which addData may swap.
		return accountDetailBeanArrayList.size();
	}


	/**
	 * Replaces the whole list reference and redraws all rows with notifyDataSetChanged. It does
	 * not append, so to keep earlier rows a caller passes the combined list.
	 */
	public void addData(List<PropretyOrdersBean> accountDetailBeanArrayList) {
		this.accountDetailBeanArrayList = accountDetailBeanArrayList;
		this.notifyDataSetChanged();
	}


	/**
	 * 获取数据集合
     */
	public List<PropretyOrdersBean> getData() {
		// Returns the live list, not a copy, so edits made through it change what the rows show
		// after the next notify.
		return accountDetailBeanArrayList;
	}

	/**
	 * 按钮点击事件对应的接口
	 */
	public interface ButtonInterface {
		/**
		 * Fired by tv_confirm_pickup with the row position.
		 */
		void onButtonOnClick(int position);
		/**
		 * Fired by the ll_item_click area of the row.
		 */
		void onItemOnClick(int position);

		/**
		 * Fired by the contact's call icon.
		 */
		void onContactCellPhone(int position);

		/**
		 * Fired by the deliveryman's call icon.
		 */
		void onDeliveryMobile(int position);
	}

	public void setButtonSetOnclick(ButtonInterface buttonInterface) {
		// Holds only one receiver: a later call replaces the earlier one, and passing null turns
		// forwarding off.
		this.buttonInterface = buttonInterface;
	}

	public String getSysTimeyymmdd(){
		Date date=new Date();
		// Formats the current device time in the default time zone as a four-digit year, a
		// two-digit month and a two-digit day joined by hyphens.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(date);
	}


}
