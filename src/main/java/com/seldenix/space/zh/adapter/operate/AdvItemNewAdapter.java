/*
 * Feeds an AdapterView with recommended products, each row showing the product name, its price
 * prefixed with ¥ and its picture, and passes a tapped row's product id to the click listener. Row
 * views are reused through the view-holder pattern, with the holder stored as the row's tag.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdvItemNewAdapter extends BaseAdapter {

    private final List<RecommendedForYouBean.HomeRecommendBean> mAdvInfoBeanList;
    mClickProductListener mclickListener;
    private final Context context;
    /**
     * Default icon while loading and after a failure, with requests at high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * Construct the item
     *
     * @param mAdvInfoBeanList
     */
    public AdvItemNewAdapter(Context ctx, List<RecommendedForYouBean.HomeRecommendBean> mAdvInfoBeanList, mClickProductListener clickListener) {
        this.mclickListener = null;
        this.context = ctx;
        this.mAdvInfoBeanList = mAdvInfoBeanList;
        this.mclickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested.
        return null != mAdvInfoBeanList ? mAdvInfoBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the product bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        // Views are inflated and looked up only for a fresh row; a recycled row brings its holder
        // back through the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_adv_new, null);
            holder = new ViewHold();
            holder.tv_name = convertView.findViewById(R.id.item_home_name);
            holder.iv_icon = convertView.findViewById(R.id.item_album);
            holder.item_home_number = convertView.findViewById(R.id.item_home_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        final String productName = mAdvInfoBeanList.get(position).getProductName();//商品名称
        final String imgUrl = mAdvInfoBeanList.get(position).getImgUrl();//商品图片
        final String price = "¥" + mAdvInfoBeanList.get(position).getPriceCurrentPrice();//商品价格
        final String productId = mAdvInfoBeanList.get(position).getProductId() + "";//产品id

        holder.tv_name.setText(productName);
        holder.item_home_number.setText(price);
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .apply(options)
                .into(holder.iv_icon);
        // A new listener is set on every call, replacing the one left by the row's previous item;
        // an empty id shows a toast instead of calling back.
        convertView.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(productId)) {
                mclickListener.clickProduct(productId);
            } else {
                Toasty.normal(context, "产品id为空！").show();
            }
        });
        return convertView;
    }

    /**
     * Receives the tapped product's id as text.
     */
    public interface mClickProductListener {
        void clickProduct(String productId);
    }

    /**
     * Plain view cache, one per inflated row.
     */
    private static class ViewHold {
        private TextView tv_name, item_home_number;
        private ImageView iv_icon;
    }
}
