/*
 * Shows a list of status-log entries as rows joined by connector lines in a RecyclerView. Each row
 * shows the status name, and shows its date and note only when they are non-empty. The connector
 * line is hidden above the first entry and below the last, so the chain has open ends. Holders get
 * their views through ButterKnife.bind, and the list is only read here.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.delivery.StoreDeliveryErrorSheetBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class StoreDeliveryLogInfoListAdapter extends RecyclerView.Adapter {

    private List<StoreDeliveryErrorSheetBean.StatusLogInfoListItemBean> mList;

    private Context mContext;

    public StoreDeliveryLogInfoListAdapter(Context mContext, List<StoreDeliveryErrorSheetBean.StatusLogInfoListItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_logistics_info, parent, false);
        return new StoreDeliveryLogInfoListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoreDeliveryLogInfoListViewHolder storeDeliveryLogInfoListViewHolder = (StoreDeliveryLogInfoListViewHolder) holder;
        StoreDeliveryErrorSheetBean.StatusLogInfoListItemBean data = mList.get(position);

        data.getStatus();
        String statusName = data.getStatusName();
        String createDate = data.getCreateDate();
        String note = data.getNote();

        // With three entries, row 0 hides the top line, row 2 hides the bottom line, and row 1
        // shows both; a single entry hides both. Visibility is set for every position because
        // recycled rows keep their old state.
        storeDeliveryLogInfoListViewHolder.tvLineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        storeDeliveryLogInfoListViewHolder.tvLineBottom.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        storeDeliveryLogInfoListViewHolder.tvTitle.setText(statusName);
        // A null or empty time hides the view with GONE, so no blank space is left; otherwise the
        // view is shown and filled.
        if (!TextUtils.isEmpty(createDate)) {
            storeDeliveryLogInfoListViewHolder.tvTime.setVisibility(View.VISIBLE);
            storeDeliveryLogInfoListViewHolder.tvTime.setText(createDate);
        } else {
            storeDeliveryLogInfoListViewHolder.tvTime.setVisibility(View.GONE);
        }
        // The note follows the same rule: text and VISIBLE when non-empty, GONE otherwise, and
        // both branches run so recycled rows are reset.
        if (!TextUtils.isEmpty(note)) {
            storeDeliveryLogInfoListViewHolder.tvNote.setText(note);
            storeDeliveryLogInfoListViewHolder.tvNote.setVisibility(View.VISIBLE);
        } else {
            storeDeliveryLogInfoListViewHolder.tvNote.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class StoreDeliveryLogInfoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_line_top)
        TextView tvLineTop;
        @BindView(R.id.iv_order_pic)
        ImageView ivOrderPic;
        @BindView(R.id.tv_line_bottom)
        TextView tvLineBottom;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.ll_details)
        LinearLayout llDetails;

        public StoreDeliveryLogInfoListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
