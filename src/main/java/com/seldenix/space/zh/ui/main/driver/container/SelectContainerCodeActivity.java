/*
 * Lists the goods held in one container and hands the tapped item back to the caller as a result.
 * The container and driver work id arrive as extras. Every onResume and every pull-to-refresh
 * reloads the whole list through cargoDetails, which posts a signed request and replaces the rows
 * with the response. There is no paging: load-more is switched off at setup and again after each
 * load. Tapping a row returns it under the key data with result code 291 and closes the screen.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.container.SelectContainerCodeAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.ContainerItemBean;
import com.seldenix.space.zh.bean.driver.ContainerItemParentBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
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

/**
 * 选择格子柜内的货物
 */
public class SelectContainerCodeActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Extra holding the serialized ContainerBean whose goods are listed; without it, no request is
     * made.
     */
    public static final String STORE_CONTAINER_ITEM_TAG = "STORE_CONTAINER_ITEM_TAG";
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
    /**
     * Must hold a decimal integer before a request is built, because cargoDetails parses it with
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String mStoreDriverWorkId = "";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    private ContainerBean mContainerBean;
    private SelectContainerCodeAdapter mSelectContainerCodeAdapter;
    /**
     * Row list shared with the adapter and refilled in place, so click positions index it
     * directly.
     */
    private final List<ContainerItemBean> mContainerItemBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place while the base onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_container_code);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mContainerBean = (ContainerBean) bundle.getSerializable(STORE_CONTAINER_ITEM_TAG);
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "选择", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);// 布局管理器。
        // The caller receives the chosen ContainerItemBean in the extra named data with result
        // code 291. Calling finish right after setResult delivers it.
        mSelectContainerCodeAdapter = new SelectContainerCodeAdapter(this, mContainerItemBean, position -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ContainerItemBean containerItemBean = mContainerItemBean.get(position);
            bundle.putSerializable("data", containerItemBean);
            intent.putExtras(bundle);
            setResult(291, intent);
            finish();
        });
        mSwipeTarget.setAdapter(mSelectContainerCodeAdapter);// 设置适配器
        DividerItemDecorationTopBottom topBottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this,
                R.drawable.divider_device_list_0dp),
                layoutManager.getOrientation(), false);
        // 添加分割线；
        mSwipeTarget.addItemDecoration(topBottom);
        // 关闭上拉加载更多
        mSwipeTarget.loadMoreFinish(false, false);
        // No load-more listener is set, and load-more is turned off by the call just above, so the
        // list only changes through full reloads.
        mSwipeTarget.useDefaultLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so the list is current after
        // returning from another screen.
        cargoDetails();
    }

    /**
     * 获取货物详情
     */
    private void cargoDetails() {
        // Without a container, no request is sent and the list keeps whatever it already holds.
        if (mContainerBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("containerId", mContainerBean.getContainerId());
        // The work id is sent as a number, not text, and this is the parse that throws if it is
        // not numeric.
        data.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        map.put("data", data);
        // The sign is computed from the map once data is in it, so it is added last.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_container_cargoDetails;
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Code 99204 sends the user to log in again, 2000 with status OK loads the rows,
                // and any other code shows the gateway message.
                GatewayReturnBean gatewayReturnEntity = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnEntity.getCode();
                String message = gatewayReturnEntity.getMessage();
                WaitDialog.dismiss();
                // Expired login: the dialog's button clears the login flag, closes all activities
                // and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(SelectContainerCodeActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(SelectContainerCodeActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                if (code == 2000) {
                    if (StringUtils.isEmpty(gatewayReturnEntity.getStatus()) || !"OK".equals(gatewayReturnEntity.getStatus())) {
                        MessageDialog.show(SelectContainerCodeActivity.this, "", "\n" + message);
                    } else {
                        String data = gatewayReturnEntity.getData();
                        // The data string holds an object whose own data field is the item list.
                        ContainerItemParentBean containerItemParentBean = JSONObject.parseObject(data, ContainerItemParentBean.class);
                        //读取数据
                        if (containerItemParentBean != null && containerItemParentBean.getData() != null) {
                            List<ContainerItemBean> containerItemBeans = containerItemParentBean.getData();
                            // An empty item list clears the previous rows and shows the empty view.
                            mContainerItemBean.clear();
                            if (containerItemBeans != null && containerItemBeans.size() > 0) {
                                mContainerItemBean.addAll(containerItemBeans);
                            }
                            mSelectContainerCodeAdapter.notifyDataSetChanged();
                            // Example: a reply with zero items leaves the list empty and shows the
                            // empty view, while three items fill the list and hide it.
                            mRlEmptShow.setVisibility(mContainerItemBean.isEmpty() ? View.VISIBLE : View.GONE);
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else {
                            Toasty.error(SelectContainerCodeActivity.this, "系统异常,请稍后再试").show();
                        }
                    }
                } else {
                    MessageDialog.show(SelectContainerCodeActivity.this, "", "\n" + message);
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
                // Stopping the refresh indicator here covers both success and error.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SelectContainerCodeActivity.this, "查询中");
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Pull-to-refresh repeats the same full request that onResume sends.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
        cargoDetails();
    }

    /**
     * Base-class hooks that have no action on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
