/*
 * Lists, page by page, the stores assigned to the logged-in organisation user as telephone sales
 * tasks, with pull-to-refresh and load-more. Both triggers call selectProductLableList with
 * mOffset. mLoadType tells the shared reply handler whether to replace the list (1 or 3) or append
 * to it (2). Each non-empty page advances mOffset, and the adapter reads the same final list
 * throughout. Tapping a row opens EMarketTaskDetailActivity with that row's sysno. A 99204 reply
 * clears the login flag, finishes every activity and opens the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.EMarketTaskListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.DicRsStoreInfoBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 电销任务
 */
public class EMarketTaskActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
   @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Shown in place of the list whenever no rows are held after a successful reply.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;


    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;                  //门店信息显示recycleview
    private EMarketTaskListAdapter mEMarketTaskListAdapter;      //门店信息显示适配器
    /**
     * The one list the adapter reads. It is cleared on refresh and appended to on load-more, and
     * never reassigned.
     */
    private final List<DicRsStoreInfoBean> mDicRsStoreInfoBean = new ArrayList<>();

    /**
     * Page number of the next request. It starts at 0, but onRefresh sets it to 1 before the first
     * request, and each non-empty page adds one.
     */
    private int mOffset = 0;
    /**
     * The value 1 or 3 means replace the rows and 2 means append. initView goes through onRefresh,
     * so the first load also uses 3.
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_market_task);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }



    private void initView() {
        showIvMenuHasBack(true, false, "电销任务", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // The row click passes the store's sysno under the key SYS_NO_TAG, which the detail screen
        // has to read with the same key.
        mEMarketTaskListAdapter = new EMarketTaskListAdapter(mDicRsStoreInfoBean,item->{
            Bundle bundle = new Bundle();
            bundle.putString("SYS_NO_TAG", item.getSysno());
            gotoActivity(EMarketTaskActivity.this, EMarketTaskDetailActivity.class, bundle);
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        DividerItemDecorationTopBottom dividerItemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecoration);
        mSwipeTarget.setAdapter(mEMarketTaskListAdapter);
        // Load-more is marked as having more data before any page arrives, so the footer can
        // trigger.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();             //使用默认加载视图
        // mOffset already points one past the last page received, so this requests the next page.
        // For example, after page 1 returns 10 rows, mOffset is 2 and this asks for page 2.
        mSwipeTarget.setLoadMoreListener(() -> {     //监听加载更多
            mLoadType = 2;
            selectProductLableList(mOffset);
        });
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeToLoadLayout.setOnRefreshListener(this);
        // The initial load runs as a refresh of page 1.
        onRefresh();
    }

    /**
     * 刷新，从第一页重新加载
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        // For example, a refresh asks for page 1. If it returns 10 rows, mOffset becomes 2, the
        // list is replaced, and load-more stays enabled because 10 is at least the page size.
        selectProductLableList(mOffset);
    }

    /**
     *门店信息列表（分页）
     */
    public void selectProductLableList(int offset) {
        // The followed-up person is the current organisation user's id. size and page sit beside
        // data in the envelope rather than inside the payload.
        final Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("assignTo", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganuserid());    //跟进人
        map.put("size", 10);
        map.put("page", offset);
        map.put("data", jsonObject);
        // getSignAll receives the map after size, page and data are all in it, so those puts must
        // come first.
        map.put("sign", ApiSignGateway.getSignAll(map, EMarketTaskActivity.this, 2, getAuthorizationAccessToken(), true));
        PostRequest<String> request = OkGo.post(UrlUtils.API_gateway_queryDicRsStoreInfoList, true, true, EMarketTaskActivity.this);
        request.tag(UrlUtils.API_gateway_queryDicRsStoreInfoList);
        request.upRequestBody(mapToBody(map));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Both spinners stop before the reply is inspected, whatever the outcome.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // For 99204, the dialog's confirm button marks the user as logged out. It then
                // finishes every activity and opens LoginMechanismActivity.
                if (code == 99204) {
                    MessageDialog.show(EMarketTaskActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(EMarketTaskActivity.this, LoginMechanismActivity.class);
                            });
                } else {
                    // Only the status is checked here; any code other than 99204 with status OK is
                    // treated as success.
                    if ("OK".equals(gatewayReturnBean.getStatus())) {
                        String resultBeanData = gatewayReturnBean.getData();
                        // An empty page on a refresh or first load empties the list and turns
                        // load-more off. On load-more it keeps the rows and only turns load-more
                        // off.
                        if (StringUtils.isEmpty(resultBeanData) || resultBeanData.equals("[]")) {
                            if (mLoadType == 1 || mLoadType == 3) {
                                mDicRsStoreInfoBean.clear();
                                mEMarketTaskListAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            List<DicRsStoreInfoBean> bean = JSON.parseObject(resultBeanData, new TypeReference<List<DicRsStoreInfoBean>>() {
                            });
                            if (null != bean && bean.size() > 0) {
                                // The counter advances only when rows arrived, so a failed or
                                // empty load-more asks for the same page again.
                                ++mOffset;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    //首次加载和刷新时替换数据
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mDicRsStoreInfoBean != null && mDicRsStoreInfoBean.size() > 0) {
                                        mDicRsStoreInfoBean.clear();
                                    }
                                    mDicRsStoreInfoBean.addAll(bean);
                                } else if (mLoadType == 2) {
                                    mDicRsStoreInfoBean.addAll(bean);
                                }
                                mEMarketTaskListAdapter.notifyDataSetChanged();
                                // Another page is offered only when this one was full. For
                                // example, 4 rows means 4 < 10, so load-more is turned off.
                                mSwipeTarget.loadMoreFinish(false, bean.size() >= 10);
                            }
                        }
                        // Runs after every successful status and toggles between the list and the
                        // empty view by row count.
                        if (mDicRsStoreInfoBean == null || mDicRsStoreInfoBean.size() != 0) {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        } else {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On a failed status during load-more, load-more is re-enabled so the same
                        // page can be requested again, and the gateway message is shown.
                        if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(EMarketTaskActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error stops both spinners, and during load-more it re-enables
                // load-more so the user can retry the same page.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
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
}
