/*
 * Shows a paged list of scoring records for one activity, fetched by signed POST requests, with
 * pull-to-refresh and load-more. onCreate reads the activity id from the intent extras. initView
 * then sets up the list, its divider, the refresh listener and the load-more listener, and fires
 * the first request. Refresh and load-more both go through getScored and share the page and
 * loadType fields. loadType tells the success handler whether to replace the list (1) or append to
 * it (2), and page is the offset sent with the next request. The adapter holds the same list
 * object the handler changes, so every change is followed by notifyDataSetChanged.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.os.Bundle;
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
import com.seldenix.space.zh.adapter.operate.EmployeesRatedRecordAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.EmployeesRatedRecordBean;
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
 * 打分记录
 */
public class EmployeesRatedRecordActivity extends NormalActivity implements OnRefreshListener, EmployeesRatedRecordAdapter.IButtonClick {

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
     * Offset sent with the next request. initView and onRefresh reset it to 1, and each non-empty
     * page raises it by 10, so it runs 1, 11, 21 and so on.
     */
    int page = 1;//默认起始页
    int limit = 10;//加载页数量
    /**
     * Set just before each getScored call and read in the response callback, so the mode must be
     * set before the request starts.
     */
    int loadType = 1;// 加载方式 1:刷新数据 2：加载更多
    /**
     * Stays empty when the intent carries no "activityId" extra, and is sent as it stands with
     * every request.
     */
    private String activityId = "";//活动id

    /**
     * Shared by reference with the adapter, and only cleared or appended in place, so the adapter
     * always sees the current rows.
     */
    ArrayList<EmployeesRatedRecordBean> promotionListBeanList = new ArrayList<>();
    EmployeesRatedRecordAdapter promotionAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees_rated_record);
        // Fills the @BindView fields from the layout. It must come after setContentView, and
        // initView relies on those fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "打分记录");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        Bundle bundle0 = getIntent().getExtras();
        // The containsKey guard and the "" default keep activityId non-null.
        if (bundle0 != null && bundle0.containsKey("activityId"))
            activityId = bundle0.getString("activityId", "");//活动id
        initView();
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 mDividerItemDecoration = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);//设置线性布局
        swipeTarget.useDefaultLoadMore();
        // Marks the list as not empty and as having more data, so scrolling to the end can trigger
        // onLoadMore.
        swipeTarget.loadMoreFinish(false, true/*有更多的数据 */);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switches to append mode, so the success handler adds the new rows after the
                // existing ones.
                loadType = 2;
                getScored("" + page);
            }
        });
        promotionAdapter = new EmployeesRatedRecordAdapter(EmployeesRatedRecordActivity.this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);

        // The first load runs as a refresh from offset 1.
        page = 1;
        loadType = 1;
        getScored("" + page);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // A pull gesture restarts from offset 1 and switches to replace mode, so the response
        // overwrites the rows already shown.
        page = 1;
        loadType = 1;
        getScored("" + page);
    }

    @Override
    public void ryClick(int position) {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 查询打分记录
     *
     * @param offset 起始位置
     */
    public void getScored(String offset) {
        SwapSpaceApplication baseApplication = (SwapSpaceApplication) getApplicationContext();
        Map<String, Object> paramMap = new HashMap<>();
        // The signature is computed over offset, limit and activityId before the sign key is
        // added, so it covers exactly those three entries.
        paramMap.put("offset", offset);
        // The page size is the literal "10", which matches the full-page check of 10 in the
        // success handler.
        paramMap.put("limit", "10");
        paramMap.put("activityId", activityId);
        paramMap.put("sign", ApiSign.getSignObject(paramMap, "YOUR_SIGN_SECRET"));
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_replenishment_getScored).upRequestBody(mapToBody(paramMap));
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in both onSuccess and onError.
                com.kongzue.dialog.v2.WaitDialog.show(EmployeesRatedRecordActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // The view field is null once the bindings are cleared by unbind, hence the check
                // before stopping the spinner.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                // An empty body only raises a dialog; the list and the page counter stay as they
                // were.
                if (StringUtils.isEmpty(response.body())) {
                    com.kongzue.dialog.v2.MessageDialog.show(EmployeesRatedRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {
                    // rows holds a JSON array as text. Empty text or "[]" goes to the no-rows
                    // branch below.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<EmployeesRatedRecordBean> rowsList = JSONObject.parseObject(rows, new TypeReference<List<EmployeesRatedRecordBean>>() {
                        });
                        if (rowsList != null && rowsList.size() > 0) {
                            // Example: after the first page the offset goes from 1 to 11, and
                            // after the second page from 11 to 21.
                            page = page + 10;
                            // Refresh mode replaces the shown rows with this page, and load-more
                            // mode appends it.
                            if (loadType == 1) {
                                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(rowsList);
                            } else if (loadType == 2) {
                                promotionListBeanList.addAll(rowsList);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // A full page of 10 rows means more may follow. A page of 7 rows tells
                            // the footer that no more data remains.
                            if (rowsList.size() >= 10) {
                                swipeTarget.loadMoreFinish(false, true/*有更多的数据 */);
                            } else {
                                swipeTarget.loadMoreFinish(false, false/*没有更多的数据 */);
                            }
                        } else {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With no rows, a refresh empties the list, while a load-more keeps the
                        // existing rows and marks the footer as having no more data.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false/*没有更多的数据 */);
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // For a non-OK status, the server's message is shown and the list is left
                    // untouched.
                    com.kongzue.dialog.v2.MessageDialog.show(EmployeesRatedRecordActivity.this, "温馨提示", "" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                com.kongzue.dialog.v2.WaitDialog.dismiss();
                // Any failure stops the refresh spinner and shows the same timeout message.
                swipeToLoadLayout.setRefreshing(false);
                com.kongzue.dialog.v2.MessageDialog.show(EmployeesRatedRecordActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }
}
