// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager, the process-wide manager of
// the playing video. There is no media device here: it keeps which player plays (its tag and list
// position), pauses/resumes/releases it, and takes players back from full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer currentPlayer;
    private String playTag = "";
    private int playPosition = -1;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Called by a player when it starts playing. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player, String tag, int position) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
        playTag = tag == null ? "" : tag;
        playPosition = position;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** The list position of the playing video; -1 when none plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    /** Nothing is cached by this stand-in, so there is nothing to clear. */
    public void clearAllDefaultCache(Context context) {
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        StandardGSYVideoPlayer player = instance().currentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) {
            manager.currentPlayer.release();
        }
        manager.currentPlayer = null;
        manager.playTag = "";
        manager.playPosition = -1;
    }

    /**
     * Takes the playing video back from full screen; true when it was in full screen.
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = instance().currentPlayer;
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.quitWindowFullscreen();
            return true;
        }
        return false;
    }
}
