/*
 * Shows the items of one borrowing that are waiting to be signed for, loaded a page at a time, and
 * lets the user confirm receipt of the whole borrowing. geBorrowDetail posts the page start, the
 * page size, the borrowing id and the store id, then merges the returned rows into
 * promotionListBeanList, which the adapter displays. offset and loadType are state shared by
 * onRefresh, the load-more listener and the response callback: the callers set them and the
 * callback reads them and advances offset. borrowAudit posts the confirmation and, on success,
 * calls setPromotionOrder on the application object and closes the screen. Both requests show a
 * wait dialog in onStart and dismiss it on success or error.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.graphics.drawable.Drawable;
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
import com.seldenix.space.zh.adapter.operate.CollectDoodsAdapter;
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

/***
 * 待签收
 */
public class CollectDoodsActivity extends NormalActivity implements CollectDoodsAdapter.IButtonClick, OnRefreshListener {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * The only list the adapter is built on; responses clear it and append to it in place rather
     * than assigning a new list.
     */
    ArrayList<CollectDoodsBean> promotionListBeanList = new ArrayList<>();
    CollectDoodsAdapter promotionAdapter = null;
    /**
     * Sent as the page start. It begins at 1 and grows by 10 after each non-empty page, so
     * successive requests send 1, 11, 21 and so on.
     */
    int offset = 1;//分页偏移量
    int limit = 10;//每页记录数10
    /**
     * Set by the caller just before each request and read in the callback to choose between
     * replacing the list (1) and appending to it (2).
     */
    int loadType = 1;//1代表刷新页面，2代表滑动到底
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * 借出活动主键id
     */
    private String lendActivityId = "";
    /**
     * 列表类型，1为待签收列表
     */
    private int tabNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_inventory);
        ButterKnife.bind(this);
        showIvMenu(true, false, "待签收");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The layout is the inventory one, so its total-price text is hidden and its confirm
        // button is relabelled for signing.
        tvTotalPrice.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("lendActivityId")) {
            // This id is sent as id when the item list is loaded and as borrowId when receipt is
            // confirmed.
            lendActivityId = bundle.getString("lendActivityId", "");
        }
        tvSure.setText("确认签收");
        // Confirming sends only the borrowing id and the user id, so it applies to the whole
        // borrowing and no per-item selection is sent.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                borrowAudit();
            }
        });

        initView();
        setNavBarColor(getWindow());
    }


    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //适当减小线条
        MyDividerItemDecoration2 dividerItemDecoration =
                new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        Drawable divider = ContextCompat.getDrawable(CollectDoodsActivity.this, R.drawable.divider_device_list_0dp);
        dividerItemDecoration.setDrawable(divider);

        this.swipeTarget.addItemDecoration(dividerItemDecoration);
        this.swipeToLoadLayout.setOnRefreshListener(this);

        this.swipeTarget.setLayoutManager(layoutManager);
        this.swipeTarget.useDefaultLoadMore();//使用默认的加载更多的View
        this.swipeTarget.loadMoreFinish(false, true);//true表示还有更多数据
        this.swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {//加载更多
            @Override
            public void onLoadMore() {//上拉加载
                // Load-more switches to append mode and reuses the offset already advanced by the
                // last non-empty page.
                loadType = 2;
                geBorrowDetail("" + offset);
            }
        });
        // The adapter is created before the first request so the response callback can notify it;
        // tabNo is passed as 1 and nothing in this class changes it.
        promotionAdapter = new CollectDoodsAdapter(CollectDoodsActivity.this, this, this, promotionListBeanList, tabNo);
        this.swipeTarget.setAdapter(promotionAdapter);

        // The initial load starts in replace mode at page start 1.
        offset = 1;
        loadType = 1;
        geBorrowDetail("" + offset);//初始化加载记录
    }


    @Override
    public void rightMenu() {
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
        // A refresh restarts paging; without resetting offset the refresh would request a later
        // page and drop the first one.
        offset = 1;
        loadType = 1;
        geBorrowDetail("" + offset);
    }

    //获取借出详情记录
    public void geBorrowDetail(String offsetValue) {
        // offsetValue is the offset field turned into a string. The field itself only advances in
        // the callback, and the item JSON comes from the response's rows field, not from message.
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offsetValue);
        // The page size is sent as a literal 10, matching the +10 step and the full-page test in
        // the callback.
        params.put("limit", "10");//限制10个
        params.put("id", lendActivityId);
        params.put("storeId", getStoreId());

        // The map goes to getSignObject before the sign entry is put, so sign is not among its
        // inputs.
        params.put("sign", (Object) ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String postUrl = UrlUtils.API_borrow_borrowDetail;
        PostRequest postRequest = OkGo.post(postUrl).upRequestBody(mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CollectDoodsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 newModelJava =
                            JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = newModelJava.getMessage();
                    String rows = newModelJava.getRows();
                    if (newModelJava.getStatus().equals("OK")) {
                        // 有可能物品列表为空，也属于正常现象
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            //解析物品列表
                            List<CollectDoodsBean> tempList = JSONObject.parseObject(rows, new TypeReference<List<CollectDoodsBean>>() {
                            });
                            //对象添加到List里
                            if (tempList != null && tempList.size() > 0) {
                                // offset is advanced only when rows arrived. For example, offset 1
                                // with 10 rows back becomes 11 for the next load-more, while an
                                // empty or failed load leaves it as it was.
                                offset += 10;//数据量能够读取更多
                                if (loadType == 1) {//刷新加载
                                    if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                        promotionListBeanList.clear();
                                    }
                                    promotionListBeanList.addAll(tempList);
                                } else if (loadType == 2) {//载入更多
                                    promotionListBeanList.addAll(tempList);
                                }
                                promotionAdapter.notifyDataSetChanged();

                                //满一页则允许继续加载更多
                                if (tempList.size() >= 10) {
                                    // A full page of 10 keeps load-more open, while a short page
                                    // such as 7 rows is treated as the last and closes it.
                                    swipeTarget.loadMoreFinish(false, true);
                                } else { //没有数据则无法载入更多
                                    swipeTarget.loadMoreFinish(false, false);
                                }

                            } else {//列表为空则清空数据
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            }
                        } else {//没有返回数据
                            // With no rows, a refresh empties the screen, while a load-more keeps
                            // the items already shown and turns further loading off.
                            if (loadType == 1) {//刷新加载
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {//载入更多
                                swipeTarget.loadMoreFinish(false, false);
                                promotionAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {//显示后台返回的提示信息
                        // On a non-OK status during load-more, loadMoreFinish(false, true) keeps
                        // load-more enabled with offset unchanged, so pulling up again repeats the
                        // same page.
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(CollectDoodsActivity.this, "温馨提示", message + "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // A network error is handled like a non-OK status: load-more stays enabled and
                // offset is not advanced, so the next pull-up retries the same page.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                MessageDialog.show(CollectDoodsActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override //一获取到请求就要显示请求圈对话框
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CollectDoodsActivity.this, "加载中");
            }
        });
    }


    /**
     * Taps on item details do nothing on this screen.
     */
    @Override
    public void ryClickDetails(int position) {

    }

    /**
     * 确认签收
     */
    public void borrowAudit() {
        // The user id comes from getReallyUserId in the base activity and is signed together with
        // the borrowing id.
        Map<String, Object> params = new HashMap<>();
        params.put("borrowId", lendActivityId);
        params.put("userId", getReallyUserId());

        params.put("sign", (Object) ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String postUrl = UrlUtils.API_borrow_comfirmReceipt;
        PostRequest postRequest = OkGo.post(postUrl).upRequestBody(mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Confirming does not start a refresh, so this only stops a spinner that was
                // already running.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CollectDoodsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 newModelJava =
                            JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = newModelJava.getMessage();
                    newModelJava.getRows();
                    // On OK, setPromotionOrder is called on the application's imdata twice, with
                    // first argument 1 and then 0, each with second argument 1. This happens
                    // before the server message is shown as a success toast.
                    if (newModelJava.getStatus().equals("OK")) {
                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                        applicationContext.imdata.setPromotionOrder(1, 1);//更新订单列表
                        applicationContext.imdata.setPromotionOrder(0, 1);//更新订单列表
                        Toasty.success(CollectDoodsActivity.this, message + "").show();
                        // The screen closes after a successful confirmation without setting a
                        // result, so the previous screen gets no result code from it.
                        finish();
                    } else {//显示后台返回的提示信息
                        MessageDialog.show(CollectDoodsActivity.this, "温馨提示", message + "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CollectDoodsActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override //一获取到请求就要显示请求圈对话框
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CollectDoodsActivity.this, "加载中");
            }
        });
    }

}
