// Stand-in for CameraKit's com.wonderkiln.camerakit.CameraView, a camera preview that records video.
// There is no camera here: the view shows a plain preview area, takes its calls and keeps its state.
// A recording started with captureVideo() ends with stopVideo(), which writes the recording's file
// (empty: no frames come from a device) in the cache folder and reports it to the listeners' onVideo;
// a recording that can't be written is reported to onError.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraKitEventListener> listeners = new ArrayList<>();
    private boolean started;
    private boolean capturing;
    private int videoQuality;
    private int videoBitRate;

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        listeners.add(listener);
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        if (capturing) {
            stopVideo();
        }
        started = false;
    }

    public void captureVideo() {
        capturing = true;
    }

    public void stopVideo() {
        if (!capturing) {
            return;
        }
        capturing = false;
        File file = new File(getContext().getCacheDir(), "camerakit_" + System.currentTimeMillis() + ".mp4");
        try {
            file.createNewFile();
        } catch (IOException e) {
            for (CameraKitEventListener listener : new ArrayList<>(listeners)) {
                listener.onError(new CameraKitError());
            }
            return;
        }
        CameraKitVideo video = new CameraKitVideo(file);
        for (CameraKitEventListener listener : new ArrayList<>(listeners)) {
            listener.onVideo(video);
        }
    }
}
