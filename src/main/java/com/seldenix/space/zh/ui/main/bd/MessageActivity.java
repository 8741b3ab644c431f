/*
 * Shows a paged list of message notices of one type, fetched from a signed gateway endpoint, with
 * pull-to-refresh and scroll-to-load-more. onCreate reads the type from the launching intent.
 * initView wires the recycler view and listeners and starts the first refresh, and a second signed
 * request then marks that type's system messages as read. storeJoinMsgNoticeList is the single
 * fetch path: onRefresh and the load-more listener set mLoadType and the page before calling it.
 * Its callback either replaces or appends to the list the adapter shares, then switches between
 * the list and the empty view. In either request, a response with code 99204 clears the login
 * flag, calls AppManager's finishAllActivity and opens the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.MessageAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.MsgNoticeBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 消息通知
 */
public class MessageActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Extras key under which gotoActivity stores the message type and onCreate reads it back.
     */
    private static final String MESSAGE_TYPE_TAG = "MESSAGE_TYPE_TAG";

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    /**
     * Owned here and handed to MessageAdapter as the same instance, so the callback edits it in
     * place and then calls notifyDataSetChanged; being final keeps that shared reference from
     * being swapped.
     */
    private final List<MsgNoticeBean> mMsgNoticeBean = new ArrayList<MsgNoticeBean>();
    /**
     * Next page to request on load more; onRefresh resets it to 1 and each non-empty page adds
     * one, so right after a refresh it holds 2.
     */
    private int mOffset=0;
    //数据加载的类型 1、3=刷新，2=上拉加载更多
    private int mLoadType =1;
    private MessageAdapter mMessageAdapter;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    /**
     * Stays 0 when the activity is started without extras; it is sent as "type" in both requests.
     */
    private int mMessageType = 0;

    /**
     * Starts this screen for one message type, carried as an int extra under MESSAGE_TYPE_TAG.
     */
    public static void gotoActivity(Context context, int messageType) {
        Intent intent = new Intent(context, MessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_TYPE_TAG, messageType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        //消息类型
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mMessageType = bundle.getInt(MESSAGE_TYPE_TAG);
        }
        // initView ends by calling onRefresh, so the first page request is sent before the
        // mark-as-read request below.
        initView();
        batchReadSystemMessage();
    }

    private void initView() {

        //菜单按钮背景+标题+是否含有返回箭头
        showIvMenuHasBack(true, false, "消息通知", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager); // 布局管理器。
        mMessageAdapter = new MessageAdapter(this,mMsgNoticeBean);
        swipeToLoadLayout.setOnRefreshListener(this);

        //添加分割线。
        DividerItemDecorationTopBottom divider = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp),
                layoutManager.getOrientation(),false);
        mSwipeTarget.addItemDecoration(divider); // 添加分割线。

        //设置适配器
        mSwipeTarget.setAdapter(mMessageAdapter);

        // Marks the list as not empty with more data, so the load-more footer is active before any
        // page has arrived.
        mSwipeTarget.loadMoreFinish(false, true);
        /*
         设置加载更多的View
         */
        mSwipeTarget.useDefaultLoadMore();

        // 设置加载更多的listener。
        mSwipeTarget.setLoadMoreListener(() -> {
            //加载分页查询方法，
            mLoadType = 2;
            // Uses the current mOffset, for example 2 right after a refresh of page 1 returned
            // items; mLoadType 2 makes the callback append rather than replace.
            storeJoinMsgNoticeList(mOffset);
        });

        //列表布局方式
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 设置下拉刷新的监听；
        swipeToLoadLayout.setOnRefreshListener(this);
        onRefresh();
    }

    /**
     * 门店查询消息记录
     */
    private void storeJoinMsgNoticeList(int page) {
        //接口签名验证
        Map<String, Object> params = new HashMap<>();
        //数据
        JSONObject data = new JSONObject();
        //机构号获取
        String merchantId = SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code();
        data.put("userId", merchantId);
        data.put("type", mMessageType);
        // Page size 10 is also the threshold the callback uses to decide whether more pages exist.
        params.put("size", 10);
        //页数
        params.put("page", page);
        params.put("data", data);
        //接口签名
        String signall = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        // The signature is computed over size, page and data before "sign" is added, so it never
        // covers itself.
        params.put("sign", signall);
        String url = UrlUtils.API_gateway_storeJoinMsgNoticeList;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true,
                this).tag(url);
        postRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both swipe indicators are stopped first, whatever the outcome, so neither
                // spinner is left running.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 takes its own path: once the dialog is confirmed, the login flag is
                // cleared, AppManager finishes its activities and the login screen opens; the list
                // is left untouched.
                if (99204 == code) {
                    MessageDialog.show(MessageActivity.this, "",
                                    "\n登录已失效，请重新登录！",
                                    "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(MessageActivity.this, LoginMechanismActivity.class);
                            });
                } else {
                    if ("OK".equals(bean.getStatus())) {
                        String data = bean.getData();
                        // An empty string and the literal "[]" both count as no items and take the
                        // else branch below.
                        if (StringUtils.isNotEmpty(data) && !data.equals("[]")) {
                            List<MsgNoticeBean> list = JSON.parseObject(data, new TypeReference<List<MsgNoticeBean>>() {
                            });
                            if (list != null && list.size() > 0) {
                                // Only a non-empty page advances the offset: a refresh sends page
                                // 1 and leaves mOffset at 2, then a load more sends 2 and leaves
                                // 3. A full page of 10 keeps load more enabled, while 7 items
                                // makes loadMoreFinish report no more data.
                                mOffset = mOffset + 1;
                                //数据
                                if (MessageActivity.this.mLoadType == 1 || MessageActivity.this.mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    // Refresh (types 1 and 3) replaces the whole list; load more
                                    // (type 2) appends to it.
                                    if (mMsgNoticeBean != null && mMsgNoticeBean.size() > 0) {
                                        mMsgNoticeBean.clear();
                                    }
                                    mMsgNoticeBean.addAll(list);
                                } else if (MessageActivity.this.mLoadType == 2) {
                                    mMsgNoticeBean.addAll(list);
                                }
                                //刷新适配器
                                mMessageAdapter.notifyDataSetChanged();
                                // 这里的第二个参数指的是有没有更多数据。
                                mSwipeTarget.loadMoreFinish(false, list.size() >= 10);
                            }
                        } else {
                            // With no items a refresh empties the list while a load more keeps
                            // what is shown; both turn further load more off.
                            if (MessageActivity.this.mLoadType == 1 || MessageActivity.this.mLoadType == 3) {
                                //请求结果集为0时，清空当前列表
                                mMsgNoticeBean.clear();
                                mMessageAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else if (MessageActivity.this.mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        // Runs for every OK response, so the empty view shows exactly when the
                        // shared list holds no items.
                        if (mMsgNoticeBean != null && mMsgNoticeBean.size() == 0) {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Any other status only shows the gateway message; list and offset stay as
                        // they were.
                        MessageDialog.show(MessageActivity.this, "", "\n" + message);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // mOffset is not advanced on failure, so a retried load more asks for the same
                // page; passing true keeps the load-more footer active for that retry.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (MessageActivity.this.mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                WaitDialog.dismiss();
            }

            // onStart and onFinish add nothing beyond the superclass behaviour.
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

    //批量已读系统消息
    private void batchReadSystemMessage(){
        //接口签名验证
        Map<String, Object> params = new HashMap<>();
        //数据
        JSONObject data = new JSONObject();
        //机构号获取
        String merchantId = SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code();
        // Same signed envelope as the list request, without size or page.
        data.put("userId", merchantId);
        data.put("type", mMessageType);
        params.put("data", data);
        //接口签名
        String signall = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signall);
        String url = UrlUtils.API_gateway_batchReadSystemMessage;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true,
                this).tag(url);
        postRequest.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                bean.getMessage();
                WaitDialog.dismiss();
                // Only code 99204 is acted on, with the same re-login flow as the list request;
                // any other response is ignored.
                if (99204 == code) {
                    MessageDialog.show(MessageActivity.this, "",
                            "\n登录已失效，请重新登录！",
                            "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(MessageActivity.this, LoginMechanismActivity.class);
                            });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed mark-as-read request only closes the wait dialog and is not retried.
                WaitDialog.dismiss();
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

    @Override
    public void onRefresh() {
        //下拉刷新
        mLoadType =3;
        //页数
        mOffset =1;
        storeJoinMsgNoticeList(1);
    }

    /**
     * These base-class hooks are left empty, so they do nothing on this screen.
     */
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
    public void backFinish() {
        finish();
    }
}
