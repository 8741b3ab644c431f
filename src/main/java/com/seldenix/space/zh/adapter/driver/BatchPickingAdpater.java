/*
 * Shows a list of pick-task products in a RecyclerView, one row per entry. Each row has a rounded
 * product image, the product name and a two-line unit and quantity text. The list given to the
 * constructor is read directly for both the row count and each bound row.
 */
package com.seldenix.space.zh.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.TaskListBean;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * description   : 拣选任务
 */
public class BatchPickingAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Holds the caller's list by reference, so the caller's later edits show up in this adapter.
     */
    private final List<TaskListBean> mTaskListBean;

    public BatchPickingAdpater(Context context, List<TaskListBean> taskListBean) {
        mContext = context;
        mTaskListBean = taskListBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_batch_pick, parent, false);
        return new BatchPickingAdpaterViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type, whatever the
        // viewType.
        BatchPickingAdpaterViewHodler hodler = (BatchPickingAdpaterViewHodler) holder;
        TaskListBean bean = mTaskListBean.get(position);

        // Java concatenation gives, for unit "box" and count 3, "单位：box \n数量：3". A null field
        // prints as "null".
        String sb = "单位：" + bean.getProductUnit() + " " +
                "\n数量：" +
                bean.getProductCount();
        hodler.txtAmount.setText(sb);
        hodler.txtGoodsName.setText(bean.getProductName());
        // Rounds the image corners with a 10 dp radius converted to pixels for the screen density.
        GlideUtils.INSTANCE.setRoundingRadius(mContext, hodler.imgShow, R.mipmap.default_200_200, DensityUtils.dp2px(mContext, 10.0F), bean.getProductImage());
    }

    @Override
    public int getItemCount() {
        // Reads the same shared list that onBindViewHolder indexes by position.
        return mTaskListBean.size();
    }

    private static class BatchPickingAdpaterViewHodler extends RecyclerView.ViewHolder {

        private final ImageView imgShow;
        private final TextView txtGoodsName;
        private final TextView txtAmount;

        /**
         * Looks up the three child views once per inflated row, so rebinding reuses them.
         */
        public BatchPickingAdpaterViewHodler(View view) {
            super(view);

            imgShow = view.findViewById(R.id.img_list_item_product_list_goods);
            txtGoodsName = view.findViewById(R.id.txt_list_item_product_list_goods_name);
            txtAmount = view.findViewById(R.id.txt_list_item_product_list_goods_amount);
        }
    }
}
