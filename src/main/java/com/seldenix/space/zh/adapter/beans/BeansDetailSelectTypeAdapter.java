/*
 * Shows account type choices as toggleable items in a RecyclerView, one
 * item_vip_select_type_layout per entry. Selection state lives on each OrganAccountItemTypeBean
 * rather than in the adapter. A tap flips that bean's select flag and redraws every row, and
 * onBindViewHolder picks the selected or normal background from the flag. Nothing clears the other
 * flags, so several entries can be selected at once. Callers read the result through
 * getSelectTypeBeans.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.OrganAccountTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class BeansDetailSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Returns the same list the constructor received, with select flags as the taps last left
     * them.
     */
    public List<OrganAccountTypeBean.OrganAccountItemTypeBean> getSelectTypeBeans() {
        return selectTypeBeans;
    }
    private List<OrganAccountTypeBean.OrganAccountItemTypeBean> selectTypeBeans;

    public BeansDetailSelectTypeAdapter(Context context, List<OrganAccountTypeBean.OrganAccountItemTypeBean> typeBeans) {
        this.mContext = context;
        this.selectTypeBeans = typeBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_select_type_layout, parent, false);
        return new VipSelectTypeViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipSelectTypeViewHodler viewHolder = (VipSelectTypeViewHodler)holder;
        OrganAccountTypeBean.OrganAccountItemTypeBean vipTypeBean = selectTypeBeans.get(position);
        viewHolder.select_type_tv.setText(vipTypeBean.getTypeName());
        // Both backgrounds are set explicitly so a recycled row never keeps the other state's
        // drawable.
        if (vipTypeBean.isSelect()){
            viewHolder.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_selected_bg));
        } else {
            viewHolder.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_normal_bg));
        }
        viewHolder.root_rl.setOnClickListener(view -> {
            // The bean is fetched again by the captured position. For example, tapping an
            // unselected item sets its flag to true, and the refresh rebinds it with
            // vip_select_type_selected_bg.
            OrganAccountTypeBean.OrganAccountItemTypeBean itemTypeBean = selectTypeBeans.get(position);
            itemTypeBean.setSelect(!itemTypeBean.isSelect());
            // notifyDataSetChanged rebinds every row, not just the tapped one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return  selectTypeBeans.size();
    }
     /**
      * Holds the item's text view and the root layout that receives taps.
      */
     private static class VipSelectTypeViewHodler  extends RecyclerView.ViewHolder{
        TextView select_type_tv;
        RelativeLayout root_rl;

        public VipSelectTypeViewHodler(@NonNull View itemView) {
            super(itemView);
            this.select_type_tv = itemView.findViewById(R.id.select_type_tv);
            this.root_rl = itemView.findViewById(R.id.root_rl);
        }
    }
}
