/*
 * Runs one runtime-permission request at a time and reports the outcome to a PermissionHandler. If
 * every permission is already held, onGranted fires at once. Otherwise the handler is stored and
 * the system is asked, and onRequestPermissionsResult later picks onGranted, onNeverAsk or
 * onDenied.
 */
package com.seldenix.space.zh.base.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.seldenix.space.zh.utils.net.PermissionUtils;

public abstract class XPermissionActivity extends SkiActivity {
    /**
     * The request code is fixed at 1, and onRequestPermissionsResult never compares it, so any
     * result that arrives goes to the stored handler.
     */
    private final int code = 1;
    private PermissionHandler mHandler;

    protected void requestPermission(@NonNull String[] permissions, @NonNull PermissionHandler mHandler) {
        if (PermissionUtils.hasSelfPermissions(this, permissions)) {
            mHandler.onGranted();
        } else {
            // Only one handler is kept, so a second request made before the first result arrives
            // replaces the first handler.
            this.mHandler = mHandler;
            ActivityCompat.requestPermissions(this, permissions, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mHandler == null) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
            mHandler.onNeverAsk();
        } else {
            mHandler.onDenied();
        }
    }

    public static abstract class PermissionHandler {

        public abstract void onGranted();

        public abstract void onDenied();

        public abstract void onNeverAsk();
    }
}
