/*
 * Shows the stores linked to the logged-in organization user as a paged, searchable list, with row
 * actions to enable smart ordering or open it after a cooperation check. Three fields carry the
 * list state: mCheckOrdersBeanAllList holds the rows the adapter shows, mOffset is the next page
 * number to request, and mLoadType tells getOrderList whether a response replaces or extends the
 * rows. onCreate sets up the title bar, the scan entry and keyboard search, calls initView, then
 * requests page 1; onResume starts a single update check per instance. The back key and the exit
 * button both confirm logout. A scan result carrying scannerInfo is passed on to SignActivity.
 */
package com.seldenix.space.zh.ui.main.bdintelligentordering;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bdintelligentordering.CheckOrdersAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.bdintelligentordering.CheckOrdersBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.intelligentordering.IntelligentOrderingActivity;
import com.seldenix.space.zh.ui.main.operate.OperateMainActivity;
import com.seldenix.space.zh.ui.qr.code.NewScanneraQrActivity;
import com.seldenix.space.zh.ui.tools.sign.SignActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives pull-to-refresh through OnRefreshListener and row button clicks from CheckOrdersAdapter
 * through ButtonInterface; initView registers this activity for both.
 */
public class CheckOrdersActivity extends NormalActivity implements OnRefreshListener, CheckOrdersAdapter.ButtonInterface {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call, so
     * initView and any list work must run after it.
     */
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * 搜索框搜索商户显示
     */
    private ArrayList<CheckOrdersBean> mCheckOrdersBeanAllList = new ArrayList<CheckOrdersBean>();
    /**
     * 商户列表adapter
     */
    private CheckOrdersAdapter mAdapter = null;


