/*
 * Shows the products a driver must restock into one container for the current job. It lets the
 * driver open one compartment, open every door, or submit all loaded rows in one request. onCreate
 * reads the container and job id from the intent, then initView wires the listeners and calls
 * onRefresh, which loads page 1 through queryReplenishmentList into the shared
 * mReplenishmentBeanList that the adapter displays. Opening a door posts to the open-door
 * endpoint; if a reqNo comes back, waitCallback polls every 2 s until a final state arrives.
 * Leaving the screen by the back icon or back key first runs checkContainerDoorIsOpen, which
 * finishes only when the server allows it. Every request puts a "data" JSON and a "sign" computed
 * over the map, treats code 99204 as an expired login, treats code 2000 with status "OK" as
 * success, and otherwise shows the server message.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.container.ReplenishmentAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.ReplenishmentBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReplenishmentActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Intent extra key for the serialized ContainerBean; initView reads the bean's type, id and
     * code without a null check, so the caller must supply it.
     */
    public static final String STORE_CONTAINER_ITEM_TAG = "STORE_CONTAINER_ITEM_TAG";
    /**
     * Intent extra key for the job id; the id is sent as pdStoreDriverWorkSysNo in list queries
     * and stamped on every row when submitting.
     */
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
    //商品名称
    @BindView(R.id.edt_replenish_ment_goods_name)
    EditText mEdtGoodsName;
    @BindView(R.id.txt_replenish_ment_searh)
    TextView mTxtSearch;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    //上架格子名称
    @BindView(R.id.txt_replenish_ment_contrain_name)
    TextView mTxtName;
    //提交
    @BindView(R.id.btn_replenish_ment_contrain_commint)
    ShapeButton mBtnCommit;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Built in initView over the same list object, so changes to that list appear only after
     * notifyDataSetChanged is called.
     */
    private ReplenishmentAdapter mReplenishmentAdapter;
    //组装ReplenishmentBean
    private final List<ReplenishmentBean> mReplenishmentBeanList = new ArrayList<>();
    //上架格子的
    private ContainerBean mContainerBean;
    //本次作业的id
    private String mStoreDriverWorkId = "";
    /**
     * Double-submit guard: set before the confirm dialog, cleared on cancel, on an empty list and
     * in every outcome callback of the submit request.
     */
    private boolean mIsCommint;
    /**
     * Page number sent as "page"; onRefresh sets it to 1 and each non-empty page adds 1, so after
     * refresh loads page 1 a load-more asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size"; a returned page with fewer rows than this marks the list as having
     * no more to load.
     */
    private final int mSize = 1000;
    //1、初始化，2、加载更多，3、刷新
    private int mLoadType = 1;
    /**
     * Number of polls answered with state 1 for the current reqNo; capped at 20 and reset when a
     * final state arrives or polling gives up.
     */
    private int mFailNumer = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_ment);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout
        // before initView uses them.
        ButterKnife.bind(this);
        // Without extras mContainerBean stays null and initView fails on its first use, so both
        // extras are required.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mContainerBean = (ContainerBean) extras.getSerializable(STORE_CONTAINER_ITEM_TAG);
            mStoreDriverWorkId = extras.getString(STORE_DRIVER_WORK_ID);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "货柜补货", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The back icon runs the door check instead of finishing, matching the hardware back key
        // in onKeyDown.
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("一键开柜");
        getBtnTitleSave2().setText("一键开柜");
        getBtnTitleSave2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setOnClickListener(v -> {
            checkContainerDoorIsOpen();
        });
        getibRight().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setOnClickListener(v -> {
            showOneKeyOpenTheDoorDialog();
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        // Containers of type 1 hide the open-all button; every other type shows it.
        if (mContainerBean.getContainerType() == 1) {
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
        } else {
            getBtnTitleSave2().setVisibility(View.VISIBLE);
        }
        // The row callback gives a position, and the row's storeContainerItemId is read from the
        // shared list at click time, after any refresh has replaced it.
        mReplenishmentAdapter = new ReplenishmentAdapter(this, mContainerBean, mReplenishmentBeanList, position -> {
            showOpenContainerItemDoorDialog(mReplenishmentBeanList.get(position).getStoreContainerItemId());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.setAdapter(mReplenishmentAdapter);
        DividerItemDecorationTopBottom bottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp)
                , layoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(bottom);
        // Arms the default load-more footer as not empty with more to load before the first fetch
        // decides the real state.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more reuses mOffset, which the last non-empty page already advanced to the next
        // page number.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryReplenishmentList(mOffset);
        });
        // Example: type 2 with code A01 gives "货道柜(A01)"; any other type with that code gives
        // "格子柜(A01)".
        String containerCode = mContainerBean.getContainerType() == 2 ? "货道柜(" + mContainerBean.getContainerCode() + ")" : "格子柜(" + mContainerBean.getContainerCode() + ")";
        mTxtName.setText(containerCode);
        mBtnCommit.setOnClickListener(v -> {
            showSureDialog();
        });
        // Search is a refresh, so the name typed in the edit box is applied from page 1 and
        // replaces the list.
        mTxtSearch.setOnClickListener(v -> {
            onRefresh();
        });
        // Loads the first page as soon as the views are wired.
        onRefresh();
    }

    /**
     * 检测是否有格子门未关
     */
    private void checkContainerDoorIsOpen() {
        // Only the container id is sent; the server decides whether every door is closed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("containerId", mContainerBean.getContainerId());
        Map<String, Object> map = new HashMap<>();
        map.put("data", jsonObject);
        // The sign is computed after "data" is in the map, so it covers the payload, and is then
        // stored in the same map that becomes the body.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String checkContainerDoorIsOpenStr = UrlUtils.API_gateway_checkContainerDoorIsOpen;
        OkGo.<String>post(checkContainerDoorIsOpenStr, true, true, this)
                .tag(checkContainerDoorIsOpenStr)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String errorMsg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // Expired login: clear the login flag, close every activity through
                        // AppManager, then open the login screen.
                        if (code == 99204) {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ReplenishmentActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            // Success with no data shows an error toast and keeps the activity
                            // open.
                            if (TextUtils.isEmpty(data)) {
                                Toasty.error(ReplenishmentActivity.this, "请求失败").show();
                                return;
                            }
                            JSONObject dataJson = JSONObject.parseObject(data);
                            // isCloseAll 1 finishes at once; any other value shows the server
                            // message and finishes when the driver confirms. If data lacks the
                            // key, nothing happens and the screen stays.
                            if (dataJson != null && dataJson.containsKey("isCloseAll")) {
                                int integer = dataJson.getInteger("isCloseAll");
                                if (integer == 1) {
                                    //关门回到首页
                                    finish();
                                } else {
                                    SelectDialog.build(ReplenishmentActivity.this, "", "\n" + errorMsg, "我知道啦", (dialog, which) -> {
                                        finish();
                                    }, "", (dialog, which) -> {
                                    }).showDialog();
                                }
                            }
                        } else {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n" + errorMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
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
                        // The wait dialog shown here is dismissed by onError or onFinish,
                        // whichever runs.
                        WaitDialog.show(ReplenishmentActivity.this, "查询中");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and leaving waits for the door check result; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkContainerDoorIsOpen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提交
     */
    private void showSureDialog() {
        // Returns while a confirm dialog or a submit request is already in progress, so repeated
        // taps cannot send the list twice.
        if (mIsCommint) {
            return;
        }
        mIsCommint = true;
        // Type 2 containers get the lane warning that submitting ends restocking for that
        // container; other types get the compartment message.
        SelectDialog.build(ReplenishmentActivity.this, "",
                mContainerBean.getContainerType() == 2 ? "\n请确保按照货柜补货页面的补货数量，将商品放入对应的货道。且一键补货后，该货道柜不再支持补货了。您确定要一键补货吗？"
                        : "\n请将商品放入对应可补货的格子中，不可补货的格子可下次再操作一键补货，或者结束补货时退回来仓库。您确定要一键补货吗？",
                "确定", (dialog1, which) -> {
                    oneKeyReplenishment();
                }, "取消", (dialog1, which) -> {
                    mIsCommint = false;
                }).showDialog();
    }

    /**
     * 打开一键开柜弹框
     */
    private void showOneKeyOpenTheDoorDialog() {
        SelectDialog.build(ReplenishmentActivity.this, "", "\n确定一键开柜?", "确定",
                (dialog, which) -> {
                    // An empty id makes openContainerItemDoor omit storeContainerItemId, so the
                    // request carries only container-level fields.
                    openContainerItemDoor("");
                }, "取消", (dialog, which) -> {
                }).showDialog();
    }

    /**
     * 提交请求
     */
    private void oneKeyReplenishment() {
        // With nothing loaded, the guard is cleared and no request is sent.
        if (mReplenishmentBeanList.size() < 1) {
            mIsCommint = false;
            return;
        }
        List<ReplenishmentBean> replenishmentBeanList = new ArrayList<>();
        // Every row loaded since the last refresh or search is sent. Each is stamped with this
        // job's id and the current user code before sending. This changes the shared beans
        // themselves, not copies of them.
        for (ReplenishmentBean replenishmentBean : mReplenishmentBeanList) {
            replenishmentBean.setPdStoreDriverWorkSysNo(mStoreDriverWorkId);
            replenishmentBean.setReplenishmentUser(String.valueOf(SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code()));
            replenishmentBeanList.add(replenishmentBean);
        }
        // Serializing the beans with fastjson and parsing back yields a JSONArray of their fields
        // for embedding.
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(replenishmentBeanList));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productList", jsonArray);
        JSONObject data = new JSONObject();
        // productList is sent as text: the object {"productList":[...]} is serialized, every
        // backslash is removed, and the string is nested under data.productList.
        data.put("productList", jsonObject.toString().replace("\\", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("data", data);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String oneKeyReplenishmentStr = UrlUtils.API_gateway_oneKeyReplenishment;
        OkGo.<String>post(oneKeyReplenishmentStr, true, true, this)
                .tag(oneKeyReplenishmentStr)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Cleared on success so the driver can submit again after the refreshed
                        // list loads.
                        mIsCommint = false;
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String errorMsg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ReplenishmentActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            Toasty.success(ReplenishmentActivity.this, "一键补货成功").show();
                            // After a successful submit the list is reloaded from page 1 to
                            // reflect the server state.
                            onRefresh();
                        } else {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n" + errorMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mIsCommint = false;
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Also cleared here so the guard is released even when onSuccess did not
                        // run.
                        mIsCommint = false;
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ReplenishmentActivity.this, "查询中");
                    }
                });
    }

    /**
     * @param offset 分页
     */
    private void queryReplenishmentList(int offset) {
        // The name filter is added only when the box is non-empty; an empty box queries every
        // product of the container for this job.
        String productName = mEdtGoodsName.getText().toString();
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pdStoreDriverWorkSysNo", mStoreDriverWorkId);
        if (!TextUtils.isEmpty(productName)) {
            jsonObject.put("productName", productName);
        }
        jsonObject.put("containerId", mContainerBean.getContainerId());
        // size and page sit at the top level next to data, and all of them are covered by the sign
        // computed below.
        map.put("size", mSize);
        map.put("page", offset);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String queryReplenishmentListStr = UrlUtils.API_gateway_queryReplenishmentList;
        OkGo.<String>post(queryReplenishmentListStr, true, true, this)
                .tag(queryReplenishmentListStr)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both swipe indicators stop first, whatever the outcome of the response.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String errorMsg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ReplenishmentActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            // An empty or "[]" page clears the list in modes 1 and 3, but keeps it
                            // in mode 2; both mark that there is no more to load.
                            if (StringUtils.isEmpty(data) || data.equals("[]")) {
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mReplenishmentBeanList.clear();
                                    mReplenishmentAdapter.notifyDataSetChanged();
                                    mSwipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == 2) {
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                List<ReplenishmentBean> beanList = JSON.parseObject(data, new TypeReference<List<ReplenishmentBean>>() {
                                });
                                // Only a non-empty page advances mOffset, so an empty load-more
                                // leaves the page number where it was.
                                if (beanList != null && beanList.size() > 0) {
                                    mOffset += 1;
                                    // Refresh replaces the list contents in place rather than
                                    // swapping the list, because the adapter holds this same
                                    // object.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        if (mReplenishmentBeanList != null && mReplenishmentBeanList.size() > 0) {
                                            mReplenishmentBeanList.clear();
                                        }
                                        mReplenishmentBeanList.addAll(beanList);
                                    } else if (mLoadType == 2) {
                                        mReplenishmentBeanList.addAll(beanList);
                                    }
                                    mReplenishmentAdapter.notifyDataSetChanged();
                                    // More is offered only when the page was full: 1000 rows gives
                                    // true, 37 rows gives false.
                                    mSwipeTarget.loadMoreFinish(false, !(beanList.size() < mSize));
                                }
                            }
                            // The empty view follows the list after the update, so a failed parse
                            // or an empty appended page leaves the current view as it was.
                            if (mReplenishmentBeanList != null && mReplenishmentBeanList.size() == 0) {
                                mSwipeTarget.setVisibility(View.GONE);
                                mRlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                mRlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n" + errorMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A failed load-more is re-armed with more to load so the driver can
                        // retry; a failed refresh leaves the list unchanged.
                        if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, true);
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
                        WaitDialog.show(ReplenishmentActivity.this, "查询中");
                    }
                });
    }

    /**
     * 弹框确定打开格子门
     *
     * @param storeContainerItemId
     */
    private void showOpenContainerItemDoorDialog(String storeContainerItemId) {
        // The row's door opens only after the driver confirms.
        SelectDialog.build(ReplenishmentActivity.this, "", "\n确定打开格子?", "确定",
                (dialog, which) -> {
                    openContainerItemDoor(storeContainerItemId);
                }, "取消", (dialog, which) -> {
                }).showDialog();
    }

    private void openContainerItemDoor(String storeContainerItemId) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The item id is sent only for a single compartment; the open-all path passes an empty id.
        if (!TextUtils.isEmpty(storeContainerItemId)) {
            jsonObject.put("storeContainerItemId", storeContainerItemId);
        }
        jsonObject.put("containerType", mContainerBean.getContainerType());
        jsonObject.put("operationType", 3);
        // The id is parsed to an int here; a non-numeric id throws NumberFormatException before
        // any request is made.
        jsonObject.put("containerId", Integer.parseInt(mContainerBean.getContainerId()));
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String openTheDoorStr = UrlUtils.API_gateway_openTheDoor;
        OkGo.<String>post(openTheDoorStr, true, true, this)
                .tag(openTheDoorStr)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String errorMsg = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ReplenishmentActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            if (TextUtils.isEmpty(data)) {
                                Toasty.error(ReplenishmentActivity.this, "请求失败").show();
                                return;
                            }
                            JSONObject dataJson = JSONObject.parseObject(data);
                            // An empty reqNo means the action is done: toast and refresh. A
                            // non-empty one starts polling under a wait dialog. A response without
                            // the key also refreshes.
                            if (dataJson != null && dataJson.containsKey("reqNo")) {
                                String reqNo = dataJson.getString("reqNo");
                                if (TextUtils.isEmpty(reqNo)) {
                                    Toasty.success(ReplenishmentActivity.this, "操作成功").show();
                                    onRefresh();
                                } else {
                                    // Reopens a wait dialog after the query dialog was dismissed
                                    // above; it stays up while waitCallback polls.
                                    WaitDialog.show(ReplenishmentActivity.this, "开柜中。。。。", true);
                                    waitCallback(reqNo);
                                }
                            } else {
                                onRefresh();
                                Toasty.success(ReplenishmentActivity.this, "操作成功").show();
                            }
                        } else {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n" + errorMsg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Closes the dialog without calling super.onError.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        // Nothing is dismissed here, so the dialog shown for polling is left for
                        // waitCallback to close.
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ReplenishmentActivity.this, "查询中");
                    }
                });
    }

    /**
     * 回调
     *
     * @param result
     */
    private void waitCallback(String result) {
        // The result parameter is the reqNo from openContainerItemDoor, sent back on every poll.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("reqNo", result);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String waitCallbackStr = UrlUtils.API_gateway_waitCallback;
        OkGo.<String>post(waitCallbackStr, true, true, this)
                .tag(waitCallbackStr)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String errorMsg = gatewayReturnBean.getMessage();
                        if (code == 99204) {
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ReplenishmentActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();
                            JSONObject dataJson = JSONObject.parseObject(data);
                            if (TextUtils.isEmpty(data)) {
                                Toasty.error(ReplenishmentActivity.this, "请求失败").show();
                                return;
                            }
                            // State 1 schedules another poll after 2000 ms while mFailNumer is
                            // under 20. The first call plus 20 retries makes 21 polls over about
                            // 40 s, then the screen gives up, refreshes and shows an error.
                            if (dataJson != null && dataJson.containsKey("state")) {
                                int state = dataJson.getInteger("state");
                                if (state == 1) {
                                    if (mFailNumer < 20) {
                                        //失败2s后在调用
                                        new Handler().postDelayed(() -> {
                                            waitCallback(result);
                                        }, 2000);
                                        mFailNumer++;
                                    } else {
                                        onRefresh();
                                        mFailNumer = 0;
                                        Toasty.error(ReplenishmentActivity.this, "查询失败").show();
                                        WaitDialog.dismiss();
                                    }
                                } else {
                                    // Any state other than 1 ends polling: 2 reports success,
                                    // every other value reports failure, and both reset the
                                    // counter and refresh the list.
                                    mFailNumer = 0;
                                    WaitDialog.dismiss();
                                    if (state == 2) {
                                        Toasty.success(ReplenishmentActivity.this, "操作成功").show();
                                    } else {
                                        Toasty.error(ReplenishmentActivity.this, "操作失败").show();
                                    }
                                    onRefresh();
                                }
                            }
                        } else {
                            // A non-success code shows the server message and stops polling
                            // without rescheduling.
                            MessageDialog.show(ReplenishmentActivity.this, "", "\n" + errorMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error ends polling and closes the wait dialog.
                        WaitDialog.dismiss();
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

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        queryReplenishmentList(mOffset);
    }
}
