/*
 * Shows a paged list of store damage records for the logged-in organization user, with
 * pull-to-refresh and load-more. Both gestures call selectProductLableList, which posts a signed
 * JSON request for one page of 10 rows. mLoadType records which gesture started the request, and
 * mOffset holds the next page number. The success callback replaces the list on refresh or appends
 * to it on load-more, tells the list whether more pages remain, then switches between the list and
 * the empty panel. A gateway code of 99204 sends the user back to the login screen.
 */
package com.seldenix.space.zh.ui.vipdamaged;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.vipdamaged.VipDamagedAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.DicRsStoreInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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
* 会员残损明细
*/
public class VipDamagedActivity extends NormalActivity implements OnRefreshListener{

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
     * Final so the adapter keeps this same instance. Rows are changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<DicRsStoreInfoBean> mDicRsStoreInfoBean = new ArrayList<>();
    private VipDamagedAdapter vipDamagedAdapter;
    /**
     * Next page to request. Refresh resets it to 1, and each page that returns rows raises it by
     * one, so after page 1 returns rows a load-more asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Which action started the pending request: 1 initial, 2 load-more, 3 refresh. Only 2 appends
     * to the list; 1 and 3 replace it.
     */
    private int mLoadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already has the title layout type while its
        // own onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_damaged);
        // Must follow setContentView, because the generated binding looks views up in the window's
        // decor view, and a missing required view makes it throw.
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        showIvMenuHasBack(true, false, "会员残损明细" ,R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(this.getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        // The item callback is empty, so tapping a row does nothing on this screen.
        vipDamagedAdapter = new VipDamagedAdapter(mDicRsStoreInfoBean, bean -> {
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        //设置item间线
        DividerItemDecorationTopBottom divider = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this,R.drawable.divider_device_list_0dp),linearLayoutManager.getOrientation(), false);

        // 设置Item之间的间隔
        mSwipeTarget.addItemDecoration(divider);

        mSwipeTarget.setAdapter(vipDamagedAdapter);
        // The second argument says more data may follow, so load-more is enabled before the first
        // page arrives.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore(); // 使用默认的加载更多的View。
        mSwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            /**
             * 加载更多。
             */
            @Override
            public void onLoadMore() {
                // Uses the current mOffset. A failed or empty request does not raise it, so the
                // same page is asked for again.
                mLoadType = 2;
                selectProductLableList(mOffset);
            }
        });
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        swipeToLoadLayout.setOnRefreshListener(this);
        // Loads the first page as a refresh, so the list starts from page 1 and not from mOffset's
        // initial 0.
        onRefresh();

    }


    @Override
    public void onRefresh() {
        // Marks the request as a refresh and restarts at page 1, so its result replaces everything
        // shown.
        mLoadType = 3;
        mOffset = 1;
        selectProductLableList(mOffset);
    }

    /**
     *
     * 会员残损列表查询
     */
    public void selectProductLableList(int page){
        Map<String, Object> jsonObject = new HashMap<>();
        JSONObject map = new JSONObject();
        map.put("assignTo",SwapSpaceApplication.getInstance().getMechanismInfo().getOrganuserid());//服务门店id
        jsonObject.put("size",10);
        jsonObject.put("page",page);
        jsonObject.put("data",map);
        // The signer gets the map after size, page and data are in it, together with the access
        // token. The sign entry is added last.
        jsonObject.put("sign", ApiSignGateway.getSignAll(jsonObject, this, 2, this.getAuthorizationAccessToken(),true));
        String url= UrlUtils.API_gateway_queryDicRsStoreInfoList;
        // The request is tagged with its URL, so every call from this screen shares one tag.
        OkGo.<String>post(url, true, true, this)
                .tag(url)//设置标识
                .upRequestBody(mapToBody(jsonObject))//使用json方式传输数据
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the refresh and load-more indicators stop here, before any branch
                        // below can return.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        WaitDialog.dismiss();
                        String message = gatewayReturnBean.getMessage();
                        // Code 99204 is checked before the status. After the user confirms, the
                        // login flag is cleared, all activities are finished and the login screen
                        // opens.
                        if (code == 99204){
                            MessageDialog.show(VipDamagedActivity.this, "", "\n"+"登录已失效，请重新登录！", "确定", (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(VipDamagedActivity.this, LoginMechanismActivity.class);
                            });
                            return;
                        }
                        // Any status other than "OK" shows the gateway message and leaves the
                        // list, the page number and the load-more state unchanged.
                        if (!"OK".equals(gatewayReturnBean.getStatus())) {
                            MessageDialog.show(VipDamagedActivity.this, "", "\n"+message);
                            return;
                        }
                        String data = gatewayReturnBean.getData();
                        // An empty body or a literal "[]" counts as no rows and goes to the else
                        // branch.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<DicRsStoreInfoBean> dicRsStoreInfoBean = JSON.parseObject(data,new TypeReference<List<DicRsStoreInfoBean>>(){});
                            if (dicRsStoreInfoBean != null && dicRsStoreInfoBean.size()>0) {
                                // Raised only when rows come back, so an empty page leaves the
                                // offset on the same page.
                                mOffset = mOffset + 1;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mDicRsStoreInfoBean != null && mDicRsStoreInfoBean.size()>0) {
                                        mDicRsStoreInfoBean.clear();
                                    }
                                    mDicRsStoreInfoBean.addAll(dicRsStoreInfoBean);
                                }else if (mLoadType == 2){
                                    mDicRsStoreInfoBean.addAll(dicRsStoreInfoBean);
                                }
                                vipDamagedAdapter.notifyDataSetChanged();
                                // A full page of 10 keeps load-more on, and fewer rows marks the
                                // last page. For example, 10 rows means the next load-more
                                // requests page mOffset; 7 rows stops load-more.
                                mSwipeTarget.loadMoreFinish(false, dicRsStoreInfoBean.size() < 10 ? false : true);
                            }
                        }else {
                            // On a refresh with no rows, the old items are cleared so the empty
                            // panel shows below.
                            if (mLoadType == 1 || mLoadType == 3) {//列表为空，暂无数据显示
                                mDicRsStoreInfoBean.clear();
                                vipDamagedAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            }else if (mLoadType == 2) {//有数据，无更多数据
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        }

                        // For responses that pass the status checks, an empty backing list shows
                        // the empty panel; otherwise the list is shown.
                        if (mDicRsStoreInfoBean != null && mDicRsStoreInfoBean.size()==0 ){
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        }else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure only the indicators and the wait dialog are
                        // cleared. mOffset and the rows stay as they were.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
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

    /**
     * Toolbar hooks from NormalActivity. Only backFinish does anything here: it closes this
     * screen.
     */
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

    @Override
    public void rightMenu() {

    }
}
