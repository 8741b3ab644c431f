/*
 * Shows the material-package products a driver must carry for one delivery task, whose id arrives
 * in the intent extra STORE_DRIVER_WORK_ID. onCreate reads the id, builds the list in initView and
 * then calls onRefresh, which is also the pull-to-refresh callback, so both paths end in
 * queryDriverMaterialProductList. That request posts the signed user code and task id. Its
 * callback replaces mProductList, which the adapter shares by reference, and then switches between
 * the list and the empty view. The whole list comes back in one response, so there is no paging.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.BillOfMaterialsAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.MaterialProductBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 物料清单：司机查看一个派送任务（STORE_DRIVER_WORK_ID）要带的物料包商品。列表外框沿用产品清单的布局。
 */
public class BillOfMaterialsActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Key of the task id in the launching intent's extras; a missing extra or bundle leaves
     * mStoreDriverWorkId as the empty string, which is still sent in the request.
     */
    private static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";

    private SwipeMenuRecyclerView swipe_target;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RelativeLayout rl_empt_show;
    private BillOfMaterialsAdapter mBillOfMaterialsAdapter;
    /**
     * Handed to the adapter once in initView and afterwards only cleared and refilled, so the
     * adapter keeps seeing the same list object.
     */
    private final List<MaterialProductBean> mProductList = new ArrayList<>();
    private String mStoreDriverWorkId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_ment_details_goods_details);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID, "");
        }
        initView();
        // The first load goes through onRefresh, the same entry point the swipe gesture uses.
        onRefresh();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "物料清单", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        swipe_target = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        rl_empt_show = findViewById(R.id.rl_empt_show);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        mBillOfMaterialsAdapter = new BillOfMaterialsAdapter(this, mProductList);
        swipe_target.setAdapter(mBillOfMaterialsAdapter);
        // A swipe-down calls onRefresh on this activity, which reloads the whole list.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 查询物料包清单
     */
    private void queryDriverMaterialProductList() {
        Map<String, Object> bodyMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeDriverWorkId", mStoreDriverWorkId);
        bodyMap.put("data", jsonObject);
        // The signature is computed from bodyMap while it holds only the data entry; sign is put
        // into the map after the call returns.
        bodyMap.put("sign", ApiSignGateway.getSignAll(bodyMap, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_queryDriverMaterialProductList;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(bodyMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts; both onSuccess and onError
                // dismiss it and stop the refresh spinner.
                WaitDialog.show(BillOfMaterialsActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Gateway code 99204 is handled as an expired session: confirming the dialog
                // clears the login flag, closes every activity and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(BillOfMaterialsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(BillOfMaterialsActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    // Cleared before parsing, so a successful response with empty data or "[]"
                    // leaves an empty list and shows the empty view.
                    mProductList.clear();
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<MaterialProductBean> list = JSON.parseObject(data, new TypeReference<List<MaterialProductBean>>() {
                        });
                        if (list != null) {
                            mProductList.addAll(list);
                        }
                    }
                    mBillOfMaterialsAdapter.notifyDataSetChanged();
                    // dataEmpty is true when nothing came back, and hasMore is always false
                    // because the full list arrives in one response.
                    swipe_target.loadMoreFinish(mProductList.size() == 0, false);
                    if (mProductList.size() == 0) {
                        swipe_target.setVisibility(View.GONE);
                        rl_empt_show.setVisibility(View.VISIBLE);
                    } else {
                        swipe_target.setVisibility(View.VISIBLE);
                        rl_empt_show.setVisibility(View.GONE);
                    }
                } else {
                    MessageDialog.show(BillOfMaterialsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request stops the spinner and leaves the current list and views as they
                // were; no dialog is shown here.
                super.onError(response);
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        queryDriverMaterialProductList();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
