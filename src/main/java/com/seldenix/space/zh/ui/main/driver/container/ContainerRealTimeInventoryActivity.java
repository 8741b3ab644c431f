/*
 * Shows one container's live stock as a paged list, filled by pull-down refresh and by scrolling
 * to the end. onCreate reads the container bean and store id from the intent extras. initView then
 * wires the RecyclerView, adapter, load-more listener and refresh listener, and starts the first
 * load through onRefresh. Every load goes through containerRealTimeInventory, which posts a signed
 * request for page mOffset. Its callback reads mLoadType to decide whether the returned products
 * replace the shared list or are appended to it.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ContainerRealTimeInventoryGeZiAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.RealTimeInventoryBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 实时货柜库存页
 */
public class ContainerRealTimeInventoryActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Intent extra keys: the first carries a serializable ContainerBean, the second the store id
     * string. The request reads containerId from the bean and storeId from the string.
     */
    public static final String STORE_CONTAINER_ITEM_TAG = "STORE_CONTAINER_ITEM_TAG";
    public static final String STORE_ID_TAG = "STORE_ID_TAG";
    private ContainerBean mContainerBean;
    private String mStoreId = "";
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

    private ContainerRealTimeInventoryGeZiAdapter mContainerRealTimeInventoryGeZiAdapter;
    /**
     * This list is handed to the adapter at creation and is final, so a refresh clears and refills
     * this same list rather than replacing it.
     */
    private final List<RealTimeInventoryBean.ProductListBean> mProductListBeanList = new ArrayList<>();
    /**
     * Sent as "page". onRefresh resets it to 1, and each non-empty page adds 1. For example, a
     * refresh requests page 1 and leaves it at 2; a load-more then requests page 2 and leaves it
     * at 3.
     */
    private int mOffset = 0;//下一次请求的页码
    /**
     * A page shorter than this is taken as the last one: 150 items disables load-more, while
     * exactly 200 keeps it enabled.
     */
    private final int mSize = 200;//页面容量，即希望返回的的集合容量
    /**
     * Only onRefresh (3) and the load-more listener (2) assign it; the callback treats 1 and 3 the
     * same way.
     */
    private int mLoadType = 1;  // 加载的类型  1 初始  2 上拉加载更多    3 下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_real_time_inventory);
        ButterKnife.bind(this);
        // Without extras both fields keep their defaults: mContainerBean stays null and mStoreId
        // stays empty.
        if (getIntent().getExtras() != null) {
            mContainerBean = (ContainerBean) getIntent().getExtras().getSerializable(STORE_CONTAINER_ITEM_TAG);
            mStoreId = getIntent().getExtras().getString(STORE_ID_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "货柜实时库存", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // The adapter receives the container bean as well as the shared list;
        // setHeadRealTimeInventory later hands it each OK response's data.
        mContainerRealTimeInventoryGeZiAdapter = new ContainerRealTimeInventoryGeZiAdapter(this, mContainerBean, mProductListBeanList);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSwipeTarget.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, R.drawable.divider_device_list_1dp));
        mSwipeTarget.setAdapter(mContainerRealTimeInventoryGeZiAdapter);

        // Reports a non-empty list that may have more data, so the load-more footer is active
        // before the first response arrives.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();//这里使用默认的LoadMoreView
        // Scrolling to the end requests page mOffset as a load-more.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            containerRealTimeInventory(mOffset);
        });
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));

        // The first load runs as a refresh and so requests page 1.
        onRefresh();
    }


    /**
     * 查询货柜实时库存
     */
    private void containerRealTimeInventory(final int offset) {
        // Size, page and data go into the map first because the signature is computed over them.
        // Sign is added only afterwards, so it is not part of its own input.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("containerId", mContainerBean.getContainerId());
        jsonObject.put("storeId", mStoreId);
        paramsMap.put("size", mSize);
        paramsMap.put("page", offset);
        paramsMap.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        final String url = UrlUtils.API_gateway_containerRealTimeInventory;
        // The URL also serves as the request tag.
        OkGo.post(url, true, true, this).tag(url).upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are stopped whatever the outcome, since the response may belong
                // to either a refresh or a load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                // On code 99204 the dialog's button clears the login flag, closes every activity
                // and opens the login screen. Nothing else in the response is read.
                if (code == 99204) {
                    MessageDialog.show(ContainerRealTimeInventoryActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) ContainerRealTimeInventoryActivity.this.getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(ContainerRealTimeInventoryActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                // A code other than 2000, or a blank status, shows the server message and leaves
                // the list and its load-more state unchanged.
                if (code != 2000) {
                    MessageDialog.show(ContainerRealTimeInventoryActivity.this, "", "\n" + message);
                    return;
                }
                if (StringUtils.isEmpty(bean.getStatus())) {
                    MessageDialog.show(ContainerRealTimeInventoryActivity.this, "", "\n" + message);
                    return;
                }
                String status = bean.getStatus();
                if ("OK".equals(status)) {
                    RealTimeInventoryBean realTimeInventoryBean = JSONObject.parseObject(bean.getData(), RealTimeInventoryBean.class);
                    // A null data object changes nothing on screen; only a load-more switches the
                    // footer off.
                    if (realTimeInventoryBean == null) {
                        if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                        return;
                    }
                    // The header data is updated from every OK response that has data, before the
                    // product list is checked.
                    mContainerRealTimeInventoryGeZiAdapter.setHeadRealTimeInventory(realTimeInventoryBean);
                    List<RealTimeInventoryBean.ProductListBean> productListBeanOneList = realTimeInventoryBean.getContainerProductList();
                    if (productListBeanOneList != null && productListBeanOneList.size() > 0) {
                        // A page with no items does not advance the offset.
                        mOffset = mOffset + 1;
                        if (mLoadType == 1 || mLoadType == 3) {
                            mSwipeTarget.setVisibility(View.VISIBLE);
                            if (mProductListBeanList != null && mProductListBeanList.size() > 0) {
                                mProductListBeanList.clear();
                            }
                            mProductListBeanList.addAll(productListBeanOneList);
                        } else if (mLoadType == 2) {
                            mProductListBeanList.addAll(productListBeanOneList);
                        }
                        mContainerRealTimeInventoryGeZiAdapter.notifyDataSetChanged();
                        // hasMore is true only for a full page of mSize items.
                        mSwipeTarget.loadMoreFinish(false, productListBeanOneList.size() < mSize ? false : true);
                    } else {
                        // A missing or empty product list on refresh empties the screen; on
                        // load-more it only means there are no further pages.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mProductListBeanList.clear();
                            mContainerRealTimeInventoryGeZiAdapter.notifyDataSetChanged();
                        }
                        mSwipeTarget.loadMoreFinish(false, false);
                    }
                    // The empty view and the list swap visibility according to the list after
                    // merging, so a load-more that returns nothing keeps the earlier items on
                    // screen.
                    if (mProductListBeanList != null && mProductListBeanList.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(ContainerRealTimeInventoryActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // After a failed load-more the footer can still load more and mOffset is
                // unchanged, so the next attempt requests the same page again.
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
                // The wait dialog opens when the request starts; it is dismissed in onSuccess,
                // onError and onFinish.
                super.onStart(request);
                WaitDialog.show(ContainerRealTimeInventoryActivity.this, "查询中");
            }
        });
    }

    @Override
    public void backFinish() {
        // Back closes only this screen.
        finish();
    }

    /**
     * The base class's menu and button hooks have empty bodies on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        containerRealTimeInventory(mOffset);
    }
}
