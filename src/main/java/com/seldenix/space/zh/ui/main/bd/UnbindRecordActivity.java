/*
 * Shows a store's unbind records as a paged list and lets the user unbind a QR code by scanning
 * it. onCreate reads the storeId extra, wires the list and title button in initView, then calls
 * onRefresh, which resets to page 1 and calls unbindQrHistory. Pull-down refresh and
 * scroll-to-bottom load-more both go through unbindQrHistory, and mLoadType tells its success
 * handler whether to replace or append the rows. The title button opens the scanner, asking for
 * camera permission first on API 23 and later; onActivityResult passes the scanned text to
 * queryStoreIsBindQrCode, which reloads the first page after a reply. Both requests sign their
 * payload, and a reply code of 99204 clears the login flag and goes to the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.adapter.UnbindRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.UnbindRecordItemBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//解绑记录
public class UnbindRecordActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Request code for the scanner launch; onActivityResult acts on a scan only when this code
     * comes back.
     */
    private static final int REQUEST_CODE_UNBIND_RQ_CODE = 0x323;
    /**
     * Rows shown by the adapter; the response handler clears or appends in place and then calls
     * notifyDataSetChanged.
     */
    private List<UnbindRecordItemBean> mUnbindRecordItemList = new ArrayList<>();//解绑记录列表
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;//刷新
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * Next page to request. onRefresh resets it to 1, and it grows only when a reply holds at
     * least one row; for example, a refresh that returns 10 rows moves it from 1 to 2, so the next
     * load-more asks for page 2.
     */
    private int mPage = 1;//开始页
    private final int mSize = 10;//一页请求个数
    /**
     * Set by onRefresh or the load-more listener just before a request; the reply handler reads it
     * to choose between replacing and appending rows.
     */
    private int mLoadType = 1;//数据请求类型

    /**
     * 是下拉刷新的情况,加载第一页
     */
    private final int REQUEST_CODE_ROFRESH = 0x1;
    /**
     * 上拉加载的情况
     */
    private final int REQUEST_CODE_LOADMORE = 0x2;
    /**
     * 下拉刷新加载获取第一页的情况
     */
    private final int REQUEST_CODE_REFRESH_ONCE = 0x3;

    private UnbindRecordAdapter unbindRecordAdapter;
    /**
     * Read from the intent extras and sent with both requests; it stays null when the extra is
     * missing.
     */
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题栏样式
        setTitleLayoutType(2);
        // setTitleLayoutType is called before super.onCreate so the type is already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_record);
        // Binding has to follow setContentView, because it looks up the views in that layout, and
        // initView uses those fields.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "解绑记录", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        onlyTvRight("解绑", com.kongzue.dialog.R.color.black);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The preview library's image loader is set up here, before showBigPic can open a preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("storeId")) {
                storeId = bundle.getString("storeId");
            }
        }
        // initView must run before onRefresh, because the reply handler uses the adapter and
        // swipeTarget that it sets up.
        initView();
        onRefresh();
    }

    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        unbindRecordAdapter = new UnbindRecordAdapter(this, mUnbindRecordItemList);
        unbindRecordAdapter.setOnItemClickListener(new UnbindRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String url, ImageView imageView) {
                showBigPic(url, imageView);
            }
        });
        swipeTarget.setAdapter(unbindRecordAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecorationTopBottom recycleViewDivider = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_10_white), manager.getOrientation(), false);
        swipeTarget.addItemDecoration(recycleViewDivider);
        // Marks the list as not empty with more to load, so load-more is live before the first
        // reply arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore();
        // Load-more asks for the current mPage, which the last non-empty reply has already moved
        // past the loaded rows.
        swipeTarget.setLoadMoreListener(() -> {
            mLoadType = REQUEST_CODE_LOADMORE;
            unbindQrHistory(mPage);
        });
        swipeTarget.setLayoutManager(manager);
        // The title-bar button starts a scan tagged with REQUEST_CODE_UNBIND_RQ_CODE, so its
        // result is routed to the unbind request.
        getBtnTitleSave2().setOnClickListener(v -> {
            scanQCode(REQUEST_CODE_UNBIND_RQ_CODE);
        });
    }

    /**
     * 图片查看大图
     */
    private void showBigPic(String currentUrl, ImageView startImg) {
        // A null or empty URL shows a toast instead of opening the preview.
        if (!TextUtils.isEmpty(currentUrl)) {
            List<ThumbViewInfo> thums = new ArrayList<>();
            thums.add(new ThumbViewInfo(currentUrl));
            if (thums.size() > 0) {
                for (int i = 0; i < thums.size(); i++) {
                    // The tapped image's on-screen bounds let the preview start from where the
                    // thumbnail is; with no image view the bounds are not set.
                    Rect bounds = new Rect();
                    if (startImg != null) {
                        startImg.getGlobalVisibleRect(bounds);
                        thums.get(i).setBounds(bounds);
                    }
                }
            }
            if (thums.size() > 0) {
                // Opens a one-image preview at index 0 with a dot indicator.
                GPreviewBuilder.from(UnbindRecordActivity.this).to(ImageLookActivity.class).setData(thums)
                        .setCurrentIndex(0).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            Toasty.normal(UnbindRecordActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 调用摄像头扫描二维码
     */
    private void scanQCode(int requestCode) {
        // The camera permission is checked at runtime only on API 23 and later; on older versions
        // the scanner opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                requestCamera(requestCode);
            } else {
                useCamera(requestCode);
            }
        } else {
            useCamera(requestCode);
        }
    }

    private void requestCamera(int requestCode) {
        // Only onGranted opens the scanner; a denial or "never ask" just shows the same warning.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera(requestCode);
            }

            @Override
            public void onDenied() {
                Toasty.warning(UnbindRecordActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(UnbindRecordActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    private void useCamera(int requestCode) {
        // These flags are extras for the scanner activity; they travel in a Bundle attached to the
        // intent.
        Bundle b = new Bundle();
        b.putBoolean("isReturn", true);
        b.putBoolean("isScanner", true);
        b.putBoolean("isUnBindQrCode", true);
        Intent mIntent = new Intent(this, NewScanneraQrActivity.class);
        mIntent.putExtras(b);
        startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result with no extras returns here without any message.
        if (data == null) {
            return;
        }
        Bundle b = data.getExtras();
        if (b == null) {
            return;
        }
        if (b.containsKey("scannerInfo")) {
            // The "" default sends a null value into the empty check below, so it gets the same
            // toast.
            String scannerInfo = b.getString("scannerInfo", "");
            if (StringUtils.isEmpty(scannerInfo)) {
                Toasty.normal(this, "二维码信息为空").show();
                return;
            }
            // Only the unbind request code is handled; results with other codes are ignored.
            switch (requestCode) {
                case REQUEST_CODE_UNBIND_RQ_CODE://扫描解绑二维码
                    queryStoreIsBindQrCode(storeId, scannerInfo);
                    break;
            }
        }
    }

    private void queryStoreIsBindQrCode(String storeId, String qrContent) {
        // The payload is the JSON under "data" plus a "sign" entry computed over the map.
        Map<String, Object> maps = new HashMap();
        JSONObject json = new JSONObject();
        json.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        json.put("storeId", storeId);
        json.put("qrContent", qrContent);
        maps.put("data", json);
        // The sign is computed last so it covers every entry already in the map.
        maps.put("sign", ApiSignGateway.getSignAll(maps, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.api_unbindQr;
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts and is dismissed in both
                        // onSuccess and onError.
                        WaitDialog.show(UnbindRecordActivity.this, "查询中");
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        String strResponse = response.body();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(strResponse, GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // On 99204 the confirm button clears the login flag, finishes all
                        // activities through AppManager, and opens the login screen.
                        if (code == 99204) {//登录已失效
                            MessageDialog.show(UnbindRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    swapSpaceApplication.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(UnbindRecordActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else {
                            // Any code other than 99204 shows the server message as a success
                            // toast and reloads page 1.
                            Toasty.success(UnbindRecordActivity.this, message).show();
                            onRefresh();
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches page curpage of unbind records, with mSize rows per page. It handles the reply
     * according to mLoadType.
     */
    private void unbindQrHistory(int curpage) {
        Map<String, Object> maps = new HashMap();
        JSONObject json = new JSONObject();
        json.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        json.put("storeId", storeId);
        maps.put("data", json);
        // Paging fields sit beside "data" and are added before the sign so the sign covers them.
        maps.put("size", mSize);
        maps.put("page", curpage);
        maps.put("sign", ApiSignGateway.getSignAll(maps, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.api_unbindQrHistory;
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(UnbindRecordActivity.this, "查询中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The pull-down spinner stops on every successful reply, whatever its
                        // code.
                        swipeToLoadLayout.setRefreshing(false);
                        String strResponse = response.body();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(strResponse, GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {//登录已失效
                            MessageDialog.show(UnbindRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    swapSpaceApplication.imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(UnbindRecordActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else {
                            String strBody = gatewayReturnBean.getData();
                            // A missing or "[]" body means no rows. On a refresh the old rows are
                            // cleared; in both cases load-more is marked as having nothing more.
                            if (StringUtils.isEmpty(strBody) || strBody.equals("[]")) {
                                if (mLoadType == REQUEST_CODE_REFRESH_ONCE || mLoadType == REQUEST_CODE_ROFRESH) {
                                    mUnbindRecordItemList.clear();
                                    unbindRecordAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == REQUEST_CODE_LOADMORE) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                List<UnbindRecordItemBean> orderItemBeans = JSON.parseObject(strBody, new TypeReference<List<UnbindRecordItemBean>>() {
                                });
                                if (orderItemBeans != null && orderItemBeans.size() > 0) {
                                    // mPage advances only after a non-empty page, so an empty
                                    // reply leaves the page number unchanged.
                                    mPage++;
                                    if (mLoadType == REQUEST_CODE_REFRESH_ONCE || mLoadType == REQUEST_CODE_ROFRESH) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        // On a refresh the old rows are replaced by the new page;
                                        // on a load-more the new page is added to the end.
                                        if (mUnbindRecordItemList != null && mUnbindRecordItemList.size() > 0) {
                                            mUnbindRecordItemList.clear();
                                        }
                                        mUnbindRecordItemList.addAll(orderItemBeans);
                                    } else if (mLoadType == REQUEST_CODE_LOADMORE) {
                                        mUnbindRecordItemList.addAll(orderItemBeans);
                                    }
                                    unbindRecordAdapter.notifyDataSetChanged();
                                    boolean isHaveMore;
                                    // A short page is taken as the last one. With mSize 10, a
                                    // reply of 7 rows turns load-more off; a reply of exactly 10
                                    // keeps it on, and if the next page is empty the branch above
                                    // turns it off.
                                    if (orderItemBeans.size() < mSize) {
                                        isHaveMore = false;
                                    } else {
                                        isHaveMore = true;
                                    }
                                    swipeTarget.loadMoreFinish(false, isHaveMore);
                                }
                            }
                            // The empty-state view and the list are switched so that only one of
                            // them shows.
                            if (mUnbindRecordItemList != null && mUnbindRecordItemList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // After a failed load-more the list is marked as having more, so scrolling
                        // again retries the same mPage; a failed refresh leaves the rows as they
                        // were.
                        if (mLoadType == REQUEST_CODE_LOADMORE) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    /**
     * The back action closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Left empty, so these title-bar callbacks do nothing on this screen.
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

    /**
     * Runs on pull-down, at the end of onCreate, and after an unbind reply; it always restarts
     * from page 1 in refresh mode.
     */
    @Override
    public void onRefresh() {
        mLoadType = REQUEST_CODE_ROFRESH;
        mPage = 1;
        unbindQrHistory(mPage);
    }
}
