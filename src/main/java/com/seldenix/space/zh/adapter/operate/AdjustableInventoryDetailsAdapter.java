/*
 * Shows one row per product in an adjustment record: a square picture a third of the screen wide,
 * the product name, and the changed quantity coloured by its sign. The screen width is read once
 * in the constructor and reused on every bind, and the context passed in supplies the colour
 * resources.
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
import com.seldenix.space.zh.bean.operate.AdjustableInventoryDetailsBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdjustableInventoryDetailsAdapter extends RecyclerView.Adapter<AdjustableInventoryDetailsAdapter.ViewHolder> {

    private List<AdjustableInventoryDetailsBean> promotionListBeanList;
    /**
     * Pixel width of the default display, fixed at construction.
     */
    private int width = 0;//宽度
    private Context ctx;
    private IButtonClick iButtonClick;//定义接口
    /**
     * Default picture while loading and after a failed load, with requests at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);
    private Activity activity;

    public AdjustableInventoryDetailsAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<AdjustableInventoryDetailsBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 屏幕宽度
        width = screenWidth;//获取屏幕宽度
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
    }

    @Override
    public AdjustableInventoryDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replenishment_details, parent, false);
        return new AdjustableInventoryDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdjustableInventoryDetailsAdapter.ViewHolder holder, final int position) {
        AdjustableInventoryDetailsBean bean = promotionListBeanList.get(position);
        int screenWidth = width;
        ViewGroup.LayoutParams linearParams = holder.iv_good_pic.getLayoutParams();
        //固定图片的宽高
        linearParams.width = screenWidth / 3;
        linearParams.height = linearParams.width;
        holder.iv_good_pic.setLayoutParams(linearParams);

        String imageUrl = bean.getImageUrl();
        // A null or empty URL loads the default picture directly.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).apply(options).into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(holder.iv_good_pic);
        }

        // A missing name shows as blank, so a recycled row drops the previous name.
        String productName = bean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_good_name.setText("" + productName);
        } else {
            holder.tv_good_name.setText("");
        }

        String changeNum = bean.getChangeNum();
        if (!StringUtils.isEmpty(changeNum)) {
            // Sign is judged from the text alone, and a '-' anywhere counts: "-3" takes tv_hei,
            // while "5" or "+5" takes bg_transfer_red2.
            if (changeNum.contains("-")) {
                holder.tv_product_inventory.setTextColor(ctx.getResources().getColor(R.color.tv_hei));
            } else {
                holder.tv_product_inventory.setTextColor(ctx.getResources().getColor(R.color.bg_transfer_red2));
            }
            holder.tv_product_inventory.setText(changeNum);
        } else {
            // A null or empty change is shown as 0.
            holder.tv_product_inventory.setText("0");
        }

        // Tags the row view with its bind-time position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * Holds the picture, name and change-quantity views, looked up once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private OvalImageView iv_good_pic;//商品图片
        private TextView tv_good_name;//商品名称
        private TextView tv_product_inventory;//调剂数量

        public ViewHolder(View itemView) {
            super(itemView);
            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_product_inventory = itemView.findViewById(R.id.tv_product_inventory);
        }
    }

    /**
     * Callback type taking a row position.
     */
    public interface IButtonClick {
        void ryClickDetails(int position);
    }

}
