/*
 * Pages through the staff under a chosen person, or under the logged-in user when no person is
 * passed, and serves as the base for ViewExpansionMerchantsActivity. onCreate reads the
 * OrganUserBean extra, and initView builds the list through the overridable hooks and starts the
 * first load through onRefresh. requestPeopleList signs and posts one page. On success, addPage
 * merges that page into the hook's list, and the shared fields mOffset and mLoadType decide
 * whether the page replaces or extends the list. Refresh resets to page 1, while load-more asks
 * for the page after the last one that returned rows.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ViewPeopleInChargeAdpater;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.OrganUserBean;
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
 * 查看负责人: the staff under the person chosen in 人员管理 (extra ORG_DATA_TAG, an
 * OrganUserBean), paged like the staff list. A row's look button opens the stores that person
 * developed (ViewExpansionMerchantsActivity), which is this screen with its own list through the
 * hooks below.
 */
public class ViewPeopleInChargeActivity extends NormalActivity implements OnRefreshListener {
    public static final String ORG_DATA_TAG = "org_data_tag";

    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;//头部刷新控件
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;//人员列表数据
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;//数据为空

    /**
     * Null when the extra is missing, in which case the logged-in user's code is queried.
     */
    private OrganUserBean mOrganUserBeans;//选中的人员
    private final List<OrganUserBean> mOrganUserBean = new ArrayList<>();//职员数据源
    /**
     * Created by createAdapter, so a subclass supplies its own adapter and list.
     */
    private RecyclerView.Adapter<?> mAdapter;

    /**
     * Page size, sent as size and compared with each page's row count to decide whether more pages
     * exist.
     */
    private final int mLimit = 10;
    /**
     * Next page to request, starting at 1; it advances only when a page returns rows.
     */
    private int mOffset = 1;
    /**
     * 2 marks a load-more, so the page is appended; any other value (1 initially, 3 after a
     * refresh) makes the next page replace the list.
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_people_in_charge);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ORG_DATA_TAG)) {
            mOrganUserBeans = (OrganUserBean) getIntent().getExtras().getSerializable(ORG_DATA_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, getPageTitle(), R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        mAdapter = createAdapter();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as a load-more, so the response appends instead of replacing.
                mLoadType = 2;
                requestPeopleList(mOffset);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        // The initial load is a refresh, so it starts at page 1.
        onRefresh();
    }

    protected String getPageTitle() {
        return "查看负责人";
    }

    /**
     * Each row's callback opens ViewExpansionMerchantsActivity with the clicked person under the
     * same extra key, which that class inherits from this one; the subclass overrides this hook
     * with its own adapter.
     */
    protected RecyclerView.Adapter<?> createAdapter() {
        return new ViewPeopleInChargeAdpater(this, mOrganUserBean, organUserBean -> {
            Bundle extra = new Bundle();
            extra.putSerializable(ViewExpansionMerchantsActivity.ORG_DATA_TAG, organUserBean);
            gotoActivity(ViewPeopleInChargeActivity.this, ViewExpansionMerchantsActivity.class, extra);
        });
    }

    protected String getListUrl() {
        return UrlUtils.API_gateway_getOrganUserListByParentUser;
    }

    /**
     * Staff requests send queryParams as an empty string; ViewExpansionMerchantsActivity sends
     * none.
     */
    protected void putQueryParams(JSONObject data) {
        data.put("queryParams", "");
    }

    /**
     * 把一页数据加入列表（clear 时先清空），返回这一页的条数
     */
    protected int addPage(String dataArray, boolean clear) {
        return addPage(dataArray, clear, mOrganUserBean, new TypeReference<List<OrganUserBean>>() {
        });
    }

    protected int getDataSize() {
        return mOrganUserBean.size();
    }

    /**
     * Parses one page and merges it into list. Clearing happens before the null check, so a
     * refresh that returns no rows still empties the list. For example, clear with "[]" empties
     * the list and returns 0, while a 4-row array appends 4 rows and returns 4.
     */
    protected final <T> int addPage(String dataArray, boolean clear, List<T> list, TypeReference<List<T>> type) {
        List<T> beans = null;
        if (!StringUtils.isEmpty(dataArray) && !dataArray.equals("[]")) {
            beans = JSON.parseObject(dataArray, type);
        }
        if (clear) {
            list.clear();
        }
        if (beans == null) {
            return 0;
        }
        list.addAll(beans);
        return beans.size();
    }

    /**
     * 获取负责人列表: the same staff-list call as 人员管理, for the chosen person's user code.
     */
    private void requestPeopleList(int offset) {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        putQueryParams(data);
        // A chosen person's JavaUserSysNo is sent as userCode; otherwise the logged-in user's own
        // code is used.
        if (mOrganUserBeans != null) {
            data.put("userCode", mOrganUserBeans.getJavaUserSysNo());
        } else {
            data.put("userCode", mechanismLoginReturnBean.getOrganUserCode());
        }
        // organSysNo is included only when the logged-in account has one.
        if (!StringUtils.isEmpty(mechanismLoginReturnBean.getOrganSysNo())) {
            data.put("organSysNo", mechanismLoginReturnBean.getOrganSysNo());
        }
        params.put("size", mLimit);
        params.put("page", offset);
        params.put("data", data);
        // Signed over size, page and data; sign is added last.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String mUrl = getListUrl();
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
                // 99204 is handled as an expired session: the re-login dialog opens and the method
                // returns without touching the list.
                if (code == 99204) {
                    MessageDialog.show(ViewPeopleInChargeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ViewPeopleInChargeActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }
                if (code == 2000 && "OK".equals(bean.getStatus())) {
                    // With mLimit 10, a full page of 10 rows moves mOffset from 1 to 2 and reports
                    // more to load. A page of 4 rows also advances mOffset but reports no more. An
                    // empty page leaves mOffset unchanged and ends loading.
                    int pageSize = addPage(bean.getData(), mLoadType != 2);
                    if (pageSize > 0) {
                        mOffset = mOffset + 1;
                        mSwipeTarget.loadMoreFinish(false, pageSize >= mLimit);
                    } else {
                        mSwipeTarget.loadMoreFinish(false, false);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view follows the total list size, not the size of the last page.
                    if (getDataSize() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else {
                    // Other failures show the server message and keep both the list and mOffset
                    // unchanged.
                    MessageDialog.show(ViewPeopleInChargeActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only stops both spinners; mOffset is unchanged, so a later
                // load-more asks for the same page again.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // mLoadType 3 makes the response replace the list; until that response arrives, the old
        // rows stay visible.
        mLoadType = 3;
        mOffset = 1;
        requestPeopleList(mOffset);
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
