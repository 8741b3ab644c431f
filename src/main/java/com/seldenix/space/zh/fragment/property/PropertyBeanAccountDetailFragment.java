/*
 * Shows one organization's bean ledger for a single month as a paged list, with a month total
 * above it and an income or expense label chosen by the "type" argument. Every load goes through
 * getGoodsInfo. It posts a signed gateway request and, on success, either replaces the list or
 * appends to it. mLoadType 1 or 3 replaces the list: first load, pull-to-refresh, a new month,
 * getReData. mLoadType 2 appends: scroll-to-end load more. mOffset is the next page number shared
 * by these paths, mLoading blocks overlapping load-more calls, and the adapter reads the same list
 * object that the callback edits.
 */
package com.seldenix.space.zh.fragment.property;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.newmerchanism.AccountDetaildMerchanismAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.OrganConvertItemBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.AccountDetailedInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so pull-to-refresh lands in onRefresh; the View.OnClickListener
 * onClick is empty, and the month label uses its own lambda instead.
 */
public class PropertyBeanAccountDetailFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {
     ImageView ivEmpty;

    @BindView(R.id.tv_choose_time)
     TextView tvChooseTime;
     @BindView(R.id.show_text)
     TextView showText;
     @BindView(R.id.show_text1)
     TextView showText1;
     @BindView(R.id.rl_empt_show)
     RelativeLayout rlEmptShow;

    Unbinder unbinder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    AccountDetaildMerchanismAdapter mAdapter = null;
    List<AccountDetailedInfoBean> accountDetailedInfoBeansList = new ArrayList<>();
    /**
     * Ledger direction from the "type" argument: 1 shows the income label and any other value the
     * expense label. The value is also sent as the request's type and passed to the adapter.
     */
    public int types = 0;
    /**
     * Month sent with each request. It is set from the system time on first load and in getReData,
     * or to the picker's formatted month, and reused unchanged by refresh and load more.
     */
    private String monthDate = null;
    /**
     * Page number for the next request. Reset paths set it to 1, and each non-empty successful
     * page adds one: after page 1 arrives it is 2, so load more asks for page 2, then 3, and so
     * on. An empty page leaves it as is.
     */
    private int mOffset = 0;
    /**
     * Must match the size sent in the request (10): a page with at least this many rows is taken
     * to mean more may follow.
     */
    private final int mSize = 10;
    /**
     * 1 or 3 means the response replaces the list and 2 means it is appended. Every caller sets
     * this right before getGoodsInfo, and the callback reads it when the reply arrives.
     */
    private int mLoadType = 1;
    /**
     * True while a request from getGoodsInfo has not finished yet.
     */
    private boolean mLoading = false;

