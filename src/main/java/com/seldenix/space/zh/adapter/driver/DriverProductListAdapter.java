/*
 * Shows a store's products in a RecyclerView, one row per StoreProductBean, with title, status,
 * product name, unit and quantity text, and an image. Each row's views are looked up once when its
 * holder is created. Binding then only copies bean values into those views and asks GlideUtils to
 * load the image URL into the row's ImageView. The item count is the size of the list passed to
 * the constructor, which is read directly at each call.
 */
package com.seldenix.space.zh.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.StoreProductBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DriverProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<StoreProductBean> mStoreProductBean;

    public DriverProductListAdapter(Context mContext, List<StoreProductBean> mStoreProductBean) {
        this.mContext = mContext;
        this.mStoreProductBean = mStoreProductBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_product_list, parent, false);
        // Every row uses this one holder type, so the cast in onBindViewHolder always matches.
        return new DriverProductListViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DriverProductListViewHodler dplvh = (DriverProductListViewHodler) holder;
        // The entry is used without a null check, so each position must hold a bean.
        StoreProductBean storeProductBean = mStoreProductBean.get(position);
        dplvh.txtTitle.setText(storeProductBean.getProductTitle());
        dplvh.txtStats.setText(storeProductBean.getStatus());
        dplvh.txtGoodsName.setText(storeProductBean.getProductName());
        // The text spans two lines, for example unit "箱" and quantity 3 give "单位：箱 \n数量：3".
        dplvh.txtAmount.setText("单位：" + storeProductBean.getProductUnit() + " \n数量：" + storeProductBean.getQuantity());
        // The status view is made visible on every bind, so a recycled row always shows it.
        dplvh.txtStats.setVisibility(View.VISIBLE);
        // The image is loaded from the bean's URL into this row's ImageView; a recycled row
        // receives a new request on each bind.
        GlideUtils.INSTANCE.loadImg(mContext, storeProductBean.getImageUrl(), dplvh.imgShow);
    }

    @Override
    public int getItemCount() {
        return mStoreProductBean.size();
    }

    /**
     * Caches the five child views found in the constructor, so binding does not search the view
     * tree again.
     */
    private static class DriverProductListViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtStats;
        private final TextView txtTitle;
        private final ImageView imgShow;
        private final TextView txtGoodsName;
        private final TextView txtAmount;

        public DriverProductListViewHodler(@NonNull View itemView) {
            super(itemView);
            txtStats = itemView.findViewById(R.id.txt_list_item_product_list_goods_statue);
            txtTitle = itemView.findViewById(R.id.txt_list_item_product_list_title);
            imgShow = itemView.findViewById(R.id.img_list_item_product_list_goods);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_product_list_goods_name);
            txtAmount = itemView.findViewById(R.id.txt_list_item_product_list_goods_amount);
        }
    }
}
