/*
 * Shows a paged list of discover items fetched from a signed gateway endpoint, with
 * pull-to-refresh and loading of further pages on scroll. onCreateView binds the views, initView
 * wires the listeners, and initData requests the first page. onRefresh and the load-more listener
 * both call queryListFind and steer it through the shared mPage and loadType fields, so its
 * success handler either replaces or appends to findResponseDTOBeans, the list given to the
 * adapter. Tapping an item either fetches a video list and opens a player with it, or reports a
 * read and opens the item's url in a file viewer. Each request body is a map holding data, paging
 * keys where needed, and a sign computed from that map.
 */
package com.seldenix.space.zh.discover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.discover.DiscoverSearchActivity;
import com.seldenix.space.zh.discover.DiscoverVideoPlayActivity;
import com.seldenix.space.zh.discover.OpenFileActivity;
import com.seldenix.space.zh.discover.adapter.DiscoverAdapter;
import com.seldenix.space.zh.discover.bean.FindResponseDTOBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 发现页面
 */
public class DiscoverFragment extends SupportFragment implements OnRefreshListener {
    /**
     * Views bound by ButterKnife in onCreateView; they become null once the binding's unbind()
     * runs, which is why the network callbacks null-check swipeToLoadLayout and swipeTarget before
     * touching them.
     */
    @BindView(R.id.tv_all_top_view) TextView tvAllTopView;
    @BindView(R.id.et_discover_search) TextView etDiscoverSearch;
    @BindView(R.id.ivSpeed) ImageView ivSpeed;
    @BindView(R.id.ivRefresh) ImageView ivRefresh;
    @BindView(R.id.swipe_target) SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.discover_search_ll) LinearLayout discoverSearchLl;
    @BindView(R.id.iv_empty) ImageView ivEmpty;
    @BindView(R.id.tv_tips) TextView tvTips;
    @BindView(R.id.rl_empt_show) RelativeLayout rlEmptShow;

    /**
     * Handle returned by ButterKnife.bind; calling its unbind() nulls every bound view field
     * above.
     */
    Unbinder unbinder;

    private DiscoverAdapter discoverAdapter;
    /**
     * Handed to discoverAdapter at construction; queryListFind clears and appends to this same
     * instance rather than assigning a new list, then calls notifyDataSetChanged, and item clicks
     * index into it by adapter position.
     */
    private List<FindResponseDTOBean> findResponseDTOBeans = new ArrayList<>();

    /**
     * 1-based page number sent as "page"; it is reset to 1 on refresh and on first load.
     */
    private int mPage = 1;
    /**
     * Page size sent with every list request; the literal 10 in queryListFind's "may be more"
     * check matches this value.
     */
    private int size = 10;
    /**
     * Read by queryListFind's callbacks to choose between replacing and appending, and to decide
     * whether a failed request rolls mPage back.
     */
    private int loadType = 1;//1刷新，2加载更多

    /**
     * Factory that attaches an empty arguments bundle; no state is passed in.
     */
    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // container; binding must come before initView and initData, since both use the bound
        // fields.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_discover, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        Log.e("fxg", "DiscoverFragment initView");

        // Sizes the top spacer to the status bar height (0 if the lookup failed) and then hides
        // it, so it currently takes no space.
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,getStatusBarHeight());
        tvAllTopView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        tvAllTopView.setVisibility(View.GONE);

        // 1.设置LayoutManager。
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter renders findResponseDTOBeans.
        discoverAdapter = new DiscoverAdapter(getActivity(), findResponseDTOBeans);
        // 2.设置Adapter。
        swipeTarget.setAdapter(discoverAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);

        // pos is used directly as an index into findResponseDTOBeans, so it must match the order
        // the adapter shows.
        discoverAdapter.setDiscoverItemClickListener(new DiscoverAdapter.DiscoverItemClickListener() {
            @Override
            public void itemClick(int pos) {
                FindResponseDTOBean findResponseDTOBean = findResponseDTOBeans.get(pos);
                // Format 1 items are not opened directly: their sort value is used to fetch a
                // video list for the player; every other format reports a read and opens the
                // item's url.
                if (findResponseDTOBean.getFormat() == 1) {
                    //视频
                    getVideoDataList(findResponseDTOBean.getSort());
                } else {
                    // The read report is sent without waiting for its response, so the viewer
                    // opens even if the report fails.
                    readAddOne(findResponseDTOBean.getId());
                    Intent intent = new Intent(getActivity(), OpenFileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("file_url", findResponseDTOBean.getUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // 1.使用默认的加载更多的View。
        swipeTarget.useDefaultLoadMore();
        // 是否需要加载更多。
        swipeTarget.loadMoreFinish(false, true);
        // Triggered by the recycler when the user scrolls to the end while load-more is enabled by
        // loadMoreFinish(false, true).
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append, so queryListFind adds to the list instead of
                // replacing it.
                loadType = 2;
                // The page number is advanced before the request; a failed load-more rolls it
                // back, while an empty one still leaves the next scroll asking for the following
                // page.
                mPage += 1;
                queryListFind();
            }
        });

        // Search runs in its own activity; nothing is passed to it.
        discoverSearchLl.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DiscoverSearchActivity.class);
            startActivity(intent);
        });
        // The empty state is shown by default and stays until a successful page with items hides
        // it.
        tvTips.setText("精彩内容即将上线~");
        ivEmpty.setImageResource(R.mipmap.new_cry_no_data);
        rlEmptShow.setVisibility(View.VISIBLE);
    }

    /**
     * Returns "" when no mechanism login info is stored, otherwise the stored user code as is.
     */
    public String getUserCode() {
        String userCode = "";
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            userCode = mechanismLoginReturnBean.getUser_code();
        }
        return userCode;
    }

    /**
     * Reports that item findId was read, tagged with the current user code; the response and any
     * error are ignored.
     */
    private void readAddOne(int findId) {
        Map<String, Object> objectMap = new HashMap<>();
        JSONObject orderObject = new JSONObject();
        orderObject.put("customerCode", getUserCode());
        orderObject.put("id", findId);
        objectMap.put("data", orderObject);

        // The sign is put only after data, so at the moment getSignAll is called the map holds
        // just the data entry.
        objectMap.put("sign", ApiSignGateway.getSignAll(objectMap, getContext(), 1, "", true));
        String josnObjec = JSON.toJSONString(objectMap);
        // The JSON body carries the full map including sign; the same map is also passed through
        // paramsObject.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), josnObjec);
        OkGo.post(UrlUtils.api_readAddOne, true, false)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(objectMap)
                .upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the first page (size items) of format 1 entries with currentSort set to sort and
     * opens the player with that list and sort; a non-OK status shows the message, while an OK but
     * empty result opens nothing and shows nothing.
     */
    private void getVideoDataList(int sort) {
        Map<String, Object> objectMap = new HashMap<>();
        JSONObject orderObject = new JSONObject();
        orderObject.put("scopeOfApplication", 3);
        orderObject.put("currentSort", sort);
        orderObject.put("format", 1);
        objectMap.put("page", 1);
        objectMap.put("size", size);
        objectMap.put("data", orderObject);

        objectMap.put("sign", ApiSignGateway.getSignAll(objectMap, getContext(), 1, "", true));
        String josnObjec = JSON.toJSONString(objectMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), josnObjec);
        OkGo.post(UrlUtils.api_listFind, true, false)
                .tag(UrlUtils.api_listFind)
                .paramsObject(objectMap)
                .upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Stops the refresh indicator here as well, even though this request is not
                // started by a refresh.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }

                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        // A blank data string or the literal "{}" counts as no result.
                        if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                            JSONArray offOrderJsonArray = JSONArray.parseArray(data);
                            if (offOrderJsonArray != null && offOrderJsonArray.size() > 0) {
                                List<FindResponseDTOBean> lossReportOrderBeans = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                });
                                Intent intent = new Intent(getActivity(), DiscoverVideoPlayActivity.class);
                                Bundle bundle = new Bundle();
                                // The cast holds because the TypeReference asks fastjson for an
                                // ArrayList, which is Serializable.
                                bundle.putSerializable("lossReportOrderBeans", (Serializable) lossReportOrderBeans);
                                bundle.putInt("sort", sort);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    } else if (!TextUtils.isEmpty(message)) {
                        // A non-OK status is surfaced only when the gateway supplied a non-empty
                        // message.
                        Toasty.error(getActivity(), message).show();
                    }
                } catch (Exception e) {
                    // Parse failures, such as a data string that is not a JSON array, are logged
                    // and otherwise swallowed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requests page mPage of entries with scopeOfApplication 3 and merges the result into
     * findResponseDTOBeans according to loadType, with a progress dialog shown for the duration.
     */
    private void queryListFind() {
        // getActivity() may be null once the fragment is detached; the dialog calls below are
        // guarded for that case.
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> objectMap = new HashMap<>();
        JSONObject orderObject = new JSONObject();
        orderObject.put("scopeOfApplication", 3);
        objectMap.put("page", mPage);
        objectMap.put("size", size);
        objectMap.put("data", orderObject);

        objectMap.put("sign", ApiSignGateway.getSignAll(objectMap, getContext(), 1, "", true));
        String josnObjec = JSON.toJSONString(objectMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), josnObjec);

        if (activity != null) {
            activity.showProgressDialog();
        }
        OkGo.post(UrlUtils.api_listFind, true, false)
                .tag(UrlUtils.api_listFind)
                .paramsObject(objectMap)
                .upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so a parse exception cannot leave it on
                // screen.
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }

                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    String message = gatewayReturnBean.getMessage();
                    if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                            JSONArray offOrderJsonArray = JSONArray.parseArray(data);
                            if (offOrderJsonArray != null && offOrderJsonArray.size() > 0) {
                                List<FindResponseDTOBean> lossReportOrderBeans = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                });
                                // A non-empty page: the list view is shown and the empty state
                                // hidden.
                                if (lossReportOrderBeans != null && lossReportOrderBeans.size() > 0) {

                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    // A refresh replaces the contents; for example, a refresh
                                    // returning 4 items after 25 were loaded leaves exactly 4.
                                    if (loadType == 1) {
                                        if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0) {
                                            findResponseDTOBeans.clear();
                                        }
                                        findResponseDTOBeans.addAll(lossReportOrderBeans);
                                    } else {
                                        findResponseDTOBeans.addAll(lossReportOrderBeans);
                                    }
                                    discoverAdapter.notifyDataSetChanged();

                                    // A full page may have more behind it: 10 items keep load-more
                                    // enabled, while 7 items disable it.
                                    if (lossReportOrderBeans.size() >= 10) { //10条 意味着 可能还有数据
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // A parsed but empty page on refresh clears any stale items
                                    // and disables load-more; on load-more it only disables
                                    // load-more and leaves mPage advanced.
                                    if (loadType == 1) {
                                        if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0) {
                                            findResponseDTOBeans.clear();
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
                                // A missing or empty array on refresh clears the list and shows
                                // the empty state whether or not items were loaded before.
                                if (loadType == 1) {
                                    if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0) {
                                        findResponseDTOBeans.clear();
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
                        } else {
                            // A blank or "{}" data string is handled like an empty array.
                            if (loadType == 1) {
                                if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0) {
                                    findResponseDTOBeans.clear();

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
                    } else if (!TextUtils.isEmpty(message)) {
                        // On a non-OK status the list, its visibility and load-more state are left
                        // unchanged.
                        Toasty.error(getActivity(), message).show();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating views is logged; the dialog and
                    // refresh indicator were already stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // A failed append rolls the page back and re-enables load-more; for example, with
                // mPage 3 failing it becomes 2, so the next scroll asks for page 3 again. A failed
                // refresh keeps the current list.
                if (loadType == 2) {
                    mPage -= 1;
                    if (swipeTarget != null) {
                        swipeTarget.loadMoreFinish(false, true);
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh restarts paging from page 1 and replaces the list on success.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        queryListFind();
    }

    /**
     * The first load follows the same path as a refresh, just without the pull gesture.
     */
    private void initData() {
        loadType = 1;
        mPage = 1;
        queryListFind();
    }

    /**
     * 获得应用的状态栏高度,也就是上方时间显示区域高度
     *
     * @return int 高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform's internal status bar dimension by reflection and returns 0 on any
        // failure.
        int statusBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id, which getDimensionPixelSize then turns into a pixel
            // height.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
