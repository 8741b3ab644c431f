/*
 * Shows a list of promotion goods as rows, each with a square picture, a name, the sales count,
 * the stock and a formatted price. The constructor reads the screen width once, and
 * onBindViewHolder sizes every row's picture from that stored width. onCreateViewHolder attaches
 * one click listener per row view, and that listener passes the row's current adapter position to
 * the IButtonClick callback. getItemCount and onBindViewHolder both read the same list the caller
 * passed in, so the caller must notify the adapter after changing that list.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.operate.GoodsListBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PromotionGoodsListAdapter extends RecyclerView.Adapter<PromotionGoodsListAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself, not a copy, so edits made by the caller change what
     * the adapter reads.
     */
    private final List<GoodsListBean> promotionListBeanList;
    /**
     * Filled once in the constructor, so a later rotation or window resize leaves the old width in
     * use.
     */
    private int width = 0;
    private int activityStatus;
    private final Activity activity;
    private IButtonClick iButtonClick;
    /**
     * One options object is shared by every image load, and it uses the same default picture both
     * while loading and on failure.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);

    public PromotionGoodsListAdapter(Activity activity, IButtonClick iButtonClick, List<GoodsListBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        DisplayMetrics metric = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        this.iButtonClick = iButtonClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promotion_good_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once when the row view is created rather than on every bind, so
        // recycling a view does not stack up listeners.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct after items above this
                // row were inserted or removed.
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or a layout is pending; a null
                // callback means clicks are silently ignored.
                if (pos != RecyclerView.NO_POSITION && iButtonClick != null) {
                    iButtonClick.ryClickDetails(pos);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsListBean goodsListBean = promotionListBeanList.get(position);
        // 设置宽高
        // 屏幕宽度
        int screenWidth = width;
        ViewGroup.LayoutParams layoutParams = holder.iv_good_pic.getLayoutParams();
        // The picture is a square one third of the screen width, with integer division: for
        // example 1080 px gives 360 x 360 and 1000 px gives 333 x 333.
        int intPic = (screenWidth / 3);
        int innerKuan = intPic / 3;
        layoutParams.width = intPic;
        layoutParams.height = intPic;
        holder.iv_good_pic.setLayoutParams(layoutParams);
        String imageUrl = goodsListBean.getImageUrl();
        // Null and empty URLs both take the else branch, which loads the default picture
        // explicitly so a recycled row never keeps the previous item's image.
        if(!StringUtils.isEmpty(imageUrl)){
            Glide.with(activity.getApplicationContext())
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.iv_good_pic);
        }else{
            Glide.with(activity.getApplicationContext())
                    .load(R.mipmap.default_200_200)
                    .apply(options)
                    .into(holder.iv_good_pic);
        }

        String productName= goodsListBean.getProductName();
        if(!StringUtils.isEmpty(productName)){
            holder.tv_good_name.setText("" + productName);
        }else{
            // Setting empty text clears the name left over from a recycled row.
            holder.tv_good_name.setText("");
        }
        int saleProductNum= goodsListBean.getSaleProductNum();
        holder.tv_sale_number.setText("销售数量: " + saleProductNum);
        String productStock = goodsListBean.getProductStock()+"";
        if(!StringUtils.isEmpty(productStock)){
            holder.tv_product_inventory.setText("库存:"+ productStock);
        }else{
            holder.tv_product_inventory.setText("库存:"+ "0");
        }
        // The price is shown exactly as MoneyUtils.formatDouble returns it.
        double currentPrice= goodsListBean.getProductSalePrice();
        //格式化金额
        holder.tv_order_current_price.setText(MoneyUtils.formatDouble(currentPrice));

        // The tag holds the position from bind time and can go stale; the click handler uses
        // getAdapterPosition instead.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * Looks up each child view once, so binding does not repeat the findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final OvalImageView iv_good_pic;
        private final TextView tv_good_name;
        private final TextView tv_product_inventory;
        private final TextView tv_order_current_price;
        private final TextView tv_sale_number;

        public ViewHolder(View view) {
            super(view);
            iv_good_pic = view.findViewById(R.id.iv_good_pic);
            tv_good_name = view.findViewById(R.id.tv_good_name);
            tv_product_inventory = view.findViewById(R.id.tv_product_inventory);
            tv_order_current_price = view.findViewById(R.id.tv_order_current_price);
            tv_sale_number = view.findViewById(R.id.tv_sale_number);
        }
    }

    /**
     * Receives the adapter position of the clicked row, never NO_POSITION.
     */
    public interface IButtonClick {
        void ryClickDetails(int position);
    }
}
