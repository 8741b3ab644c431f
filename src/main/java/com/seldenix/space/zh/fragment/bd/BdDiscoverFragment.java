/*
 * Shows a paged, pull-to-refresh list of discover items fetched with a signed listFind request.
 * Item taps go to a video player or a file viewer. onCreateView binds the views, initView wires
 * the adapter and listeners, then initData loads page 1. Refresh and load-more both go through
 * queryListFind; the shared mPage, size and loadType decide whether a response replaces or extends
 * findResponseDTOBeans. Video taps run their own page-1 request with the item's sort and pass the
 * result to the player activity.
 */
package com.seldenix.space.zh.fragment.bd;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * As the OnRefreshListener, this fragment receives the swipe-to-refresh gesture from
 * swipeToLoadLayout through onRefresh.
 */
public class BdDiscoverFragment extends BaseFragment implements OnRefreshListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so every ID must exist in
     * fragment_discover; they are null before binding.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.et_discover_search)
    TextView etDiscoverSearch;
    @BindView(R.id.discover_search_ll)
    LinearLayout discoverSearchLl;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private View view;
    /**
     * This same list instance is given to DiscoverAdapter and read by position in the click
     * listener. The code only changes it in place with clear and addAll, never by reassigning it.
     */
    private List<FindResponseDTOBean> findResponseDTOBeans = new ArrayList<>();
    private DiscoverAdapter discoverAdapter;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static BdDiscoverFragment newInstance() {
        Bundle args = new Bundle();
        BdDiscoverFragment fragment = new BdDiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discover, null);
        // Binding must happen before initView, which uses the bound fields right away.
        ButterKnife.bind(this, view);
        initView();
        // initView runs first because the response handler in queryListFind uses discoverAdapter
        // and the empty-view widgets it sets up.
        initData();
        return view;
    }


    /**
     * One-based page number sent as "page" in queryListFind. Load-more adds one; onRefresh and
     * initData reset it to 1.
     */
    private int mPage = 1;
    /**
     * Page size sent as "size". It is also the full-page threshold: a response with at least this
     * many items leaves load-more enabled.
     */
    private int size = 10;

    /**
     * 1 means the next listFind response replaces the list (refresh or first load); 2 means it is
     * appended (load-more).
     */
    private int loadType = 1;

    private void initView() {
        Log.e("fxg", "DiscoverFragment initView");
        // The spacer is sized to the status bar height but hidden on the next line, so it takes no
        // space while GONE.
        LinearLayout.LayoutParams param01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(param01);
        tvAllTopView.setVisibility(View.GONE);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));

        discoverAdapter = new DiscoverAdapter(getActivity(), findResponseDTOBeans);
        swipeTarget.setAdapter(discoverAdapter);

        swipeToLoadLayout.setOnRefreshListener(this);

        // position indexes findResponseDTOBeans, so the list must match what the adapter shows.
        // Format 1 items open the video player, and every other format opens the file viewer.
        discoverAdapter.setDiscoverItemClickListener(new DiscoverAdapter.DiscoverItemClickListener() {
            @Override
            public void itemClick(int position) {
                FindResponseDTOBean findResponseDTO = findResponseDTOBeans.get(position);
                if (findResponseDTO.getFormat() == 1) {
                    getVideoDataList(findResponseDTO.getSort());
                } else {
                    // The readAddOne request runs in the background, and the file viewer opens at
                    // once without waiting for its reply.
                    readAddOne(findResponseDTO.getId());
                    Intent intent = new Intent(getActivity(), OpenFileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("file_url", findResponseDTO.getUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        swipeTarget.useDefaultLoadMore(); // 使用默认的加载更多的View
        swipeTarget.loadMoreFinish(false, true); // false 是否有error，ture是否可以加载更多

        // Load-more switches to append mode and moves to the next page before requesting. For
        // example, after page 1 this asks for page 2 and adds its items to the end.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                mPage = mPage + 1;
                queryListFind();
            }
        });
        discoverSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DiscoverSearchActivity.class);
                startActivity(intent);
            }
        });
        // The empty view starts visible with a fixed tip and image. Only a non-empty listFind page
        // hides it and shows the list.
        tvTips.setText("精彩内容即将上线~");
        ivEmpty.setImageResource(R.mipmap.new_cry_no_data);
        rlEmptShow.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the user code of the mechanism info held by the application, or an empty string when
     * none is held; readAddOne then sends that empty string.
     */
    public String getUserCode() {
        MechanismLoginReturnBean mechanismLoginReturnBean =
                SwapSpaceApplication.getInstance().getMechanismInfo();
        if (null != mechanismLoginReturnBean) {
            return mechanismLoginReturnBean.getUser_code();
        } else {
            return "";
        }
    }

    /**
     * Posts the item id and customerCode to api_readAddOne. The response is ignored, because the
     * callbacks do nothing beyond their default behaviour.
     */
    private void readAddOne(int id) {
        //签名参数
        Map<String, Object> root = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("customerCode", getUserCode());
        data.put("id", id);
        root.put("data", data);

        // The signature is computed from root as it stands at this point, before "sign" is added;
        // a field put into root after this line would not be part of that input.
        String sign = ApiSignGateway.getSignAll(root, getContext(), 1, "", true);
        root.put("sign", sign);

        // The same root map, now with its signature, is sent as the JSON body and also passed to
        // paramsObject.
        String jsonString = JSON.toJSONString(root);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        OkGo.<String>post(UrlUtils.api_readAddOne, true, false)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(root)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Fetches the first page (size items) of format-1 entries for the given sort, and opens
     * DiscoverVideoPlayActivity with them. Unlike queryListFind, it uses a fixed page 1 and does
     * not touch findResponseDTOBeans.
     */
    private void getVideoDataList(int sort) {

        //签名参数
        Map<String, Object> root = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("scopeOfApplication", 3);
        data.put("currentSort", sort);
        data.put("format", 1);
        root.put("page", 1);
        root.put("size", size);
        root.put("data", data);

        String sign = ApiSignGateway.getSignAll(root, getContext(), 1, "", true);
        root.put("sign", sign);

        String jsonString = JSON.toJSONString(root);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        OkGo.<String>post(UrlUtils.api_listFind, true, false)
                .tag(UrlUtils.api_listFind)
                .paramsObject(root)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner is stopped here too; the null check covers a
                        // callback that arrives when the field isn't set.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        try {
                            //返回status  data  message
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String returnData = gatewayReturnBean.getData();  //返回data里的全部数据
                            String returnMessage = gatewayReturnBean.getMessage();  //返回message

                            // Status must be exactly "OK". Any other value shows the server
                            // message, if there is one, and does nothing else.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {  //返回成功
                                // An empty data string or "{}" means no videos, and nothing is
                                // opened. For other data, parseArray only checks for at least one
                                // element before the typed parse.
                                if (!TextUtils.isEmpty(returnData) && !returnData.equals("{}")) {
                                    JSONArray array = JSONArray.parseArray(returnData);
                                    if (array != null && array.size() > 0) {
                                        // Asking for ArrayList in the TypeReference gives a
                                        // concrete list, so the Serializable cast for the bundle
                                        // holds.
                                        List<FindResponseDTOBean> lossReportOrderBeans = JSON.parseObject(returnData, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                        });
                                        Intent intent = new Intent(getActivity(), DiscoverVideoPlayActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("lossReportOrderBeans", (Serializable) lossReportOrderBeans);
                                        // The player activity gets the list under
                                        // "lossReportOrderBeans" and the tapped item's sort under
                                        // "sort".
                                        bundle.putInt("sort", sort);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(returnMessage)) {
                                    Toasty.error(getActivity(), returnMessage).show();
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

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Requests page mPage of size items, and applies the result to the shared list according to
     * loadType. These fields are read when the response arrives, not when the request is sent.
     */
    private void queryListFind() {
        // The host must be a NormalActivity or null; a host of any other type makes this cast
        // throw. A null host only skips the progress dialog.
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> root = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("scopeOfApplication", 3);
        root.put("page", mPage);
        root.put("size", size);
        root.put("data", data);

        String sign = ApiSignGateway.getSignAll(root, getContext(), 1, "", true);
        root.put("sign", sign);

        String jsonString = JSON.toJSONString(root);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // The dialog shown here is dismissed in both onSuccess and onError, so every finished
        // request closes it.
        if (activity != null) {
            activity.showProgressDialog();
        }
        OkGo.<String>post(UrlUtils.api_listFind, true, false)
                .tag(UrlUtils.api_listFind)
                .paramsObject(root)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (activity != null) {
                            activity.dismissProgressDialog();
                        }
                        // The spinner is stopped before parsing, so even a failed parse leaves the
                        // pull-to-refresh idle.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String returnData = gatewayReturnBean.getData();
                            String returnMessage = gatewayReturnBean.getMessage();

                            // The nested branches treat four cases alike: data empty or "{}", an
                            // empty array, and an empty typed list. In each of them a refresh
                            // empties the list and shows the empty view, while a load-more keeps
                            // the current items.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(returnData) && !returnData.equals("{}")) {
                                    JSONArray array = JSONArray.parseArray(returnData);
                                    if (array != null && array.size() > 0) {
                                        List<FindResponseDTOBean> lossReportOrderBeans = JSON.parseObject(returnData, new TypeReference<ArrayList<FindResponseDTOBean>>() {
                                        });
                                        // For a non-empty page, the list is shown and the empty
                                        // view hidden before the data changes.
                                        if (lossReportOrderBeans != null && lossReportOrderBeans.size() > 0) {

                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);

                                            // Refresh replaces the items and load-more appends
                                            // them. For example, 10 items shown plus a load-more
                                            // page of 4 gives 14.
                                            if (loadType == 1) {
                                                if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0) {
                                                    findResponseDTOBeans.clear();
                                                }
                                                findResponseDTOBeans.addAll(lossReportOrderBeans);
                                            } else {
                                                findResponseDTOBeans.addAll(lossReportOrderBeans);
                                            }
                                            discoverAdapter.notifyDataSetChanged();
                                            // With size 10, a page of exactly 10 keeps load-more
                                            // on, and a page of 4 turns it off. A last page that
                                            // is exactly full therefore allows one more request,
                                            // which comes back empty.
                                            if (lossReportOrderBeans.size() >= size) {
                                                swipeTarget.loadMoreFinish(false, true); //ture是否可以加载更多
                                            } else {
                                                swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                            }

                                        } else {
                                            // On an empty refresh result, old items are cleared
                                            // and the adapter notified, so no stale rows stay
                                            // behind the empty view.
                                            if (loadType == 1) {
                                                if (findResponseDTOBeans != null && findResponseDTOBeans.size() > 0) {
                                                    findResponseDTOBeans.clear();
                                                    // The empty view is shown whether or not there
                                                    // were items to clear.
                                                    rlEmptShow.setVisibility(View.VISIBLE);
                                                    swipeTarget.setVisibility(View.GONE);
                                                } else {
                                                    rlEmptShow.setVisibility(View.VISIBLE);
                                                    swipeTarget.setVisibility(View.GONE);
                                                }
                                                discoverAdapter.notifyDataSetChanged();
                                                swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                            } else {
                                                // An empty load-more page keeps the items already
                                                // shown and only stops further load-more.
                                                swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                            }
                                        }
                                    } else {
                                        // The array parsed but had no elements; this is handled
                                        // the same way as an empty typed list.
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
                                            swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                        }
                                    }
                                } else {
                                    // Data was empty or "{}", which is handled the same way as an
                                    // empty array.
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
                                        swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false); //ture是否可以加载更多
                                    }
                                }
                            } else {
                                // A non-OK status leaves the list, the visibility and the
                                // load-more state as they were, and only shows the message.
                                if (!TextUtils.isEmpty(returnMessage)) {
                                    Toasty.error(getActivity(), returnMessage).show();
                                }
                            }
                        } catch (Exception e) {
                            // A parse exception is only printed, so the list and views keep their
                            // previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (activity != null) {
                            // On error the refresh spinner is stopped below as well.
                            activity.dismissProgressDialog();
                        }
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    @Override
    public void onRefresh() {
        loadType = 1;
        mPage = 1;
        queryListFind();
    }

    /**
     * The first load uses the same reset as onRefresh: page 1, replace mode.
     */
    private void initData() {
        loadType = 1;
        mPage = 1;
        queryListFind();
    }

}
