/*
 * Shows a paged list of staff scoring records for one activity id taken from the launching intent.
 * A pull gesture reloads the list and scrolling to its end appends the next page. Both gestures
 * call the same request method. The shared mLoadType field tells the response handler whether to
 * replace the rows (refresh) or append them (load more), and mOffset holds the page that load more
 * asks for. The handler also sends the user back to the login screen when the login has expired,
 * and switches between the list and an empty-state view.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.content.DialogInterface;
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
import com.seldenix.space.zh.adapter.supervision.StaffScoringAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.ScoredBean;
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

public class StaffScoringRecoderActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    /**
     * 记住activity的ID
     */
    public static final String ACTIVITY_ID_TAG = "ACTIVITY_ID_TAG";
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    private StaffScoringAdapter mStaffScoringAdapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private final List<ScoredBean> mScoredBean = new ArrayList<>();
    /**
     * Next page number to request. Set to 2 by a non-empty refresh and bumped only after a
     * non-empty load-more page arrives.
     */
    private int mOffset = 1;
    /**
     * Page size sent as "size"; a returned page shorter than this is taken as the last one.
     */
    private final int mSize = 10;
    /**
     * Kind of request in flight: 2 is load more and 3 is pull refresh, and the handler treats 1
     * the same as 3. It is set just before each request and read when the response arrives.
     */
    private int mLoadType = 1;
    private String mActivityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置默认标题栏(第二种title)
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_scoring_recoder);
        Bundle bundle = getIntent().getExtras();
        mActivityId = bundle.getString(ACTIVITY_ID_TAG);
        // Binding must follow setContentView so the annotated views exist; initView then relies on
        // them being non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "员工打分记录", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(this.getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);


        mStaffScoringAdapter = new StaffScoringAdapter(StaffScoringRecoderActivity.this, mScoredBean, true);
        swipeToLoadLayout.setOnRefreshListener(StaffScoringRecoderActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(mStaffScoringAdapter);
        //设置分割线
        DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(itemDecoration);
        // The second argument of loadMoreFinish says whether more pages remain; starting with true
        // lets the first scroll to the bottom fire the listener.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore(); //使用默认的加载更多的View
        // Load more requests mOffset, which only moves forward after a non-empty page, so a retry
        // after a failure asks for the same page.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            getScored(mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(StaffScoringRecoderActivity.this);
        // The first load runs as a refresh, so page 1 replaces whatever the list holds.
        onRefresh();
    }

    /**
     * 查询打分记录
     *
     * @param page 页码
     */
    private void getScored(int page) {
        Map<String, Object> paramMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activityId", mActivityId);
        paramMap.put("size", mSize);
        paramMap.put("page", page);
        paramMap.put("data", jsonObject);
        // The signature is computed over size, page and data before "sign" is put into the map, so
        // it never covers its own value.
        String paramStr = ApiSignGateway.getSignAll(paramMap, StaffScoringRecoderActivity.this, 2, getAuthorizationAccessToken(), true);
        paramMap.put("sign", paramStr);
        final String nodeServerUrl = UrlUtils.API_gateway_supervision_getScored;

        PostRequest postRequest = OkGo.<String>post(nodeServerUrl, true, true, StaffScoringRecoderActivity.this).tag(nodeServerUrl);
        postRequest.upRequestBody(mapToBody(paramMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Both spinners are stopped whatever the outcome, because one handler serves
                // refresh and load more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 gets the expired-login dialog; confirming it clears the login flag,
                // closes every activity AppManager tracks and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(StaffScoringRecoderActivity.this, "",
                            "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(StaffScoringRecoderActivity.this, LoginMechanismActivity.class);
                                }
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String data = bean.getData();
                    // An empty body or "[]" ends paging; a refresh also empties the list, while a
                    // load more keeps the rows already shown.
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mScoredBean.clear();
                            mStaffScoringAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        // If this parses to null or an empty list, neither the rows nor mOffset
                        // change, and only the visibility check below runs.
                        List<ScoredBean> list = JSON.parseObject(data, new TypeReference<List<ScoredBean>>() {
                        });
                        if (list != null && list.size() > 0) {
                            // Example: a refresh returns 10 rows, so mOffset becomes 2. Load more
                            // then fetches page 2, gets 10 rows, and mOffset becomes 3. If page 3
                            // comes back as "[]", mOffset stays 3.
                            mOffset = (mLoadType == 2) ? mOffset + 1 : 2;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mScoredBean != null && mScoredBean.size() > 0) {
                                    mScoredBean.clear();
                                }
                                mScoredBean.addAll(list);
                            } else if (mLoadType == 2) {
                                mScoredBean.addAll(list);
                            }
                            mStaffScoringAdapter.notifyDataSetChanged();
                            // hasMore is false when fewer than mSize rows arrive: 10 rows keeps
                            // load more on, 7 rows turns it off.
                            mSwipeTarget.loadMoreFinish(false, list.size() < mSize ? false : true);
                        }
                    }
                    // Runs after every OK response, so the empty-state view appears exactly when
                    // no rows remain.
                    if (mScoredBean != null && mScoredBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code or status only shows the server message and leaves the rows
                    // as they were.
                    MessageDialog.show(StaffScoringRecoderActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Only a failed load more re-enables the footer with hasMore true; a failed
                // refresh leaves the footer state alone.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is shown for every request, including those started by the
                // gestures.
                WaitDialog.show(StaffScoringRecoderActivity.this, "查询中");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 whatever mOffset holds; a non-empty answer then resets mOffset to
        // 2.
        mLoadType = 3;
        getScored(1);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {


    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

}
