/*
 * Binds one feed item to a list video player. The constructor finds the player and the bottom
 * title in the item view, and creates one option builder that the holder keeps. onBind
 * reconfigures that builder with the item's URL, title and position, builds it onto the player,
 * then wires the back, fullscreen and refresh buttons. The refresh icon appears only on position 0
 * and passes its click to the listener set through setRefreshClickLitener. Back finishes the
 * context only when it is a DiscoverVideoPlayActivity.
 */
package com.seldenix.space.zh.discover.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.seldenix.space.zh.discover.DiscoverVideoPlayActivity;
import com.seldenix.space.zh.discover.SampleCoverVideo;
import com.seldenix.space.zh.discover.bean.FindResponseDTOBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    /**
     * Null until setRefreshClickLitener is called; the refresh click checks it at click time, so a
     * listener set after onBind still takes effect.
     */
    private RefreshClickLitener refreshClickLitener;

    public static final String TAG = "RecyclerView2List";
    SampleCoverVideo gsyVideoPlayer;

    TextView title_bottom;

    ImageView imageView;

    /**
     * Created once per holder and reconfigured in every onBind, so a recycled holder pushes the
     * new item's settings through the same builder.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    protected Context context;

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context=context;
        gsyVideoPlayer = itemView.findViewById(R.id.video_item_player);

        title_bottom = itemView.findViewById(R.id.title_bottom);

        imageView = new ImageView(context);

        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    }


    /**
     * A null title becomes an empty string, so both the bottom text and the player title get ""
     * rather than null.
     */
    public void onBind(final int position, FindResponseDTOBean videoModel) {



        String url = videoModel.getUrl();
        String name;
        if (videoModel.getTitle()!=null){
            name = videoModel.getTitle();
        }else {
            name="";
        }
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        title_bottom.setText(name);

        // Playback loops, starts once prepared and does not cache while playing; each player
        // carries the shared TAG plus its list position.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(url)
                .setVideoTitle(name)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setStartAfterPrepared(true)
                .setLooping(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        gsyVideoPlayer.isIfCurrentIsFullscreen();

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // Takes the first callback argument, cast to String, as the fullscreen
                        // title, because the list title itself is hidden below.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(gsyVideoPlayer);

        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置返回按键功能
        gsyVideoPlayer.getBackButton().setOnClickListener((v)->{
            // In any other host the back button does nothing.
            if (context instanceof DiscoverVideoPlayActivity){
                ((DiscoverVideoPlayActivity)(context)).finish();
            }


        });

        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(gsyVideoPlayer);
            }
        });

        // Only the first item shows the refresh icon; the else branch hides it again when a holder
        // that showed it is rebound to another position.
        if (position==0){
            gsyVideoPlayer.getVideo_refresh_iv().setVisibility(View.VISIBLE);
        }else {
            gsyVideoPlayer.getVideo_refresh_iv().setVisibility(View.GONE);
        }
        gsyVideoPlayer.getVideo_refresh_iv().setOnClickListener((v)->{
            if (refreshClickLitener!=null){
                refreshClickLitener.click();
            }
        });
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Called from the fullscreen button, using the context passed to the constructor.
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

    public SampleCoverVideo getPlayer() {
        return gsyVideoPlayer;
    }

    //刷新按钮点击事件监听器
    public interface RefreshClickLitener{
        void click();

    }

    public void setRefreshClickLitener(RefreshClickLitener refreshClickLitener) {
        this.refreshClickLitener = refreshClickLitener;
    }
}
