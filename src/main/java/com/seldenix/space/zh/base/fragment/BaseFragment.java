/*
 * Gives fragments built on the Fragmentation library a set of shared helpers. They start an
 * activity with a slide-in animation and run the same stored-handler permission flow as the
 * activity base. They also build date strings for the current month, two months ahead and six days
 * back, read the status bar height, and read ids from the login data held by SwapSpaceApplication.
 * The permission request goes through the fragment itself, so its result returns to this class's
 * onRequestPermissionsResult.
 */
package com.seldenix.space.zh.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh3721.organization.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment implements ISupportFragment {
    final int code = 1;
    public PermissionHandlerFragment mHandler;


    /**
     * The context must be an Activity, because the cast after startActivity throws
     * ClassCastException for any other context. Extras are copied into the intent only when they
     * are non-null.
     */
    public void goToActivity(Context mcontext, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mcontext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        mcontext.startActivity(intent);
        ((Activity) mcontext).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }


    public void goToActivity(Context mcontext, Class<?> cls) {
        Intent intent = new Intent(mcontext, cls);
        mcontext.startActivity(intent);
        ((Activity) mcontext).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    /**
     * 得到系统的当前时间 格式为:yyyyMMddHHmmss
     */
    public String getSysTimeyymmddhhmmss() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * 状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. getIdentifier returns 0 when the name is
        // absent, which leaves the result at 0 instead of throwing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //权限检测
    protected void requestPermission(@NonNull String[] permissions, @NonNull PermissionHandlerFragment mHandler) {
        if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
            mHandler.onGranted();
        } else {
            this.mHandler = mHandler;
            // Uses the fragment's own requestPermissions rather than ActivityCompat's, so the
            // result is delivered to this fragment. The request code is always 1 and is not
            // checked when the result returns.
            this.requestPermissions(permissions, code);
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
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), permissions)) {
            mHandler.onNeverAsk();
        } else {
            mHandler.onDenied();
        }
    }

    /**
     * The class is inner, not static, so an instance needs an enclosing BaseFragment. onDenied and
     * onNeverAsk default to doing nothing, so only onGranted has to be written.
     */
    public abstract class PermissionHandlerFragment {

        public abstract void onGranted();

        public void onDenied() {

        }

        public void onNeverAsk() {

        }
    }

    public String getStoreNumber() {
        // getActivity() is null when the fragment is detached, so this must run while the fragment
        // is attached. It returns an empty string when no merchant login is stored, and otherwise
        // the store number as text, for example 1024 becomes "1024".
        SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) getActivity().getApplicationContext());
        LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
        String StoreNumber = "";

        if (loginReturnMerchantBean != null) {
            StoreNumber = loginReturnMerchantBean.getStoreSysno() + "";
        }

        return StoreNumber;
    }

    /**
     * 得到系统的当前时间 格式为:yyyy-MM
     */
    public String getSysTimeyymm() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * 获取两个月后的年月
     */
    public String get1Month() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Adds two months despite the method name. Calendar carries the year, so November gives
        // January of the next year.
        ca.add(Calendar.MONTH, 2);//月份加2
        Date date = ca.getTime(); //结果
        return sdf.format(date);
    }

    /**
     * 得到6天前的日期
     */
    public String get7Day() {

        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Six days back plus today spans seven days. Calendar crosses month ends, so the 2nd goes
        // back into the last days of the previous month.
        ca.add(Calendar.DATE, -6);//日期减6
        Date date = ca.getTime(); //结果
        return sdf.format(date);
    }

    /**
     * 得到当前登录的组织用户号
     */
    public String getMechanismOrganSysNo() {
        // Stays an empty string when no mechanism login info is stored; otherwise it takes
        // whatever getOrganSysNo returns.
        String organSysNo = "";
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (swapSpaceApplication != null) {
            MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            }
        }
        return organSysNo;
    }

}
