/*
 * Shows a paged list of notices fetched from the server, with pull-to-refresh and load-more. The
 * first load in onCreate and each onRefresh set loadType to 1 and call getShopInMessage, which
 * asks for page 1 and replaces the shared list. The load-more listener sets loadType to 2, so the
 * request asks for the next page and the reply is appended. Every change to the shared list is
 * followed by notifyDataSetChanged on the adapter. The back key and backFinish set result 3300
 * before finishing through AppManager.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.shopin.RegimentalNoticeAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.property.shopin.RegimentalNoticeBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//团队通知
public class RegimentalNoticeActivity extends NormalActivity implements OnRefreshListener, RegimentalNoticeAdapter.ButtonInterface {
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    Unbinder unbinder;

    /**
     * The adapter is built with this same list object, and replies clear and refill it in place
     * instead of assigning a new list.
     */
    private ArrayList<RegimentalNoticeBean> propertyRecordDetailBeansList = new ArrayList<>();
    private RegimentalNoticeAdapter accountDetailAdapter = null;
    /**
     * Page size sent as limit; the page number in the request is derived from it.
     */
    private int limit = 10;
    private int offset = 1;
    private int mOffset = 1;
    /**
     * 1 means replace the list with page 1 (first load or refresh), 2 means append the next page
     * (load-more); the reply handler branches on this value.
     */
    int loadType = 1;
    String address = "";
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regimental_notice);
        showIvMenu(true, false, "消息通知");
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view and throws if a required id is absent.
        unbinder = ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeTarget.useDefaultLoadMore();
        // Arguments are data-empty false and has-more true, so the footer stays ready to trigger
        // the load-more listener.
        swipeTarget.loadMoreFinish(false, true);
        //设置加载更多监听器
        swipeTarget.setLoadMoreListener(() -> {
            // Switching to append mode is what makes the request ask for the page after those
            // already shown rather than page 1.
            loadType = 2;
            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplication();
            offset = 1;
            getShopInMessage();
        });
        swipeTarget.setLayoutManager(linearLayoutManager);

        accountDetailAdapter = new RegimentalNoticeAdapter(this, propertyRecordDetailBeansList);

        swipeTarget.setAdapter(accountDetailAdapter);
        swipeTarget.loadMoreFinish(false, true);

        swipeToLoadLayout.setOnRefreshListener(this);

        accountDetailAdapter.setButtonSetOnclick(this);
        offset = 1;
        // The first load runs in replace mode, so whatever the list holds is swapped for page 1.
        loadType = 1;
        address = "";
        getShopInMessage();

        AppManager.getAppManager().addActivity(this);

        setNavBarColor(getWindow());
    }

    public static RegimentalNoticeActivity newInstance() {
        RegimentalNoticeActivity activity = new RegimentalNoticeActivity();
        return activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets result 3300 and finishes through AppManager, then still passes the event to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(3300);
            AppManager.getAppManager().finishActivity(this);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onButtonOnClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Resetting loadType to 1 makes the request ask for page 1 and the reply replace the list.
        mOffset = 1;
        loadType = 1;
        getShopInMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind call throws IllegalStateException.
        unbinder.unbind();
    }

    private void getShopInMessage() {
        Map<String, Object> map = new HashMap<>();
        // getMechanismOrganSysNo must return a decimal integer string, or parseInt throws
        // NumberFormatException before any request is sent.
        map.put("userId", Integer.parseInt(getMechanismOrganSysNo()));
        map.put("type", 3);
        // A load-more asks for the page after the full pages shown, any other load for page 1.
        map.put("offset", loadType == 2 ? propertyRecordDetailBeansList.size() / limit + 1 : 1);
        map.put("limit", limit);
        // The sign is computed over userId, type, offset and limit before it is added, so it must
        // be the last entry put into the map.
        String sign = ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);

        GetRequest<String> request = OkGo.<String>get(UrlUtils.shop_in_getSystemMessage).paramsObject(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped whichever mode started the request, since only one of
                // them is active.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                String msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body shows the warning dialog and leaves the list and views unchanged.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(RegimentalNoticeActivity.this, "温馨提示", msg);
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = netJavaApi3.getMessage();

                    // Only status "OK" reaches the list handling; any other status shows the
                    // server message, or the default text when it is empty.
                    if (netJavaApi3.getStatus().equals("OK")) {
                        // message carries the JSON array of notices, and "[]" is handled the same
                        // as an empty string.
                        if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                            Type type = new TypeReference<List<RegimentalNoticeBean>>() {
                            }.getType();
                            List<RegimentalNoticeBean> regimentalNoticeBeanList = JSON.parseObject(message, type);

                            if (regimentalNoticeBeanList != null && regimentalNoticeBeanList.size() > 0) {
                                offset++;
                                if (loadType == 1) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    // Cleared only in replace mode, so a refresh drops earlier
                                    // pages instead of duplicating them.
                                    if (propertyRecordDetailBeansList != null && propertyRecordDetailBeansList.size() > 0) {
                                        propertyRecordDetailBeansList.clear();
                                    }
                                    propertyRecordDetailBeansList.addAll(regimentalNoticeBeanList);
                                } else if (loadType == 2) {
                                    propertyRecordDetailBeansList.addAll(regimentalNoticeBeanList);
                                }

                                // The whole accumulated list is passed to the adapter, not just
                                // the page just received.
                                accountDetailAdapter.addData(propertyRecordDetailBeansList);
                                accountDetailAdapter.notifyDataSetChanged();

                                // A full page keeps load-more available; a short page marks the
                                // end. Example: 7 items gives has-more false.
                                if (regimentalNoticeBeanList.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }

                            } else {
                                // An empty page on refresh empties the list; on load-more it only
                                // reports that no more pages exist.
                                if (loadType == 1) {
                                    propertyRecordDetailBeansList.clear();
                                    accountDetailAdapter.addData(propertyRecordDetailBeansList);
                                    accountDetailAdapter.notifyDataSetChanged();

                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            if (loadType == 1) {
                                propertyRecordDetailBeansList.clear();
                                accountDetailAdapter.addData(propertyRecordDetailBeansList);
                                accountDetailAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }

                    } else {
                        if (!StringUtils.isEmpty(message)) {
                            msg = message;
                        }
                        MessageDialog.show(RegimentalNoticeActivity.this, "", "\n" + msg);
                        // Returning here skips the rest of the handler after the status dialog is
                        // shown.
                        return;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(RegimentalNoticeActivity.this, "网络提示", "网络不佳");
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
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on back finishes without setting result 3300.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Does the same as the back key: result 3300, then finishing through AppManager.
        setResult(3300);
        AppManager.getAppManager().finishActivity(this);
    }
}
