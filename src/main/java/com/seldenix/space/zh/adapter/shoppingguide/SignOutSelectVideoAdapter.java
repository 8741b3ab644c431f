/*
 * Shows picked videos and add tiles, turning each SignOutVideoBean into one of two row kinds by
 * its type: 0 gives a playable video row with delete and preview taps, and any other value gives
 * an add tile. The adapter keeps the caller's list by reference and removes items from it in place
 * on delete, so the caller sees removals at once. Adding a video and opening a large preview are
 * passed out through the OnItemClickListener. getSignOutVideoUrls later reads the same list to
 * build the URL string.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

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

/**
 * 选择视频适配器
 */
public class SignOutSelectVideoAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, kept by reference, must not be null, because getItemCount reads its size
     * directly.
     */
    private List<SignOutVideoBean> mList;
    private Context mContext;
    private static final int SELECT_VIDEO = 0;
    private static final int SELECT_DEFAULT_VIDEO = 1;
    /**
     * When true, tapping an add tile while the list has 10 rows shows a toast and skips addVideo;
     * with 9 or 11 rows the tap goes through.
     */
    private boolean isLimitAdd;
    /**
     * Read on every bind, so a change made through hideDeleteBtn shows only on rows bound
     * afterwards, for example after notifyDataSetChanged.
     */
    private boolean hideDelete;

    public SignOutSelectVideoAdapter(Context context, List<SignOutVideoBean> selectNormalCardBeans, boolean isLimitAdd) {
        mContext = context;
        mList = selectNormalCardBeans;
        this.isLimitAdd=isLimitAdd;
    }

    public void hideDeleteBtn(boolean hideDelete){
        this.hideDelete=hideDelete;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to the video row; every other type, not just 1, maps to the add tile.
        if (mList.get(position).getType() == 0) {
            return SELECT_VIDEO;
        } else {
            return SELECT_DEFAULT_VIDEO;
        }
    }

    /**
     * 获取视频地址，逗号隔开
     */
    public String getSignOutVideoUrls() {
        // Joins the URL of each type-0 row, each followed by a comma, and skips add tiles: videos
        // a and b give "a,b," with a trailing comma, and a null or empty list gives an empty
        // string.
        String signOutVideoUrls = "";
        if (mList != null && mList.size() > 0) {
            for (SignOutVideoBean signOutVideoBean : mList) {
                int type = signOutVideoBean.getType();
                String url = signOutVideoBean.getUrl();
                if (type == 0) {
                    signOutVideoUrls = signOutVideoUrls + url + ",";
                }
            }
        }
        return signOutVideoUrls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder binds its own views through Butter Knife in its constructor.
        if (viewType == SELECT_DEFAULT_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_out_select_default_pic, parent, false);
            return new SelectDefaultVideoViewHolder(view);
        } else if (viewType == SELECT_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_out_select_video, parent, false);
            return new SelectVideoViewHolder(view);
        }
        return null;
    }


    /**
     * 选择视频
     */
    public class SelectVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select_video)
        JzvdStd ivSelectVideo;
        @BindView(R.id.rl_delete_video)
        RelativeLayout rlDeleteVideo;
        @BindView(R.id.layout_show_return_video)
        RelativeLayout layoutShowReturnVideo;
        @BindView(R.id.rl_select_video)
        RelativeLayout rlSelectVideo;
        @BindView(R.id.rl_select_video_test)
        RelativeLayout rlSelectVideoTest;

        public SelectVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 选择默认视频布局
     */
    public class SelectDefaultVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sigin_out_pic_img)
        ImageView imgSiginOutPicImg;

        public SelectDefaultVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (mList.get(position).getType() == 1) {
            SelectDefaultVideoViewHolder selectDefaultVideoViewHolder = (SelectDefaultVideoViewHolder) holder;
            selectDefaultVideoViewHolder.imgSiginOutPicImg.setOnClickListener(view -> {
                if(isLimitAdd) {
                    if (mList.size() == 10) {
                        ToastManage.s(mContext, "最多上传9个视频");
                        return;
                    }
                }
                if (onItemClickListener != null) {
                    onItemClickListener.addVideo();
                }
            });
        } else {
            SelectVideoViewHolder selectVideoViewHolder = (SelectVideoViewHolder) holder;
            String url = mList.get(position).getUrl();

            // Glide's frame option takes microseconds, so the poster image is the frame one second
            // into the video, center-cropped.
            RequestOptions options = new RequestOptions().frame(1000000).centerCrop();
            Glide.with(mContext).setDefaultRequestOptions(options).load(url).into(selectVideoViewHolder.ivSelectVideo.posterImageView);
            String activityImagePath = "";
            selectVideoViewHolder.ivSelectVideo.setUp(url, activityImagePath);
            selectVideoViewHolder.rlDeleteVideo.setVisibility(hideDelete?View.GONE:View.VISIBLE);
            selectVideoViewHolder.rlDeleteVideo.setOnClickListener(view -> {
                // Releases playback only when the player's state equals 5; in other states the
                // player is left as it is before the row goes away.
                if (selectVideoViewHolder.ivSelectVideo.state == 5) {
                    JzvdStd.releaseAllVideos();
                }
                // Removes the item at the position captured when this row was bound, which also
                // changes the caller's list, then redraws every row so the remaining rows rebind
                // with their new positions.
                mList.remove(position);
                notifyDataSetChanged();

            });

            // The preview receives the URL captured when this row was bound.
            selectVideoViewHolder.rlSelectVideoTest.setOnClickListener(view -> {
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
     * 点击事件
     */

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    /**
     * addVideo is fired by an add tile, and seeBigVideo by tapping a video row's preview area.
     */
    public interface OnItemClickListener {

        void addVideo();

        void seeBigVideo(String videoUrl);

        void delete();
    }

}
