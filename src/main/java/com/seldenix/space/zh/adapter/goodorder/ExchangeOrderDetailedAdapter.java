/*
 * Shows an exchange order's line items in a RecyclerView, with one row per detail entry showing
 * its title, quantity, price and product image. The constructor reads the screen width once from
 * the activity's window, and every bind reuses that width to size the image as a square. The
 * holder looks up each row's views once, so binding only fills the text, starts a Glide load and
 * resizes the image.
 */
package com.seldenix.space.zh.adapter.goodorder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.goodorder.ExchangeOrderDetailedBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ExchangeOrderDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given, so later changes to it appear after the adapter is
     * notified.
     */
    private ArrayList<ExchangeOrderDetailedBean.DetailListBean> dishOrderItemsBeanArrayList;
    /**
     * Screen width in pixels, captured once at construction, so later rotation or resizing is not
     * picked up.
     */
    private int width = 0;
    private Context context;

    public ExchangeOrderDetailedAdapter(ArrayList<ExchangeOrderDetailedBean.DetailListBean> dishOrderItemsBeanArrayList,
                                        Context context, SkiActivity activity) {
        this.dishOrderItemsBeanArrayList = dishOrderItemsBeanArrayList;
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        // The activity is required here only for its window manager and display metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_take_out_food_consume_list, viewGroup, false));
    }

    /**
     * Every bind shares these options, so the default icon shows while an image loads and when a
     * load fails.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).
            error(R.mipmap.default_icon).priority(Priority.HIGH);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
        ExchangeOrderDetailedBean.DetailListBean dishOrderItemsBean = dishOrderItemsBeanArrayList.get(i);
        String productPromotionTitle = dishOrderItemsBean.getProductPromotionTitle();
        // An empty title is set explicitly because holders are recycled, and otherwise the
        // previous row's name would stay visible.
        if (!StringUtils.isEmpty(productPromotionTitle)) {
            reportViewHolder.tv_food_name.setText(productPromotionTitle);
        } else {
            reportViewHolder.tv_food_name.setText("");
        }
        double saleNum = dishOrderItemsBean.getProductNum();
        // The quantity is cast to int, which truncates any fraction, so 2.7 shows as "x2".
        reportViewHolder.tv_number.setText("x" + (int) saleNum);
        double productPrice = dishOrderItemsBean.getProductPrice();
        reportViewHolder.tv_price.setText(MoneyUtils.formatDouble(productPrice) + "豆");
        String images = dishOrderItemsBean.getImageUrl();
        // With no URL, the default icon still goes through Glide, which replaces any pending
        // request left by a recycled row.
        if (!StringUtils.isEmpty(images)) {
            Glide.with(context.getApplicationContext()).load(images)
                    .apply(options)
                    .into(reportViewHolder.iv_food_pic);
        } else {
            Glide.with(context.getApplicationContext()).load(R.mipmap.default_icon)
                    .apply(options)
                    .into(reportViewHolder.iv_food_pic);
        }
        ViewGroup.LayoutParams layoutParams = reportViewHolder.iv_food_pic.getLayoutParams();
        // On a 1080-pixel-wide screen, 1080 / 3 - 60 = 300, so the image becomes 300 by 300
        // pixels.
        int w = width / 3 - 60;
        layoutParams.width = w;
        layoutParams.height = w;
        reportViewHolder.iv_food_pic.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return dishOrderItemsBeanArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids follow position rather than the item itself.
        return position;
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_food_name;
        public ImageView iv_food_pic;
        public TextView tv_price;
        public TextView tv_number;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_food_name = itemView.findViewById(R.id.tv_food_name);
            iv_food_pic = itemView.findViewById(R.id.iv_food_pic);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }
}