    /**
     * Last submitted search text, initially "". Load-more reuses it, so later pages stay filtered
     * by the same store name.
     */
    private String searcheText = "";
    /**
     * 分页操作
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size". It is also the threshold for more pages: a page of 100 rows keeps
     * load-more on, while a page of 37 turns it off.
     */
    private final int mSize = 100;
    /**
     * 分页加载类型：1:第一次初始化加载；2：点击加载更多操作；3：搜索操作
     */
    private int mLoadType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_check_orders);
        ButterKnife.bind(this);
        showIvMenu(false, false, "商户列表");
        setIvLeftMenuIcon();
        // INVISIBLE still takes layout space, unlike GONE, so the left slot stays occupied even
        // though it shows nothing.
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("占位");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("众包核验");
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("退出");
        //运营账号显示运营入口，其他账号隐藏
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        // Operator type 1 shows the operations entry. Any other type hides it with INVISIBLE,
        // keeping its space. When no login info exists, the view is left as the layout set it.
        if (mechanismLoginReturnBean!=null){
            if (mechanismLoginReturnBean.getOperatorType() == 1){
                getTvOperate().setText("运营");
                getTvOperate().setVisibility(View.VISIBLE);
            }else {
                getTvOperate().setText("运营");
                getTvOperate().setVisibility(View.INVISIBLE);
            }
        }

        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // Confirming logout clears the mechanism login flag, opens LoginMechanismActivity and
        // finishes this screen; cancelling does nothing.
        getBtnTitleSave2().setOnClickListener(v -> SelectDialog.show(this, "", "\n退出登录？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((SwapSpaceApplication) getApplication()).setMechanismIsLogin(false);
                gotoActivity(CheckOrdersActivity.this, LoginMechanismActivity.class);
                finish();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }));
        setStatusBarColor(CheckOrdersActivity.this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        getRightTv().setOnClickListener(view -> {
            // Runtime permission checks only apply from Android 6.0 (M). Older versions grant the
            // camera at install, so the scanner opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 已获得权限
                if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                    useCamera();
                } else {
                    //申请相机权限
                    requestCamera();
                }
            } else {
                useCamera();
            }
        });
        /**
         * 运营跳转
         */
        getTvOperate().setOnClickListener(view -> {
            // The screen finishes after opening operations, so going back from OperateMainActivity
            // does not return here.
            gotoActivity(this, OperateMainActivity.class);
            finish();
        });
        initView();
        // The first load goes through the search path (type 3, page 1) with empty search text, so
        // it replaces the rows with the unfiltered first page. Page numbers start at 1.
        mLoadType=3;
        mOffset=1;
        getOrderList(mOffset, searcheText);
        tvBasetitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key triggers a new search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) tvBasetitleSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Submitting a search resets to page 1 and type 3, so the response replaces
                    // the current rows instead of appending to them. An empty box requests the
                    // list with storeName "".
                    searcheText = tvBasetitleSearch.getText().toString().trim();
                    mLoadType = 3;
                    mOffset = 1;
                    if (!StringUtils.isEmpty(searcheText)) {
                        getOrderList(mOffset, searcheText);
                    } else {
                        getOrderList(mOffset, "");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 申请相机权限
     */
    private void requestCamera() {
        // Asks for the camera at runtime. A grant opens the scanner at once, while a denial and a
        // never-ask answer both show the same warning to enable the permission in app settings.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.warning(CheckOrdersActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.warning(CheckOrdersActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    /**
     * 要用camera了，点击右上角按钮触发
     */
    private void useCamera() {
        // The scanner is opened for a result with request code 7203, but onActivityResult does not
        // check that code; it reacts to result code 10066 alone.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReturn", true);
        //标志是核验
        bundle.putBoolean("isHeYan", true);
        Intent intent = new Intent(this, NewScanneraQrActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 7203);
    }

    /**
     * The title-bar callbacks required by the base class and the adapter's generic button click do
     * nothing on this screen.
     */
    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void onButtonOnClick(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10066 is handled, whatever the request code. The whole extras bundle,
        // scannerInfo included, goes to SignActivity. An empty scannerInfo shows a toast instead,
        // and a bundle without the key is ignored.
        if (resultCode == 10066) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("scannerInfo")) {
                String scannerInfo = bundle.getString("scannerInfo", "");
                if (!StringUtils.isEmpty(scannerInfo)) {
                    gotoActivity(CheckOrdersActivity.this, SignActivity.class, bundle);
                } else {
                    Toasty.normal(this, "二维码信息为空").show();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the logout prompt and is consumed there, so the screen stays until
        // the prompt is answered; confirming clears the login flag, as the exit button does.
        // Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SelectDialog.show(this, "", "\n退出登录？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((SwapSpaceApplication) getApplication()).setMechanismIsLogin(false);
                    gotoActivity(CheckOrdersActivity.this, LoginMechanismActivity.class);
                    finish();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        MyDividerItemDecoration2 decoration = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list);
        decoration.setDrawable(drawable);
        // Rows are separated by the divider_device_list drawable, laid out along the linear
        // manager's orientation.
        swipeTarget.addItemDecoration(decoration);
        //设置刷新加载更多的监听
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // Load-more sets type 2 and requests mOffset, which getOrderList has already advanced past
        // the last loaded page. For example, once page 1 arrives mOffset is 2, so the next scroll
        // asks for page 2.
        swipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            getOrderList(mOffset, searcheText);
        });

        swipeTarget.setLayoutManager(layoutManager);
        // The adapter is built on this one list instance. getOrderList and openSmartOrder change
        // it in place and then notify the adapter, so the field is never reassigned.
        mAdapter = new CheckOrdersAdapter(CheckOrdersActivity.this, mCheckOrdersBeanAllList);
        swipeTarget.setAdapter(mAdapter);
        // This last loadMoreFinish call reports no more pages. Load-more stays idle until
        // getOrderList receives a full page and turns it back on.
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setButtonSetOnclick(this);
    }

    /**
     * 点击智能点餐开通操作
     *
     * @param position
     */
    @Override
    public void onOpen(int position) {
        // position indexes the shared list, so it is only valid while the rows match the adapter.
        // Confirming sends the row's sysNo as text, with flag "1", to openSmartOrder.
        CheckOrdersBean item = mCheckOrdersBeanAllList.get(position);
        if (item != null) {
            SelectDialog.show(this,
                    "\n", "\n确定为商户开通惠点餐功能？", "确认", (dialog, which) -> {
                        dialog.dismiss();
                        openSmartOrder(item.getSysNo() + "", "1");
                    }, "取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).setOkTextColor();
        }
    }

    /**
     * Per-instance guard: only the first onResume calls getupdate. Later resumes, such as
     * returning from the scanner, skip the check; a new instance checks again.
     */
    boolean isCheckUpdate = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isCheckUpdate){
            isCheckUpdate = true;
            getupdate();
        }
    }

    /**
     * 点击查看智能点餐启动操作
     *
     * @param position
     */
    @Override
    public void onViewSmartOrdering(int position) {
        // Passes both the position and the store id, so the success handler can read the row's
        // store code after the network call returns.
        CheckOrdersBean item = mCheckOrdersBeanAllList.get(position);
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        cheOursMerchant(position, item.getSysNo() + "");
    }

    /**
     * 校验合作商户后跳转到智能点餐界面
     *
     * @param pos
     * @param shopId
     */
    private void cheOursMerchant(int pos,String shopId) {
        Map<String, String> map = new HashMap<>();
        // Builds common parameters from getParameterData2 with the current timestamp, then adds
        // storeId. The sign is computed before "sign" is put into the map, so it covers every
        // other entry. The map is sent both as request params and as a JSON body.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storeId",shopId);

        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_stocategory_checkCooperativeBusiness).params(map);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                String body = response.body();
                NetJavaApi3 netJavaApi2 = JSON.parseObject(body, NetJavaApi3.class);
                // Status "OK" means the store passed the cooperation check. The row at pos is read
                // again when the response arrives.
                if (netJavaApi2.getStatus().equals("OK")) {
                    //点击后跳转到智能点餐界面
                    CheckOrdersBean bean = mCheckOrdersBeanAllList.get(pos);
                    if (bean !=null){
                        int sysNo = bean.getSysNo();
                        String storeCode = bean.getStoreCode();
                        // A sysNo of 0 is treated as a missing store id and stops the jump with a
                        // warning.
                        if (sysNo ==0){
                            Toasty.warning(CheckOrdersActivity.this,"商户id为空!").show();
                        }else {
                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                            LoginReturnMerchantBean loginReturnMerchantBean = application.getLoginReturnMerchantBean();
                            // The chosen store's sysNo and storeCode are written into the
                            // application's shared LoginReturnMerchantBean and stored through
                            // imdata before IntelligentOrderingActivity opens. The store choice
                            // travels through application state, not intent extras.
                            loginReturnMerchantBean.setStoreSysno(sysNo);
                            loginReturnMerchantBean.setStoreID(storeCode);
                            application.imdata.setLoginReturnMerchantBean(loginReturnMerchantBean);
                            gotoActivity(CheckOrdersActivity.this,IntelligentOrderingActivity.class);
                        }
                    }
                } else {
                    // Any non-OK status shows a fixed notice that the branch office must set a
                    // discount ratio. Unlike openSmartOrder, the server's own message is not
                    // shown.
                    MessageDialog.show(CheckOrdersActivity.this, "", "\n请联系分公司中台为您设置折扣比例，才能使用惠点餐", "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(CheckOrdersActivity.this, "", "\n网络不佳！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts; the success and error handlers
                // each dismiss it.
                WaitDialog.show(CheckOrdersActivity.this, "加载中");
            }
        });
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh does not request the list again. A background thread sleeps for three
        // seconds and then ends the spinner, leaving the rows unchanged.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The spinner is a view, so it is closed on the UI thread.
                runOnUiThread(() -> swipeToLoadLayout.setRefreshing(false));
            }
        }.start();
    }

    /**
     * 获取店铺信息列表
     *
     * @param start
     * @param searchKey
     */
    private void getOrderList(int start, String searchKey) {

        // The body has the shape page, size and data {sysNo, storeName}. sysNo is sent only when
        // the login info has a non-empty organuserid. For example, the first load sends page 1,
        // size 100 and storeName "".
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();

        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organuserid = mechanismLoginReturnBean.getOrganuserid();
            if (!StringUtils.isEmpty(organuserid)) {
                data.put("sysNo", organuserid);
            }
        }
        data.put("storeName", searchKey);

        paramsMap.put("size", mSize);
        paramsMap.put("page", start);
        paramsMap.put("data", data);
        // The gateway sign is computed over the map together with the access token, and only then
        // is "sign" added. Anything put into paramsMap after this line would not be covered by the
        // sign.
        String sign = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        String url = UrlUtils.API_geteway_storeListMaintainedBySales;
        // The request is tagged with its URL.
        PostRequest<String> request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Both spinners stop before any branch runs, so neither is left spinning on any
                // outcome, including the re-login case.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 shows a re-login dialog. Confirming clears the login flag, finishes
                // every activity through AppManager and opens login. The return skips all list
                // handling.
                if (code == 99204) {
                    MessageDialog.show(CheckOrdersActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(CheckOrdersActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                }

                // A response counts as success only with code 2000 and status "OK". Any other
                // combination shows the server message and leaves the rows and mOffset as they
                // were.
                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String mData = bean.getData();
                    // Empty data or "[]" means no rows. Types 1 and 3 clear the list, so a search
                    // with no match empties the screen; type 2 keeps the rows and only stops
                    // load-more.
                    if (StringUtils.isEmpty(mData) || mData.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mCheckOrdersBeanAllList.clear();
                            mAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<CheckOrdersBean> tempList = JSON.parseObject(mData, new TypeReference<List<CheckOrdersBean>>() {
                        });
                        if (tempList != null && tempList.size() > 0) {
                            // mOffset advances only when a non-empty page arrives. An empty,
                            // failed or rejected response keeps the same page number for the next
                            // attempt.
                            mOffset++;
                            // Types 1 and 3 replace the rows with the new page; type 2 appends the
                            // page below the rows already shown.
                            if (mLoadType == 1 || mLoadType == 3) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mCheckOrdersBeanAllList != null && mCheckOrdersBeanAllList.size() > 0) {
                                    mCheckOrdersBeanAllList.clear();
                                }
                                mCheckOrdersBeanAllList.addAll(tempList);
                            } else if (mLoadType == 2) {
                                mCheckOrdersBeanAllList.addAll(tempList);
                            }
                            mAdapter.notifyDataSetChanged();


                            // More pages are assumed only when the page is full: 100 rows keeps
                            // load-more on, while 37 rows turns it off.
                            swipeTarget.loadMoreFinish(false, tempList.size() < mSize ? false : true);
                        }
                    }

                    // After every successful response, an empty list shows the empty-state layout
                    // in place of the list; otherwise the list is shown.
                    if (mCheckOrdersBeanAllList != null && mCheckOrdersBeanAllList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(CheckOrdersActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only stops the spinners and the wait dialog; the rows and
                // mOffset are left untouched.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dismiss in onFinish also runs after the re-login early return, so the wait
                // dialog cannot remain open.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CheckOrdersActivity.this, "查询中");
            }
        });

    }

    /**
     * 智能点餐开通操作
     *
     * @param storedId
     * @param isSmartOrder 开通标志，1为开通
     */
    private void openSmartOrder(String storedId, String isSmartOrder) {
        Map<String, String> map = new HashMap<>();
        // Uses getParameterData, not the getParameterData2 used by cheOursMerchant, then adds
        // storeId and isSmartOrder. Signing and sending work the same way as in cheOursMerchant.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("storeId", storedId);
        map.put("isSmartOrder", isSmartOrder);
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String jsonStr = JSON.toJSONString(map);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_store_sluicegate).params(map);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi2 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi2.getStatus().equals("OK")) {
                    TipDialog.show(CheckOrdersActivity.this, "开通成功！", 2);

                    // On success, the loop looks for the first row whose sysNo text equals
                    // storedId, sets its smartOrderStatus to 1 and refreshes only that row. For
                    // example, storedId "57" matching the row at index 3 refreshes row 3.
                    if (mCheckOrdersBeanAllList != null && mCheckOrdersBeanAllList.size() > 0) {
                        int index = 0;
                        for (int i = 0; i < mCheckOrdersBeanAllList.size(); i++) {
                            CheckOrdersBean bean = mCheckOrdersBeanAllList.get(i);
                            if (bean != null) {
                                if ((bean.getSysNo() + "").equals(storedId)) {
                                    index = i;
                                    bean.setSmartOrderStatus(1);
                                    mCheckOrdersBeanAllList.set(i, bean);
                                    break;
                                }
                            }
                        }
                        mAdapter.notifyItemChanged(index);
                    }
                } else {
                    // A non-OK status shows the server's own message.
                    MessageDialog.show(CheckOrdersActivity.this, "", "\n" + netJavaApi2.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(CheckOrdersActivity.this, "", "\n网络不佳，稍后再试！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CheckOrdersActivity.this, "开通中");
            }
        });
    }


    /**
     * 获取服务端版本信息，有新版本时跳转更新界面
     */
    private void getupdate() {
        String url = UrlUtils.GET_UPDATEORGANAPP_INFORMATION;
        // The update check reads an "Android" object whose url, force, newVersion and updateUser
        // fields drive the decision.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                String android = JSONObject.parseObject(result).getString("Android");
                if (!StringUtils.isEmpty(android)) {
                    JSONObject jsonObject = JSONObject.parseObject(android);
                    String url = jsonObject.getString("url");
                    String force = jsonObject.getString("force");
                    String versionCode = "";
                    // A missing newVersion leaves versionCode as "". A newVersion holding JSON
                    // null makes getString return null, which newCode+"" turns into "null". The
                    // check below skips both cases.
                    if (jsonObject.containsKey("newVersion")) {
                        versionCode = jsonObject.getString("newVersion");
                    }
                    String newCode = versionCode;

                    String oldcode = "";
                    try {
                        // If the local version cannot be read, oldcode stays "" and the error is
                        // only logged.
                        oldcode = getVersionName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!StringUtils.isEmpty(newCode+"")&&!(newCode+"").equals("null")){
                        int i = compareVersion(oldcode, newCode+"");
                        // Only a compareVersion result of -1 leads to action, and even then only
                        // when updateUser is 1. Results 0 and 1 do nothing.
                        if(i==0||i==1){
                            //本地版本等于或大于新版本
                        }else if(i==-1){
                            int updateUser = jsonObject.getIntValue("updateUser");
                            if (updateUser ==1){
                                Intent intent = new Intent(CheckOrdersActivity.this, ForcedToUpdateActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url",url);
                                bundle.putString("force",force);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Opens the update screen with no transition animation and passes
                                // the url and force values unchanged.
                                overridePendingTransition(0, 0);
                            }
                        }
                    }
                }
            }

            // Errors are ignored. Because isCheckUpdate is already true, the check is not retried
            // until a new instance resumes.
            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }



}
