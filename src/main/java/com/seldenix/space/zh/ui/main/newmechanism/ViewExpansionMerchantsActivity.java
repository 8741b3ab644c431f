package com.seldenix.space.zh.ui.main.newmechanism;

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
import com.seldenix.space.zh.adapter.newmerchanism.ViewExpansionMerchantsAdpater;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.OrganUserBean;
import com.seldenix.space.zh.bean.newmerchanism.StoreListBySellerBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 查看拓展商户: the stores developed by the person chosen in 人员管理 (extra ORG_DATA_TAG, an
 * OrganUserBean), paged like the staff list. It shares the list layout of
 * ViewPeopleInChargeActivity.
 */
public class ViewExpansionMerchantsActivity extends NormalActivity implements OnRefreshListener {
    public static final String ORG_DATA_TAG = "org_data_tag";

    JdRefreshHeaderView mJdRefresHead;//头部刷新控件
    SwipeMenuRecyclerView mSwipeTarget;//商户列表数据
    SwipeToLoadLayout swipeToLoadLayout;
    RelativeLayout rlEmptShow;//数据为空

    private OrganUserBean mOrganUserBeans;//选中的人员
    private final List<StoreListBySellerBean> mStoreList = new ArrayList<>();//商户数据源
    private ViewExpansionMerchantsAdpater mAdapter;

    private final int mLimit = 10;
    private int mOffset = 1;
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_people_in_charge);
        mJdRefresHead = findViewById(R.id.swipe_refresh_header);
        mSwipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        rlEmptShow = findViewById(R.id.rl_empt_show);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ORG_DATA_TAG)) {
            mOrganUserBeans = (OrganUserBean) getIntent().getExtras().getSerializable(ORG_DATA_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "拓展商户", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        mAdapter = new ViewExpansionMerchantsAdpater(this, mStoreList);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mLoadType = 2;
                requestStoreList(mOffset);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        onRefresh();
    }

    /**
     * 获取销售人员拓展的商户: the stores of the chosen person's user code.
     */
    private void requestStoreList(int offset) {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mOrganUserBeans != null) {
            data.put("userCode", mOrganUserBeans.getJavaUserSysNo());
        } else {
            data.put("userCode", mechanismLoginReturnBean.getOrganUserCode());
        }
        if (!StringUtils.isEmpty(mechanismLoginReturnBean.getOrganSysNo())) {
            data.put("organSysNo", mechanismLoginReturnBean.getOrganSysNo());
        }
        params.put("size", mLimit);
        params.put("page", offset);
        params.put("data", data);
        String str = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", str);

        String mUrl = UrlUtils.API_gateway_getStoreListBySeller;
        PostRequest request = OkGo.<String>post(mUrl, true, true, this)
                .tag(mUrl)
                .upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(ViewExpansionMerchantsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ViewExpansionMerchantsActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }
                if (code == 2000 && "OK".equals(bean.getStatus())) {
                    String dataArray = bean.getData();
                    List<StoreListBySellerBean> beans = null;
                    if (!StringUtils.isEmpty(dataArray) && !dataArray.equals("[]")) {
                        beans = JSON.parseObject(dataArray, new TypeReference<List<StoreListBySellerBean>>() {
                        });
                    }
                    if (mLoadType != 2) {
                        mStoreList.clear();
                    }
                    if (beans != null && beans.size() > 0) {
                        mOffset = mOffset + 1;
                        mStoreList.addAll(beans);
                        mSwipeTarget.loadMoreFinish(false, beans.size() >= mLimit);
                    } else {
                        mSwipeTarget.loadMoreFinish(false, false);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mStoreList.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else {
                    MessageDialog.show(ViewExpansionMerchantsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        requestStoreList(mOffset);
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
    public void backFinish() {
        finish();
    }
}
