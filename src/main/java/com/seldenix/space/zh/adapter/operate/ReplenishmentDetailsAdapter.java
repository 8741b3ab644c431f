/*
 * Shows the product lines of one replenishment application: a square product picture, the product
 * name, the product count and the audited count. The constructor reads the screen width once from
 * the activity's display, and every bind reuses it to size the picture to a third of that width.
 * Glide loads the pictures, using one shared image as both placeholder and error image. The
 * audited count is tinted by whether its text carries a minus sign. The adapter reads the caller's
 * list through get and size only.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.operate.ApplyReplenishmentBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReplenishmentDetailsAdapter extends RecyclerView.Adapter<ReplenishmentDetailsAdapter.ViewHolder> {

    private List<ApplyReplenishmentBean> promotionListBeanList;
    private Context ctx;
    private IButtonClick iButtonClick;
    /**
     * Captured once at construction, so every bind uses the width the display had then.
     */
    private int width = 0;
    /**
     * Shared by every Glide request: the default image shows while loading and after a failed
     * load, and HIGH priority puts these requests ahead of lower-priority ones.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);

    private Activity activity;

    /**
     * activity must be non-null: its window manager supplies the display width and its application
     * context is handed to Glide.
     */
    public ReplenishmentDetailsAdapter(Activity activity,Context mContext, IButtonClick iButtonClick, List<ApplyReplenishmentBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.activity = activity;
        // Fills outMetrics with the default display's size; only widthPixels is kept.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        this.ctx = mContext;
        this.iButtonClick = iButtonClick;
    }


    @Override
    public ReplenishmentDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adj_replenishment_details, parent, false);
        return new ReplenishmentDetailsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReplenishmentDetailsAdapter.ViewHolder holder, int position) {

        ApplyReplenishmentBean promotionListBean = promotionListBeanList.get(position);
        int screenWidth = width;

        ViewGroup.LayoutParams icon = holder.iv_good_pic.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives a 360 by 360 picture; integer division drops any
        // remainder, so 1000 gives 333.
        int dimension = screenWidth / 3;
        int widthIndex = dimension / 3;
        icon.width = dimension;
        icon.height = dimension;
        holder.iv_good_pic.setLayoutParams(icon);

        String ss = promotionListBean.getImageUrl();
        if (!StringUtils.isEmpty(ss)) {
            // Glide gets the application context rather than the activity, so these requests are
            // not bound to the activity's lifecycle.
            Glide.with(activity.getApplicationContext()).load(ss).apply(options).into(holder.iv_good_pic);
        } else {
            // An empty or null URL loads the default image itself, so a recycled row does not keep
            // the previous product's picture.
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(holder.iv_good_pic);
        }

        String s_name = promotionListBean.getProductName();
        // Concatenation turns the audited count into text; the sign test below works on that text.
        String s_check_inventory = promotionListBean.getAuditNumber() + "";
        if (!StringUtils.isEmpty(s_name)) {
            holder.tv_good_name.setText("" + s_name);
        } else {
            holder.tv_good_name.setText("");
        }

        // If the product count text is empty, the field shows "0" instead.
        String s_product_inventory = promotionListBean.getProductNumber() + "";
        if (!StringUtils.isEmpty(s_product_inventory)) {
            holder.tv_product_inventory.setText(s_product_inventory);
        } else {
            holder.tv_product_inventory.setText("0");
        }
        if (!StringUtils.isEmpty(s_check_inventory)) {
            //判断是正数还是负数
            if (s_check_inventory.contains("-")) {
                // Example: the text "-5" takes the tv_hei colour, while "5" or "0" take
                // bg_transfer_red2; the colours are read through ctx on every bind.
                holder.tv_check_inventory.setTextColor(ctx.getResources().getColor(R.color.tv_hei));
            } else {
                holder.tv_check_inventory.setTextColor(ctx.getResources().getColor(R.color.bg_transfer_red2));
            }
            holder.tv_check_inventory.setText(s_check_inventory);
        } else {
            holder.tv_check_inventory.setText("0");
        }


        // Stores the bound position on the row view so other code can read it back.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        return promotionListBeanList.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_good_name, tv_product_inventory, tv_check_inventory;
        private OvalImageView iv_good_pic;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_product_inventory = itemView.findViewById(R.id.tv_product_inventory);
            tv_check_inventory = itemView.findViewById(R.id.tv_check_inventory);


        }
    }

    public interface IButtonClick {
        void ryClickDetails(int position);
    }
}
