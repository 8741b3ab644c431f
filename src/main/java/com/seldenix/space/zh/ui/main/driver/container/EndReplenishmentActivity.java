/*
 * Lists the products to be returned for one driver work session, one page at a time, and lets the
 * user end replenishment after confirming in a dialog. onCreate reads the work id from the intent.
 * initView then sets up the list, pull-to-refresh, load-more and the commit button, and starts the
 * first load through onRefresh. Refresh and load-more both call queryReturnProductList; the shared
 * mLoadType and mOffset fields decide whether a response replaces the list or is appended to it.
 * endReplenishment posts the same work id and closes the screen when the server returns OK. Both
 * requests sign their parameter map and treat code 99204 as an expired login.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.container.EndReplenishmentAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ReturnProductBean;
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

/**
 * <p>描述：结束补货界面</p>
 */
public class EndReplenishmentActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Intent extra key for the driver work id; callers must put an integer string under it,
     * because both requests parse it with Integer.parseInt.
     */
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Empty-state container, made visible instead of the list whenever the backing list ends up
     * with no items after a successful query.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;

    /**
     * List view that also provides the load-more footer; its loadMoreFinish calls decide whether
     * further pages can be requested.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    /**
     * Button that opens the confirmation dialog before endReplenishment is called.
     */
    @BindView(R.id.btn_end_replenishment_end_commit)
    ShapeButton mBtmCommit;

    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, so the
     * adapter keeps the same reference and sees changes after notifyDataSetChanged.
     */
    private final List<ReturnProductBean> mReturnProductBeanList = new ArrayList<>();

    private EndReplenishmentAdapter mEndReplenishmentAdapter;

    /**
     * Page number to request next: onRefresh sets it to 1, and each non-empty page adds 1, so
     * after refreshing page 1 a load-more asks for page 2.
     */
    private int mOffset = 0; // 偏移量

    /**
     * Page size sent as "size"; a returned page shorter than this turns off further load-more.
     */
    private final int mSize = 10; // 每页条数

    /**
     * 1 or 3 means the response replaces the list (first load or pull-to-refresh), 2 means it is
     * appended (load more).
     */
    private int mLoadType = 1; // 加载类型

    /**
     * Stays empty when the activity is started without extras.
     */
    private String mStoreDriverWorkId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endreplenishment);
        //绑定控件
        ButterKnife.bind(this);
        // Extras can be null, in which case the work id keeps its empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
        }
        // 初始化界面
        initView();
    }

    /**
     * Sets up the title bar colours, then the list and its listeners, and ends by loading the
     * first page and wiring the commit button.
     */
    private void initView() {
        showIvMenuHasBack(true, false, "结束补货", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 下拉刷新监听
        swipeToLoadLayout.setOnRefreshListener(this);

        // Vertical, non-reversed layout; its orientation is also passed to the divider decoration
        // below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // 适配器
        mEndReplenishmentAdapter = new EndReplenishmentAdapter(this, mReturnProductBeanList);
        mSwipeTarget.setAdapter(mEndReplenishmentAdapter);
        // 设备之间的间隔
        DividerItemDecorationTopBottom dItem = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp),
                linearLayoutManager.getOrientation(),
                false);
        mSwipeTarget.addItemDecoration(dItem);
        // Reports the list as not empty and having more data, so the load-more footer is active
        // before any page has arrived.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more keeps mOffset as is, because after each successful page it already points at
        // the next page.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryReturnProductList(mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // The first load goes through onRefresh, so it requests page 1 with load type 3.
        this.onRefresh();
        // Only the confirm button of the dialog calls endReplenishment; the cancel handler does
        // nothing, and the dialog closes on either choice.
        mBtmCommit.setOnClickListener((View v) -> {
            SelectDialog.build(this,"","\n请将退货商品运回来源仓库，且生成退货单后，不可再操作货柜补货了。" +
                    "您确认要生成退货单吗？","确认",(DialogInterface.OnClickListener) (dialog, which) -> {
                endReplenishment();
            },"取消",(dialog, which) -> {
            }).showDialog();
        });
    }

    /**
     * 查询退货商品清单
     *
     * @param offset
     */
    private void queryReturnProductList(int offset) {
        // Request body: "size", "page" and a "data" object holding the work id as a number.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        map.put("size", mSize);
        map.put("page", offset);
        map.put("data",jsonObjectData);
        // The signature is computed from the map as it is at this point, so "sign" must be added
        // after every other parameter.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_container_queryReturnProductList;
        PostRequest postRequest = OkGo.post(url, true, true, this)
                .tag(url);
        postRequest.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the refresh and load-more indicators are stopped on any successful
                        // response, whichever of them started the request.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 means the login has expired: after the user confirms, the
                        // login flag is cleared, every activity is finished and the login screen
                        // is opened.
                        if (code == 99204) {
                            //token过期
                            MessageDialog.show(EndReplenishmentActivity.this,
                                    "",
                                    "\n登录已失效，请重新登录！",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(EndReplenishmentActivity.this, LoginMechanismActivity.class);
                                        }
                                    });
                        } else if (code == 2000) {
                            // Code 2000 with a status other than "OK" shows the server message and
                            // returns early, so the list and the empty-state view stay as they
                            // were.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                                MessageDialog.show(EndReplenishmentActivity.this, "", "\n" + message);
                                return;
                            }
                            // 返回数据
                            String jsonData = gatewayReturnBean.getData();
                            // An empty string or "[]" counts as no data and goes to the else
                            // branch.
                            if (!StringUtils.isEmpty(jsonData) && !jsonData.equals("[]")) {
                                List<ReturnProductBean> returnProductBeanList = JSON.parseObject(jsonData, new TypeReference<List<ReturnProductBean>>() {
                                });
                                // The page counter advances only when items actually arrived, so
                                // an empty page does not skip a page number.
                                if (returnProductBeanList != null && returnProductBeanList.size() > 0) {
                                    mOffset += 1;
                                    // 如果是首次加载或下拉刷新
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        // Refresh and first load drop the old items before adding
                                        // the new page.
                                        if (mReturnProductBeanList != null && mReturnProductBeanList.size() > 0) {
                                            mReturnProductBeanList.clear();
                                        }
                                        mReturnProductBeanList.addAll(returnProductBeanList);
                                    } else if (mLoadType == 2) {
                                        // 加载更多
                                        mReturnProductBeanList.addAll(returnProductBeanList);
                                    }
                                    mEndReplenishmentAdapter.notifyDataSetChanged();
                                    // More pages are assumed only when the page was full: 10 items
                                    // gives hasMore true, 7 gives false.
                                    mSwipeTarget.loadMoreFinish(false, !(returnProductBeanList.size() < mSize));
                                }
                            } else {
                                // 第一页则提示列表为空
                                if (mLoadType == 1 || mLoadType == 3) {
                                    // An empty first page clears the list, and load-more is turned
                                    // off.
                                    mReturnProductBeanList.clear();
                                    mEndReplenishmentAdapter.notifyDataSetChanged();
                                    mSwipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == 2) {
                                    // 加载更多
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }
                            }
                            // 如果集合为空
                            if (mReturnProductBeanList != null && mReturnProductBeanList.size() == 0) {
                                // Shows either the empty-state view or the list, depending on the
                                // list's size after this response.
                                mSwipeTarget.setVisibility(View.GONE);
                                mRlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                mRlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //加载失败
                            MessageDialog.show(EndReplenishmentActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request also stops both indicators; for load-more, hasMore is
                        // set back to true so the user can try the same page again.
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
                        // The wait dialog shown here is dismissed in onSuccess or onError.
                        WaitDialog.show(EndReplenishmentActivity.this, "查询中");
                    }
                });
    }

    /**
     * 结束补货
     */
    private void endReplenishment() {
        // Ends replenishment for this work session; the body holds only "data" with the work id
        // and the signature computed over it.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        map.put("data",jsonObjectData);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_container_endReplenishment;
        PostRequest postRequest = OkGo.post(url, true, true, this)
                .tag(url);
        postRequest.upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            //token过期
                            MessageDialog.show(EndReplenishmentActivity.this,
                                    "",
                                    "\n登录已失效，请重新登录！",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(EndReplenishmentActivity.this, LoginMechanismActivity.class);
                                        }
                                    });
                        } else if (code == 2000) {
                            // Same status check as the list query: code 2000 without status "OK"
                            // counts as a failure and only shows the message.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                                MessageDialog.show(EndReplenishmentActivity.this, "", "\n" + message);
                                return;
                            }
                            // On success the user gets a toast and the screen closes.
                            Toasty.success(EndReplenishmentActivity.this,"结束补货成功").show();
                            // 结束补货成功后退出界面
                            finish();
                        } else {
                            //加载失败
                            MessageDialog.show(EndReplenishmentActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only closes the wait dialog and shows no message.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(EndReplenishmentActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and replaces the list.
        mLoadType = 3;
        mOffset = 1;
        queryReturnProductList(mOffset);
    }

    @Override
    public void rightMenu() {

    }
}
