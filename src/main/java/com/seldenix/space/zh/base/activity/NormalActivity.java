/*
 * Lets an activity dial a phone number after the user confirms it in a dialog, and formats the
 * current time as a timestamp string. isCallPhones shows the dialog. Its call button checks
 * CALL_PHONE on Android 6.0 and later, then goes either straight to useCallPhones or to
 * requestPhones, which goes through the inherited requestPermission. Every branch, granted or not,
 * ends in useCallPhones, so the dialer opens in all outcomes.
 */
package com.seldenix.space.zh.base.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.utils.net.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class NormalActivity extends XPermissionActivity {

    /**
     * 得到系统的当前时间 格式为:yyyyMMddHHmmss
     */
    @Override
    public String getSysTimeyymmddhhmmss() {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
        // The output is 14 digits, year through seconds on a 24-hour clock, in the device's
        // default time zone.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void useCallPhones(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still presses
        // call. The number is appended to "tel:" without encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void isCallPhones(final String phone) {
        // The title is empty and the number sits on its own line as the message. The cancel
        // listener is empty, so cancelling just dismisses the dialog.
        SelectDialog.show(NormalActivity.this, "", "\n" + phone, "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 安卓6.0动态权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean is = PermissionUtils.hasSelfPermissions(NormalActivity.this, Manifest.permission.CALL_PHONE);
                    if (!is) {
                        // 没有权限
                        requestPhones(phone);
                    } else {
                        // 有权限  不用动态获取权限
                        useCallPhones(phone);
                    }
                } else {
                    // 不用动态获取权限
                    useCallPhones(phone);
                }
            }
        }, "取消", (dialog, which) -> {

        });
    }

    //权限检测
    public void requestPhones(final String phoneNumber) {
        // On denial, or when the user chose never ask again, the dialer is still opened with the
        // number and no message is shown.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhones(phoneNumber);
            }

            @Override
            public void onDenied() {
                //用户拒绝权限
                useCallPhones(phoneNumber);
            }

            @Override
            public void onNeverAsk() {
                //用户拒绝权限并不再询问
                useCallPhones(phoneNumber);
            }
        });
    }
}
