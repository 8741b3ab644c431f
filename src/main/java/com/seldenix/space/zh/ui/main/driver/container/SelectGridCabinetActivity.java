/*
 * Shows a pull-to-refresh, load-more list of grid cabinets for one store, fetched page by page
 * through a signed gateway request; tapping an item opens BindQRCodeActivity with the work id and
 * the chosen container. onCreate reads the store number and work id from the intent extras,
 * initView wires the list, adapter and listeners, and onResume calls onRefresh, which resets the
 * page to 1 and fetches. mLoadType tells the response handler whether to replace the list (1 or 3)
 * or append to it (2), and mOffset is the next page to request, advanced only when a non-empty
 * page arrives. The handler also switches between the list and the empty-state view.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.os.Bundle;
import android.util.TypedValue;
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
import com.seldenix.space.zh.adapter.driver.container.SelectGridCabinetAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @descripe选择格子柜页面
 */
public class SelectGridCabinetActivity extends NormalActivity implements OnRefreshListener {
    //存放商户编号
    public static final String STORE_SYS_NO_TAG = "STORE_SYS_NO_TAG";
    //存放工单id
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;

    /**
     * Built over mContainerBean, so the adapter shows that same list and must be notified after
     * each change to it.
     */
    private SelectGridCabinetAdapter mSelectGridCabinetAdapter;
    /**
     * Final and handed to the adapter, so it is only cleared and refilled in place, never
     * replaced.
     */
    private final List<ContainerBean> mContainerBean = new ArrayList<>();

    /**
     * Page number sent as "page"; onRefresh sets it to 1 before the first request, and each
     * non-empty page moves it on by one. Example: refresh asks page 1, gets 10 items, mOffset
     * becomes 2, so the next load-more asks page 2.
     */
    private int mOffset = 0;
    /**
     * Page size; a page with fewer items than this ends load-more.
     */
    private final int mSize = 10;
    //用户加载状态
    private int mLoadType = 1;

