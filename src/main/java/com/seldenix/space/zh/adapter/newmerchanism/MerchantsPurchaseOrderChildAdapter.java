/*
 * Turns one order's product list into list rows, one per product. Each row inflates
 * item_order_childs once and keeps its child views in a ViewHold stored as the view's tag, so
 * recycled rows skip the findViewById lookups. The constructor reads the screen width a single
 * time, and getView uses it to size the product image, and the frame laid over it, to a square one
 * third of that width. Each row shows the name, formatted price, quantity and a cancelled-count
 * label that appears only when the item status is 1. For activity products every row also shows
 * the shared totalText.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.newmerchanism.ProProductVosBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantsPurchaseOrderChildAdapter extends BaseAdapter {
    SkiActivity activity;
    //屏幕宽度
    private int width;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private final List<ProProductVosBean> mDataBeanList;
    private final boolean isActivityProduct;  //是活动商品
    /**
     * A single string shared by all rows, not computed per product.
     */
    private final String totalText;  //计算后的金额显示
    /**
     * The same default icon is used while loading and when loading fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);

    public MerchantsPurchaseOrderChildAdapter(SkiActivity activity, List<ProProductVosBean> dataBeanList,
                                              int businessId, boolean isActivityProduct, String totalText,
                                              int childNumber, int showType) {
        mDataBeanList = dataBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        // Fills dm with the current metrics of the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        this.isActivityProduct = isActivityProduct;
        this.totalText = totalText;
    }

    @Override
    public int getCount() {
        // With a null list the adapter has no rows, so getView is never reached.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // A null view means there is no recycled row to reuse, so a new one is inflated and its
        // lookups are cached.
        if (view == null) {
            // 初始化布局
            view = View.inflate(activity, R.layout.item_order_childs, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = view.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = view.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = view.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = view.findViewById(R.id.tv_order_number);
            viewHold.tv_order_show_text = view.findViewById(R.id.tv_order_show_text);
            viewHold.ll_detailed = view.findViewById(R.id.ll_detailed);
            viewHold.tv_child_total = view.findViewById(R.id.tv_child_total);
            viewHold.tvQuxiaoNum =view.findViewById(R.id.txt_order_chid_quxiaonum);
            viewHold.fyQuxiaoNum =view.findViewById(R.id.fy_order_pic);
            // The else branch depends on this tag to get the holder back from a recycled row.
            view.setTag(viewHold);     //保存控件状态
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        String productName;
        ProProductVosBean proProductVosBean = mDataBeanList.get(position);
        productName = proProductVosBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText(productName);
        } else {
            viewHold.tv_order_name.setText("");
        }
        //产品价格
        viewHold.tv_order_beans.setText(MoneyUtils.formatDouble(proProductVosBean.getProductPrice()));
        //商品数量
        viewHold.tv_order_number.setText("x" + proProductVosBean.getProductNum());
        String imgUrl = mDataBeanList.get(position).getImgUrl();
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(view).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
        } else {
            Glide.with(view).load(R.mipmap.default_icon).apply(options).into(viewHold.iv_order_pic);
        }
        //图片尺寸
        int iv_width = width / 3;
        ViewGroup.LayoutParams layoutParams = viewHold.iv_order_pic.getLayoutParams();
        layoutParams.width = iv_width;
        layoutParams.height = iv_width;
        viewHold.iv_order_pic.setLayoutParams(layoutParams);
        //覆盖在图片上的布局与图片尺寸一致
        ViewGroup.LayoutParams layoutParamsquxiao = viewHold.fyQuxiaoNum.getLayoutParams();
        layoutParamsquxiao.width = iv_width;
        layoutParamsquxiao.height = iv_width;
        viewHold.fyQuxiaoNum.setLayoutParams(layoutParamsquxiao);
        // Built for every row even when it stays hidden. For example, a product number of 3 gives
        // "已取消3件".
        String quxiaotext ="已取消"+proProductVosBean.getProductNum()+"件";
        viewHold.tvQuxiaoNum.setText(quxiaotext);
        //如果是已取消状态
        if(proProductVosBean.getItemStatus() ==1){
            viewHold.tvQuxiaoNum.setVisibility(View.VISIBLE);
        }else {
            viewHold.tvQuxiaoNum.setVisibility(View.GONE);
        }
        // Activity rows show the shared total. In both branches the show-text view is hidden, so
        // only the total view changes visibility.
        if (isActivityProduct) {
            viewHold.tv_order_show_text.setVisibility(View.GONE);
            viewHold.tv_child_total.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(totalText)) {
                viewHold.tv_child_total.setText(totalText);
            } else {
                viewHold.tv_child_total.setText("");
            }
        } else {
            viewHold.tv_child_total.setVisibility(View.GONE);
            viewHold.tv_order_show_text.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds the child views looked up for one inflated row, kept as that row's tag.
     */
    private static class ViewHold {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv_order_number;
        private TextView tv_order_show_text;
        private LinearLayout ll_detailed;
        private TextView tv_child_total;
        private TextView tvQuxiaoNum;
        private FrameLayout fyQuxiaoNum;
    }
}
