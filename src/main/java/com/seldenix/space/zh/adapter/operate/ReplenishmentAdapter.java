/*
 * Shows replenishment records as rows of four text fields (id, product number, store name,
 * creation date) and reports row taps to a callback supplied by the caller. The adapter keeps the
 * caller's list reference rather than a copy, so changes to that list show only after the caller
 * notifies the adapter. RecyclerView inflates a view holder once and then rebinds it to different
 * positions. Each bind overwrites all four fields, so a recycled row never keeps an old value.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.ReplenishmentBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReplenishmentAdapter extends RecyclerView.Adapter<ReplenishmentAdapter.ViewHolder> {

    /**
     * Shared with the constructor's caller; its size is the item count and its order is the row
     * order.
     */
    private List<ReplenishmentBean> promotionListBeanList;
    private Context ctx;
    /**
     * May be null; taps are then ignored.
     */
    IButtonClick iButtonClick;

    public ReplenishmentAdapter(Context mContext, IButtonClick iButtonClick, List<ReplenishmentBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        this.ctx = mContext;
        this.iButtonClick = iButtonClick;
    }


    @Override
    public ReplenishmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replenishment, parent, false);
        return new ReplenishmentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReplenishmentAdapter.ViewHolder holder, int position) {

        ReplenishmentBean promotionListBean = promotionListBeanList.get(position);

        // Concatenation with an empty string turns the id into text before it is shown.
        String s_id = promotionListBean.getId() + "";
        if (!StringUtils.isEmpty(s_id)) {
            holder.tv_promotion_code.setText("" + s_id);
        } else {
            holder.tv_promotion_code.setText("");
        }

        String s_num = promotionListBean.getProductNumber() + "";
        if (!StringUtils.isEmpty(s_num)) {
            holder.tv_promotion_num.setText(s_num + "");
        } else {
            holder.tv_promotion_num.setText("");
        }

        String s_name = promotionListBean.getStoreName();
        if (!StringUtils.isEmpty(s_name)) {
            holder.tv_promotion_name.setText("" + s_name);
        } else {
            holder.tv_promotion_name.setText("");
        }

        String s_time = promotionListBean.getCreateDate();
        if (!StringUtils.isEmpty(s_time)) {
            holder.tv_promotion_time.setText(s_time);
        } else {
            holder.tv_promotion_time.setText("");
        }

        // Each bind replaces the row's listener, which reports the position this row was last
        // bound at; the callback uses it to find the record in the caller's list.
        holder.lin_replenishment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iButtonClick!=null){
                    iButtonClick.ryClickDetails(position);
                }
            }
        });
        // Tags the row view with its bound position so other code can read the index back from the
        // view.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since size() is called on it
        // directly.
        return promotionListBeanList.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_promotion_name, tv_promotion_time, tv_promotion_code, tv_promotion_num;
        private LinearLayout lin_replenishment;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_promotion_name = itemView.findViewById(R.id.tv_promotion_name);
            tv_promotion_time = itemView.findViewById(R.id.tv_promotion_time);
            tv_promotion_code = itemView.findViewById(R.id.tv_promotion_code);
            tv_promotion_num = itemView.findViewById(R.id.tv_promotion_num);
            lin_replenishment = itemView.findViewById(R.id.lin_replenishment);


        }
    }

    /**
     * Implemented by the screen hosting the list; ryClickDetails receives the adapter position of
     * the tapped row.
     */
    public interface IButtonClick {
        void ryClickDetails(int position);
    }
}
