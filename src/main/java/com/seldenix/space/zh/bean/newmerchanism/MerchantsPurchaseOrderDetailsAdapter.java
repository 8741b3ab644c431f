/*
 * Fills one list row per product in an order, showing its name, formatted price, quantity, image
 * and an optional cancelled-quantity label over the image. getCount drives how many rows are
 * built, and getView reads the same list by position, so that list must not be changed between the
 * two calls. Rows are recycled through a ViewHold cached in the view's tag. The image and its
 * overlay are resized on every bind to a square one third of the screen width.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.OvalImageView2;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @describe 商家商品-订单列表
 */
public class MerchantsPurchaseOrderDetailsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so edits the caller makes to this list show up here without copying. A
     * null list is allowed only while getCount reports 0.
     */
    private final List<ChangeOrderBean.ProProductVosBean> mDataBeanList;

    public MerchantsPurchaseOrderDetailsAdapter(Context context, List<ChangeOrderBean.ProProductVosBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows, so getView is never asked for a position in that case.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the product bean; callers that want the
        // bean must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /**
         * RequestOptions 对象其实是整个 options api 一个中枢，通过它你可以连贯式的添加任何你想要的配置，
         * 包括动画、转场、加载中占位图、请求优先级、指定图片格式、尺寸、缓存策略等等等等
         */

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)// 占位图
                .error(R.mipmap.default_icon)// 错误占位图
                .priority(Priority.HIGH)
                .fitCenter();

        ViewHold viewHold;
        // A fresh row is inflated and its child views are looked up once, then stored in the tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_child_for_merchant_new, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.tvQuxiaoNum = convertView.findViewById(R.id.txt_order_chid_quxiaonum);
            viewHold.flQuxiaoNum = convertView.findViewById(R.id.fy_order_chid_quxiaonum);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Safe only because position is below getCount, which came from this same list.
        ChangeOrderBean.ProProductVosBean proProductVosBean = mDataBeanList.get(position);

        // Appending "" turns a null name into the text "null" rather than throwing.
        viewHold.tv_order_name.setText(proProductVosBean.getProductName() + "");
        viewHold.tv_order_beans.setText(MoneyUtils.formatDouble(proProductVosBean.getProductPrice()));

        // A quantity of 3, for example, is shown as "x3".
        viewHold.tv_order_number.setText("x" + proProductVosBean.getProductNum());
        String imgUrl = mDataBeanList.get(position).getImageUrl();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Integer division, so a width of 1080 gives a side of 360, and so does 1081.
        int squareSide = width / 3;
        // FrameLayout params mean the image's parent is expected to be a FrameLayout; other parent
        // types would ignore or reject them.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(squareSide, squareSide);
        viewHold.iv_order_pic.setLayoutParams(layoutParams);

        // The overlay gets LinearLayout params of the same size, so it must sit inside a
        // LinearLayout and stays exactly as large as the image.
        LinearLayout.LayoutParams overlayLayoutParams = new LinearLayout.LayoutParams(squareSide, squareSide);
        viewHold.flQuxiaoNum.setLayoutParams(overlayLayoutParams);

        // Only status 1 shows the cancelled label; any other value hides it, and recycled rows are
        // reset either way.
        if (proProductVosBean.getItemStatus() == 1){
            viewHold.tvQuxiaoNum.setVisibility(View.VISIBLE);
        }else {
            viewHold.tvQuxiaoNum.setVisibility(View.GONE);
        }
        // The text is set even when the label is hidden; a quantity of 2 gives "已取消2件".
        String quantity = "已取消" + proProductVosBean.getProductNum() + "件";
        viewHold.tvQuxiaoNum.setText(quantity);

        // StringUtils.isEmpty is true for both null and "", and either case loads the default icon
        // instead of a URL.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(convertView).load(imgUrl).apply(options).into(viewHold.iv_order_pic);
        } else {
            Glide.with(convertView).load(R.mipmap.default_icon).apply(options).into(viewHold.iv_order_pic);
        }

        return convertView;
    }

    /**
     * Caches the six child views of one row so they are not looked up again when a row is reused.
     */
    private static class ViewHold {
        private OvalImageView2 iv_order_pic;
        private TextView tv_order_name, tv_order_beans, tv_order_number;
        private TextView tvQuxiaoNum;
        private FrameLayout flQuxiaoNum;
    }
}
