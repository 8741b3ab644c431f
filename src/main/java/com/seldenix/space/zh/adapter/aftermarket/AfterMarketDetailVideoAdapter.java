/*
 * Shows a list of video URLs as rows. Each row gets a poster frame loaded by Glide and a JzvdStd
 * player set to the same URL. The caller supplies the list and registers an OnItemClickListener,
 * and tapping a row's overlay passes that row's URL to seeBigVideo. Every row uses the same layout
 * and holder, whatever the view type.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AfterMarketDetailVideoAdapter extends RecyclerView.Adapter {

    private List<String> mList;
    private Context mContext;
    public AfterMarketDetailVideoAdapter.OnItemClickListener onItemClickListener;
    private static final int SELECT_VIDEO = 0;
    private static final int SELECT_DEFAULT_VIDEO = 1;
    private int limitNum = 9;

    // 限制上传的
    private boolean isLimitAdd;
    // 隐藏删除按钮
    private boolean hideDelete;

    /**
     * Keeps the caller's list by reference, so later edits to it only appear after the caller
     * notifies the adapter.
     */
    public AfterMarketDetailVideoAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_after_detail_video, parent, false);
        return new SelectVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectVideoViewHolder holder1 = (SelectVideoViewHolder) holder;
        String url = mList.get(position);

        // Glide's frame() takes microseconds, so the poster is the frame one second (1,000,000 µs)
        // into the video, cropped to fill the view.
        RequestOptions requestOptions = new RequestOptions().frame(1000000).centerCrop();
        Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                .load(url).into(holder1.ivSelectVideo.posterImageView);

        // Gives the player the same URL the poster was drawn from.
        holder1.ivSelectVideo.setUp(url, "");

        // The URL is captured on each bind, so a recycled holder gets a fresh listener for its new
        // row. With no listener registered, the tap does nothing.
        holder1.rlSelectVideoTest.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.seeBigVideo(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the same list object the adapter draws from, not a copy.
     */
    public List<String> getDatas() {
        return mList;
    }

    public class SelectVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_show_return_video)
        RelativeLayout layoutShowReturnVideo;

        @BindView(R.id.rl_select_video)
        RelativeLayout rlSelectVideo;

        @BindView(R.id.iv_select_video)
        JzvdStd ivSelectVideo;

        @BindView(R.id.rl_select_video_test)
        RelativeLayout rlSelectVideoTest;

        public SelectVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Of these callbacks, this adapter only ever invokes seeBigVideo.
     */
    public interface OnItemClickListener {
        void seeBigVideo(String url);
        void addVideo();
        void delete();
    }

    public void setOnItemClickListener(AfterMarketDetailVideoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
