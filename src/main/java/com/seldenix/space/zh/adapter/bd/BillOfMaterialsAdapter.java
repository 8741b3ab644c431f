/*
 * Shows a list of materials using the same row layout as ApplicationMaterialSureAdapter: name,
 * rounded image and count for each MaterialProductBean. Here the count comes from getProductNum,
 * and every row's container gets a white background. The separator view in the layout is never
 * looked up, so it keeps whatever the layout sets. Rows do not respond to clicks.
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

public class BillOfMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference, not copied, so changes the caller makes are seen on the next
     * bind.
     */
    private final List<MaterialProductBean> mProductList;

    public BillOfMaterialsAdapter(Context mContext, List<MaterialProductBean> productList) {
        this.mContext = mContext;
        this.mProductList = productList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_application_materia_recoder_details, parent, false);
        return new BillOfMaterialsAdapterViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillOfMaterialsAdapterViewHodler hodler = (BillOfMaterialsAdapterViewHodler) holder;
        MaterialProductBean productBean = mProductList.get(position);
        hodler.txtGoodsName.setText(productBean.getProductName());
        // Uses getProductNum, unlike the sure adapter, which shows getInputNum in this TextView.
        hodler.txtGoodsNum.setText("X" + productBean.getProductNum());
        // Loads the product image into a rounded view with a 6 dp corner radius, converted to
        // pixels by DensityUtils, and passes the default_200_200 mipmap.
        GlideUtils.INSTANCE.setRoundingRadius(mContext, hodler.imgGoodShow, R.mipmap.default_200_200, DensityUtils.dp2px(mContext, 6.0F), productBean.getProductImg());
        // The white color is read through the agentweb library's R class, not the app's R, so that
        // library's resources must stay on the classpath. It is set on every bind, so recycled
        // rows always get it.
        hodler.llShow.setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Looks up only the container, image, name and count. The separator id used by the sure
     * adapter is not looked up here.
     */
    private static class BillOfMaterialsAdapterViewHodler extends RecyclerView.ViewHolder {

        private final LinearLayout llShow;
        private final ImageView imgGoodShow;
        private final TextView txtGoodsName;
        private final TextView txtGoodsNum;

        public BillOfMaterialsAdapterViewHodler(@NonNull View itemView) {
            super(itemView);
            llShow = itemView.findViewById(R.id.ll_list_item_application_materia_recoder_details);
            imgGoodShow = itemView.findViewById(R.id.img_list_item_application_materia_recoder_details);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_application_materia_recoder_details_goods_name);
            txtGoodsNum = itemView.findViewById(R.id.txt_list_item_application_materia_recoder_details_goods_num);
        }
    }
}
