/*
 * Shows an organization's withdrawal records for one chosen month as a paged list, with
 * pull-to-refresh, load-more, a year-month picker and tap-through to a detail screen. The first
 * data load, onRefresh, load-more, getReData and a picker selection each read the organization
 * number from the application object, set loadType and the page counter offset, and then call
 * getPropertyIncomeList. That method posts a signed JSON request. Its callback replaces or extends
 * propretyAccountDetailBeansList according to loadType, advances offset, rebuilds the
 * month-to-first-index map shared with the adapter, and decides whether another page may be
 * loaded. monthDate, offset and loadType must be set before each request, because the callback
 * reads loadType when the response arrives, not when the call was made.
 */
package com.seldenix.space.zh.fragment.property;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.PropertyAccountSelectDetailAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.PropretyAccountDetailBean;
import com.seldenix.space.zh.ui.tools.property.PropretySettlementDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as its own pull-to-refresh listener and as the adapter's item-click callback; initView
 * wires up both roles.
 */
public class PropertyAccountSelectDetailFragment extends BaseLazyFragment implements OnRefreshListener, PropertyAccountSelectDetailAdapter.ButtonInterface {
    Unbinder unbinder;
    /**
     * Month sent to the server as queryMonth. initData, getReData and the picker set it; onRefresh
     * and load-more leave it unchanged, so they reload the month already chosen. The picker writes
     * it in yyyyMM form.
     */
    private String monthDate = "";
    /**
     * Backing list handed to the adapter by reference in initView, so it is cleared and appended
     * in place and never replaced.
     */
    private ArrayList<PropretyAccountDetailBean> propretyAccountDetailBeansList = new ArrayList<>();
    private PropertyAccountSelectDetailAdapter accountDetailAdapter = null;
    /**
     * Maps each month string to the index of its first row in the backing list. It is handed to
     * the adapter, and the response handler later points it at the adapter's own map.
     */
    private ArrayMap<String, Integer> lettes = new ArrayMap<>();
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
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
     * Page size sent with every request; the response handler compares page length against the
     * same value of ten.
     */
    private int limit = 10;
    /**
     * Counts pages loaded, not rows, and each request sends offset * limit as the row offset. For
     * example, after two non-empty pages offset is 2, so the next load-more asks from row 20.
     */
    private int offset = 0;
    int loadType = 1;//1刷新类型 2加载更多类型

    public static PropertyAccountSelectDetailFragment newInstance() {
        return new PropertyAccountSelectDetailFragment();
    }

