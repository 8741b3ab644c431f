/*
 * Shows the products of one replenishment record, one ProductInfoBean per row, with image, name
 * and replenished quantity. It uses the same shared row layout as the end-replenishment adapters,
 * but never looks up or changes the status tag. The list passed to the constructor is read
 * directly on each bind, so the caller must notify the adapter after editing it.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ProductInfoBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ReplenishmentRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ProductInfoBean> mProductInfoBean;

    public ReplenishmentRecordAdapter(Context context, List<ProductInfoBean> productInfoBean) {
        mContext = context;
        mProductInfoBean = productInfoBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shared layout: the tag view is left as the layout declares it, because this holder does
        // not look it up.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_replenishment_common, parent, false);
        return new ReplenishmentRecordViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplenishmentRecordViewHodler mViewHodler = (ReplenishmentRecordViewHodler) holder;
        ProductInfoBean productInfoBean = mProductInfoBean.get(position);

        mViewHodler.txtGoodsName.setText(productInfoBean.getProductName());
        // Builds the "replenished:" label, so a product number of 7 shows as 补货数：7.
        String num = "补货数：" + productInfoBean.getProductNumber();
        mViewHodler.txtGoodsNum.setText(num);
        // Image loading is passed to GlideUtils with the product's image address.
        GlideUtils.INSTANCE.loadImg(mContext, productInfoBean.getProductImage(), mViewHodler.imgGoodsShow);
    }

    @Override
    public int getItemCount() {
        return mProductInfoBean.size();
    }


    /**
     * Caches only the image, name and count views; the shared layout's tag view is ignored.
     */
    private static class ReplenishmentRecordViewHodler extends RecyclerView.ViewHolder {
        private final ImageView imgGoodsShow;
        private final TextView txtGoodsName;
        private final TextView txtGoodsNum;

        public ReplenishmentRecordViewHodler(@NonNull View itemView) {
            super(itemView);
            imgGoodsShow = itemView.findViewById(R.id.img_list_item_replenishment_commont_show);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_show);
            txtGoodsNum = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_num);
        }
    }
}
