/*
 * Shows an organisation's withdrawal records as a paged list with bean and cash totals, filtered
 * either by the current calendar month or by a picked date range. onCreate builds the list in
 * initView, then initData sets the default month range and calls onRefresh. Refresh and load-more
 * both go through queryOrganWithdrawInfo, which signs and posts one request per page. Its
 * callbacks share mPage and loadType to decide whether a page replaces or extends the list that
 * the adapter also holds. Picking a range in timeChoose clears curMonth, which switches the
 * request from a month filter to begin and end dates.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.adapter.withdraw.WithdrawalRecordAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.withdrawal.OrganWithdrawInfo;
import com.seldenix.space.zh.bean.withdrawal.OrganWithdrawInfoBaseBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends NormalActivity implements OnRefreshListener, SkiActivity.ITimeChoose {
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
     * Built once in initView over organWithdrawInfos; the list is changed in place and
     * notifyDataSetChanged tells the adapter.
     */
    private WithdrawalRecordAdapter mAdapter;
    /**
     * One-based page index sent as page; onRefresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request.
     */
    private int size = 10;
    /**
     * 1 means the next response replaces the list (refresh), 2 means it is appended (load more).
     */
    private int loadType = 1;
    /**
     * The same instance the adapter displays, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<OrganWithdrawInfo> organWithdrawInfos = new ArrayList<>();
    @BindView(R.id.select_time_ll)
    LinearLayout select_time_ll;
    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.beans_ammount_tv)
    TextView beans_ammount_tv;
    @BindView(R.id.all_ammount_tv)
    TextView all_ammount_tv;
    /**
     * Range bounds in yyyy-MM-dd form, sent to the server only once curMonth is cleared.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Month in yyyy-MM form; while it is non-empty the query filters by this month and ignores the
     * range.
     */
    private String curMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the layout type is already set when the base class's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "提现记录", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        initView();
        initData();
    }

    private void initData() {
        // Month mode is the default: the first query sends monthDate, not the range that is
        // prepared for the picker.
        curMonth = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM");
        // Gives the picker a default range from the first day of this month to today and labels
        // the selector with the month.
        if(TextUtils.isEmpty(mStartTime)||TextUtils.isEmpty(mEndTime)){
            mStartTime = getMonthFirstDay();
            mEndTime = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            String month = DateUtils.timeStamp2Date1(System.currentTimeMillis() / 1000 + "", "yyyy-MM");
            select_time_tv.setText(month);
        }
        onRefresh();
    }

    private void initView() {
        tvTips.setText("暂时没有记录信息");
        ivEmpty.setImageResource(R.mipmap.no_order_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh comes from SwipeToLoadLayout, while paging is left to the recycler's own
        // load-more footer, so the layout's load-more stays off.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore();
        // Starts with the footer marked as having more data, so the first scroll to the end can
        // trigger onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                // mPage is advanced before the request and is rolled back only on a network
                // error (onError); a non-OK status or an unparsable answer keeps it advanced.
                mPage++;
                queryOrganWithdrawInfo(mStartTime,mEndTime);
            }
        });
        mAdapter = new WithdrawalRecordAdapter(WithdrawalRecordActivity.this, organWithdrawInfos);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setDiscoverItemClickListener(new WithdrawalRecordAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen for the tapped record, passing its id under the detailId
                // key.
                bundle.putString("detailId", organWithdrawInfos.get(position).getId());
                gotoActivity(WithdrawalRecordActivity.this, WithdrawalRecordDetailActivity.class, bundle);
            }
        });
        // Registers this activity so picked ranges arrive in timeChoose.
        setTimeSelectListener(this);
        select_time_ll.setOnClickListener(view -> {
            showDateDialog();
        });
    }

    private void showDateDialog() {
        // Opens the range picker on the current bounds, falling back to month start and today when
        // either bound is empty.
        if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        } else {
            mStartTime = getMonthFirstDay();
            mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            initCustomTimePicker7(mStartTime, mEndTime, true, true, null);
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 in replace mode with whatever filter is current; initData and
        // timeChoose call this directly.
        loadType = 1;
        mPage = 1;
        queryOrganWithdrawInfo(this.mStartTime,this.mEndTime);
    }

    /**
     * 查询机构提现记录
     */
    private void queryOrganWithdrawInfo(String startTime,String endTime) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
            // The month filter and the date range exclude each other: only one of them goes into
            // the request data.
            if (!TextUtils.isEmpty(curMonth)) {
                jsonObject.put("monthDate", curMonth);
            } else {
                jsonObject.put("beginDate", startTime);
                jsonObject.put("endDate", endTime);
            }
        jsonObject.put("page", mPage);
        jsonObject.put("size", size);
        map.put("data", jsonObject);
        // The signature is computed over the map while it holds only data, and is then added as
        // sign, so these two steps must stay in this order.
        String nonce_str = ApiSignGateway.getSignAll(map, WithdrawalRecordActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", nonce_str);
        String url = UrlUtils.api_queryOrganWithdrawInfo;
        showProgressDialog();
        PostRequest postRequest = OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // unbind in the view binding nulls this field, so it is checked before use.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                try {
                    // Any parse failure or null field in the reply falls through to the catch,
                    // which only prints the stack trace and leaves the list and page as they were.
                    GatewayReturnBean lockPhoneBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = lockPhoneBean.getData();
                    String message = lockPhoneBean.getMessage();
                    if (!StringUtils.isEmpty(lockPhoneBean.getStatus()) && lockPhoneBean.getStatus().equals("OK")) {
                        // An empty data string or an empty JSON object is handled the same as a
                        // page with no records.
                        if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                            OrganWithdrawInfoBaseBean organWithdrawInfoBaseBean = JSON.parseObject(data, OrganWithdrawInfoBaseBean.class);
                            // This local list shadows the field, so the field is reached through
                            // WithdrawalRecordActivity.this below.
                            List<OrganWithdrawInfo> organWithdrawInfos = organWithdrawInfoBaseBean.getItemList();
                            // Totals are updated from every parsed reply, including one whose item
                            // list is empty.
                            updateTopAmount(organWithdrawInfoBaseBean);
                            if (organWithdrawInfos != null && organWithdrawInfos.size() > 0) {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (loadType == 1) {
                                    // Refresh replaces the shown records; load more appends the
                                    // page to them.
                                    if (WithdrawalRecordActivity.this.organWithdrawInfos != null && WithdrawalRecordActivity.this.organWithdrawInfos.size() > 0) {
                                        WithdrawalRecordActivity.this.organWithdrawInfos.clear();
                                    }
                                    WithdrawalRecordActivity.this.organWithdrawInfos.addAll(organWithdrawInfos);
                                } else {
                                    WithdrawalRecordActivity.this.organWithdrawInfos.addAll(organWithdrawInfos);
                                }
                                mAdapter.notifyDataSetChanged();
                                // A full page of 10 items, matching size, keeps load more
                                // available, and a shorter one marks the end; for example 23
                                // records load as 10, 10, then 3, and the third page stops paging.
                                if (organWithdrawInfos.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                // An empty page on refresh clears the list and shows the empty
                                // placeholder; on load more it only marks that no pages remain,
                                // keeping the rows already shown.
                                if (loadType == 1) {
                                    if (WithdrawalRecordActivity.this.organWithdrawInfos != null && WithdrawalRecordActivity.this.organWithdrawInfos.size() > 0) {
                                        WithdrawalRecordActivity.this.organWithdrawInfos.clear();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    } else {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            // Same handling as an empty item list, for a reply with no data body.
                            if (loadType == 1) {
                                if (WithdrawalRecordActivity.this.organWithdrawInfos != null && WithdrawalRecordActivity.this.organWithdrawInfos.size() > 0) {
                                    WithdrawalRecordActivity.this.organWithdrawInfos.clear();
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                } else {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeTarget.setVisibility(View.GONE);
                                }
                                mAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else if (!TextUtils.isEmpty(message)) {
                        // A non-OK status shows the server's message if there is one and leaves
                        // the list unchanged.
                        Toasty.error(WithdrawalRecordActivity.this,message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // Only a failed load-more is undone: the page goes back so the next scroll retries
                // the same page, and the footer is re-armed; a failed refresh keeps the current
                // list.
                if (loadType == 2) {
                    mPage--;
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    private void updateTopAmount(OrganWithdrawInfoBaseBean organWithdrawInfoBaseBean) {
        // The bean total gets a 豆 suffix and the cash total a ￥ prefix, each joined by plain
        // string concatenation of what the bean returns.
        beans_ammount_tv.setText(organWithdrawInfoBaseBean.getTotalBeanAmount()+"豆");
        all_ammount_tv.setText("￥"+organWithdrawInfoBaseBean.getTotalCashAmount());
    }


    @Override
    public void timeChoose(String startTime, String endTime) {
        // If either date fails to parse, nothing changes and no message is shown.
        try {
            // Spans are compared in seconds against 180 days, 15,552,000 s; a range 181 days long
            // is 15,638,400 s and is rejected, while exactly 180 days passes.
            boolean isOverSix = DateUtils.dateToStamp1(endTime) / 1000 - DateUtils.dateToStamp1(startTime) / 1000 > 180 * 24 * 3600;
            if (isOverSix) {
                ToastManage.s(WithdrawalRecordActivity.this, "时间跨度必须小于180天");
            } else {
                select_time_tv.setText(startTime+"至"+endTime);
                mStartTime = startTime;
                this.mEndTime = endTime;
                // Clearing curMonth switches later queries from monthDate to beginDate and
                // endDate; nothing sets it again while the activity lives, since initData runs
                // only from onCreate.
                this.curMonth = null;
                onRefresh();
            }
        } catch (ParseException e) {
        }
    }

    //获取本月第一天
    private String getMonthFirstDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获取今天的日期
        Calendar calendar = Calendar.getInstance();
        // Moving the current date to day 1 of the same month gives, for any day, that month's date
        // in yyyy-MM-01 form.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = "" + format.format(calendar.getTime());
        return firstDay;
    }
}
