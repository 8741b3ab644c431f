/*
 * Starts the app's shared services once per process and exposes them through a static instance.
 * onCreate stores the instance, opens AppData, marks the map search privacy notice as shown and
 * agreed, and builds the HTTP client. The getters and setters that follow only pass through to
 * AppData, so login beans, the phone number and the refresh flags outlive the process and are seen
 * by every screen. checkVersionUpdate fetches the server's Android release data and compares it
 * with the installed version name through compareVersion. When the server's version is newer and
 * the server asks for it, it opens the update screen.
 */
package com.seldenix.space.zh.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.ServiceSettings;
import com.seldenix.space.zh.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.AppData;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.interceptor.HttpLoggingInterceptor;
import com.seldenix.space.zh.utils.net.model.Response;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringUtils;

/**
 * 应用入口：保存全局的登录信息（通过 AppData 持久化），并初始化网络请求
 */
public class SwapSpaceApplication extends Application {

    /**
     * Set in onCreate; getInstance and getContext return null if called before that.
     */
    private static SwapSpaceApplication instance;

    /**
     * 主界面底部 tab 的个数（UserMainActivity 设置，加入购物车动画使用）
     */
    public static int mainTabSize = 1;

    /**
     * Created in onCreate; every delegate below reads or writes through it, so they all need
     * onCreate to have run.
     */
    public AppData imdata;

