/*
 * Shows one row per stock adjustment record with its id, quantity, store name and creation date,
 * and reports a tap on a row to the supplied callback by list position. The adapter keeps the
 * caller's list and reads it on every bind and count.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.AdjustableInventoryBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdjustableInventoryAdapter extends RecyclerView.Adapter<AdjustableInventoryAdapter.ViewHolder> {

    /**
     * The caller's list is read directly, so the caller must notify the adapter after changing it.
     */
    private final List<AdjustableInventoryBean> promotionListBeanList;
    IButtonClick iButtonClick;//定义接口

    /**
     * Only the callback and the list are kept; rows are inflated from the parent's context.
     */
    public AdjustableInventoryAdapter(Context ctx, IButtonClick iButtonClick, List<AdjustableInventoryBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        this.iButtonClick = iButtonClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjustable_inventory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AdjustableInventoryBean bean = promotionListBeanList.get(position);

        //调剂id
        String id = bean.getId() + "";
        if (!StringUtils.isEmpty(id + "")) {
            holder.tv_promotion_code.setText("" + id);
        } else {
            holder.tv_promotion_code.setText("");
        }

        //调剂数量
        String changeNum = bean.getChangeNum() + "";
        if (!StringUtils.isEmpty(changeNum + "")) {
            holder.tv_promotion_num.setText("" + changeNum);
        } else {
            holder.tv_promotion_num.setText("");
        }

        //门店名称
        String storeName = bean.getStoreName();
        // Null or empty text fields show as blank, which also clears text left over from a
        // recycled row.
        if (!StringUtils.isEmpty(storeName)) {
            holder.tv_promotion_name.setText("" + storeName);
        } else {
            holder.tv_promotion_name.setText("");
        }

        String createDate = bean.getCreateDate();
        if (!StringUtils.isEmpty(createDate)) {
            holder.tv_promotion_time.setText(createDate);
        } else {
            holder.tv_promotion_time.setText("");
        }

        // The lambda captures the bind-time position; with a null callback a tap does nothing.
        holder.lin_item.setOnClickListener(v -> {
            if (iButtonClick != null) {
                iButtonClick.ryClickDetails(position);
            }
        });

        // Tags the row view with its bind-time position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * Holds the row's four text views and the clickable container, looked up once per inflated
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_promotion_name;//门店名称
        private final TextView tv_promotion_time;//调剂时间
        private final TextView tv_promotion_code;//调剂id
        private final TextView tv_promotion_num;//数量
        private final LinearLayout lin_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_promotion_name = itemView.findViewById(R.id.tv_promotion_name);
            tv_promotion_time = itemView.findViewById(R.id.tv_promotion_time);
            tv_promotion_code = itemView.findViewById(R.id.tv_promotion_code);
            tv_promotion_num = itemView.findViewById(R.id.tv_promotion_num);
            lin_item = itemView.findViewById(R.id.lin_item);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface IButtonClick {
        void ryClickDetails(int position);
    }

}
