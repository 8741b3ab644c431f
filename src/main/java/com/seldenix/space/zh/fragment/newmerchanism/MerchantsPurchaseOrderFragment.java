/*
 * Shows a paged list of purchase orders with pull-to-refresh, load-more and an optional date
 * range. The list is for one store, or uses interface type "1" when no store id is given.
 * newInstance stores the store id and status as arguments. initView wires the list, adapter and
 * listeners, and initData requests the first page once. Refresh, load-more and timeChoose each set
 * the paging fields and then call getOrderList and queryTotal. Their callbacks refill the shared
 * changeOrderInfoBeanAllList, switch between the list and the empty view, and update the total
 * text.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.mechanism.MerchantsPurchaseOrdersAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.ChangeOrderInfoBean;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantsPurchaseOrderDetailsActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismPurchaseGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ITimeChoose so the base class's time picker can report the chosen range back through
 * timeChoose.
 */
public class MerchantsPurchaseOrderFragment extends BaseLazyFragment implements OnRefreshListener, BaseLazyFragment.ITimeChoose {
    public final static String STORE_ID_TAG = "STORE_ID_TAG";
    public final static String STORE_STATE_TAG = "STORE_STATE_TAG";
    /**
     * Both are null until timeChoose runs. They are sent only when both are non-empty, and they
     * stay in effect for every later refresh and load-more.
     */
    private String beginDate, endDate;
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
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
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.top_time_ll)
    LinearLayout top_time_ll;
    /**
     * The adapter holds this same instance, so every update is a clear or addAll on it followed by
     * a notify. Assigning a new list here would break that link.
     */
    private final List<ChangeOrderInfoBean> changeOrderInfoBeanAllList = new ArrayList<>();
    private Unbinder unbinder;
    private MerchantsPurchaseOrdersAdapter mAdapter = null;
    private int loadType = 1;//1为下拉刷新，2为上拉加载
    /**
     * The request offset is loadIndex * loadLimit + 1, so page 0 sends "1" and page 1 sends "11".
     * loadIndex only advances when a response brings 10 or more rows.
     */
    private int loadIndex = 0; //当前第几页
    private int loadLimit = 10; //每页数据条数

    /**
     * The arguments are read back by initView, getOrderList and queryTotal. An empty storeId hides
     * the date bar, switches the list request to interfaceType "1" and turns queryTotal into a
     * no-op.
     */
    public static MerchantsPurchaseOrderFragment newInstance(String storeId, String status) {
        Bundle bundle = new Bundle();
        MerchantsPurchaseOrderFragment fragment = new MerchantsPurchaseOrderFragment();
        bundle.putString(STORE_ID_TAG, storeId);
        bundle.putString(STORE_STATE_TAG, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so this request sends offset "1" and limit "10". Because
        // loadType is 1, the response replaces the list instead of appending to it.
        loadIndex = 0;
        loadLimit = 10;
        loadType = 1;
        // Hides the empty view while the request runs. The success callback decides its visibility
        // again.
        rlEmptShow.setVisibility(View.GONE);
        getOrderList(loadIndex * loadLimit + 1 + "", loadLimit + "");
        queryTotal();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_merchants_purchase_order, null);
        // Binding has to follow inflation because it looks views up in mRootView. The returned
        // Unbinder is kept so onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration mDivider = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        mDivider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(mDivider);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Load-more is disabled on the SwipeToLoadLayout because paging is handled by the
        // SwipeMenuRecyclerView's own default load-more below.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.useDefaultLoadMore();
        // Starts the list as non-empty with more data, so reaching the bottom fires the load-more
        // listener.
        swipeTarget.loadMoreFinish(false, true);
        // Registers this fragment so a range picked in the base class picker reaches timeChoose.
        setTimeSelectListener(this);
        // Passes the shared list itself, so later notify calls reflect changes made to it in the
        // callbacks.
        mAdapter = new MerchantsPurchaseOrdersAdapter(getActivity(), changeOrderInfoBeanAllList);
        swipeTarget.setAdapter(mAdapter);

        mAdapter.setButtonSetOnclick(new MerchantsPurchaseOrdersAdapter.ButtonInterface() {
            @Override
            public void onDetailsClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared list. The order id is sent as a string to the
                // details screen.
                bundle.putString("order_SysNo", changeOrderInfoBeanAllList.get(position).getOrderId() + "");
                goToActivity(getActivity(), MerchantsPurchaseOrderDetailsActivity.class, bundle);
            }

            @Override
            public void onGoodsClick(int position) {//具体产品信息
                Bundle bundle = new Bundle();
                // The same order id is passed to the goods list under a different key.
                bundle.putString("groupOrderSysNo", changeOrderInfoBeanAllList.get(position).getOrderId() + "");
                goToActivity(getActivity(), MechanismPurchaseGoodsListActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(View view, int position, String statusString) {

            }

            @Override
            public void onPictureClick(String url) {

            }
        });

        tvTips.setText("无订单信息");

        ivChoose.setOnClickListener(view -> {
            // The picker belongs to the base class, and the chosen range comes back through
            // timeChoose.
            initCustomTimePicker();
        });

        swipeTarget.setLoadMoreListener(() -> {
            // Appends the next page. It uses the loadIndex that the previous full page advanced.
            loadType = 2;
            getOrderList(loadIndex * loadLimit + 1 + "", loadLimit + "");
            queryTotal();
        });

        // The date bar is shown only for a store. This matches queryTotal, which does nothing
        // without a store id. With no arguments, the layout's own visibility is kept.
        if (getArguments() != null) {
            String storeId = getArguments().getString(STORE_ID_TAG);
            if (TextUtils.isEmpty(storeId)) {
                top_time_ll.setVisibility(View.GONE);
            } else {
                top_time_ll.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void initData() {
        // isLoadData makes sure the first page is requested only once, even if initData runs
        // again.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            getOrderList(loadIndex * loadLimit + 1 + "", loadLimit + "");
            queryTotal();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks arriving later must null-check them.
        unbinder.unbind();
    }

    /**
     * 获取订单列表
     */
    private void getOrderList(String offset, String limit) {
        // When the fragment is detached, it returns before changing any state or sending a
        // request.
        NormalActivity activity = (NormalActivity) getActivity();
        if(activity == null){
            return;
        }
        Map<String, String> info = new HashMap<>();
        info.put("offset", offset);
        info.put("limit", limit);
        if (getArguments() != null) {
            String storeId = getArguments().getString(STORE_ID_TAG);
            String status = getArguments().getString(STORE_STATE_TAG);
            // A store-less request sends interfaceType "1" instead of storeId. status is put in
            // both cases, even when it is null.
            if (TextUtils.isEmpty(storeId)) {
                info.put("interfaceType", "1");
            } else {
                info.put("storeId", storeId);
            }
            info.put("status", status);
        }
        // Only a complete range is sent. A single date on its own is ignored.
        if (!StringUtils.isEmpty(beginDate) && !StringUtils.isEmpty(endDate)) {
            info.put("beginDate", this.beginDate);
            info.put("endDate", this.endDate);
        }
        // The signature is computed from the map before "sign" is added, so it covers exactly the
        // request parameters.
        String sign = ApiSign.getSign(info, "YOUR_SIGN_KEY");
        info.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_order_queryOrderList)//
                .tag(UrlUtils.API_order_queryOrderList)
                .upRequestBody(activity.mapToBody(info))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Closes the dialog opened in onStart and stops the refresh spinner. The
                        // views are null-checked because unbind clears them once the view is
                        // destroyed.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        NetJavaApi3 data = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // When the status is not "OK", the list and paging are left as they are,
                        // but visibility is still set below from the current list size.
                        if (data.getStatus().equals("OK")) {

                            String rows = data.getRows();
                            // Both an empty body and a literal "[]" take the no-rows branch.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<ChangeOrderInfoBean> changeOrderInfoBeans = JSON.parseObject(rows, new TypeReference<ArrayList<ChangeOrderInfoBean>>() {
                                });


                                if (changeOrderInfoBeans != null && changeOrderInfoBeans.size() > 0) {
                                    // A refresh replaces the rows: the old rows are cleared and
                                    // the adapter notified before the new page is added.
                                    if (loadType == 1) {//下拉加载更新
                                        if (changeOrderInfoBeanAllList.size() > 0) {
                                            changeOrderInfoBeanAllList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        changeOrderInfoBeanAllList.addAll(changeOrderInfoBeans);
                                    } else if (loadType == 2) {
                                        changeOrderInfoBeanAllList.addAll(changeOrderInfoBeans);
                                    }

                                    // A full page means more may follow. For example, 10 rows on
                                    // page 0 set loadIndex to 1 and the next offset to "11", while
                                    // 7 rows report that there is nothing more.
                                    if (changeOrderInfoBeans.size() >= 10) {
                                        loadIndex++;
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Log.e("==", "onSuccess:  ==== " + changeOrderInfoBeanAllList.size() + "  loadType = " + loadType);
                                // An empty refresh clears the list and marks it empty. An empty
                                // load-more keeps the rows already shown.
                                if (loadType == 1) {
                                    if (changeOrderInfoBeanAllList.size() > 0) {
                                        changeOrderInfoBeanAllList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(true, true);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Visibility depends only on the list size, so rows kept from earlier stay
                        // visible after a failed status.
                        if (changeOrderInfoBeanAllList.size() > 0) {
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

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Errors only stop the dialog and spinner. Paging is untouched, so a retry
                        // asks for the same offset.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the dialog that onSuccess and onError dismiss.
                        WaitDialog.show(activity, "加载中");
                    }

                });
    }


    /**
     * Fetches the summary text for a store and shows it in tvShowBeans. It returns at once when
     * the store id is empty. With no arguments it still sends a request, without storeId or
     * status.
     */
    private void queryTotal() {
        if (getArguments() != null) {
            String storeId = getArguments().getString(STORE_ID_TAG);
            if (TextUtils.isEmpty(storeId)) {
                return;
            }
        }
        Map<String, String> info = new HashMap<>();
        NormalActivity activity = (NormalActivity) getActivity();
        if(activity == null){
            return;
        }
        if (getArguments() != null) {
            String storeId = getArguments().getString(STORE_ID_TAG);
            String status = getArguments().getString(STORE_STATE_TAG);
            info.put("storeId", storeId);
            info.put("status", status);
        }
        if (!StringUtils.isEmpty(beginDate) && !StringUtils.isEmpty(endDate)) {
            info.put("beginDate", this.beginDate);
            info.put("endDate", this.endDate);
        }

        String sign = ApiSign.getSign(info, "YOUR_SIGN_KEY");
        info.put("sign", sign);

        OkGo.<String>post(UrlUtils.API_order_queryOrderTotalBean)
                .tag(UrlUtils.API_order_queryOrderTotalBean)
                .upRequestBody(activity.mapToBody(info))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Also closes the dialog and stops the spinner, since this request runs
                        // alongside getOrderList.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        NetJavaApi3 data = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (data.getStatus().equals("OK")) {
                            // The server message is shown as the total. An empty message leaves
                            // the previous text in place.
                            String message = data.getMessage();
                            if (!StringUtils.isEmpty(message) && tvShowBeans != null) {
                                tvShowBeans.setText(message + "");
                            }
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

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {

                    }
                });
    }

    @Override
    public void timeChoose(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        loadIndex = 0;
        loadLimit = 10;
        loadType = 1;
        getOrderList(loadIndex * loadLimit + 1 + "", loadLimit + "");
        queryTotal();
    }
}
