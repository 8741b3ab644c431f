// Stand-in for CameraKit's com.wonderkiln.camerakit.CameraKitImage: what a camera reports to
// CameraKitEventListener.onImage. The app's listener takes it and reads nothing from it.
package com.wonderkiln.camerakit;

public class CameraKitImage {
}