    /**
     * Reads type before the view is built, since bindLayout hands it to the adapter and the label;
     * without the argument it stays 0, the expense case.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (null != args && args.containsKey("type")) {
            types = args.getInt("type");
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_account_detailed_merchanism_new_pro, null);
        // Binding must happen before any bound field below is touched; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 itemDecoration = new MyDividerItemDecoration2(getActivity(), mLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(mLayoutManager);
        // The adapter holds the same list instance that onSuccess clears and fills, so later
        // changes only need notifyDataSetChanged.
        mAdapter = new AccountDetaildMerchanismAdapter(getActivity(), accountDetailedInfoBeansList, types);
        swipeTarget.setAdapter(mAdapter);
        //配置上拉加载更多
        swipeTarget.useDefaultLoadMore();
        // Starts in the not-empty, more-available state so the first scroll to the end can trigger
        // loading.
        swipeTarget.loadMoreFinish(false, true);
        // Appends the next page of the current month. It is ignored while any request is still
        // running, so a fast scroll cannot ask for the same page twice before mOffset moves on.
        swipeTarget.setLoadMoreListener(() -> {
            if (mLoading) {
                return;
            }
            mLoadType = 2;
            getGoodsInfo(monthDate, types, mOffset);
        });
        tvChooseTime.setOnClickListener((view) -> {
            showTimeDialog();
        });
        if (types == 1) {
            showText.setText("收入:");
        } else {
            showText.setText("支出:");
        }
        return mRootView;
    }

    @Override
    public void initView() {
        // Paging is driven by the recycler view's own load-more, so the swipe layout's load-more
        // is turned off and it only does pull-to-refresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // isLoadData makes only the first call load; later calls keep the list and month already
        // shown.
        if (!isLoadData) {
            isLoadData = true;
            String sysTime = getSysTimeyymm();
            monthDate = sysTime;
            tvChooseTime.setText(sysTime);
            // First load replaces the list and starts from page 1.
            mLoadType = 3;
            mOffset = 1;
            getGoodsInfo(monthDate, types, 1);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; replies arriving after this check swipeToLoadLayout for null and
        // stop.
        unbinder.unbind();
    }

    /**
     * Requests one page of ledger rows for the month and type, then applies the reply to the list,
     * the total label, the empty view and the load-more footer. The offset argument is sent as
     * page; mOffset is only moved by the success callback. With no host activity it returns
     * without sending. The host must be a NormalActivity, whose mapToBody builds the request body.
     */
    private void getGoodsInfo(String time, final int type, int offset) {
        final NormalActivity currentActivity = (NormalActivity) getActivity();
        if (currentActivity == null){
            return;
        }
        final MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        // An empty organization id is sent when no organization info is held.
        String organizationId = "";
        if(mechanismInfo != null){
            organizationId = mechanismInfo.getOrganSysNo();
        }
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organId", organizationId);
        data.put("type", "" + type);
        data.put("monthDate", time);
        paramMap.put("size", 10);
        paramMap.put("page", offset);
        paramMap.put("data", data);
        // The signature is computed over size, page and data, and only then added under "sign", so
        // it does not cover itself.
        String sign = ApiSignGateway.getSignAll(paramMap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        paramMap.put("sign", sign);
        String url = UrlUtils.API_geteway_queryOrganConvertItemList;
        // Set just before sending and cleared in onFinish, so load more stays blocked for the
        // whole request.
        mLoading = true;
        OkGo.<String>post(url,true, true, currentActivity)
                .tag(url)
                .upRequestBody(currentActivity.mapToBody(paramMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The views are null once the view is destroyed, so a late reply is
                        // dropped here.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean result = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = result.getCode();
                        String msg = result.getMessage();
                        WaitDialog.dismiss();
                        // 99204 is handled as an expired login. Once the dialog is confirmed, the
                        // login flag is cleared, the login screen is started and all activities
                        // tracked by AppManager are finished.
                        if (code == 99204) {
                            //token失效
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    currentActivity.startActivity(new Intent(currentActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        } else if (code == 2000 && !StringUtils.isEmpty(result.getStatus()) && "OK".equals(result.getStatus())) {
                            OrganConvertItemBean organConvertItemBean = JSONObject.parseObject(result.getData(), OrganConvertItemBean.class);
                            // A reply with no data body leaves the list and footer as they were;
                            // the loading indicators are already stopped.
                            if (organConvertItemBean == null)  return;
                            // Shows the month total with the bean suffix, or 0 when the total is
                            // empty.
                            if (!StringUtils.isEmpty(organConvertItemBean.getMonthTotalBean())) {
                                showText1.setText(organConvertItemBean.getMonthTotalBean() + "豆");
                            } else {
                                showText1.setText("0豆");
                            }
                            List<AccountDetailedInfoBean> accountDetailedInfoBeanList = organConvertItemBean.getItemList();
                            if (accountDetailedInfoBeanList != null) {
                                List<AccountDetailedInfoBean> accountDetailedInfoBeans = organConvertItemBean.getItemList();
                                if (accountDetailedInfoBeans != null && accountDetailedInfoBeans.size() > 0) {
                                    // Advances only when rows arrived, so after an empty page the
                                    // same page number is requested again next time.
                                    mOffset = mOffset + 1;
                                    // First load, refresh and a month change replace the rows;
                                    // load more appends them.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if (accountDetailedInfoBeansList.size() > 0) {
                                            accountDetailedInfoBeansList.clear();
                                        }
                                        accountDetailedInfoBeansList.addAll(accountDetailedInfoBeans);
                                    } else if (mLoadType == 2) {
                                        accountDetailedInfoBeansList.addAll(accountDetailedInfoBeans);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // No rows: a replacing load empties the list, and for either
                                    // kind the footer reports nothing more to load.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        accountDetailedInfoBeansList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        swipeTarget.loadMoreFinish(false, false);
                                    } else if (mLoadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                                if (accountDetailedInfoBeans != null) {
                                    // Decides whether load more stays active, overriding the call
                                    // just above: 10 rows keep it on, 7 rows turn it off.
                                    swipeTarget.loadMoreFinish(false, accountDetailedInfoBeans.size() >= mSize);
                                }
                            } else {
                                // A missing item list is handled like an empty page.
                                if (mLoadType == 1 || mLoadType == 3) {
                                    accountDetailedInfoBeansList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                            // Switches between the list and the empty view by the final list size,
                            // so an append that adds nothing still keeps earlier rows visible.
                            if (accountDetailedInfoBeansList.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MessageDialog.show(getContext(), "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the spinners stop. The list, the page number and the
                        // footer are kept, so the same page can be requested again.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, releasing the load-more guard.
                        mLoading = false;
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    private void emptyData(){
        if(accountDetailedInfoBeansList.size() == 0){
            rlEmptShow.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }else {
            rlEmptShow.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    //显示时间选择器
    private void showTimeDialog() {
        //系统时间
        final Calendar selectedDate = Calendar.getInstance();
        //起始时间
        final Calendar startDate = Calendar.getInstance();
        //结束时间
        final Calendar endDate = Calendar.getInstance();
        // The picker range runs from 1900 up to the current moment, so no future month can be
        // chosen; it opens on now.
        startDate.set(1900, 1, 1);
        // Cancel and submit both use the dialog library's black; the title bar uses the app theme
        // colour.
        int mCancelColor = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int titleBgColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as year, dash, two-digit month; this string becomes
                // monthDate and the label text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                monthDate = sdf.format(date.getTime());
                tvChooseTime.setText(monthDate);
                // A new month always starts again from page 1 and replaces the list.
                mLoadType = 3;
                mOffset = 1;
                getGoodsInfo(monthDate, types, mOffset);
            }

        })
                .setDate(selectedDate)
                .setTitleBgColor(titleBgColor)
                .setCancelColor(mCancelColor)
                .setSubmitColor(mCancelColor)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        pvTime.show();
    }

    /**
     * Pull-to-refresh reloads page 1 of the month already shown, replacing the list. It does not
     * check mLoading, so it can start while a load more is in flight.
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        getGoodsInfo(monthDate, types, mOffset);
    }
    /**
     * Public reset to the current month and page 1. It works like the first load but skips the
     * isLoadData check, so it reloads every time it is called.
     */
    public void getReData() {
        String sysTime = getSysTimeyymm();
        monthDate = sysTime;
        tvChooseTime.setText(sysTime);
        mLoadType = 3;
        mOffset = 1;
        getGoodsInfo(monthDate, types, 1);
    }
}
