/*
 * Lists the activity staff of the logged-in supervision organization, with a text search,
 * pull-to-refresh and paging on scroll. Opening the screen, pulling down and pressing the commit
 * button all run onRefresh, and scrolling to the end runs the load-more listener. Both paths end
 * in requestActivityStaffList, which posts a signed request to the staff-list gateway. Its success
 * callback either replaces or extends mActivityStaffListBean, the list the adapter renders,
 * depending on mLoadType, and it advances mOffset. Tapping a row opens HistoryActiveLogActivity
 * with that row's user name.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.EventPersonnelManagementAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.ActivityStaffListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.SoftKeyboardUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class EventPersonnelManagementActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.edt_event_input)
    EditText mEdtInput;

    @BindView(R.id.txt_event_commit)
    TextView mTxtCommit;


    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    /**
     * The backing list is shared by reference with the adapter. It is cleared and refilled in
     * place, and each change is followed by notifyDataSetChanged.
     */
    private final List<ActivityStaffListBean> mActivityStaffListBean = new ArrayList<>();

    private EventPersonnelManagementAdapter mEventPersonnelManagementAdapter;

    /**
     * The page size used to decide whether more pages may exist. The request sends size 10 as a
     * literal, so the two values must be changed together.
     */
    private final int mLimit = 10;

    /**
     * The next page number for load more. A refresh that returns rows sets it to 2, and each load
     * more that returns rows adds one, so after a refresh and two such loads it is 4. Empty or
     * failed responses leave it unchanged, so a retry asks for the same page.
     */
    private int mOffset = 1;

    /**
     * The kind of request in flight: 2 means load more, which appends, while 1 and 3 are both
     * treated as a full reload, which replaces the rows. The onRefresh call in initView sets it to
     * 3 before the first request.
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_personnel_management);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBackWhilteTitle(true, false, "活动人员管理", com.just.agentweb.R.color.white);
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);

        // The click callback reads the row from the shared list by position, so the list must
        // still match what the adapter is showing.
        mEventPersonnelManagementAdapter = new EventPersonnelManagementAdapter(mActivityStaffListBean, position -> {
            Bundle b = new Bundle();
            b.putString("USER_NAME_TAG", mActivityStaffListBean.get(position).getUserName());
            gotoActivity(EventPersonnelManagementActivity.this, HistoryActiveLogActivity.class, b);
        });

        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mSwipeTarget.setAdapter(mEventPersonnelManagementAdapter);

        // Load more requests page mOffset and marks the request as an append.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            requestActivityStaffList(mOffset);
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        // Loads page one as soon as the screen opens.
        onRefresh();

        // A search is a refresh: the keyboard is closed and page one is requested with the current
        // input text.
        mTxtCommit.setOnClickListener(view -> {
            SoftKeyboardUtils.INSTANCE.closeKeybord(mEdtInput, EventPersonnelManagementActivity.this);
            onRefresh();
        });

    }

    /**
     * requetPage is the 1-based page sent to the gateway. Callers set mLoadType first because the
     * callbacks read it to decide how to merge the results. Without mechanism info the method
     * returns before building any request, so no callback runs.
     */
    private void requestActivityStaffList(int requetPage) {

        if (SwapSpaceApplication.getInstance().getMechanismInfo() == null) {
            return;
        }

        String strInput = mEdtInput.getText().toString();

        Map<String, Object> paramMap = new HashMap<>();
        JSONObject param1 = new JSONObject();
        // The search text goes into the nested data object together with the organization's user
        // code, and an empty string is sent as it is.
        param1.put("search", strInput);
        param1.put("supervisionId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        paramMap.put("size", 10);
        paramMap.put("page", requetPage);
        paramMap.put("data", param1);

        // The signature is computed over size, page and data and only then added to the map, so it
        // does not cover itself.
        String sign = ApiSignGateway.getSignAll(paramMap, EventPersonnelManagementActivity.this, 2, getAuthorizationAccessToken(), true);
        paramMap.put("sign", sign);

        String url = UrlUtils.API_gateway_supervision_staffList;
        RequestBody body = mapToBody(paramMap);

        OkGo.<String>post(url, true, true, this).
                tag(url).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // Both indicators are stopped whichever one started the request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                int code = bean.getCode();
                String message = bean.getMessage();

                com.kongzue.dialog.v2.WaitDialog.dismiss();

                // Code 99204 is handled as an expired login. After the user confirms, the login
                // flag is cleared, finishAllActivity is called and the login screen opens.
                if (code == 99204) {
                    com.kongzue.dialog.v2.MessageDialog.show(EventPersonnelManagementActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(EventPersonnelManagementActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                // Code 2000 with status OK is the only path that changes the list. Any other code
                // or status just shows the server's message.
                if (code == 2000) {

                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    } else {
                        com.kongzue.dialog.v2.MessageDialog.show(EventPersonnelManagementActivity.this, "", "\n" + message);
                        return;
                    }

                    String data = bean.getData();

                    // No data or a literal "[]" means no rows: a reload empties the list, while a
                    // load more only reports that nothing follows.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<ActivityStaffListBean> list = JSON.parseObject(data, new TypeReference<List<ActivityStaffListBean>>() {
                        });

                        if (null != list && list.size() > 0) {

                            mOffset = (mLoadType == 2) ? mOffset + 1 : 2;

                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);

                                if (mActivityStaffListBean != null && mActivityStaffListBean.size() > 0) {
                                    mActivityStaffListBean.clear();
                                }
                                mActivityStaffListBean.addAll(list);

                            } else if (mLoadType == 2) {
                                mActivityStaffListBean.addAll(list);
                            }

                            mEventPersonnelManagementAdapter.notifyDataSetChanged();
                            // Another load more is offered only when this page was full. For
                            // example, 10 rows keep load more enabled and 7 rows end it.
                            mSwipeTarget.loadMoreFinish(false, list.size() >= mLimit);
                        }
                    } else {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mActivityStaffListBean.clear();
                            mEventPersonnelManagementAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    }

                    // The empty panel takes the list's place whenever the list ends up empty,
                    // including after a search with no matches.
                    if (null != mActivityStaffListBean && mActivityStaffListBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }

                } else {
                    com.kongzue.dialog.v2.MessageDialog.show(EventPersonnelManagementActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // After a failed load more, hasMore stays true so scrolling can retry, and because
                // mOffset did not move the retry asks for the same page.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                com.kongzue.dialog.v2.WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is dismissed in onSuccess and onError.
                com.kongzue.dialog.v2.WaitDialog.show(EventPersonnelManagementActivity.this, "查询中");
            }

        });

    }

    @Override
    public void onRefresh() {
        // Marks a full reload so the result replaces the current rows.
        mLoadType = 3;
        requestActivityStaffList(1);
    }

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
}
