/*
 * Lets the user search a store's goods, tick several of them and hand the ticked ones back to the
 * screen that opened it. onCreate reads storeId and a mode flag from the intent extras, then
 * initView sets up the list and fires the first query with an empty keyword. Typing,
 * pull-to-refresh and scrolling to the end all call querySearchDamagedGood, which sends a signed,
 * paged POST whose callback either replaces or extends the displayed list. The fields loadType and
 * mPage are shared between those triggers and the callback: refresh paths set 1 and page 1,
 * load-more sets 2 and reuses mPage, which the callback advances. Ticked goods are kept in a
 * separate list that survives new searches, and the confirm button returns that list as a result
 * extra.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.lossreport.LossReportSearchGoodAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing OnRefreshListener lets swipeToLoadLayout call onRefresh on a pull gesture once
 * initView registers this activity.
 */
public class SearchDamagedGoodActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.searchDamagedGoodIv)
    ImageView searchDamagedGoodIv;
    @BindView(R.id.searchCancelRl)
    RelativeLayout searchCancelRl;
    @BindView(R.id.searchDamagedGoodEt)
    EditText searchDamagedGoodEt;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    /**
     * Stays null when the extras lack it, and querySearchDamagedGood then leaves storeId out of
     * the request body.
     */
    private String storeId;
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
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.top_Layout)
    LinearLayout topLayout;
    @BindView(R.id.bottom_Layout)
    RelativeLayout bottomLayout;
    private LossReportSearchGoodAdapter lossReportSearchGoodAdapter;
    /**
     * Handed to the adapter in initView; the response callback adds to this same list, so the
     * adapter shows the change once notifyDataSetChanged runs.
     */
    private List<LossReportSearchGoodBean> lossReportSearchGoodBeans = new ArrayList<>();
    /**
     * Holds the ticked goods independently of the displayed list, so a ticked item stays chosen
     * after the list is cleared by a new search, and each response page re-marks matching items.
     */
    private List<LossReportSearchGoodBean> mLossReportSearchBeans = new ArrayList<>();
    /**
     * Read by the callback when the response arrives, so it reflects whichever trigger set it most
     * recently.
     */
    private int loadType = 1; //1:刷新数据 2.加载数据
    /**
     * Page to request next; the callback sets it to page + 1 only when a response brings 10 or
     * more items.
     */
    private int mPage = 1;
    private int size = 10;
    /**
     * Also picks the request field name, the endpoint and the empty-list tip text.
     */
    private boolean isAddDeliveryErrorOrderPage;//是否是新增运单差异进行搜索指定损坏商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_damaged_good);
        // Must follow setContentView; before it every @BindView field is null.
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.base_theme_color);
        getToolbar().setVisibility(View.GONE);
        // With no extras, storeId stays null and the mode flag stays false.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("storeId")) {
            storeId = bundle.getString("storeId");
        }
        if (bundle != null && bundle.containsKey("AddDeliveryErrorOrder")) {
            isAddDeliveryErrorOrderPage = bundle.getBoolean("AddDeliveryErrorOrder");
        }
        // initView already issues the first query, so listeners from initClick are attached after
        // that request has been sent.
        initView();
        initClick();
    }

    private void initView() {
        tvTips.setText(isAddDeliveryErrorOrderPage ? "暂无商品" : "以下商品无法搜索到：已支持报损，已申请待审核和该商户未采购的商品");
        tvTips.setTextSize(13);
        // Left and right padding of 40dp and top padding of 10dp, converted to pixels for this
        // screen's density.
        tvTips.setPadding(DensityUtils.dp2px(SearchDamagedGoodActivity.this, 40), DensityUtils.dp2px(SearchDamagedGoodActivity.this, 10), DensityUtils.dp2px(SearchDamagedGoodActivity.this, 40), 0);
        ivEmpty.setImageResource(R.mipmap.search_loss_report_empty_pic);
        rlEmptShow.setVisibility(View.GONE);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lossReportSearchGoodAdapter = new LossReportSearchGoodAdapter(this, lossReportSearchGoodBeans);
        swipeTarget.setAdapter(lossReportSearchGoodAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore();
        // Starts with load-more enabled; the callback switches it off once a page comes back short
        // or empty.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Marks the request as an append and asks for mPage as left by the last full page.
                loadType = 2;
                String searchDamagedGoodEtStr = searchDamagedGoodEt.getText().toString();
                querySearchDamagedGood(storeId, searchDamagedGoodEtStr, mPage, size);
            }
        });
        lossReportSearchGoodAdapter.setOnItemClickListener(new LossReportSearchGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LossReportSearchGoodBean lossReportSearchGoodBean) {
                // Reads the item's selected flag: if it is set, the bean is added to the chosen
                // list, otherwise entries with the same productId are removed from it.
                if (lossReportSearchGoodBean != null) {
                    if (lossReportSearchGoodBean.isSelected()) {
                        mLossReportSearchBeans.add(lossReportSearchGoodBean);
                    } else {
                        int productId1 = lossReportSearchGoodBean.getProductId();
                        if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0) {
                            for (int i = 0; i < mLossReportSearchBeans.size(); i++) {
                                int productId = mLossReportSearchBeans.get(i).getProductId();
                                if (productId == productId1) {
                                    mLossReportSearchBeans.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        });
        // First load: empty keyword, page 1 and the default loadType of 1, so the result replaces
        // the list.
        querySearchDamagedGood(storeId, "", mPage, size);
    }

    private void initClick() {
        // Closes the screen without setting a result.
        searchDamagedGoodIv.setOnClickListener(view -> {
            finish();
        });
        searchDamagedGoodEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every text change restarts as a refresh from page 1 using the field's current
                // text.
                String searchDamagedGoodEtStr = searchDamagedGoodEt.getText().toString();
                loadType = 1;
                mPage = 1;
                querySearchDamagedGood(storeId, searchDamagedGoodEtStr, mPage, size);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmTv.setOnClickListener(view -> {
            // Returns only when at least one good is chosen; otherwise a toast asks for a choice
            // and the screen stays open.
            if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("damagedGoodList", (Serializable) mLossReportSearchBeans);
                // The launching intent is reused as the result, so any extras it already carried
                // go back together with damagedGoodList.
                getIntent().putExtras(bundle);
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                Toasty.normal(this, "请选择要申请报损的商品").show();
            }
        });
    }

    /**
     * Builds a map of data (a JSON object with the optional storeId and the trimmed keyword), page
     * and size as strings, then adds a signature and posts it; for example page 2 and size 10 are
     * sent as "2" and "10".
     */
    private void querySearchDamagedGood(String storeId, String searchKey, int page, int size) {
        Map map = new HashMap();
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(storeId)) {
            jsonObject.put("storeId", storeId);
        }
        // Purchase-list mode sends the keyword as productName; the other mode sends it as keyWord.
        if (isAddDeliveryErrorOrderPage) {
            jsonObject.put("productName", StringUtil.trimAll(searchKey));
        } else {
            jsonObject.put("keyWord", StringUtil.trimAll(searchKey));
        }

        map.put("data", jsonObject);
        map.put("page", page + "");
        map.put("size", size + "");
        // The signature is computed before "sign" is added, so it covers only data, page and size.
        String sign = ApiSignGateway.getSignAll(map, SearchDamagedGoodActivity.this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String URL;
        if (isAddDeliveryErrorOrderPage) {
            URL = UrlUtils.API_geteway_getStorePurchaseProductList;
        } else {
            URL = UrlUtils.API_geteway_queryDamageReportProductList;
        }
        // Each request shows the progress dialog; both onSuccess and onError dismiss it.
        showProgressDialog();
        PostRequest mPostRequest = OkGo.<String>post(URL, true, true, this).tag(URL);
        mPostRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The spinner and refresh indicator are stopped first, so they also stop on
                    // the empty-body and error-status paths.
                    dismissProgressDialog();
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    // An empty body shows a dialog and returns, leaving the list and load-more
                    // state as they were.
                    if (StringUtils.isEmpty(response.body())) {
                        MessageDialog.show(SearchDamagedGoodActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String returnMessage = gatewayReturnBean.getMessage();
                    // Only status "OK" reaches the data; any other status shows the server message
                    // or a fallback text.
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        String data = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                            // "{}" counts as no data; a new search or refresh then clears the
                            // list.
                            if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                List<LossReportSearchGoodBean> lossReportSearchGoodBeanList = JSON.parseObject(data, new TypeReference<List<LossReportSearchGoodBean>>() {
                                });
                                // Refresh replaces the list, also when the page is empty; append
                                // adds to it. clearData empties the shared list the adapter wraps,
                                // the same list addAll works on.
                                if (loadType == 1) {
                                    lossReportSearchGoodAdapter.clearData();
                                }
                                if (lossReportSearchGoodBeanList != null && lossReportSearchGoodBeanList.size() > 0) {
                                    lossReportSearchGoodBeans.addAll(lossReportSearchGoodBeanList);
                                    // A full page keeps load-more on and advances the page: page 1
                                    // returning 10 items sets mPage to 2, while 7 items switch
                                    // load-more off and leave mPage at 1.
                                    if (lossReportSearchGoodBeanList.size() >= 10) {
                                        mPage = page + 1;
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                } else {
                                    // An empty refresh (cleared above) leaves load-more on; an
                                    // empty append turns it off.
                                    if (loadType == 2) {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                                lossReportSearchGoodAdapter.notifyDataSetChanged();
                                // For each chosen productId, matching items in this response are
                                // marked selected; items appended by earlier pages keep the flags
                                // they already have.
                                if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0) {
                                    for (int k = 0; k < mLossReportSearchBeans.size(); k++) {
                                        int productId1 = mLossReportSearchBeans.get(k).getProductId();
                                        if (lossReportSearchGoodBeanList != null && lossReportSearchGoodBeanList.size() > 0) {
                                            for (int i = 0; i < lossReportSearchGoodBeanList.size(); i++) {
                                                LossReportSearchGoodBean lossReportSearchGoodBean = lossReportSearchGoodBeanList.get(i);
                                                int productId = lossReportSearchGoodBean.getProductId();
                                                if (productId1 == productId) {
                                                    lossReportSearchGoodBean.setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                    lossReportSearchGoodAdapter.notifyDataSetChanged();
                                }
                                // The confirm bar is hidden together with the list whenever
                                // nothing is displayed, so confirm cannot be pressed on an empty
                                // result.
                                if (lossReportSearchGoodBeans.size() > 0) {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                } else {
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.GONE);
                                    // The empty-state tip depends on the mode and, in the other
                                    // mode, on whether a keyword was typed.
                                    if (isAddDeliveryErrorOrderPage) {
                                        tvTips.setText("没有搜索到商品哦");
                                    } else {
                                        if (TextUtils.isEmpty(searchKey)) {
                                            tvTips.setText("该商户没有可申请的商品哦");
                                        } else {
                                            tvTips.setText("已支持报损或者处于申请审核中的商品不支持搜索哦，请换个商品名称试试啦");
                                        }
                                    }
                                }
                            } else if (loadType == 1) {
                                lossReportSearchGoodAdapter.clearData();
                            }
                        }

                    } else {
                        if (StringUtils.isEmpty(returnMessage)) {
                            returnMessage = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(SearchDamagedGoodActivity.this, "", "\n" + returnMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure a failed load-more re-enables load-more, and because mPage
                // is unchanged the next scroll asks for the same page again.
                MessageDialog.show(SearchDamagedGoodActivity.this, "网络提示", "网络不佳");
                dismissProgressDialog();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (loadType == 2 && swipeTarget != null) {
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
            }
        });

    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        String searchDamagedGoodEtStr = searchDamagedGoodEt.getText().toString();
        querySearchDamagedGood(storeId, searchDamagedGoodEtStr, mPage, size);
    }

}
