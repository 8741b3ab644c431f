/*
 * Shows one store's material application records as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen when a record is tapped. Each resume calls onRefresh, which
 * resets to page 1 and calls queryMaterialApplyList. Load-more instead requests the page held in
 * mOffset. Both paths share mLoadType, which decides whether a returned page replaces or extends
 * mMaterialApplyBean, and mOffset, which advances after each non-empty page. The list object is
 * the one the adapter renders, so the callback changes it in place and then notifies the adapter.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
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
import com.seldenix.space.zh.adapter.bd.ApplicationMateriaRecoderAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.MaterialApplyBean;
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

public class ApplicationMateriaRecoderActivity extends NormalActivity implements OnRefreshListener{
    /**
     * Extra keys read in onCreate; the click handler also forwards both values to the detail
     * activity under the same keys.
     */
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";


    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    private ApplicationMateriaRecoderAdapter mApplicationMateriaRecoderAdapter;
    /**
     * Starts as an empty string, but becomes null if extras exist without this key, since
     * Bundle.getString returns null for a missing key.
     */
    private String mStoreId="";
    private String mStoreName="";
    /**
     * Next page number to request. A refresh sets it to 1, and a non-empty page 1 raises it to 2,
     * so the following load-more asks for page 2.
     */
    private int mOffset=0;
    /**
     * Page size sent to the server; a page shorter than this tells the list there is nothing more
     * to load.
     */
    private final int mSize=30;
    /**
     * 1 is the initial value, 3 is refresh and 2 is load-more. Modes 1 and 3 replace the list
     * contents, and mode 2 appends to them.
     */
    private int mLoadType=1;

    /**
     * The same instance is handed to the adapter, so it is only ever cleared and filled, never
     * replaced.
     */
    private final List<MaterialApplyBean> mMaterialApplyBean=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicatioin_material_recoder);
        ButterKnife.bind(this);
        // Without extras, the store id and name stay empty strings.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mStoreId = extras.getString(STORE_ID);
            mStoreName = extras.getString(STORE_NAME);
        }
        // No query runs here; the first load comes from onResume.
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "物料申请记录", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        // The tap position indexes the shared list that the adapter renders, so its bean's id
        // matches the row that was tapped.
        mApplicationMateriaRecoderAdapter = new ApplicationMateriaRecoderAdapter(this, position -> {
            Bundle bundle = new Bundle();
            bundle.putString("APPLAY_ID",mMaterialApplyBean.get(position).getMaterialApplyId());
            bundle.putString(STORE_ID, mStoreId);
            bundle.putString(STORE_NAME, mStoreName);
            gotoActivity(this, ApplicationMateriaRecoderDetailsActivity.class, bundle);
        }, mMaterialApplyBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(mApplicationMateriaRecoderAdapter);
        DividerItemDecorationTopBottom dividerItemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecoration);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more switches to append mode and requests mOffset, the page after the last
        // non-empty one received.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryMaterialApplyList(mOffset);
        });
        //设置刷新
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 查询门店的物料申请记录
     * @param page
     */
    private void queryMaterialApplyList( int page) {
        // Page and size go at the top level and the store id inside data. The sign is computed
        // from the map as filled so far, so it is added last.
        Map<String, Object> ypostmap = new HashMap<>();
        JSONObject yData = new JSONObject();
        //门店id
        yData.put("storeId", mStoreId);
        // 分页大小 page",“size”
        ypostmap.put("size", mSize);
        ypostmap.put("page", page);
        ypostmap.put("data", yData);
        ypostmap.put("sign", ApiSignGateway.getSignAll(ypostmap,  ApplicationMateriaRecoderActivity.this, 2, getAuthorizationAccessToken(), true
        ));
        final String orderDetails = UrlUtils.API_geteway_queryMaterialApplyList;
        OkGo.<String>post(orderDetails, true, true,  ApplicationMateriaRecoderActivity.this)
                .tag(orderDetails)
                .upRequestBody(mapToBody(ypostmap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both progress indicators stop before the body is examined, so they stop
                        // whatever code comes back.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        //response为这个网页返回的数据
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 means the login has expired. Confirming the dialog clears the
                        // login flag, finishes every activity in AppManager and opens the login
                        // screen.
                        if (code == 99204) {
                            MessageDialog.show(ApplicationMateriaRecoderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ApplicationMateriaRecoderActivity.this, LoginMechanismActivity.class);

                                }
                            });
                        } else {
                            // Success requires code 2000 and status "OK". Any other result shows
                            // the server message, and in load-more mode it ends the load with more
                            // still available so the user can retry.
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                                    String data = gatewayReturnBean.getData();
                                    // A null, empty or "[]" data string counts as no records.
                                    if (!"".equals(data) && !StringUtils.isEmpty(data) && !"[]".equals(data)) {
                                        List<MaterialApplyBean> walletQueryListBeanlist = JSON.parseObject(data, new TypeReference<List<MaterialApplyBean>>() {});
                                        // Only a non-empty page advances mOffset, so an empty page
                                        // is requested again on the next load-more.
                                        if (walletQueryListBeanlist != null && walletQueryListBeanlist.size() > 0) {
                                            mOffset++;
                                            // Refresh or initial load makes the list visible and
                                            // replaces its contents; load-more appends the new
                                            // page after what is already shown.
                                            if (mLoadType == 1||mLoadType == 3) {
                                                mSwipeTarget.setVisibility(View.VISIBLE);
                                                if (mMaterialApplyBean != null && mMaterialApplyBean.size() > 0) {
                                                    mMaterialApplyBean.clear();
                                                }
                                                mMaterialApplyBean.addAll(walletQueryListBeanlist);
                                            }else if (mLoadType == 2) {
                                                mMaterialApplyBean.addAll(walletQueryListBeanlist);
                                            }
                                            mApplicationMateriaRecoderAdapter.notifyDataSetChanged();
                                            // With mSize 30, a page of 30 keeps load-more enabled,
                                            // while a page of 12 ends it.
                                            mSwipeTarget.loadMoreFinish(false, walletQueryListBeanlist.size() < mSize ? false : true);
                                        }
                                    } else {
                                        // On refresh, an empty result clears the old records; on
                                        // load-more, it only ends paging.
                                        if (mLoadType == 1||mLoadType == 3) {
                                            mMaterialApplyBean.clear();
                                            mApplicationMateriaRecoderAdapter.notifyDataSetChanged();
                                            mSwipeTarget.loadMoreFinish(false, false);
                                        }
                                        else if (mLoadType == 2) {
                                            mSwipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                    // Runs after every successful response, swapping between the
                                    // list and the empty-state layout based on the final list
                                    // size.
                                    if (mMaterialApplyBean != null && mMaterialApplyBean.size() == 0) {
                                        mSwipeTarget.setVisibility(View.GONE);
                                        mRlEmptShow.setVisibility(View.VISIBLE);
                                    } else {
                                        mRlEmptShow.setVisibility(View.GONE);
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (mLoadType == 2) {
                                        mSwipeTarget.loadMoreFinish(false, true);
                                    }
                                    // Reached when the code is 2000 but the status is not "OK".
                                    MessageDialog.show(ApplicationMateriaRecoderActivity.this, "", "\n" + message);
                                }
                            } else {
                                if (mLoadType == 2) {
                                    mSwipeTarget.loadMoreFinish(false, true);
                                }
                                MessageDialog.show(ApplicationMateriaRecoderActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request stops the indicators and, in load-more mode, leaves
                        // more available so the user can retry; no message is shown.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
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
                        // Shown when the request starts and dismissed in both onSuccess and
                        // onError.
                        WaitDialog.show(ApplicationMateriaRecoderActivity.this, "查询中");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume means records changed on the detail screen appear
        // when the user returns.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Refresh mode replaces the list, starting again from page 1.
        mLoadType = 3;
        mOffset = 1;
        queryMaterialApplyList(mOffset);

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Right menu, cancel and save have no action on this screen.
     */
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
