// Stand-in for CameraKit's com.wonderkiln.camerakit.CameraKitVideo: a finished recording, reported to
// CameraKitEventListener.onVideo, with the file it was written to.
package com.wonderkiln.camerakit;

import java.io.File;

public class CameraKitVideo {

    private final File videoFile;

    public CameraKitVideo(File videoFile) {
        this.videoFile = videoFile;
    }

    public File getVideoFile() {
        return videoFile;
    }
}
