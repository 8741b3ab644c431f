/*
 * Requests runtime permissions through RxPermissions and turns each Boolean result into either
 * running onGranted or showing a denial toast.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;

import com.seldenix.space.zh.utils.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 申请权限：全部允许后执行 onGranted，被拒绝时提示“获取权限被拒绝”。
 */
public class PermissionRequestUtils {

    public static void request(Context context, RxPermissions rxPermissions, Runnable onGranted, String... permissions) {
        rxPermissions.request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // onGranted runs once for each true that is emitted.
                        if (aBoolean) {
                            onGranted.run();
                        } else {
                            ToastManage.s(context, "获取权限被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
