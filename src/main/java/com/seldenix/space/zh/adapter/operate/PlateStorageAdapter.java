/*
 * Binds plate-storage records to rows that show a square picture, the product name and two stock
 * numbers, realStock and productStock, as plain text. The screen width is read once in the
 * constructor, and each picture is sized to a third of it. Pictures load through Glide with a
 * shared default image used as placeholder and on error. The shown binding attaches no tap
 * handlers to the rows.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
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
import com.seldenix.space.zh.bean.operate.PlateStorageBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlateStorageAdapter extends RecyclerView.Adapter<PlateStorageAdapter.ViewHolder> {
    private int width = 0;
    private Activity activity;
    private final List<PlateStorageBean> promotionListBeanList;
    private IButtonClick iButtonClick;

    /**
     * The caller's list is kept as given, so getItemCount reports its current size; the screen
     * width is captured here for later binds.
     */
    public PlateStorageAdapter(Activity activity, IButtonClick iButtonClick, List<PlateStorageBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;

        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        this.iButtonClick = iButtonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int j) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plate_storage, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Shared by all binds: the default picture shows while loading and when a load fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PlateStorageBean promotionListBean = promotionListBeanList.get(position);

        // Square a third of the screen wide; for example, a 720 px screen gives 240 × 240 px.
        int width1 = this.width / 3;
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_good_pic.getLayoutParams();
        layoutParams.width = width1;
        layoutParams.height = width1;
        int left = width1 / 3;

        viewHolder.iv_good_pic.setLayoutParams(layoutParams);
        String imageUrl = promotionListBean.getImageUrl();
        // A null or empty URL loads the default resource instead, so the recycled view never keeps
        // an earlier item's picture.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).apply(options).into(viewHolder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(viewHolder.iv_good_pic);

        }
        String productName = promotionListBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {

            viewHolder.tv_good_name.setText(productName + "");
        } else {

            viewHolder.tv_good_name.setText("");
        }
        // Both stock values are ints, so they are always set as text, with 0 shown as "0" rather
        // than left blank.
        int realStock = promotionListBean.getRealStock();
        viewHolder.tv_product_inventory.setText(realStock + "");

        int productStock = promotionListBean.getProductStock();
        viewHolder.tv_surplus_inventory.setText(productStock + "");

        viewHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }
    public void getShowType(int i) {
    }

    /**
     * Holds the four row widgets, found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        private final OvalImageView iv_good_pic;
        private final TextView tv_good_name;//商品名称
        private final TextView tv_product_inventory;//商品库存
        private final TextView tv_surplus_inventory;

        public ViewHolder(View view) {
            super(view);

            iv_good_pic = view.findViewById(R.id.iv_good_pic);
            tv_good_name = view.findViewById(R.id.tv_good_name);//商品名称
            tv_product_inventory = view.findViewById(R.id.tv_product_inventory);
            tv_surplus_inventory = view.findViewById(R.id.tv_surplus_inventory);


        }
    }

    public interface IButtonClick {
        void ryClickDetails(int position);

    }
}
