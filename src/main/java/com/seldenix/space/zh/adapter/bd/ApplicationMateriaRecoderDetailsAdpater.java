/*
 * Lists the products of one material request, one row per MaterialProductBean, with image, name
 * and requested quantity. When the request status passed at construction is 6, each row also shows
 * the real quantity. The status is fixed for the adapter's life, so every row shows or hides the
 * real-quantity block the same way. Rows are separated by a divider view that the last row hides.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.MaterialProductBean;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ApplicationMateriaRecoderDetailsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<MaterialProductBean> mProductList;
    /**
     * Request status shared by all rows; only the value 6 is tested.
     */
    private int state;

    public ApplicationMateriaRecoderDetailsAdpater(Context mContext, List<MaterialProductBean> mProductList, int state) {
        this.mContext = mContext;
        this.mProductList = mProductList;
        this.state = state;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_application_materia_recoder_details, parent, false);
        return new ApplicationMateriaRecoderDetailsViewHodler(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ApplicationMateriaRecoderDetailsViewHodler applicationMateriaRecoderViewHodle = (ApplicationMateriaRecoderDetailsViewHodler) holder;

        MaterialProductBean materialProductBean = mProductList.get(position);
        applicationMateriaRecoderViewHodle.txtGoodsName.setText(materialProductBean.getProductName());
        // The quantity is prefixed with "X", so 3 becomes "X3".
        applicationMateriaRecoderViewHodle.txtGoodsNum.setText("X" + materialProductBean.getProductNum());

        int realProductNum = materialProductBean.getRealProductNum();
        // Both branches set the block's visibility because holders are reused. The real number is
        // written only when the block is shown.
        if(state==6){
            applicationMateriaRecoderViewHodle.layoutRealHeshenNum.setVisibility(View.VISIBLE);
            applicationMateriaRecoderViewHodle.txtshenheNum.setText(String.valueOf(realProductNum));
        }else {
            applicationMateriaRecoderViewHodle.layoutRealHeshenNum.setVisibility(View.GONE);
        }

        // Passes the product image address, a placeholder resource and a 6 dp corner radius
        // converted to pixels for this context's screen density.
        GlideUtils.INSTANCE.setRoundingRadius(mContext, applicationMateriaRecoderViewHodle.imgGoodShow, R.mipmap.default_200_200, DensityUtils.dp2px(mContext, 6), materialProductBean.getProductImg());
        // Only the last row hides its divider, and INVISIBLE keeps the space the view takes,
        // unlike GONE. With three products, positions 0 and 1 show the divider and position 2 does
        // not. An empty list binds no rows.
        if(position==mProductList.size()-1){
            applicationMateriaRecoderViewHodle.viewShow.setVisibility(View.INVISIBLE);
        }else {
            applicationMateriaRecoderViewHodle.viewShow.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Caches the row's views at inflation time.
     */
    private static class ApplicationMateriaRecoderDetailsViewHodler extends RecyclerView.ViewHolder {

        private final View viewShow;
        private final ImageView imgGoodShow;
        private final TextView txtGoodsName;
        private final TextView txtGoodsNum;
        private final TextView txtshenheNum;
        private final LinearLayout layoutRealHeshenNum;

        public ApplicationMateriaRecoderDetailsViewHodler(View v) {
            super(v);
            viewShow = v.findViewById(R.id.view_list_item_application_materia_recoder_details_show);
            imgGoodShow = v.findViewById(R.id.img_list_item_application_materia_recoder_details);
            txtGoodsName = v.findViewById(R.id.txt_list_item_application_materia_recoder_details_goods_name);
            txtGoodsNum = v.findViewById(R.id.txt_list_item_application_materia_recoder_details_goods_num);
            txtshenheNum = v.findViewById(R.id.tv_real_heshen_num);
            layoutRealHeshenNum = v.findViewById(R.id.layout_real_heshen_num);
        }
    }

}
