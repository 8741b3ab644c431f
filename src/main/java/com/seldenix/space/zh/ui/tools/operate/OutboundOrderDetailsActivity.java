/*
 * Loads the goods of one outbound order from the server into a list and, when the screen was
 * opened with status "2", lets the user confirm a sign-off that posts each item's carNum back.
 * onCreate reads the extras and sets up the sign button. initView then builds the list and
 * triggers getDetail, and pull-to-refresh calls getDetail again. The row list is the state shared
 * by all of this: getDetail clears and refills it, the adapter is given it, and sign reads
 * productId and carNum from it. A successful sign returns result code 10079 and closes the screen.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.OutboundOrderDetailsAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.OutboundOrderDetailsBean;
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
 * 出库单详情: the goods of one outbound order. While the order is out (status "2", 已出库) each row
 * takes the signed count and "签收" submits them; other states only show the goods. Opened from
 * OutboundOrderActivity with the extras "itemId" (the order id) and "status", for a result
 * (request code 10079).
 */
public class OutboundOrderDetailsActivity extends NormalActivity implements OutboundOrderDetailsAdapter.IButtonClick, OnRefreshListener {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lin_sign)
    LinearLayout linSign;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * getDetail only ever clears and refills this object in place and never reassigns it; the
     * adapter was given this same reference in initView.
     */
    ArrayList<OutboundOrderDetailsBean> promotionListBeanList = new ArrayList<>();
    /**
     * Null until initView runs; getDetail's callback calls notifyDataSetChanged on it, so the
     * first request is only issued after it is set.
     */
    OutboundOrderDetailsAdapter promotionAdapter = null;
    /**
     * 出库单id
     */
    private String itemId = "";
    /**
     * 出库状态  0 无效，1 待出库，2  已出库 3 已签收
     */
    private String status = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbound_order_details);
        ButterKnife.bind(this);
        showIvMenu(true, false, "出库单详情");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // Missing extras keep the defaults: itemId stays empty and status stays "0", which hides
        // the sign button.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("itemId")) {
            itemId = bundle.getString("itemId", "");
        }
        if (bundle != null && bundle.containsKey("status")) {
            status = bundle.getString("status", "0");
        }
        linSign.setVisibility(View.GONE);
        tvSure.setText("签收");
        // Only the exact string "2" shows the button; every other status, including the default
        // "0", leaves the screen read-only.
        tvSure.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sign runs only after 是 is pressed in the confirm dialog; the listener for 否 is
                // empty.
                SelectDialog.show(OutboundOrderDetailsActivity.this, "", "\n确认签收该出库单商品？", "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sign();
                    }
                }, "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
        // initView must come after status is read, because status is passed into the adapter's
        // constructor there, and later changes to the field would not reach that call.
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 mDividerItemDecoration = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);
        promotionAdapter = new OutboundOrderDetailsAdapter(this, this, promotionListBeanList, status);
        swipeTarget.setAdapter(promotionAdapter);
        // This is the first load; onRefresh repeats the same call.
        getDetail();
    }

    @Override
    public void backFinish() {
        this.finish();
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

    /**
     * Called by SwipeToLoadLayout on pull; it reloads the whole list, not a page of it.
     */
    @Override
    public void onRefresh() {
        getDetail();
    }

    @Override
    public void ryClickDetails(int position) {

    }

    /**
     * 获取出库单详情
     */
    public void getDetail() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", itemId);
        // sign is put after id, so when getSignObject is called the map holds only the order id.
        paramMap.put("sign", ApiSign.getSignObject(paramMap, "YOUR_SIGN_SECRET"));
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_warehouseOut_getDetail).upRequestBody(mapToBody(paramMap));
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in both onSuccess and onError.
                WaitDialog.show(OutboundOrderDetailsActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Ends the pull-to-refresh spinner whether the load was started by a pull or by
                // initView.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                // An empty body shows a message and leaves the rows already on screen untouched.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(OutboundOrderDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {
                    // Rows are cleared only on an OK status; any other status keeps the previous
                    // rows and shows the server message.
                    promotionListBeanList.clear();
                    // Rows that are null, empty or the literal "[]" all leave the list empty, so
                    // the empty placeholder is shown below.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<OutboundOrderDetailsBean> rowsList = JSONObject.parseObject(rows, new TypeReference<List<OutboundOrderDetailsBean>>() {
                        });
                        if (rowsList != null) {
                            for (OutboundOrderDetailsBean row : rowsList) {
                                // carNum starts equal to outNum, e.g. outNum "5" gives carNum 5,
                                // so signing without changes submits the full outbound count for
                                // each product; outNum has to be an integer string for parseInt.
                                row.setCarNum(Integer.parseInt(row.getOutNum()));
                            }
                            promotionListBeanList.addAll(rowsList);
                        }
                    }
                    promotionAdapter.notifyDataSetChanged();
                    // The empty placeholder is visible exactly when no rows were loaded.
                    rlEmptShow.setVisibility(promotionListBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    MessageDialog.show(OutboundOrderDetailsActivity.this, "温馨提示", "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // Every request failure is reported with the same timeout message.
                MessageDialog.show(OutboundOrderDetailsActivity.this, "网络提示", "网络连接超时");
            }
        });
    }

    /**
     * 出库单签收：每个商品的签收数量
     */
    public void sign() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", itemId);
        // userId comes from the base activity's getReallyUserId at the moment of signing.
        paramMap.put("userId", getReallyUserId());
        List<Map<String, Object>> products = new ArrayList<>();
        // One products entry per loaded row, in list order; with no rows the request is still
        // sent, with products as an empty list.
        for (int i = 0; i < promotionListBeanList.size(); i++) {
            OutboundOrderDetailsBean bean = promotionListBeanList.get(i);
            Map<String, Object> productMap = new HashMap<>();
            productMap.put("productId", bean.getProductId());
            productMap.put("signNum", bean.getCarNum());
            products.add(productMap);
        }
        paramMap.put("products", products);
        // sign is computed after products is added, so the map passed in already holds id, userId
        // and products.
        paramMap.put("sign", ApiSign.getSignObject(paramMap, "YOUR_SIGN_SECRET"));
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_warehouseOut_sign).upRequestBody(mapToBody(paramMap));
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OutboundOrderDetailsActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(OutboundOrderDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                if (netJavaApi3.getStatus().equals("OK")) {
                    Toasty.success(OutboundOrderDetailsActivity.this, "" + message).show();
                    // Result code 10079 is set only here; leaving through backFinish finishes
                    // without setting a result, which Android reports to the caller as canceled.
                    setResult(10079);
                    finish();
                } else {
                    // On a non-OK status the screen stays open with the rows unchanged, so 签收 can
                    // be pressed again.
                    MessageDialog.show(OutboundOrderDetailsActivity.this, "温馨提示", "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(OutboundOrderDetailsActivity.this, "网络提示", "网络连接超时");
            }
        });
    }
}
