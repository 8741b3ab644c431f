/*
 * Lists replenishment records for one store driver work and reloads them on pull-to-refresh or
 * when the search text is tapped. The id passed under SYS_NO_TAG is sent to the gateway as
 * storeDriverWorkId, together with an optional product-name filter taken from the input. Each load
 * goes through onRefresh, which resets the paging fields and calls replenishmentRecord for page 1;
 * the reply either replaces or extends mProductInfoBean, the adapter is notified, and the screen
 * switches between the list and the empty-state layout depending on whether any records remain.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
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
import com.seldenix.space.zh.adapter.driver.container.ReplenishmentRecordAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ProductInfoBean;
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

public class ReplenishmentRecordActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Extra key for the id that replenishmentRecord sends as storeDriverWorkId.
     */
    public static final String SYS_NO_TAG               = "SYS_NO_TAG";

    @BindView(R.id.edt_replenishment_record_show)       EditText mEdtRecord;
    @BindView(R.id.txt_replenishment_record_search)     TextView mTxtRecordSearch;
    @BindView(R.id.swipeToLoadLayout)                   SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)                            ImageView ivEmpty;
    @BindView(R.id.tv_tips)                             TextView tvTips;
    @BindView(R.id.rl_empt_show)                        RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)                        SwipeMenuRecyclerView mSwipeTarget;

    private ReplenishmentRecordAdapter mReplenishmentRecordAdapter;
    private String mStoreSysNo = "";
    /**
     * Rows behind the adapter; the response callback clears and refills this same list before
     * calling notifyDataSetChanged, and being final it is never reassigned.
     */
    private final List<ProductInfoBean> mProductInfoBean = new ArrayList<>();

    /**
     * 每次加的偏移量
     */
    private int  mOffset = 0;
    /**
     * 每次加载的条数
     */
    private final int mSize = 100;

    /**
     * 加载的类型   1 表示下拉刷新   2 表示拉到底部加载更多  3 表示其他类型的刷新
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenishment_record);
        ButterKnife.bind(this);
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            // Without extras the id stays empty; with extras but no such key Bundle.getString
            // gives null, which is then put into the request data as is.
            mStoreSysNo = arg.getString(SYS_NO_TAG);
        }
        // initView also starts the first load, since it ends by calling onRefresh.
        initView();

    }

    private void initView() {
        showIvMenuHasBack(true, false,"补货记录", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Pull-to-refresh calls this activity's onRefresh, the same entry the search tap and the
        // first load use.
        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ReplenishmentRecordActivity.this,
                LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The adapter is built over mProductInfoBean, which the response callback later modifies.
        mReplenishmentRecordAdapter = new ReplenishmentRecordAdapter(this, mProductInfoBean);
        mSwipeTarget.setAdapter(mReplenishmentRecordAdapter);
        DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp),
                layoutManager.getOrientation(), false);
        //添加分割线
        mSwipeTarget.addItemDecoration(itemDecoration);

        // The default load-more footer is enabled, then loadMoreFinish(false, false) is reported
        // up front, the same call the empty-result branch makes.
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.loadMoreFinish(false, false);
        // Must come after the adapter is attached, because the reply calls notifyDataSetChanged on
        // it.
        onRefresh();

        // Searching reloads from page 1 with the current input text rather than filtering the rows
        // already loaded.
        mTxtRecordSearch.setOnClickListener(v -> onRefresh());
    }

    /**
     * 补货记录查询
     * @param type - 页码
     */
    private void replenishmentRecord(int type) {

        // An empty input leaves productName out of data, so the gateway gets no name filter;
        // whitespace is sent as typed.
        String productName = mEdtRecord.getText().toString();
        Map<String, Object> sortMap = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("storeDriverWorkId", mStoreSysNo);
        if (!TextUtils.isEmpty(productName)) {
            obj.put("productName", productName);
        }
        // Page size is fixed at 100 and page takes the type argument, which onRefresh passes as 1.
        sortMap.put("size", 100);
        sortMap.put("page", type);
        sortMap.put("data", obj);

        // The signature covers size, page and data and is added afterwards under sign.
        String signAll = ApiSignGateway.getSignAll(sortMap, this, 2, getAuthorizationAccessToken(), true);
        sortMap.put("sign", signAll);

        String url = UrlUtils.API_geteway_container_replenishmentRecord;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(sortMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped on any reply, before the code is checked.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                String body = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                WaitDialog.dismiss();

                // 99204 signals an expired login: confirming the dialog sets the login flag false,
                // calls AppManager.finishAllActivity and opens the login screen. The list and
                // empty view are left as they were.
                if (code == 99204) {
                    MessageDialog.show(ReplenishmentRecordActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(ReplenishmentRecordActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000
                        && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && "OK".equals(gatewayReturnBean.getStatus())) {
                    // data holds the record array as a JSON string; null, empty and [] all skip
                    // parsing and go to the empty branch.
                    String data = gatewayReturnBean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<ProductInfoBean> replenishmentRecordBean = JSON.parseObject(data, new TypeReference<List<ProductInfoBean>>() {
                        });

                        // A parsed but empty array changes nothing, so the old rows stay.
                        if (replenishmentRecordBean != null && replenishmentRecordBean.size() > 0) {
                            // onRefresh sets mOffset to 1, so after the first non-empty page it is
                            // 2; the request itself still takes its page from the argument.
                            mOffset += 1;
                            // Types 1 and 3 replace the rows, type 2 appends them; in the shown
                            // code only onRefresh sets the type, always to 3.
                            if (mLoadType == 1 || mLoadType == 3) {
                                //此处是下拉刷新提供的数据源，所以要清除原先的数据
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mProductInfoBean != null && mProductInfoBean.size() > 0) {
                                    mProductInfoBean.clear();
                                }
                                mProductInfoBean.addAll(replenishmentRecordBean);
                                
                            } else if (mLoadType == 2) {
                                mProductInfoBean.addAll(replenishmentRecordBean);
                            }
                            mReplenishmentRecordAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // 数据为null 和 []
                        if (mLoadType == 1 || mLoadType == 3) {
                            // A refresh or search with no results clears the old rows, so the
                            // empty view appears below; a load-more with no results keeps them.
                            mProductInfoBean.clear();
                            mReplenishmentRecordAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                            
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                        
                    }
                    // Visibility is decided from the final row count: for example a search with no
                    // matches leaves 0 rows, hiding the list and showing rl_empt_show.
                    if (mProductInfoBean != null && mProductInfoBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                    
                } else {
                    // Other codes show the gateway's message in a dialog and leave the list
                    // unchanged.
                    MessageDialog.show(ReplenishmentRecordActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request the spinners are stopped and the wait dialog closed, but the
                // rows stay as they were.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                // Unlike the success and error paths, onFinish here does not dismiss the wait
                // dialog.
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown with 查询中 (querying) at the start of each load, closed in onSuccess or
                // onError.
                WaitDialog.show(ReplenishmentRecordActivity.this, "查询中");
            }
        });

    }


    @Override
    public void backFinish() {
        // Back closes this screen; the other base-class callbacks below do nothing here.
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

    @Override
    public void onRefresh() {
        // Every load in the shown code comes through here: type 3 makes the reply replace the
        // rows, the offset restarts at 1 and page 1 is requested.
        mLoadType = 3;
        mOffset = 1;
        replenishmentRecord(1);
    }
}
