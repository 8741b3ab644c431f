// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer, the standard
// video player view. Its controls (back button, title, full-screen button) are built in code. There
// is no media device here: the player takes its calls, keeps its state (playing, paused, full
// screen) and reports prepared / full-screen events to the callback it was built with.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private ImageView backButton;
    private TextView titleTextView;
    private ImageView fullscreenButton;

    private String url;
    private String title = "";
    private String playTag = "";
    private int playPosition = -1;
    private boolean looping;
    private boolean startAfterPrepared = true;
    private GSYSampleCallBack callBack;

    private boolean playing;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        initControls(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    private void initControls(Context context) {
        setBackgroundColor(Color.BLACK);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription("返回");
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setContentDescription("全屏");
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Takes the options of a GSYVideoOptionBuilder. */
    public void setUp(String url, String title, String playTag, int playPosition, boolean looping,
                      boolean startAfterPrepared, GSYSampleCallBack callBack) {
        this.url = url;
        this.title = title == null ? "" : title;
        this.playTag = playTag;
        this.playPosition = playPosition;
        this.looping = looping;
        this.startAfterPrepared = startAfterPrepared;
        this.callBack = callBack;
        titleTextView.setText(this.title);
    }

    /**
     * Starts the video: it becomes the manager's playing video and reports "prepared".
     */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this, playTag, playPosition);
        playing = startAfterPrepared;
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    public void onVideoPause() {
        playing = false;
    }

    public void onVideoResume() {
        playing = true;
    }

    public void release() {
        playing = false;
        fullscreen = false;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The player showing the video: this one, in its place or in full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * Shows the video in full screen and reports it; the title is passed first after the url.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.instance().setCurrentPlayer(this, playTag, playPosition);
        fullscreen = true;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, this);
        }
        return this;
    }

    /** Leaves full screen and reports it. */
    public void quitWindowFullscreen() {
        fullscreen = false;
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }
}
