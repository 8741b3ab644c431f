/*
 * Lists picked videos together with an add tile, all stored as SignOutVideoBean entries told apart
 * by their type. Type 0 entries become video rows with a poster, a player, a delete button and a
 * preview tap. Type 1 entries become the add tile, which asks the listener to add a video unless
 * the optional limit is reached. Deleting removes the entry from the shared list and redraws every
 * row, and getSignOutVideoUrls joins the remaining video URLs.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.shoppingguide.SignOutVideoBean;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AfterMarketSelectVideoAdapter extends RecyclerView.Adapter {

    private List<SignOutVideoBean> mList;
    private Context mContext;
    public AfterMarketSelectVideoAdapter.OnItemClickListener onItemClickListener;
    private static final int SELECT_VIDEO = 0;
    private static final int SELECT_DEFAULT_VIDEO = 1;
    /**
     * Compared against the size of the whole list, add-tile entries included, and only when
     * isLimitAdd is true. setLimitNum replaces the default of 9.
     */
    private int limitNum = 9;
    private boolean isLimitAdd;
    private boolean hideDelete;

    /**
     * isLimitAdd is fixed here, and when it is false the add tile never shows the limit toast. The
     * list is kept by reference and edited in place by deletes.
     */
    public AfterMarketSelectVideoAdapter(Context mContext, List<SignOutVideoBean> mList, boolean isLimitAdd) {
        this.mContext = mContext;
        this.mList = mList;
        this.isLimitAdd = isLimitAdd;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    /**
     * Read on each bind, so a change only takes effect once the rows are rebound, for example
     * after notifyDataSetChanged.
     */
    public void hideDeleteBtn(boolean hideDelete) {
        this.hideDelete = hideDelete;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 maps to the video row, and every other type value maps to the add-tile
        // layout.
        int type = mList.get(position).getType();
        if (type == 0) return SELECT_VIDEO;
        else return SELECT_DEFAULT_VIDEO;
    }

    /**
     * Appends each type 0 URL followed by a comma, so the URLs a and b give "a,b," with a trailing
     * comma. A null or empty list, or one holding only add-tile entries, returns an empty string.
     */
    public String getSignOutVideoUrls() {
        String urls = "";
        if (mList != null && mList.size() > 0) {
            for (SignOutVideoBean signOutVideoList : mList) {
                int type = signOutVideoList.getType();
                String url = signOutVideoList.getUrl();
                if (type == 0) {
                    urls += (url + ",");
                }
            }
        }
        return urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == SELECT_DEFAULT_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_out_select_default_pic, parent, false);
            return new SelectDefaultVideoViewHolder(view);
        } else if (viewType == SELECT_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_out_select_video, parent, false);
            return new SelectVideoViewHolder(view);
        }
        // Not reached, because getItemViewType returns only SELECT_VIDEO or SELECT_DEFAULT_VIDEO.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = mList.get(position).getType();
        if (type == 1) {
            SelectDefaultVideoViewHolder holder2 = (SelectDefaultVideoViewHolder) holder;
            holder2.imgSiginOutPicImg.setOnClickListener(view -> {
                // Checked at tap time against the current size. With limitNum 9, a list of 10
                // entries shows the toast, while a list of 9 entries still reaches addVideo.
                if (isLimitAdd && mList.size() > limitNum) {
                    ToastManage.s(mContext, "最多上传" + limitNum + "个视频");
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.addVideo();
                    }
                }
            });
        } else {
            final SelectVideoViewHolder holder1 = (SelectVideoViewHolder) holder;
            String url = mList.get(position).getUrl();

            RequestOptions requestOptions = new RequestOptions().frame(1000000).centerCrop();
            Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                    .load(url).into(holder1.ivSelectVideo.posterImageView);

            holder1.ivSelectVideo.setUp(url, "");

            // Set on every bind because holders are recycled between rows.
            holder1.rlDeleteVideo.setVisibility(hideDelete ? View.GONE : View.VISIBLE);

            holder1.rlDeleteVideo.setOnClickListener(view -> {
                if (holder1.ivSelectVideo.state == 5) {
                    holder1.ivSelectVideo.removeAllViews();
                }
                // Removes by the position captured at bind time, then redraws every row so
                // positions and listeners are bound again.
                mList.remove(position);
                notifyDataSetChanged();
            });
            holder1.rlSelectVideoTest.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.seeBigVideo(url);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live list that deletes change, so callers see removals immediately.
     */
    public List<SignOutVideoBean> getDatas() {
        return mList;
    }

    public class SelectDefaultVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sigin_out_pic_img)
        ImageView imgSiginOutPicImg;

        public SelectDefaultVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class SelectVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_show_return_video)
        RelativeLayout layoutShowReturnVideo;

        @BindView(R.id.rl_select_video)
        RelativeLayout rlSelectVideo;

        @BindView(R.id.iv_select_video)
        JzvdStd ivSelectVideo;

        @BindView(R.id.rl_delete_video)
        RelativeLayout rlDeleteVideo;

        @BindView(R.id.rl_select_video_test)
        RelativeLayout rlSelectVideoTest;

        public SelectVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This adapter calls seeBigVideo and addVideo, and never invokes delete.
     */
    public interface OnItemClickListener {
        void seeBigVideo(String url);

        void addVideo();

        void delete();
    }

    public void setOnItemClickListener(AfterMarketSelectVideoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
