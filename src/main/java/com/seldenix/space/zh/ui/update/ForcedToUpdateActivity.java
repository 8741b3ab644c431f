/*
 * Shows the app update screen: it reads the download URL and the force and return flags from the
 * launching Intent, then downloads the APK with pause, resume and retry on the same button, and
 * hands the finished file to the system installer. The shared `downloadTask` field is what ties
 * taps, listener callbacks and the install step together. It is null until the first tap and is
 * cleared again on removal. When the user dismisses an optional update that was opened from
 * WelcomeActivity, it continues the normal startup. That means going to login, or re-fetching the
 * organisation user over the gateway, then opening the main screen and registering a push alias.
 */
package com.seldenix.space.zh.ui.update;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.welcom.WelcomeActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.task.DownloadListener;
import com.seldenix.space.zh.utils.net.task.DownloadTask;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh3721.organization.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：版本更新界面
 */
public class ForcedToUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View references are null until ButterKnife.bind in onCreate fills them through the generated
     * binding.
     */
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ib_update)
    Button ibUpdate;
    @BindView(R.id.ib_cancle)
    ImageButton ibCancle;
    @BindView(R.id.round_flikerbar)
    FlikerProgressBar npbShowProgress;
    @BindView(R.id.tv_process)
    TextView tv_process;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;

    @BindView(R.id.ll_pro)
    LinearLayout llPro;

    @BindView(R.id.img_shengji)
    ImageView imgShengji;

    /**
     * Both strings stay empty when the extras omit them, and the checks below then leave the
     * cancel button's layout default in place.
     */
    String url = "", force = "";
    /**
     * True when this screen was opened during startup, so dismissing it must go on to the next
     * screen instead of just closing.
     */
    boolean isFormWelAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        ButterKnife.bind(this);

        ibUpdate.setOnClickListener(this);
        ibCancle.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Each extra is read only if present, so a missing key keeps the field's default rather
        // than overwriting it with null.
        if (bundle != null && bundle.containsKey("url")) {
            url = bundle.getString("url");
        }
        if (bundle != null && bundle.containsKey("force")) {
            force = bundle.getString("force");
        }

        // Only the exact strings "true" and "false" change visibility; any other value leaves the
        // layout's own setting.
        if (!StringUtils.isEmpty(force) && force.equals("true")) {
            ibCancle.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(force) && force.equals("false")) {
            ibCancle.setVisibility(View.VISIBLE);
        }
        if (bundle != null && bundle.containsKey("isFormWelAct")) {
            isFormWelAct = bundle.getBoolean("isFormWelAct");
        }

        if (bundle != null && bundle.containsKey("isClosed")) {
            isClosed = bundle.getBoolean("isClosed");
        }


        // isClosed wins over force: even a forced update shows the cancel button when this flag is
        // set.
        if(isClosed) {
            ibCancle.setVisibility(View.VISIBLE);
        }

        // Sizes the panels from screen width, e.g. width 1080 gives width 270, rWidth 810, rHeight
        // 540+135=675 and a bottom height of 270.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int width = (screenWidth / 4);
        int rWidth = screenWidth - width;
        int rHeight = (screenWidth / 2) + (width / 2);
        int rRight = (screenWidth / 4);
        LinearLayout.LayoutParams topParam = new LinearLayout.LayoutParams(rWidth, rHeight);

        LinearLayout.LayoutParams downParam = new LinearLayout.LayoutParams(rWidth, rRight);
        llTop.setLayoutParams(topParam);
        llBottom.setLayoutParams(downParam);

        LinearLayout.LayoutParams cParam = new LinearLayout.LayoutParams(rWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        llCenter.setLayoutParams(cParam);

    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The first tap starts the download after 300 ms; later taps act on the existing task's
        // status.
        if (vId == R.id.ib_update) { //下载apk
            if (downloadTask == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dowloaApkFile(url);
                    }
                }, 300);
            } else {
                // A running task is paused and a paused or failed one restarted, with the label
                // flipped to resume or pause to match.
                if (downloadTask.progress.status == Progress.LOADING) {
                    downloadTask.pause();
                    ibUpdate.setText("继续下载");
                } else if (downloadTask.progress.status == Progress.PAUSE || downloadTask.progress.status == Progress.ERROR) {
                    downloadTask.restart();
                    ibUpdate.setText("暂停");
                }
                // Checked separately from the branches above, so a tap after completion
                // re-launches the installer with the saved file.
                if (downloadTask.progress.status == Progress.FINISH) {
                    install(downloadTask.progress.filePath);
                }
            }

            // Pulses the button to 1.1x and back over 300 ms as tap feedback, whatever branch ran.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ibUpdate, "scaleX", 1f, 1.1F, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ibUpdate, "scaleY", 1f, 1.1F, 1f);
            scaleX.setDuration(300);
            scaleY.setDuration(300);
            scaleX.start();
            scaleY.start();

        } else if (vId == R.id.ib_cancle) { // 取消更新
            // Dismissing during startup must route onward, because just finishing would leave the
            // startup flow with no next screen.
            if (isFormWelAct) {
                jumpActivity();
            } else {
                finish();
            }

        }
    }

    /**
     * 跳转到指定界面
     */
    private void jumpActivity() {
        // The application-wide login flag chooses between re-fetching the user's info and sending
        // them to log in.
        if (((SwapSpaceApplication) (getApplicationContext())).getMechanismIsLogin()) {
            getUserInfo();
        } else {
            gotoLoginActivity();//跳转到机构登陆
        }
    }

    /**
     * 跳转到机构登陆
     **/
    final void gotoLoginActivity() {
        // Clears the stored login flag first, so the next startup also lands on login.
        SwapSpaceApplication.getInstance().setMechanismIsLogin(false);
        gotoActivity(ForcedToUpdateActivity.this, LoginMechanismActivity.class);
        finish();
        // Closes the welcome screen still under this one so Back from login cannot return to it.
        if (isFormWelAct) {
            AppManager.getAppManager().finishActivity(WelcomeActivity.class);
        }
    }


    /**
     * Starts cls from the given context with a plain Intent and no extras.
     */
    protected void gotoActivity(Context mActivity, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        mActivity.startActivity(intent);
    }

    /**
     * Set from the "isClosed" extra in onCreate; when true it forces the cancel button visible.
     */
    private boolean isClosed;

    /**
     * 获取登陆所选终端用户信息
     */
    private void getUserInfo() {
        // Needs the organisation login cached in the application; without it the user can only go
        // to login or stay here.
        SwapSpaceApplication closeNewspaperActivity = SwapSpaceApplication.getInstance();
        MechanismLoginReturnBean mechanismReturnBean = closeNewspaperActivity.getMechanismInfo();
        if (mechanismReturnBean == null) {
            SelectDialog.build(ForcedToUpdateActivity.this, "提示", "本地获取机构登陆信息为空",
                    "确定", (dialog, which) -> gotoLoginActivity(),
                    "取消", (dialog, which) -> {
                    }).showDialog();
            return;
        }
        // The body is {"data": {userCode, organId}} plus a "sign" field computed over that map
        // with the current access token, so the sign must be added after data.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", mechanismReturnBean.getUser_code());
        jsonObject.put("organId", mechanismReturnBean.getOrganSysNo());
        map.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(map, ForcedToUpdateActivity.this, 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String getUserInfo = UrlUtils.getUserInfo;
        PostRequest<String> request = OkGo.<String>post(getUserInfo, true, true,null).tag(getUserInfo);
        request.upRequestBody(OkGo.mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The request can finish after the screen is gone, so a destroyed activity is
                // skipped to avoid showing dialogs on it.
                if (null == ForcedToUpdateActivity.this || ForcedToUpdateActivity.this.isDestroyed()) {
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                // Any gateway code other than 2000 is treated as failure; confirming goes to
                // login, cancelling only closes the dialog and leaves this screen up.
                if (gatewayReturnBean.getCode() != 2000) {
                    SelectDialog.build(ForcedToUpdateActivity.this,
                            "提示", "错误提示：" + gatewayReturnBean.getMessage(),
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                gotoLoginActivity();
                            },
                            "取消", (dialog, which) -> {
                                dialog.dismiss();
                            }).showDialog();
                    return;
                }
                Gson gson = new Gson();
                // The gateway's data field is parsed into the login bean; only a non-null result
                // continues to the main screen.
                MechanismLoginReturnBean returnBean = gson.fromJson(gatewayReturnBean.getData(), MechanismLoginReturnBean.class);
                if (null == returnBean) {
                    SelectDialog.build(ForcedToUpdateActivity.this,
                            "提示", "接口获取机构登陆信息为空",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                gotoLoginActivity();
                            },
                            "取消", (dialog, which) -> {
                                dialog.dismiss();
                            }).showDialog();
                    return;
                }
                permissionAllow();
            }

            @Override
            public void onError(Response<String> response) {
                // Network or server failures get the same confirm-to-login, cancel-to-stay choice
                // as a bad gateway code.
                super.onError(response);
                if (null == ForcedToUpdateActivity.this || ForcedToUpdateActivity.this.isDestroyed()) {
                    return;
                }
                SelectDialog.build(ForcedToUpdateActivity.this,
                        "提示", "接口Error",
                        "确定", (dialog, which) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        },
                        "取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).showDialog();
            }
        });
    }

    /**
     * 延时跳转主页，并注册推送别名
     */
    private void permissionAllow() {
        SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
        // Both runnables share one Handler and nothing removes them, so the 7000 ms alias
        // registration still runs after finish() at 500 ms.
        Handler postH = new Handler();
        postH.postDelayed(() -> {
            // Re-reads the login flag and cached bean at run time rather than when scheduled; both
            // must be set to open the main screen.
            boolean mechanismIsLogin = swapSpaceApplication.getMechanismIsLogin();
            MechanismLoginReturnBean mechanisms = swapSpaceApplication.getMechanismInfo();
            if (mechanismIsLogin && mechanisms != null) {
                startActivity(new Intent(ForcedToUpdateActivity.this, UserMainActivity.class));
                finish();
            } else {
                SelectDialog.build(ForcedToUpdateActivity.this,
                        "提示", "当前角色为空",
                        "确定", (dialog, which) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        },
                        "取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).showDialog();
            }
        }, 500);

        postH.postDelayed(() -> {
            // The alias is built as "sorgan" followed by the cached organUserId, e.g. id 42 gives
            // "sorgan42".
            MechanismLoginReturnBean userCacheModel = SwapSpaceApplication.getInstance().getMechanismInfo();
            if (userCacheModel == null) {
                SelectDialog.build(ForcedToUpdateActivity.this,
                        "提示", "更新失败，获取机构信息为空",
                        "确定", (dialog, which) -> {
                            dialog.dismiss();
                            gotoLoginActivity();
                        },
                        "取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).showDialog();
                return;
            }
            Log.e("fxg", "organUserId:" + userCacheModel.getOrganuserid());
            registerMessageReceiver("sorgan" + userCacheModel.getOrganuserid());
        }, 7000);
    }

    /*
    * 注册推送别名
    * */
    public void registerMessageReceiver(String userId) {

        // A set-alias request with isAliasAction true replaces the device's push alias with
        // userId; the helper's shared sequence number tags the request.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.alias = userId;
        tagAliasBean.isAliasAction = true;

        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);

        Log.e("fxg","registerMessageReceiver");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A forced update returns false without calling super, so the default Back handling
            // does not run and the screen stays.
            if (!StringUtils.isEmpty(force) && force.equals("true")) {
                return false;
            } else if (!StringUtils.isEmpty(force) && force.equals("false")) {
                // An optional update closes on Back with no transition animation; any other force
                // value falls through to the default handling.
                overridePendingTransition(0, 0);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Null until the first download starts and again after onRemove; onClick uses that to choose
     * between starting a new download and controlling this one.
     */
    DownloadTask downloadTask;

    /**
     * 下载
     */
    private void dowloaApkFile(String url) {
        // Files go into the app-specific external Downloads folder; the task is saved and gets
        // this screen's listener before start.
        GetRequest<File> request = OkGo.<File>get(url);

        OkDownload instance = OkDownload.getInstance();

        // getExternalFilesDir can return null when external storage is unavailable, which would
        // throw here.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        Log.e("path", "dowloaApkFile:  path = " + path);

        instance.setFolder(path);

        downloadTask = OkDownload.request(url, request)
                .save()
                .register(new ApkDownloadListener());
        downloadTask.start();
    }


    /**
     * Inner class so its callbacks can update this activity's views and the shared downloadTask.
     */
    class ApkDownloadListener extends DownloadListener {

        public ApkDownloadListener() {
            super("ApkDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
            Log.e("apk", "onStart: 开始下载mp3文件");
            // Swaps the upgrade image for the progress bar and size text and labels the button as
            // pause.
            npbShowProgress.setVisibility(View.VISIBLE);
            llPro.setVisibility(View.VISIBLE);
            imgShengji.setVisibility(View.INVISIBLE);
            ibUpdate.setText("暂停");
        }

        @Override
        public void onProgress(Progress progress) {
            // Percent is truncated to whole numbers: 1,000 of 3,000 bytes gives 0.33 and then 33.
            // Sizes show as megabytes rounded up, e.g. 5,242,880 of 10,485,760 bytes gives 50 and
            // "5.0Mb / 10.0Mb".
            BigDecimal curSize = new BigDecimal(progress.currentSize + "");
            BigDecimal totSize = new BigDecimal(progress.totalSize + "");
            BigDecimal divide = curSize.divide(totSize, 2, BigDecimal.ROUND_DOWN);
            BigDecimal b = divide.setScale(2, BigDecimal.ROUND_DOWN);
            BigDecimal b1 = new BigDecimal("100");
            int multiply = b.multiply(b1).intValue();
            Log.e("apk", "pro: " + multiply);
            npbShowProgress.setProgress(multiply);
            // Dividing by 1024 twice always terminates, so no scale is needed before setScale
            // rounds the MB values to two places.
            BigDecimal curSize1 = curSize.divide(new BigDecimal(1024 + "")).divide(new BigDecimal(1024 + ""));
            BigDecimal totSize1 = totSize.divide(new BigDecimal(1024 + "")).divide(new BigDecimal(1024 + ""));
            double curSize2 = curSize1.setScale(2, BigDecimal.ROUND_UP).doubleValue();
            double totSize2 = totSize1.setScale(2, BigDecimal.ROUND_UP).doubleValue();
            if (curSize2 < 0) {
                curSize2 = 0;
            }
            tv_process.setText(curSize2 + "Mb" + " / " + totSize2 + "Mb");
        }

        @Override
        public void onError(Progress progress) {
            // A failed download keeps its task, so the next tap restarts it through the ERROR
            // branch in onClick.
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
            if (ibUpdate != null)
                ibUpdate.setText("继续下载");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Log.e("apk", "onFinish: 下载完成");
            // Installation starts automatically on completion; a later tap re-installs through the
            // FINISH branch.
            ibUpdate.setText("下载完成");
            install(file.getAbsolutePath());
        }

        @Override
        public void onRemove(Progress progress) {
            // Clearing the field lets the next tap start a brand-new download.
            downloadTask.remove();
            downloadTask = null;
        }
    }


    private void install(String filePath) {
        File file = new File(filePath);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("==", "install:   特殊安装");
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(ForcedToUpdateActivity.this, "com.seldenix.space.zh3721.organization.fileprovider", file);
            Log.e("==", "install: filePath === " + filePath);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w("===", "正常进行安装");
            // Below N the installer can read the raw file path directly.
            i.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(i);
    }
}
