/*
 * Shows one tab of a paged list of transfer-area records for an activity, loaded by a signed POST
 * request. The arguments choose the tab, which maps to a status code, and the activity id.
 * initData, pull-to-refresh and onResume each reload from the first page, and scrolling to the end
 * appends the next page. Every load goes through getList, whose callback either replaces or
 * appends rows according to loadType, moves offset forward and switches paging on or off. Row
 * buttons in the adapter call back here to open a detail, signing or checking screen for the
 * selected row's id.
 */
package com.seldenix.space.zh.fragment.operate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.TransferAreaAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.TransferAreaBean;
import com.seldenix.space.zh.ui.tools.operate.CargoDetailsActivity;
import com.seldenix.space.zh.ui.tools.operate.CargoGoodsCheckActivity;
import com.seldenix.space.zh.ui.tools.operate.CollectDoodsActivity;
import com.seldenix.space.zh.ui.tools.operate.TransferAreaActivity;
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

public class TransferAreaFragment extends BaseLazyFragment implements OnRefreshListener,
        TransferAreaAdapter.IAddressEditListener {
    Unbinder unbinder;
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

    private int limit = 10;
    /**
     * Sent as the request offset. It starts at 1 and grows by 10 after each non-empty page, so
     * successive pages ask for 1, 11, 21 and so on. Every reload sets it back to 1.
     */
    private int offset = 1;
    //1：刷新 2：加载
    int loadType = 1;
    /**
     * Tab index from the arguments. It picks statusType, is passed to the adapter and the detail
     * screen, and keys the application flag read in onResume.
     */
    private int tabNo = 0;
    private String activityId = "";
    /**
     * Status code sent with each request. It stays "4" unless initView maps the tab to another
     * code.
     */
    private String statusType = "4";
    /**
     * Backing list shared with the adapter. getList changes it in place and then notifies the
     * adapter, so the adapter only sees updates if this same list object is kept.
     */
    private ArrayList<TransferAreaBean> transferAreaBeanArrayList = new ArrayList<>();
    private TransferAreaAdapter transferAreaAdapter = null;

    public static TransferAreaFragment newInstance() {
        return new TransferAreaFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent. ButterKnife binds the annotated fields against this root and
        // keeps the unbinder.
        mRootView = inflater.inflate(R.layout.fragment_transfer_area_list, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            if (bundle.containsKey("tabNo")) {
                this.tabNo = bundle.getInt("tabNo", 0);
            }
        }
        // Maps tab to status: 0 gives "1", 1 gives "2", 2 gives "4" and 3 gives "3". Any other
        // index keeps the default "4".
        switch (tabNo) {
            case 0:
                statusType = "1";
                break;
            case 1:
                statusType = "2";
                break;
            case 2:
                statusType = "4";
                break;
            case 3:
                statusType = "3";
                break;
        }
        if (null != bundle) {
            if (bundle.containsKey("activityId")) {
                activityId = bundle.getString("activityId", "");
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 dividerItemDecoration = new MyDividerItemDecoration2(getActivity(), mLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(dividerItemDecoration);

        // Turns on the library's default load-more footer. The state is reset to no-more-data once
        // the adapter is set.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append, so the callback adds rows instead of replacing
                // them. offset already points past the rows loaded so far.
                loadType = 2;
                getList(offset + "", statusType);
            }
        });
        swipeTarget.setLayoutManager(mLayoutManager);
        transferAreaAdapter = new TransferAreaAdapter(getActivity(), transferAreaBeanArrayList, this, tabNo);
        swipeTarget.setAdapter(transferAreaAdapter);

        // Starts with paging off. getList switches it on only when a page returns at least 10
        // rows.
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // isLoadData guards the first load, so repeated lazy-load calls fetch the first page only
        // once.
        if (!isLoadData) {
            isLoadData = true;
            offset = 1;
            loadType = 1;
            getList(offset + "", statusType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        // When the application-wide value for this tab reads 1, the first page is reloaded. Then 0
        // is written through setRegBuyingOrder for the same tab.
        if (application.imdata.getPromotionOrder(tabNo) == 1) {
            isLoadData = true;
            offset = 1;
            loadType = 1;
            getList(offset + "", statusType);
            application.imdata.setRegBuyingOrder(tabNo, 0);
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging from offset 1 in replace mode.
        offset = 1;
        loadType = 1;
        getList(offset + "", statusType);
    }

    @Override
    public void rightOnClick(int pos, String lc) {
        // Both labels open a screen with the row's id as lendActivityId, and any other label does
        // nothing. pos must be a valid index into the shared list.
        if (lc.equals("签收")) {
            if (null != transferAreaBeanArrayList && transferAreaBeanArrayList.size() > 0) {
                String activityId = transferAreaBeanArrayList.get(pos).getId() + "";
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lendActivityId", activityId);
                    goToActivity(getActivity(), CollectDoodsActivity.class, bundle);
                } else {
                    Toasty.normal(getActivity(), "活动编号为空").show();
                }
            }
        } else if (lc.equals("确认")) {
            if (null != transferAreaBeanArrayList && transferAreaBeanArrayList.size() > 0) {
                String activityId = transferAreaBeanArrayList.get(pos).getId() + "";
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lendActivityId", activityId);
                    goToActivity(getActivity(), CargoGoodsCheckActivity.class, bundle);
                } else {
                    Toasty.normal(getActivity(), "活动编号为空").show();
                }
            }
        }
    }

    @Override
    public void foldOnClick(int pos) {
        // Opens the detail screen for the tapped row. It passes both the tab index and the row's
        // id.
        if (null != transferAreaBeanArrayList && transferAreaBeanArrayList.size() > 0) {
            String activityId = transferAreaBeanArrayList.get(pos).getId() + "";
            if (!StringUtils.isEmpty(activityId)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tabNo", tabNo);
                bundle.putString("lendActivityId", activityId);
                goToActivity(getActivity(), CargoDetailsActivity.class, bundle);
            } else {
                Toasty.normal(getActivity(), "活动编号为空").show();
            }
        }
    }


    public void getList(String offsetStr, String statusStr) {
        // The host activity must be a TransferAreaActivity, because its mapToBody builds the
        // request body. Any other host throws ClassCastException here.
        TransferAreaActivity activity = (TransferAreaActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offsetStr);
        map.put("limit", "10");
        map.put("status", statusStr);
        map.put("activityId", activityId);

        // Computes the sign from the four entries already in the map, then adds it under the key
        // sign.
        String signObject = ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY");
        map.put("sign", signObject);

        String url = UrlUtils.API_borrow_getList;
        OkGo.<String>post(url)
                .upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the loading dialog shown in onStart and stops the refresh
                        // spinner. The layout field is null-checked before use.
                        WaitDialog.dismiss();
                        if (null != swipeToLoadLayout) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        // An empty body shows an alert and leaves the rows, offset and paging
                        // state unchanged.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String message = netJavaApi3.getMessage();
                        String rows = netJavaApi3.getRows();

                        // A non-OK status shows the server message and keeps the current rows.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            // Rows arrive as a JSON array string, and an empty string or "[]"
                            // counts as no data.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<TransferAreaBean> list = JSONObject.parseObject(rows,
                                        new TypeReference<List<TransferAreaBean>>() {
                                        });
                                if (null != list && list.size() > 0) {
                                    // Advances by a fixed 10 for each non-empty page, whatever its
                                    // row count.
                                    offset = offset + 10;
                                    // loadType 1 replaces the rows and loadType 2 appends them.
                                    if (loadType == 1) {
                                        if (null != transferAreaBeanArrayList && transferAreaBeanArrayList.size() > 0) {
                                            transferAreaBeanArrayList.clear();
                                        }
                                        transferAreaBeanArrayList.addAll(list);
                                    } else if (loadType == 2) {
                                        transferAreaBeanArrayList.addAll(list);
                                    }
                                    transferAreaAdapter.notifyDataSetChanged();

                                    // A page of 10 or more rows keeps load-more on. A short page,
                                    // say 7 rows, turns it off as the last page.
                                    if (list.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // A parsed list that is null or empty clears the rows, whether
                                    // refreshing or loading more.
                                    transferAreaBeanArrayList.clear();
                                    transferAreaAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no rows, a refresh empties the list. A load-more only marks
                                // the end and keeps the existing rows.
                                if (loadType == 1) {
                                    transferAreaBeanArrayList.clear();
                                    transferAreaAdapter.notifyDataSetChanged();
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                    transferAreaAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, the rows, offset and loadType stay as they were, so a retry
                        // repeats the same request.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows a loading dialog while the request runs. onSuccess and onError
                        // both dismiss it.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }
}
