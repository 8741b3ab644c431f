/*
 * Shows ControlOrganListBean organisations by name and hands the tapped bean itself, not its
 * position, to an optional ItemClickListener. The list is a public field kept by reference, so
 * outside code can edit or replace it, but the rows only follow after a notify call.
 */
package com.seldenix.space.zh.adapter.accountmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.ControlOrganListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SearchDepartmentListAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<ControlOrganListBean> mList;
    /**
     * Stays null until setItemClickListener is called, and taps before that are ignored.
     */
    private ItemClickListener itemClickListener;

    public SearchDepartmentListAdapter(Context mContext, List<ControlOrganListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View frontView = LayoutInflater.from(mContext).inflate(R.layout.item_search_department_list, parent, false);
        return new TransferBeanRecordViewHolder(frontView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates a TransferBeanRecordViewHolder for
        // every viewType.
        TransferBeanRecordViewHolder adminRecordViewHolder = (TransferBeanRecordViewHolder) holder;
        ControlOrganListBean controlOrganListBean = mList.get(position);
        // A null or empty name clears the text, so a reused holder does not show the previous
        // organisation.
        if (!TextUtils.isEmpty(controlOrganListBean.getOrganName())) {
            adminRecordViewHolder.tv_store_name.setText(controlOrganListBean.getOrganName());
        } else {
            adminRecordViewHolder.tv_store_name.setText("");
        }

        // The listener receives the bean captured at this bind rather than an index, so the
        // receiver needs no lookup in the list.
        adminRecordViewHolder.item_root_ll.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(controlOrganListBean);
            }

        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mList.size();
    }

    public class TransferBeanRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_store_name;
        private LinearLayout item_root_ll;

        public TransferBeanRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            item_root_ll = itemView.findViewById(R.id.item_root_ll);

        }
    }


    /**
     * Can be called before or after rows are bound, because the click handler reads this field
     * when the tap happens.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(ControlOrganListBean bean);

    }
}
