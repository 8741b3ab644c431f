/*
 * Lets the user search one store's products by keyword, tick several across searches and pages,
 * and return the ticked ones to the caller. Each query posts storeId, taken from the launching
 * Intent, together with keyword, page and size. loadType decides whether the reply replaces the
 * shown list or is appended to it. Ticked items are kept in mLossReportSearchBeans, apart from the
 * shown list, and each reply marks returned products whose productId is already ticked. Confirm
 * returns that list under "damagedGoodList" with RESULT_OK, or just finishes when nothing is
 * ticked.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.adapter.lossreport.LossReportSearchGoodAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 损坏商品查询
 */
public class JgSearchDamagedGoodActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.searchDamagedGoodEt)
    EditText searchDamagedGoodEt;
    @BindView(R.id.searchDamagedGoodIv)
    ImageView searchDamagedGoodIv;
    @BindView(R.id.searchCancelRl)
    RelativeLayout searchCancelRl;
    @BindView(R.id.damaged_good_recyclerView)
    RecyclerView damagedGoodRecyclerView;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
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
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    private LossReportSearchGoodAdapter lossReportSearchGoodAdapter;
    /**
     * The rows on screen, passed to the adapter when it is created. Replies append here and then
     * notify the adapter.
     */
    private List<LossReportSearchGoodBean> lossReportSearchGoodBeans = new ArrayList<>();
    /**
     * Products the user has ticked, kept across new searches and pages and matched by productId.
     * This list, not the shown one, is what confirm returns.
     */
    private List<LossReportSearchGoodBean> mLossReportSearchBeans = new ArrayList<>();

    /**
     * 1 means the reply replaces the shown list (first load, typing, pull-to-refresh). 2 means it
     * is appended (load more).
     */
    private int loadType = 1;
    /**
     * The next page to request. It starts at 1, is reset by a new search or refresh, and is raised
     * only after a full page arrives.
     */
    private int mPage = 1;
    /**
     * Sent as "size". The reply handling separately treats 10 or more returned items as a full
     * page.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_damaged_good);
        ButterKnife.bind(this);

        // The layout's own search bar, with a back icon, takes the toolbar's place.
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.group_merchant_main_color);

        initView();
        initClick();
    }

    private void initView() {

        swipeTarget.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        lossReportSearchGoodAdapter = new LossReportSearchGoodAdapter(this, lossReportSearchGoodBeans);
        swipeTarget.setAdapter(lossReportSearchGoodAdapter);

        //添加下拉监听
        swipeToLoadLayout.setOnRefreshListener(this);

        //加载更多
        swipeTarget.useDefaultLoadMore();
        // The arguments are (dataEmpty, hasMore). Starting with hasMore set to true lets the first
        // scroll to the end trigger onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more asks for mPage, which the last full page has already advanced. The
                // keyword is read fresh from the box each time.
                loadType = 2;
                String keyWord = searchDamagedGoodEt.getText().toString();
                querySearchDamagedGood(keyWord, mPage, size);
            }
        });

        lossReportSearchGoodAdapter.setOnItemClickListener(new LossReportSearchGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LossReportSearchGoodBean lossReportSearchGoodBean) {
                // The bean's selected flag, as it stands when the listener runs, picks the action:
                // true adds the bean to the ticked list, and false drops ticked entries with the
                // same productId.
                if (lossReportSearchGoodBean != null) {
                    boolean selected = lossReportSearchGoodBean.isSelected();
                    if (selected) {
                        mLossReportSearchBeans.add(lossReportSearchGoodBean);
                    } else {
                        int productId = lossReportSearchGoodBean.getProductId();
                        if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0) {
                            for (int i = 0; i < mLossReportSearchBeans.size(); i++) {
                                LossReportSearchGoodBean lossReportSearchGoodBean1 = mLossReportSearchBeans.get(i);
                                int productId1 = lossReportSearchGoodBean1.getProductId();
                                if (productId1 == productId) {
                                    mLossReportSearchBeans.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        });

        // The first load uses an empty keyword, page 1 and replace mode, so the screen opens with
        // the store's first page of products.
        querySearchDamagedGood("", mPage, size);
    }

    private void initClick() {

        searchDamagedGoodIv.setOnClickListener(v -> {
            // The back icon closes the screen without setting a result.
            finish();
        });

        searchDamagedGoodEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including clearing the box, restarts at page 1 in replace mode with
                // the whole current text.
                String keyWord = searchDamagedGoodEt.getText().toString();
                loadType = 1;
                mPage = 1;
                querySearchDamagedGood(keyWord, mPage, size);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        confirmTv.setOnClickListener(v -> {
            // Only a non-empty ticked list is returned. Otherwise the screen simply closes and the
            // caller sees no RESULT_OK.
            if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("damagedGoodList", (Serializable) mLossReportSearchBeans);
                // The extras go onto the Intent that started this screen, and that same Intent is
                // returned. The caller therefore also gets back what it sent, such as "storeId".
                getIntent().putExtras(bundle);
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                finish();
            }
        });
    }

    private void querySearchDamagedGood(String keyWord, int page, int rows) {


        // The request map holds "data" (storeId and keyWord), "page" and "size" as strings. "sign"
        // is computed over those three and then added.
        Map<String, Object> map = new HashMap<>();

        JSONObject dataJsonObject = new JSONObject();
        dataJsonObject.put("storeId", getIntent().getStringExtra("storeId"));
        dataJsonObject.put("keyWord", keyWord);

        map.put("data", dataJsonObject);
        map.put("page", page + "");
        map.put("size", rows + "");
        map.put("sign", ApiSignGateway.getSignAll(map, JgSearchDamagedGoodActivity.this, 1,
                "", true));
        // The JSON body is the whole map, including the sign, so the gateway receives exactly the
        // fields that were signed plus the signature.
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String url = UrlUtils.API_queryReportProductList;
        OkGo.<String>post(url, true, true)
                .tag(url)
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        JgSearchDamagedGoodActivity.this.showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        JgSearchDamagedGoodActivity.this.dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // After a failed load more, hasMore is set back to true, so scrolling to
                        // the end again retries the same mPage.
                        if (loadType == 2 && swipeTarget != null) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JgSearchDamagedGoodActivity.this.dismissProgressDialog();
                            swipeToLoadLayout.setRefreshing(false);
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            String status1 = gatewayReturnBean.getStatus();
                            boolean b = StringUtils.isEmpty(status1);
                            String status = gatewayReturnBean.getStatus();
                            // Only a non-empty "OK" status touches the list. Any other status ends
                            // with the spinners stopped and the list and mPage unchanged.
                            boolean a = status.equals("OK");
                            if (!b && a) {
                                // Empty data or "{}" is treated as no results, and a new search or
                                // refresh clears the shown list.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    List<LossReportSearchGoodBean> lossReportSearchGoodBeans2 = JSON.parseObject(data, new TypeReference<List<LossReportSearchGoodBean>>() {
                                    });
                                    // A new search or refresh replaces the shown list, also when
                                    // the page is empty; load-more appends.
                                    if (loadType == 1) {
                                        lossReportSearchGoodAdapter.clearData();
                                    }
                                    if (lossReportSearchGoodBeans2 != null && lossReportSearchGoodBeans2.size() > 0) {
                                        lossReportSearchGoodBeans.addAll(lossReportSearchGoodBeans2);
                                        // For example, with size 10, a page 1 reply of 10 items
                                        // sets mPage to 2 and keeps load more on. A reply of 7
                                        // items turns load more off and leaves mPage at 1.
                                        if (lossReportSearchGoodBeans2.size() >= 10) {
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
                                        // An empty page in replace mode leaves load-more as it
                                        // was.
                                        if (loadType == 2) {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                    // The rows are redrawn once after the replace or append. They
                                    // are redrawn again below if earlier ticks had to be applied.
                                    lossReportSearchGoodAdapter.notifyDataSetChanged();
                                    if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0) {
                                        // Only the beans from this reply are checked. Each one
                                        // whose productId matches a ticked product is marked
                                        // selected, so a product ticked before a new search shows
                                        // as ticked when it comes back.
                                        for (int i = 0; i < mLossReportSearchBeans.size(); i++) {
                                            LossReportSearchGoodBean lossReportSearchGoodBean1 = mLossReportSearchBeans.get(i);
                                            int productId1 = lossReportSearchGoodBean1.getProductId();
                                            if (lossReportSearchGoodBeans2 != null && lossReportSearchGoodBeans2.size() > 0) {
                                                for (int j = 0; j < lossReportSearchGoodBeans2.size(); j++) {
                                                    LossReportSearchGoodBean lossReportSearchGoodBeanInner = lossReportSearchGoodBeans2.get(j);
                                                    int productId = lossReportSearchGoodBeanInner.getProductId();
                                                    if (productId1 == productId) {
                                                        lossReportSearchGoodBeanInner.setSelected(true);
                                                    }
                                                }
                                            }
                                        }
                                        lossReportSearchGoodAdapter.notifyDataSetChanged();
                                    }
                                } else if (loadType == 1) {
                                    lossReportSearchGoodAdapter.clearData();
                                }
                            }

                        } catch (Exception ex) {
                            // Parse failures are printed and swallowed after the dialog and
                            // spinner are already stopped. The list and mPage stay as they were.
                            ex.printStackTrace();
                        }
                    }
                });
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
        // Pull-to-refresh repeats the current keyword from page 1 in replace mode, like a fresh
        // search.
        loadType = 1;
        mPage = 1;
        String keyWord = searchDamagedGoodEt.getText().toString();
        querySearchDamagedGood(keyWord, mPage, size);
    }
}
