/*
 * Lists AgentProductListBean products in a RecyclerView, showing name, image, tags, sale count and
 * up to three prices per row. onBindViewHolder fills the row's views on each bind, writing empty
 * text or a default icon for missing values so recycled rows show nothing stale. A change-price
 * button is shown per row according to canChangePrice. Its tap reports the row position to the
 * ButtonInterfaceCallBack given in the constructor.
 */
package com.seldenix.space.zh.adapter.changeprice;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.changeprice.AgentProductListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChangePriceAdapter extends RecyclerView.Adapter<ChangePriceAdapter.ChangeSearchViewHolder> {

    private NormalActivity activity;
    private List<AgentProductListBean> searchBeanList;
    private ButtonInterfaceCallBack buttonInterface;//按钮回调
    /**
     * Shared by every image load: the default icon is shown while loading and on failure, and the
     * image is scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)//加载成功之前占位图
            .error(R.mipmap.default_icon)//加载错误之后的错误图
            .priority(Priority.HIGH)
            .fitCenter();                               //指定图片的拉伸模式

    public ChangePriceAdapter(NormalActivity activity, List<AgentProductListBean> mList, ButtonInterfaceCallBack buttonInterface) {
        this.activity = activity;
        this.searchBeanList = mList;
        this.buttonInterface = buttonInterface;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @NonNull
    @Override
    public ChangeSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_change_price, parent, false);
        return new ChangeSearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeSearchViewHolder holder, int position) {
        AgentProductListBean searchBean = searchBeanList.get(position);
        String productName = searchBean.getProductName();
        // Empty text is set explicitly so a recycled holder does not keep the previous product's
        // name; the tags below follow the same rule.
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_product_name.setText(productName);
        } else {
            holder.tv_product_name.setText("");
        }
        String productImage = searchBean.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {
            // Loading with the application context ties the request to the application's lifecycle
            // rather than the activity's.
            Glide.with(activity.getApplicationContext()).load(productImage).apply(options).into(holder.ivMonitorHead);
        } else {
            // Without an image URL, the default icon is loaded through Glide. This also replaces
            // any earlier request still pending on this recycled ImageView.
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(holder.ivMonitorHead);
        }
        String productTags = searchBean.getProductTags();
        if (!StringUtils.isEmpty(productTags)) {
            holder.tv_description.setText(productTags);
        } else {
            holder.tv_description.setText("");
        }

        Integer productNum = searchBean.getProductNum();
        // A null count shows "0"; "" + productNum turns the Integer into its decimal text.
        if (null != productNum) {
            holder.tv_sale.setText("" + productNum);
        } else {
            holder.tv_sale.setText("0");
        }

        // Builds one line per non-empty price in the order organ, store, user. A newline is added
        // only between organ and store, or between store and user, when both prices of that pair
        // are present. For example, organ "10", store "12" and user "15" give three lines, each
        // ending in 豆; if all three are empty the text is empty.
        StringBuilder sbPrice = new StringBuilder();
        if (!TextUtils.isEmpty(searchBean.getOrganPrice())) {
            sbPrice.append("机构补货价：" + searchBean.getOrganPrice() + "豆");
        }
        if (!TextUtils.isEmpty(searchBean.getOrganPrice()) && !TextUtils.isEmpty(searchBean.getStorePrice())) {
            sbPrice.append("\n");
        }
        if (!TextUtils.isEmpty(searchBean.getStorePrice())) {
            sbPrice.append("商户补货价：" + searchBean.getStorePrice() + "豆");
        }
        if (!TextUtils.isEmpty(searchBean.getStorePrice()) && !TextUtils.isEmpty(searchBean.getUserPrice())) {
            sbPrice.append("\n");
        }
        if (!TextUtils.isEmpty(searchBean.getUserPrice())) {
            sbPrice.append("现兑价：" + searchBean.getUserPrice() + "豆");
        }
        holder.price_tv.setText(sbPrice.toString());


        Integer canChangePrice = searchBean.getCanChangePrice();
        // The button shows only for a non-null, non-zero value. Null is checked first because
        // comparing a null Integer with 0 would throw on unboxing.
        if (null != canChangePrice && 0 != canChangePrice) {
            holder.tv_change_price.setVisibility(View.VISIBLE);
        } else {
            holder.tv_change_price.setVisibility(View.GONE);
        }

        // cannt_tv is shown or hidden on every bind, so its state never carries over between
        // recycled rows.
        boolean showTopDes = searchBean.isShowTopDes();
        if (showTopDes) {
            holder.cannt_tv.setVisibility(View.VISIBLE);
        } else {
            holder.cannt_tv.setVisibility(View.GONE);
        }
        //点击
        holder.tv_change_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != buttonInterface) {
                    buttonInterface.onProductChangePrice(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }


    public interface ButtonInterfaceCallBack {
        void onProductChangePrice(int position);
    }

    /**
     * 自定义一个ViewHolder 继承于RecyclerView.ViewHolder
     */
    public static class ChangeSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_product_name;
        public TextView tv_description;
        public ImageView ivMonitorHead;
        public TextView tv_sale;
        public TextView tv_store_type;
        public TextView tv_change_price;
        public TextView cannt_tv;
        public TextView price_tv;


        /**
         * 在这里实例化对象
         */
        public ChangeSearchViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tv_sale = itemView.findViewById(R.id.tv_sale);
            tv_store_type = itemView.findViewById(R.id.tv_store_type);
            tv_change_price = itemView.findViewById(R.id.tv_change_price);
            cannt_tv = itemView.findViewById(R.id.cannt_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
        }
    }
}
