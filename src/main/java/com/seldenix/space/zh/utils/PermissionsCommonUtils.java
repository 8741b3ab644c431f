/*
 * Requests runtime permissions with a fresh RxPermissions for the activity, then either calls back
 * or shows a toast naming the permission to enable in settings.
 */
package com.seldenix.space.zh.utils;

import androidx.fragment.app.FragmentActivity;

import com.seldenix.space.zh.utils.permissions.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * 申请权限：全部允许后执行 callback，被拒绝时提示需要开启的权限
 */
public class PermissionsCommonUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * @param permissionName 提示中显示的权限名称，如 “相机/文件读写”
     */
    public static Disposable request(FragmentActivity activity, String[] permissions, String permissionName,
                                     PermissionCallback callback) {
        // The returned Disposable lets the caller cancel. Only an onNext handler is given, so an
        // error goes to RxJava's global error handler.
        return new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                ToastUtil.show(activity, "请在设置中开启" + permissionName + "权限");
            }
        });
    }
}
