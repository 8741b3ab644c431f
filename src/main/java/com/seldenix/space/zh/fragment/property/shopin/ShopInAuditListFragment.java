/*
 * Shows one tab of a paged, pull-to-refresh list of shop-in audit records, and lets the user
 * reject an entry or open it for audit or detail. onAttach picks the auditState filter from the
 * tabNo argument, and bindLayout wires the list and its load-more listener. initData, onRefresh,
 * getReData and onActivityResult all restart at page 1 through getGoodsInfo, whose callback either
 * replaces or appends to shopInManagerBeanAllList depending on loadType. The adapter holds that
 * same list by reference, and the item callbacks index into it by position, so positions refer to
 * the last notified contents.
 */
package com.seldenix.space.zh.fragment.property.shopin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.listener.DialogLifeCycleListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.shopin.ShopInAuditListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.property.shopin.ShopInAuditLIstBean;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInAuditActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DailyShopInDialog;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ShopInAuditListFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener, ShopInAuditListAdapter.IAuditListClick {

    /**
     * Set by ButterKnife.bind in bindLayout and released in onDestroyView.
     */
    Unbinder unbinder;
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

    private ShopInAuditListAdapter mAdapter = null;
    /**
     * Handed to the adapter by reference, so it is only cleared and refilled in place, never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<ShopInAuditLIstBean> shopInManagerBeanAllList = new ArrayList<>();
    /**
     * Next page number, 1-based; reset to 1 for a full reload and incremented only after a
     * non-empty page arrives.
     */
    private int offset = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * 1 means the next response replaces the list, 2 means it is appended; set before each request
     * and read back in the response callback.
     */
    private int loadType = 1;
    /**
     * Comes from the fragment arguments; also given to the adapter and forwarded to the audit
     * screen by onShenHe.
     */
    public int tabNo = 0;
    /**
     * Keeps this value only when tabNo is outside 0 to 3.
     */
    private String auditState = "4";
    /**
     * Holds the reject dialog last opened, so its button listeners can dismiss it.
     */
    private DailyShopInDialog dailyShopInDialog = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without a tabNo argument the tab stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("tabNo")) {
                tabNo = bundle.getInt("tabNo");
            }
        }
        // Each tab sends a fixed comma-separated auditState filter string to the server, for
        // example tab 0 sends "4,10" and tab 2 sends "5,8".
        if (tabNo == 0) {
            auditState = "4,10";
        } else if (tabNo == 1) {
            auditState = "7";
        } else if (tabNo == 2) {
            auditState = "5,8";
        } else if (tabNo == 3) {
            auditState = "9";
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fg_shop_in_manager, null);
        unbinder = ButterKnife.bind(this, mRootView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The divider follows the manager's orientation, which is vertical for a default
        // LinearLayoutManager.
        DividerItemDecorationTopBottom mDividerItemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_bg_main_10), ((LinearLayoutManager) mLayoutManager).getOrientation(), true);
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeTarget.dispatchSetSelected(true);
        swipeTarget.setItemViewSwipeEnabled(false);     // 禁止Item侧滑
        // The fragment itself receives the item button callbacks through IAuditListClick.
        mAdapter = new ShopInAuditListAdapter(getActivity(), this, shopInManagerBeanAllList, tabNo);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.useDefaultLoadMore();
        // In this library the arguments are (dataEmpty, hasMore); the listener only fires while
        // hasMore is true.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                // Turns the page number into a 1-based row index: after the first page succeeds,
                // offset is 2, so this sends (2-1)*10+1 = 11 with limit 10, then 21 after the next
                // page.
                getGoodsInfo((offset - 1) * limit + 1 + "", limit + "");
            }
        });
        mAdapter.notifyDataSetChanged();
        // Load-more stays off until the first page's response sets it again.
        swipeTarget.loadMoreFinish(false, false);
        return mRootView;
    }

    @Override
    public void initView() {
        // The outer layout only drives pull-to-refresh; paging is handled by the recycler view's
        // own load-more listener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // isLoadData makes the lazy first load run only once; later reloads go through onRefresh,
        // getReData or onActivityResult.
        if (!isLoadData) {
            isLoadData = true;
            loadType = 1;
            offset = 1;
            getGoodsInfo(offset + "", limit + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which the request callbacks check
        // before touching the views.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests one page of records for the current auditState; offset and limit are passed as
     * strings because they go straight into the signed parameter map.
     */
    private void getGoodsInfo(String offset, String limit) {

        // The host activity must be a NormalActivity, since the organ id sent with the request
        // comes from it.
        NormalActivity activity = (NormalActivity) getActivity();
        Map<String, String> params = new HashMap<>();

        params.put("organId", activity.getMechanismOrganSysNo());
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("auditState", auditState);
        // The signature is computed over the four request parameters before sign itself is added,
        // so it is not part of its own input.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String testSign = JSON.toJSONString(params);
        // The parameters are posted as a JSON body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), testSign);
        OkGo.<String>post(UrlUtils.shop_in_personList)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first so the wait dialog closes even when the views are
                        // already gone.
                        WaitDialog.dismiss();
                        // A null layout means onDestroyView has already unbound the views;
                        // returning avoids touching them.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        boolean is = StringUtils.isEmpty(response.body().toString());
                        String message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        // An empty body shows a notice and returns early, so the empty-view toggle
                        // at the end does not run.
                        if (is) {
                            MessageDialog.show(getActivity(), "温馨提示", message);
                            return;
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String data = netJavaApi3.getRows();
                            String mMessage = netJavaApi3.getMessage();
                            // Only "OK" and "ERROR" are handled; any other status leaves the list
                            // as it was and only updates the empty view.
                            if (status.equals("OK")) {
                                // Empty rows or the literal "[]" count as no data: a full reload
                                // clears the list, a load-more stops paging.
                                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                    List<ShopInAuditLIstBean> baseNetBeans = JSON.parseObject(data, new TypeReference<List<ShopInAuditLIstBean>>() {});
                                    if (baseNetBeans.size() > 0) {
                                        if (baseNetBeans != null && baseNetBeans.size() > 0) {
                                            // The page counter moves on only for a non-empty page,
                                            // so an empty or failed load-more asks for the same
                                            // rows again next time.
                                            ShopInAuditListFragment.this.offset++;
                                            if (loadType == 1) {
                                                if (shopInManagerBeanAllList != null && shopInManagerBeanAllList.size() > 0) {
                                                    shopInManagerBeanAllList.clear();
                                                }
                                                shopInManagerBeanAllList.addAll(baseNetBeans);
                                            } else if (loadType == 2) {
                                                shopInManagerBeanAllList.addAll(baseNetBeans);
                                            }
                                            mAdapter.notifyDataSetChanged();

                                            // A full page of 10 or more keeps load-more enabled; a
                                            // shorter page marks the end, for example 7 rows gives
                                            // hasMore false.
                                            if (baseNetBeans.size() >= 10){
                                                swipeTarget.loadMoreFinish(false, true);
                                            }else{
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
                                } else {
                                    if (loadType == 1){
                                        shopInManagerBeanAllList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }else if (loadType == 2){
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            } else if (status.equals("ERROR")) {
                                if (!StringUtils.isEmpty(mMessage)) {
                                    message = mMessage;
                                }
                                MessageDialog.show(getActivity(), "", "\n" + message);
                                // After a server error during load-more, hasMore is set back to
                                // true so the user can scroll to retry.
                                if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, true);
                                }
                            }
                        }
                        // Runs after every parsed response, so an empty list always shows the
                        // empty-state layout in place of the recycler view.
                        if (shopInManagerBeanAllList.size() == 0){
                            rlEmptShow.setVisibility(View.VISIBLE);
                            swipeTarget.setVisibility(View.GONE);
                        }else{
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // With the views gone, only the wait dialog is closed.
                        if (swipeToLoadLayout == null) {
                            WaitDialog.dismiss();
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A failed load-more keeps hasMore true and offset unchanged, so the next
                        // scroll requests the same page.
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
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
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(getActivity(), "数据加载中");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and replaces the whole list.
        loadType = 1;
        offset = 1;
        getGoodsInfo(offset + "", limit + "");
    }

    /**
     * 刷新数据
     */
    public void getReData() {
        // Same reset as onRefresh, for callers outside the swipe gesture.
        loadType = 1;
        offset = 1;
        getGoodsInfo(offset + "", limit + "");
    }

    /**
     * 不通过 IAuditListClick
     *
     * @param postion
     */
    @Override
    public void onButtonLeft(final int postion) {
        // The button listeners are attached through the builder after the dialog is shown.
        DailyShopInDialog.Builder dailyShopInDialogBuilder = new DailyShopInDialog.Builder(getActivity());
        dailyShopInDialog = dailyShopInDialogBuilder.create();
        dailyShopInDialog.show();

        dailyShopInDialogBuilder.getBtnOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mReason = dailyShopInDialogBuilder.getEtMsg().getText().toString();
                // An empty reason only shows a toast; the dialog stays open for input.
                if (StringUtils.isEmpty(mReason)) {
                    Toasty.info(getActivity(), "请输入不通过理由！").show();
                } else {
                    dailyShopInDialog.dismiss();
                    // The item is looked up when the user confirms, so the position must still
                    // match the shared list at that moment.
                    ShopInAuditLIstBean mShopInAuditListBean = shopInManagerBeanAllList.get(postion);
                    // Items whose audit state is 10 are sent with state "12"; every other item is
                    // sent with "5".
                    if(mShopInAuditListBean.getAuditState() == 10){
                        shenhe("12",mShopInAuditListBean.getPerson_id()+"",mReason);
                    }else{
                        shenhe("5",mShopInAuditListBean.getPerson_id()+"",mReason);
                    }

                }
            }
        });

        dailyShopInDialogBuilder.getBtnCancle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailyShopInDialog.dismiss();
            }
        });
    }

    /**
     * 详情
     *
     * @param postion
     */
    @Override
    public void onButtonRight(int postion) {
        // The detail view always opens the audit screen with tabNo 4 and only the person id,
        // without the item's state.
        ShopInAuditLIstBean mShopInAuditListBean = shopInManagerBeanAllList.get(postion);
        Bundle mBundle = new Bundle();
        mBundle.putInt("tabNo", 4);
        mBundle.putString("personId", mShopInAuditListBean.getPerson_id() + "");
        Intent mIntent = new Intent(getActivity(), ShopInAuditActivity.class);
        mIntent.putExtras(mBundle);
        // The result is handled in onActivityResult.
        startActivityForResult(mIntent, 10051);
    }

    /**
     * 审核
     */
    @Override
    public void onShenHe(int postion) {
        ShopInAuditLIstBean mShopInAuditListBean = shopInManagerBeanAllList.get(postion);
        Bundle mBundle = new Bundle();
        // Unlike the detail view, the audit screen gets the real tab and the item's current audit
        // state.
        mBundle.putInt("tabNo", tabNo);
        mBundle.putInt("state",mShopInAuditListBean.getAuditState());
        mBundle.putString("personId", mShopInAuditListBean.getPerson_id() + "");
        Intent mIntent = new Intent(getActivity(), ShopInAuditActivity.class);
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 10051);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; a result of 10051 reloads from
        // page 1.
        if (resultCode == 10051) {
            loadType = 1;
            offset = 1;
            getGoodsInfo(offset + "", limit + "");
        }
    }

    /**
     * 审核
     *
     * @param auditState
     */
    private void shenhe(String auditState,String personId,String reason) {
        // Sends one audit decision for a person; reason is only used when auditState is "5" or
        // "12".
        Map<String, String> params = new HashMap<>();
        params.put("auditState", auditState);
        params.put("personId", personId);
        if(auditState.equals("5") || auditState.equals("12")){
            params.put("cmRefuseReason",reason);
        }
        // The same organ id that filters the list is sent as cmUserId.
        params.put("cmUserId",((NormalActivity)getActivity()).getMechanismOrganSysNo());
        // The signature covers every parameter put so far, including the reason when present.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String testSign = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), testSign);
        OkGo.<String>post(UrlUtils.shop_in_cmManage)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        boolean is = StringUtils.isEmpty(response.body());
                        String message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (is) {
                            MessageDialog.show(getActivity(), "温馨提示", message);
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String mMessage = netJavaApi3.getMessage();
                            // On "OK" a success tip is shown; its lifecycle listener has no
                            // behaviour.
                            if (status.equals("OK")) {
                                TipDialog.show(getActivity(), "操作成功！", 2)
                                        .setDialogLifeCycleListener(new DialogLifeCycleListener() {
                                            @Override
                                            public void onCreate(Dialog dialog) {
                                            }

                                            @Override
                                            public void onShow(Dialog dialog) {
                                            }

                                            @Override
                                            public void onDismiss() {
                                            }
                                        });

                            } else if (status.equals("ERROR")) {
                                // The server's message replaces the default text only when it is
                                // non-empty.
                                if (!StringUtils.isEmpty(mMessage)) {
                                    message = mMessage;
                                }
                                MessageDialog.show(getActivity(), "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "数据加载中");
                    }
                });

    }

}
