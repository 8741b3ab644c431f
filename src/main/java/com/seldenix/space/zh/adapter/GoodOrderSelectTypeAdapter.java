/*
 * Shows selectable type tags in a RecyclerView and keeps the selection on the VipSelectTypeBean
 * items themselves. A tap changes the isSelect flags in the shared list, then rebinds all rows so
 * each row paints the selected or normal background from its flag. The owner reads the result back
 * through getSelectTypeBeans. In single mode, turned on by setSingleSelect, one item is selected
 * at a time; otherwise each tap toggles an item.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.VipSelectTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 商品订单选择类型列表
 */
public class GoodOrderSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    //数据
    private List<VipSelectTypeBean> selectTypeBeans;
    //是否为单选
    private boolean isSingle;

    public List<VipSelectTypeBean> getSelectTypeBeans() {
        return selectTypeBeans;
    }

    public GoodOrderSelectTypeAdapter(Context mContext,List<VipSelectTypeBean> selectTypeBeans) {
        this.mContext = mContext;
        this.selectTypeBeans = selectTypeBeans;
    }

    public void setSingleSelect(boolean isSingle){
        this.isSingle = isSingle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goodorder_select_type_layout, parent, false);

        return new VipSelectTypeViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipSelectTypeViewHodler hodler = (VipSelectTypeViewHodler) holder;

        VipSelectTypeBean selectTypeBean = selectTypeBeans.get(position);
        hodler.select_type_tv.setText(selectTypeBean.getName());
        boolean select = selectTypeBean.isSelect();
        // The background is set in both branches because recycled holders would otherwise keep the
        // look of another item.
        if (select) {
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.goodorder_select_type_selected_bg));
        } else {
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.goodorder_select_type_normal_bg));
        }
        hodler.root_rl.setOnClickListener((View v) -> {
            // Clears every flag and then sets the tapped one: with A selected, tapping C leaves
            // only C selected, and tapping the item that is already selected keeps it selected.
            if (isSingle) {
                for (int i = 0; i < selectTypeBeans.size(); i++) {
                    selectTypeBeans.get(i).setSelect(false);
                }
                selectTypeBeans.get(position).setSelect(true);
            } else {
                // Multi mode flips only the tapped item, so selected items stay selected until
                // they are tapped again.
                VipSelectTypeBean selectTypeBean1 = selectTypeBeans.get(position);
                boolean select1 = selectTypeBean1.isSelect();
                selectTypeBean1.setSelect(!select1);
            }
            //刷新
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return selectTypeBeans.size();
    }

    private static class VipSelectTypeViewHodler extends RecyclerView.ViewHolder {
        TextView select_type_tv;
        RelativeLayout root_rl;

        public VipSelectTypeViewHodler(@NonNull View itemView) {
            super(itemView);
            select_type_tv = itemView.findViewById(R.id.select_type_tv);
            root_rl = itemView.findViewById(R.id.root_rl);

        }
    }
}
