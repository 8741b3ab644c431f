/*
 * Shows the options of a member dialog as a single-choice list whose chosen entry is read back
 * through getSelectType. The selection lives in each bean's select flag. A tap clears every flag,
 * sets the tapped one, records it and rebinds the whole list, and binding also records any bean it
 * finds flagged.
 */
package com.seldenix.space.zh.adapter.storebalance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.storebalance.VipSelectTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/***
 * 会员弹窗-选择充值推荐/交易类型
 */
public class VipSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VipSelectTypeBean> selectTypeBeans;
    private Context mContext;
    /**
     * The most recently tapped bean, or the last one bound while flagged. It stays null until
     * either happens.
     */
    private VipSelectTypeBean selectType;

    public VipSelectTypeBean getSelectType() {
        return selectType;
    }

    public VipSelectTypeAdapter(Context context, List<VipSelectTypeBean> selectTypeBeans) {
        this.mContext = context;
        this.selectTypeBeans = selectTypeBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_vip_select_type_layout, parent, false);
        return new VipSelectTypeViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipSelectTypeViewHodler mHolder = (VipSelectTypeViewHodler) holder;
        VipSelectTypeBean typeBean = selectTypeBeans.get(position);
        mHolder.select_type_tv.setText(typeBean.getName());

        // Records a bean the caller flagged in advance, so getSelectType can return it before any
        // tap. If several beans are flagged, the one bound last wins.
        if (typeBean.isSelect()) {
            selectType = typeBean;
            mHolder.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_selected_bg));
        } else {
            mHolder.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_normal_bg));
        }

        // Every flag is cleared first so only one bean stays selected. notifyDataSetChanged then
        // rebinds every row so each background matches its flag.
        mHolder.root_rl.setOnClickListener(v -> {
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

        public VipSelectTypeViewHodler(View inflate) {
            super(inflate);
            select_type_tv = inflate.findViewById(R.id.select_type_tv);
            root_rl = inflate.findViewById(R.id.root_rl);
        }
    }
}
