/*
 * Shows the dishes of a takeout order as RecyclerView rows. Each row is bound from one dish item
 * in the list passed to the constructor. The row shows the dish name, the quantity truncated to a
 * whole number with an "x" prefix, the sale price after a full-width yuan sign, and a cover image
 * loaded by Glide with a default icon for loading, failure or a missing URL. Setters store an edit
 * flag and an activity flag on the adapter.
 */
package com.seldenix.space.zh.adapter.goodorder;

import android.content.Context;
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
import com.seldenix.space.zh.bean.goodorder.TakeOutFoodDetailInfoBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class TakeOutFoodConsumeDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);
    private boolean isEdit = false;
    private boolean isCheckEdit = false;
    private ArrayList<TakeOutFoodDetailInfoBean.DishOrderItemsBean> dishOrderItemsBeanArrayList;
    private Context context;
    /**
     * Starts at 1 until setActivity replaces it.
     */
    private int isCampaign = 1;

    public TakeOutFoodConsumeDetailedAdapter(ArrayList<TakeOutFoodDetailInfoBean.DishOrderItemsBean> dishOrderItemsBeanArrayList, Context context) {
        this.dishOrderItemsBeanArrayList = dishOrderItemsBeanArrayList;
        this.context = context;
    }

    public void setActivity(int isCampaign) {
        this.isCampaign = isCampaign;
    }

    public void setEditStatus(boolean performanceEdit) {
        this.isEdit = performanceEdit;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still uses the parent's layout params.
        return new TakeOutFoodConsumeDetailedAdapter.ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_take_out_food_consume_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TakeOutFoodConsumeDetailedAdapter.ReportViewHolder reportViewHolder = (TakeOutFoodConsumeDetailedAdapter.ReportViewHolder) holder;

        TakeOutFoodDetailInfoBean.DishOrderItemsBean itemBean = dishOrderItemsBeanArrayList.get(position);

        String dishName = itemBean.getDishName();
        // The name is cleared when it is empty so that a recycled row does not keep the previous
        // dish's name.
        if (!StringUtils.isEmpty(dishName)) {
            reportViewHolder.tv_food_name.setText(dishName);
        } else {
            reportViewHolder.tv_food_name.setText("");
        }

        //数量
        double dishNumber = itemBean.getDishNumber();
        // The cast drops the fraction rather than rounding, so a quantity of 2.7 shows as x2.
        reportViewHolder.tv_number.setText("x" + (int) dishNumber);

        //价格
        double orderSalePrice = itemBean.getOrderSalePrice();
        reportViewHolder.tv_price.setText("￥" + MoneyUtils.formatDouble(orderSalePrice));

        //商品图片
        String productImg = itemBean.getCoverImage();
        if (!StringUtils.isEmpty(productImg)) {
            // The application context ties the image request to the app's lifetime instead of one
            // screen's. An empty cover URL loads the default icon explicitly, replacing any image
            // left on a recycled row.
            Glide.with(context.getApplicationContext())
                    .load(productImg)
                    .apply(options)
                    .into(reportViewHolder.iv_food_pic);
        } else {
            Glide.with(context.getApplicationContext())
                    .load(R.mipmap.default_icon)
                    .apply(options)
                    .into(reportViewHolder.iv_food_pic);
        }

    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return dishOrderItemsBeanArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView only uses these ids when stable ids are turned on; here they are simply the
        // row positions.
        return position;
    }

    /**
     * Holds the four views a dish row binds, looked up once per inflated row.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_food_name;
        public ImageView iv_food_pic;
        public TextView tv_price;
        public TextView tv_number;

        public ReportViewHolder(View view) {
            super(view);
            tv_food_name = view.findViewById(R.id.tv_food_name);
            iv_food_pic = view.findViewById(R.id.iv_food_pic);
            tv_price = view.findViewById(R.id.tv_price);
            tv_number = view.findViewById(R.id.tv_number);
        }
    }

    public interface DeleteRecordCallBack {

    }
}
