/*
 * Shows a two-pane category browser: a vertical list of first-level categories on the left and a
 * three-column grid of the selected category's second-level entries on the right. initData loads
 * once and pull-to-refresh loads again; each load is one signed POST to the gateway. A successful
 * load replaces homeTypeAllBeanList, rebuilds the left adapter with the first entry selected, and
 * fills the grid from that first entry. A left-item click, or an outside call to setClassifyItem,
 * swaps the grid to another category. A grid tap opens the goods list screen for that second-level
 * entry.
 */
package com.seldenix.space.zh.fragment.classify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.classficy.HomeClassifyLeftAdapter;
import com.seldenix.space.zh.adapter.classficy.HotRecommendGoodAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.bean.classficy.HotRecommendBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.replenish.ClassifyGoodsListActivity;
import com.seldenix.space.zh.ui.search.SearchMerchanismBigMerchantActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the grid adapter's tap listener and as the pull-to-refresh listener for
 * swipeToLoadLayout.
 */
public class ClassifyFragment extends BaseLazyFragment implements HotRecommendGoodAdapter.IActivityGoodListener, OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lin_search_top)
    LinearLayout linSearchTop;
    @BindView(R.id.classify_recycler)
    SwipeMenuRecyclerView classifyRecycler;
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
    private int limit = 10;
    private int offset = 0;
    private int loadType = 1;
    private List<HotRecommendBean> hotRecommendBeanList = new ArrayList<>();
    private int tagType = 0;
    /**
     * First-level categories from the latest successful load, shared by the left adapter and
     * setClassifyItem; it starts empty and is swapped for a new list only when a response carries
     * a non-null list.
     */
    private List<HomeTypeAllBean.FirstClassifyBean> homeTypeAllBeanList = new ArrayList<>();
    /**
     * Null until the first successful load; setClassifyItem does nothing while it is null.
     */
    private HomeClassifyLeftAdapter homeGoodClassifyAdapter;
    /**
     * Replaced with a new adapter every time the grid switches category.
     */
    private HotRecommendGoodAdapter mHotRecommendGoodAdapter;
    private boolean isHomeGoIn;
    private boolean isCreateViewed;
    /**
     * Id of the left category most recently clicked.
     */
    private int mProHomeTypeSecondId;
    /**
     * Only set to true, in onAttach, so it stays true once the fragment has been attached.
     */
    private boolean isOnAttach=false;
    /**
     * Arguments are an empty Bundle; the fragment reads none of them.
     */
    public static ClassifyFragment newInstance() {
        Bundle args = new Bundle();
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean getIsOnAttach(){
        return isOnAttach;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isOnAttach=true;
    }
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so layout_* attributes on the layout's root are not
        // applied.
        return inflater.inflate(R.layout.fg_classify, null);
    }

    @Override
    public void initView() {
        // Must run before any view field is used, because it fills the @BindView fields through
        // ClassifyFragment_ViewBinding.
        ButterKnife.bind(this, mRootView);
        isCreateViewed = true;
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlEmptShow.setBackgroundColor(getActivity().getResources().getColor(com.just.agentweb.R.color.white));
        tvTips.setText("没有分类哦~");
        // The right-hand grid shows second-level entries three per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        classifyRecycler.setLayoutManager(manager);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Tells the grid there is nothing more to load, so it shows only what one response holds.
        classifyRecycler.loadMoreFinish(false, false);
        // The search field acts as a button that opens the search screen.
        etSearch.setOnClickListener(view -> goToActivity(getActivity(), SearchMerchanismBigMerchantActivity.class));

    }

    @Override
    protected void initData() {
        // isLoadData keeps the lazy first load to a single call; onRefresh calls getHomeIndexInfo
        // directly and bypasses this guard.
        if (!isLoadData) {
            isLoadData = true;
            getHomeIndexInfo();
        }
    }

    /**
     * The request body is {"data": {"type": 33}, "sign": ...}.
     */
    private void getHomeIndexInfo() {
        // The host activity must be a NormalActivity, or this cast throws ClassCastException.
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, Object> submitMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 33);
        submitMap.put("data", jsonObject);
        // The signature is computed over the map while it holds only "data", so "data" must be put
        // first and "sign" added after it.
        submitMap.put("sign", ApiSignGateway.getSignAll(submitMap, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true));
        String getHomeTypeAll = UrlUtils.API_geteway_getHomeTypeAll;//分类接口
        // The dialog is dismissed in both onSuccess and onError.
        activity.showProgressDialog();
        OkGo.<String>post(getHomeTypeAll, true, true, activity)
                .tag(getHomeTypeAll)
                .upRequestBody(OkGo.mapToBody(submitMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner is stopped before the response is checked, so it
                        // stops on every outcome.
                        swipeToLoadLayout.setRefreshing(false);
                        String body = response.body();
                        GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                        int code = returnBean.getCode();
                        String message = returnBean.getMessage();
                        activity.dismissProgressDialog();
                        // For code 99204, the confirm button clears the stored login flag, closes
                        // every activity through AppManager and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(activity, "", "\n" + "登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                ((SwapSpaceApplication) activity.getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                goToActivity(activity, LoginMechanismActivity.class);
                            });
                        } else if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {
                            String data = returnBean.getData();
                            // An empty data field returns early and leaves the current list and
                            // adapters as they were.
                            if (TextUtils.isEmpty(data)) {//data为空
                                return;
                            }
                            HomeTypeAllBean homeTypeAllBean = JSON.parseObject(data, HomeTypeAllBean.class);
                            if (homeTypeAllBean == null) {
                                return;
                            }
                            // A null list keeps the previous categories, but the left adapter
                            // below is still rebuilt from them.
                            if (homeTypeAllBean.getList() != null) {
                                homeTypeAllBeanList = homeTypeAllBean.getList();
                            }
                            setLeftAdapter();
                            if (homeTypeAllBeanList != null && homeTypeAllBeanList.size() > 0) {
                                // The grid shows the first category; with no categories, the grid
                                // and the empty view keep their previous state.
                                getHotRecommendList(homeTypeAllBeanList.get(0));
                            }
                        } else {
                            MessageDialog.show(activity, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error shows no message; it only clears the progress dialog and
                        // the spinner.
                        activity.dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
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

    //设置左侧分类
    private void setLeftAdapter() {
        // A new adapter wraps the shared list itself, so the selection flag set on item 0 below is
        // what it draws as selected.
        homeGoodClassifyAdapter = new HomeClassifyLeftAdapter(getActivity(), homeTypeAllBeanList);
        if (homeTypeAllBeanList != null && homeTypeAllBeanList.size() > 0)
            homeTypeAllBeanList.get(0).setSelect(true);
        swipeTarget.setAdapter(homeGoodClassifyAdapter);
        homeGoodClassifyAdapter.setOnItemClickListener(new HomeClassifyLeftAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(HomeTypeAllBean.FirstClassifyBean firstClassifyBean) {

                // A null item is ignored; otherwise offset and tagType are reset, its id is
                // stored, and the grid is refilled from its second list.
                if (firstClassifyBean != null) {
                    offset = 1;
                    tagType = 0;
                    mProHomeTypeSecondId = firstClassifyBean.getId();
                    getHotRecommendList(firstClassifyBean);
                }
            }
        });
    }

    /**
     * A null second list becomes an empty list, so the adapter never gets null. For example, a
     * category with 0 entries hides the grid and shows the empty view with its tip text, while 4
     * entries show the grid and hide the empty view.
     */
    private void getHotRecommendList(HomeTypeAllBean.FirstClassifyBean bean) {
        List<HomeTypeAllBean.FirstClassifyBean.SecondListBean> secondList = bean.getSecondList();
        if (null == secondList)
            secondList = new ArrayList<>();
        mHotRecommendGoodAdapter = new HotRecommendGoodAdapter(getActivity(), secondList, this);
        classifyRecycler.setAdapter(mHotRecommendGoodAdapter);
        if (secondList == null || secondList.size() == 0) {
            rlEmptShow.setVisibility(View.VISIBLE);
            classifyRecycler.setVisibility(View.GONE);
        } else {
            rlEmptShow.setVisibility(View.GONE);
            classifyRecycler.setVisibility(View.VISIBLE);
        }
    }

    //二级分类商品
    @Override
    public void activeGoodDetailed(HomeTypeAllBean.FirstClassifyBean.SecondListBean bean) {
        // putSerializable stores the tapped entry under the key "secondListBean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondListBean", bean);
        goToActivity(getActivity(), ClassifyGoodsListActivity.class, bundle);
    }

    @Override
    public void onRefresh() {//重新加载
        Log.e("aaaaaaa", "111111");
        getHomeIndexInfo();
    }

    /**
     * Selects the loaded category whose id equals classifyBean's id, clears the flag on every
     * other one, and refills the grid from the match. For example, with ids [5, 8, 9] and 8 asked
     * for, item 1 is selected and the grid shows its entries. With no match, all are deselected
     * and the grid is unchanged. classifyBean and the ids must be non-null, because they are
     * unboxed with intValue.
     */
    public void setClassifyItem(HomeTypeAllBean.FirstClassifyBean classifyBean) {
        Integer showClassifyId = classifyBean.getId();
        if (homeTypeAllBeanList != null && homeGoodClassifyAdapter != null) {
            for (int i = 0; i < homeTypeAllBeanList.size(); i++) {
                Integer integerId = homeTypeAllBeanList.get(i).getId();
                if (showClassifyId.intValue() == integerId.intValue()) {
                    homeTypeAllBeanList.get(i).setSelect(true);
                    getHotRecommendList(homeTypeAllBeanList.get(i));
                } else {
                    homeTypeAllBeanList.get(i).setSelect(false);
                }
            }
            // Redraws the left list so the changed selection flags are shown.
            homeGoodClassifyAdapter.notifyDataSetChanged();
        }
    }
}
