/*
 * Shows a driver's list of take-out items for one status and system number, with pull-to-refresh,
 * paging and search by product name. Each row can be cancelled with a chosen reason or taken out
 * by opening its container door. queryTakeOutList posts a signed gateway request and merges the
 * returned page into mTakeOutBeanList, which the adapter shares; mLoadType decides whether the
 * page replaces or extends the list. A take-out that returns a reqNo is followed by waitCallback,
 * which polls every 2 s until it gets a final state or runs out of retries. Each finished cancel
 * or take-out reloads page 1 and asks the host activity to re-query. All four requests treat code
 * 99204 as an expired login.
 */
package com.seldenix.space.zh.fragment.driver;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.container.PickUpListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TakeOutBean;
import com.seldenix.space.zh.bean.driver.TakeOutListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.driver.container.PickUpListActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture calls onRefresh directly.
 */
public class PickUpListFragment extends SupportFragment implements OnRefreshListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; the annotated view fields below stay
     * null until then.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Empty-state layout. setUserVisibleHint also uses its being non-null as the sign that views
     * are bound.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    private PickUpListAdapter mPickUpListAdapter;

    /**
     * Backing list shared by reference with the adapter. It is final and only changed in place,
     * each time followed by notifyDataSetChanged, so the adapter always sees the current rows.
     */
    private final List<TakeOutBean> mTakeOutBeanList = new ArrayList<>();
    /**
     * Argument keys written by newInstance and read back in initView and queryTakeOutList.
     */
    private static final String STATUS_TAG = "STATUS_TAG";
    private static final String SYSNO_TAG = "SYSNO_TAG";
    private static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
    /**
     * Page number for the next request. onRefresh sets it to 1 and each non-empty page adds one,
     * so after a refresh's first page it is 2 and load-more asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size". A page with at least this many items is taken to mean that more
     * pages may follow.
     */
    private final int mSize = 10;
    /**
     * Status from the arguments, sent to the server as "status" and passed to the adapter.
     */
    private int mStatue;
    /**
     * Request kind read in the list callback: 1 before any refresh, 2 for load-more, 3 for
     * refresh. Kinds 1 and 3 replace the list; kind 2 appends to it.
     */
    private int mLoadType = 1;
    /**
     * Search term. When it is empty, productName is left out of the request.
     */
    private String mProductName = "";
    /**
     * Work id from the arguments, sent with cancel and door-open requests as storeDriverWorkId.
     */
    private String mStoreDriverWorkId = "";

    /**
     * Adapter callbacks. Each position indexes mTakeOutBeanList, the same list the adapter
     * displays.
     */
    private final PickUpListAdapter.PickUpListOnClickLister mPickUpListOnClickLister = new PickUpListAdapter.PickUpListOnClickLister() {
        @Override
        public void cancelOnClick(int position) {
            TakeOutBean takeOutBean = mTakeOutBeanList.get(position);
            // A cancel goes through the reason dialog first; only that dialog's confirm button
            // sends the request.
            showCanleDialog(takeOutBean.getId());
        }

        @Override
        public void takeOutOnClick(int position) {
            TakeOutBean takeOutBean = mTakeOutBeanList.get(position);
            // Prompt asking to confirm taking out the named product. The leading newline matches
            // the other dialog messages here.
            String content = "\n" + "确定取出" + takeOutBean.getProductName() + "商品?";
            // Only the confirm button opens the door; the cancel handler does nothing.
            SelectDialog.build(getActivity(), "", content, "确认", (dialog, which) -> {
                openContainerItemDoor(takeOutBean);
            }, "取消", (dialog, which) -> {
            }).showDialog();
        }
    };

    /**
     * Stores status, system number and work id in the argument bundle. initView and
     * queryTakeOutList read them back with getArguments, so the fragment must be built here or be
     * given the same keys.
     */
    public static PickUpListFragment newInstance(int statue, String sysNo, String storeDriverWorkId) {
        Bundle args = new Bundle();
        PickUpListFragment fragment = new PickUpListFragment();
        args.putInt(STATUS_TAG, statue);
        args.putString(SYSNO_TAG, sysNo);
        args.putString(STORE_DRIVER_WORK_ID, storeDriverWorkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_up_list, null);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after bind, because it configures the bound list and swipe layout.
        initView();
        return view;
    }

    private void initView() {
        mStatue = getArguments().getInt(STATUS_TAG);
        mStoreDriverWorkId = getArguments().getString(STORE_DRIVER_WORK_ID);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The adapter gets the shared list, the status and the click callbacks above.
        mPickUpListAdapter = new PickUpListAdapter(getContext(), mTakeOutBeanList, mStatue, mPickUpListOnClickLister);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeTarget.setAdapter(mPickUpListAdapter);
        DividerItemDecorationTopBottom dividerItemDecoration2 = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecoration2);
        // Adds the library's default load-more footer. The listener below fires when the user
        // scrolls to that footer.
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.setLoadMoreListener(() -> {
            // 加载更多的事件，多半是请求网络获得新数据。
            mLoadType = 2;
            queryTakeOutList(mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // Initial footer state is "not empty, more available", so load-more can trigger before the
        // first reply sets the state from the page size.
        mSwipeTarget.loadMoreFinish(false, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so changes made on other screens appear when the user
        // returns.
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mRlEmptShow is non-null only once views are bound. A visibility change before
        // onCreateView therefore starts no request.
        if (isVisibleToUser && mRlEmptShow != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, and the reply replaces the whole list.
        mLoadType = 3;
        mOffset = 1;
        queryTakeOutList(mOffset);
    }

    public void searchRefresh(String mProductName) {
        this.mProductName = mProductName;
        // Clears the shown rows at once, so results for the old term do not stay on screen while
        // the new query runs.
        mTakeOutBeanList.clear();
        mPickUpListAdapter.notifyDataSetChanged();
        onRefresh();
    }


    private void queryTakeOutList(int offset) {
        // The request needs the host NormalActivity for its body builder and as request context.
        // With no activity attached, nothing is sent.
        final NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        String sysnTag = getArguments().getString(SYSNO_TAG);
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        // The filter fields go into a nested "data" object, next to the paging fields at the top
        // level.
        object.put("status", mStatue);
        object.put("sysNo", sysnTag);
        if(!TextUtils.isEmpty(mProductName)){
            object.put("productName", mProductName);
        }
        params.put("size", mSize);
        params.put("page", offset);
        params.put("data", object);

        // The sign is computed from the map as filled so far, so it is added after size, page and
        // data.
        params.put("sign", ApiSignGateway.getSignAll(params, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_queryTakeOutList;
        // Tagged with its own URL, like every request in this class.
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns early if the bound layout is null, so a late reply touches no views.
                if (swipeToLoadLayout == null) return;
                // Stops both spinners before the code is checked, so they end on every kind of
                // reply.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 counts as an expired login. Confirming clears the login flag, starts
                // the login screen and calls finishAllActivity.
                if (code == 99204) {
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    //获取data
                    TakeOutListBean takeOutListBean = JSONObject.parseObject(gatewayReturnBean.getData(), TakeOutListBean.class);
                    // No data object or no list. On refresh or first load the list is emptied; on
                    // load-more the existing rows stay. In both cases the footer is told that
                    // nothing more follows.
                    if (takeOutListBean == null || takeOutListBean.getContainerTakeOutList() == null) {
                        if (mLoadType == 3 || mLoadType == 1) {
                            mTakeOutBeanList.clear();
                            mPickUpListAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    } else {
                        List<TakeOutBean> containerTakeOutList = takeOutListBean.getContainerTakeOutList();
                        if (containerTakeOutList != null && containerTakeOutList.size() > 0) {
                            // Only a non-empty page advances the page number, so an empty reply
                            // leaves load-more asking for the same page.
                            ++mOffset;
                            if (mLoadType == 3 || mLoadType == 1) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if(mTakeOutBeanList.size()>0){
                                    mTakeOutBeanList.clear();
                                }
                                mTakeOutBeanList.addAll(containerTakeOutList);
                            } else if (mLoadType == 2) {
                                mTakeOutBeanList.addAll(containerTakeOutList);
                            }
                            mPickUpListAdapter.notifyDataSetChanged();
                        } else {
                            if (mLoadType == 3 || mLoadType == 1) {
                                mTakeOutBeanList.clear();
                                mPickUpListAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        }
                        if (containerTakeOutList != null) {
                            // Sets the footer state again from the page size. With mSize 10, a
                            // page of 10 keeps load-more on, a page of 7 turns it off, and an
                            // empty list gives false.
                            mSwipeTarget.loadMoreFinish(false, containerTakeOutList.size() >= mSize);
                        }
                    }
                    // After every OK reply, the list and the empty layout swap visibility by
                    // whether any row remains, including rows kept from earlier pages.
                    if (mTakeOutBeanList.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code shows the gateway message and leaves the list as it was.
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // An error only stops the spinners. The rows and mOffset are unchanged, so a retry
                // requests the same page.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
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
     * Reason dialog for a cancel, with three radio options, a close icon and a confirm button.
     * Confirm sends cancelTakeOut with the chosen option's text and closes the dialog.
     */
    private void showCanleDialog(String takeId) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_pick_list_reson, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.base_dialog);

        RadioButton rbtTip1 = contentView.findViewById(R.id.rbt_dialog_pick_list_reson_tip1);
        RadioButton rbtTip2 = contentView.findViewById(R.id.rbt_dialog_pick_list_reson_tip2);
        RadioButton rbtTip3 = contentView.findViewById(R.id.rbt_dialog_pick_list_reson_tip3);
        ShapeButton btnConfirm = contentView.findViewById(R.id.btn_dialog_pick_list_reson);
        contentView.findViewById(R.id.img_dialog_sound_recording_cloose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reson;
                // Option 1 is checked first, then option 2. If neither is checked, the third
                // option's text is sent, even when no option is checked at all.
                if (rbtTip1.isChecked()) {
                    reson = rbtTip1.getText().toString();
                } else if (rbtTip2.isChecked()) {
                    reson = rbtTip2.getText().toString();
                } else {
                    reson = rbtTip3.getText().toString();
                }
                cancelTakeOut(takeId, reson);
                dialog.dismiss();
            }
        });
        // Takes the display width so the dialog spans the screen; its height wraps the content.
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(d.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, params);
        // Back and outside touches are ignored, so only the close icon or the confirm button ends
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 取消取出
     */
    private void cancelTakeOut(String takeId, String reson) {
        final NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        // Cancel payload: take-out id, work id, the current user's code and the reason text.
        object.put("id", takeId);
        object.put("storeDriverWorkId", mStoreDriverWorkId);
        object.put("cancelUser", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());
        object.put("cancelReason", reson);
        params.put("data", object);
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_cancelTakeOut;
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    // On success the list reloads from page 1 and refreshTitle asks the host
                    // activity to re-query.
                    Toasty.success(normalActivity, "取消成功").show();
                    onRefresh();
                    refreshTitle();
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog appears when the request starts and is dismissed in onSuccess or
                // onError.
                WaitDialog.show(normalActivity, "查询中");
            }
        });
    }

    /**
     * 开柜
     */
    private void openContainerItemDoor(TakeOutBean bean) {
        final NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        // The door payload copies the item's id, count and container fields, adds the work id and
        // the user code, and sends a fixed operationType of 1.
        object.put("id", bean.getId());
        object.put("takeOutNum", bean.getTakeOutNum());
        object.put("storeDriverWorkId", mStoreDriverWorkId);
        object.put("takeOutUser", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());

        object.put("storeContainerItemId", bean.getStoreContainerItemId());
        object.put("groupCode", bean.getGroupCode());
        object.put("containerId", bean.getContainerId());
        object.put("containerType", bean.getContainerType());
        object.put("operationType", 1);

        params.put("data", object);

        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_openTheDoor;
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    // An OK code alone is not enough: an empty data string is shown as a failed
                    // request.
                    String data = gatewayReturnBean.getData();
                    if (TextUtils.isEmpty(data)) {
                        Toasty.error(normalActivity, "请求失败").show();
                        return;
                    }

                    JSONObject jsonObject = JSONObject.parseObject(data);
                    // A non-empty reqNo means the door result is still unknown, so a wait dialog
                    // stays up and waitCallback starts polling. An empty reqNo, or no reqNo key,
                    // counts as done at once.
                    if (jsonObject != null && jsonObject.containsKey("reqNo")) {
                        String reqNo = jsonObject.getString("reqNo");
                        if (TextUtils.isEmpty(reqNo)) {
                            Toasty.success(normalActivity, "操作成功").show();
                            onRefresh();
                            refreshTitle();
                            return;
                        }
                        WaitDialog.show(normalActivity, "开柜中。。。。", true);
                        waitCallback(reqNo);

                    } else {
                        onRefresh();
                        refreshTitle();
                        Toasty.success(normalActivity, "操作成功").show();
                    }


                } else {
                    MessageDialog.show(normalActivity, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "查询中");
            }
        });
    }


    /**
     * Poll count for the current reqNo. It is reset to 0 when polling reaches a final state or
     * gives up.
     */
    private int mFailNumer = 0;

    /**
     * 轮询开柜结果
     */
    private void waitCallback(String reqNo) {
        // Posts reqNo and reads "state" from the reply. Each pending state schedules this method
        // again, so one take-out runs as a chain of these calls that shares mFailNumer.
        final NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("reqNo", reqNo);
        params.put("data", object);
        params.put("sign", ApiSignGateway.getSignAll(params, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_waitCallback;
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                    return;
                }
                // A non-OK reply shows the gateway message; the data below is still read.
                if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                    MessageDialog.show(normalActivity, "", "\n" + msg);
                }
                String data = gatewayReturnBean.getData();
                JSONObject jsonObject = JSONObject.parseObject(data);
                // Empty data ends polling here with an error toast.
                if (TextUtils.isEmpty(data)) {
                    Toasty.error(normalActivity, "请求失败").show();
                    return;
                }
                // Only a reply that carries a state field schedules another poll or ends the
                // process.
                if (jsonObject != null && jsonObject.containsKey("state")) {
                    int state = jsonObject.getInteger("state");
                    // State 1 is handled as still pending.
                    if (state == 1) {
                        //判断次数
                        if (mFailNumer < 20) {
                            // new Handler() uses the looper of the thread running this callback,
                            // and the next poll runs on that thread.
                            new Handler().postDelayed(() -> waitCallback(reqNo), 2000);
                            mFailNumer++;
                        } else {
                            mFailNumer = 0;
                            Toasty.error(normalActivity, "查询失败").show();
                            WaitDialog.dismiss();
                            onRefresh();
                            refreshTitle();
                        }
                    } else {
                        // Any state other than 1 ends polling: 2 counts as success and any other
                        // value as failure. Both reset the count, close the wait dialog and
                        // reload.
                        mFailNumer = 0;
                        WaitDialog.dismiss();
                        if (state == 2) {
                            Toasty.success(normalActivity, "操作成功").show();
                        } else {
                            Toasty.error(normalActivity, "操作失败").show();
                        }
                        onRefresh();
                        refreshTitle();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the wait dialog closes and no further poll is scheduled.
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
     * Calls queryTakeOutList on the host activity only when it is a PickUpListActivity; in any
     * other host nothing happens.
     */
    private void refreshTitle() {
        if (getActivity() instanceof PickUpListActivity) {
            ((PickUpListActivity) getActivity()).queryTakeOutList();
        }
    }

}
