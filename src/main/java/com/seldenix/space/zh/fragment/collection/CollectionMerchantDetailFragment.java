/*
 * Shows one store's trade records in a pull-to-refresh list that loads more rows as it scrolls,
 * fetching them page by page from a report endpoint. newInstance packs the type, store code and an
 * optional date range into arguments. initView reads them, shows the date selector only for type
 * 1, and builds the list, its header and its listeners; initData then fills in a default range and
 * calls onRefresh. Refresh and load-more both go through getCollectionMerchantDataList, whose
 * callback reads the shared loadType and loadIndex to decide whether to replace or append rows in
 * mStoreAccountBean. The hosting CollectionMerchantDetailActivity opens the date picker.
 */
package com.seldenix.space.zh.fragment.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.collection.CollectionMerchantDetailListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collection.CollectionMerchantDetailListBean;
import com.seldenix.space.zh.ui.collection.CollectionMerchantDetailActivity;
import com.seldenix.space.zh.ui.collection.TradeDetailActivity;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CollectionMerchantDetailFragment extends BaseLazyFragment implements OnRefreshListener {

    public static final String ARGS_TYPE = "ARGS_TYPE";
    /**
     * Type 1 shows the date selector and sends beginTime/endTime with each request; any other
     * type, including 0, hides the selector and omits both dates.
     */
    public static final int TAG_TYPE_0 = 0;
    public static final int TAG_TYPE_1 = 1;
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
    @BindView(R.id.select_date_tv)
    public TextView selectDateTv;
    @BindView(R.id.select_date_ll)
    LinearLayout selectDateLl;


    /**
     * Holds the Unbinder returned by ButterKnife.bind, which can later clear the bound view
     * fields.
     */
    private Unbinder unbinder;

    private int mConsumeType;

    public static final String STORE_CODE = "storeCode";
    public static final String FIRST_TIME = "firstTime";
    public static final String END_TIME = "endTime";



    /**
     * Comma-separated code lists sent verbatim as tradeTypes, withdrawStatus and businessTypes in
     * every request.
     */
    public String collection = "1,2";
    public String withdrawal = "0,1";
    public String business = "1,2,3";

    /**
     * Range bounds as "yyyy-MM-dd HH:mm:ss" strings; empty means unset, and initData or
     * showDateDialog then substitutes the last 30 days.
     */
    public String mStartTime = "";
    public String mEndTime = "";


    /**
     * Arguments must come from here, because initView calls getArguments() without a null check
     * and needs ARGS_TYPE to pick the list type.
     */
    public static CollectionMerchantDetailFragment newInstance(int type, String storeCode, String firstTime, String endTime) {
        final Bundle args = new Bundle();
        args.putInt(ARGS_TYPE, type);
        args.putString(STORE_CODE, storeCode);
        args.putString(FIRST_TIME, firstTime);
        args.putString(END_TIME, endTime);
        final CollectionMerchantDetailFragment fragment = new CollectionMerchantDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fg_collection_merchant_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        mConsumeType = getArguments().getInt(ARGS_TYPE);
        storeCode = getArguments().getString(STORE_CODE);

        String firstTime = getArguments().getString(FIRST_TIME);
        String endTime = getArguments().getString(END_TIME);

        // 只有类型 1 可选择时间段
        if (mConsumeType == TAG_TYPE_1) {
            selectDateLl.setVisibility(View.VISIBLE);
        } else {
            selectDateLl.setVisibility(View.GONE);
        }

        // The passed range is used only when both ends are non-empty; with only one end given,
        // both fields stay empty and initData later replaces them with the default range.
        if (!TextUtils.isEmpty(firstTime) && !TextUtils.isEmpty(endTime)) {
            mStartTime = firstTime;
            mEndTime = endTime;
            StringBuilder sb = new StringBuilder();
            sb.append(mStartTime).append(" 至 ").append(mEndTime);
            selectDateTv.setText(sb.toString());
        }


        initAdapter();

        initListener();
    }

    /**
     * One header instance for the fragment's life; each successful response removes it and adds it
     * back.
     */
    private View headView;


    private void initAdapter() {

        headView = LayoutInflater.from(mContext).inflate(R.layout.collection_list_detail_head_layout, null, false);
        swipeTarget.addHeaderView(headView);
        findHeadViewId(headView);

        swipeToLoadLayout.setOnRefreshListener(this);
        // The adapter gets the same list instance that the callback clears and fills, so
        // notifyDataSetChanged is enough to show new rows.
        collectionMerchantDetailListAdapter = new CollectionMerchantDetailListAdapter(mContext, mStoreAccountBean);
        // 创建默认的线性LayoutManager
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.setAdapter(collectionMerchantDetailListAdapter);
        collectionMerchantDetailListAdapter.setButtonSetOnclick(new CollectionMerchantDetailListAdapter.ButtonInterface() {
            @Override
            public void onTradeDetailClick(CollectionMerchantDetailListBean.TradeListBean b) {
                Intent intent = new Intent(mContext, TradeDetailActivity.class);
                Bundle bundle = new Bundle();
                // The profit id is turned into a string by concatenation before it goes to
                // TradeDetailActivity.
                bundle.putString("profitId", b.getProfitId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        // 竖向列表
        final DividerItemDecorationBottom itemDecoration = new DividerItemDecorationBottom(mContext,
                mLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(itemDecoration);
        // Starts in the "more data available" state so the first scroll to the end can trigger the
        // load-more listener.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore();
        // Converts the page counter into a 1-based row offset: after one full page loadIndex is 2,
        // so the request is offset (2-1)*10+1 = 11, limit 10.
        swipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            getCollectionMerchantDataList((loadIndex - 1) * loadLimit + 1, loadLimit);
        });

        swipeTarget.setLayoutManager(mLayoutManager);
    }

    private TextView platform_sum_tv;
    private TextView platform_character_sum_tv;
    private LinearLayout total_root_ll;
    private LinearLayout bottom_root_title_ll;
    /**
     * Looks up the header's child views again; it runs once at setup and again after every header
     * re-add in onSuccess.
     */
    private void findHeadViewId(View headView) {
        platform_sum_tv = headView.findViewById(R.id.platform_sum_tv);
        platform_character_sum_tv = headView.findViewById(R.id.platform_character_sum_tv);
        total_root_ll = headView.findViewById(R.id.total_root_ll);
        bottom_root_title_ll = headView.findViewById(R.id.bottom_root_title_ll);
        setHeadUiChange(null, null);
    }
    private void setHeadUiChange(CollectionMerchantDetailListBean.ActualPaidStatisticsBean actualPaidStatistics, CollectionMerchantDetailListBean.WithdrawStatisticsBean withdrawStatistics) {
    }


    /**
     * Set on each request when the host is a NormalActivity; used to show and hide the progress
     * dialog, and only while that activity is not destroyed.
     */
    NormalActivity normalActivity;
    private String storeCode;

    private void initListener() {

        selectDateLl.setOnClickListener(view -> {
            showDateDialog();
        });
    }

    /**
     * Does nothing unless the host is CollectionMerchantDetailActivity. Without a stored range, it
     * first writes the last-30-days default into mStartTime/mEndTime and then opens the picker
     * with it.
     */
    private void showDateDialog() {

        if (getActivity() != null && getActivity() instanceof CollectionMerchantDetailActivity) {
            CollectionMerchantDetailActivity ac = (CollectionMerchantDetailActivity) getActivity();
            if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                ac.initCustomTimePicker8(mStartTime, mEndTime, "");

            } else {
                long currentTime = System.currentTimeMillis() / 1000;
                // 24*60*60*30 = 2,592,000 seconds, so a current value of 1,700,000,000 gives a
                // start of 1,697,408,000.
                long newTiemData = currentTime - 24 * 60 * 60 * 30;
                mStartTime = DateUtils.timeStamp2Date(newTiemData + "", "yyyy-MM-dd HH:mm:ss");

                mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd HH:mm:ss");
                ac.initCustomTimePicker8(mStartTime, mEndTime, "");
            }
        }

    }

    /**
     * Fills in the default range and label before calling onRefresh, so the first type-1 request
     * already carries both dates.
     */
    @Override
    protected void initData() {

        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            long currentTime = System.currentTimeMillis() / 1000;
            long newTiemData = currentTime - 24 * 60 * 60 * 30;
            mStartTime = DateUtils.timeStamp2Date(newTiemData + "", "yyyy-MM-dd HH:mm:ss");

            mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd HH:mm:ss");
            StringBuilder sb = new StringBuilder();
            sb.append(mStartTime).append(" 至 ").append(mEndTime);
            selectDateTv.setText(sb.toString());
        }
        onRefresh();
    }

    /**
     * loadType 1 means replace the rows and 2 means append them; loadIndex is the next page
     * number, starting at 1 and advanced only when a page returns rows; loadLimit is the page
     * size.
     */
    int loadType = 1;
    int loadIndex = 1;
    int loadLimit = 10;
    Integer collectionNum = 0;
    // 统计：首次请求为 1，其他为 0
    private int statistics;

    /**
     * Resets paging to the first page and hides the empty-state view before requesting offset 1.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        loadIndex = 1;
        loadLimit = 10;
        rlEmptShow.setVisibility(View.INVISIBLE);

        getCollectionMerchantDataList(loadIndex, loadLimit);
    }

    /**
     * 获取交易列表
     *
     * @param loadIndex 请求的起始偏移
     * @param loadLimit 每页条数
     */
    private void getCollectionMerchantDataList(int loadIndex, int loadLimit) {

        CollectionMerchantDetailActivity ca = (CollectionMerchantDetailActivity) getActivity();
        // The statistics flag is 1 only for offset 1, so each refresh requests it once and later
        // pages do not.
        statistics = 1;
        if (loadIndex == 1) {
            statistics = 1;
        } else {
            statistics = 0;
        }

        if (getActivity() != null && getActivity() instanceof NormalActivity) {
            normalActivity = (NormalActivity) getActivity();
        }

        Map<String, String> params = new HashMap();
        // Date filters are added only for type 1 and only when the value is non-empty.
        if (mConsumeType == TAG_TYPE_1 && !StringUtils.isEmpty(mStartTime)) {
            params.put("beginTime", mStartTime);
        }
        if (mConsumeType == TAG_TYPE_1 && !StringUtils.isEmpty(mEndTime)) {
            params.put("endTime", mEndTime);
        }
        params.put("businessTypes", business + "");
        params.put("tradeTypes", collection + "");
        params.put("withdrawStatus", withdrawal + "");
        params.put("statistics", statistics + "");

        params.put("storeCode", storeCode);
        // Here loadIndex is the parameter, meaning the row offset, not the field that holds the
        // page counter.
        params.put("offset", loadIndex + "");
        params.put("limit", loadLimit + "");


        OkGo.<String>get(UrlUtils.API_report_trade_info).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The refresh spinner and progress dialog are stopped before parsing, so a parse
                // failure does not leave them running.
                swipeToLoadLayout.setRefreshing(false);
                if (normalActivity != null && !normalActivity.isDestroyed()) {
                    normalActivity.dismissProgressDialog();
                }
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    // Only the status "OK" counts as success; any other status shows the message
                    // text in a dialog.
                    if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                        // The list payload arrives as a JSON string inside the message field, so
                        // it is parsed a second time.
                        String data = bean.getMessage();
                        if (!StringUtils.isEmpty(data)) {
                            CollectionMerchantDetailListBean listBean = JSON.parseObject(data, CollectionMerchantDetailListBean.class);
                            if (listBean != null) {
                                // Removing the header before adding it back keeps a single header
                                // on the list.
                                if (swipeTarget.getHeaderItemCount() > 0) {
                                    swipeTarget.removeHeaderView(headView);
                                }
                                swipeTarget.addHeaderView(headView);
                                findHeadViewId(headView);

                                List<CollectionMerchantDetailListBean.TradeListBean> list = listBean.getTradeList();

                                if (list != null && list.size() > 0) {
                                    // The qualified name is needed because the parameter loadIndex
                                    // shadows the field; only non-empty pages advance the counter.
                                    CollectionMerchantDetailFragment.this.loadIndex = CollectionMerchantDetailFragment.this.loadIndex + 1;

                                    swipeTarget.setVisibility(View.VISIBLE);

                                    // On refresh the old rows are cleared before the new page is
                                    // added; on load-more the page is appended.
                                    if (loadType == 1) {
                                        if (mStoreAccountBean != null && mStoreAccountBean.size() > 0) {
                                            mStoreAccountBean.clear();
                                        }
                                        mStoreAccountBean.addAll(list);
                                    } else if (loadType == 2) {
                                        mStoreAccountBean.addAll(list);
                                    }

                                    collectionMerchantDetailListAdapter.notifyDataSetChanged();

                                    // A full page of 10 or more rows keeps load-more enabled; a
                                    // short page, for example 7 rows, marks the end.
                                    if (list.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }


                                } else {

                                    // An empty first page replaces all rows with a single item of
                                    // type 2. An empty later page only ends load-more and keeps
                                    // the existing rows.
                                    if (loadType == 1) {
                                        if (mStoreAccountBean != null && mStoreAccountBean.size() > 0) {
                                            mStoreAccountBean.clear();
                                        }
                                        CollectionMerchantDetailListBean.TradeListBean bean1 = new CollectionMerchantDetailListBean.TradeListBean();
                                        bean1.setItemType(2);
                                        if (mStoreAccountBean != null) {
                                            mStoreAccountBean.add(bean1);
                                        }
                                        collectionMerchantDetailListAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }

                        } else {
                            // An empty message body is treated the same as an empty list.
                            if (loadType == 1) {
                                if (mStoreAccountBean != null && mStoreAccountBean.size() > 0) {
                                    mStoreAccountBean.clear();
                                }
                                CollectionMerchantDetailListBean.TradeListBean bean1 = new CollectionMerchantDetailListBean.TradeListBean();
                                bean1.setItemType(2);
                                if (mStoreAccountBean != null) {
                                    mStoreAccountBean.add(bean1);
                                }
                                collectionMerchantDetailListAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }

                        }
                    } else {
                        MessageDialog.show(mContext, "提示", bean.getMessage());


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (normalActivity != null && !normalActivity.isDestroyed()) {
                    normalActivity.showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error, paging is not advanced; the refresh spinner stops and a
                // pending load-more is finished with more data still marked as available.
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                if (normalActivity != null && !normalActivity.isDestroyed()) {
                    normalActivity.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * A final list that the adapter shares; it is always changed in place with clear/add/addAll
     * and never reassigned.
     */
    private final List<CollectionMerchantDetailListBean.TradeListBean> mStoreAccountBean = new ArrayList<>();
    private CollectionMerchantDetailListAdapter collectionMerchantDetailListAdapter;


}
