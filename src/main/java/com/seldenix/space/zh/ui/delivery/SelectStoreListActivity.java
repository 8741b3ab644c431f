/*
 * Shows a searchable, paged list of stores fetched with a signed gateway POST, and returns the
 * tapped store to the calling activity as a serializable extra in the result intent. onCreate
 * wires the keyboard search action, pull-to-refresh and load-more so that each one calls
 * getStoreList with the current keyword and page, then starts a first refresh. getStoreList picks
 * one of two gateway URLs from the isFromVisitSignPage extra. Its callback either replaces or
 * appends rows in mItemBeanList depending on loadType, and advances mPage only when a non-empty
 * page arrives. mPage, loadType and mItemBeanList are shared between the listeners and the network
 * callback, so loadType has to be set before each request.
 */
package com.seldenix.space.zh.ui.delivery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.seldenix.space.zh.adapter.delivery.SelectStoreNameListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.delivery.DeliveryGoodStoreBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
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

public class SelectStoreListActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Read from the launching intent's extra of the same name; true makes getStoreList call
     * API_geteway_organStoreList, otherwise API_geteway_getStoreList.
     */
    private boolean isFromVisitSignPage;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always holds the same instance.
     */
    private List<DeliveryGoodStoreBean> mItemBeanList = new ArrayList<>();
    private SelectStoreNameListAdapter selectStoreNameListAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on search and refresh and incremented
     * only after a response returns at least one row. Example: after pages 1 and 2 both return
     * rows, mPage is 3 and the next load-more asks for page 3.
     */
    int mPage = 1;
    /**
     * Page size, sent as "size"; a page shorter than this tells the load-more footer that there is
     * nothing more to load.
     */
    int limit = 20;
    // 1、3：刷新；2：加载更多
    int loadType = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        //在super.onCreate()之前调用
        setTitleLayoutType(3);//设置标题栏的样式
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store_list);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.base_theme_color);

        // The base toolbar is hidden; leaving the screen goes through the back icon bound below.
        getToolbar().setVisibility(View.GONE);

        //接收页面跳转数据
        Bundle bundle = getIntent().getExtras();
        // Without the extra, isFromVisitSignPage stays false and the general store list gateway is
        // used.
        if (bundle != null) {
            if (bundle.containsKey("isFromVisitSignPage")) {
                isFromVisitSignPage = bundle.getBoolean("isFromVisitSignPage");
            }
        }

        //设置默认值
        tvTips.setText("没有找到商户哦~");
        // The empty view starts out visible so the screen is not blank before the first response;
        // getStoreList switches between it and the list afterwards.
        rlEmptShow.setVisibility(View.VISIBLE);

        //设置搜索点击事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search, from page 1 and as a
                // replace. Returning false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etSearch.getText().toString().trim();
                    mPage = 1;
                    loadType = 1;
                    getStoreList(keyWord, mPage + "");
                    return true;
                }
                return false;
            }
        });

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(this, LinearLayoutManager.VERTICAL, false);
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        swipeToLoadLayout.setOnRefreshListener(this);

        //设置支持加载更多
        swipeTarget.useDefaultLoadMore();
        // Marks the list as not empty with more data available, so the load-more footer can fire.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends rows: it reuses the current keyword and mPage, which already
                // points past the last page that was loaded.
                loadType = 2;
                String keyWord = etSearch.getText().toString().trim();
                getStoreList(keyWord, mPage + "");
            }
        });

        //绑定adapter
        selectStoreNameListAdapter = new SelectStoreNameListAdapter(SelectStoreListActivity.this, mItemBeanList);
        swipeTarget.setAdapter(selectStoreNameListAdapter);

        //回调点击事件
        selectStoreNameListAdapter.setOnItemClickListener(new SelectStoreNameListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(DeliveryGoodStoreBean deliveryGoodStoreBean) {
                // The selected store is put into the activity's own launch intent, and that intent
                // is returned with RESULT_OK, so the caller reads it under the key
                // deliveryGoodStoreBean.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("deliveryGoodStoreBean", deliveryGoodStoreBean);
                SelectStoreListActivity.this.getIntent().putExtras(bundle1);
                SelectStoreListActivity.this.setResult(RESULT_OK, SelectStoreListActivity.this.getIntent());
                SelectStoreListActivity.this.finish();
            }
        });

        //设置返回点击事件
        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectStoreListActivity.this.finish();
            }
        });
        // Loads page 1 with the still-empty keyword as soon as the screen opens.
        onRefresh();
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
    public void rightMenu() {

    }

    //加载商户信息列表
    private void getStoreList(String shopName, String num) {

        // Builds the request from shopName and the page number num, shows a progress dialog and
        // posts it. The callback then updates the list, the load-more footer and the empty view.
        String gateway;
        if (isFromVisitSignPage) {
            gateway = UrlUtils.API_geteway_organStoreList;
        } else {
            gateway = UrlUtils.API_geteway_getStoreList;
        }
        // The user code and access token come from the application-wide mechanism info, so a null
        // mechanism info would throw here before any request is sent.
        String org_user_code = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();

        Map<String, Object> params = new HashMap<String, Object>();
        // Filter fields go in a nested JSON object under "data", while paging stays at the top
        // level; page and size are both sent as strings.
        Map<String, Object> data = new JSONObject();
        data.put("userCode", org_user_code);
        data.put("storeName", shopName);
        params.put("page", num);
        params.put("size", "" + limit);

        // 放最后--sign
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        // The sign is computed from the map as it stands at this point and only then added under
        // "sign".
        params.put("sign", sign);

        showProgressDialog();

        // The request is tagged with the chosen gateway URL, so the two variants carry different
        // tags.
        PostRequest<String> request = OkGo.<String>post(gateway, true, true, SelectStoreListActivity.this).tag(gateway);
        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    // The progress dialog and the refresh spinner are cleared on every reply,
                    // before any early return.
                    swipeToLoadLayout.setRefreshing(false);
                    // An empty body shows a dialog and returns without touching the list.
                    if (StringUtils.isEmpty(response.body())) {
                        MessageDialog.show(SelectStoreListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }

                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = gatewayReturnBean.getMessage();

                    // Any status other than "OK", including a missing one, shows the server
                    // message, or a fallback text when that message is blank, and stops here.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                            && gatewayReturnBean.getStatus().equals("OK")) {
                    } else {
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SelectStoreListActivity.this, "", "\n" + message);
                        return;
                    }

                    String data = gatewayReturnBean.getData();

                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                            && gatewayReturnBean.getStatus().equals("OK")) {
                    } else {
                        Toasty.normal(SelectStoreListActivity.this, message).show();
                        return;
                    }

                    // A blank data string or a literal empty JSON array counts as no rows.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<DeliveryGoodStoreBean> list = JSON.parseObject(data, new TypeReference<List<DeliveryGoodStoreBean>>() {
                        });

                        // A parsed but empty list changes nothing in this branch, and mPage is not
                        // advanced.
                        if (list != null && list.size() > 0) {
                            mPage = mPage + 1; // 当前第几页

                            // Refresh types 1 and 3 replace the rows, and load type 2 appends
                            // them.
                            if (loadType == 1 || loadType == 3) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                //清空原始数据，刷新新的数据
                                if (mItemBeanList != null && mItemBeanList.size() > 0) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(list);
                            } else if (loadType == 2) {
                                mItemBeanList.addAll(list);
                            }
                            selectStoreNameListAdapter.notifyDataSetChanged();
                            // hasMore is false when the page is short. Example: with limit 20, a
                            // page of 13 rows ends paging, while a page of 20 rows leaves
                            // load-more active.
                            swipeTarget.loadMoreFinish(false, list.size() < limit ? false : true);
                        }
                    } else {
                        // No rows on a refresh empties the list; no rows on load-more only ends
                        // paging and keeps the rows already shown.
                        if (loadType == 1 || loadType == 3) {
                            //清空原始数据
                            mItemBeanList.clear();
                            selectStoreNameListAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }

                    // Visibility is decided from the list contents after any update, so a
                    // load-more that adds nothing still shows the earlier rows.
                    if (mItemBeanList != null && mItemBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Parse or UI errors are only logged; the dialog and the spinner were already
                    // cleared at the top of onSuccess.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Dismisses the progress dialog, stops the pull-to-refresh spinner and ends a
                // failed load-more so the list can be refreshed or paged again.
                MessageDialog.show(SelectStoreListActivity.this, "网络提示", "网络不佳");
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                // Only load-more reports hasMore as true again, so scrolling retries the same
                // mPage, which was not advanced.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Restarts from page 1 as a replace and keeps the text in the search box as the filter.
        mPage = 1;
        loadType = 1;
        getStoreList(etSearch.getText().toString().trim(), mPage + "");
    }
}
