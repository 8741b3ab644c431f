/*
 * Shows a paged, searchable list of an organization's sales orders and opens a detail screen when
 * one is tapped. Every load goes through getOrderList, which signs the query parameters, posts
 * them as a JSON body and, in its callback, either replaces the shown list (loadType 1: first load
 * or new search) or appends to it (loadType 2: scrolling to the end). offset, loadType and keyword
 * are state shared between the triggers and that callback, so each trigger sets them before
 * calling getOrderList. The organization id is read from the application's mechanism info on every
 * trigger. Item callbacks look up orders by position in the same list that is handed to the
 * adapter.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.property.OrderPropretyAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.PropretyOrdersBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click listener, pull-to-refresh listener and
 * OrderPropretyAdapter.ButtonInterface, so view, refresh and adapter callbacks all arrive in this
 * class.
 */
public class SearchSalesOrderActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener,
        OrderPropretyAdapter.ButtonInterface {

    @BindView(R.id.iv_back_left_search)
    ImageView ivBackLeftSearch;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    /**
     * Orders currently shown. It is cleared and refilled on a first load, extended on load more,
     * indexed by position in the item callbacks, and passed to the adapter.
     */
    private ArrayList<PropretyOrdersBean> mRegimentalOrderBeanList = new ArrayList<>();
    /**
     * Last text returned by the search input screen. keyword is what actually goes into requests.
     */
    String searchText = "";
    int oldIndex = -1;

    /**
     * Page size sent as limit. The callback's full-page check also uses the literal 10, so the two
     * must change together.
     */
    private int limit = 10;
    /**
     * Page counter. It starts at 1 and is incremented after each non-empty response. First loads
     * send it as is; load more turns it into a 1-based start index. For example, after the first
     * page offset is 2, so load more sends (2 - 1) * 10 + 1 = 11.
     */
    private int offset = 1;
    /**
     * 1 replaces the list and 2 appends to it. The response handler branches on this value, so it
     * must be set before each request is issued.
     */
    int loadType = 1;
    /**
     * Sent unchanged as the type parameter of every request, as orderSourceType below is for its
     * own parameter.
     */
    private String type = "1";
    private String orderSourceType = "3";
    /**
     * Search text used in requests. When it is empty, no keyword parameter is sent, so the full
     * list is returned.
     */
    String keyword = "";

    /**
     * Passed to the adapter and checked in onItemOnClick. This class never changes it from 0.
     */
    private int tabNo = 0;
    private OrderPropretyAdapter mAdapter = null;
    private SearchSalesOrderActivity.AllOrderHandler allOrderHandler = new SearchSalesOrderActivity.AllOrderHandler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sales_order);
        // Must follow setContentView, because binding searches the window's decor view for the ids
        // and they exist only once the layout is set.
        ButterKnife.bind(this);
        // The empty-state panel starts visible with a no-orders hint. It stays visible until a
        // first load returns a non-empty page.
        tvTips.setText("暂时没有订单信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        rlEmptShow.setVisibility(View.VISIBLE);
        getToolbar().setVisibility(View.GONE);
        AppManager.getAppManager().addActivity(SearchSalesOrderActivity.this);

        // Gives the top spacer view the status bar's height, so it fills the area behind the
        // recolored status bar.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(lp1);
        StatusBarUtil.setStatusBarColor(SearchSalesOrderActivity.this, getResources().getColor(R.color.base_theme_color));
        ivBackLeftSearch.setOnClickListener(SearchSalesOrderActivity.this);
        tvBasetitleSearch.setOnClickListener(SearchSalesOrderActivity.this);

        // First load. A missing organization id shows a warning toast, while missing mechanism
        // info loads nothing and shows nothing.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        MechanismLoginReturnBean bean = swapSpaceApplication.getMechanismInfo();
        if (bean != null) {
            String mechanismSysNo = bean.getOrganSysNo();
            if (!StringUtils.isEmpty(mechanismSysNo)) {
                offset = 1;
                loadType = 1;
                getOrderList(mechanismSysNo, type, orderSourceType, limit + "", offset + "", keyword);
            } else {
                Toasty.warning(SearchSalesOrderActivity.this, "机构编号为空!").show();
            }
        }
        // mAdapter is assigned in initView, and the response handler of the request above depends
        // on it.
        initView();
        setNavBarColor(getWindow());
    }

    /**
     * Sets up the recycler view with a divider, the default load-more footer and the adapter, and
     * registers this activity for adapter buttons and pull-to-refresh.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchSalesOrderActivity.this);
        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(SearchSalesOrderActivity.this, layoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(SearchSalesOrderActivity.this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration);
        swipeTarget.useDefaultLoadMore();   // 使用默认的加载更多的View。
        // Starts in the state "data present, more available" (loadMoreFinish(dataEmpty, hasMore)),
        // so reaching the end can trigger the first load more.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switches to append mode. offset is left as the last successful response advanced
                // it, so the next page is requested.
                loadType = 2;
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                MechanismLoginReturnBean bean = swapSpaceApplication.getMechanismInfo();
                if (bean != null) {
                    String mechanismSysNo = bean.getOrganSysNo();
                    if (!StringUtils.isEmpty(mechanismSysNo)) {
                        // Converts the page counter into a start index. For example, offset 3
                        // sends (3 - 1) * 10 + 1 = 21.
                        getOrderList(mechanismSysNo, type, orderSourceType, limit + "", ((offset - 1) * limit + 1) + "", keyword);
                    } else {
                        Toasty.warning(SearchSalesOrderActivity.this, "机构编号为空!").show();
                    }
                }
            }
        });

        swipeTarget.setLayoutManager(layoutManager);
        // The adapter gets the same list object that the response handler clears and refills,
        // along with tabNo.
        mAdapter = new OrderPropretyAdapter(SearchSalesOrderActivity.this,
                mRegimentalOrderBeanList, tabNo);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonSetOnclick(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_left_search:
                finish();
                break;
            // Opens the search input screen with SEARCH_IS_RETURN set to 1. The 10020 passed here
            // is the code that onActivityResult matches.
            case R.id.tv_basetitle_search:
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCH_IS_RETURN", 1);
                gotoActivity(SearchSalesOrderActivity.this, SearchSalesOrderInputActivity.class, bundle, true, 10020);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code. A result carrying 10020 and a search_key extra starts a new
        // search; anything else leaves the list as it is.
        switch (resultCode) {
            case 10020:
                Bundle bundle1 = data.getExtras();
                if (bundle1 != null) {
                    if (bundle1.containsKey("search_key")) {
                        searchText = bundle1.getString("search_key");
                        // Every new search restarts from page 1 in replace mode, whether or not
                        // the text is empty.
                        oldIndex = -1;
                        // Non-empty text becomes both the title shown in the search bar and the
                        // request keyword.
                        if (!StringUtils.isEmpty(searchText)) {
                            tvBasetitleSearch.setText(searchText);
                            keyword = searchText;
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                            MechanismLoginReturnBean bean = swapSpaceApplication.getMechanismInfo();
                            if (bean != null) {
                                String mechanismSysNo = bean.getOrganSysNo();
                                if (!StringUtils.isEmpty(mechanismSysNo)) {
                                    offset = 1;
                                    loadType = 1;
                                    getOrderList(mechanismSysNo, type, orderSourceType, limit + "", offset + "", keyword);
                                } else {
                                    Toasty.warning(SearchSalesOrderActivity.this, "机构编号为空!").show();
                                }
                            }
                        } else {
                            // An empty search clears the title and keyword, so the reload returns
                            // the unfiltered list.
                            tvBasetitleSearch.setText("");
                            keyword = "";
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                            MechanismLoginReturnBean bean = swapSpaceApplication.getMechanismInfo();
                            if (bean != null) {
                                String mechanismSysNo = bean.getOrganSysNo();
                                if (!StringUtils.isEmpty(mechanismSysNo)) {
                                    offset = 1;
                                    loadType = 1;
                                    getOrderList(mechanismSysNo, type, orderSourceType, limit + "", offset + "", keyword);
                                } else {
                                    Toasty.warning(SearchSalesOrderActivity.this, "机构编号为空!").show();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 获取订单列表
     *
     * @param datasize 每页条数
     * @param maxpage  起始位置
     */
    private void getOrderList(String mechanismSysNo, String type, String orderSourceType, String datasize, String maxpage, String keyword) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("organId", mechanismSysNo);
        paramsMap.put("type", type);
        paramsMap.put("orderSourceType", orderSourceType);
        paramsMap.put("limit", datasize);
        paramsMap.put("offset", maxpage);
        // An empty keyword is left out of the map, so it is neither signed nor sent.
        if (!StringUtils.isEmpty(keyword)) {
            paramsMap.put("keyword", keyword);
        }
        // The signature covers every entry put so far. Only then is sign added and the whole map
        // serialized as the JSON request body.
        String sign = ApiSign.getSign(paramsMap, "SIGN_KEY_PLACEHOLDER");
        paramsMap.put("sign", sign);
        String jsonParams = JSON.toJSONString(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_ORGANINCOME_GETORDERLIST)
                .upRequestBody(requestBody);
        stringPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both spinners stop on every successful response, for first loads and
                        // load more alike.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (!StringUtils.isEmpty(response.body().toString())) {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String message = netJavaApi3.getMessage();
                            if (status.equals("OK")) {
                                String rows = netJavaApi3.getRows();
                                // A missing rows value or the literal "[]" is handled the same way
                                // as an empty page.
                                if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                    List<PropretyOrdersBean> returnRegimentalOrderBeans = JSON.parseObject(rows, new TypeReference<List<PropretyOrdersBean>>() {
                                    });
                                    if (returnRegimentalOrderBeans != null && returnRegimentalOrderBeans.size() > 0) {
                                        // Advanced only when a page has rows. An empty or failed
                                        // load more leaves offset unchanged, so a retry asks for
                                        // the same start index.
                                        offset++;
                                        // A first load hides the empty panel, shows the list and
                                        // replaces its contents. Load more only appends.
                                        if (loadType == 1) {
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0) {
                                                mRegimentalOrderBeanList.clear();
                                            }
                                            mRegimentalOrderBeanList.addAll(returnRegimentalOrderBeans);
                                        } else if (loadType == 2) {
                                            mRegimentalOrderBeanList.addAll(returnRegimentalOrderBeans);
                                        }
                                        // Hands the updated list to the adapter and redraws all
                                        // rows.
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        // A full page of 10 or more keeps load more enabled. A
                                        // shorter page, for example 7 rows, ends paging with
                                        // loadMoreFinish(false, false).
                                        if (returnRegimentalOrderBeans.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    } else {
                                        // An empty first load clears the list and brings back the
                                        // empty panel. An empty load more only stops further
                                        // paging.
                                        if (loadType == 1) {
                                            mRegimentalOrderBeanList.clear();
                                            mAdapter.addData(mRegimentalOrderBeanList);
                                            mAdapter.notifyDataSetChanged();
                                            ivEmpty.setImageResource(R.mipmap.no_order_info);
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        } else if (loadType == 2) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    if (loadType == 1) {
                                        mRegimentalOrderBeanList.clear();
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        ivEmpty.setImageResource(R.mipmap.no_order_info);
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else if (status.equals("ERROR")) {
                                // Shows the server's message, or a fixed notice that the backend
                                // returned no data and staff should be contacted. Load more is
                                // re-enabled so the user can scroll to retry. Statuses other than
                                // OK and ERROR only stop the spinners.
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(SearchSalesOrderActivity.this, "", "\n" + message);
                                if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                            }
                        } else {
                            // An empty response body shows a fixed warning dialog and leaves the
                            // list untouched.
                            MessageDialog.show(SearchSalesOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" +
                                    "请联系相关人员！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the spinners stop, load more is re-enabled after a
                        // failed page, and a poor-network dialog appears. offset is unchanged, so
                        // a retry repeats the same request.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(SearchSalesOrderActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 按钮点击
     *
     * @param position
     */
    @Override
    public void onButtonOnClick(int position) {

    }

    /**
     * 按钮点击(联系买家)
     *
     * @param position
     */
    @Override
    public void onContactCellPhone(int position) {
        // position indexes the shown order list. An order with no phone number gets an info toast
        // instead of being passed to isCallPhones.
        PropretyOrdersBean propretyOrdersBean = mRegimentalOrderBeanList.get(position);
        if (propretyOrdersBean != null) {
            String callContactCellPhone = propretyOrdersBean.getCallContactCellPhone();
            if (!StringUtils.isEmpty(callContactCellPhone)) {
                isCallPhones(callContactCellPhone);
            } else {
                Toasty.info(SearchSalesOrderActivity.this, "用户电话为空").show();
            }
        }
    }

    @Override
    public void onDeliveryMobile(int position) {

    }

    /**
     * 列表项点击
     */
    @Override
    public void onItemOnClick(int position) {
        PropretyOrdersBean propretyOrdersBean = mRegimentalOrderBeanList.get(position);
        if (propretyOrdersBean != null) {
            Bundle bundle = new Bundle();
            // The order's numeric id is passed as a string extra named orderId.
            String orderNum = propretyOrdersBean.getId() + "";
            int orderState = propretyOrdersBean.getOrderState();
            if (tabNo == 0) {
                // Orders in state 10 open the return detail screen for a result with request code
                // 10050. Every other state, and any other tabNo, opens SalesOrderDetailActivity.
                if (orderState == 10) {
                    bundle.putString("orderId", orderNum);
                    Intent intent = new Intent(SearchSalesOrderActivity.this, SalesOrderReturnDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10050);
                } else {
                    bundle.putString("orderId", orderNum);
                    gotoActivity(SearchSalesOrderActivity.this, SalesOrderDetailActivity.class, bundle);
                }
            } else {
                bundle.putString("orderId", orderNum);
                gotoActivity(SearchSalesOrderActivity.this, SalesOrderDetailActivity.class, bundle);
            }
        }
    }

    public class AllOrderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;


            }

        }
    }
}
