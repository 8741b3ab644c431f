/*
 * Shows one side of the organisation's account statement, income or expenses as chosen by the
 * "type" argument, for a single month as a paged list with a monthly bean total. The first lazy
 * load, pull-to-refresh and getReData all reset to the current month and page 1. The month picker
 * resets to the picked month and page 1, and the list's load-more listener asks for the next page.
 * Every path ends in getGoodsInfo, which posts a signed gateway request; its callback replaces or
 * extends accountDetailedInfoBeansList depending on mLoadType, advances mOffset, updates the
 * load-more footer and switches between the list and the empty view.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

public class AccountDetaildMerchanismFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.show_text)
    TextView showText;
    @BindView(R.id.show_text1)
    TextView showText1;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * The response callback changes accountDetailedInfoBeansList and then notifies this adapter,
     * which was given that list when it was built.
     */
    private AccountDetaildMerchanismAdapter mAdapter = null;
    private List<AccountDetailedInfoBean> accountDetailedInfoBeansList = new ArrayList<>();
    /**
     * Next page to request. It is set to 1 before a fresh load and incremented once per response
     * that brings at least one item, so after the first page arrives it holds 2 and load-more asks
     * for page 2.
     */
    private int mOffset = 0;

    private final int mSize = 10;
    private int mLoadType = 1;   //数据加载类型 1、3刷新 2加载更多
    Unbinder unbinder;
    /**
     * 0 selects the income label and any other value the expense label. It is read from the "type"
     * argument in onAttach and sent to the server as a string.
     */
    public int types = 0;
    /**
     * Month sent to the server. It is null until initData, the picker or a refresh sets it, and
     * load-more reuses whatever it holds.
     */
    private String monthDate = null;
    private String ageYear = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a "type" argument, types stays 0 and the fragment shows income.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("type")) {
            types = bundle.getInt("type");
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_account_detailed_merchanism_new_t, null);
        // Binding must happen before the lines below, which use the injected swipeTarget and
        // tvChooseTime. The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 decoration2 = new MyDividerItemDecoration2(getActivity(), layoutManager.getOrientation(), false);
        decoration2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(decoration2);
        swipeToLoadLayout.setOnRefreshListener(AccountDetaildMerchanismFragment.this);
        swipeTarget.setLayoutManager(layoutManager);
        mAdapter = new AccountDetaildMerchanismAdapter(getActivity(), accountDetailedInfoBeansList, types);
        swipeTarget.setAdapter(mAdapter);
        // Uses the list's own load-more footer. loadMoreFinish(false, true) marks it as non-empty
        // with more data available, so reaching the end can fire onLoadMore.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append and asks for page mOffset in the month last
                // chosen. mOffset itself changes only when a non-empty response arrives.
                mLoadType = 2;
                getGoodsInfo(monthDate, types, mOffset);
            }
        });
        tvChooseTime.setOnClickListener((view)->showTimeDialog());
        if(types==0){
            showText.setText("收入");
        }else{
            showText.setText("支出");
        }
        return mRootView;
    }

    @Override
    public void initView() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {
        // isLoadData limits this first load to one run per fragment instance, even if initData is
        // called again.
        if (!isLoadData) {
            isLoadData = true;
            monthDate = getSysTimeyymm();
            ageYear = getSysTimeyy_mm_dd();
            tvChooseTime.setText(getSysTimeyymmdd2());
            mLoadType = 3;
            mOffset = 1;
            // Page 1 is passed directly. mOffset is set to 1 beforehand so that the increment on a
            // non-empty reply makes the next load-more request ask for page 2.
            getGoodsInfo(monthDate, types, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is what the callbacks' swipeToLoadLayout
        // null check detects when a response arrives after the view is gone.
        unbinder.unbind();
    }

    private void getGoodsInfo(String month,int type,int page) {
        // Returns without sending anything when the fragment has no activity. The cast requires
        // the host to be a NormalActivity, whose mapToBody builds the request body.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity == null) {
            return;
        }
        MechanismLoginReturnBean mechanismLoginReturnBean= SwapSpaceApplication.getInstance().getMechanismInfo();
        // With no stored login the organ id and the access token are sent as empty strings.
        String organSysNo  ="";
        if(mechanismLoginReturnBean!=null){
             organSysNo  =mechanismLoginReturnBean.getOrganSysNo();
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("organId", organSysNo);
        object.put("type", type+"");
        object.put("monthDate", month);
        // The body holds the paging values at the top level and the query under data. The sign is
        // computed from the map as it stands at that point, after size, page and data are in.
        map.put("size", 10);
        map.put("page", page);
        map.put("data", object);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(),2,mechanismLoginReturnBean != null ? mechanismLoginReturnBean.getAuthorizationAccessToken() : "",true));
        String url=UrlUtils.API_geteway_queryOrganConvertItemList;
        PostRequest request = OkGo.<String>post(url, true, true, activity).tag(url);
        request.upRequestBody(activity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (swipeToLoadLayout == null) {
                    return;
                }
                // Both spinners stop before the result is examined, so they stop whatever code
                // comes back.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                // 99204 is treated as an expired login. The dialog's confirm button clears the
                // mechanism login flag, opens LoginMechanismActivity and then calls AppManager's
                // finishAllActivity.
                if (code ==99204) {
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            Intent it = new Intent(activity, LoginMechanismActivity.class);
                            activity.startActivity(it);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    // Only code 2000 with status "OK" counts as success. Any other code shows the
                    // server message in a dialog and leaves the list, mOffset and the empty view
                    // as they were.
                    if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                        OrganConvertItemBean organConvertItemBean = JSONObject.parseObject(bean.getData(), OrganConvertItemBean.class);
                        // A null data object returns before the total, the list and the empty view
                        // are touched.
                        if (organConvertItemBean == null) {
                            return;
                        }
                        // The monthly total is shown with the 豆 suffix; an empty total shows as
                        // 0豆.
                        if(!StringUtils.isEmpty(organConvertItemBean.getMonthTotalBean())){
                            String  monthTotalBean=organConvertItemBean.getMonthTotalBean()+"豆";
                            showText1.setText(monthTotalBean);
                        }else{
                            showText1.setText("0豆");
                        }
                        if (null != organConvertItemBean.getItemList()) {
                            List<AccountDetailedInfoBean> accountDetailedBeanNewList = organConvertItemBean.getItemList();
                            if (accountDetailedBeanNewList != null&&accountDetailedBeanNewList.size()>0) {
                                // Only a non-empty page advances mOffset, so an empty load-more
                                // reply asks for the same page again next time.
                                mOffset++;
                                // Refresh types replace the list contents and load-more appends.
                                // For example, a first page of 10 followed by a second page of 4
                                // leaves 14 rows.
                                if (mLoadType == 1 || mLoadType == 3) {
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (accountDetailedInfoBeansList.size() > 0) {
                                        accountDetailedInfoBeansList.clear();
                                    }
                                    accountDetailedInfoBeansList.addAll(accountDetailedBeanNewList);
                                } else if (mLoadType == 2) {
                                    accountDetailedInfoBeansList.addAll(accountDetailedBeanNewList);
                                }
                                mAdapter.notifyDataSetChanged();
                            }else {
                                if (mLoadType == 1 || mLoadType == 3) {
                                    accountDetailedInfoBeansList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                            // This runs after the footer calls above and decides the footer's
                            // final state. A page shorter than 10 items, such as 7 or 0, reports
                            // no more data, while a full page of 10 keeps load-more available.
                            if(accountDetailedBeanNewList!=null){
                                boolean isHasData=true;
                                if(accountDetailedBeanNewList!=null&&accountDetailedBeanNewList.size()<10){
                                    isHasData=false;
                                }
                                swipeTarget.loadMoreFinish(false, isHasData);
                            }
                        } else {
                            // A missing item list is handled like an empty page: a refresh clears
                            // the rows, and both load types report no more data.
                            if (mLoadType == 1 || mLoadType == 3) {
                                accountDetailedInfoBeansList.clear();
                                mAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        // Chooses between the list and rl_empt_show using the combined list, so an
                        // empty load-more reply after earlier pages keeps the list visible.
                        if (accountDetailedInfoBeansList.size() == 0) {
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                        }
                    } else {
                        MessageDialog.show(getContext(), "", "\n" + message);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (swipeToLoadLayout == null) {
                    return;
                }
                // On failure only the spinners stop; the list, mOffset and the footer stay
                // unchanged, so the next load-more retries the same page.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Toggles the whole refresh layout, not just the list, against the empty view, based on
     * whether any rows are held.
     */
    private void emptyData(){
        if(accountDetailedInfoBeansList.size()==0){
            rlEmptShow.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }else{
            rlEmptShow.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens a picker preselected at the current time, whose latest selectable date is now.
     * Confirming a month reloads page 1 of that month.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1900, 1, 1);
        int  color2 = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int  color3 = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
                // monthDate goes to the server in yyyy-MM form, while ageYear holds the yyyy年MM月
                // form shown in tvChooseTime.
                monthDate = sdf.format(date.getTime());
                ageYear = sdf1.format(date.getTime());
                tvChooseTime.setText(ageYear);
                mLoadType = 3;
                mOffset = 1;
                getGoodsInfo(monthDate, types, mOffset);
            }
        })

                .setDate(selectedDate)
                .setSubmitColor(color2)//确定按钮文字颜色
                .setCancelColor(color2)//取消按钮文字颜色
                .setTitleBgColor(color3)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        pvTime.show();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh ignores any month picked earlier and returns to the current month with
        // page 1.
        monthDate = getSysTimeyymm();
        ageYear = getSysTimeyy_mm_dd();
        tvChooseTime.setText(getSysTimeyymmdd2());
        mLoadType = 3;
        mOffset = 1;
        getGoodsInfo(monthDate, types, 1);
    }

    /**
     * Performs the same reset as onRefresh, for callers outside the fragment such as the parent's
     * tab selection.
     */
    public void getReData() {
        monthDate = getSysTimeyymm();
        ageYear = getSysTimeyy_mm_dd();
        tvChooseTime.setText(getSysTimeyymmdd2());
        mLoadType = 3;
        mOffset = 1;
        getGoodsInfo(monthDate, types, 1);
    }
}
