// Stand-in for CameraKit's com.wonderkiln.camerakit.CameraKitError: what a camera reports to
// CameraKitEventListener.onError. The app's listener takes it and reads nothing from it.
package com.wonderkiln.camerakit;

public class CameraKitError {
}
