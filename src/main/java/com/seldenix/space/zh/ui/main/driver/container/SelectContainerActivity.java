/*
 * Shows a paged, pull-to-refresh list of one store's containers and opens a follow-up screen for
 * the tapped container. The store number and driver work id arrive as extras. Every onResume
 * restarts from page 1 through onRefresh, and scrolling to the bottom asks for the next page.
 * replenishmentRecord posts a signed request. Its callback uses mLoadType to choose between
 * replacing and appending rows, then sets whether more pages may load and switches between the
 * list and the empty view. mOffset is the page number shared by the refresh and load-more paths.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.container.SelectContainerAdpater;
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
 * 选择格子柜
 */
public class SelectContainerActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Extra key for the store number, which is sent as storeSysNo in each list request and passed
     * on to the next screen.
     */
    public static final String STORE_SYS_NO_TAG = "STORE_SYS_NO_TAG";
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
    /**
     * Only the presence of this key in the extras is checked, not its value: if present, a tap
     * opens the real-time inventory screen, and if absent, it opens inspection.
     */
    public static final String IS_GO_TO_STOCK = "IS_GO_TO_STOCK";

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
    private String mStoreSysNo = "";
    private String mStoreDriverWorkId = "";
    private SelectContainerAdpater mSelectContainerAdpater;
    /**
     * Backing list owned by this activity and shared with the adapter. It is changed in place and
     * the adapter is notified, so the reference must not be replaced.
     */
    private final List<ContainerBean> mContainerBean = new ArrayList<>();

    /**
     * Page number sent with the next request. onRefresh sets it to 1 and each non-empty response
     * adds one, so after the first page loads it is 2 and load-more asks for page 2. A failed or
     * empty response leaves it unchanged, so a retry asks for the same page.
     */
    private int mOffset = 0;
    /**
     * Page length used to decide whether more pages exist; the request itself sends the literal
     * 10.
     */
    private final int mSize = 10;//每页多少条
    /**
     * Read by the response callback: 1 and 3 replace the list and 2 appends to it. It is set just
     * before each request, so a response is handled by the type of the most recent request.
     */
    private int mLoadType = 1;//1 正常加载，2 上翻加载，3 下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already set while the base onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_grid_cabinet);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras both ids keep their empty-string defaults.
            mStoreSysNo = bundle.getString(STORE_SYS_NO_TAG);
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "选择货柜", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        ivEmpty.setImageResource(R.mipmap.icon_container_no_data);
        tvTips.setText("当前商户暂无格子柜～");

        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);// 布局管理器。
        // The position from the adapter indexes mContainerBean directly, so the adapter must be
        // built on this same list.
        mSelectContainerAdpater = new SelectContainerAdpater(this, mContainerBean, position -> {
            ContainerBean orderBean = mContainerBean.get(position);

            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(IS_GO_TO_STOCK)) {
                gotoContainerRealTimeInventoryActivity(orderBean);
            } else {
                gotoInspectionOfContainersActivity(orderBean);
            }
        });
        mSwipeTarget.setAdapter(mSelectContainerAdpater);// 设置适配器
        DividerItemDecorationTopBottom topBottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this,
                R.drawable.divider_device_list_0dp),
                layoutManager.getOrientation(), false);
        // 添加分割线；
        mSwipeTarget.addItemDecoration(topBottom);
        // 上拉加载更多
        mSwipeTarget.loadMoreFinish(false, true);
        // Load-more starts enabled, because the call just above passes hasMore as true, so the
        // first scroll to the bottom can fire the listener.
        mSwipeTarget.useDefaultLoadMore();
        // Load-more requests the page held in mOffset, which the last successful load has already
        // advanced.
        mSwipeTarget.setLoadMoreListener(() -> {
            //加载更多监听
            mLoadType = 2;
            replenishmentRecord(mOffset);
        });

    }

    /**
     * 格子柜质检
     */
    private void gotoInspectionOfContainersActivity(ContainerBean container) {
        // These bundle keys are literals that equal this class's constants and the item tag used
        // by SelectContainerCodeActivity.
        Bundle bundle = new Bundle();
        bundle.putString("STORE_DRIVER_WORK_ID", mStoreDriverWorkId);
        bundle.putSerializable("STORE_CONTAINER_ITEM_TAG", container);
        bundle.putString("STORE_SYS_NO_TAG", mStoreSysNo);
        gotoActivity(this, InspectionOfContainersActivity.class, bundle);
    }

    /**
     * 格子柜货物详情
     */
    private void gotoContainerRealTimeInventoryActivity(ContainerBean container) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("STORE_CONTAINER_ITEM_TAG", container);
        // Here the store number travels under STORE_ID_TAG rather than STORE_SYS_NO_TAG, and no
        // driver work id is passed.
        bundle.putString("STORE_ID_TAG", mStoreSysNo);
        gotoActivity(this, ContainerRealTimeInventoryActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list from page 1 after returning from a screen
        // opened by a tap.
        onRefresh();
    }

    /**
     * 分页加载货柜列表
     */
    private void replenishmentRecord(int page) {
        // The body holds size, page and a data object with storeSysNo. The sign is computed over
        // the map after those three entries are in it, so it must stay the last entry put.
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeSysNo", mStoreSysNo);
        map.put("size", 10);
        map.put("page", page);
        map.put("data", data);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_container_containerList;
        // The URL also serves as the request tag.
        PostRequest request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(map)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are stopped whatever the outcome, since the response may
                        // answer either a refresh or a load-more.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnEntity = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnEntity.getCode();
                        String message = gatewayReturnEntity.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 means the login has expired: the dialog's button clears the
                        // login flag, closes all activities and opens the login screen, and the
                        // list is left untouched.
                        if (code == 99204) {
                            MessageDialog.show(SelectContainerActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(SelectContainerActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        if (code == 2000) {
                            // A 2000 code still counts as a failure unless status is exactly OK;
                            // the early return skips the empty-view update.
                            if (StringUtils.isEmpty(gatewayReturnEntity.getStatus()) || !"OK".equals(gatewayReturnEntity.getStatus())) {
                                MessageDialog.show(SelectContainerActivity.this, "", "\n" + message);
                                return;
                            }
                            String data = gatewayReturnEntity.getData();
                            // An empty or null string or the literal [] counts as no data; any
                            // other text goes to the parser.
                            boolean dataFlag = StringUtils.isEmpty(data) || data.equals("[]");
                            if (dataFlag) {
                                //没有数据
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mContainerBean.clear();//没有数据
                                    mSelectContainerAdpater.notifyDataSetChanged();
                                    mSwipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == 2) {
                                    //上翻加载
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                List<ContainerBean> containerBeanList = JSON.parseObject(data, new TypeReference<List<ContainerBean>>() {
                                });
                                // A parsed but empty list changes nothing here, not even the
                                // load-more state.
                                if (containerBeanList != null && containerBeanList.size() > 0) {
                                    // The page advances only when rows arrive.
                                    ++mOffset;
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        //正常加载,下拉刷新
                                        if (mContainerBean != null && mContainerBean.size() > 0) {
                                            mContainerBean.clear();
                                        }
                                        mContainerBean.addAll(containerBeanList);
                                    } else if (mLoadType == 2) {
                                        //上翻加载
                                        mContainerBean.addAll(containerBeanList);
                                    }
                                    // Example: 10 rows returned gives 10 >= 10, so load-more stays
                                    // on; 7 rows turns it off.
                                    mSelectContainerAdpater.notifyDataSetChanged();
                                    //返回条数不少于每页条数时允许继续加载，否则禁止加载。
                                    mSwipeTarget.loadMoreFinish(false, containerBeanList.size() >= mSize);
                                }
                            }
                            // Runs after both the data and no-data paths, so after a 2000/OK reply
                            // exactly one of the list and the empty view is visible.
                            if (mContainerBean != null && mContainerBean.size() == 0) {
                                //当前没有数据，显示无数据组件
                                mSwipeTarget.setVisibility(View.GONE);
                                mRlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                mRlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code only shows the gateway message.
                            MessageDialog.show(SelectContainerActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // After a failed load-more, load-more is re-enabled with hasMore true, so
                        // scrolling down retries the same page because mOffset was not advanced.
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
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(SelectContainerActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        mLoadType = 3;
        // A refresh restarts at page 1 and, as load type 3, replaces the current rows.
        mOffset = 1;
        replenishmentRecord(mOffset);
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Title-bar and button hooks from the base class that have no action on this screen.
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
