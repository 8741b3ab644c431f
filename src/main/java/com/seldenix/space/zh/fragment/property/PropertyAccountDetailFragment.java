/*
 * Shows an organization's income records for one chosen month as a paged list, with the month
 * total in a separate label. Each load path (first lazy load, pull-to-refresh, month picker, the
 * public reload and scroll-to-end load more) reads the organization number from the application,
 * sets the shared offset and loadType fields, and calls getGoodsInfo, which posts a signed JSON
 * request. The reply callback uses loadType to decide whether to replace or append to the list
 * behind the adapter, advances offset after each non-empty page, and switches between the list and
 * the empty view. View fields are filled by ButterKnife and nulled in onDestroyView, so callbacks
 * check them before use.
 */
package com.seldenix.space.zh.fragment.property;

import android.content.Context;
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
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.AccountDetaildPropertyAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.PropertyAccountDetailListBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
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

public class PropertyAccountDetailFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    //接口签名密钥
    private static final String API_KEY = "YOUR_SIGN_KEY";

    ImageView ivEmpty;
    /**
     * Returned by ButterKnife.bind in bindLayout and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.show_text)
    TextView showText;
    @BindView(R.id.show_text1)
    TextView showText1;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    //商家账户明细
    AccountDetaildPropertyAdapter mAdapter = null;
    /**
     * Passed to the adapter in bindLayout and afterwards only cleared or appended in place, each
     * change followed by notifyDataSetChanged.
     */
    List<PropertyAccountDetailListBean.OrderListBean> propretyAccountDetailBeansList = new ArrayList<>();
    private String ageYear = null;
    /**
     * 1-based page counter: every refresh path resets it to 1, and onSuccess increments it after
     * each page that contains orders, so after the first page it is 2.
     */
    private int offset = 1;
    /**
     * Page size sent with every request; the more-pages check in onSuccess compares against a
     * literal 10, not this field, so changing it alone leaves that threshold at 10.
     */
    private int limit = 10;
    /**
     * 1 means the next reply replaces the list (refresh, first load, month change) and 2 means it
     * is appended (load more); set just before each getGoodsInfo call and read in its callback
     * when the reply arrives.
     */
    private int loadType = 1;
    /**
     * Read from the "type" argument in onAttach and handed to the adapter; stays 0 when the
     * argument is absent.
     */
    public int types = 0;
    //年月
    private String monthDate = null;

    /**
     * Runs before bindLayout in the fragment lifecycle, so types is already set when the adapter
     * is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("type")) {
                types = arguments.getInt("type");
            }
        }
    }

    /**
     * Inflates the layout, binds the views and wires the list: divider, layout manager, adapter
     * over the shared list, load-more footer and listener, and the month label click that opens
     * the picker.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_account_detailed_merchanism_new_pro, null);
        // Fills the @BindView fields through PropertyAccountDetailFragment_ViewBinding; everything
        // below uses those fields, so this must come first.
        unbinder = ButterKnife.bind(this, mRootView);//绑定
        //添加划线的效果
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //添加分割线
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(getActivity(), manager.getOrientation(), false);
        //添加自己定义的分割线
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(manager);//添加布局
        mAdapter = new AccountDetaildPropertyAdapter(getActivity(), propretyAccountDetailBeansList, types);//适配器
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.useDefaultLoadMore();
        // Starts the footer in the has-more state so the first scroll to the end can fire
        // onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
                if (mechanismInfo != null) {
                    String organSysNo = mechanismInfo.getOrganSysNo();//机构编号
                    if (!StringUtils.isEmpty(organSysNo)) {
                        //加载更多时重置rcv状态
                        loadType = 2;
                        // Turns the page counter into a 1-based row index: after the first page
                        // offset is 2, so with limit 10 this sends 11 as offset, while the refresh
                        // paths send the raw offset 1.
                        int index = (offset - 1) * limit + 1;
                        getGoodsInfo(organSysNo, monthDate, index + "", limit + "");
                    } else {
                        Toasty.warning(getActivity(), "机构编号为空!").show();
                    }
                }
            }
        });
        //添加布局监听事件
        tvChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        showText.setText("收益：");
        return mRootView;
    }

    @Override
    public void initView() {
        // Pull-up loading of the outer layout stays off; paging goes through the recycler view's
        // own load-more footer instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Once isLoadData is true this returns at once, so repeat calls do nothing until something
        // clears the flag.
        if (isLoadData) {
            return;
        }
        isLoadData = true;
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();//机构编号
            if (!StringUtils.isEmpty(organSysNo)) {
                //刷新重置rcv状态
                loadType = 1;
                offset = 1;
                // Defaults to the current month: monthDate is the value sent to the server and
                // sysTime is the label text.
                monthDate = getSysTimeyymmm();//年月
                String sysTime = getSysTimeyymm();//年月
                ageYear = getSysTimeyy_mm_dd();//(年月日)不加判断状态，因为当前没有使用
                tvChooseTime.setText(sysTime);
                getGoodsInfo(organSysNo, monthDate, offset + "", limit + "");
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a network callback arriving later sees swipeToLoadLayout as null
        // and returns early.
        unbinder.unbind();
    }


    /**
     * 账户明细最新
     *
     * @param month
     * @param page
     * @param limit
     * @param organSysNo
     */
    private void getGoodsInfo(String organSysNo, String month, String page, String limit) {
        // Posts one page request and handles the reply asynchronously; the callback reads loadType
        // and offset when the reply arrives, so a second request started before the first returns
        // shares the same fields.
        Map<String, String> map = new HashMap();
        map.put("organId", organSysNo);
        map.put("queryMonth", month);
        map.put("offset", page);
        map.put("limit", limit);
        // The sign is computed over the four fields above before it is itself added, and then the
        // whole map, sign included, is serialized as the JSON body.
        map.put("sign", ApiSign.getSign(map, API_KEY));
        String json = JSON.toJSONString(map);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> postRequest = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_ORGANINCOME_GETORGANINCOMELIST)
                .upRequestBody(body2);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is dismissed first, so it closes even when the
                // view is gone.
                WaitDialog.dismiss();
                // View destroyed or fragment detached: bound views would be null, so nothing is
                // touched.
                if (swipeToLoadLayout == null || getActivity() == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // An empty body shows a notice and stops; the refresh and load-more indicators
                // were already cleared above.
                boolean empty = StringUtils.isEmpty(response.body().toString());
                String msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (empty) {
                    MessageDialog.show(getActivity(), "温馨提示", msg);
                    return;
                }
                // Envelope with a status and a message; for OK the message is itself a JSON array
                // string of PropertyAccountDetailListBean.
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();//这是要解析的数据
                // Statuses other than OK and ERROR are ignored without feedback.
                if (status.equals("OK")) {
                    // An empty message or "[]" is handled the same way as a page with no orders.
                    if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                        List<PropertyAccountDetailListBean> beans = JSON.parseObject(message, new TypeReference<List<PropertyAccountDetailListBean>>() {
                        });
                        if (beans.size() > 0) {
                            //已经有数据
                            List<PropertyAccountDetailListBean.OrderListBean> orderList = beans.get(0).getOrderList();
                            // Only the first element is used: its monthAmount fills the total
                            // label and its orderList is the page.
                            if (!StringUtils.isEmpty(beans.get(0).getMonthAmount() + "")) {
                                showText1.setText(MoneyUtils.saveOneBitTwoRound(beans.get(0).getMonthAmount()));
                            } else {
                                showText1.setText("0");
                            }
                            // A non-empty page advances offset before the list is updated, so the
                            // next load more asks for the following page.
                            if (orderList != null && orderList.size() > 0) {
                                //很幸运，有数据
                                offset++;
                                if (loadType == 1) {
                                    //刷新重置状态
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                    // Refresh replaces the list so entries from an earlier month
                                    // or earlier pages do not remain.
                                    if (propretyAccountDetailBeansList != null && propretyAccountDetailBeansList.size() > 0) {
                                        propretyAccountDetailBeansList.clear();
                                    }
                                    propretyAccountDetailBeansList.addAll(orderList);
                                } else if (loadType == 2) {
                                    //加载更多状态重置 ，只继续添加数据
                                    propretyAccountDetailBeansList.addAll(orderList);
                                }
                                mAdapter.notifyDataSetChanged();
                                // A full page (10 or more orders) keeps the footer in the has-more
                                // state; a shorter page marks the end, so 7 orders on a refresh
                                // leaves no further load more.
                                if (orderList.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                //很不幸，没有数据哦
                                if (loadType == 1) {
                                    //刷新重置状态
                                    propretyAccountDetailBeansList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    // emptyData sees the cleared list and shows the empty view
                                    // instead of the list.
                                    emptyData();
                                } else if (loadType == 2) {
                                    //加载更多状态重置重置状态
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    } else {
                        //没有数据的情况下
                        if (loadType == 1) {
                            //刷新重置状态
                            propretyAccountDetailBeansList.clear();
                            mAdapter.notifyDataSetChanged();
                            emptyData();
                        } else if (loadType == 2) {
                            //加载更多状态重置重置状态
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // The server message replaces the default text when present.
                    if (!StringUtils.isEmpty(message)) {
                        msg = message;
                    }
                    MessageDialog.show(getActivity(), "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After onDestroyView the bound layout is null, so only the dialog is closed.
                if (swipeToLoadLayout == null) {
                    WaitDialog.dismiss();
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown for every request, including load more; onSuccess and onError both dismiss
                // it.
                WaitDialog.show(getActivity(), "数据加载中");
            }
        });
    }

    /**
     * Toggles between the empty view and the list by the current size of the shared list; both
     * callers in onSuccess clear the list first, so from there it shows the empty view.
     */
    private void emptyData() {
        //查询空数据
        if (propretyAccountDetailBeansList.size() == 0) {
            rlEmptShow.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            //有数据
            rlEmptShow.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 弹出选择时间的弹框
     */
    private void showTimeDialog() {
        // The picker opens on the current month.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Earliest selectable date; with the current time as the other bound, months after now
        // cannot be picked.
        endDate.set(1900, 1, 1);
        int colorTextBlack = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int colorTheme = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        //时间选择器 ，自定义布局
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
                if (mechanismInfo != null) {
                    String organSysNo = mechanismInfo.getOrganSysNo();//机构编号
                    if (!StringUtils.isEmpty(organSysNo)) {
                        // Choosing a month restarts paging from page 1 with a full replace.
                        offset = 1;
                        //刷新重置rcv状态
                        loadType = 1;
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
                        SimpleDateFormat format3 = new SimpleDateFormat("yyyy年MM月");
                        // yyyyMM goes to the server as queryMonth and is kept for later refresh
                        // and load more; yyyy-MM is only the label text.
                        monthDate = format.format(date.getTime());
                        String month = format2.format(date.getTime());
                        ageYear = format3.format(date.getTime());
                        tvChooseTime.setText(month);
                        getGoodsInfo(organSysNo, monthDate, offset + "", limit + "");
                    } else {
                        Toasty.warning(getActivity(), "机构编号为空!").show();
                    }
                }
            }
        })
                .setDate(selectedDate)//日期控制器
                .setTitleBgColor(colorTheme)
                .setCancelColor(colorTextBlack)//取消按钮颜色
                .setSubmitColor(colorTextBlack)//确定按钮颜色
                .setRangDate(endDate, startDate)//选择范围位置
                .isCenterLabel(true)//分割显示还是整体显示
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .build();
        pvCustomTime.show();
    }


    /**
     * Pull-to-refresh reloads page 1 of the month already in monthDate without changing the label.
     */
    @Override
    public void onRefresh() {
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();//机构编号
            if (!StringUtils.isEmpty(organSysNo)) {
                //刷新重置rcv状态
                loadType = 1;
                offset = 1;
                getGoodsInfo(organSysNo, monthDate, offset + "", limit + "");  //获取账户明细
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    //使用该方法进行数据刷新
    public void getReData() {
        // Unlike initData there is no isLoadData guard, so each call resets to the current month
        // and reloads page 1.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getActivity().getApplication()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();//机构编号
            if (!StringUtils.isEmpty(organSysNo)) {
                //刷新重置rcv状态
                loadType = 1;
                offset = 1;
                // Like initData, this sends the string from getSysTimeyymmm as queryMonth and
                // shows the yyyy-MM string from getSysTimeyymm as the label.
                monthDate = getSysTimeyymmm();//年月
                ageYear = getSysTimeyy_mm_dd();//(年月日)不加判断状态，因为当前没有使用
                tvChooseTime.setText(getSysTimeyymm());
                getGoodsInfo(organSysNo, monthDate, offset + "", limit + "");
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }
        }
    }


}
