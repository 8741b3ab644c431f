/*
 * Lets the user search a store's products by name, page through the results, tick products and
 * submit the ticked ones in one request. Searches, pull-to-refresh and load-more all go through
 * querySearchDamagedGood, which signs a page request and then replaces or appends the shared
 * result list depending on loadType, advancing mPage only after a full page. Ticked items are kept
 * in mLossReportSearchBeans, apart from the result list, so they survive new searches and are
 * marked again when matching products come back. The confirm button asks for confirmation, joins
 * the ticked product ids and passes them to operateNewUserSpecialForApp, which posts them and
 * closes the screen with RESULT_OK once the gateway answers with status OK.
 */
package com.seldenix.space.zh.ui.newcomers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.newcomers.NewcomersSearchGoodAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.newcomers.NewcomersSearchGoodBean;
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

import org.apache.commons.lang3.StringUtils;

/**
 * Registers itself as the refresh listener of swipeToLoadLayout in initView, so onRefresh is where
 * a pull-down enters the search flow.
 */
public class SearchNewcomersGoodActivity extends NormalActivity implements OnRefreshListener
{

    @BindView(R.id.searchDamagedGoodIv)
    ImageView searchDamagedGoodIv;
    @BindView(R.id.searchCancelRl)
    RelativeLayout searchCancelRl;
    @BindView(R.id.searchDamagedGoodEt)
    EditText searchDamagedGoodEt;
    @BindView(R.id.damaged_good_recyclerView)
    RecyclerView damagedGoodRecyclerView;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    /**
     * Fetched again on every search action and used only to hide the soft keyboard.
     */
    private InputMethodManager imm;
    /**
     * Taken from the "storeId" intent extra and sent with every search and with the submit; it is
     * null when the extra is absent.
     */
    private String storeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_newcomers_good);
        // Must run after setContentView, because the bound views are looked up in the layout just
        // set; before this call every @BindView field is null.
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchanism_main_title);
        // Read before initView because initView already starts the first query, which sends
        // storeId.
        storeId = getIntent().getStringExtra("storeId");
        initView();
        initClick();
    }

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
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;
    /**
     * Built over newcomersSearchGoodBeans, so changes made to that list only show after a
     * notifyDataSetChanged call.
     */
    private NewcomersSearchGoodAdapter newcomersSearchGoodAdapter;
    /**
     * Rows currently shown; replaced on a search or refresh, extended on load-more.
     */
    private List<NewcomersSearchGoodBean> newcomersSearchGoodBeans = new ArrayList<>();
    /**
     * Items the user has ticked, kept across searches and pages, matched by productId; its ids are
     * what the confirm button submits.
     */
    List<NewcomersSearchGoodBean> mLossReportSearchBeans = new ArrayList<>();
    /**
     * 1 means the next response replaces the rows (first load, search, refresh); 2 means it
     * appends them (load-more).
     */
    private int loadType = 1;
    /**
     * Page to request next; reset to 1 by search and refresh and advanced only after a response
     * that holds at least 10 items.
     */
    private int    mPage = 1;
    /**
     * Page size sent to the server; the full-page check in querySearchDamagedGood compares with
     * the literal 10, which matches this value.
     */
    private int       size  = 10;

    private void initView()
    {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newcomersSearchGoodAdapter = new NewcomersSearchGoodAdapter(this, newcomersSearchGoodBeans);
        swipeTarget.setAdapter(newcomersSearchGoodAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Turns on the list's built-in load-more footer; loadMoreFinish(false, true) below marks
        // it as not empty and having more, so scrolling to the end can fire onLoadMore before any
        // data arrives.
        swipeTarget.useDefaultLoadMore();
        tvTips.setText("没有搜索到商品哦~");
        swipeTarget.loadMoreFinish(false, true);
        // Load-more requests page mPage with the current text, since mPage already points past the
        // last full page received.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                loadType = 2;
                String s = searchDamagedGoodEt.getText().toString();
                querySearchDamagedGood(s, mPage, size);
            }
        });
        newcomersSearchGoodAdapter.setOnItemClickListener(new NewcomersSearchGoodAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(NewcomersSearchGoodBean item)
            {
                // The listener reads the item's selected flag as it is when called, adds the item
                // when the flag is true and otherwise drops the entries with the same productId.
                if (item != null)
                {
                    boolean selected = item.isSelected();
                    if (selected)
                    {
                        mLossReportSearchBeans.add(item);
                    }
                    else
                    {
                        // Matching by productId rather than by object, because a later search
                        // returns new objects for the same product.
                        int productId = item.getProductId();
                        if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0)
                        {
                            for (int i = 0; i < mLossReportSearchBeans.size(); i++)
                            {
                                int productId1 = mLossReportSearchBeans.get(i).getProductId();
                                if (productId1 == productId)
                                {
                                    mLossReportSearchBeans.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        });
        // First load with an empty name, as a replace load, because loadType starts at 1.
        querySearchDamagedGood("", mPage, size);
    }

    private void initClick()
    {
        // The cancel area closes the screen without setting a result.
        searchCancelRl.setOnClickListener((view) -> {
            finish();
        });
        searchDamagedGoodEt.setOnEditorActionListener(new TextView.OnEditorActionListener()
                                                      {
                                                          @Override
                                                          public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
                                                          {
                                                              // A search restarts from page 1 and replaces the list.
                                                              if (i == EditorInfo.IME_ACTION_SEARCH)
                                                              {
                                                                  String s = searchDamagedGoodEt.getText().toString();
                                                                  loadType = 1;
                                                                  mPage = 1;
                                                                  querySearchDamagedGood(s, mPage, size);
                                                                  // After starting the search, hides the keyboard
                                                                  // using the window token of the focused view;
                                                                  // returning true marks the search action as handled.
                                                                  imm = (InputMethodManager) SearchNewcomersGoodActivity.this.getSystemService(
                                                                          Context.INPUT_METHOD_SERVICE);
                                                                  if (imm.isActive())
                                                                  {
                                                                      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                                                  }
                                                                  return true;
                                                              }
                                                              // Other editor actions are left to the default
                                                              // handling.
                                                              return false;
                                                          }
                                                      }
        );
        confirmTv.setOnClickListener((view -> {
            // With nothing ticked the button does nothing and no dialog appears.
            if (mLossReportSearchBeans == null || mLossReportSearchBeans.size() == 0)
            {
                return;
            }
            SelectDialog.show(SearchNewcomersGoodActivity.this, "温馨提示",
                    "确定后，商品选中商品会进入新人专享库，商户库存不为0时，用户才可购买，您确定要添加吗？", "确定",
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Joins the ticked ids with commas and no trailing comma; for ids 12,
                            // 7 and 30 the loop appends "12," then "7," then "30", giving
                            // "12,7,30".
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < mLossReportSearchBeans.size(); i++)
                            {
                                int productId = mLossReportSearchBeans.get(i).getProductId();
                                if (i != mLossReportSearchBeans.size() - 1)
                                {
                                    buffer.append(productId + ",");
                                }
                                else
                                {
                                    buffer.append(productId + "");
                                }
                            }
                            String s = buffer.toString();
                            operateNewUserSpecialForApp(s);
                        }
                    }, "取消",
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                        }
                    });
        }));

    }

    /**
     * Posts the comma-joined productIds as one request under a progress dialog; on status OK it
     * sets RESULT_OK and finishes, otherwise it shows the gateway message or a fallback text in a
     * dialog and the screen stays open.
     */
    final void operateNewUserSpecialForApp(String productId)
    {
        final Map<String, Object> paramsMap = new HashMap<>();
        // 组装第一层
        JSONObject data = new JSONObject();
        // 添加第一层的普通字段值
        if (null != storeId)
        {
            // storeId is sent only when set; productIds, userName and type "1" are always sent.
            data.put("storeId", storeId);
        }
        data.put("productIds", productId);
        data.put("userName", getReallyUserId());
        data.put("type", "1");
        paramsMap.put("data", data);
        // The signature is computed over the map holding only "data", before the "sign" key is
        // added, so the signed content is exactly the data object.
        String sign = ApiSignGateway.getSignAll(paramsMap, SearchNewcomersGoodActivity.this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        String URLAPI = UrlUtils.API_operateNewUserSpecialForApp;
        // Dismissed in both onSuccess and onError, so the dialog closes whichever way the request
        // ends.
        showProgressDialog();
        SearchNewcomersGoodActivity activity = this;
        PostRequest postRequest = OkGo.<String>post(URLAPI, true, true, this).tag(URLAPI).upRequestBody(mapToBody(paramsMap));
        postRequest.execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                activity.dismissProgressDialog();
                // An empty body is reported in a dialog and returned from before JSON parsing is
                // attempted.
                boolean empty = StringUtils.isEmpty(response.body().toString());
                if (empty)
                {
                    MessageDialog.show(SearchNewcomersGoodActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();
                // Only a non-empty status equal to "OK" counts as success; any other status falls
                // to the message dialog.
                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK"))
                {
                    // Result set before finish so the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                else
                {
                    if (StringUtils.isEmpty(message))
                    {
                        // A missing message falls back to the same text used for an empty body.
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(SearchNewcomersGoodActivity.this, "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response)
            {
                // A network failure shows a dialog and leaves the ticked items and the screen as
                // they were, so the user can confirm again.
                MessageDialog.show(SearchNewcomersGoodActivity.this, "网络提示", "网络不佳");
                activity.dismissProgressDialog();
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request)
            {
                super.onStart(request);
            }
        });
    }

    /**
     * Sends one signed page request for productName and storeId and updates the rows, paging state
     * and empty view from the answer. The response is read through fields shared with the callers:
     * loadType chooses replace or append and mPage is advanced here, so callers set both before
     * calling.
     */
    private void querySearchDamagedGood(final String productName, int page, int size)
    {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("productName", productName);
        json.put("storeId", storeId);
        paramsMap.put("data", json);
        // page and size go at the top level as strings, beside the data object rather than inside
        // it, and are covered by the signature made next.
        paramsMap.put("page", page + "");
        paramsMap.put("size", size + "");
        String sign = ApiSignGateway.getSignAll(paramsMap,
                SearchNewcomersGoodActivity.this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        String urlapi = UrlUtils.API_getConvertProductList;
        // The refresh spinner is shown only for replace loads; load-more uses the list footer
        // instead.
        if (loadType == 1)
        {
            if (swipeToLoadLayout != null && !swipeToLoadLayout.isRefreshing())
            {
                swipeToLoadLayout.setRefreshing(true);
            }
        }
        PostRequest postRequest = OkGo.<String>post(urlapi, true, true, this).tag(urlapi).upRequestBody(mapToBody(paramsMap));
        postRequest.execute(new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                try
                {
                    // Spinner stopped first so it ends even if parsing below throws into the
                    // catch.
                    swipeToLoadLayout.setRefreshing(false);
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK"))
                    {
                        //解析
                        if (!TextUtils.isEmpty(data) && !data.equals("[]"))
                        {
                            // An empty string or "[]" skips this branch and is handled as no
                            // results in the else below.
                            List<NewcomersSearchGoodBean> lists = JSON.parseObject(data,
                                    new TypeReference<List<NewcomersSearchGoodBean>>()
                                    {
                                    });
                            if (null != lists && lists.size() > 0)
                            {
                                // A replace load clears the existing rows before adding the page;
                                // a load-more only appends.
                                if (loadType == 1)
                                {
                                    if (newcomersSearchGoodBeans != null && newcomersSearchGoodBeans.size() > 0)
                                    {
                                        newcomersSearchGoodAdapter.clearData();
                                    }
                                    newcomersSearchGoodBeans.addAll(lists);
                                }
                                else if (loadType == 2)
                                {
                                    newcomersSearchGoodBeans.addAll(lists);
                                }
                                // A full page means more may follow: mPage moves on and load-more
                                // stays on. For example, a first page of 10 items makes mPage 2; a
                                // next page of 4 leaves it at 2 and marks that no more remain.
                                if (lists.size() >= 10)
                                {
                                    mPage++;
                                    if (swipeTarget != null)
                                    {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                }
                                else
                                {
                                    if (swipeTarget != null)
                                    {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                            else
                            {
                                // An empty parsed list on load-more ends paging; on a replace load
                                // the rows are left untouched.
                                if (loadType == 2)
                                {
                                    if (swipeTarget != null)
                                    {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }

                            newcomersSearchGoodAdapter.notifyDataSetChanged();
                            // Sets the selected flag on every item in the new page whose productId
                            // is ticked, so a product ticked earlier shows as ticked again after a
                            // new search, then redraws.
                            if (mLossReportSearchBeans != null && mLossReportSearchBeans.size() > 0)
                            {
                                for (int i = 0; i < mLossReportSearchBeans.size(); i++)
                                {
                                    int productId = mLossReportSearchBeans.get(i).getProductId();
                                    if (lists != null && lists.size() > 0)
                                    {
                                        for (int j = 0; j < lists.size(); j++)
                                        {
                                            NewcomersSearchGoodBean listsBean = lists.get(j);
                                            if (productId == listsBean.getProductId())
                                            {
                                                listsBean.setSelected(true);
                                            }
                                        }
                                    }
                                }
                                newcomersSearchGoodAdapter.notifyDataSetChanged();
                            }
                        }
                        else
                        {
                            // No data: a replace load empties the rows and reports an empty result
                            // to the footer, while a load-more keeps the rows and leaves load-more
                            // on.
                            if (loadType == 1)
                            {
                                if (newcomersSearchGoodBeans != null && newcomersSearchGoodBeans.size() > 0)
                                {
                                    newcomersSearchGoodBeans.clear();
                                }
                                swipeTarget.loadMoreFinish(true, true);
                            }
                            else
                            {
                                swipeTarget.loadMoreFinish(false, true);
                            }
                            newcomersSearchGoodAdapter.notifyDataSetChanged();
                        }
                        // Shows either the list or the empty-state views, never both, depending on
                        // whether any rows remain after this response.
                        if (newcomersSearchGoodBeans != null && newcomersSearchGoodBeans.size() > 0)
                        {
                            if (swipeTarget != null)
                            {
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                            if (rlEmptShow != null && rootEmptShow != null)
                            {
                                rlEmptShow.setVisibility(View.GONE);
                                rootEmptShow.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            if (swipeTarget != null)
                            {
                                swipeTarget.setVisibility(View.GONE);
                            }
                            if (rlEmptShow != null && rootEmptShow != null)
                            {
                                rlEmptShow.setVisibility(View.VISIBLE);
                                rootEmptShow.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any exception during handling is printed and swallowed, so the views stay as
                    // they were when it was thrown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                if (swipeToLoadLayout != null)
                {
                    // On failure the spinner is stopped, and a failed load-more keeps load-more on
                    // so the user can retry; mPage was not advanced, so the retry asks for the
                    // same page.
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (loadType == 2 && swipeTarget != null)
                {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request)
            {
                super.onStart(request);
            }
        });
    }

    /**
     * Empty overrides of base-class hooks; they do nothing on this screen.
     */
    @Override
    public void rightMenu()
    {
    }

    @Override
    public void btnSave()
    {
    }

    @Override
    public void btnCancle()
    {
    }

    @Override
    public void backFinish()
    {
        // The back action closes the screen without setting a result.
        finish();
    }

    /**
     * Pull-down repeats the current search from page 1 and replaces the rows, like the search key.
     */
    @Override
    public void onRefresh()
    {
        loadType = 1;
        mPage = 1;
        querySearchDamagedGood(searchDamagedGoodEt.getText().toString(), mPage, size);
    }

}
