/*
 * Plays one video whose address arrives in the launching intent: after binding the player view it
 * loads a poster frame, sets the player up and starts playback at once, then releases all players
 * on destroy.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

public class SignOutVideoDetailActivity extends FragmentActivity {

    @BindView(R.id.iv_select_video)
    JzvdStd ivSelectVideo;

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_out_video_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no videoUrl key, videoUrl stays null and that null goes to Glide and
        // the player.
        if (bundle != null) {
            if (bundle.containsKey("videoUrl")) {
                videoUrl = bundle.getString("videoUrl");
            }
        }

        // frame(1000000) is in microseconds, so the poster comes from one second into the video.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop())
                .load(videoUrl)
                .into(ivSelectVideo.posterImageView);
        ivSelectVideo.setUp(
                videoUrl, "");

        ivSelectVideo.startVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
    }
}
