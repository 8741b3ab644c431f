/*
 * Adapts a caller-owned list of BattlefieldListBean records into rows of the
 * view_list_item_battlefield_report layout, each showing the record's template type and a
 * start-to-end period. The list is kept by reference, so the row count and contents follow
 * whatever the caller puts in it. Delete, edit and download taps on a row are passed, with that
 * row's position, to the ButtonInterface set through buttonSetOnclick. Until a callback is set,
 * taps do nothing.
 */
package com.seldenix.space.zh.adapter.battlefield;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.BattlefieldListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class BattlefieldListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int storeId;

    private NormalActivity mContext;
    private List<BattlefieldListBean> mDataBeanList;
    /**
     * Receives row button taps and is null until buttonSetOnclick is called. It is read only at
     * tap time, so a callback set after rows are bound still gets their taps.
     */
    ButtonInterface buttonInterface;

    public BattlefieldListAdapter(NormalActivity mContext, List<BattlefieldListBean> mDataBeanList, int storeId) {
        this.mContext = mContext;
        this.mDataBeanList = mDataBeanList;
        this.storeId = storeId;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_battlefield_report, parent, false);
        return new BattlefieldListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final BattlefieldListViewHolder battlefieldListViewHolder = (BattlefieldListViewHolder) holder;
        BattlefieldListBean temp = mDataBeanList.get(position);
        // Appending an empty string makes the argument a String, so setText treats it as text
        // whatever type getTemplateType returns.
        battlefieldListViewHolder.tv_battlefield_formwork.setText(temp.getTemplateType() + "");

        String startTime = temp.getStartDate();
        // TextUtils.isEmpty is true for both null and "", so either missing date shows as "-".
        // With no start and an end of E, the row reads "- 至 E".
        if (TextUtils.isEmpty(startTime)) {
            startTime = "-";
        }
        String endTime = temp.getEndDate();
        if (TextUtils.isEmpty(endTime)) {
            endTime = "-";
        }
        battlefieldListViewHolder.tv_statistics_time.setText(startTime + " 至 " + endTime);

        // The position captured here is the one this row was bound with. Each callback receives it
        // so it can look the record up in the caller's list.
        battlefieldListViewHolder.tv_del.setOnClickListener(view -> {
            if (buttonInterface != null) {
                buttonInterface.onDel(position);
            }
        });

        battlefieldListViewHolder.tv_edit.setOnClickListener(view -> {
            if (buttonInterface != null) {
                buttonInterface.onEdit(position);
            }
        });

        battlefieldListViewHolder.tv_download.setOnClickListener(view -> {
            if (buttonInterface != null) {
                buttonInterface.onDownload(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    private static class BattlefieldListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_battlefield_formwork;
        private TextView tv_statistics_time;
        private TextView tv_del;
        private TextView tv_edit;
        private TextView tv_download;

        public BattlefieldListViewHolder(View v) {
            super(v);
            tv_battlefield_formwork = v.findViewById(R.id.tv_battlefield_formwork);
            tv_statistics_time = v.findViewById(R.id.tv_statistics_time);
            tv_del = v.findViewById(R.id.tv_del);
            tv_edit = v.findViewById(R.id.tv_edit);
            tv_download = v.findViewById(R.id.tv_download);

        }
    }

    public interface ButtonInterface {
        void onDel(int position);

        void onEdit(int position);

        void onDownload(int position);

    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


}
