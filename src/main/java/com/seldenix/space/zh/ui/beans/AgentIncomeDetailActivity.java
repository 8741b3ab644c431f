/*
 * Shows an agent organization's income records for a chosen date range as a paged, pull-to-refresh
 * list, with a range total and an export that downloads a spreadsheet. initView wires the list,
 * the row-click routing, the date picker and the export button, sets a default range and fires the
 * first query. queryAgentProfitItem posts the organ id, date range and page to the gateway. Its
 * success handler either replaces the list (loadType 1: first load, refresh or a new range) or
 * appends to it (loadType 2: scrolling), and it advances page only after a full page. mStartTime
 * and mEndTime are shared by the picker callback, the query and the export.
 */
package com.seldenix.space.zh.ui.beans;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.AgentIncomeDetailAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.IncomeDetailBean;
import com.seldenix.space.zh.ui.collection.CommissionDetailActivity;
import com.seldenix.space.zh.ui.collection.TradeDetailActivity;
import com.seldenix.space.zh.ui.guide.AgentOrderDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.lossreport.JgLossReportOrderDetailActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonShareUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own date-range callback (timeChoose) and its own pull-to-refresh listener, and both
 * routes end in onRefresh.
 */
public class AgentIncomeDetailActivity extends NormalActivity  implements SkiActivity.ITimeChoose , OnRefreshListener {
    private TextView select_date_tv;
    private LinearLayout select_date_ll;
    private LinearLayout ll_income_total;
    private TextView tv_income_total;
    private ImageView ivSpeed;
    private ImageView ivRefresh;
    private SwipeMenuRecyclerView swipeTarget;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView iv_empty;
    private TextView tv_tips;
    private RelativeLayout rlEmptShow;
    /**
     * Backing list handed to the adapter once in initView; it is only cleared and refilled in
     * place, never replaced, so the adapter keeps seeing the same instance.
     */
    private List<IncomeDetailBean.IncomeDetailItemBean> agentWaitSettleItemListAllBeans = new ArrayList<>();
    private AgentIncomeDetailAdapter agentIncomeDetailAdapter;
    /**
     * Range bounds as yyyy-MM-dd strings; they seed the picker and are sent as beginDate/endDate
     * by both the query and the export.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    /**
     * Read by the success callback to decide between clearing and appending, so it must be set
     * before each queryAgentProfitItem call.
     */
    private int loadType =1;//1：第一次加载和下拉刷新。2：上拉加载更多
    /**
     * Next page to request; onRefresh resets it to 1 and the success handler increments it only
     * after a full page arrives.
     */
    private int page = 1;//前台从第一页开始
    private int size = 10;
    /**
     * Handed to the download helper when an exported report is fetched.
     */
    private IWXAPI api;
    /**
     * Formats the default start date; yyyy-MM-dd matches the format used for the default end date.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void onCreate(Bundle savedInstanceState) {//收益明细
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_income_detail);
        showIvMenuHasBack(true, false, "收益明细", R.color.base_theme_color);
        onlyTvRight("导出",com.kongzue.dialog.R.color.black);

        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this,R.color.merchanism_main_title);
        // Creates the client that the export later passes to the file download.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        initView();
    }
    /**
     * Order matters: the adapter and listeners are attached and the default range is filled in
     * before the first query at the end, because that query reads mStartTime and mEndTime.
     */
    private void initView() {
        select_date_tv = findViewById(R.id.select_date_tv);
        select_date_ll = findViewById(R.id.select_date_ll);
        tv_income_total = findViewById(R.id.tv_income_total);
        ll_income_total = findViewById(R.id.ll_income_total);
        ivSpeed = findViewById(R.id.ivSpeed);
        ivRefresh = findViewById(R.id.ivRefresh);
        swipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        iv_empty = findViewById(R.id.iv_empty);
        tv_tips = findViewById(R.id.tv_tips);
        rlEmptShow = findViewById(R.id.rl_empt_show);

        agentIncomeDetailAdapter = new AgentIncomeDetailAdapter(this, agentWaitSettleItemListAllBeans);
        swipeTarget.setAdapter(agentIncomeDetailAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Scrolling to the end asks for the current page, which already points past the last full
        // page that was loaded.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryAgentProfitItem(page,size);
            }
        });

        // Routes a tapped row to a detail screen chosen by its profit source, passing jumpCode
        // under the extra key each target screen reads; sources 1, 10 and any unlisted value do
        // nothing.
        agentIncomeDetailAdapter.setOnItemCLickListener(new AgentIncomeDetailAdapter.OnItemCLickListener() {//点击列表条目的监听
            @Override
            public void onItemClick(IncomeDetailBean.IncomeDetailItemBean incomeDetailItemBean) {
                int profitSource = incomeDetailItemBean.getProfitSource();//收益来源
                String jumpCode = incomeDetailItemBean.getJumpCode();//跳转详情页所需的编号
                switch (profitSource) {
                    default:
                        break;
                    case 5://去成交记录详情
                        // Only this branch passes the code as "profitId".
                        Intent intent = new Intent(AgentIncomeDetailActivity.this, TradeDetailActivity.class);//去成交记录详情。
                        Bundle b = new Bundle();
                        b.putString("profitId", jumpCode);
                        intent.putExtras(b);
                        startActivity(intent);

                        break;
                    case 2://前往订单详情页面 AgentOrderDetailActivity
                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode", jumpCode);
                        gotoActivity(AgentIncomeDetailActivity.this, AgentOrderDetailActivity.class, bundle);
                        break;
                    case 3:
                    case 4://前往提成入账/退账详情页面 CommissionDetailActivity

                        // Sources 3 and 4 open the same commission screen; isFromIncomePage tells
                        // it which page opened it.
                        bundle = new Bundle();
                        bundle.putSerializable("waitSettleId", jumpCode);
                        bundle.putBoolean("isFromIncomePage", true);//标记从收益明细进入

                        gotoActivity(AgentIncomeDetailActivity.this, CommissionDetailActivity.class, bundle);
                        break;
                    case 11://去报损工单详情页面
                         intent = new Intent(AgentIncomeDetailActivity.this, JgLossReportOrderDetailActivity.class);
                         intent.putExtra("reportCode", jumpCode);
                         intent.putExtra("isFromIncomePage", true);//标记从收益明细进入
                         startActivity(intent);

                        break;
                    case 1:
                    case 10://不跳转
                        break;
                    case 6://前往用户操作的列表详情
                        //用户操作的时候的 organConvertItemId
                        bundle = new Bundle();
                        bundle.putString("organConvertItemId", jumpCode);


                        gotoActivity(AgentIncomeDetailActivity.this, UserDamagedDetailedActivity.class, bundle);
                        break;
                    case 12://前往订单，OrderDetailMerchantActivity
                        bundle = new Bundle();
                        bundle.putString("order_SysNo", jumpCode);
                        bundle.putInt("sourceType", 8);//8：代表装置款返还，OrderDetailMerchantActivity中依赖该sourceType的进行判断的；
                        gotoActivity(AgentIncomeDetailActivity.this, OrderDetailMerchantActivity.class, bundle);
                        break;
                }
            }
        });
        // Both fields start empty, so on first creation this always builds a default range: the
        // first day of the current month up to today. For example, on the 17th the range runs from
        // the 1st to the 17th of that month.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);


            mStartTime = simpleDateFormat.format(calendar.getTime());
            mEndTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            // The default label joins the dates with " - ", while timeChoose joins them with " 至
            // ".
            String commonTime = mStartTime + " - " + mEndTime;
            select_date_tv.setText(commonTime);
        }
        setTimeSelectListener(this);
        // Opens the range picker seeded with the current bounds; the picked range comes back
        // through timeChoose, registered just above.
        select_date_ll.setOnClickListener(view -> {
            showDateDialog();
        });
        // The title-bar button exports the same organ id and range as the list query.
        getBtnTitleSave2().setOnClickListener(view -> {
            exportOrganAccountBeanInfo();
        });

        ll_income_total.setOnClickListener(view -> {//提示：筛选收益合计说明
            String message = "\n筛选收益合计 = 筛选时间范围内的销售收益明细 + 分润收益明细 - 奖励成本收益明细 - 商户报损收益明细";
            MessageDialog.show(AgentIncomeDetailActivity.this, false, "筛选收益合计说明", message, "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        });



        // First load uses the loadType and page field defaults, 1 and 1, so the list is filled
        // from scratch.
        queryAgentProfitItem( page,size);
    }

    private void showDateDialog() {
        initCustomTimePicker9(mStartTime, mEndTime,"");
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override//返回finish
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    /**
     * If either bound comes back empty, only the label changes and the old bounds are kept, so the
     * refresh that follows still queries the previous range.
     */
    @Override
    public void timeChoose(String mStartTime, String mEndTime) {
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            select_date_tv.setText("- 至 -");
        } else {
            this.mStartTime = mStartTime;
            this.mEndTime = mEndTime;
            String commonTime = mStartTime + " 至 " + mEndTime;
            select_date_tv.setText(commonTime);
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadType = 1;
        page =1;
        queryAgentProfitItem(page,size);
    }
    /**
     * The arguments carry the paging values for this request; the success handler updates the page
     * field directly.
     */
    private void queryAgentProfitItem(int page, int size) {
        Map params = new HashMap<>();
        //组装data
        JSONObject paramsData = new JSONObject();
        paramsData.put("organId",getMechanismOrganSysNo());

        paramsData.put("beginDate", mStartTime);
        paramsData.put("endDate", mEndTime);


        // data goes in as a JSON object while page and size go in as strings.
        params.put("data", paramsData);
        params.put("page", page+"");
        params.put("size",size+"");
        showProgressDialog();
        // The signature is computed over data, page and size before "sign" is put into the map, so
        // it does not cover itself.
        String sign = ApiSignGateway.getSignAll(params, AgentIncomeDetailActivity.this, 2, getAuthorizationAccessToken(),true);
        params.put("sign", sign);

        String api_queryAgentProfitItem = UrlUtils.api_queryAgentProfitItem;
        // The request is tagged with its own URL.
        PostRequest<String> request = OkGo.<String>post(api_queryAgentProfitItem, true, true, AgentIncomeDetailActivity.this)
                .tag(api_queryAgentProfitItem);

        //Json的方式提交
        RequestBody requestBody = mapToBody(params);
        request.upRequestBody(requestBody);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // Every success path first stops the refresh spinner and closes the progress
                // dialog, before the body is parsed.
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                boolean isEmpty = StringUtils.isEmpty(response.body());
                String tipsAbout = "后台异常，未返回任何数据，\n请联系相关人员！";

                // An empty body shows a fixed notice and leaves the list as it is.
                if (isEmpty) {
                    MessageDialog.show(AgentIncomeDetailActivity.this, "温馨提示", tipsAbout);
                } else {

                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    String msg = gatewayReturnBean.getMessage();
                    // Gateway code 99204 is handled as an expired login: the dialog button clears
                    // the login flag, closes every activity and opens the login screen. The return
                    // skips all list handling.
                    if (99204 == gatewayReturnBean.getCode()) {
                        MessageDialog.show(AgentIncomeDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(AgentIncomeDetailActivity.this, LoginMechanismActivity.class);
                            }
                        });
                        return;
                    }
                    if ("OK".equals(gatewayReturnBean.getStatus())) {
                        //状态是OK
                        if (!StringUtils.isEmpty(data)) {//返回的数据不为空
                            // A data value of "[]" counts as no records. On a refresh it empties
                            // the list; on load-more it only ends the loading state.
                            if (TextUtils.isEmpty(data) || data.equals("[]")) {
                                if (loadType == 1) {
                                    if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                        //清空收益明细列表
                                        agentWaitSettleItemListAllBeans.clear();
                                    }
                                    // On refresh the load-more footer is finished with true,true,
                                    // but on paging with false,true. In this library these flags
                                    // are data-empty and has-more.
                                    swipeTarget.loadMoreFinish(true, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                                agentIncomeDetailAdapter.notifyDataSetChanged();

                            } else {
                                IncomeDetailBean incomeDetailBean = JSON.parseObject(data, new TypeReference<IncomeDetailBean>() {
                                });
                                // The range total is shown from every parsed response, even one
                                // that carries no rows.
                                String totalCount = incomeDetailBean.getExpectedRevenue();

                                tv_income_total.setText(totalCount);//收益合计（筛选时间）

                                List<IncomeDetailBean.IncomeDetailItemBean> agentWaitSettleItemList = incomeDetailBean.getItemResList();
                                // A parsed response with no rows behaves like "[]" except that the
                                // total above has already been updated.
                                if (agentWaitSettleItemList == null || agentWaitSettleItemList.size() <= 0) {
                                    //本次没有返回明细

                                    if (loadType == 1) {//第一次进来、下拉刷新会走这里
                                        if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                            //清空收益明细列表
                                            agentWaitSettleItemListAllBeans.clear();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {//上拉加载更多，最后一页无数据，不应该有添加到列表的操作
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (agentWaitSettleItemList != null && agentWaitSettleItemList.size() > 0) {
                                        if (loadType == 1) {
                                            if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                                //清空收益明细列表
                                                agentWaitSettleItemListAllBeans.clear();
                                            }
                                            agentWaitSettleItemListAllBeans.addAll(agentWaitSettleItemList);

                                        } else if (loadType == 2) {
                                            agentWaitSettleItemListAllBeans.addAll(agentWaitSettleItemList);
                                        }
                                        // Ten rows is taken as a full page, matching size.
                                        // Example: page 1 returns 10 rows, so page becomes 2 and
                                        // the footer still offers more. If page 2 then returns 4
                                        // rows, page stays 2 and loadMoreFinish(false, false)
                                        // stops further loading.
                                        if (agentWaitSettleItemList.size() >= 10) {//满一页才可能还有下一页
                                            AgentIncomeDetailActivity.this.page++;
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }
                                        } else {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }

                                        agentIncomeDetailAdapter.notifyDataSetChanged();
                                    } else {
                                        if (loadType == 2) {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }

                                        }
                                    }
                                }


                            }
                            // Runs after every OK response whose data is not empty. It shows the
                            // list or the empty-state view based on the accumulated list, not on
                            // this page alone.
                            if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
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

                        } else {
                            // OK status with empty data shows the server message, or the fixed
                            // notice when there is none; the list and its visibility stay
                            // unchanged.
                            msg = !StringUtils.isEmpty(msg) ? msg : tipsAbout;
                            MessageDialog.show(AgentIncomeDetailActivity.this, "", "\n" + msg);
                        }
                    } else {
                        // A non-OK status shows the same kind of message and finishes the
                        // load-more footer so it can be triggered again.
                        msg = !StringUtils.isEmpty(msg) ? msg : tipsAbout;
                        MessageDialog.show(AgentIncomeDetailActivity.this, "", "\n" + msg);
                        swipeTarget.loadMoreFinish(false, true);
                    }
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // A network failure only stops the spinner and closes the progress dialog; no message
            // is shown and the list is kept.
            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
            }

        });
    }

    /**
     * Sends the current range and organ id, without paging, and on success downloads the generated
     * report.
     */
    private void exportOrganAccountBeanInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        //组装data
        JSONObject paramsData = new JSONObject();

        paramsData.put("beginDate", mStartTime);
        paramsData.put("endDate", mEndTime);

        paramsData.put("organId",getMechanismOrganSysNo());

        paramMap.put("data", paramsData);
        //Sign签名
        String sign = ApiSignGateway.getSignAll(paramMap, AgentIncomeDetailActivity.this,
                2, getAuthorizationAccessToken(), true);
        paramMap.put("sign", sign);
        // The signed map is serialized here and sent as an explicit JSON UTF-8 body.
        String parmsJsonStr = JSON.toJSONString(paramMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmsJsonStr);
        //设置tag
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_exportQueryAgentProfitItem, true, true).tag(UrlUtils.api_exportQueryAgentProfitItem);
        postRequest.paramsObject(paramMap).upRequestBody(requestBody)

                .execute(new StringCallback() {
                             @Override
                             public void onStart(Request<String, ? extends Request> request) {
                                 super.onStart(request);
                                 // Unlike the list query, this request shows the progress dialog
                                 // from onStart rather than before sending.
                                 showProgressDialog();
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                             }

                             @Override
                             public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                                 super.onError(response);
                                 dismissProgressDialog();
                             }

                             @Override
                             public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                                 dismissProgressDialog();
                                 try {
                                     GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                     // A missing or non-OK status shows the server message in a
                                     // dialog.
                                     if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {

                                         MessageDialog.show(AgentIncomeDetailActivity.this, "提示", gatewayReturnBean.getMessage());
                                     } else {

                                         gatewayReturnBean.getData();
                                         // On success the report's address is read from the
                                         // message field, not from data; an empty message skips
                                         // the download.
                                         String url = gatewayReturnBean.getMessage();
                                         if (!TextUtils.isEmpty(url)) {
                                             //下载导出的报表文件
                                             CommonShareUtils.INSTANCE.dowloaAudioFile(AgentIncomeDetailActivity.this, api, url, "收益明细报表", ".xls");

                                         }

                                     }
                                 } catch (Exception e) {
                                     // Any exception thrown while parsing or starting the download
                                     // is only printed, so the user sees nothing beyond the closed
                                     // progress dialog.
                                     e.printStackTrace();
                                 }

                             }


                         }

                );

    }


}
