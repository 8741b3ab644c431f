/*
 * Shows a list of image addresses as a RecyclerView of rounded pictures. Each row is inflated from
 * item_loss_report_good_pic, and the holder binds its image view through ButterKnife. Glide then
 * loads the string at that row's position into the view. The adapter reads the list it was given
 * directly, so the row count follows whatever that list currently holds.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 图片显示适配器
 */

public class ApplyLossReportPicAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept by reference as passed in, so a caller that changes the list must call a notify method
     * before the rows change on screen.
     */
    private List<String> mList;

    public ApplyLossReportPicAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_good_pic, parent, false);
        return new ApplyLossReportPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplyLossReportPicViewHolder viewHolder = (ApplyLossReportPicViewHolder) holder;
        String imgUrl = mList.get(position);
        Glide.with(mContext)
                .load(imgUrl)
                .into(viewHolder.ivLossGoodPic);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ApplyLossReportPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;

        public ApplyLossReportPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
