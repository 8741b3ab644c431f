/*
 * Shows a list of MaterialProductBean rows, each with a name, a rounded image, a choose tag, an
 * entered quantity and a product count. The adapter never changes the beans itself. Each tap on
 * the choose tag, the add or subtract control, or the number is passed with its row position to
 * the listener given to the constructor. That listener owns any state change, and must notify the
 * adapter so the affected rows bind again and show the new values.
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

public class ApplicationMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The list is held by reference, not copied, and is read directly by getItemCount and
     * onBindViewHolder. Changes the caller makes to it appear only after a notify call.
     */
    private final List<MaterialProductBean> mMaterialProductBeanList;
    /**
     * Gets every row tap. The lambdas set in onBindViewHolder call it directly, with no null
     * check, so a listener must be supplied.
     */
    private final ApplicationMaterialOnClickLister mApplicationMaterialOnClickLister;

    public ApplicationMaterialAdapter(Context mContext, List<MaterialProductBean> materialProductBeanList, ApplicationMaterialOnClickLister applicationMaterialOnClickLister) {
        this.mContext = mContext;
        this.mMaterialProductBeanList = materialProductBeanList;
        this.mApplicationMaterialOnClickLister = applicationMaterialOnClickLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_applicaiton_material, parent, false);
        return new ApplicationMaterialViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicationMaterialViewHodler hodler = (ApplicationMaterialViewHodler) holder;
        MaterialProductBean materialProductBean = mMaterialProductBeanList.get(position);
        hodler.txtGoodName.setText(materialProductBean.getProductName());
        // The corner radius is 6 dp converted to pixels by DensityUtils. It is passed with the
        // default_200_200 mipmap and the product image value.
        GlideUtils.INSTANCE.setRoundingRadius(mContext, hodler.imgGoodsShow, R.mipmap.default_200_200, DensityUtils.dp2px(mContext, 6.0F), materialProductBean.getProductImg());
        // Both branches set an icon because holders are recycled. Without the else branch, a
        // reused row could keep the blue tag of the item it showed before.
        if (materialProductBean.isChoose()) {
            hodler.imgChooseTag.setImageResource(R.mipmap.icon_checked_bule);
        } else {
            hodler.imgChooseTag.setImageResource(R.mipmap.icon_checked_gray);
        }
        // String.valueOf turns the count into text. An int passed straight to setText would pick
        // the resource-id overload instead.
        hodler.txtNum.setText(String.valueOf(materialProductBean.getInputNum()));
        // Click listeners are replaced on every bind and capture the position from that bind. A
        // recycled row therefore reports the item it currently shows.
        hodler.txtAdd.setOnClickListener(v -> mApplicationMaterialOnClickLister.addOnClick(position));
        hodler.txtJian.setOnClickListener(v -> mApplicationMaterialOnClickLister.subtractOnClick(position));
        hodler.txtNum.setOnClickListener(v -> mApplicationMaterialOnClickLister.numOnClick(position));
        hodler.imgChooseTag.setOnClickListener(v -> mApplicationMaterialOnClickLister.chooseOnClick(position));
        // This shows getProductNum with "X " and a space, while txtNum above shows the editable
        // getInputNum.
        hodler.txtGoodsProductNum.setText("X " + materialProductBean.getProductNum());
    }

    @Override
    public int getItemCount() {
        return mMaterialProductBeanList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding a row does no view search.
     */
    private static class ApplicationMaterialViewHodler extends RecyclerView.ViewHolder {
        private final ImageView imgChooseTag;
        private final ImageView imgGoodsShow;
        private final TextView txtGoodName;
        private final TextView txtAdd;
        private final TextView txtJian;
        private final TextView txtNum;
        private final TextView txtGoodsProductNum;

        public ApplicationMaterialViewHodler(@NonNull View itemView) {
            super(itemView);
            imgChooseTag = itemView.findViewById(R.id.img_list_item_application_material_choose);
            imgGoodsShow = itemView.findViewById(R.id.img_list_item_application_material_goods_show);
            txtGoodName = itemView.findViewById(R.id.txt_list_item_application_material_goods_name);
            txtAdd = itemView.findViewById(R.id.txt_list_item_application_material_add);
            txtJian = itemView.findViewById(R.id.txt_list_item_application_material_jian);
            txtNum = itemView.findViewById(R.id.txt_list_item_application_material_num);
            txtGoodsProductNum = itemView.findViewById(R.id.txt_list_item_application_material_goods_num);
        }
    }

    /**
     * Each callback gets the adapter position of the tapped row. The implementer is expected to
     * update the bean at that index and refresh the adapter.
     */
    public interface ApplicationMaterialOnClickLister {
        void chooseOnClick(int position);

        void addOnClick(int position);

        void subtractOnClick(int position);

        void numOnClick(int position);
    }
}
