/*
 * Shows an organization-side list of shop residency entries, filtered by a search text, an audit
 * state and a tab number taken from the intent extras, and lets the user cancel a residency
 * through a swipe menu and a reason dialog. onCreate reads the extras, sets up the recycler view
 * and asks for page one. getGoodsInfo posts a signed JSON query, and its callback replaces or
 * appends rows in the shared backing list depending on loadType, then advances offset. onRefresh,
 * getReData and the load-more listener all set loadType and offset first and then call
 * getGoodsInfo. The cancel dialog's OK button leads to cancleShopIn.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.shopin.ShopInManagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.shopin.ShopInManagerBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.CancleShopInDialog;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 机构端 物业入驻管理 搜索页面
 */
public class ShopInManagerSearchActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener,
        ShopInManagerAdapter.IDailyDetailed {
    /**
     * These views are filled by ButterKnife.bind in onCreate, so any use before that call finds
     * them null.
     */
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_cancle)
    TextView tvCancle; //取消
    /**
     * Built in onCreate over shopInManagerBeanAllList and tabNo. The response callbacks call
     * notifyDataSetChanged on it after each change to that list.
     */
    private ShopInManagerAdapter mAdapter = null;
    /**
     * Backing list given to the adapter and indexed by position in the swipe menu and in
     * gotoDetailed. It is cleared and appended in place and never reassigned.
     */
    private List<ShopInManagerBean> shopInManagerBeanAllList = new ArrayList<>(); //全部(我管理的)
    /**
     * Set from the "search_key" extra. It is sent as searchText only when non-empty, so an empty
     * value queries without a text filter.
     */
    private String searchTextAll = ""; //筛选内容

    /**
     * Page counter for load-more, starting at 1. It rises by one after each response that carries
     * rows, and refresh and getReData reset it to 1.
     */
    private int offset = 1;
    /**
     * Page size sent with every query. The callback compares each page against a literal 10, not
     * against this field, to decide whether more may follow.
     */
    private int limit = 10;
    /**
     * Read by the response callbacks to choose between replacing the list (1) and appending to it
     * (2), so it must be set just before each request.
     */
    private int loadType = 1; //1-刷新，2-加载

    /**
     * Read from the "tabNo" extra and also handed to the adapter.
     */
    public int tabNo = 0; // 为 0 时列表启用侧滑取消驻店菜单

    /**
     * Comes from the "auditState" extra and is sent unchanged with every list query.
     */
    private String auditState = ""; //审核状态 ：0审批中1审批通过2审批未通过-1取消驻店
    /**
     * 侧滑取消驻店菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The button is the dp_70 dimension wide and as tall as the row. The creator adds
            // items to the right-side menu only.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(ShopInManagerSearchActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("取消驻店")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

        }
    };

    /**
     * Holds the dialog built by the latest menu tap. The OK listener dismisses it through this
     * field.
     */
    private CancleShopInDialog cancleShopInDialog = null;

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单：取消驻店
                // adapterPosition indexes shopInManagerBeanAllList directly, so the adapter's rows
                // must keep the same order as this list.
                ShopInManagerBean mShopInManagerBean = shopInManagerBeanAllList.get(adapterPosition); //Item 的对象
                if (mShopInManagerBean != null) {
                    String storeName = mShopInManagerBean.getStoreName();
                    String userName = mShopInManagerBean.getUserName();

                    // A null or empty name becomes "" before it is put into the dialog's text
                    // views.
                    if (StringUtils.isEmpty(storeName)) {
                        storeName = "";
                    }
                    if (StringUtils.isEmpty(userName)) {
                        userName = "";
                    }

                    CancleShopInDialog.Builder builderDetailed = new CancleShopInDialog.Builder(ShopInManagerSearchActivity.this);
                    // create() comes before the text views are filled. Those views are reached
                    // through the builder's getters afterwards.
                    cancleShopInDialog = builderDetailed.create();

                    builderDetailed.getTvStoreName().setText(storeName);
                    builderDetailed.getTvShopinUsername().setText(userName);
                    cancleShopInDialog.show();

                    builderDetailed.getBtnOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty reason only shows a hint and leaves the dialog open. A
                            // non-empty reason dismisses it and sends the cancel request with the
                            // row's person_id turned into a string.
                            String shopinReason = builderDetailed.getEtMsg().getText().toString();
                            if (StringUtils.isEmpty(shopinReason)) {
                                Toasty.info(ShopInManagerSearchActivity.this, "请输入取消理由！").show();
                                return;
                            }
                            cancleShopInDialog.dismiss();
                            int person_id = mShopInManagerBean.getPerson_id();
                            cancleShopIn("" + person_id, shopinReason);
                        }
                    });

                }

            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) { // 如果是左侧菜单。
                // Unreachable through the menu built here, since the creator adds no left-side
                // items. It would only toast the row and menu position.
                Toast.makeText(ShopInManagerSearchActivity.this, "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_in_manager_search);
        ButterKnife.bind(this);

        // The base toolbar is hidden, and the search title row bound above is used instead.
        getToolbar().setVisibility(View.GONE);

        rlEmptShow.setVisibility(View.GONE);
        swipeToLoadLayout.setOnRefreshListener(this);
        // SwipeToLoadLayout's own pull-up loading is off. Paging goes through the recycler view's
        // load-more set up below.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.merchanism_main_title));


        Bundle bundle = getIntent().getExtras();

        AppManager.getAppManager().addActivity(this);

        // Each extra is read only when present, so missing keys keep the defaults of 0 and empty
        // strings.
        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo");
        }
        if (bundle != null && bundle.containsKey("auditState")) {
            auditState = bundle.getString("auditState", "");
        }
        if (bundle != null && bundle.containsKey("search_key")) {
            searchTextAll = bundle.getString("search_key", "");
            if (!StringUtils.isEmpty(searchTextAll)) {
                tvBasetitleSearch.setText(searchTextAll);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShopInManagerSearchActivity.this);

        DividerItemDecorationTopBottom itemDecorationTopBottom = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(ShopInManagerSearchActivity.this, R.drawable.divider_device_list_bg_main_10),
                linearLayoutManager.getOrientation(), true);

        swipeTarget.addItemDecoration(itemDecorationTopBottom);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);

        // Only tab 0 gets the right-side cancel menu and its click listener. Other tabs show plain
        // rows.
        if (tabNo == 0) {
            //创建菜单：
            swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
            swipeTarget.dispatchSetSelected(true);

            //禁止侧滑
            swipeTarget.setItemViewSwipeEnabled(false);
            swipeTarget.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        }

        mAdapter = new ShopInManagerAdapter(ShopInManagerSearchActivity.this, this, shopInManagerBeanAllList, tabNo);
        swipeTarget.setAdapter(mAdapter);

        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
                if (mechanismLoginReturnBean != null) {
                    String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                    if (!StringUtils.isEmpty(organSysNo)) {
                        loadType = 2;
                        // Converts the page counter to a row offset. Example: after page one
                        // succeeds, offset is 2, so this sends (2-1)*10+1 = 11 with limit 10.
                        getGoodsInfo(organSysNo, auditState, "" + ((offset - 1) * limit + 1), "" + limit);
                    } else {
                        Toasty.warning(ShopInManagerSearchActivity.this, "机构编号为空!").show();
                    }
                }
            }
        });

        // Load-more is marked as having no more data until the first page returns. The callback
        // reopens it when a page of 10 or more rows arrives.
        swipeTarget.loadMoreFinish(false, false);

        loadType = 1;
        offset = 1;
        // The first load takes the organization number from getMechanismOrganSysNo, while refresh,
        // getReData and load-more read it from the application's mechanism info.
        getGoodsInfo(getMechanismOrganSysNo(), auditState, "" + offset, "" + limit);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel text leaves the screen through AppManager, the same way the back key
                // does.
                AppManager.getAppManager().finishActivity(ShopInManagerSearchActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * 入驻管理 机构端 获取数据  入驻人员列表查询
     */
    private void getGoodsInfo(String organSysNo, String auditStateT, String offset, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("organId", organSysNo);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("auditState", auditStateT);
        if (!StringUtils.isEmpty(searchTextAll)) {
            map.put("searchText", searchTextAll);
        }
        // The sign is computed from the map before it is added, so it covers organId, offset,
        // limit, auditState and, when present, searchText.
        map.put("sign", ApiSign.getSign(map, "3721zhkj"));
        String jsonString = JSON.toJSONString(map);
        // The whole map, sign included, goes out as a UTF-8 JSON body.
        RequestBody requstBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        OkGo.<String>post(UrlUtils.shop_in_personList)
                .upRequestBody(requstBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Every successful response closes the wait dialog opened in onStart and
                        // stops the pull-to-refresh spinner.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // An empty body shows a dialog and returns before the list or the empty
                        // view is touched.
                        if (StringUtils.isEmpty(response.body())) {
                            String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            MessageDialog.show(ShopInManagerSearchActivity.this, "温馨提示", errorMsg);
                            return;
                        }
                        NetJavaApi3 NetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = NetJavaApi3.getStatus();
                        String rows = NetJavaApi3.getRows();
                        String messageT = NetJavaApi3.getMessage();
                        // Only "OK" and "ERROR" are handled. Any other status skips straight to
                        // the empty-view check.
                        if (status.equals("OK")) { //查询请求成功
                            // A missing rows string or "[]" counts as no data: a refresh clears
                            // the list, and a load-more closes further loading.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<ShopInManagerBean> shopInManagerBeanList = JSON.parseObject(rows, new TypeReference<List<ShopInManagerBean>>() {
                                });

                                if (shopInManagerBeanList.size() > 0) {
                                    if (shopInManagerBeanList != null && shopInManagerBeanList.size() > 0) {
                                        // Offset advances only when rows came back, so an empty or
                                        // failed load-more asks for the same offset next time.
                                        ShopInManagerSearchActivity.this.offset = ShopInManagerSearchActivity.this.offset + 1;
                                        // A refresh replaces the whole list and a load-more
                                        // appends to it. Example: a refresh returning 10 rows
                                        // leaves 10, and a following load-more returning 4 makes
                                        // 14 and closes load-more.
                                        if (loadType == 1) {
                                            if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                                                shopInManagerBeanAllList.clear();
                                            }
                                            shopInManagerBeanAllList.addAll(shopInManagerBeanList);
                                        } else if (loadType == 2) {
                                            shopInManagerBeanAllList.addAll(shopInManagerBeanList);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // A page of fewer than 10 rows is taken as the last one,
                                        // so load-more is closed.
                                        if (shopInManagerBeanList.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    } else if (shopInManagerBeanList.size() <= 0) {
                                        if (loadType == 1) {
                                            shopInManagerBeanAllList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else {
                                if (loadType == 1) {
                                    shopInManagerBeanAllList.clear();
                                    mAdapter.notifyDataSetChanged();
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }

                        } else if (status.equals("ERROR")) {
                            String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (!StringUtils.isEmpty(messageT)) {
                                errorMsg = messageT;
                            }
                            MessageDialog.show(ShopInManagerSearchActivity.this, "", "\n" + errorMsg);
                            if (loadType == 2) {
                                // After an ERROR during load-more, loading is left open so the
                                // same page can be asked for again.
                                swipeTarget.loadMoreFinish(false, true);
                            }
                        }

                        // After OK or ERROR, the empty view shows exactly when the backing list
                        // has no rows. INVISIBLE keeps the recycler view's layout space.
                        if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                            swipeTarget.setVisibility(View.INVISIBLE);
                        }

                    }

                    // On a network error, the wait dialog, the refresh spinner and a load-more are
                    // finished. List, page counter and empty view stay as they were.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Each request opens the wait dialog here, and onSuccess and onError close
                        // it.
                        WaitDialog.show(ShopInManagerSearchActivity.this, "数据加载中");
                    }
                });
    }

    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through AppManager and still passes the event on to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 这里重写返回键
            AppManager.getAppManager().finishActivity(ShopInManagerSearchActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 执行取消入驻
     */
    private void cancleShopIn(String personId, String cancleReason) {
        // Sends the person id, the reason and the organization number as cmUserId, signed the same
        // way as the list query.
        Map<String, String> map = new HashMap<>();
        map.put("auditState", "-1"); //-1 取消驻店
        map.put("personId", personId);
        map.put("cmRefuseReason", cancleReason); //取消驻店理由
        map.put("cmUserId", getMechanismOrganSysNo());
        map.put("sign", ApiSign.getSign(map, "3721zhkj"));
        String jsonString = JSON.toJSONString(map);
        RequestBody requstBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        OkGo.<String>post(UrlUtils.shop_in_cmManage)
                .upRequestBody(requstBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body())) {
                            String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            MessageDialog.show(ShopInManagerSearchActivity.this, "温馨提示", errorMsg);
                            return;
                        }
                        NetJavaApi3 NetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = NetJavaApi3.getStatus();
                        String messageT = NetJavaApi3.getMessage();
                        // Success only shows a toast. The list is not refetched here, so rows keep
                        // their old data until a refresh.
                        if (status.equals("OK")) { //执行取消驻店请求成功
                            Toasty.success(ShopInManagerSearchActivity.this, "取消驻店成功").show();
                        } else if (status.equals("ERROR")) {
                            String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                            if (!StringUtils.isEmpty(messageT)) {
                                errorMsg = messageT;
                            }
                            MessageDialog.show(ShopInManagerSearchActivity.this, "", "\n" + errorMsg);
                        }
                        // Cancelling does not change the backing list, so this check reflects the
                        // rows already shown.
                        if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.VISIBLE);
                            swipeTarget.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ShopInManagerSearchActivity.this, "数据加载中");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Without mechanism info nothing is requested. An empty organization number shows a
        // warning instead of querying.
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                // The empty view is hidden before the request, and the callback shows it again if
                // the list is still empty.
                rlEmptShow.setVisibility(View.GONE);
                getGoodsInfo(organSysNo, auditState, "" + offset, "" + limit);
            } else {
                Toasty.warning(ShopInManagerSearchActivity.this, "机构编号为空!").show();
            }
        }
    }

    /**
     * 从第一页重新加载列表
     */
    public void getReData() {
        // Does the same reset and query as onRefresh, but leaves the empty view as it is.
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                getGoodsInfo(organSysNo, auditState, "" + offset, "" + limit);
            } else {
                Toasty.warning(ShopInManagerSearchActivity.this, "机构编号为空!").show();
            }
        }
    }

    @Override
    public void gotoDetailed(int position) {
        // The position from the adapter indexes the backing list. The row's person_id goes to
        // ShopInDailyActivity as a string under "personId".
        if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
            ShopInManagerBean shopInManagerBean = shopInManagerBeanAllList.get(position);
            if (shopInManagerBean != null) {
                Bundle bundleDaily = new Bundle();
                bundleDaily.putString("personId", "" + shopInManagerBean.getPerson_id()); //入驻人员id
                gotoActivity(ShopInManagerSearchActivity.this, ShopInDailyActivity.class, bundleDaily); //进驻记录
            }
        }
    }
}
