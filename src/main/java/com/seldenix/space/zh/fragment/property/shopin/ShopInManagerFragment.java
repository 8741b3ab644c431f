/*
 * Shows a paged list of shop-in personnel for one audit state and lets the user cancel a person's
 * shop-in from a right swipe menu, which exists on tab 0 only. Each list load goes through
 * getGoodsInfo, which sends a signed JSON POST. Its callback reads loadType to decide whether to
 * replace or append into the shared shopInManagerBeanAllList, advances the page counter on each
 * non-empty page and toggles between the list and the empty view. initData, onRefresh and
 * getReData reset to the first page, and the load-more listener requests the next one. Tapping a
 * row calls gotoDetailed, which opens a daily detail screen for that person.
 */
package com.seldenix.space.zh.fragment.property.shopin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.seldenix.space.zh.adapter.property.shopin.ShopInManagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.shopin.ShopInManagerBean;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInDailyActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.CancleShopInDialog;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the adapter's IDailyDetailed callback, so the adapter hands row taps back here as list
 * positions.
 */
public class ShopInManagerFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener, ShopInManagerAdapter.IDailyDetailed {

    private ShopInManagerAdapter mAdapter = null;
    /**
     * Passed by reference to the adapter and never reassigned, so it must be changed in place and
     * followed by notifyDataSetChanged for the rows to update.
     */
    private List<ShopInManagerBean> shopInManagerBeanAllList = new ArrayList<>();
    /**
     * A 1-based page counter, not a row index: reset to 1 for a first-page load and incremented
     * once per non-empty page received.
     */
    private int offset = 1;
    /**
     * Rows per page, sent as the limit parameter and used to turn the page counter into a starting
     * row.
     */
    private int limit = 10;
    /**
     * Set just before each request so the shared callback knows whether to replace the list or
     * append to it.
     */
    private int loadType = 1;// 1：第一次加载  2：加载更多
    //标签页序号
    public int tabNo = 0;
    //审核状态
    private String auditState = "";
    /**
     * Filled by ButterKnife in bindLayout and set back to null by unbind in onDestroyView; the
     * list callback checks swipeToLoadLayout for null to detect that the view is gone.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Missing arguments leave tabNo at 0 and auditState empty; tabNo later decides whether the
        // swipe menu is installed and is passed to the adapter.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("tabNo")) {
            tabNo = arguments.getInt("tabNo");
        }
        if (arguments != null && arguments.containsKey("auditState")) {
            auditState = arguments.getString("auditState", "");
        }
    }

    /**
     * Gives every row one right-side item that is dp_70 wide and full height; no left items are
     * added.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu menu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem incomeItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText("取消驻店")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(incomeItem);
        }
    };

    /**
     * Holds the most recently built cancel dialog; each right-menu click replaces it with a new
     * one.
     */
    private CancleShopInDialog cancleShopInDialog = null;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fg_shop_in_manager, null);
        // Must run before any bound view is touched below, since the fields are null until
        // binding.
        unbinder = ButterKnife.bind(this, mRootView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_bg_main_10),
                manager.getOrientation(), true);
        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(manager);
        //0页面添加侧滑菜单
        if (tabNo == 0) {
            // 设置菜单创建器。
            swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
            swipeTarget.dispatchSetSelected(true);
            swipeTarget.setItemViewSwipeEnabled(false);
            swipeTarget.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        }
        // The adapter shares the same list instance, so later clear and addAll calls on it show up
        // after notifyDataSetChanged.
        mAdapter = new ShopInManagerAdapter(getActivity(), this, shopInManagerBeanAllList, tabNo);
        swipeTarget.setAdapter(mAdapter);
        // The default footer is installed, and the final loadMoreFinish(false, false) below leaves
        // it reporting no more data. Paging starts only once a first-page response of 10 or more
        // rows sets hasMore back to true.
        swipeTarget.useDefaultLoadMore();
        // 上拉加载
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplication();
                MechanismLoginReturnBean mechanismLoginReturnBean = mApplication.getMechanismInfo();
                if (mechanismLoginReturnBean != null) {
                    String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                    if (!StringUtils.isEmpty(organSysNo)) {
                        loadType = 2;
                        // Converts the page counter into a 1-based starting row. For example,
                        // after the first page succeeds offset is 2, so this sends (1 * 10) + 1 =
                        // 11 with limit 10.
                        getGoodsInfo(organSysNo, auditState, (((offset - 1) * limit) + 1) + "", limit + "");
                    } else {
                        Toasty.warning(getActivity(), "机构编号为空!").show();
                    }
                }
            }
        });
        swipeTarget.loadMoreFinish(false, false);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        // The inherited isLoadData flag makes this lazy first load run once; later reloads go
        // through onRefresh or getReData.
        if (isLoadData) {
            return;
        }
        isLoadData = true;
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplication();
        MechanismLoginReturnBean mechanismLoginReturnBean = mApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                getGoodsInfo(organSysNo, auditState, offset + "", limit + "");
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取驻店人员列表
     */
    private void getGoodsInfo(String organSysNo, String auditState, String offset, String limit) {
        // All four values are signed together. Sign is added afterwards so it is not part of its
        // own input, and then the whole map is sent as a JSON body.
        Map<String, String> param = new HashMap<>();
        param.put("organId", organSysNo);
        param.put("offset", offset);
        param.put("limit", limit);
        param.put("auditState", auditState);
        String sign = ApiSign.getSign(param, "YOUR_SIGN_KEY");
        param.put("sign", sign);
        String jsonObject = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.shop_in_personList)
                .upRequestBody(body);
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in both onSuccess and onError.
                WaitDialog.show(getActivity(), "数据加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // A null bound view means onDestroyView already ran, so nothing below may touch
                // the views.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                // An empty body shows a dialog and returns early, leaving the load-more footer and
                // the empty view as they were.
                boolean empty = StringUtils.isEmpty(response.body());
                String defaultError = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (empty) {
                    MessageDialog.show(getActivity(), "温馨提示", defaultError);
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String rows = netJavaApi3.getRows();
                String message = netJavaApi3.getMessage();
                // Only OK and ERROR are handled; any other status skips straight to the visibility
                // update at the end.
                if (status.equals("OK")) {
                    // Rows is itself a JSON string; empty or "[]" means no results. A first-page
                    // load then clears the list, while a load-more marks that there is no more
                    // data.
                    if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                        if (loadType == 1) {
                            shopInManagerBeanAllList.clear();
                            mAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<ShopInManagerBean> shopInManagerBeanList = JSON.parseObject(rows,
                                new TypeReference<List<ShopInManagerBean>>() {
                                });
                        if (shopInManagerBeanList.size() > 0) {
                            if (shopInManagerBeanList != null && shopInManagerBeanList.size() > 0) {
                                // The page counter moves on only when rows arrive. For example, a
                                // first page of 10 rows sets offset to 2 and keeps load-more on; a
                                // next page of 4 rows sets offset to 3 and turns it off.
                                ShopInManagerFragment.this.offset = ShopInManagerFragment.this.offset + 1;
                                if (loadType == 1) {
                                    // A first-page load replaces everything, which discards rows
                                    // from earlier pages after a refresh.
                                    if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                                        shopInManagerBeanAllList.clear();
                                    }
                                    shopInManagerBeanAllList.addAll(shopInManagerBeanList);
                                } else if (loadType == 2) {
                                    shopInManagerBeanAllList.addAll(shopInManagerBeanList);
                                }
                                mAdapter.notifyDataSetChanged();
                                // A full page of 10 or more rows means another page may exist, so
                                // load-more stays enabled.
                                if (shopInManagerBeanList.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                if (loadType == 1) {
                                    shopInManagerBeanAllList.clear();
                                    mAdapter.notifyDataSetChanged();
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    }
                } else if (status.equals("ERROR")) {
                    String error = defaultError;
                    if (!StringUtils.isEmpty(message)) {
                        error = message;
                    }
                    MessageDialog.show(getActivity(), "", "\n" + error);
                    // A load-more that fails with ERROR keeps hasMore true so scrolling can retry
                    // the same page, because offset was not advanced. A first-page ERROR leaves
                    // the current list untouched.
                    if (loadType == 2) {
                        swipeTarget.loadMoreFinish(false, true);
                    }
                }
                // The visibility is recomputed from the list after every handled response.
                // INVISIBLE keeps the list's layout space while the empty view shows.
                if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                    rlEmptShow.setVisibility(View.GONE);
                    swipeTarget.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                    swipeTarget.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                // On a network failure only a load-more resets its footer, with hasMore true so it
                // can be retried.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 取消驻店
     */
    private void cancleShopIn(String personId, String cmRefuseReason) {
        // Sends auditState "-1" for the given person with the reason the user typed, signed the
        // same way as the list request.
        Map<String, String> param = new HashMap<>();
        //auditState -1：取消
        param.put("auditState", "-1");
        param.put("personId", personId);
        param.put("cmRefuseReason", cmRefuseReason);
        // The host activity must be a NormalActivity, or this cast throws ClassCastException.
        param.put("cmUserId", ((NormalActivity) getActivity()).getMechanismOrganSysNo());
        String sign = ApiSign.getSign(param, "YOUR_SIGN_KEY");
        param.put("sign", sign);
        String jsonObject = JSON.toJSONString(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.shop_in_cmManage)
                .upRequestBody(body);
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "数据加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                boolean empty = StringUtils.isEmpty(response.body());
                String defaultError = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (empty) {
                    MessageDialog.show(getActivity(), "温馨提示", defaultError);
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // The result is only reported to the user; the entries in shopInManagerBeanAllList
                // are not changed here.
                if (status.equals("OK")) {
                    Toasty.success(getActivity(), "取消驻店成功").show();
                } else if (status.equals("ERROR")) {
                    String error = defaultError;
                    if (!StringUtils.isEmpty(message)) {
                        error = message;
                    }
                    MessageDialog.show(getActivity(), "", "\n" + error);
                }
                // Same rule as the list callback: the empty view shows exactly when the shared
                // list has no rows.
                if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                    rlEmptShow.setVisibility(View.GONE);
                    swipeTarget.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                    swipeTarget.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 and hides the empty view during the request; the callback
        // shows it again if the list is still empty.
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplication();
        MechanismLoginReturnBean mechanismLoginReturnBean = mApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                rlEmptShow.setVisibility(View.GONE);
                getGoodsInfo(organSysNo, auditState, offset + "", limit + "");
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }
        }
    }

    /**
     * Publicly callable first-page reload; unlike initData it ignores isLoadData, and unlike
     * onRefresh it leaves the empty view as is.
     */
    public void getReData() {
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplication();
        MechanismLoginReturnBean mechanismLoginReturnBean = mApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                getGoodsInfo(organSysNo, auditState, offset + "", limit + "");
            } else {
                Toasty.warning(getActivity(), "机构编号为空!").show();
            }
        }
    }

    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only shows the positions, since the menu creator adds no left items.
            if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            } else if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // The adapter position indexes the shared list directly, which holds because the
                // adapter was built on this same list.
                ShopInManagerBean shopInManagerBean = shopInManagerBeanAllList.get(adapterPosition);
                if (shopInManagerBean != null) {
                    String storeName = shopInManagerBean.getStoreName();
                    String userName = shopInManagerBean.getUserName();
                    if (StringUtils.isEmpty(storeName)) {
                        storeName = "";
                    }
                    if (StringUtils.isEmpty(userName)) {
                        userName = "";
                    }
                    // Builder views are read after create() and the OK listener is attached after
                    // show(); both refer to this builder's dialog.
                    CancleShopInDialog.Builder cancleShopInDialogBuilder = new CancleShopInDialog.Builder(getActivity());
                    cancleShopInDialog = cancleShopInDialogBuilder.create();
                    cancleShopInDialogBuilder.getTvStoreName().setText(storeName);
                    cancleShopInDialogBuilder.getTvShopinUsername().setText(userName);
                    cancleShopInDialog.show();
                    cancleShopInDialogBuilder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty reason keeps the dialog open with a prompt; only a
                            // non-empty reason closes it and sends the cancel request.
                            String msg = cancleShopInDialogBuilder.getEtMsg().getText().toString();
                            if (StringUtils.isEmpty(msg)) {
                                Toasty.info(getActivity(), "请输入取消理由！").show();
                                return;
                            } else {
                                cancleShopInDialog.dismiss();
                            }
                            // The bean's int id is sent as a string, matching the other string
                            // parameters.
                            int person_id = shopInManagerBean.getPerson_id();
                            cancleShopIn(person_id + "", msg);
                        }
                    });
                }
            }
        }
    };

    @Override
    public void gotoDetailed(int position) {
        // An empty list ignores the tap; otherwise the position must lie within the list.
        if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
            ShopInManagerBean shopInManagerBean = shopInManagerBeanAllList.get(position);
            if (shopInManagerBean != null) {
                Bundle bundle = new Bundle();
                // The detail screen receives the person id as a string under "personId".
                bundle.putString("personId", "" + shopInManagerBean.getPerson_id());
                goToActivity(getActivity(), ShopInDailyActivity.class, bundle);
            }
        }
    }
}
