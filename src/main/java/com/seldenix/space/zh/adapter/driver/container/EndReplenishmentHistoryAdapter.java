/*
 * Shows the returned products of a replenishment record, one ReturnProductBean per row, in the
 * same shared item layout as the other replenishment lists. Rows show the product image, name and
 * returnable count, and the status tag is hidden. The constructor stores the caller's list as
 * given, and both the row count and binding read it, so changes to it need an adapter notify
 * before they appear. Rows have no click handling.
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

public class EndReplenishmentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ReturnProductBean> mProductInfoBean;

    public EndReplenishmentHistoryAdapter(Context context, List<ReturnProductBean> productInfoBean) {
        mContext = context;
        mProductInfoBean = productInfoBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the shared replenishment row; attachToRoot stays false because RecyclerView
        // adds the view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_replenishment_common, parent, false);
        return new EndReplenishmentHistoryViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because onCreateViewHolder always creates this holder type.
        EndReplenishmentHistoryViewHodler mViewHodler = (EndReplenishmentHistoryViewHodler) holder;
        ReturnProductBean returnProductBean = mProductInfoBean.get(position);

        // Hides the tag on every row so that it never shows in this history list.
        mViewHodler.txtStatus.setVisibility(View.GONE);
        mViewHodler.txtGoodsName.setText(returnProductBean.getProductName());
        // The count is appended as text; for example, 5 gives 可退货数：5.
        String num = "可退货数：" + returnProductBean.getReturnCount();
        mViewHodler.txtGoodsNum.setText(num);
        GlideUtils.INSTANCE.loadImg(mContext, returnProductBean.getImgUrl(), mViewHodler.imgGoodsShow);
    }

    @Override
    public int getItemCount() {
        return mProductInfoBean.size();
    }


    /**
     * Caches the four views of the shared layout once per holder.
     */
    private static class EndReplenishmentHistoryViewHodler extends RecyclerView.ViewHolder {
        private final ImageView imgGoodsShow;
        private final TextView txtStatus;
        private final TextView txtGoodsName;
        private final TextView txtGoodsNum;

        public EndReplenishmentHistoryViewHodler(@NonNull View itemView) {
            super(itemView);
            imgGoodsShow = itemView.findViewById(R.id.img_list_item_replenishment_commont_show);
            txtStatus = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_tag);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_show);
            txtGoodsNum = itemView.findViewById(R.id.txt_list_item_replenishment_commont_goods_num);
        }
    }
}
