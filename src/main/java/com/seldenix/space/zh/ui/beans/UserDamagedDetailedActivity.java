/*
 * Shows a paged list of user damage settlement records for the item whose id arrives in the intent
 * extra "organConvertItemId". Pull-to-refresh and the list's load-more hook both call getUserList,
 * which signs a JSON body carrying the id, page and size and posts it. The success callback parses
 * the gateway envelope and either replaces or appends records. The fields loadType and page are
 * shared between the triggers and the callback: loadType says whether a reply replaces (1) or
 * appends (2), and page advances only after a reply with at least ten records. After each accepted
 * reply, either the list or the empty-state layout is shown, depending on whether any records are
 * held.
 */
package com.seldenix.space.zh.ui.beans;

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
import com.seldenix.space.zh.adapter.beans.UserDamagedDetailedapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.DamagedSettlementRecordBean;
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
 * 用户残损明细
 */
public class UserDamagedDetailedActivity extends NormalActivity implements OnRefreshListener {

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
     * Backing list handed to the adapter; it is only changed in place with clear and addAll and
     * never reassigned, so the adapter always sees the same instance.
     */
    private List<DamagedSettlementRecordBean> damagedSettlementRecordBeanArrayList = new ArrayList<>();
    private UserDamagedDetailedapter userDamagedDetailedapter;
    private String organConvertItemId;
    /**
     * 1 marks a refresh reply that replaces the list, 2 a load-more reply that appends; it is set
     * just before each request and read when the reply arrives.
     */
    private int loadType = 1;
    /**
     * page is the next page to ask for on load-more; size is the page size sent with every
     * request.
     */
    private int page = 1, size = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already in place when the base activity's
        // creation steps run.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_damaged_detailed_layout);
        ButterKnife.bind(this);
        // Read once here and reused unchanged for every page request.
        organConvertItemId = getIntent().getStringExtra("organConvertItemId");
        initView();

    }

    private void initView() {
        showIvMenuHasBack(true, false,"用户残损明细",R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        userDamagedDetailedapter = new UserDamagedDetailedapter(this, damagedSettlementRecordBeanArrayList);
        swipeTarget.setAdapter(userDamagedDetailedapter);

        // Load-more asks for the current page, which the success callback has already moved past
        // the last full page.
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                getUserList(page, size);
            }
        });

        initListener();
        // Runs the first load as a refresh, so the opening reply fills the list from page 1.
        onRefresh();
    }

    long startTime1 = 0;
    long endTime1 = 0;


    private void initListener() {
    }

    // 退出
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // Resetting page before the request makes a refresh always restart paging; page 1 is
        // passed directly.
        loadType = 1;
        page = 1;
        getUserList(1, size);
    }

    /**
     * 接口-用户残损明细列表
     */
    private void getUserList(int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();

        // page and size are sent as strings; for example, page 2 with size 10 becomes "2" and
        // "10".
        JSONObject js = new JSONObject();
        js.put("organConvertItemId", organConvertItemId);
        js.put("page", pageIndex+"");
        js.put("size", pageSize+"");


        map.put("data", js);
        // The argument is evaluated before put, so the signature is computed while the map holds
        // only "data" and "sign" is not part of what is signed.
        map.put("sign", ApiSignGateway.getSignAll(map, UserDamagedDetailedActivity.this, 2, getAuthorizationAccessToken(), true));

        String urls = UrlUtils.queryUserDamagedSettlementRecord;
        PostRequest<String> param = OkGo.<String>post(urls, true, true, UserDamagedDetailedActivity.this)
                .tag(urls)
                .upRequestBody(mapToBody(map));
        param.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both progress indicators are stopped first, so every success path, including the
                // empty-body return, clears them.
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                // An empty body shows a dialog and leaves the list, page and load-more state
                // untouched.
                if(StringUtils.isEmpty(response.body())){
                    MessageDialog.show(UserDamagedDetailedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                // The envelope's data field is itself a JSON string, which is parsed again below.
                GatewayReturnBean gb = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String sEntity = gb.getData();
                String msg = gb.getMessage();

                if ("OK".equals(gb.getStatus())) {
                    if (!StringUtils.isEmpty(sEntity)) {
                        // A literal "[]" counts as no data and takes the same path as a blank
                        // string.
                        if(!TextUtils.isEmpty(sEntity)  && !sEntity.equals("[]") ) {
                            List<DamagedSettlementRecordBean> mmcodeMd = JSON.parseObject(sEntity, new TypeReference<ArrayList<DamagedSettlementRecordBean>>() {});
                            if (mmcodeMd != null && mmcodeMd.size()>0) {
                                if (mmcodeMd != null && mmcodeMd.size() > 0) {
                                    // A refresh replaces the held records; a load-more appends
                                    // them after the existing ones.
                                    if (loadType == 1) {
                                        if (damagedSettlementRecordBeanArrayList != null && damagedSettlementRecordBeanArrayList.size() > 0) {
                                            damagedSettlementRecordBeanArrayList.clear();
                                        }
                                        damagedSettlementRecordBeanArrayList.addAll(mmcodeMd);
                                    } else if (loadType == 2) {
                                        damagedSettlementRecordBeanArrayList.addAll(mmcodeMd);
                                    }

                                    // Ten or more records count as a full page, so page advances
                                    // and more data is signalled; a shorter page ends paging.
                                    // Example: a refresh gets 10 records and page goes from 1 to
                                    // 2; a load-more then gets 4, page stays 2 and no more is
                                    // signalled.
                                    if (mmcodeMd.size() >= 10) {
                                        page = page + 1;
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                    userDamagedDetailedapter.notifyDataSetChanged();
                                } else {
                                    if (loadType == 2) {
                                        if (swipeTarget != null) {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else {
                                // Reached when parsing yields null or an empty list; a refresh
                                // drops the old records.
                                if (loadType == 1) {
                                    if (damagedSettlementRecordBeanArrayList != null && damagedSettlementRecordBeanArrayList.size() > 0) {
                                        damagedSettlementRecordBeanArrayList.clear();
                                    }

                                    swipeTarget.loadMoreFinish(true, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                            }
                        }else {
                            // Blank or "[]" data: a refresh empties the list, and a load-more is
                            // told nothing further follows.
                            if (loadType == 1) {
                                if (damagedSettlementRecordBeanArrayList != null && damagedSettlementRecordBeanArrayList.size() > 0) {
                                    damagedSettlementRecordBeanArrayList.clear();
                                }
                                swipeTarget.loadMoreFinish(true, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                            userDamagedDetailedapter.notifyDataSetChanged();

                        }
                        // Visibility follows the list size after the update, so an empty list
                        // shows the empty-state layout instead of the list.
                        if (damagedSettlementRecordBeanArrayList != null && damagedSettlementRecordBeanArrayList.size() > 0) {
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
                        // Status OK with no data shows the server's message when it has one,
                        // otherwise the default text.
                        String temp = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if(!StringUtils.isEmpty(msg)){
                            temp = msg;
                        }

                        MessageDialog.show(UserDamagedDetailedActivity.this, "", "\n" + temp);
                    }
                } else {
                    String temp = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if(!StringUtils.isEmpty(msg)){
                        temp = msg;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request the spinners and any pending load-more are cleared; page,
                // loadType and the list keep their values, so the next load-more asks for the same page.
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                if (loadType == 2 && swipeTarget != null) {
                    swipeTarget.loadMoreFinish(false, true);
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
        });
    }
}
