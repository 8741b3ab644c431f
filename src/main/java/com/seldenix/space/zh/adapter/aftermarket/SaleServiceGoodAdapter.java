/*
 * Binds the goods of an after-sale request into rows showing product name, formatted price,
 * requested quantity and product image. Only one row layout exists, so every holder is a
 * SaleServiceGoodViewHolder, and the list is read directly by position. Image requests share one
 * RequestOptions built with the adapter.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.aftermarket.ReturnGoodItem;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.OvalImageView2;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 售后申请商品 适配器
 */

public class SaleServiceGoodAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ReturnGoodItem> mList;
    /**
     * Built once per adapter and reused for every row: default icon while loading and on error,
     * fitted inside the view.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    public SaleServiceGoodAdapter(Context context, List<ReturnGoodItem> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_service_goods, parent, false);
        return new SaleServiceGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        SaleServiceGoodViewHolder sHolder = (SaleServiceGoodViewHolder) holder;
        ReturnGoodItem data = mList.get(position);
        String productName = data.getProductName();
        sHolder.good_name_tv.setText(productName);
        String price = data.getPrice();
        // The price must be a numeric string, e.g. "12.5"; otherwise Double.parseDouble throws and
        // the bind fails.
        double v = Double.parseDouble(price);
        // The parsed value is handed to MoneyUtils for display formatting.
        sHolder.tv_goods_price.setText(MoneyUtils.formatDouble(v));
        int returnNum = data.getReturnNum();
        // A return count of 3 shows as 申请3件.
        sHolder.tv_apply_jianShu.setText("申请" + returnNum + "件");
        //商品图片
        String productImage = data.getProductImage();
        // An empty URL skips loading; loads use the application context, so the request is not
        // tied to the hosting screen's lifecycle.
        if (!StringUtils.isEmpty(productImage)) {
            //加载图片显示
            Glide.with(mContext.getApplicationContext())
                    .load(productImage)
                    .apply(options)
                    .into(sHolder.item_album);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mList.size();
    }

    /**
     * Caches the four views of a goods row so binding does no lookups.
     */
    public class SaleServiceGoodViewHolder extends RecyclerView.ViewHolder {
        OvalImageView2 item_album;
        TextView good_name_tv;
        TextView tv_goods_price;
        TextView tv_apply_jianShu;

        public SaleServiceGoodViewHolder(View itemView) {
            super(itemView);
            item_album = itemView.findViewById(R.id.item_album);//商品图片
            good_name_tv = itemView.findViewById(R.id.good_name_tv);//商品名
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_apply_jianShu = itemView.findViewById(R.id.tv_apply_jianShu);
        }
    }
}
