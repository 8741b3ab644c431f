/*
 * Shows a paged list of bean return records for one store, with a total shown above it, loaded by
 * two signed JSON POST requests. The store id comes from the arguments set in newInstance.
 * startTime, endTime, offset, limit and loadType are shared state: refresh, the date picker
 * callback and the load-more listener each set them before calling returnRecord and
 * returnRecordTotal together. returnRecord's callback either replaces or appends to the list the
 * adapter shows, then switches between the list and the empty view. View fields are nulled when
 * the fragment is destroyed, which is why the callbacks null-check them.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.os.Bundle;
import android.util.Log;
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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ChangeReturnBeanMerchantAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.ChangeReturnBeanRecordBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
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
 * Rows report taps through ChangeReturnBeanMerchantAdapter.ButtonInterface, and a picked date
 * range arrives through BaseLazyFragment.ITimeChoose.
 */
public class MerchantsPurchaseBeanRecoderFragment extends BaseLazyFragment implements OnRefreshListener, ChangeReturnBeanMerchantAdapter.ButtonInterface, BaseLazyFragment.ITimeChoose {
    private   ChangeReturnBeanMerchantAdapter mAdapter = null;
    private Unbinder unbinder;

    /**
     * 1 means the next result replaces the list (refresh or new range); 2 means it is appended
     * (load more).
     */
    int loadType = 1;
    /**
     * Page size, sent as the "limit" parameter.
     */
    int limit = 24;
    /**
     * Page index, not a row position; requests turn it into a 1-based start row as offset * limit
     * + 1.
     */
    int offset = 0;

    /**
     * Argument key for the store id read back in both requests.
     */
    public static final String STORE_ID_TAG = "STORE_ID_TAG";

    @BindView(R.id.tv_purchase_show_beanss_num)
    TextView tvBeanssNum;
    @BindView(R.id.iv_purchase_show_time_cloose)
    ImageView ivShowDate;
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
     * The adapter is built over this same list in initView, and the callbacks only clear and
     * addAll it, so it must not be reassigned (it is final).
     */
    private final List<ChangeReturnBeanRecordBean> mMerchantFanInfoBeanAllList = new ArrayList<>();

    public static MerchantsPurchaseBeanRecoderFragment newInstance(String param1) {
        Bundle args = new Bundle();
        MerchantsPurchaseBeanRecoderFragment fragment = new MerchantsPurchaseBeanRecoderFragment();
        args.putString(STORE_ID_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent; the base class holds the root in mRootView.
        mRootView = inflater.inflate(R.layout.fragment_merchants_purchase_recoder, null);
        // The returned Unbinder is kept so onDestroy can null the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new ChangeReturnBeanMerchantAdapter(getActivity(), this, mMerchantFanInfoBeanAllList);
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));

