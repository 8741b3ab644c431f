/*
 * Shows a read-only, paged list of the goods in one transfer record. onCreate reads the extras and
 * hides the review buttons, and initView wires the list and fires the first request.
 * Pull-to-refresh and load-more both go back through getBorrowDetail. The fields offset and
 * loadType link the triggers to the response: a trigger sets them before the request, and the
 * response reads them to decide whether to replace or append rows and where the next page starts.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 货物详情: the goods of one transfer (借调) record, read only. Opened from a row of
 * TransferAreaFragment with "lendActivityId" (the record id) and "tabNo" (the tab it came from).
 */
public class CargoDetailsActivity extends NormalActivity implements CargoGoodsCheckAdapter.IButtonClick, OnRefreshListener {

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
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;

    /**
     * Backs the adapter directly; it is cleared and filled in place so the adapter always sees the
     * current rows, and it must not be reassigned.
     */
    ArrayList<CollectDoodsBean> promotionListBeanList = new ArrayList<>();
    CargoGoodsCheckAdapter promotionAdapter = null;
    /**
     * Start position sent to the server; it begins at 1 and grows by 10 after each non-empty page.
     */
    int offset = 1;
    int loadType = 1;//1：刷新 2：加载更多
    private String lendActivityId = "";
    private int tabNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_goods_check);
        // Must follow setContentView, since the bindings are looked up in the window's view tree.
        ButterKnife.bind(this);
        showIvMenu(true, false, "货物详情");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // A missing extra leaves the defaults, an empty id and tab 0, and the request is still
        // sent with that empty id.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("lendActivityId")) {
                lendActivityId = bundle.getString("lendActivityId", "");
            }
            if (bundle.containsKey("tabNo")) {
                tabNo = bundle.getInt("tabNo", 0);
            }
        }
        // 只查看，不审核
        tvSure.setVisibility(View.GONE);
        tvRefuse.setVisibility(View.GONE);
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 dividerDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(dividerDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Before any data arrives this reports a non-empty list with more to come, so the
        // load-more footer can trigger.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as a follow-up page, so the response appends instead of
                // replacing.
                loadType = 2;
                getBorrowDetail("" + offset);
            }
        });
        promotionAdapter = new CargoGoodsCheckAdapter(this, this, this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        // Starts from the first page; the list is replaced only when this response arrives.
        offset = 1;
        loadType = 1;
        getBorrowDetail("" + offset);
    }

    @Override
    public void backFinish() {
        finish();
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
    public void onRefresh() {
        // Rewinds to the first page; the old rows stay on screen until the response clears and
        // refills them.
        offset = 1;
        loadType = 1;
        getBorrowDetail("" + offset);
    }

    @Override
    public void ryClickDetails(int position) {
    }

    /**
     * 获取借调详情（商品列表）
     */
    public void getBorrowDetail(String offsetStr) {
        Map<String, Object> maptop = new HashMap<>();
        maptop.put("offset", offsetStr);
        // The page size 10 must match the step added to offset and the hasMore test in onSuccess.
        maptop.put("limit", "10");
        maptop.put("id", lendActivityId);
        maptop.put("storeId", getStoreId());
        // The sign is computed from the map as filled so far, before sign itself is added, so any
        // parameter put in after this line is left out of that computation.
        maptop.put("sign", ApiSign.getSignObject(maptop, "YOUR_SIGN_KEY"));
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_borrow_borrowDetail).upRequestBody(mapToBody(maptop));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is dismissed in both onSuccess and onError.
                WaitDialog.show(CargoDetailsActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Stops the refresh spinner before any check, so it ends even when the body is
                // empty.
                if (null != swipeToLoadLayout)
                    swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CargoDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                String rows = netApi.getRows();
                // Only status "OK" counts as success; any other status shows the server's message
                // and leaves the list as it was.
                if (netApi.getStatus().equals("OK")) {
                    // An empty rows string or "[]" means no more data: a refresh empties the list,
                    // and load-more is switched off.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<CollectDoodsBean> listGoods = JSONObject.parseObject(rows, new TypeReference<List<CollectDoodsBean>>() {
                        });
                        if (listGoods != null && listGoods.size() > 0) {
                            // Example: the first page sends offset "1" and gets 10 rows, so offset
                            // becomes 11 and the next load-more sends "11".
                            offset = offset + 10;
                            if (loadType == 1) {
                                promotionListBeanList.clear();
                            }
                            promotionListBeanList.addAll(listGoods);
                            promotionAdapter.notifyDataSetChanged();
                            // More pages are assumed only when a full page came back: 10 rows
                            // keeps load-more on, and 4 rows switches it off.
                            swipeTarget.loadMoreFinish(false, listGoods.size() >= 10);
                        } else if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                        }
                        swipeTarget.loadMoreFinish(false, false);
                        promotionAdapter.notifyDataSetChanged();
                    }
                    // Runs after both refresh and load-more, so the empty view shows exactly when
                    // no rows are held.
                    rlEmptShow.setVisibility(promotionListBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    MessageDialog.show(CargoDetailsActivity.this, "温馨提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure closes the dialog and spinner but leaves the list and offset
                // unchanged, so the same page can be requested again.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CargoDetailsActivity.this, "网络提示", "网络连接超时");
            }
        });
    }
}