    /**
     * If extras exist but a key is missing, Bundle.getString returns null and these lose their
     * empty-string defaults.
     */
    private String mStoreSysNo = "";
    private String mStoreDriverWorkId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_grid_cabinet);
        // Bind after setContentView so the @BindView fields find their views; they are null before
        // this call.
        ButterKnife.bind(this);
        //接收传值
        Bundle ex = getIntent().getExtras();
        // Without extras, both ids stay empty strings and the request is sent with an empty store
        // number.
        if (ex != null) {
            mStoreSysNo = ex.getString(STORE_SYS_NO_TAG);
            mStoreDriverWorkId = ex.getString(STORE_DRIVER_WORK_ID);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "选择格子柜", R.color.base_theme_color);
        setIvLeftMenuIcon();

        //设置沉浸式颜色
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        //修改title
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Empty-state image and text are set once here; the block becomes visible only when a
        // successful response leaves the list empty.
        ivEmpty.setImageResource(R.mipmap.icon_container_no_data);
        tvTips.setText("当前商户暂无格子柜～");

        //是否允许下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // position indexes mContainerBean, the list the adapter displays; the container goes in as
        // Serializable under the literal key "CONTAINER_DATA_TAG", with the work id beside it.
        mSelectGridCabinetAdapter = new SelectGridCabinetAdapter(this, mContainerBean, position -> {
            ContainerBean mContainerBeans = mContainerBean.get(position);
            Bundle mBundle0 = new Bundle();
            mBundle0.putString("STORE_DRIVER_WORK_ID", mStoreDriverWorkId);
            mBundle0.putSerializable("CONTAINER_DATA_TAG", mContainerBeans);
            gotoActivity(SelectGridCabinetActivity.this, BindQRCodeActivity.class, mBundle0);
        });
        mSwipeTarget.setAdapter(mSelectGridCabinetAdapter);
        // The divider takes the layout manager's vertical orientation.
        DividerItemDecorationTopBottom dividers0 = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividers0);

        // Starts with data marked not empty and more available, so scrolling to the end can
        // trigger load-more.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();//使用默认的加载更多的View
        // Load-more requests page mOffset, which already points one past the last page received.
        mSwipeTarget.setLoadMoreListener(() -> {
            //设置加载更多时
            mLoadType = 2;
            replenishmentRecord(mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from BindQRCodeActivity reloads page
        // 1 and replaces the list.
        onRefresh();
    }

    /**
     *格子柜/长链条码列表
     */
    private void replenishmentRecord(int page) {
        // The body carries size, page, the data object (store number and container type 1) and a
        // sign.
        Map<String, Object> param = new HashMap<>();
        JSONObject mJsonObject = new JSONObject();
        // 机构商户
        mJsonObject.put("storeSysNo", mStoreSysNo);
        //0.长连条码  1.格子柜
        mJsonObject.put("containerType", 1);
        param.put("size", mSize);//每页记录数
        param.put("page", page);//当前页
        param.put("data", mJsonObject);
        // getSignAll is given the map after size, page and data are in it, so those entries must
        // be set before this line.
        param.put("sign", ApiSignGateway.getSignAll(param, this, 2, getAuthorizationAccessToken(), true));
        String requestUrl = UrlUtils.API_geteway_container_containerList;
        OkGo.<String>post(requestUrl, true, true, this).tag(requestUrl)
                .upRequestBody(mapToBody(param))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess after parsing and in
                        // onError.
                        WaitDialog.show(SelectGridCabinetActivity.this, "查询中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both spinners stop first, whatever code the gateway returns.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        String body = response.body();
                        GatewayReturnBean gatewayresponse = JSON.parseObject(body, GatewayReturnBean.class);
                        int code = gatewayresponse.getCode();
                        String message = gatewayresponse.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 means the login has expired: on confirm the login flag is
                        // cleared, all activities are finished and the login screen opens; the
                        // return skips all list handling.
                        if (code == 99204) {
                            //登录已失效，请重新登录
                            MessageDialog.show(SelectGridCabinetActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                //清空历史界面数据
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(SelectGridCabinetActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Success needs code 2000 and status "OK"; any other code or status only
                        // shows the server's message and leaves the list as it was.
                        if (code == 2000) {
                            if (!StringUtils.isEmpty(gatewayresponse.getStatus()) && "OK".equals(gatewayresponse.getStatus())) {
                                String data = gatewayresponse.getData();
                                // Null, empty or "[]" data is treated as an empty page.
                                if (!StringUtils.isEmpty(data)&&!data.equals("[]")) {
                                    List<ContainerBean> leadCodeNew = JSON.parseObject(data, new TypeReference<List<ContainerBean>>() {
                                    });
                                    // If parsing yields an empty list, neither branch runs and
                                    // only the empty-view check below applies.
                                    if (leadCodeNew != null && leadCodeNew.size() > 0) {
                                        // The only place the page counter advances, so a failed or
                                        // empty load asks for the same page next time.
                                        mOffset = mOffset + 1;
                                        // Refresh and initial loads replace the current items;
                                        // load-more (type 2) appends to them.
                                        if (mLoadType == 1 || mLoadType == 3) {
                                            mSwipeTarget.setVisibility(View.VISIBLE);
                                            if (mContainerBean != null && mContainerBean.size() > 0) {
                                                mContainerBean.clear();
                                            }
                                            mContainerBean.addAll(leadCodeNew);
                                        } else if (mLoadType == 2) {
                                            //设置加载更多时
                                            mContainerBean.addAll(leadCodeNew);
                                        }
                                        mSelectGridCabinetAdapter.notifyDataSetChanged();
                                        // hasMore is true only for a full page: 10 items gives
                                        // true, 7 gives false and stops further load-more.
                                        mSwipeTarget.loadMoreFinish(false, !(leadCodeNew.size() < mSize));
                                    }
                                } else {
                                    // An empty page on refresh clears the list; on load-more it
                                    // only ends load-more and keeps what was loaded.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mContainerBean.clear();
                                        mSelectGridCabinetAdapter.notifyDataSetChanged();
                                        mSwipeTarget.loadMoreFinish(false, false);
                                    } else if (mLoadType == 2) {
                                        //设置加载更多时
                                        mSwipeTarget.loadMoreFinish(false, false);
                                    }
                                }

                                // After any successful "OK" response, including load-more, the
                                // list or the empty view is shown according to the list size.
                                if (mContainerBean != null && mContainerBean.size() == 0) {
                                    mSwipeTarget.setVisibility(View.GONE);
                                    mRlEmptShow.setVisibility(View.VISIBLE);
                                } else {
                                    mRlEmptShow.setVisibility(View.GONE);
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Status other than "OK": the message is shown, and list, offset
                                // and load-more state are unchanged.
                                MessageDialog.show(SelectGridCabinetActivity.this, "", "\n" + message);
                            }

                        } else {
                            MessageDialog.show(SelectGridCabinetActivity.this, "", "\n" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the spinners and wait dialog are closed too, and a
                        // failed load-more is ended; the list and offset stay unchanged.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (mLoadType == 2) {
                            // hasMore stays true because mOffset did not move, so the next
                            // load-more retries the same page.
                            mSwipeTarget.loadMoreFinish(false, true);
                        }
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Type 3 makes the response replace the list; both the pull gesture and onResume come
        // through here.
        mLoadType = 3;
        mOffset = 1;
        replenishmentRecord(mOffset);
    }

    /**
     * Of the title-bar callbacks below, only backFinish acts, closing this screen; the others do
     * nothing.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }
}