        // Registers this fragment so the base class's time picker reports the chosen range to
        // timeChoose.
        setTimeSelectListener(this);

        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The pull layout handles only pull-to-refresh; paging is done by the recycler's own
        // load-more footer set up below.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        swipeTarget.useDefaultLoadMore();
        // Starts with the list marked not empty and more data available, so the footer can trigger
        // loading.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setAdapter(mAdapter);
        this.ivShowDate.setOnClickListener(v -> {
            initCustomTimePicker();
        });
        // Each trigger moves to the next page and re-fetches the total with the same range.
        // Example: with limit 24, offset goes from 0 to 1 and the start row sent is "25".
        swipeTarget.setLoadMoreListener(() -> {//加载更多触发
            loadType = 2;
            offset++;
            returnRecord(startTime, endTime, limit + "", ("" + (offset * limit + 1)));
            returnRecordTotal(startTime, endTime);
        });
    }

    @Override
    protected void initData() {
        // The first load is a plain refresh: first page, no date range.
        onRefresh();
    }

    /**
     * Posts one page request; limit and offset arrive already as strings, offset being the 1-based
     * start row. The result is applied according to the loadType current when the response comes
     * back.
     */
    private void returnRecord(String startTime, String endTime, String limit, String offset) {
        NormalActivity parentActivity = (NormalActivity) getActivity();
        if (parentActivity == null)
            return;
        Map<String, String> postParameter = new HashMap<>();
        if (getArguments() != null) {
            postParameter.put("storeId", getArguments().getString(STORE_ID_TAG));
        }
        postParameter.put("startDate", startTime);
        postParameter.put("endDate", endTime);
        postParameter.put("limit", limit);
        postParameter.put("offset", offset);
        // The sign is computed after every other parameter is in the map and before "sign" itself
        // is added, so it covers storeId, dates, limit and offset; adding a parameter after this
        // line would leave it unsigned.
        postParameter.put("sign", ApiSign.getSign(postParameter, "SIGN_SECRET_PLACEHOLDER"));

        String json = JSON.toJSONString(postParameter);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        String url = UrlUtils.API_convertBean_returnRecord;
        OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Refresh spinner and wait dialog are cleared first, whatever the status.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        NetJavaApi3 netBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netBean.getStatus().equals("OK")) {
                            String content = netBean.getRows();
                            // A missing rows string and a literal "[]" are both treated as no
                            // data.
                            if (StringUtils.isEmpty(content) || content.equals("[]")) {
                                Log.e("==", "onSuccess:  ==== " + mMerchantFanInfoBeanAllList.size() + "  loadType = " + loadType);
                                // An empty first page clears any old rows and marks the list
                                // empty; an empty later page only stops further load more.
                                if (loadType == 1) {
                                    if (mMerchantFanInfoBeanAllList.size() > 0) {
                                        mMerchantFanInfoBeanAllList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    swipeTarget.loadMoreFinish(true, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Rows come as a JSON array string inside the envelope and are
                                // parsed into beans here.
                                List<ChangeReturnBeanRecordBean> dataList = JSON.parseObject(content, new TypeReference<ArrayList<ChangeReturnBeanRecordBean>>() {
                                });
                                if (dataList != null && dataList.size() > 0) {
                                    /**
                                     * 判断加载更多
                                     * */
                                    if (loadType == 1) {
                                        if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size() > 0) {
                                            mMerchantFanInfoBeanAllList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mMerchantFanInfoBeanAllList.addAll(dataList);
                                    } else if (loadType == 2) {
                                        mMerchantFanInfoBeanAllList.addAll(dataList);
                                    }
                                    /**
                                     * 返回不少于10条记录时，告诉加载控件可以加载更多
                                     */
                                    if (dataList.size() >= 10) {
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
                            }
                        }
                        // Visibility follows the whole list, not this page, so a non-OK status or
                        // an empty later page leaves earlier rows showing.
                        if (mMerchantFanInfoBeanAllList.size() > 0) {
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
                    public void onError(Response<String> response) {
                        // The list is left as it was, and load more is turned back on so the user
                        // can trigger it again.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (swipeTarget != null) {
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
                        // The wait dialog is shown before the request runs and dismissed in
                        // onSuccess or onError.
                        WaitDialog.show(parentActivity, "加载中");
                    }
                });

    }


    /**
     * Posts the same store and date range without paging fields; the server's message text is
     * shown as the total.
     */
    private void returnRecordTotal(String startTime, String endTime) {
        NormalActivity parentActivity = (NormalActivity) getActivity();
        if (parentActivity == null)
            return;
        Map<String, String> postParameter = new HashMap<>();
        if (getArguments() != null) {
            postParameter.put("storeId", getArguments().getString(STORE_ID_TAG));
        }
        postParameter.put("startDate", startTime);
        postParameter.put("endDate", endTime);
        // As in returnRecord, the sign must be added last so it covers storeId and both dates.
        postParameter.put("sign", ApiSign.getSign(postParameter, "SIGN_SECRET_PLACEHOLDER"));

        String json = JSON.toJSONString(postParameter);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        String url = UrlUtils.API_convertBean_returnRecordTotal;
        OkGo.<String>post(url)
                .tag(url)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();

                        // The total comes back in the message field, not in rows, and is shown
                        // only when status is OK.
                        NetJavaApi3 netBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String msg = netBean.getMessage();
                        if (netBean.getStatus().equals("OK")) {
                            if (tvBeanssNum != null) {
                                tvBeanssNum.setText(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(parentActivity, "加载中");
                    }
                });

    }

    /**
     * Empty until a range is picked; onRefresh sets both back to empty.
     */
    String startTime = "";
    String endTime = "";

    @Override
    public void timeChoose(String startTimeParentcls, String endTimeParentcls) {
        startTime = startTimeParentcls;
        endTime = endTimeParentcls;
        loadType = 1;
        offset = 0;
        limit = 24;
        returnRecord(startTime, endTime, limit + "", ("" + (offset * limit + 1)));
        returnRecordTotal(startTime, endTime);
    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    /**
     * Looks up the tapped row's linked order number and shows a toast when the row has none.
     * position must index the current list.
     */
    @Override
    public void onDetailClick(int position) {
        NormalActivity parentActivity = (NormalActivity) getActivity();
        if (parentActivity == null)
            return;
        if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size() > 0) {
            String ordersysno = mMerchantFanInfoBeanAllList.get(position).getOrdermastersysno();
            if (!StringUtils.isEmpty(ordersysno)) {
                Bundle bundle = new Bundle();
                bundle.putString("order_SysNo", ordersysno);
            } else {
                Toasty.normal(parentActivity, "未绑定关联订单").show();
            }
        }
    }

    /**
     * unbind nulls every bound view field; calling it a second time throws IllegalStateException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        offset = 0;
        loadType = 1;
        // Refresh always queries with empty dates and clears startTime and endTime, so it drops
        // any range picked earlier for later pages too.
        startTime = "";
        endTime = "";
        returnRecord("", "", limit + "", ("" + (offset * limit + 1)));
        returnRecordTotal("", "");
    }
}
