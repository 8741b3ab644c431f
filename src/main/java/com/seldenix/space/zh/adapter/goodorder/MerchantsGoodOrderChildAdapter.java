/*
 * Lists the product lines of one order inside an order row, as used for the nested list in the
 * merchant order adapter. Each line shows the product name, the formatted price, an "x"-prefixed
 * quantity and a Glide-loaded picture that falls back to a default icon. The view-holder pattern
 * lets recycled views be rebound without new lookups. A tap on a line's detail area is reported
 * through the optional ItemClick callback.
 */
package com.seldenix.space.zh.adapter.goodorder;

import android.app.Activity;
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
import com.seldenix.space.zh.bean.goodorder.BigStoreOrderListBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantsGoodOrderChildAdapter extends BaseAdapter {
    private final List<BigStoreOrderListBean.OrderItemsBean> mDataBeanList;
    private int width;
    /**
     * The placeholder and error image are the same default icon, so a picture that is still
     * loading or fails to load looks the same.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);
    Activity activity;
    public ItemClick itemClick;

    public MerchantsGoodOrderChildAdapter(Activity activity, List<BigStoreOrderListBean.OrderItemsBean> dataBeanListLis) {
        this.mDataBeanList = dataBeanListLis;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    @Override
    public int getCount() {
        // A null product list is treated as empty, giving no rows.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // A new view is inflated only when the list has none to recycle; its holder is stored as
        // the view's tag so that reused views skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_good_order_childs, null);
            viewHold = new ViewHold();
            viewHold.iv_order_pic = convertView.findViewById(R.id.iv_order_pic);

            viewHold.tv_order_name = convertView.findViewById(R.id.tv_order_name);
            viewHold.tv_order_beans = convertView.findViewById(R.id.tv_order_beans);
            viewHold.tv_order_number = convertView.findViewById(R.id.tv_order_number);
            viewHold.ll_detailed = convertView.findViewById(R.id.ll_detailed);
            viewHold.fyQuxiaoNum = convertView.findViewById(R.id.fy_order_pic);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // getView is only called for positions below getCount, so reaching here means the list is
        // non-null.
        BigStoreOrderListBean.OrderItemsBean dataBean = mDataBeanList.get(position);
        //商品名称
        String productName = dataBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            viewHold.tv_order_name.setText(productName);
        } else {
            // Clearing the name stops a recycled view from showing the previous product's name.
            viewHold.tv_order_name.setText("");
        }

        // The price is shown without a currency sign, and the quantity gets an "x" prefix, so 2
        // becomes x2.
        viewHold.tv_order_beans.setText(MoneyUtils.formatDouble(dataBean.getProductPrice()));
        viewHold.tv_order_number.setText("x" + dataBean.getProductNum());

        //商品图片
        String productImg = mDataBeanList.get(position).getProductImg();
        // An empty URL loads the default icon explicitly rather than skipping the load, which
        // replaces any picture left on a recycled view.
        if (!StringUtils.isEmpty(productImg)) {
            Glide.with(convertView)
                    .load(productImg)
                    .apply(options)
                    .into(viewHold.iv_order_pic);
        } else {
            Glide.with(convertView)
                    .load(R.mipmap.default_icon)
                    .apply(options)
                    .into(viewHold.iv_order_pic);
        }

        // The listener is reassigned on every getView so that it reports the current position and
        // not that of the view's earlier use.
        viewHold.ll_detailed.setOnClickListener(v -> {
            if (itemClick != null) {
                itemClick.itenClick(position);
            }
        });

        return convertView;
    }

    public void setItemClick(MerchantsGoodOrderChildAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Receives the position of the tapped product line.
     */
    public interface ItemClick {
        void itenClick(int position);
    }

    /**
     * Caches the lookups of a line view's children; it is stored as the view's tag.
     */
    private static class ViewHold {
        private LinearLayout ll_detailed;
        //商品图片
        private ImageView iv_order_pic;
        //商品名称
        private TextView tv_order_name;
        //兑换币价格
        private TextView tv_order_beans;
        //数量
        private TextView tv_order_number;
        private FrameLayout fyQuxiaoNum;
    }
}
