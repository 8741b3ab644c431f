// Stand-in for CameraKit's com.wonderkiln.camerakit.CameraKitEvent: what a camera reports to
// CameraKitEventListener.onEvent. The app's listener takes it and reads nothing from it.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}
