/*
 * Lists containers for the user to pick from, one ContainerBean per row. Each row shows a name
 * built from the container type and code, and a line with the empty and total cell counts. Tapping
 * anywhere in the row passes its adapter position to SelectContainerOnClickLister, and the caller
 * maps that position back to its own list.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SelectContainerAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ContainerBean> mContainerBean;
    /**
     * Invoked on row taps without a null check, so it must be set before any row is tapped.
     */
    private final SelectContainerOnClickLister mSelectContainerOnClickLister;

    public SelectContainerAdpater(Context context, List<ContainerBean> containerBeans, SelectContainerOnClickLister selectContainerOnClickLister) {
        mContext = context;
        mSelectContainerOnClickLister = selectContainerOnClickLister;
        mContainerBean = containerBeans;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_grid_cabinet, parent, false);
        return new SelectContainerViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectContainerViewHodler mViewHodler = (SelectContainerViewHodler) holder;
        ContainerBean containerBean = mContainerBean.get(position);
        String name;
        // Only type 1 is named a cell cabinet; every other type is named a lane cabinet. For
        // example, type 1 with code C01 gives 格子柜(C01).
        if (containerBean.getContainerType() == 1) {
            name = "格子柜(" + containerBean.getContainerCode() + ")";
        } else {
            name = "货道柜(" + containerBean.getContainerCode() + ")";
        }
        mViewHodler.txtName.setText(name);
        // Empty count 2 and total 10 give "2个空格子  共10个格子", with two spaces before the total.
        String tip = containerBean.getEmptyNum() + "个空格子  共" + containerBean.getTotalNum() + "个格子";
        mViewHodler.txtTip.setText(tip);

        // The listener goes on the whole clickable row area, not only the text. It is set again on
        // each bind so the recycled row reports its current position.
        mViewHodler.llShow.setOnClickListener(v -> mSelectContainerOnClickLister.onClick(position));
    }

    @Override
    public int getItemCount() {
        return mContainerBean.size();
    }


    /**
     * Holds the clickable area and the two text views of one container row.
     */
    private static class SelectContainerViewHodler extends RecyclerView.ViewHolder {
        //条目点击区域
        private final LinearLayout llShow;
        //格子柜名称
        private final TextView txtName;
        //格子柜空格数量提示
        private final TextView txtTip;

        public SelectContainerViewHodler(@NonNull View itemView) {
            super(itemView);
            llShow = itemView.findViewById(R.id.ll_list_select_grid_cabinet_show);
            txtName = itemView.findViewById(R.id.txt_list_select_grid_cabinet_name);
            txtTip = itemView.findViewById(R.id.txt_list_select_grid_cabinet_tip);
        }
    }

    /**
     * Receives the adapter position of the tapped container row.
     */
    public interface SelectContainerOnClickLister {
        void onClick(int postion);
    }
}
