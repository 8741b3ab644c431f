/*
 * Shows a read-only summary of materials: name, rounded image and entered quantity for each
 * MaterialProductBean, with no click handling. Whether a row's separator view shows depends on its
 * position. The separator is hidden only on the last row, so the list ends without a trailing
 * line.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.MaterialProductBean;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ApplicationMaterialSureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference. Its size is read both for the item count and for the last-row
     * check in onBindViewHolder.
     */
    private final List<MaterialProductBean> mProductList;

    public ApplicationMaterialSureAdapter(Context mContext, List<MaterialProductBean> productList) {
        this.mContext = mContext;
        this.mProductList = productList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // BillOfMaterialsAdapter inflates the same row layout, so ids changed in that layout
        // affect both adapters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_application_materia_recoder_details, parent, false);
        return new ApplicationMaterialSureAdapterViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicationMaterialSureAdapterViewHodler hodler = (ApplicationMaterialSureAdapterViewHodler) holder;
        MaterialProductBean productBean = mProductList.get(position);
        hodler.txtGoodsName.setText(productBean.getProductName());
        // Shows getInputNum, the entered quantity, after "X" with no space. BillOfMaterialsAdapter
        // shows getProductNum in the same slot.
        hodler.txtGoodsNum.setText("X" + productBean.getInputNum());
        GlideUtils.INSTANCE.setRoundingRadius(mContext, hodler.imgGoodShow, R.mipmap.default_200_200, DensityUtils.dp2px(mContext, 6.0F), productBean.getProductImg());
        // Example: with 3 items, position 2 hides the separator and positions 0 and 1 show it.
        // Both branches are needed because holders are recycled. A row bound as the last one keeps
        // its separator hidden until it is bound again.
        if (position == mProductList.size() - 1) {
            hodler.viewShow.setVisibility(View.GONE);
        } else {
            hodler.viewShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Caches the image, name, quantity and separator views of one row.
     */
    private static class ApplicationMaterialSureAdapterViewHodler extends RecyclerView.ViewHolder {

        private final ImageView imgGoodShow;
        private final TextView txtGoodsName;
        private final TextView txtGoodsNum;
        private final View viewShow;

        public ApplicationMaterialSureAdapterViewHodler(@NonNull View itemView) {
            super(itemView);
            imgGoodShow = itemView.findViewById(R.id.img_list_item_application_materia_recoder_details);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_application_materia_recoder_details_goods_name);
            txtGoodsNum = itemView.findViewById(R.id.txt_list_item_application_materia_recoder_details_goods_num);
            viewShow = itemView.findViewById(R.id.view_list_item_application_materia_recoder_details_show);
        }
    }
}
