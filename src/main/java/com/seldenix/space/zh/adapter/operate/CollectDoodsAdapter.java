/*
 * Shows read-only rows of borrowed goods, each with a picture sized to a third of the screen
 * width, the product name and the borrowed quantity. The same quantity fills both the borrow count
 * and the sign-off count. Whether the sign-off line is visible depends on the tabNo given at
 * construction. Binding changes no bean, and no callback is invoked in this adapter.
 */
package com.seldenix.space.zh.adapter.operate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.operate.CollectDoodsBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CollectDoodsAdapter extends RecyclerView.Adapter<CollectDoodsAdapter.ViewHolder> {

    private final List<CollectDoodsBean> promotionListBeanList;
    /**
     * Full screen width in pixels, read once in the constructor.
     */
    private int width = 0;
    /**
     * Fixed for the adapter's lifetime, so showing another tab's layout needs a new adapter.
     */
    private int tabNo = 0;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            ;

    private final Activity activity;
    /**
     * Used only to resolve text colours. The Activity supplies the display metrics and the
     * application context for Glide.
     */
    private final Context ctx;
    private IButtonClick iButtonClick;


    public CollectDoodsAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<CollectDoodsBean> eventListBeanList, int tabNo) {
        this.promotionListBeanList = eventListBeanList;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.tabNo = tabNo;
    }


    // 创建ViewHolder并返回
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replenishment_details, parent, false);
        return new ViewHolder(view);
    }


    // 绑定ViewHolder，对控件的一些操作
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CollectDoodsBean collectDoodsBean = promotionListBeanList.get(position);
        //图片加载，宽高为屏幕宽度的三分之一
        int width = this.width;
        ViewGroup.LayoutParams layoutParams = holder.iv_good_pic.getLayoutParams();
        // Worked example: a 1080 px wide screen gives a 360 x 360 px picture.
        width = width / 3;
        int smallWidth = width / 3;
        layoutParams.width = width;
        layoutParams.height = width;
        holder.iv_good_pic.setLayoutParams(layoutParams);
        // 签收数量只在 tabNo 不为 0 和 3 时显示
        if (tabNo != 0 && tabNo != 3) {
            holder.lin_sin_num.setVisibility(View.VISIBLE);
        } else {
            holder.lin_sin_num.setVisibility(View.GONE);
        }
        // 图片显示
        String imageUrl = collectDoodsBean.getImageUrl();
        // A null or empty URL loads the default picture explicitly, so a recycled row does not
        // keep the previous item's image.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).apply(options).into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(holder.iv_good_pic);
        }

        // 商品名称
        String productName = collectDoodsBean.getProductName();
        // Labels and colours are applied on every bind regardless of the item, so every row looks
        // the same apart from its data.
        holder.tv_product_type.setText("借货数量");
        holder.tv_sin_num_type.setText("签收数量");

        holder.tv_product_inventory.setTextColor(ctx.getResources().getColor(R.color.proxy_sign_right));
        holder.tv_sin_num_type.setTextColor(ctx.getResources().getColor(R.color.bg_transfer_red2));
        holder.tv_sin_num.setTextColor(ctx.getResources().getColor(R.color.bg_transfer_red2));

        if (!StringUtils.isEmpty(productName)) {
            holder.tv_good_name.setText("" + productName);
        } else {
            holder.tv_good_name.setText("");
        }


        // 商品借货数量
        String borrowNum = collectDoodsBean.getBorrowNum();
        // Both views show the same borrowed count; a null or empty count shows "0" in both.
        if (!StringUtils.isEmpty(borrowNum)) {
            holder.tv_product_inventory.setText(borrowNum);
            holder.tv_sin_num.setText(borrowNum);
        } else {
            holder.tv_product_inventory.setText("0");
            holder.tv_sin_num.setText("0");
        }

        // 记录位置
        holder.itemView.setTag(position);

    }


    public interface IButtonClick {
        void ryClickDetails(int position);
    }


    // 返回列表项个数
    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final OvalImageView iv_good_pic;
        private final TextView tv_good_name;
        private final TextView tv_product_inventory;
        private final TextView tv_product_type;
        private final LinearLayout lin_sin_num;
        private final TextView tv_sin_num_type;
        private final TextView tv_sin_num;

        public ViewHolder(View view) {
            super(view);
            iv_good_pic = view.findViewById(R.id.iv_good_pic);
            tv_good_name = view.findViewById(R.id.tv_good_name);
            tv_product_inventory = view.findViewById(R.id.tv_product_inventory);
            tv_product_type = view.findViewById(R.id.tv_product_type);
            lin_sin_num = view.findViewById(R.id.lin_sin_num);
            tv_sin_num_type = view.findViewById(R.id.tv_sin_num_type);
            tv_sin_num = view.findViewById(R.id.tv_sin_num);
        }
    }

}