    public static SwapSpaceApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that anything reached from the rest of onCreate can already use
        // getInstance.
        instance = this;
        imdata = new AppData(this);
        // Both privacy calls run at start-up, ahead of any screen that could use the map search
        // services.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        initOkGo();
    }

    /**
     * 初始化网络请求：超时时间和日志拦截器（拦截器里处理 token 刷新和登录失效）
     */
    private void initOkGo() {
        // The logging interceptor prints full request and response bodies at INFO level; the read,
        // write and connect timeouts are each 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        // OkGo is initialised with this application and then handed the client built above.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }

    /**
     * 机构登录信息
     */
    public MechanismLoginReturnBean getMechanismInfo() {
        // Cast from whatever AppData stored under MECHANISM_BEAN_INFO; a different type under that
        // key would throw ClassCastException.
        return (MechanismLoginReturnBean) imdata.getBean(AppData.MECHANISM_BEAN_INFO);
    }

    public void setLoginReturnMechanismBean(MechanismLoginReturnBean mechanismLoginReturnBean) {
        imdata.putBean(mechanismLoginReturnBean, AppData.MECHANISM_BEAN_INFO);
    }

    public boolean getMechanismIsLogin() {
        return imdata.getMechanismIsLogin();
    }

    public void setMechanismIsLogin(boolean isLogin) {
        imdata.setMechanismIsLogin(isLogin);
    }

    public String getPlaintextCellPhone() {
        return imdata.getPlaintextCellPhone();
    }

    public void setPlaintextCellPhone(String plaintextCellPhone) {
        imdata.setPlaintextCellPhone(plaintextCellPhone);
    }

    public LoginReturnInfoBean getLoginReturnInfoBean() {
        return imdata.getLoginReturnInfoBean();
    }

    public LoginReturnMerchantBean getLoginReturnMerchantBean() {
        return imdata.getLoginReturnMerchantBean();
    }

    /**
     * These update and refresh markers are plain ints kept in AppData, so a value set on one
     * screen can be read on another.
     */
    public int getMechanismBigMerchantShoppingCarIsUpdate() {
        return imdata.getMechanismBigMerchantShoppingCarIsUpdate();
    }

    public void setMechanismBigMerchantShoppingCarIsUpdate(int isUpdate) {
        imdata.setMechanismBigMerchantShoppingCarIsUpdate(isUpdate);
    }

    public int getMechanismIsRefreshUserInfo() {
        return imdata.getMechanismIsRefreshUserInfo();
    }

    public void setMechanismIsRefreshUserInfo(int isRefresh) {
        imdata.setMechanismIsRefreshUserInfo(isRefresh);
    }

    public int getMenberOrderIsRefreshUserInfoOne() {
        return imdata.getMenberOrderIsRefreshUserInfoOne();
    }

    public void setMenberOrderIsRefreshUserInfoOne(int isRefresh) {
        imdata.setMenberOrderIsRefreshUserInfoOne(isRefresh);
    }

    public void setMenberOrderIsRefreshUserInfoThree(int isRefresh) {
        imdata.setMenberOrderIsRefreshUserInfoThree(isRefresh);
    }

    public void setMenberOrderIsRefreshUserInfoForth(int isRefresh) {
        imdata.setMenberOrderIsRefreshUserInfoForth(isRefresh);
    }

    /**
     * 检查版本更新：接口版本比本地新并且需要提示时打开更新界面
     */
    public void checkVersionUpdate() {
        // Failures are ignored by the empty onError, so a failed check never shows anything.
        OkGo.<String>get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject == null) {
                            return;
                        }
                        // The Android field is read as text and parsed again as its own JSON
                        // object holding url, force, newVersion and updateUser.
                        String info = jsonObject.getString("Android");
                        if (StringUtils.isEmpty(info)) {
                            return;
                        }
                        JSONObject infoObject = JSONObject.parseObject(info);
                        String url = infoObject.getString("url");//下载apk的地址
                        String force = infoObject.getString("force");//是否强制更新
                        if (!infoObject.containsKey("newVersion")) {
                            return;
                        }
                        String version = infoObject.getString("newVersion");//最新版本号
                        String terminal = getVersionName();//客户端版本号
                        // Appending an empty string turns a null version into the text "null",
                        // which this test rejects along with an empty version.
                        if ((version + "").isEmpty() || (version + "").equals("null")) {
                            return;
                        }
                        // The screen opens only when the server version is strictly newer than the
                        // local one and updateUser equals 1; getIntValue yields 0 when updateUser
                        // is absent.
                        if (compareVersion(terminal, version) == -1) {
                            int updateUser = infoObject.getIntValue("updateUser");
                            if (updateUser == 1) {
                                //打开更新界面
                                Intent intent = new Intent(SwapSpaceApplication.this, ForcedToUpdateActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                bundle.putString("force", force);
                                intent.putExtras(bundle);
                                // NEW_TASK is required because the activity is started from the
                                // application context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * 本地版本名，读取失败时为空字符串
     */
    public String getVersionName() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // A null versionName becomes empty text. compareVersion then fails to parse it and
            // falls back to string order, where "" sorts before "1.0", so any server version
            // counts as newer.
            return packInfo.versionName == null ? "" : packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 比较版本号：0 相同，1 本地较新，-1 接口版本较新
     */
    private int compareVersion(String version1, String version2) {
        // Compares the dot-separated numeric parts from the left and stops at the first
        // difference: "1.2" against "1.10" stops at 2 − 10 = −8 and returns −1.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minLength = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        int i = 0;
        try {
            while (i < minLength
                    && (diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i])) == 0) {
                i++;
            }
            // When the shared parts are equal, any extra non-zero part decides: "1.2.1" against
            // "1.2" returns 1, while "1.2.0" against "1.2" returns 0.
            if (diff == 0) {
                for (int j = i; j < version1Array.length; j++) {
                    if (Integer.parseInt(version1Array[j]) > 0) {
                        return 1;
                    }
                }
                for (int k = i; k < version2Array.length; k++) {
                    if (Integer.parseInt(version2Array[k]) > 0) {
                        return -1;
                    }
                }
                return 0;
            }
        } catch (NumberFormatException e) {
            // A part that is not a number switches to plain string order, which never returns 0
            // here because equal strings were handled at the start.
            return version1.compareTo(version2) < 0 ? -1 : 1;
        }
        return diff > 0 ? 1 : -1;
    }
}