    @Override
    public void onRefresh() {
        // With no organization info nothing is requested and nothing is shown; an empty
        // organization number only shows a warning toast. The other entry points repeat the same
        // lookup.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                // Pull-to-refresh restarts at page zero but keeps monthDate, so it reloads the
                // month currently chosen.
                loadType = 1;
                offset = 0;
                getPropertyIncomeList(organSysNo, monthDate, limit, offset * limit);
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }

        }
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent view. The annotated fields are bound against this root, and
        // the returned Unbinder is released in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_pros_account_detail, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        MyDividerItemDecoration2 itemDecoration = new MyDividerItemDecoration2(getActivity(), layoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp);
        itemDecoration.setDrawable(drawable);
        swipeTarget.addItemDecoration(itemDecoration);
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // Load-more keeps the current offset and does not reset it, so it asks for the page after
        // the last non-empty one.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
                if (mechanismLoginReturnBean != null) {
                    String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                    if (!StringUtils.isEmpty(organSysNo)) {
                        getPropertyIncomeList(organSysNo, monthDate, limit, offset * limit);
                    } else {
                        Toasty.warning(getActivity(), "机构编号为空!").show();
                    }
                }

            }
        });
        swipeTarget.setLayoutManager(layoutManager);
        accountDetailAdapter = new PropertyAccountSelectDetailAdapter(getActivity(), propretyAccountDetailBeansList, lettes);
        swipeTarget.setAdapter(accountDetailAdapter);
        // Reports that there is no further data. The footer stays inactive until a response brings
        // a page of at least ten rows.
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
        accountDetailAdapter.setButtonSetOnclick(this);
        tvChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });


    }

    @Override
    protected void initData() {
        // isLoadData makes this first load run only once per instance. Later reloads go through
        // onRefresh, getReData or the picker.
        if (!isLoadData) {
            isLoadData = true;
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
            MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
            if (mechanismLoginReturnBean != null) {
                String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                if (!StringUtils.isEmpty(organSysNo)) {
                    loadType = 1;
                    offset = 0;
                    // The request month and the visible label are both taken from the current time
                    // before the first request is sent.
                    monthDate = getSysTimeyymmm();
                    String nowAlldyy = getSysTimeyymm();
                    tvChooseTime.setText(nowAlldyy);
                    getPropertyIncomeList(organSysNo, monthDate, limit, offset * limit);
                } else {
                    Toasty.warning(getActivity(), "机构编号为空!").show();
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The limit and offset parameters shadow the fields. Here offset is already a row offset (page
     * counter times limit), not the page counter that the callback increments.
     */
    private void getPropertyIncomeList(String organId, String queryMonth, int limit, int offset) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("organId", organId);
        stringMap.put("queryMonth", queryMonth);
        stringMap.put("limit", limit + "");
        stringMap.put("offset", offset + "");
        // The signature covers only the four query fields, because it is computed before sign is
        // added to the map. The whole map, sign included, is then sent as the JSON body.
        String sign = ApiSign.getSign(stringMap, "YOUR_API_SIGN_KEY");
        stringMap.put("sign", sign);
        String pramString = JSON.toJSONString(stringMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, pramString);
        OkGo.<String>post(UrlUtils.API_ORGANINCOME_GETORGANWITHDRAWLIST).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every success, whatever its payload, closes the wait dialog, stops both the
                // refresh and load-more indicators and makes the list container visible.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                String data = response.body().toString();
                // An empty body is reported in a dialog and leaves the list and offset unchanged.
                if (StringUtils.isEmpty(data)) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi3.getStatus();
                    String message = netJavaApi3.getMessage();
                    String rows = netJavaApi3.getRows();
                    // Only OK and ERROR are handled. Any other status leaves the list as it was,
                    // with the loading indicators already cleared.
                    if (status.equals("OK")) {
                        // A blank rows string and a literal empty JSON array both count as no
                        // data.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            List<PropretyAccountDetailBean> propretyAccountDetailBeanList = JSON.parseObject(rows, new TypeReference<List<PropretyAccountDetailBean>>() {
                            });
                            if (propretyAccountDetailBeanList != null && propretyAccountDetailBeanList.size() > 0) {
                                // Advanced only when a page has rows, so an empty load-more does
                                // not skip a page.
                                PropertyAccountSelectDetailFragment.this.offset++;
                                if (loadType == 1) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                        propretyAccountDetailBeansList.clear();
                                    }
                                    propretyAccountDetailBeansList.addAll(propretyAccountDetailBeanList);
                                    // A refresh also clears the month map, so that indices
                                    // pointing into the old list are dropped.
                                    accountDetailAdapter.getLeters().clear();
                                } else if (loadType == 2) {
                                    propretyAccountDetailBeansList.addAll(propretyAccountDetailBeanList);
                                }
                                // The map is reused from the adapter and cleared above on a
                                // refresh; putIfAbsent-style logic keeps only the first index for
                                // each month.
                                lettes = accountDetailAdapter.getLeters();
                                // The whole list is rescanned on every response. On load-more,
                                // months already present keep their earlier index and only new
                                // months are added. For example, rows with months 202401, 202401,
                                // 202402 give {202401=0, 202402=2}.
                                for (int i = 0; i < propretyAccountDetailBeansList.size(); i++) {
                                    String month = propretyAccountDetailBeansList.get(i).getMonth();
                                    if (!StringUtils.isEmpty(month)) {
                                        if (!lettes.containsKey(month)) {
                                            lettes.put(month, i);
                                        }
                                    }
                                }
                                accountDetailAdapter.addLetters(lettes);
                                accountDetailAdapter.notifyDataSetChanged();
                                // A page of ten or more rows leaves load-more enabled; a shorter
                                // page means the last page has been reached.
                                if (propretyAccountDetailBeanList.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }

                        } else {//返回结果为空数据
                            // An empty refresh clears the old rows and shows the empty panel. An
                            // empty load-more only disables load-more and keeps the rows already
                            // shown.
                            if (loadType == 1) {
                                propretyAccountDetailBeansList.clear();
                                accountDetailAdapter.notifyDataSetChanged();
                                emptyData();
                                swipeTarget.loadMoreFinish(false, false);
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }

                        }
                    } else if (status.equals("ERROR")) {
                        // The server's message replaces the default text when it is present.
                        String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (!StringUtils.isEmpty(message)) {
                            tips = message;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + tips);

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the list, offset and loadType stay as they were, so
                // retrying requests the same page.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in onSuccess and onError.
                WaitDialog.show(getActivity(), "加载中");
            }
        });


    }

    private void emptyData() {
        // Toggles between the empty panel and the list container by list size. It is called only
        // after a refresh that returned no rows, just after the list was cleared.
        if (propretyAccountDetailBeansList.size() == 0) {
            rlEmptShow.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            rlEmptShow.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 重新加载数据
     */
    public void getReData() {
        // Unlike onRefresh, this reload also resets the month to the current one and updates the
        // label before requesting page zero.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 0;
                monthDate = getSysTimeyymmm();
                String nowAlldyy = getSysTimeyymm();
                tvChooseTime.setText(nowAlldyy);
                getPropertyIncomeList(organSysNo, monthDate, limit, offset * limit);
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }

        }
    }


    /**
     * 点击事件获取
     */
    @Override
    public void onItemOnClick(int position, PropretyAccountDetailBean bean) {
        // Copies the tapped row's fields into a Bundle under fixed keys, which the settlement
        // detail screen receives when it opens.
        Bundle bundle = new Bundle();
        //添加信息
        double amount=bean.getAmount();
        int status=bean.getStatus();
        String bankName=bean.getBankName();
        String cardNo=bean.getCardNo();
        String organName=bean.getOrganName();
        String applyTime=bean.getApplyTime();
        String verifyTime=bean.getVerifyTime();
        String withdrawTime=bean.getWithdrawTime();
        bundle.putDouble("amount",amount);
        bundle.putInt("status",status);
        bundle.putString("bankName",bankName);
        bundle.putString("cardNo",cardNo);
        bundle.putString("organName",organName);
        bundle.putString("applyTime",applyTime);
        bundle.putString("verifyTime",verifyTime);
        bundle.putString("withdrawTime",withdrawTime);
        goToActivity(getActivity(), PropretySettlementDetailActivity.class, bundle);
    }

    /**
     * 时间选择器
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();// 起始日期
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 February 1900. endDate stays at
        // the current moment, so no future month can be chosen.
        startDate.set(1900, 1, 1);
        int textBtnColor;
        // The submit and cancel text use the dialog library's black color, and the title bar uses
        // the app theme color.
        textBtnColor = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int bgBtnColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                MechanismLoginReturnBean mechanismLoginReturnBean = swapSpaceApplication.getMechanismInfo();
                if (mechanismLoginReturnBean != null) {
                    String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                    if (!StringUtils.isEmpty(organSysNo)) {
                        // A selection restarts paging for the new month. monthDate takes the
                        // yyyyMM form sent to the server, and the label takes the yyyy-MM form.
                        offset = 0;
                        loadType = 1;
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM");
                        monthDate = format.format(date.getTime());
                        String dyy = formatDate.format(date.getTime());
                        tvChooseTime.setText(dyy);
                        getPropertyIncomeList(organSysNo, monthDate, limit, offset * limit);
                    } else {
                        Toasty.warning(getActivity(), "机构编号为空!").show();
                    }

                }

            }
        });

        // The type array enables only the year and month columns, matching the month-level query.
        // The picker opens on the current date.
        TimePickerBuilder builder = timePickerBuilder.setDate(selectedDate).setSubmitColor(textBtnColor).setCancelColor(textBtnColor)
                .setTitleBgColor(bgBtnColor).setRangDate(startDate, endDate).isCenterLabel(true).setType(new boolean[]{true, true, false, false, false, false});
        TimePickerView timePickerView = builder.build();
        timePickerView.show();
    }

}
