/*
 * Shows the cell or lane codes of a container as a list of tappable labels, one ContainerItemBean
 * per row. Each label displays its item's code, and a tap passes the row's adapter position to
 * SelectContainerCodeOnClickLister, so the caller resolves the chosen item from its own list. The
 * list is stored by reference, and its size gives the row count.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ContainerItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SelectContainerCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ContainerItemBean> mContainerItemBeanList;
    private final SelectContainerCodeOnClickLister mSelectContainerCodeOnClickLister;

    public SelectContainerCodeAdapter(Context context, List<ContainerItemBean> containerItemBeans, SelectContainerCodeOnClickLister onClickLister) {
        mContext = context;
        mContainerItemBeanList = containerItemBeans;
        mSelectContainerCodeOnClickLister = onClickLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the single-label row; attachToRoot is false because RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_select_container_code, parent, false);
        return new SelectContainerCodeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectContainerCodeViewHodler mViewHodler = (SelectContainerCodeViewHodler) holder;

        // Only the code label takes taps. The listener is set again on each bind so a recycled
        // holder reports its new position.
        mViewHodler.txtCode.setOnClickListener(v -> {
            mSelectContainerCodeOnClickLister.onClick(position);
        });

        ContainerItemBean containerItemBean = mContainerItemBeanList.get(position);
        mViewHodler.txtCode.setText(containerItemBean.getContainerItemCode());
    }

    @Override
    public int getItemCount() {
        return mContainerItemBeanList.size();
    }


    /**
     * Caches the code label, the only view in this row.
     */
    private static class SelectContainerCodeViewHodler extends RecyclerView.ViewHolder {

        private final TextView txtCode;//格子编号

        public SelectContainerCodeViewHodler(@NonNull View itemView) {
            super(itemView);
            txtCode = itemView.findViewById(R.id.txt_list_item_select_container_code_show);
        }
    }

    /**
     * Implemented by the screen that picks a code; it gets the tapped row's adapter position.
     */
    public interface SelectContainerCodeOnClickLister {
        void onClick(int postion);
    }
}
