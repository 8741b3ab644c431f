/*
 * Shows the product image of each order item from a HighHistoryBean in a RecyclerView row. The
 * list is held by reference and only read, and each row's picture is loaded through
 * GlideUtils.INSTANCE.loadImg; the rows have no click handling.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.supervision.HighHistoryBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CoomonImgeViewShowAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Read on every bind and count, so edits to this list show once the owner refreshes the
     * adapter; a null list throws in getItemCount.
     */
    private final List<HighHistoryBean.OrderItemList> mOrderItemList;

    public CoomonImgeViewShowAdpater(Context mContext, List<HighHistoryBean.OrderItemList> mOrderItemList) {
        this.mContext = mContext;
        this.mOrderItemList = mOrderItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_coomon_img_show, parent, false);
        return new CoomonImgeViewShowViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoomonImgeViewShowViewHodler hodler = (CoomonImgeViewShowViewHodler) holder;

        HighHistoryBean.OrderItemList orderItemList = mOrderItemList.get(position);
        // Empty or null image values are passed straight to loadImg, which decides what the view
        // shows.
        GlideUtils.INSTANCE.loadImg(mContext,orderItemList.getProductImage(),hodler.imgShow);
    }

    @Override
    public int getItemCount() {
        return mOrderItemList.size();
    }

    private static class CoomonImgeViewShowViewHodler extends RecyclerView.ViewHolder {

        private final ImageView imgShow;

        public CoomonImgeViewShowViewHodler(@NonNull View inflate) {
            super(inflate);
            imgShow = inflate.findViewById(R.id.img_list_item_coomon_img);
        }
    }

}
