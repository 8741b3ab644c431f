/*
 * Shows a paged, searchable list of the agent's products for price changes, and opens a
 * price-change screen for a chosen item. A refresh (first start, pull-down, search, or a
 * successful price change) resets paging and calls queryAgentProductList. Reaching the list end
 * calls it with the current page instead. Both paths share loadDataType, page and keyWord, and the
 * success callback reads loadDataType to decide whether to replace or append rows.
 * handleNewDataList rebuilds agentProductListAllBeans, the list the adapter holds, so that items
 * whose canChangePrice is 1 come first. Each response then sets the load-more footer and switches
 * between the list and the empty-state view.
 */
package com.seldenix.space.zh.ui.changeprice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.seldenix.space.zh.adapter.changeprice.ChangePriceAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.changeprice.AgentProductListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the SwipeToLoadLayout refresh listener and as the adapter's button callback;
 * btnCancle, btnSave and rightMenu have empty bodies, and onProductChangePrice is the callback
 * here that acts on an item.
 */
public class ChangePriceActivity extends NormalActivity implements OnRefreshListener, ChangePriceAdapter.ButtonInterfaceCallBack {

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
     * The success callback reads this when the response arrives, so it must be set before
     * queryAgentProductList is called: onRefresh sets 1 and the load-more listener sets 2.
     */
    private int loadDataType = 1;// 加载数据类型，1 下拉刷新  2 上拉加载更多
    /**
     * Holds the next page to request. It advances only after a page returns at least 10 items, so
     * a short or empty page leaves it unchanged.
     */
    private int page = 1;//默认第一页
    private int size = 10;//默认每页10条数据
    //输入的关键词
    private String keyWord = "";
    private ChangePriceAdapter changePriceAdapter;
    private InputMethodManager imm;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.search_tv)
    TextView search_tv;

    /**
     * This is the same instance passed to the adapter in initView. It is changed in place with
     * clear and addAll and never reassigned, and each change is followed by notifyDataSetChanged
     * so the adapter redraws.
     */
    private List<AgentProductListBean> agentProductListAllBeans = new ArrayList<>();//商品总数据
    /**
     * Registered in onCreate, before the activity starts, because the Activity Result API only
     * allows registration at that point.
     */
    private ActivityResultLauncher requestDataLauncher;//改价结果回调


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_price);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "改价", R.color.base_theme_color);
        onlyTvRight("改价记录", com.kongzue.dialog.R.color.black);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        //改价结果回调，成功后刷新列表
        requestDataLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result reloads from page one; a cancelled dialog leaves the list
                    // and paging as they were.
                    if (result.getResultCode() == RESULT_OK) {
                        onRefresh();
                    }
                });
        // initView must run before initData, because the refresh that initData starts writes into
        // the adapter and views that initView sets up.
        initView();
        initData();
    }

    private void initData() {
        onRefresh();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter receives the list this activity fills and this activity as its button
        // callback, so item clicks come back to onProductChangePrice.
        changePriceAdapter = new ChangePriceAdapter(this, agentProductListAllBeans, this);
        swipeTarget.setAdapter(changePriceAdapter);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Marks the request as an append. page already points past the last full page
                // loaded, so it is not incremented here.
                loadDataType = 2;
                queryAgentProductList(page, size);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        //搜索
        search_tv.setOnClickListener(view -> {
            // A search always restarts from page one with the trimmed text; an empty box removes
            // the product-name filter.
            keyWord = tvBasetitleSearch.getText().toString().trim();
            onRefresh();
        });
        //改价记录
        getBtnTitleSave2().setOnClickListener(view -> {
            gotoActivity(ChangePriceActivity.this, ChangePriceRecordActivity.class);
        });
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next response replaces the list instead of appending. size goes
        // back to 10, which matches the literal 10 that onSuccess uses to decide whether more
        // pages follow.
        loadDataType = 1;
        page = 1;
        size = 10;
        queryAgentProductList(page, size);
    }

    //查询改价列表
    private void queryAgentProductList(int pageNo, int size) {
        //当关键词输入为"全部商品"时查所有
        if (!StringUtils.isEmpty(keyWord) && keyWord.equals("全部商品")) {
            // Entering 全部商品 is treated as no filter. keyWord itself is cleared, so later load-more
            // requests are also sent without productName.
            keyWord = "";
        }
        //入参
        Map<String, Object> map = new HashMap<>();
        // The request carries data (organId and an optional productName) with size, page and sign
        // at the top level; for example, keyword "tea" on page 2 gives {data:{organId:…,
        // productName:"tea"}, size:10, page:2, sign:…}.
        JSONObject dataJson = new JSONObject();
        dataJson.put("organId", getMechanismOrganSysNo());
        if (!StringUtils.isEmpty(keyWord)) {
            dataJson.put("productName", keyWord);
        }
        map.put("data", dataJson);
        map.put("size", size);
        map.put("page", pageNo);
        // getSignAll receives the map before sign is put into it, so any field added after this
        // line would not be part of its input.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        // The same map is serialized to JSON and sent as the request body, and it is also handed
        // to paramsObject.
        String paramsJson = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
        //查询商品列表
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_queryAgentProductList, true, true).tag(UrlUtils.api_queryAgentProductList)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner and the pull-to-refresh animation stop before any branching,
                        // so they end on every success path, including the early return for an
                        // expired login.
                        dismissProgressDialog();
                        //手动关闭加载动画
                        swipeToLoadLayout.setRefreshing(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        int code = gatewayReturnBean.getCode();
                        // The dialog's button clears the login flag, closes all activities through
                        // AppManager and opens the login screen; the list and paging are left
                        // untouched.
                        if (code == 99204) {//登录已失效
                            MessageDialog.show(ChangePriceActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                //清除相关缓存
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(ChangePriceActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Any status other than OK changes nothing on screen beyond the stopped
                        // spinners.
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if (!StringUtils.isEmpty(data)) {
                                // A data value of "{}" is handled like no data, because it is an
                                // object and not the expected JSON array of products.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    List<AgentProductListBean> listAgentProductListBeans = JSON.parseObject(data, new TypeReference<List<AgentProductListBean>>() {
                                    });
                                    if (listAgentProductListBeans != null && listAgentProductListBeans.size() > 0) {
                                        // On refresh the old rows are cleared first, so only the
                                        // new page is sorted. On load more the existing rows are
                                        // re-sorted together with the new ones.
                                        if (loadDataType == 1) {
                                            if (agentProductListAllBeans != null && agentProductListAllBeans.size() > 0) {
                                                agentProductListAllBeans.clear();
                                            }
                                            //处理list 里面的数据 需要把格式调整为，可改价的排最上面
                                            handleNewDataList(agentProductListAllBeans, listAgentProductListBeans);
                                        } else if (loadDataType == 2) {
                                            handleNewDataList(agentProductListAllBeans, listAgentProductListBeans);
                                        }
                                        // A full page of 10 means more may follow, so page
                                        // advances: after page 1 returns 10 rows, the next
                                        // load-more asks for page 2. Fewer than 10 tells the
                                        // footer that no more data follows.
                                        if (listAgentProductListBeans.size() >= 10) {//说明还有数据
                                            page = page + 1;
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }
                                        } else {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                        changePriceAdapter.notifyDataSetChanged();
                                    } else {
                                        // When a page parses to no items, load-more updates the
                                        // footer, while a refresh clears the old rows so the
                                        // visibility check below shows the empty state.
                                        if (loadDataType == 2) {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        } else if (loadDataType == 1) {
                                            agentProductListAllBeans.clear();
                                            changePriceAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // For "{}", a refresh empties the list, and
                                    // loadMoreFinish(true, true) reports empty data to the footer.
                                    // A load-more keeps its rows.
                                    if (loadDataType == 1) {
                                        if (agentProductListAllBeans != null && agentProductListAllBeans.size() > 0) {
                                            agentProductListAllBeans.clear();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                    changePriceAdapter.notifyDataSetChanged();
                                }
                                // Visibility follows the accumulated list, not this response, so
                                // after an empty load-more the earlier rows stay visible.
                                if (agentProductListAllBeans != null && agentProductListAllBeans.size() > 0) {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // An empty data string is handled the same way as "{}" above.
                                if (loadDataType == 1) {
                                    if (agentProductListAllBeans != null && agentProductListAllBeans.size() > 0) {
                                        agentProductListAllBeans.clear();
                                    }
                                    swipeTarget.loadMoreFinish(true, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                                changePriceAdapter.notifyDataSetChanged();
                                if (agentProductListAllBeans != null && agentProductListAllBeans.size() > 0) {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure changes neither the list nor paging, so 重连 repeats the same
                        // request with the same page and the same loadDataType.
                        dismissProgressDialog();
                        //手动关闭加载动画
                        swipeToLoadLayout.setRefreshing(false);
                        SelectDialog.show(ChangePriceActivity.this, "网络提示", "网络连接超时！",
                                "重连", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        queryAgentProductList(page, size);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //处理list 里面的数据 需要把格式调整为，可改价的排最上面。不断上拉加载更多也要进行相应的处理
    private void handleNewDataList(List<AgentProductListBean> agentProductListAllBeans,
                                   List<AgentProductListBean> listAgentProductListBeans) {
        // This is a stable split: canChangePrice equal to 1 goes to the top list, and null or any
        // other value goes to the bottom, each keeping arrival order. For example, existing [A(1),
        // B(0)] plus new [C(0), D(1)] gives [A, D, B, C].
        List<AgentProductListBean> agentProductTopListAllBeans = new ArrayList<>();
        List<AgentProductListBean> agentProductDownListAllBeans = new ArrayList<>();
        //先分类
        for (int i = 0; i < agentProductListAllBeans.size(); i++) {//原来数据集里面
            if (agentProductListAllBeans.get(i).getCanChangePrice() != null
                    && agentProductListAllBeans.get(i).getCanChangePrice() == 1) {
                agentProductTopListAllBeans.add(agentProductListAllBeans.get(i));
            } else {
                agentProductDownListAllBeans.add(agentProductListAllBeans.get(i));
            }
        }
        for (int i = 0; i < listAgentProductListBeans.size(); i++) {//新传进来的数据集里面
            if (listAgentProductListBeans.get(i).getCanChangePrice() != null
                    && listAgentProductListBeans.get(i).getCanChangePrice() == 1) {
                agentProductTopListAllBeans.add(listAgentProductListBeans.get(i));
            } else {
                agentProductDownListAllBeans.add(listAgentProductListBeans.get(i));
            }
        }
        //装入新的数据集,可改价的在上面
        agentProductListAllBeans.clear();
        agentProductListAllBeans.addAll(agentProductTopListAllBeans);
        // Only the first bottom item gets showTopDes true, and every other bottom item is set
        // false. After an append the flag therefore moves to whichever item now leads the bottom
        // part. With no such items, no flag is set.
        for (int i = 0; i < agentProductDownListAllBeans.size(); i++) {//不可改价的，先给第一个item 设置头一个“全部商品”
            if (i == 0) {
                agentProductDownListAllBeans.get(i).setShowTopDes(true);
            } else {
                agentProductDownListAllBeans.get(i).setShowTopDes(false);
            }
        }
        agentProductListAllBeans.addAll(agentProductDownListAllBeans);
    }

    @Override
    public void onProductChangePrice(int position) {//单个商品改价
        // position indexes agentProductListAllBeans, the list the adapter was given. The product
        // goes over as a Serializable extra, and the launcher's callback refreshes the list when
        // RESULT_OK comes back.
        Intent intent = new Intent(this, ChangePriceDialogActivity.class);
        AgentProductListBean agentProductListBean = agentProductListAllBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("agentProductListBean", agentProductListBean);
        intent.putExtras(bundle);
        requestDataLauncher.launch(intent);
        //less anim effect
        overridePendingTransition(0, 0);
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {//拦截回车键，隐藏软键盘
        // Enter is consumed for every view, so it never reaches the focused widget. The keyboard
        // is hidden, and searching happens only through search_tv.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // 拦截事件
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive() && getCurrentFocus() != null) {
                // Skipped if nothing has focus, because getCurrentFocus() then returns null.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        // All other keys follow normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
