/*
 * Runs a home screen whose tiles open merchant tool screens, with a scrolling notice filled from a
 * signed gateway request and pull-to-refresh that repeats that request. bindLayout inflates and
 * binds the views and sizes the status-bar spacer, initView attaches the listeners, and the first
 * initData call fetches the notice; after that, fetches come only from onRefresh. getNotice posts
 * a signed body and sorts the reply into expired login, success and other errors, touching views
 * only while they are still bound. A separate update check compares the installed version with the
 * server's and can open an update screen.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismNoticeBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantPptActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantSampleMapActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.QualifiedMerchantActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.UnInstallMerchantActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DrawableCenterTextView;
import com.seldenix.space.zh.view.ScrollTextView;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HomeMerchanismNewFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener{


    /**
     * Created in bindLayout and released in onDestroyView, so bindLayout must run before the view
     * is destroyed.
     */
    private Unbinder unbinder = null;

    /**
     * These view fields are filled by the generated binding and set back to null when the view is
     * destroyed, which is why the network callbacks check them for null before use.
     */
    @BindView(R.id.iv_shop_left)
    ImageButton ivShopLeft;
    @BindView(R.id.dct_sample_map)
    DrawableCenterTextView dctSampleMap;
    @BindView(R.id.dct_fit_merchant)
    DrawableCenterTextView dctFitMerchant;
    @BindView(R.id.dct_uninstall_merchant)
    DrawableCenterTextView dctUninstallMerchant;
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;
    @BindView(R.id.dct_business_ppt)
    DrawableCenterTextView dctBusinessPpt;
    @BindView(R.id.swipe_target)
    LinearLayout swipeTarget;
    @BindView(R.id.tv_shop_right)
    TextView tvShopRight;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent and binds the views, then turns the top placeholder into a bar
        // as tall as the status bar, painted in the title color; the host activity must be a
        // SkiActivity or the cast fails.
        mRootView = inflater.inflate(R.layout.fragment_home_mechanism_new, null);
        unbinder = ButterKnife.bind(this, mRootView);
        SkiActivity ski = (SkiActivity) getActivity();
        int statusBarHeight = ski.getStatusBarHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        tvAllTopView.setLayoutParams(params);
        return mRootView;
    }

    @Override
    public void initView() {
        // Pull-to-refresh calls onRefresh; the four tiles and the left header button all route
        // through onClick.
        swipeToLoadLayout.setOnRefreshListener(this);
        dctBusinessPpt.setOnClickListener(this);
        dctFitMerchant.setOnClickListener(this);
        dctSampleMap.setOnClickListener(this);
        dctUninstallMerchant.setOnClickListener(this);
        ivShopLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // isLoadData keeps the notice from being fetched again each time the lazy base class calls
        // initData; later updates come only from pull-to-refresh.
        if (!isLoadData) {//只有第一次打开Fragment才会加载
            isLoadData = true;
            getNotice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getNotice() {
        // The host must be a NormalActivity, which supplies the token and the request body; if the
        // fragment has no activity, nothing is sent.
        final NormalActivity mAc = (NormalActivity) getActivity();
        if (mAc == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject dataObject = new JSONObject();
        dataObject.put("newsType", "7");
        params.put("data",dataObject);
        // The signature is computed while the map holds only data, and only then added under sign,
        // so the signed content excludes the signature itself.
        String sign = ApiSignGateway.getSignAll(params,mAc,2,mAc.getAuthorizationAccessToken(),true);
        params.put("sign",sign);

        final String url = UrlUtils.API_geteway_queryWaiterNotice;
        // The request is tagged with its own URL, and its body is built from the map by the
        // activity.
        OkGo.<String>post(url, true, true, mAc)
                .tag(url)
                .upRequestBody(mAc.mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog is dismissed here, again after parsing, in onError and
                        // in onFinish, so it closes whichever callbacks run; the indicators are
                        // cleared in both success and error paths.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204 is handled as an expired login: once the user confirms, the stored
                        // login flag is cleared, every activity is finished and the login screen
                        // is started; any code other than 99204 or 2000 shows the gateway message
                        // in a dialog.
                        if (code == 99204) {
                            MessageDialog.show(mAc, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    startActivity(new Intent(mAc, LoginMechanismActivity.class));
                                }
                            });
                        } else if(code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())){
                            // Success needs both code 2000 and status OK; an empty data string, a
                            // bean that fails to parse, or empty content leaves the current notice
                            // text unchanged.
                            String data = gatewayReturnBean.getData();
                            if (TextUtils.isEmpty(data)){return;}
                            MechanismNoticeBean noticeBean = JSON.parseObject(data, MechanismNoticeBean.class);
                            if (noticeBean == null){return;}
                            String content = noticeBean.getContent();
                            if (!StringUtils.isEmpty(content) && stvNotice != null){
                                stvNotice.setText(content);
                            }
                        }else {MessageDialog.show(mAc, "", "\n" + message);}
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures show nothing to the user; they only stop the indicators and
                        // close the wait dialog.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog appears as each request starts, including requests
                        // triggered by pull-to-refresh.
                        WaitDialog.show(mAc, "查询中");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view; a second call throws because the binding has already dropped
        // its target.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        // Each menu tile opens its screen through goToActivity from the base class, and the left
        // header button finishes the host activity.
        switch (v.getId()){
            case R.id.dct_business_ppt:
                goToActivity(getActivity(), MerchantPptActivity.class);break;
            case R.id.dct_fit_merchant:
                goToActivity(getActivity(), QualifiedMerchantActivity.class);break;
            case R.id.dct_sample_map:
                goToActivity(getActivity(), MerchantSampleMapActivity.class);break;
            case R.id.dct_uninstall_merchant:
                goToActivity(getActivity(), UnInstallMerchantActivity.class);break;
            //拨打电话
            case R.id.iv_menu_right:
                ((MainMechanismNewTActivity)getActivity()).requestPhones("400-0000000");
                break;
            //返回按钮
            case R.id.iv_back_left:
                getActivity().finish();
                break;
            case R.id.iv_shop_left:
                getActivity().finish();break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The pull indicator is dismissed at once, and the wait dialog shows progress while
        // getNotice runs.
        swipeToLoadLayout.setRefreshing(false);
        // The notice is fetched again only when the organisation number, turned into text, is
        // non-empty; the application object must be a SwapSpaceApplication.
        if (!StringUtils.isEmpty("" + ((SwapSpaceApplication) getActivity().getApplication()).imdata.getOrganSysNo())) {
            getNotice();
        }
    }


    /**
     * 设置更新对话框
     */
    private void getupdate() {
        // Fetches update info and reads its Android entry as a JSON object holding url, force,
        // newVersion and updateUser; an absent or empty entry ends the check.
        OkGo.<String>get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String tmall = JSONObject.parseObject(response.body()).getString("Android");
                        if (!StringUtils.isEmpty(tmall)) {
                            // The host must be a MainMechanismNewTActivity, which supplies the
                            // installed version name and the version comparison.
                            MainMechanismNewTActivity activity = (MainMechanismNewTActivity) getActivity();
                            JSONObject jsonObject = JSONObject.parseObject(tmall);
                            String url = jsonObject.getString("url");
                            String force = jsonObject.getString("force");
                            if (jsonObject.containsKey("newVersion")) {
                                // Appending an empty string turns a missing value into the text
                                // null, which the check below treats the same as empty.
                                String newVersion = jsonObject.getString("newVersion") + "";
                                String versionName = "";
                                try {
                                    // If the installed version can't be read, the comparison runs
                                    // against an empty string.
                                    versionName = activity.getVersionName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!StringUtils.isEmpty(newVersion) && !newVersion.equals("null")) {
                                    int result = activity.compareVersion(versionName, newVersion);
                                    // Only a result of -1, which the code treats as a newer server
                                    // version, can open the update screen; 0 and 1 do nothing.
                                    if (result == 0) {
                                    } else if (result == 1) {
                                    } else if (result == -1) { //有新版本，显示升级版本
                                        //新版本号码大于旧物的版本号码
                                        if (jsonObject.getIntValue("updateUser") == 1) {
                                            // The server must also set updateUser to 1, and a
                                            // missing key reads as 0; url and force are passed
                                            // through unchanged as extras, and the screen opens
                                            // with no transition animation.
                                            Intent intent = new Intent(getActivity(), ForcedToUpdateActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", url);
                                            bundle.putString("force", force);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    // Errors are ignored, so a failed check leaves the user on this screen without
                    // any message.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    boolean isCheckUpdate = false;
}
