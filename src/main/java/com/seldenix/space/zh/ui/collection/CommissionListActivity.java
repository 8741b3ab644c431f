/*
 * Shows a paged list of commission settlement items for the current organisation, narrowed to one
 * settlement number when the intent carries "orderId". onCreate wires the pull-to-refresh layout,
 * the recycler view and its load-more listener, then calls onRefresh. Both refresh and load-more
 * go through getUserList, which posts a signed request and, in onSuccess, either replaces or
 * appends rows in the one list the adapter shows. The fields page and loadType are shared between
 * the triggers and the response callbacks, so loadType must be set before each request is sent.
 * Tapping a row opens a detail screen for that item.
 */
package com.seldenix.space.zh.ui.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.CommissionListdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @FileName:com.seldenix.space.zh.ui.collection.CommissionListActivity
 * 佣金明细列表
 */
public class CommissionListActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    private CommissionListdapter commissionListdapter;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Mode of the pending request: 1 means the response replaces the rows (refresh) and 2 means it
     * appends them (load more). It is read in the response callbacks, not when the request is
     * built.
     */
    private int loadType = 1;
    /**
     * Next page to request, starting at 1. onRefresh resets it, and onSuccess advances it only
     * after a full page.
     */
    private int page = 1;
    /**
     * Rows asked for per request, sent as the "size" field.
     */
    private int size = 10;

    /**
     * Settlement number from the intent. When it is null or empty, the request carries no
     * "settleNo" filter.
     */
    private String orderId;


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    //全部查询
    private List<AgentWaitSettleItemListBean> agentWaitSettleItemListAllBeans = new ArrayList<>();


    @Override
    public void rightMenu() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_list);
        // Binding must follow setContentView so the annotated fields are looked up in the inflated
        // layout. Until then they are null.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "佣金明细", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);

        orderId = getIntent().getStringExtra("orderId");

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the list that onSuccess clears and fills, and each change to it is
        // followed by notifyDataSetChanged.
        commissionListdapter = new CommissionListdapter(this, agentWaitSettleItemListAllBeans);
        swipeTarget.setAdapter(commissionListdapter);
        // Paging is driven by the recycler view's own load-more footer, so the swipe layout only
        // handles pull-to-refresh.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeTarget.useDefaultLoadMore();
        // With this library's loadMoreFinish(dataEmpty, hasMore), the footer starts as not empty
        // and with more to load.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more request appends rows and reuses page as the last successful
                // response left it.
                loadType = 2;
                getUserList(page, size);
            }
        });

        commissionListdapter.setItemClickListener((position, bean) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("chargeBeansRecordBean", bean);
            gotoActivity(CommissionListActivity.this, CommissionDetailActivity.class, bundle);
        });


        // The first load runs through onRefresh so that page and loadType both start at 1.
        onRefresh();

    }

    /**
     * Builds a body whose "data" holds organId and optional settleNo, plus page and size as
     * strings, then shows the progress dialog and sends it. The sign is computed over the map
     * after the other keys are put, so a key added after the signing call would not be covered by
     * it.
     */
    private void getUserList(int page, int limit) {

        Map map = new HashMap<>();
        JSONObject dataListSub = new JSONObject();
        dataListSub.put("organId", getMechanismOrganSysNo());

        if (!TextUtils.isEmpty(orderId)) {
            dataListSub.put("settleNo", orderId);
        }
        map.put("data", dataListSub);
        map.put("page", page + "");
        map.put("size", limit + "");
        showProgressDialog();

        map.put("sign", ApiSignGateway.getSignAll(map, this, 2,
                getAuthorizationAccessToken(), true));
        String url = UrlUtils.api_queryAgentWaitSettleItemList;
        // The request is tagged with its URL.
        PostRequest postRequest = OkGo.post(url, true, true, this).tag(url);

        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();

                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CommissionListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }


                // The body is a gateway envelope whose data field is itself a JSON string, parsed
                // a second time below.
                GatewayReturnBean resultBeans = JSON.parseObject(response.body(), GatewayReturnBean.class);

                String dataD = resultBeans.getData();
                String message = resultBeans.getMessage();

                // Code 99204 means the login has expired. Confirming the dialog clears the login
                // flag, closes every activity through AppManager and opens the login screen. The
                // return skips all list handling.
                if (resultBeans.getCode() == 99204) {
                    MessageDialog.show(CommissionListActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                            (dialog, which) -> {

                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);

                                AppManager.getAppManager().finishAllActivity();

                                gotoActivity(CommissionListActivity.this, LoginMechanismActivity.class);
                            });
                    return;
                }

                // Only status "OK" with non-empty data reaches list handling. Any other case shows
                // the server message, or a fallback text when the message is empty.
                if ("OK".equals(resultBeans.getStatus())) {
                    if (!StringUtils.isEmpty(dataD)) {

                        if (!TextUtils.isEmpty(dataD)) {

                            // "[]" means no rows. A refresh empties the list and marks the footer
                            // as empty, while a load-more marks it as having no more data.
                            if (dataD.equals("[]")) {

                                if (loadType == 1) {
                                    if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                        agentWaitSettleItemListAllBeans.clear();
                                    }
                                    swipeTarget.loadMoreFinish(true, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }

                                commissionListdapter.notifyDataSetChanged();

                            } else {

                                List<AgentWaitSettleItemListBean> userListBeans = JSON.parseObject(dataD, new TypeReference<ArrayList<AgentWaitSettleItemListBean>>() {
                                });

                                if (userListBeans != null && userListBeans.size() > 0) {
                                    if (userListBeans != null && userListBeans.size() > 0) {
                                        if (loadType == 1) {
                                            if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                                agentWaitSettleItemListAllBeans.clear();
                                            }
                                            agentWaitSettleItemListAllBeans.addAll(userListBeans);
                                        } else if (loadType == 2) {
                                            agentWaitSettleItemListAllBeans.addAll(userListBeans);
                                        }

                                        // The page advances only after a full page, using the
                                        // literal 10 rather than size. Example: page 1 returns 10
                                        // rows, so page becomes 2 and the footer keeps loading;
                                        // page 2 returns 4 rows, so page stays 2 and the footer
                                        // shows no more.
                                        if (userListBeans.size() >= 10) {
                                            CommissionListActivity.this.page += 1;

                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, true);
                                            }

                                        } else {

                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                        commissionListdapter.notifyDataSetChanged();
                                    } else {
                                        if (loadType == 2) {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                } else {

                                    // A parsed list that is null or empty is treated like "[]",
                                    // clearing on refresh and ending load-more.
                                    if (loadType == 1) {
                                        if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                            agentWaitSettleItemListAllBeans.clear();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }

                            }
                        } else {

                            if (loadType == 1) {
                                if (agentWaitSettleItemListAllBeans != null && agentWaitSettleItemListAllBeans.size() > 0) {
                                    agentWaitSettleItemListAllBeans.clear();
                                }
                                swipeTarget.loadMoreFinish(true, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, true);
                            }

                            commissionListdapter.notifyDataSetChanged();
                        }

                        // Once the data is handled, a non-empty list shows the recycler view and
                        // an empty one shows the placeholder layout. Each view is null-checked
                        // before use.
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
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(CommissionListActivity.this, "", "\n" + message);
                    }
                } else {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(CommissionListActivity.this, "", "\n" + message);
                    // After a failed load-more, the footer is reset with more data still available
                    // so the user can scroll again to retry.
                    if (loadType == 2 && swipeTarget != null) {
                        swipeTarget.loadMoreFinish(false, true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the spinner, the progress dialog and a pending load-more are
                // stopped. The rows and the page value stay as they were.
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                if (loadType == 2 && swipeTarget != null) {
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
            }
        });

    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Back navigation simply closes this screen.
        finish();
    }

    /**
     * Called by the swipe layout on pull-down and once from onCreate. It resets page to 1 and
     * loadType to 1 so the response replaces all rows.
     */
    @Override
    public void onRefresh() {
        loadType = 1;
        page = 1;
        getUserList(page, size);
    }
}
