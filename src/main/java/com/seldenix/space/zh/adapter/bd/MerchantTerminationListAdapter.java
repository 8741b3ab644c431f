/*
 * Lists store audit records with store name, address, creation time and audit status, and shows a
 * red-highlighted refusal reason only for rejected records. Status codes map as 1 approved, 2
 * rejected and anything else pending review. Tapping a row opens
 * MerchantTerminationListDetailsActivity with the record id, its audit status and the store
 * number, turning both ids into strings.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.StoreAuditBean;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantTerminationListDetailsActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class MerchantTerminationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<StoreAuditBean> mStopCooperateAuditBean;

    public MerchantTerminationListAdapter(Context mContext, List<StoreAuditBean> mStopCooperateAuditBean) {
        this.mContext = mContext;
        this.mStopCooperateAuditBean = mStopCooperateAuditBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.list_item_merchant_termination_list, parent, false);
        return new MerchantTerminationListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MerchantTerminationListViewHolder viewHolder = (MerchantTerminationListViewHolder) holder;

        StoreAuditBean storeAuditBean = mStopCooperateAuditBean.get(position);
        viewHolder.txtStoreName.setText(storeAuditBean.getStoreName());
        viewHolder.txtStoreAddress.setText(storeAuditBean.getStoreAddress());
        viewHolder.txtTime.setText(storeAuditBean.getCreateTime());

        // The reason line is hidden first and shown again only in the rejected branch, so a row
        // recycled from a rejected item does not show its reason on an approved or pending one.
        viewHolder.txtReson.setVisibility(View.GONE);
        if (storeAuditBean.getAuditStatus() == 1) {
            viewHolder.txtStatus.setText("已通过");
        } else if (storeAuditBean.getAuditStatus() == 2) {
            viewHolder.txtStatus.setText("已拒绝");
            // Joins the refusal label with the reason; by string concatenation a null reason shows
            // as the text null.
            String reson = "拒绝原因：" + storeAuditBean.getRefuseReason();
            SpannableString spannableString = new SpannableString(reson);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ec4040));
            // Colors from index 5 to the end because the label 拒绝原因： is exactly five characters,
            // so only the reason turns red; e.g. a 9-character reason gives a span from 5 to 14,
            // and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the
            // color.
            spannableString.setSpan(foregroundColorSpan, 5, reson.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.txtReson.setText(spannableString);
            viewHolder.txtReson.setVisibility(View.VISIBLE);

        } else {
            // Any status other than 1 or 2, including 0 or unknown codes, shows as pending review.
            viewHolder.txtStatus.setText("待审核");
        }

        viewHolder.llShow.setOnClickListener(v -> {

            // The lambda captures this bind's bean, so the tap opens details for the item the row
            // showed when it was bound, using the adapter's context to start the activity.
            MerchantTerminationListDetailsActivity.gotoActivity(mContext,String.valueOf(storeAuditBean.getId()),storeAuditBean.getAuditStatus(),String.valueOf(storeAuditBean.getStoreSysNo()));
        });
    }

    @Override
    public int getItemCount() {
        return mStopCooperateAuditBean.size();
    }

    /**
     * Finds the six views of the row layout once; llShow is the container that takes row taps.
     */
    private static class MerchantTerminationListViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtStoreName;
        private final TextView txtStoreAddress;
        private final TextView txtTime;
        private final TextView txtStatus;
        private final TextView txtReson;
        private final LinearLayout llShow;

        public MerchantTerminationListViewHolder(View view) {
            super(view);
            txtStoreName = view.findViewById(R.id.txt_list_item_merchants_termination_list_store_name);
            txtStoreAddress = view.findViewById(R.id.txt_list_item_merchants_termination_list_store_address);
            txtTime = view.findViewById(R.id.txt_list_item_merchants_termination_list_open_time);
            txtStatus = view.findViewById(R.id.txt_list_item_merchants_termination_list_statu);
            txtReson = view.findViewById(R.id.txt_list_item_merchants_termination_list_reson);
            llShow = view.findViewById(R.id.ll_list_item_merchants_termination_list_store_name);
        }
    }

}
