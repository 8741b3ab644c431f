/*
 * Shows a read-only list of CollectDoodsBean rows, each with a square product image, the product
 * name and a borrowed quantity under a fixed label. The constructor reads the screen width once,
 * and every bind sizes the image from it, loads the image URL or a default image, and fills in the
 * texts. The passed Context supplies the colour for the quantity text.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CargoGoodsCheckAdapter extends RecyclerView.Adapter<CargoGoodsCheckAdapter.ViewHolder> {
    private final List<CollectDoodsBean> promotionListBeanList;
    private final Activity activity;
    /**
     * Screen width in pixels, set by the constructor.
     */
    private int width = 0;
    /**
     * Shared by all image loads: the default image is used both as placeholder and on error.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);
    /**
     * Used to read the colour resource for the quantity text on each bind.
     */
    private final Context ctx;
    private IButtonClick iButtonClick;
    public interface IButtonClick {
         void ryClickDetails(int position); //点击进详情
    }

    /**
     * The activity must have a window, since its display metrics are read here.
     */
    public CargoGoodsCheckAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<CollectDoodsBean> promotionListBeanList){
        this.promotionListBeanList=promotionListBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity=activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels; // 屏幕宽度（像素）
        this.ctx=ctx;
        this.iButtonClick= iButtonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replenishment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectDoodsBean promotionListBean = promotionListBeanList.get(position);//每一项
        //图片
        int photoWidth = width;
        final ViewGroup.LayoutParams para = holder.iv_good_pic.getLayoutParams();
        // A 720-pixel-wide screen gives a 240 by 240 image.
        int h = photoWidth / 3;
        int w = h / 3;
        para.width = h;
        para.height = h;
        holder.iv_good_pic.setLayoutParams(para);
        String url = promotionListBean.getImageUrl();
        // A null or empty URL loads the default image, so a recycled row does not keep the
        // previous picture.
        if (!StringUtils.isEmpty(url)) {
            Glide.with(activity.getApplicationContext())
                    .load(url)
                    .apply(options)
                    .into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext())
                    .load(R.mipmap.default_200_200)
                    .apply(options)
                    .into(holder.iv_good_pic);
        }

        //借货数量
        holder. tv_product_type.setText("借货数量");
        // The colour is set on every bind, so recycled rows always get the same colour.
        holder.tv_product_inventory.setTextColor(ctx.getResources().getColor(R.color.proxy_sign_right));

        //商品名称
        String productName = promotionListBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_good_name.setText("" + productName);
        } else {
            holder.tv_good_name.setText("");
        }
        //借货数量
        String productNum = promotionListBean.getBorrowNum();
        // A null or empty borrowed quantity is shown as "0".
        if (!StringUtils.isEmpty(productNum)) {
            holder.tv_product_inventory.setText(productNum);

        } else {
            holder.tv_product_inventory.setText("0");
        }
        // Stores the bind-time position on the row view.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }
    //声明控件
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final OvalImageView iv_good_pic;//图片
        private final TextView tv_good_name;//商品名称
        private final TextView tv_product_inventory;//借货数量
        /**
         * Label whose text is set to the fixed borrowed-quantity caption on every bind.
         */
        private final TextView tv_product_type;//定格文案
        public ViewHolder(@NonNull View view) {
            super(view);
            iv_good_pic = view.findViewById(R.id.iv_good_pic);
            tv_good_name = view.findViewById(R.id.tv_good_name);
            tv_product_inventory = view.findViewById(R.id.tv_product_inventory);
            tv_product_type = view.findViewById(R.id.tv_product_type);
        }
    }
}
