/*
 * Shows profit-share records split into a pending tab and a settled tab, each a
 * SettleProfitFragment inside a ViewPager driven by a sliding tab strip. It also exports the
 * current tab's records as a spreadsheet and shares it through the WeChat SDK. A date range picked
 * in the time picker is written into the fragment of the selected tab. Export reads that same
 * fragment's dates back, so both paths are tied by tab index 0 or 1. Export posts a signed JSON
 * request. On an OK reply a background thread downloads the returned file and hands a path or
 * content URI to the WeChat API created in onCreate.
 */
package com.seldenix.space.zh.ui.property;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.fragment.property.SettleProfitFragment;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.FileUtil;
import com.seldenix.space.zh.utils.HttpDownloader;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @description : 分润明细
 */
public class ShareProfitDetailActivity extends NormalActivity implements SkiActivity.ITimeChoose {


    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.top_export_tv)
    TextView topExportTv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.tl_tb)
    SlidingTabLayout tlTb;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Kept so that timeChoose and dividendInfoExport can reach the fragment for the active tab;
     * both are set once in initFragment.
     */
    private SettleProfitFragment unSettleProfitFragment;
    private SettleProfitFragment settledProfitFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_profit_detail);
        ButterKnife.bind(this);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        getToolbar().setVisibility(View.GONE);
        // api is created here, before any export can start; checkVersionValid and
        // ShareFileToWeiXin both dereference it.
        api = WXAPIFactory.createWXAPI(ShareProfitDetailActivity.this, wx_appid, false);
        initView();
    }

    /**
     * btnSave, btnCancle and rightMenu do nothing on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    //选择时间成功回调
    @Override
    public void timeChoose(String mStartTime, String mEndTime) {
        // Tab 0 is the pending fragment and any other index the settled one, matching the order in
        // initFragment. Each fragment keeps its own range, so a range chosen on one tab does not
        // carry over to the other.
        if (tlTb.getCurrentTab() == 0) {
            if (unSettleProfitFragment != null) {
                unSettleProfitFragment.mStartTime = mStartTime;
                unSettleProfitFragment.mEndTime = mEndTime;
                // The label shows "start 至 end" only when both ends are non-empty. Otherwise it
                // shows "- 至 -", though the empty values are still stored and used by the refresh.
                if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    String date = mStartTime + " 至 " + mEndTime;
                    // The label view can be null before the fragment's view exists, so only the
                    // text update is skipped; the times are stored regardless.
                    if(unSettleProfitFragment.select_date_tv!=null){
                        unSettleProfitFragment.select_date_tv.setText(date);
                    }
                } else {
                    if(unSettleProfitFragment.select_date_tv!=null){
                        unSettleProfitFragment.select_date_tv.setText("- 至 -");
                    }
                }
                // Called after the times are stored, so the refresh sees the new range.
                unSettleProfitFragment.onRefresh();
            }
        } else {
            if (settledProfitFragment != null) {
                settledProfitFragment.mStartTime = mStartTime;
                settledProfitFragment.mEndTime = mEndTime;
                if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    String date = mStartTime + " 至 " + mEndTime;
                    if(settledProfitFragment.select_date_tv!=null){
                        settledProfitFragment.select_date_tv.setText(date);
                    }
                } else {
                    if(settledProfitFragment.select_date_tv!=null){
                        settledProfitFragment.select_date_tv.setText("- 至 -");
                    }
                }
                settledProfitFragment.onRefresh();
            }
        }
    }

    private void initView() {
        initFragment();
        // Registers this activity as the ITimeChoose receiver, so timeChoose is called when a
        // range is picked.
        setTimeSelectListener(this);
        rlLeftBack.setOnClickListener(v->finish());
        topExportTv.setOnClickListener(v -> {
            //导出excel
            dividendInfoExport();
        });

    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        String mOne = "待结算";
        String mTwo = "已结算";
        mTitles.add(mOne);
        mTitles.add(mTwo);
        // The arguments 0 and 1 line up with the tab indexes that timeChoose and
        // dividendInfoExport switch on.
        unSettleProfitFragment = SettleProfitFragment.newInstance(0);
        settledProfitFragment = SettleProfitFragment.newInstance(1);
        fragments.add(unSettleProfitFragment);
        fragments.add(settledProfitFragment);
        SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        vp.setAdapter(mAdapter);
        //绑定tabLayout，其实关联的是viewPager
        tlTb.setViewPager(vp);
        // With only two pages, a limit of 2 keeps both pages retained while switching tabs.
        vp.setOffscreenPageLimit(2);
    }


    private void dividendInfoExport() {
        // Dates and settleType default to empty strings. If the matching fragment is null they
        // stay empty, so the request then carries no dates and an empty settleType.
        int currentTab = tlTb.getCurrentTab();
        String beginDate = "";
        String endDate = "";
        String settleType = "";
        if (currentTab == 0) {
            if (unSettleProfitFragment != null) {
                beginDate = unSettleProfitFragment.mStartTime;
                endDate = unSettleProfitFragment.mEndTime;
                settleType = "0"; //结算状态 0=待结算  1=已结算
            }
        } else if (currentTab == 1) {
            if (settledProfitFragment != null) {
                beginDate = settledProfitFragment.mStartTime;
                endDate = settledProfitFragment.mEndTime;
                settleType = "1";
            }
        }
        //begin data
        Map<String, Object> objectMap = new HashMap<>();
        JSONObject paramDto = new JSONObject();
        // Empty dates are left out of the payload rather than sent as empty strings.
        if (!StringUtils.isEmpty(beginDate)) {
            paramDto.put("beginDate", beginDate);//分润开始时间
        }
        if (!StringUtils.isEmpty(endDate)) {
            paramDto.put("endDate", endDate);//分润结束时间
        }
        paramDto.put("businessId", getMechanismOrganSysNo());//商家id
        paramDto.put("businessType", "2");//商家类型
        paramDto.put("settleType", settleType);//结算状态 0=待结算  1=已结算
        objectMap.put("data", paramDto);
        // The signature is computed while the map holds only data and is then added as a sibling
        // key, so it does not cover itself.
        String signAll = ApiSignGateway
                .getSignAll(objectMap, this, 2, getAuthorizationAccessToken(), true);
        objectMap.put("sign", signAll);
        String jsonObject = JSON.toJSONString(objectMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonObject);

        String mUrl = UrlUtils.API_geteway_dividendInfoExport;
        // The same map is attached both as params and as the JSON body, and the URL doubles as the
        // request tag.
        PostRequest postRequest = OkGo.<String>post(mUrl, true, true).tag(mUrl);
        postRequest.paramsObject(objectMap);
        postRequest.upRequestBody(body);
        int finalCurrentTab = currentTab;
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen is gone. This check avoids dismissing
                // dialogs or showing a MessageDialog on a destroyed activity.
                if (!ShareProfitDetailActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                    try {
                        String returnData = response.body();
                        GatewayReturnBean bean = JSON.parseObject(returnData, GatewayReturnBean.class);
                        // Any status other than exactly OK, including a missing one, shows the
                        // server's message in a dialog.
                        if (StringUtils.isEmpty(bean.getStatus()) || !bean.getStatus().equals("OK")) {
                            MessageDialog.show(ShareProfitDetailActivity.this, "提示", bean.getMessage());
                        } else {
                            try {
                                String data = bean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    JSONObject index = JSONObject.parseObject(data);
                                    if ((index != null && index.containsKey("filePath"))) {
                                        String filePath = index.getString("filePath");
                                        // 文件扩展名，仅用于日志
                                        String format = "";
                                        if (!TextUtils.isEmpty(filePath)) {
                                            // For example, a path ending in report.xls gives
                                            // format ".xls"; a path with no dot leaves it empty.
                                            int beginIndex = filePath.lastIndexOf(".");
                                            if (beginIndex != -1) {
                                                format = filePath.substring(beginIndex);
                                            }
                                        }
                                        Log.e("fxg", "format:" + format);
                                        int finalCurrentTab1 = finalCurrentTab;
                                        // The download and the file copy run off the main thread.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                HttpDownloader httpDownloader = new HttpDownloader();
                                                // Paths shorter than 18 characters are skipped
                                                // without any message. Otherwise the file name is
                                                // the last 18 characters of the path; for example, a
                                                // 40-character path yields the characters at indexes
                                                // 22 to 39.
                                                if (!StringUtils.isEmpty(filePath) && filePath.length() >= 18) {
                                                    Log.e("fxg", "mDownLoadPath:" + filePath);
                                                    String fileName = filePath.substring(filePath.length() - 18, filePath.length());
                                                    Log.e("fxg", "fileName:" + fileName);
                                                    File file = httpDownloader.downloadFile(filePath, "分润报表/", fileName);
                                                    Log.e("fxg", "share file length:" + file.length());
                                                    String title;
                                                    if (finalCurrentTab1 == 0) {
                                                        title = "待结算分润报表";

                                                    } else {
                                                        title = "已结算分润报表";
                                                    }
                                                    // If checkVersionValid passes and the device runs
                                                    // Android N or later, the file is copied into the
                                                    // shareData folder under the app's external files
                                                    // directory and shared as a FileProvider content
                                                    // URI. Otherwise the raw absolute path is shared.
                                                    if (checkVersionValid(ShareProfitDetailActivity.this) && checkAndroidNotBelowN()) {
                                                        String shareData = getExternalFilesDir(null) + "/shareData/";
                                                        String path = shareData + file.getName();
                                                        // If the copy fails, nothing is shared and no
                                                        // message is shown.
                                                        boolean isSuccess = FileUtil.fileCpy(file.getPath(), path, true);
                                                        if (isSuccess) {
                                                            File subFile = new File(path);
                                                            String contentUri = getFileUri(ShareProfitDetailActivity.this, subFile);
                                                            Log.e("fxg", "subFile.contentPath:" + contentUri);
                                                            ShareFileToWeiXin(0,"",title, contentUri);
                                                        }
                                                    } else {
                                                        String contentPath = file.getAbsolutePath();
                                                        ShareFileToWeiXin(0,"",title, contentPath);
                                                    }
                                                }
                                            }
                                        }.start();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Paired with the dismissProgressDialog calls in onSuccess and onError.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // On failure only the progress dialog is dismissed; no error is shown to the user.
                if (!ShareProfitDetailActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                }
            }
        });
    }

    private void ShareFileToWeiXin(int shareType,String serviceAppName,String title, String contentPath) {
        WXFileObject fileData = new WXFileObject();
        // The file object accepts up to 10 * 1024 * 1024 = 10,485,760 bytes.
        fileData.setContentLengthLimit(10 * 1024 * 1024);
        fileData.setFilePath(contentPath);

        WXMediaMessage msg = new WXMediaMessage(fileData);
        // With the empty app name passed by the export, the title becomes a newline followed by,
        // for example, "待结算分润报表.xls".
        msg.title = serviceAppName + "\n" + title + ".xls";
        msg.description = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType; //0：好友列表；1：朋友圈；2:单独的表情收藏
        api.sendReq(req);
    }

    //v为文件路径
    public String getFileUri(Context context, File v) {
        // Returns null for a null or nonexistent file. Otherwise it builds a content URI under the
        // app's FileProvider authority and grants the WeChat package read access, so the receiving
        // app can open a file it could not reach by path.
        if (v != null && v.exists()) {
            Uri uri = FileProvider.getUriForFile(context, "com.seldenix.space.zh3721.organization.fileprovider", v);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        } else {
            return null;
        }
    }

    /**
     * Created in onCreate and null before that.
     */
    private IWXAPI api;
    /**
     * Passed to createWXAPI in onCreate.
     */
    private static final String wx_appid = "YOUR_WX_APP_ID";//微信appid

    /**
     * 判断当前版本是否支持api
     *
     * @return 当前版本是否支持api
     */
    public boolean checkVersionValid(Context mContext) {
        //判断微信版本是否支持分享api
        int wxSdkVersion = api.getWXAppSupportAPI();
        // True only when the installed WeChat reports an API level at or above the fixed threshold
        // 0x27000D00.
        if (wxSdkVersion >= 0x27000D00) {
            return true;
        }
        return false;
    }

    /**
     * 判断Android系统版本是否合法
     *
     * @return Android系统版本是否合法
     */
    public boolean checkAndroidNotBelowN() {
        // Android N is API level 24; the content-URI sharing path is taken only from that level
        // up.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


}
