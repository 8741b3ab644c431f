/*
 * Shows a list of options as toggle chips. Each row shows the item's name, with a selected or
 * normal background taken from its isSelect flag. Tapping a row flips that flag on the shared list
 * item and redraws the whole list. Because no other item is changed, any number of options can be
 * selected at once, and callers read the choices back through getSelectTypeBeans.
 */
package com.seldenix.space.zh.adapter.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.collection.VipSelectTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CollectionSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Returns the same list the adapter changes on taps, so the current selection is read from it
     * directly.
     */
    public List<VipSelectTypeBean> getSelectTypeBeans() {
        return selectTypeBeans;
    }

    private List<VipSelectTypeBean> selectTypeBeans;

    public CollectionSelectTypeAdapter(Context mContext, List<VipSelectTypeBean> selectTypeBeans) {
        this.mContext = mContext;
        this.selectTypeBeans = selectTypeBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_select_type_layout, parent, false);
        return new VipSelectTypeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        VipSelectTypeViewHodler hodler = (VipSelectTypeViewHodler) holder;
        VipSelectTypeBean bean = selectTypeBeans.get(position);
        hodler.select_type_tv.setText(bean.getName());
        // The background is set in both branches, so a recycled row never keeps the other state.
        if (bean.isSelect()) {
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_selected_bg));
        } else {
            hodler.select_type_tv.setBackground(mContext.getResources().getDrawable(R.drawable.vip_select_type_normal_bg));
        }
        // The tap re-reads the item at the captured position, flips only its flag, then rebinds
        // every row. Tapping two different rows therefore leaves both selected, and tapping one
        // row twice returns it to normal.
        hodler.root_rl.setOnClickListener(view -> {
            VipSelectTypeBean bean1 = selectTypeBeans.get(position);
            bean1.setSelect(!bean1.isSelect());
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

        public VipSelectTypeViewHodler(@NonNull View view) {
            super(view);
            select_type_tv = view.findViewById(R.id.select_type_tv);
            root_rl = view.findViewById(R.id.root_rl);
        }
    }

}
