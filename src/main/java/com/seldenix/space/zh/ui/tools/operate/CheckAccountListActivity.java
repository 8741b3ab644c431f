/*
 * Shows the verification accounts for one activity and lets the user open the screen that
 * authorizes new ones. onCreate reads activityId, history and the order tag from the intent extras
 * and sets up the title buttons. It then starts the list request and only after that builds the
 * RecyclerView and adapter over checkAccountBeanArrayList. Every load goes through
 * getStoreOperatorList: from onCreate, from pull-to-refresh, and from onActivityResult when the
 * authorization screen returns. Its callback refills that same list in place and notifies the
 * adapter, so the list object handed to the adapter must not be swapped for another.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.seldenix.space.zh.adapter.operate.CheckAccountAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.CheckAccountBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 核销账号列表界面
 */
public class CheckAccountListActivity extends NormalActivity
    implements View.OnClickListener, OnRefreshListener, CheckAccountAdapter.ButtonInterface {

    @BindView(R.id.ivSpeed) ImageView ivSpeed;
    @BindView(R.id.ivRefresh) ImageView ivRefresh;
    @BindView(R.id.swipe_target) SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty) ImageView ivEmpty;
    @BindView(R.id.tv_tips) TextView tvTips;
    @BindView(R.id.rl_empt_show) RelativeLayout rlEmptShow;
    /**
     * Empty by default, so if the extras lack activityId this empty value is what every request
     * sends.
     */
    private String activityId = "";
    private int history = 0;//0，表示授权，其他表示记录
    /**
     * Built in initView; the response callbacks call notifyDataSetChanged on it, so it has to
     * exist by the time a response is handled.
     */
    private CheckAccountAdapter accountManagerLIstAdapter=null;
    private List<CheckAccountBean> checkAccountBeanArrayList = new ArrayList<CheckAccountBean>();
    /**
     * Extra key used both to read the tag from the incoming intent and to pass it on to
     * AccountAuthorizationActivity.
     */
    public static final String USER_ORDER_TAG = "USER_ORDER_TAG";
    /**
     * Overwritten whenever the extras exist, with whatever they hold under USER_ORDER_TAG, which
     * is null if that key is absent.
     */
    private String mUserOderTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_account_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "核销账号列表");
        setIvLeftMenuIcon();
        setStatusBarColor(CheckAccountListActivity.this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The right-hand title button opens the authorization screen with the activity id and tag,
        // using request code 10079, which onActivityResult matches to reload the list.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("activityId", activityId);
                bundle.putString(USER_ORDER_TAG, mUserOderTag);
                gotoActivity(CheckAccountListActivity.this, AccountAuthorizationActivity.class, bundle, true, 10079);
            }
        });
        //从上个界面获取参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserOderTag = bundle.getString(USER_ORDER_TAG);
        }
        if (bundle != null && bundle.containsKey("activityId")) {
            activityId = bundle.getString("activityId", "");
        }
        if (bundle != null && bundle.containsKey("history")) {
            history = bundle.getInt("history", 0);
        }
        //修改授权按钮为右按钮，如果是历史记录的话，右按钮不显示
        if (history == 0) {
            getBtnTitleCacle().setText("账号授权");
            // The cancel button is made INVISIBLE rather than GONE, so it keeps its space while
            // the save button carries the authorization label.
            getBtnTitleCacle().setVisibility(View.INVISIBLE);
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            getBtnTitleSave2().setTextColor(getResources().getColor(R.color.black));
            getBtnTitleSave2().setText("账号授权");
        } else {
            // In history mode the authorization button is removed, so the authorization flow can't
            // be started from a record view.
            getBtnTitleSave2().setVisibility(View.GONE);
        }

        // Loads using the activityId just read from the extras, or the empty default.
        getStoreOperatorList(activityId);

        initView();
        setNavBarColor(getWindow());
    }


    /**
     * Sets up a vertical list with a thin divider, registers the activity as the refresh listener
     * and wraps the shared account list in the adapter, passing the activity as both context and
     * button callback.
     */
    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //适当减小线条
        MyDividerItemDecoration2 dividerItemDecoration =
            new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        Drawable divider = ContextCompat.getDrawable(CheckAccountListActivity.this, R.drawable.divider_device_list_0dp);
        dividerItemDecoration.setDrawable(divider);

        this.swipeTarget.addItemDecoration(dividerItemDecoration);
        this.swipeToLoadLayout.setOnRefreshListener(this);

        swipeTarget.setLayoutManager(layoutManager);

        accountManagerLIstAdapter = new CheckAccountAdapter(CheckAccountListActivity.this,CheckAccountListActivity.this,checkAccountBeanArrayList);
        swipeTarget.setAdapter(accountManagerLIstAdapter);

    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void editInfo(int position) {

    }

    /**
     * There is no paging here, so a pull repeats the whole request and the response replaces the
     * full list.
     */
    @Override
    public void onRefresh() {
        getStoreOperatorList(activityId);
    }

    //获取核销人员列表
    public void getStoreOperatorList(String activityId) {

        // Posts activityId plus a signature and reads the account list from the response's message
        // field. An empty body shows an error dialog. Status OK with an empty or "[]" message
        // clears the list, and status OK with entries replaces the list with them. Any other
        // status shows the message in a dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);

        // The map goes to getSignObject before the sign entry is put, so sign is not among its
        // inputs.
        params.put("sign", (Object) ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String postUrl = UrlUtils.API_storeOperator_getStoreOperatorList;
        PostRequest postRequest = OkGo.post(postUrl).upRequestBody(mapToBody(params));

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Stops the refresh spinner whether the request came from a pull, from onCreate or
                // from onActivityResult.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CheckAccountListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 newModelJava =
                        JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = newModelJava.getMessage();

                    // Only the exact string OK counts as success, and for this endpoint the list
                    // JSON arrives in message, not in rows.
                    if (newModelJava.getStatus().equals("OK")) {

                        // 有可能列表为空，也属于正常现象
                        if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                            //解析核销账号列表
                            List<CheckAccountBean> tempList =  JSONObject.parseObject(message, new TypeReference<List<CheckAccountBean>>() {
                            });
                            //对象添加到List里
                            if (tempList != null && tempList.size()>0) {
                                // Clearing before addAll makes each load a replacement rather than
                                // an append; for example, 3 shown accounts and a response of 2
                                // leave 2 on screen.
                                if (checkAccountBeanArrayList != null && checkAccountBeanArrayList.size()>0) {
                                    checkAccountBeanArrayList.clear();
                                }
                                checkAccountBeanArrayList.addAll(tempList);
                                accountManagerLIstAdapter.notifyDataSetChanged();
                            } else {//列表为空则清空数据
                                checkAccountBeanArrayList.clear();
                                accountManagerLIstAdapter.notifyDataSetChanged();
                            }
                        } else {//没有返回数据则清空列表
                            checkAccountBeanArrayList.clear();
                            accountManagerLIstAdapter.notifyDataSetChanged();
                        }
                    } else {//显示后台返回的提示信息
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null to the dialog.
                        MessageDialog.show(CheckAccountListActivity.this, "温馨提示", message + "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CheckAccountListActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override //一获取到请求就要显示请求圈对话框
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CheckAccountListActivity.this, "加载中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the screen started with 10079 triggers a reload, so the list is
        // fetched again even if that screen finishes without setting a result.
        if (requestCode == 10079) {
            getStoreOperatorList(activityId);
        }
    }
}
