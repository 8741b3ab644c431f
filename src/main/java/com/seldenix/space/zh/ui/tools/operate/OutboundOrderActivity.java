/*
 * Lists the outbound orders of one activity, page by page, with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. activityId and activityCode come from the intent
 * extras, and only activityId is sent with the list request. initView, onRefresh, the load-more
 * listener and onActivityResult all call getList, and they share the offset and loadType fields.
 * offset is the start position sent next, and loadType tells the success handler whether to
 * replace or append rows. Tapping a row starts the detail screen with request code 10079, and any
 * result for that code reloads the list from the start.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Intent;
import android.os.Bundle;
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
import com.seldenix.space.zh.adapter.operate.OutboundOrderAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.OutboundOrderBean;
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

public class OutboundOrderActivity extends NormalActivity implements OutboundOrderAdapter.IAddressEditListener, OnRefreshListener {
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
    /**
     * Shared by reference with the adapter, and only cleared or appended in place, so the adapter
     * always shows the current rows.
     */
    ArrayList<OutboundOrderBean> promotionListBeanList = new ArrayList<>();
    OutboundOrderAdapter promotionAdapter = null;
    private int limit = 10;
    /**
     * Starts at 0, but initView sets it to 1 before the first request. Each non-empty page then
     * raises it by 10: 1, 11, 21 and so on.
     */
    private int offset = 0;
    /**
     * Set just before each getList call and read in the response callback, so the mode must be set
     * before the request starts.
     */
    int loadType = 1;// 加载方式 1：刷新改变加载数据 2：加载更多

    private int tabNo = 0;
    private String activityId = "";//活动id
    private String activityCode = "";//活动Code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbound_order);
        ButterKnife.bind(this);
        showIvMenu(true, false, "出库单");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle bundle0 = getIntent().getExtras();
        // Each extra is read only if present. Otherwise the "" default stays, so both fields are
        // never null.
        if (bundle0 != null && bundle0.containsKey("activityId"))
            activityId = bundle0.getString("activityId", "");//活动id
        if (bundle0 != null && bundle0.containsKey("activityCode"))
            activityCode = bundle0.getString("activityCode", "");//活动Code
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 mDividerItemDecoration = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);//设置线性布局
        swipeTarget.useDefaultLoadMore();
        // Marks the list as not empty and as having more data, so scrolling to the end can trigger
        // onLoadMore.
        swipeTarget.loadMoreFinish(false, true/*有更多的数据 */);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switches to append mode, so the success handler adds the next page after the
                // rows already shown.
                loadType = 2;
                getList("" + offset);
            }
        });
        // The activity is passed as the adapter's listener, so row taps come back to foldOnClick
        // and rightOnClick.
        promotionAdapter = new OutboundOrderAdapter(OutboundOrderActivity.this, promotionListBeanList, this);
        swipeTarget.setAdapter(promotionAdapter);

        // The first load runs as a refresh from offset 1.
        offset = 1;
        loadType = 1;
        getList("" + offset);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void foldOnClick(int position) {

    }

    @Override
    public void rightOnClick(int position) {
        // position indexes promotionListBeanList, the same list the adapter draws from.
        OutboundOrderBean promotionListBean = promotionListBeanList.get(position);
        String activityId = "" + promotionListBean.getId();
        String status = promotionListBean.getStatus();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", activityId);
            // The detail screen receives the row's id under "itemId" together with the row's
            // status.
            bundle.putString("status", status);
            // Request code 10079 is the one onActivityResult checks before reloading the list.
            gotoActivity(OutboundOrderActivity.this, OutboundOrderDetailsActivity.class, bundle, true, 10079);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    @Override
    public void onRefresh() {
        // A pull gesture restarts from offset 1 in replace mode.
        offset = 1;
        loadType = 1;
        getList("" + offset);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 查询出库单列表
     *
     * @param offset 起始位置
     */
    public void getList(String offset) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("offset", offset);
        paramMap.put("limit", "10");
        paramMap.put("activityId", activityId);
        // The signature is computed over offset, limit and activityId before the sign key is
        // added, so it covers exactly those three entries.
        paramMap.put("sign", com.seldenix.space.zh.utils.ApiSign.getSignObject(paramMap, "YOUR_SIGN_SECRET"));
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_warehouseOut_getList).upRequestBody(mapToBody(paramMap));
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError.
                com.kongzue.dialog.v2.WaitDialog.show(OutboundOrderActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // The view field is null once the bindings are cleared by unbind, hence the check.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                // An empty body only raises a dialog; the list and the offset are left unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    com.kongzue.dialog.v2.MessageDialog.show(OutboundOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {
                    // rows holds a JSON array as text. Empty text or "[]" goes to the no-rows
                    // branch.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<OutboundOrderBean> rowsList = JSONObject.parseObject(rows, new TypeReference<List<OutboundOrderBean>>() {
                        });
                        if (rowsList != null && rowsList.size() > 0) {
                            // Qualified with the activity because getList's String parameter named
                            // offset hides the field. Example: the offset goes from 1 to 11 after
                            // the first page.
                            OutboundOrderActivity.this.offset = OutboundOrderActivity.this.offset + 10;
                            // Refresh mode replaces the shown rows with this page, and load-more
                            // mode appends it.
                            if (loadType == 1) {
                                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(rowsList);
                            } else if (loadType == 2) {
                                promotionListBeanList.addAll(rowsList);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // A full page of 10 rows means more may follow. For example, a page of
                            // 4 rows marks the footer as having no more data.
                            if (rowsList.size() >= 10) {
                                swipeTarget.loadMoreFinish(false, true/*有更多的数据 */);
                            } else {
                                swipeTarget.loadMoreFinish(false, false/*没有更多的数据 */);
                            }
                        } else {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With no rows, a refresh empties the list, while a load-more keeps the
                        // shown rows and marks the footer as having no more data.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false/*没有更多的数据 */);
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    com.kongzue.dialog.v2.MessageDialog.show(OutboundOrderActivity.this, "温馨提示", "" + message);
                    // After a rejected load-more, the footer is set back to "more data" so that
                    // scrolling down again retries the same offset.
                    if (loadType == 2) {
                        swipeTarget.loadMoreFinish(false, true/*有更多的数据 */);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // As with a rejected status, a failed load-more leaves the footer ready to retry,
                // because the offset was not advanced.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true/*有更多的数据 */);
                }
                com.kongzue.dialog.v2.MessageDialog.show(OutboundOrderActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any return from the detail screen reloads from
        // offset 1, whatever its result code.
        if (requestCode == 10079) {
            offset = 1;
            loadType = 1;
            getList("" + offset);
        }
    }

}
