/*
 * Shows the rows of one record, picked by the lendActivityId extra, in a pull-to-refresh list with
 * paged load-more, and lets the user confirm or refuse that record. onCreate reads the id and
 * initView wires up the list. geBorrowDetail then posts signed paged requests. Its callback either
 * replaces or extends promotionListBeanList, depending on loadType, and moves offset forward. The
 * two bottom buttons call borrowAudit with a status code; an OK reply updates the application's
 * imdata, shows the server message and closes the screen. Both requests show a wait dialog while
 * running and report empty bodies, non-OK statuses and network errors in message dialogs.
 */
package com.seldenix.space.zh.ui.tools.operate;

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
import com.seldenix.space.zh.adapter.operate.CargoGoodsCheckAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.CollectDoodsBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 外借待确认
 */
public class CargoGoodsCheckActivity extends NormalActivity implements CargoGoodsCheckAdapter.IButtonClick, OnRefreshListener, View.OnClickListener {

    /**
     * Backing list shared with the adapter. It is only changed in place with clear and addAll,
     * then notifyDataSetChanged, so the adapter always sees the same instance.
     */
    ArrayList<CollectDoodsBean> promotionListBeanList = new ArrayList<>();
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    CargoGoodsCheckAdapter promotionAdapter = null;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    /**
     * offset is sent as the start of the page. It resets to 1 and grows by 10 after each non-empty
     * page, so successive requests send 1, 11, 21. limit is never read, because the request
     * hard-codes "10".
     */
    int offset = 1, limit = 10;
    /**
     * 1 means the next reply replaces the list (first load or pull-to-refresh) and 2 means it
     * appends (load-more). It is set just before each geBorrowDetail call and read in that call's
     * callback.
     */
    int loadType = 1;
    /**
     * Stays empty unless the launching intent carries the extra. It is sent as id in the detail
     * request and as borrowId in the audit request.
     */
    private String lendActivityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_goods_check);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the window's decor view. From here on the @BindView fields are non-null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "待确认");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("lendActivityId")) {
                lendActivityId = bundle.getString("lendActivityId", "");
            }
        }
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        tvSure.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 dividerDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(dividerDecoration);
        //下拉刷新控件生成
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The built-in footer starts in the state where more data is expected, so reaching the end
        // of the list can trigger onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the reply as a page to append. offset already points past the rows loaded
                // so far, for example 11 after one full page.
                loadType = 2;
                geBorrowDetail("" + offset);
            }
        });
        promotionAdapter = new CargoGoodsCheckAdapter(this, this, this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        // Initial load uses the same reset as onRefresh, so the first reply replaces the (empty)
        // list.
        offset = 1;
        loadType = 1;
        geBorrowDetail("" + offset);
    }

    @Override
    public void backFinish() {
        CargoGoodsCheckActivity.this.finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void onRefresh() {
        // Going back to offset 1 with loadType 1 makes the reply clear the current rows instead of
        // appending to them.
        offset = 1;
        loadType = 1;
        geBorrowDetail("" + offset);
    }

    /**
     * Adapter callbacks required by IButtonClick. They do nothing here, and the only actions on
     * this screen are the two bottom buttons.
     */
    @Override
    public void ryClickDetails(int position) {

    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onClick(View v) {
        // Refuse sends status "3" and confirm sends "2" to borrowAudit. Any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.tv_refuse:
                borrowAudit("3");
                break;
            case R.id.tv_sure:
                borrowAudit("2");
                break;
        }

    }

    /**
     * Posts one page request for the record. The callback reads loadType to decide between replace
     * and append, and changes offset, the list and the footer state.
     */
    public void geBorrowDetail(String offsetStr) {
        Map<String, Object> maptop = new HashMap<>();
        maptop.put("offset", offsetStr);
        maptop.put("limit", "10");
        maptop.put("id", lendActivityId);
        maptop.put("storeId", getStoreId());
        // The sign is added after the other four fields, so it is computed over the full parameter
        // set.
        maptop.put("sign", ApiSign.getSignObject(maptop, "YOUR_SIGN_KEY"));
        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_borrow_borrowDetail)
                .upRequestBody(mapToBody(maptop));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (null != swipeToLoadLayout)
                    swipeToLoadLayout.setRefreshing(false);
                // An empty body stops here with a dialog before parsing, so JSON.parseObject never
                // gets empty input.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CargoGoodsCheckActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                String rows = netApi.getRows();
                if (netApi.getStatus().equals("OK")) {
                    // A rows value of "[]" is treated the same as no rows, which skips the typed
                    // parse.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<CollectDoodsBean> listDevice = JSONObject.parseObject(rows, new TypeReference<List<CollectDoodsBean>>() {
                        });
                        if (listDevice != null && listDevice.size() > 0) {
                            // offset only moves on a non-empty page: 1 becomes 11 after the first
                            // page, whether that page held 10 rows or 3.
                            offset = offset + 10;
                            // A refresh (type 1) clears the old rows before adding the new ones. A
                            // load-more (type 2) appends them after the rows already shown.
                            if (loadType == 1) {
                                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(listDevice);
                            } else if (loadType == 2) {
                                promotionListBeanList.addAll(listDevice);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // 10 or more rows means another page may exist. Fewer rows, for
                            // example 4, tells the list that nothing more follows, so load-more
                            // stops firing.
                            if (listDevice.size() >= 10) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // A parsed but empty list clears the rows for both load types.
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With no rows, a refresh empties the list, while a load-more keeps the
                        // existing rows and only closes the footer with no more pages.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-OK status leaves the list and offset unchanged and only shows the
                    // server's message.
                    MessageDialog.show(CargoGoodsCheckActivity.this, "温馨提示", "" + msg);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                // Stops the refresh spinner so a failed pull does not leave it spinning. offset
                // and the list stay as they were.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CargoGoodsCheckActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CargoGoodsCheckActivity.this, "加载中");
            }
        });
    }

    /**
     * Posts the audit decision for the current record along with the user id. On success it
     * updates shared application state and closes this screen; on failure it keeps the screen open
     * for another try.
     */
    public void borrowAudit(String status) {
        Map<String, Object> maptop = new HashMap<>();
        maptop.put("status", status);
        maptop.put("borrowId", lendActivityId);
        maptop.put("userId", getReallyUserId());
        maptop.put("sign", ApiSign.getSignObject(maptop, "YOUR_SIGN_KEY"));
        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_borrow_borrowAudit)
                .upRequestBody(mapToBody(maptop));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (null != swipeToLoadLayout)
                    swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CargoGoodsCheckActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                netApi.getRows();
                if (netApi.getStatus().equals("OK")) {
                    // The imdata object lives on the application, so these updates outlast this
                    // activity once it finishes.
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) CargoGoodsCheckActivity.this.getApplicationContext();
                    swapSpaceApplication.imdata.setPromotionOrder(2, 1);
                    swapSpaceApplication.imdata.setPromotionOrder(3, 1);
                    swapSpaceApplication.imdata.setPromotionOrder(1, 1);
                    Toasty.success(CargoGoodsCheckActivity.this, "" + msg).show();
                    // Finishing only after a confirmed OK reply means a failed or refused audit
                    // leaves the user on this screen.
                    CargoGoodsCheckActivity.this.finish();
                } else {
                    MessageDialog.show(CargoGoodsCheckActivity.this, "温馨提示", "" + msg);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                // Clears any refresh spinner that a list load left running. The screen stays open
                // after a network error.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CargoGoodsCheckActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CargoGoodsCheckActivity.this, "加载中");
            }
        });
    }

}
