/*
 * Extends the standard GSY video player with one extra refresh icon overlaid in its top-end
 * corner. Both constructors run init, so the icon exists whether the view is built in code or
 * inflated from XML. The icon starts hidden, and callers get it through getVideo_refresh_iv to
 * show it and give it a click listener.
 */
package com.seldenix.space.zh.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The discover feed's video player: the standard player with a refresh icon on top, which the
 * first item of the feed shows to reload the list.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView video_refresh_iv;

    public SampleCoverVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        video_refresh_iv = new ImageView(context);
        video_refresh_iv.setImageResource(android.R.drawable.ic_popup_sync);
        video_refresh_iv.setContentDescription("刷新");
        video_refresh_iv.setVisibility(GONE);
        // Added after anything the super constructor created, so it draws on top of the player's
        // own views.
        addView(video_refresh_iv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public ImageView getVideo_refresh_iv() {
        return video_refresh_iv;
    }
}
