/*
 * Shows a list of ReturnProductBean entries as rows of the shared replenishment item layout, with
 * each product's image, name and returnable count. The list is kept by reference from the
 * constructor, and getItemCount and onBindViewHolder both read it directly, so the caller must
 * notify the adapter after changing that list. No click handling is attached to the rows.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ReturnProductBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class EndReplenishmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ReturnProductBean> mProductInfoBean;

    public EndReplenishmentAdapter(Context context, List<ReturnProductBean> productInfoBean) {
        mContext = context;
        mProductInfoBean = productInfoBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the same layout is
        // used by the other replenishment adapters in this package.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_replenishment_common, parent, false);
        return new EndReplenishmentViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always builds this holder type.
        EndReplenishmentViewHodler mViewHodler = (EndReplenishmentViewHodler) holder;
        ReturnProductBean returnProductBean = mProductInfoBean.get(position);

        // The status tag in the shared layout is hidden on every bind, since this list has no
        // status to show.
        mViewHodler.txtStatus.setVisibility(View.GONE);
        mViewHodler.txtGoodsName.setText(returnProductBean.getProductName());
        // Builds the "returnable count:" label, so a return count of 3 shows as 可退货数：3.
        String num = "可退货数：" + returnProductBean.getReturnCount();
        mViewHodler.txtGoodsNum.setText(num);
        GlideUtils.INSTANCE.loadImg(mContext, returnProductBean.getImgUrl(), mViewHodler.imgGoodsShow);
    }

    @Override
    public int getItemCount() {
        return mProductInfoBean.size();
    }


    /**
     * Looks up the row's views once per holder so binding does not repeat findViewById.
     */
    private static class EndReplenishmentViewHodler extends RecyclerView.ViewHolder {
        private final ImageView imgGoodsShow;
        private final TextView txtStatus;
        private final TextView txtGoodsName;
        private final TextView txtGoodsNum;

        public EndReplenishmentViewHodler(@NonNull View itemView) {
            super(itemView);
            imgGoodsShow = itemView.findViewById(R.id.img_list_item_replenishment_commont_show);
            txtStatus = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_tag);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_show);
            txtGoodsNum = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_num);
        }
    }
}
