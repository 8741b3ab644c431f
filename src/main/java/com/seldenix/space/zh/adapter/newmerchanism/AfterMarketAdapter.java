/*
 * Shows a shopping cart as an expandable list: each group is a store with a select box, and each
 * child is a product row with a picture, a price, an optional profit label, a stock date line and
 * a quantity stepper. Selection state lives in the beans themselves, and every group render
 * recomputes the store flag, the select-all box, the total price and the checkout count on footer
 * views passed to the constructor. The plus, minus and input-dialog quantity controls all go
 * through addShoppingCar, which posts to the server and changes the local count only on an OK
 * reply. After selection or count changes, the selected, de-duplicated products of the affected
 * store are reported through ButtonInterface.checkData.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.jmf.addsubutils.AddSubUtils6;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 售后服务的适配器
 */
public class AfterMarketAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Derived from the beans on each group render and flipped by the select-all click; if no store
	 * has any goods the deriving loop never assigns it, so it keeps its previous value.
	 */
	private boolean isSelectAll = false;
	private ButtonInterface buttonInterface;
	//总价格
	private double total_price;
	private List<ShoppingCarDataBean.DatasBean> data;
	/**
	 * Screen width in pixels, read once at construction; product pictures are sized from it.
	 */
	private final int width;
	private OnDeleteListener mDeleteListener;
	private OnChangeCountListener mChangeCountListener;
	private SkiActivity activity;
	private final Context context;
	private final LinearLayout llSelectAll;
	private final CheckBox ivSelectAll;
	private final Button btnOrder;
	private final Button btnDelete;
	private final LinearLayout rlTotalPrice;
	private final TextView tvTotalPrice;
	
	/**
	 * The footer views (select-all row, order and delete buttons, total text) are shared by all
	 * groups, and their text and listeners are rewritten on every group render. The activity must
	 * already have a window, because its WindowManager is queried here.
	 */
	public AfterMarketAdapter(Context context, final SkiActivity activity, LinearLayout llSelectAll, CheckBox ivSelectAll, Button btnOrder,
	                          Button btnDelete, LinearLayout rlTotalPrice,
	                          TextView tvTotalPrice, ButtonInterface buttonInterface) {
		this.activity = activity;
		this.context = context;
		this.llSelectAll = llSelectAll;
		this.ivSelectAll = ivSelectAll;
		this.btnOrder = btnOrder;
		this.btnDelete = btnDelete;
		this.rlTotalPrice = rlTotalPrice;
		this.tvTotalPrice = tvTotalPrice;
		this.buttonInterface = buttonInterface;
		//获取手机屏幕的宽度
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		width = outMetrics.widthPixels;
	}
	
	/**
	 * The list is kept by reference, so selection and count changes made by the adapter are
	 * written straight into the caller's beans.
	 */
	public void setData(List<ShoppingCarDataBean.DatasBean> data_Are_They_Repurchasable) {
		data = data_Are_They_Repurchasable;
		notifyDataSetChanged();
	}
	
	@Override
	public int getGroupCount() {
		if (data != null && data.size() > 0) {
			return data.size();
		} else {
			return 0;
		}
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return data.get(groupPosition);
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	/**
	 * 分组视图
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// Rows are recycled: a new row is inflated only when no convertView is offered, and the
		// holder travels in the view's tag.
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.item_shopping_car_group, null);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		
		final ShoppingCarDataBean.DatasBean datasBean = data.get(groupPosition);
		String store_id = datasBean.getStore_id();
		String store_name = datasBean.getStore_name();
		//设置值
		if (store_name != null) {
			holder.tvStoreName.setText(store_name);
		} else {
			holder.tvStoreName.setText("");
		}
		//选中状态
		for (int i = 0; i < datasBean.getGoods().size(); i++) {
			if (!datasBean.getGoods().get(i).isSelect()) {
				datasBean.setIsSelect_shop(false);
				break;
			} else {
				datasBean.setIsSelect_shop(true);
			}
		}
		boolean isSelect = datasBean.getIsSelect_shop();
		holder.ivSelect.setChecked(isSelect);
		// The click flips every product of this store to the opposite of the state shown at render
		// time. For example, with 2 of 3 products selected the flag is false, so a click selects
		// all 3.
		final boolean finalIsSelect = isSelect;
		
		holder.ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datasBean.setIsSelect_shop(!finalIsSelect);
				List<MechanismBMShopCarBean> goods = datasBean.getGoods();
				for (int i = 0; i < goods.size(); i++) {
					goods.get(i).setSelect(!finalIsSelect);
				}
				notifyDataSetChanged();
			}
		});
		
		//全选
		out:
		for (int j = 0; j < data.size(); j++) {
			List<MechanismBMShopCarBean> goods = data.get(j).getGoods();
			for (int m = 0; m < goods.size(); m++) {
				if (!goods.get(m).isSelect()) {
					isSelectAll = false;
					break out;
				} else {
					isSelectAll = true;
				}
			}
		}
		ivSelectAll.setChecked(isSelectAll);
		
		// This listener on the shared footer row is replaced on each group render. Because it acts
		// on the whole data list, it does not matter which group set it last.
		llSelectAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSelectAll = !isSelectAll;
				if (isSelectAll) {
					for (int j = 0; j < data.size(); j++) {
						List<MechanismBMShopCarBean> goods = data.get(j).getGoods();
						for (int m = 0; m < goods.size(); m++) {
							goods.get(m).setSelect(true);
						}
					}
				} else {
					for (int j = 0; j < data.size(); j++) {
						List<MechanismBMShopCarBean> goods = data.get(j).getGoods();
						for (int m = 0; m < goods.size(); m++) {
							goods.get(m).setSelect(false);
						}
					}
				}
				notifyDataSetChanged();
			}
		});
		
		//计算总价
		total_price = 0;
		tvTotalPrice.setText("¥0.00");
		//计算选中的数量
		int totalCount = 0;
		btnOrder.setText("结算(0)");
		
		for (int j = 0; j < data.size(); j++) {
			List<MechanismBMShopCarBean> goods = data.get(j).getGoods();
			for (int m = 0; m < goods.size(); m++) {
				MechanismBMShopCarBean bean = goods.get(m);
				if (bean.isSelect()) {
					Integer count = bean.getCount();
					// Example: 2 selected units at cb 12.5 plus 1 unit at cb 3 give 28.0, shown as
					// "¥28.00" and "结算(3)".
					total_price += count * bean.getCb();
					totalCount += count;
					
					// The text is rewritten after each selected product, so the last write holds
					// the full sum. With nothing selected, the defaults set above stay.
					DecimalFormat df = new DecimalFormat("0.00");
					String format = df.format(total_price);
					tvTotalPrice.setText("¥" + format);
					btnOrder.setText("结算(" + totalCount + ")");
				}
			}
		}
		
		//结算的方法
		btnOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collects the selected products of all stores in store order. An empty selection
				// shows a toast instead of calling settlement.
				List<MechanismBMShopCarBean> selectData = new ArrayList<>();
				for (int j = 0; j < data.size(); j++) {
					List<MechanismBMShopCarBean> goods = data.get(j).getGoods();
					for (int m = 0; m < goods.size(); m++) {
						MechanismBMShopCarBean bean = goods.get(m);
						if (bean.isSelect()) {
							selectData.add(bean);
						}
					}
				}
				if (selectData.size() > 0) {
					//去结算
					if (buttonInterface != null) {
						buttonInterface.settlement(selectData);
					}
				} else {
					ToastManage.s(context, "请选择要购买的商品");
				}
			}
		});
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mDeleteListener != null) {
					mDeleteListener.onDelete();
				}
			}
		});
		
		return convertView;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Unlike getGroupCount, this assumes data is non-null; a store whose goods list is null or
		// empty reports no children.
		if (data.get(groupPosition).getGoods() != null && data.get(groupPosition).getGoods().size() > 0) {
			return data.get(groupPosition).getGoods().size();
		} else {
			return 0;
		}
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.get(groupPosition).getGoods().get(childPosition);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable as list items, because their clicks are handled by the
		// listeners on ll_check and llShoppingCart.
		return false;
	}
	
	/**
	 * 孩子内容
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = LinearLayout.inflate(context, R.layout.item_recycler_layout_shop_car_mechanism_bm, null);
			holder = new ChildViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		
		final ChildViewHolder viewHolder = holder;
		List<MechanismBMShopCarBean> goods = data.get(groupPosition).getGoods();
		final MechanismBMShopCarBean bean = goods.get(childPosition);
		viewHolder.cbShoppingCartStatus.setChecked(bean.isSelect());
		
		
		//商品标题
		final String title = bean.getTitle();
		if (!StringUtils.isEmpty(title)) {
			viewHolder.tvShoppingCartName.setText(title);
		} else {
			viewHolder.tvShoppingCartName.setText("");
		}
		
		//图片
		final String imgPath = bean.getImgPath();
		// An empty path loads the placeholder resource itself, so a recycled row never keeps the
		// previous product's picture.
		if (!StringUtils.isEmpty(imgPath)) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
					.error(R.mipmap.default_icon)//图片加载失败后，显示的图片
					.fitCenter();
			Glide.with(context.getApplicationContext())
					.load(imgPath)
					.apply(options)
					.into(viewHolder.ivShoppingCartPic);
		} else {
			RequestOptions options = new RequestOptions()
					.placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
					.error(R.mipmap.default_icon)//图片加载失败后，显示的图片
					.fitCenter();
			Glide.with(context.getApplicationContext())
					.load(R.mipmap.default_icon)
					.apply(options)
					.into(viewHolder.ivShoppingCartPic);
		}
		//囤货的价格
		double CB_price = goods.get(childPosition).getCb();
		String cb = MoneyUtils.formatDouble(CB_price);
		viewHolder.tvShoppingCartBlance.setText(cb);
		
		//代理商门店赚取的利润在这展示
		if (TextUtils.isEmpty(bean.getProfitBean()) || "0.00".equals(bean.getProfitBean()) || bean.getProfitBean().startsWith("-") || !CommonUtils.currentUserIsAgent()) {
			viewHolder.agent_store_tv.setVisibility(View.GONE);
		} else {
			viewHolder.agent_store_tv.setText("赚"+bean.getProfitBean() + "豆");
			viewHolder.agent_store_tv.setVisibility(View.VISIBLE);
		}
		
		
		//数量
		final int count = goods.get(childPosition).getCount();
		final int allNumber = goods.get(childPosition).getAllNumber();
		// The stepper shows the cart count and is capped at the stock allNumber. Its input is not
		// focusable, so a tap opens the dialog below instead of the keyboard.
		viewHolder.add_sub_shopping_car.setCurrentNumber(count);
		viewHolder.add_sub_shopping_car.setCurrentNumber(count);
		viewHolder.add_sub_shopping_car.setBuyMax(allNumber);
		viewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
		
		//生产日期，过期日期，日期描述
		String productionDate = bean.getProductionDate();
		String expirationDate = bean.getExpirationDate();
		try {
			if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
				viewHolder.tv_description.setVisibility(View.VISIBLE);
				long productionDate_long = DateUtils.dateToStamp1(productionDate);
				long expirationDate_long = DateUtils.dateToStamp1(expirationDate);
				
				long currentBTime = System.currentTimeMillis();
				//需要在零点的基础上计算调整
				long today0 = ReplenishGoodsListAdapter.getZeroClockTimestamp(currentBTime);
				// Counting starts from today's midnight, or from the production time if that is
				// later.
				if (today0 < productionDate_long) {
					today0 = productionDate_long;
				}
				// One day is added so the expiration day itself still counts. Example: if the
				// start is 3 days before the expiration timestamp, yu is 4 days in milliseconds,
				// which is positive, so the line is shown.
				long yu = (expirationDate_long + 24 * 60 * 60 * 1000) - today0;
				
				if (yu > 0) {
					String productionDate_str = DateUtils.timeStamp2Date("" + productionDate_long / 1000, "yyyy.MM.dd");
					String expirationDate_str = DateUtils.timeStamp2Date("" + expirationDate_long / 1000, "yyyy.MM.dd");
					// The displayed remaining days come from the bean's own value; yu only decides
					// visibility.
					viewHolder.tv_description.setText("余" + bean.getRemainDate() + "天" + "|" + productionDate_str + "生产-" + expirationDate_str + "到期");
				} else {//不显示
					viewHolder.tv_description.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.tv_description.setVisibility(View.INVISIBLE);
			}
		} catch (ParseException e) {
		}
		
		// Toggles this product's selection, re-renders all rows and the footer, then reports the
		// selected products of this store only.
		viewHolder.ll_check.setOnClickListener(view -> {
			if (goods.size() > 0) {
				MechanismBMShopCarBean item = goods.get(childPosition);
				if (item != null && item.isSelect()) {
					item.setSelect(false);
					goods.set(childPosition, item);
				} else {
					item.setSelect(true);
					goods.set(childPosition, item);
				}
			}
			notifyDataSetChanged();
			buttonInterface.checkData(getCheckData2(goods));
		});
		
		
		//弹出窗中输入购买数量
		viewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(view -> {
			final ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(context);
			final ShowShoppingCartInputDialog dialog = builder.create();
			dialog.show();
			//获取当前位置的商品数
			builder.getAdd_sub_shopping_car_show().setCurrentNumber(viewHolder.add_sub_shopping_car.getNumber());
			AddSubUtils2 add_sub_shopping_car_show = builder.getAdd_sub_shopping_car_show();
			if (add_sub_shopping_car_show != null) {
				String number = goods.get(childPosition).getAllNumber()+"";
				if (!StringUtils.isEmpty(number)) {
					int integer = Integer.parseInt(number);
					add_sub_shopping_car_show.setBuyMax(integer);
				}
			}
			builder.getTv_shuoming_cannel().setOnClickListener(view1 -> {
				if (dialog != null) {
					dialog.dismiss();
				}
			});
			builder.getTv_shuoming_confirm().setOnClickListener(view12 -> {
				//获取输入框的数量
				MechanismBMShopCarBean bean1 = goods.get(childPosition);
				int allNumber1 = bean1.getAllNumber();
				int number = builder.getAdd_sub_shopping_car_show().getNumber();
				// Accepted range is 1 to the stock allNumber; anything outside it shows "库存不足" and
				// keeps the dialog open.
				if (number > 0 && number <= allNumber1) {
					String productSysNo = goods.get(childPosition).getSysNo() + "";
					if (!StringUtils.isEmpty(productSysNo)) {
						if (dialog != null) {
							dialog.dismiss();
						}
						//限购判断
						if (bean1.getIsLimit() == 1) {
							// Here a number above limitCount is refused, so limitCount itself is
							// allowed. The plus button instead refuses a step from limitCount.
							// Example with a limit of 5: the dialog accepts 5 and refuses 6; plus
							// from 4 reaches 5, plus from 5 is refused.
							if (number > bean1.getLimitCount()) {
								Toasty.error(context, "亲爱的仓库，【" + bean1.getTitle() + "】本次最多可采购" + bean1.getLimitCount() + "件").show();
								return;
							}
						}
						//提交服务器
						addShoppingCar(goods, productSysNo, number, childPosition, 2);
					} else {
						return;
					}
				} else {
					Toasty.normal(context, "库存不足").show();
					return;
				}
			});
		});
		viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(view -> {
			//获取输入框的数量
			int number = viewHolder.add_sub_shopping_car.getNumber();
			MechanismBMShopCarBean bean1 = goods.get(childPosition);
			int allNumber1 = bean1.getAllNumber();
			// Stepping up is allowed only while the shown number is below stock. The request uses
			// the bean's count, not the shown number.
			if (number < allNumber1) {
				//限购判断
				if (bean1.getIsLimit() == 1) {
					if (number >= bean1.getLimitCount()) {
						Toasty.error(context, "亲爱的仓库，【" + bean1.getTitle() + "】本次最多可采购" + bean1.getLimitCount() + "件").show();
						return;
					}
				}
				
				String productSysNo = goods.get(childPosition).getSysNo() + "";
				int count1 = goods.get(childPosition).getCount();
				if (!StringUtils.isEmpty(productSysNo)) {
					//提交服务器
					addShoppingCar(goods, productSysNo, count1 + 1, childPosition, 1);
				}
			} else {
				Toasty.normal(context, "最大购买数量为" + allNumber1).show();
			}
		});
		viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(view -> {
			//获取输入框的数量
			int number = viewHolder.add_sub_shopping_car.getNumber();
			// Both the shown number and the bean count must be at least 2, so the count never
			// drops below 1. Example: count 3 sends 2 with type 2.
			if (number >= 2) {
				String productSysNo = goods.get(childPosition).getSysNo() + "";
				int count12 = goods.get(childPosition).getCount();
				if (count12 < 2) {
					Toasty.normal(context, "最小数量为1").show();
				} else if (!StringUtils.isEmpty(productSysNo)) {
					//提交服务器
					addShoppingCar(goods, productSysNo, count12 - 1, childPosition, 2);
				} else {
					Toasty.normal(context, "商品编号为空").show();
					return;
				}
			} else {
				Toasty.normal(context, "最小购买数量为1个").show();
				return;
			}
			
		});
		viewHolder.llShoppingCart.setOnClickListener(v -> {
			if (buttonInterface != null) {
				buttonInterface.onGotoDetailed(groupPosition, childPosition);
			}
		});
		
		
		// Pictures are square at a quarter of the screen width; for example, 1080 pixels gives 270
		// by 270.
		int width = this.width / 4;
		ViewGroup.LayoutParams layoutParams = viewHolder.ivShoppingCartPic.getLayoutParams();
		layoutParams.height = width;
		layoutParams.width = width;
		viewHolder.ivShoppingCartPic.setLayoutParams(layoutParams);
		
		return convertView;
	}
	
	/**
	 * Bound by ButterKnife through the generated AfterMarketAdapter$GroupViewHolder_ViewBinding.
	 */
	static class GroupViewHolder {
		@BindView(R.id.iv_select)
		CheckBox ivSelect;
		@BindView(R.id.tv_store_name)
		TextView tvStoreName;
		@BindView(R.id.ll)
		LinearLayout ll;
		
		GroupViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Looked up directly with findViewById rather than through a generated binding.
	 */
	static class ChildViewHolder {
		/**
		 * 多选框,图片，商品名字，价格
		 */
		public CheckBox cbShoppingCartStatus;
		public ImageView ivShoppingCartPic;
		public TextView tvShoppingCartName;
		public ImageView ivShoppingCartEdit;
		public TextView tvShoppingCartBlance;
		/**
		 * 加减按钮
		 */
		public AddSubUtils6 add_sub_shopping_car;
		/**
		 * 多选框，商品ITEM
		 */
		public LinearLayout ll_check, llShoppingCart;
		/**
		 * 描述文字
		 */
		public TextView tv_description;
		/**
		 * 代理商门店利润产生的豆
		 */
		public TextView agent_store_tv;
		
		ChildViewHolder(View view) {
			llShoppingCart = view.findViewById(R.id.ll_shopping_cart);
			cbShoppingCartStatus = view.findViewById(R.id.cb_shopping_cart_status);
			ivShoppingCartPic = view.findViewById(R.id.iv_shopping_cart_pic);
			tvShoppingCartName = view.findViewById(R.id.tv_shopping_cart_name);
			ivShoppingCartEdit = view.findViewById(R.id.iv_shopping_cart_edit);
			tvShoppingCartBlance = view.findViewById(R.id.tv_shopping_cart_blance);
			
			add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
			ll_check = view.findViewById(R.id.ll_check);
			tv_description = view.findViewById(R.id.tv_description);
			
			agent_store_tv = view.findViewById(R.id.agent_store_tv);
			
		}
	}
	
	
	public interface ButtonInterface {
		void onDeleteClick(View v, int groupPosition);
		
		void checkData(List<MechanismBMShopCarBean> goods);
		
		void settlement(List<MechanismBMShopCarBean> selectData);
		
		void onGotoDetailed(int groupPosition, int childPosition);
	}
	
	/**
	 * 修改购物车中商品的数量
	 * type - 1代表加一，2代表设置为指定数量
	 *
	 * @param goodsList
	 * @param productSysNo
	 * @param qty
	 */
	public void addShoppingCar(final List<MechanismBMShopCarBean> goodsList, String productSysNo, int qty, final int pos, final int type) {
		Map<String, Object> params = new HashMap<>();
		params.put("OrganSysNo", activity.getMechanismOrganSysNo());
		params.put("ProductSysNo", productSysNo);
		
		if (type == 1) {
			params.put("Number", 1);
		} else if (type == 2) {
			params.put("Number", qty);
		}
		
		String mark = type + "";
		
		// The type is also sent as its string form under "marge".
		params.put("marge", mark);
		params.put("isSelected", "1");
		// The signature covers every parameter put so far, so "sign" itself is added after
		// signing. Any parameter added after this line would not be signed.
		final String sign = ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER");
		params.put("sign", sign);
		
		PostRequest post = OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew);
		post.upRequestBody(activity.mapToBody(params));
		post.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				WaitDialog.dismiss();
				NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
				String status = netJavaApi.getStatus();
				String message = netJavaApi.getMessage();
				// Both types store qty as the new local count; for type 1 the callers pass the old
				// count plus one. The application-level flag is set to 2 so other screens can
				// reload the cart.
				if (status.equals("OK")) {
					if (type == 1) {
						MechanismBMShopCarBean bean = goodsList.get(pos);
						bean.setCount(qty);
						goodsList.set(pos, bean);
					} else if (type == 2) {
						MechanismBMShopCarBean bean = goodsList.get(pos);
						bean.setCount(qty);
						goodsList.set(pos, bean);
					}
					//这里为其他界面更新购物车提供线索
					((SwapSpaceApplication)activity.getApplicationContext()).imdata.setMenberShoppingCarHomeIsUpdate(2);
				} else {
					Toasty.normal(activity, message + "").show();
				}
				// Re-rendering and reporting happen for any parsed reply, including a non-OK
				// status, so the row shows the unchanged count again.
				notifyDataSetChanged();
				List<MechanismBMShopCarBean> checkData = getCheckData2(goodsList);//从服务器加载时，需要重新计算
				buttonInterface.checkData(checkData);//向外层累加
			}
			
			@Override
			public void onError(Response<String> response) {
				// A failed request changes no count and triggers no checkData call.
				WaitDialog.dismiss();
				Toasty.normal(activity, "网络连接超时，添加失败").show();
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
			}
			
			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
				// The wait dialog opens when the request starts and is dismissed in onSuccess or
				// onError.
				WaitDialog.show(activity, "添加中");
			}
		});
	}
	
	//获取子item的所有被选中的值
	public List<MechanismBMShopCarBean> getCheckData2(final List<MechanismBMShopCarBean> data) {
		List<MechanismBMShopCarBean> mCheckList = new ArrayList<>();
		if (data != null && data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				MechanismBMShopCarBean bean = data.get(i);
				if (bean != null && bean.isSelect()) {
					mCheckList.add(bean);
				}
			}
		}
		return getRemoveDuplicationBean(mCheckList);
	}
	
	/**
	 * 按商品编号去重
	 *
	 * @param selectedProducts
	 * @return
	 */
	private List<MechanismBMShopCarBean> getRemoveDuplicationBean(final List<MechanismBMShopCarBean> selectedProducts) {
		// Keeps the first bean for each sysNo, checked with a linear search of the kept list, so
		// the work grows with the square of the selection size.
		List<MechanismBMShopCarBean> new_ = new ArrayList<>();
		if (selectedProducts != null && selectedProducts.size() > 0) {
			for (int i = 0; i < selectedProducts.size(); i++) {
				MechanismBMShopCarBean bean = selectedProducts.get(i);
				boolean hasProductIsList = hasProductIsList(bean.getSysNo(), new_);
				if (!hasProductIsList) {
					new_.add(bean);
				}
			}
		}
		return new_;
	}
	
	/**
	 * Returns true as soon as any kept bean has the same sysNo; null or empty lists give false.
	 */
	private boolean hasProductIsList(int sysNo, List<MechanismBMShopCarBean> new_) {
		if (new_ != null && new_.size() > 0) {
			for (int i = 0; i < new_.size(); i++) {
				if (new_.get(i).getSysNo() == sysNo) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * The delete button's click calls this listener's onDelete if one is set; without one the
	 * click does nothing.
	 */
	public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
		this.mDeleteListener = mDeleteListener;
	}
	
	public void setOnChangeCountListener(OnChangeCountListener changeCountListener) {
		mChangeCountListener = changeCountListener;
	}
	
	/**
	 * 删除item回调
	 */
	public interface OnDeleteListener {
		void onDelete();
	}
	
	/**
	 * 改变数量回调
	 */
	public interface OnChangeCountListener {
		void onChangeCount(String count);
	}
}
