/*
 * Runs a title search over discover items and shows the results in a paged list, with an
 * empty-state view when nothing matches. onCreate binds the views and fires the first search.
 * After that, the Enter key restarts the search from page 1, and the list's load-more listener
 * asks for the next page. getSearcheData reads the shared fields page, loadLimit and loadDataType.
 * Its callback edits queryAllIndexRecommends in place, and because the adapter holds that same
 * list, each change ends with notifyDataSetChanged. Tapping a result does one of two things: for a
 * video, getVideoDataList fetches a video list and opens the player; for anything else, readAddOne
 * reports the read and the file viewer opens.
 */
package com.seldenix.space.zh.discover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.discover.adapter.DiscoverAdapter;
import com.seldenix.space.zh.discover.bean.FindResponseDTOBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class DiscoverSearchActivity extends SkiActivity implements SwipeItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_back_left_search)
    TextView tvBackLeftSearch;
    @BindView(R.id.et_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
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
     * 1 刷新， 2 加载更多
     */
    int loadDataType = -1;
    /**
     * The next page to request. It moves forward only after a page comes back with items, so a
     * failed or empty page is asked for again on the next load-more.
     */
    int page = 1;
    /**
     * Page size sent to the server. It is always reset to REQUEST_COUNT, which is also the
     * threshold for deciding whether more pages exist.
     */
    int loadLimit = REQUEST_COUNT;
    private DiscoverAdapter discoverAdapter;
    private static final int REQUEST_COUNT = 10;
    /**
     * The adapter is built over this same list object, so it must be cleared or appended to, never
     * replaced.
     */
    List<FindResponseDTOBean> queryAllIndexRecommends = new ArrayList<>();
    private String parentId = "";
    /**
     * Starts as "-1" and is never reassigned in this class, so the non-empty check in onLoadMore
     * always passes.
     */
    String categorySysNo = "-1";
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_main);
        ButterKnife.bind(this);
        // The layout has its own back label and search field, so the base toolbar is hidden.
        getToolbar().setVisibility(View.GONE);
        showIvMenu(true, false, "dd", true, this);
        getIntent().getExtras();

        // Starts with the default load-more footer and hasMore true, so scrolling to the end can
        // trigger onLoadMore before any result has arrived.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Mode 2 makes the response append to the list instead of replacing it.
                if(!TextUtils.isEmpty(categorySysNo)) {
                    loadDataType = 2;
                    getSearcheData(loadLimit, page);
                }
            }
        });

        tvBackLeftSearch.setOnClickListener(this);
        llBasetitleSecondSearch.setOnClickListener(this);

        // Pull-to-refresh is turned off, so new searches only come from the Enter key or the first
        // call below.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        ivEmpty.setImageResource(R.mipmap.new_cry_no_data);
        // The empty view stays visible until a response with items hides it.
        rlEmptShow.setVisibility(View.VISIBLE);
        loadDataType = 1;
        page = 1;
        // The first search runs with whatever text the field holds when the screen opens. Its
        // callback uses discoverAdapter, which initSearchAdapter assigns two lines later.
        getSearcheData(loadLimit, 1);
        tvTips.setText("没有搜到相关内容，请换个关键词试试");
        initSearchAdapter();
        tvBasetitleSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//先隐藏键盘
                    // Only the key-down half of an Enter press starts a search, so one press sends
                    // one request instead of two. The method returns false, so the EditText still
                    // receives the key.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // A new search always begins again at page 1 with a full page size, and
                        // mode 1 means the old results are replaced.
                        loadLimit = REQUEST_COUNT;
                        loadDataType = 1;
                        page = 1;
                        getSearcheData(loadLimit, page);
                    }
                }
                return false;
            }
        });
    }

    private void initSearchAdapter() {
        discoverAdapter = new DiscoverAdapter(this, queryAllIndexRecommends);
        swipeTarget.setAdapter(discoverAdapter);
        discoverAdapter.setDiscoverItemClickListener(new DiscoverAdapter.DiscoverItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes queryAllIndexRecommends, the same list the adapter draws
                // from.
                FindResponseDTOBean findResponseDTOBean = queryAllIndexRecommends.get(position);
                // Format 1 items are fetched as a video list by their sort value. Every other
                // format is counted as read, and its url is opened in OpenFileActivity under the
                // "file_url" key.
                if(findResponseDTOBean.getFormat() == 1){
                    getVideoDataList(findResponseDTOBean.getSort());
                }else{
                    readAddOne(findResponseDTOBean.getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("file_url", findResponseDTOBean.getUrl());
                    gotoActivity(DiscoverSearchActivity.this,OpenFileActivity.class,bundle);
                }

            }
        });

    }

    /**
     * Posts the current user code and the item id to the read counter. The response is ignored, so
     * a failure there does not stop the file from opening.
     */
    private void readAddOne(int id) {
        Map<String, Object> paramObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customerCode",getUserCode());
        jsonObject.put("id", id);
        paramObject.put("data", jsonObject);
        // Java evaluates the argument before put runs, so the signature is computed over the map
        // while it still holds only "data". Adding fields after this line would leave them out of
        // the sign.
        paramObject.put("sign", ApiSignGateway.getSignAll(paramObject, this, 1, "", true));
        String jsonStr = JSON.toJSONString(paramObject);//要上传的参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_readAddOne, true, false)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(paramObject)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Returns an empty string when the application holds no login info, so readAddOne then sends
     * an empty customerCode.
     */
    public String getUserCode() {
        String userCode = "";
        MechanismLoginReturnBean mechanismInfo =  SwapSpaceApplication.getInstance().getMechanismInfo();
        if(mechanismInfo!=null){
            userCode = mechanismInfo.getUser_code();
        }
        return userCode;
    }


    MyHandler myHandler = new MyHandler();

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }
    /**
     * Sends the trimmed search text as the title filter, along with page and size. It then applies
     * the result according to loadDataType: on a refresh it clears or replaces the list and
     * toggles the empty view, and on load-more it appends. It also tells the list whether more
     * pages may follow.
     */
    private void getSearcheData( int size, int mPage) {
        String search = tvBasetitleSearch.getText().toString().trim();
        Map<String, Object> paramObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("scopeOfApplication", 3);
        jsonObject.put("title",search);
        paramObject.put("page", mPage);
        paramObject.put("size", size);
        paramObject.put("data", jsonObject);
        // As in readAddOne, the sign covers page, size and data, but not itself.
        paramObject.put("sign", ApiSignGateway.getSignAll(paramObject, this, 1, "", true));
        String jsonStr = JSON.toJSONString(paramObject);//要上传的参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_titleFind, true, false)
                .tag(UrlUtils.api_titleFind)
                .paramsObject(paramObject)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                try {
                    GatewayReturnBean GatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = GatewayReturnBean.getData();
                    String message = GatewayReturnBean.getMessage();
                    // The status must equal "OK" exactly; a null or empty status also takes this
                    // branch. In that case the server message is shown as an error toast if there
                    // is one, and the list and load-more state are left as they were.
                    if (StringUtils.isEmpty(GatewayReturnBean.getStatus()) || !GatewayReturnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(message)) {
                            Toasty.error(DiscoverSearchActivity.this, message).show();
                        }
                    } else {
                        // An empty body or "{}" means no results. On refresh the list is cleared.
                        // The empty view is shown in place of the list.
                        if (TextUtils.isEmpty(data) || data.equals("{}")) {
                            if (loadDataType == 1) {
                                // Whether or not the list held items before, the empty view is
                                // shown and the list view is hidden.
                                if (queryAllIndexRecommends != null && queryAllIndexRecommends.size() > 0) {
                                    queryAllIndexRecommends.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                } else {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                discoverAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                // On load-more, no data only closes the footer with hasMore false,
                                // so no further pages are requested.
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // A data string that is not a JSON array makes parseArray throw, and
                            // the catch below only logs it.
                            JSONArray subjects = JSONArray.parseArray(data);
                            if (subjects != null && subjects.size() > 0) {
                                // The same text is parsed a second time, into typed beans for the
                                // adapter.
                                List<FindResponseDTOBean> titleChildBeans = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                });
                                if (titleChildBeans != null && titleChildBeans.size() > 0) {
                                    // The page advances from the page actually requested, not from
                                    // the field. For example, if page 1 returns items, the next
                                    // load-more asks for page 2.
                                    page = mPage + 1;
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    if (loadDataType == 1) {
                                        if (queryAllIndexRecommends != null && queryAllIndexRecommends.size() > 0) {
                                            queryAllIndexRecommends.clear();
                                        }
                                        queryAllIndexRecommends.addAll(titleChildBeans);
                                    } else {
                                        queryAllIndexRecommends.addAll(titleChildBeans);
                                    }
                                    discoverAdapter.notifyDataSetChanged();
                                    // A full page keeps load-more enabled. With REQUEST_COUNT 10,
                                    // a page of 10 allows another request, while a page of 7 ends
                                    // paging.
                                    if (titleChildBeans.size() >= REQUEST_COUNT) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // The raw array had elements but the typed list came out
                                    // empty.
                                    if (loadDataType == 1) {
                                        if (queryAllIndexRecommends != null && queryAllIndexRecommends.size() > 0) {
                                            queryAllIndexRecommends.clear();
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            swipeTarget.setVisibility(View.GONE);
                                        } else {
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                        }
                                        discoverAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                // The data was an empty array, such as "[]", and is handled like
                                // an empty body.
                                if (loadDataType == 1) {
                                    if (queryAllIndexRecommends != null && queryAllIndexRecommends.size() > 0) {
                                        queryAllIndexRecommends.clear();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    } else {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    discoverAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure during load-more leaves hasMore true so the user can scroll to
                // retry. A failed refresh leaves the screen unchanged.
                if (loadDataType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }
        });

    }

    @Override
    public void onItemClick(View swipeView, int position) {

    }

    @Override
    public void onClick(View view) {
        // Only the back label does anything; clicks on the search bar container are accepted and
        // ignored.
        switch (view.getId()) {
            case R.id.tv_back_left_search:
                finish();
                break;
            case R.id.ll_basetitle_second_search:
                break;
        }
    }

    /**
     * Passes every message straight to the default Handler handling.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity, and the event still goes on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for the first page of 10 format-1 items, with currentSort set to the tapped item's
     * sort. It then opens DiscoverVideoPlayActivity with the list under "lossReportOrderBeans" and
     * the sort under "sort".
     */
    private void getVideoDataList(int sort) {
        Map<String, Object> paramObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("scopeOfApplication", 3);
        jsonObject.put("currentSort", sort);
        jsonObject.put("format", 1);
        paramObject.put("page", 1);
        paramObject.put("size", 10);
        paramObject.put("data", jsonObject);
        paramObject.put("sign", ApiSignGateway.getSignAll(paramObject, this, 1, "", true));
        String jsonStr = JSON.toJSONString(paramObject);//要上传的参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_listFind, true, false)
                .tag(UrlUtils.api_listFind)
                .paramsObject(paramObject)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                try {
                    GatewayReturnBean GatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = GatewayReturnBean.getData();
                    String message = GatewayReturnBean.getMessage();
                    if (StringUtils.isEmpty(GatewayReturnBean.getStatus()) || !GatewayReturnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(message)) {
                            Toasty.error(DiscoverSearchActivity.this, message).show();
                        }
                    } else {
                        // An empty body or "{}" opens nothing, and no message is shown.
                        if (TextUtils.isEmpty(data) || data.equals("{}")) {

                        } else {
                            JSONArray subjects = JSONArray.parseArray(data);
                            if (subjects != null && subjects.size() > 0) {
                                // This local list hides the field of the same name, so the search
                                // results shown on screen are not changed.
                                List<FindResponseDTOBean> queryAllIndexRecommends = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                });

                                Bundle bundle = new Bundle();
                                // The TypeReference asks for an ArrayList, which is Serializable,
                                // so the cast holds.
                                bundle.putSerializable("lossReportOrderBeans", (Serializable) queryAllIndexRecommends);
                                bundle.putInt("sort", sort);
                                gotoActivity(DiscoverSearchActivity.this, DiscoverVideoPlayActivity.class, bundle);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
