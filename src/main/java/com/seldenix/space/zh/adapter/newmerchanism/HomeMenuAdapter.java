/*
 * Feeds an AdapterView with menu entries, each a text label plus an icon. getView reuses
 * convertView through a holder stored in its tag and writes the bean's show text. It then picks
 * the icon by comparing that text against a chain of literal labels and MeFunction names, loading
 * the chosen drawable through Glide with shared request options. Every matched entry gets the same
 * normal menu text color. A tap passes only the position to the HomeItemClick callback, which has
 * to map it back to the list itself.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.MeFunction;
import com.seldenix.space.zh.bean.newmerchanism.HomeMenuShowBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeMenuAdapter extends BaseAdapter {

	/**
	 * Kept by reference; getCount and getView read it directly, so it must not be null.
	 */
	private List<HomeMenuShowBean> namaList;
	private Context context = null;
	private HomeItemClick homeItemClick;
    /**
     * Used only to read the text color resource; context handles inflation and Glide.
     */
    private SkiActivity activity;

	public HomeMenuAdapter(List<HomeMenuShowBean> namaList, Context context, HomeItemClick homeItemClick, SkiActivity activity) {
		this.namaList = namaList;
		this.context = context;
		this.homeItemClick = homeItemClick;
        this.activity = activity;
	}

	public int getCount() {
		return namaList.size();
	}

	/**
	 * Returns the position rather than the bean, so a caller wanting the bean must index the list
	 * itself.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

    /**
     * Built once per adapter and applied to every icon load. The same drawable serves as the
     * placeholder while loading and as the fallback on error, and HIGH priority asks Glide to run
     * these loads ahead of normal ones.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.pro_shoping).error(R.mipmap.pro_shoping)
            .priority(Priority.HIGH);

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		// Only a fresh view is inflated and searched for its children. Storing the holder as the
		// tag lets recycled views skip findViewById. With null as the parent, no parent layout
		// params are applied at inflation.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_gp_home_menu, null);
			viewHold = new ViewHold();
			viewHold.tv_name = convertView.findViewById(R.id.tv_name);
			viewHold.iv_pic = convertView.findViewById(R.id.iv_pic);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		HomeMenuShowBean bean = namaList.get(position);
		String bName = bean.getShowText();
		// StringUtils.isEmpty is true for both null and "". Either case becomes an empty string,
		// which clears any text left on a recycled view and lets the equals chain below run
		// without a null check; an empty label simply matches no branch.
		if (!StringUtils.isEmpty(bName)) {
			viewHold.tv_name.setText(bName);
		}else{
			viewHold.tv_name.setText("");
			bName = "";
		}

		bean.isNormal();

		// The first branch whose label equals bName wins, and no later branch is checked. Each
		// branch loads a drawable resource through the application context, so the Glide request
		// follows the application lifecycle rather than an activity's. A label that matches no
		// branch loads no icon and sets no color here.
		if (bName.equals("采购物料")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_caigouwuliao).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_DIANZHANGGUI_GUANLI.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_zhudianguanli).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_YEWUPEIXUN.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_yewupeixun).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("佣金")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_yongjin).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("退款/售后")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_tuikuan_shouhou).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("众包核验")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.sign_in).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("终止合作审核")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_zhongzhihezuo).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("补货订单")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_buhuodingdan).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("物料订单")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_wuliaodingdan).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("销售订单")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_xiaoshoudingdan).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("物业订单")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_wuyedingdan).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_CHAXUN_XIANDUIDINGDAN.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_good_order).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_SHANGPINPANDIAN.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.good_inventory_icon).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_XIANJIN_XIANDUI_JIANGLI.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.mine_cash_exchange).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_LINSHI_DAOGOURENWU.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.mine_guide_temporary_task).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("发货差错工单")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.mine_delivery_good).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals("商户报损")){
            Glide.with(context.getApplicationContext()).load(R.mipmap.mine_shop_losses).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_DAOGOURENWU.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_lable_task).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_HEXIAO_SHANGPIN_DINGDAN.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_good_order_scan).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_YUECHAXUN.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_query_balance).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_DINGWEIQIANDAO.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_baifangqiandao).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_DIANXIAORENWU.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_phone_task).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_HEYANQIANDAO.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_zhongbaohejian).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_GUIJIGUANLI.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_lieyingguiji).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_MY_LUNYIN.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_my_luyin).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}else if (bName.equals(MeFunction.BTN_NAME_XIAOSHOUXITONG.getName())){
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_me_xiaoshouxitong).apply(options).into(viewHold.iv_pic);
			viewHold.tv_name.setTextColor(activity.getResources().getColor(R.color.store_home_menus_normal_color));
		}

		// A new listener is set on every call, replacing the one from the view's earlier position.
		// The anonymous class captures this call's position, so a recycled view reports its
		// current index.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The callback is optional; without one, taps do nothing.
				if (homeItemClick != null) {
					homeItemClick.itemClick(position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches a row view's two child views and is kept in that view's tag.
	 */
	private class ViewHold {
		private ImageView iv_pic;
		private TextView tv_name;
	}

	/**
	 * Receives the adapter position of the tapped row, the same index used into namaList.
	 */
	public interface HomeItemClick {
		void itemClick(int pos);
	}
}
