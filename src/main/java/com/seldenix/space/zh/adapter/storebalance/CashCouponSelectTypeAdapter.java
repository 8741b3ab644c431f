/*
 * Shows a single-choice list of type options, highlights the bean marked as selected, and
 * remembers it for the caller. A tap clears the flag on every bean, marks the tapped one, records
 * it, and redraws the list so the backgrounds follow; getSelectType then returns that bean.
 */
package com.seldenix.space.zh.adapter.storebalance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.storebalance.VipSelectTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 现金券选择类型适配器
 */
public class CashCouponSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<VipSelectTypeBean> selectTypeBeans;
    /**
     * Null until a flagged bean is bound or a row is tapped.
     */
    private VipSelectTypeBean selectType;

    /**
     * 选中的类型
     */
    public VipSelectTypeBean getSelectType() {
        return selectType;
    }

    public CashCouponSelectTypeAdapter(Context mContext, List<VipSelectTypeBean> selectTypeBeans) {
        this.mContext = mContext;
        this.selectTypeBeans = selectTypeBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_cash_coupon_select_type_layout, parent, false);
        return new VipSelectTypeViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VipSelectTypeViewHodler viewHodler = (VipSelectTypeViewHodler) holder;
        VipSelectTypeBean vipSelectTypeBean = selectTypeBeans.get(position);
        viewHodler.select_type_tv.setText(vipSelectTypeBean.getName());
        // Binding a flagged bean also records it, so a preselected option is reported once its row
        // has been shown; if several beans are flagged, the last one bound wins.
        if (vipSelectTypeBean.isSelect()) {
            selectType = vipSelectTypeBean;
            viewHodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_selected_bg));
        } else {
            viewHodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_normal_bg));
        }

        viewHodler.root_rl.setOnClickListener(view -> {
            // Clearing every flag first keeps at most one bean selected; the tapped position is
            // the one captured when this row was bound.
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                selectTypeBeans.get(i).setSelect(false);
            }
            selectTypeBeans.get(position).setSelect(true);
            selectType = selectTypeBeans.get(position);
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

        public VipSelectTypeViewHodler(View itemView) {
            super(itemView);
            select_type_tv = itemView.findViewById(R.id.select_type_tv);
            root_rl = itemView.findViewById(R.id.root_rl);
        }
    }
}
