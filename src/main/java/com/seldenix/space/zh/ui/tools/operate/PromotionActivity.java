/*
 * Shows the current user's ongoing promotion activities, loaded page by page with a signed POST
 * request, and sends each row's buttons either to other screens or to a booth-image dialog.
 * initView sets up the recycler view and makes the first load. Pull-to-refresh, load-more and
 * returns with request code 10079 all call getActivityList, which reads the shared page offset and
 * loadType to decide whether a batch replaces or extends promotionListBeanList. Row callbacks read
 * the bean at the given position and pass its activity id, its code or the whole bean in a Bundle.
 * getBoothAddressImg fetches the booth image URL into boothAddressImg, and showSecuritiesDialog
 * then reads that field to display the image.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.PopCustom;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.PromotionAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.PromotionListBean;
import com.seldenix.space.zh.ui.main.supervision.PersonnellistCommonActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh.view.SecuritiesDialog;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements PromotionAdapter.IButtonClick, so each ryClick callback gets an adapter position that
 * must be a valid index into promotionListBeanList. It is also the swipe layout's refresh
 * listener.
 */
public class PromotionActivity extends NormalActivity implements OnRefreshListener, PromotionAdapter.IButtonClick {
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    /**
     * Recycler view of activity rows; getActivityList updates its load-more footer state after
     * each batch.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    /**
     * Pull-to-refresh container; its spinner is stopped in the success and error callbacks of the
     * requests.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Rows behind the adapter, which receives this list in initView. getActivityList clears and
     * appends it in place and then calls notifyDataSetChanged, and every click callback indexes
     * into it by position.
     */
    ArrayList<PromotionListBean> promotionListBeanList = new ArrayList<>();
    PromotionAdapter promotionAdapter = null;
    /**
     * Sent as the request's offset, not as a page number. It starts at 1 and grows by 10 after
     * each non-empty batch, so successive load-more requests send 1, 11, 21 and so on. Every
     * refresh path resets it to 1 before requesting.
     */
    int page = 1;
    int limit = 10;
    /**
     * Chooses how a response is merged: 1 replaces the list (first load, refresh, return from a
     * child screen) and 2 appends it (load-more). It is read when the response arrives, so it must
     * be set before each call.
     */
    int loadType = 1;

    /**
     * Booth-image dialog; showSecuritiesDialog builds a new one on each call and keeps it here so
     * the close icon can dismiss it.
     */
    SecuritiesDialog mSecuritiesDialog = null;
    /**
     * Operations popup opened by ryClick6. It is held here so each option's listener can dismiss
     * it, and it is overwritten every time the popup opens.
     */
    PopCustom popCustom = null;

    /**
     * Booth image URL. getBoothAddressImg writes it just before showSecuritiesDialog reads it; it
     * starts as an empty string.
     */
    private String boothAddressImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is in place when the base class's
        // creation runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Must come after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "促销活动");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        getLeftTv().setText("历史活动");
        // The left title text is filled in but hidden; the visible history entry is the second
        // title button set up below.
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("历史活动");
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of past activities from the title bar button.
                gotoActivity(PromotionActivity.this, PromotionHistoryActActivity.class);
            }
        });
        // Runs after binding because it configures swipeTarget and swipeToLoadLayout and sends the
        // first request.
        initView();
        //修改底部虚拟按键背景色
        setNavBarColor(getWindow());
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The divider follows the layout manager's orientation, which is vertical by default.
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        //DividerItem间距
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration2);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();//设置加载更多
        // Load-more starts enabled (the second argument marks more data as available), so
        // scrolling to the bottom can trigger onLoadMore even before the first response arrives.
        swipeTarget.loadMoreFinish(false, true);

        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode using the offset left by the last non-empty batch; page is not
                // changed here because getActivityList advances it on success.
                loadType = 2;
                getActivityList(page + "");
            }
        });
        // The activity is passed twice, as the context and as the object implementing
        // IButtonClick.
        promotionAdapter = new PromotionAdapter(this, this, promotionListBeanList, false);
        swipeTarget.setAdapter(promotionAdapter);
        // Resets to first-load state before the initial request; onRefresh and onActivityResult
        // use the same pair of assignments.
        page = 1;
        loadType = 1;
        getActivityList(page + "");
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These overrides are left empty, so the matching actions have no effect on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void checkData(List<PromotionListBean> list) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadType = 1;
        getActivityList(page + "");
    }

    @Override
    public void ryClick(int position) {
        // The position must be in range for promotionListBeanList, or get throws. This handler
        // sends the activity id, the code and a history flag of 0 to TransferAreaActivity.
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        // The id becomes a string by concatenation, and the emptiness check below tests that
        // string.
        String actID = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(actID)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", actID);
            bundle.putString("activityCode", activityCode);
            bundle.putInt("history", 0);
            gotoActivity(PromotionActivity.this, TransferAreaActivity.class, bundle);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    @Override
    public void ryClick1(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String actID = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(actID)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", actID);
            bundle.putString("activityCode", activityCode);
            bundle.putInt("history", 0);
            gotoActivity(PromotionActivity.this, AdjustableInventoryActivity.class, bundle);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    @Override
    public void ryClick2(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String actID = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(actID)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", actID);
            bundle.putString("activityCode", activityCode);
            bundle.putInt("history", 0);
            gotoActivity(PromotionActivity.this, ReplenishmentActivity.class, bundle);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    @Override
    public void ryClick3(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String actID = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(actID)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", actID);
            bundle.putString("activityCode", activityCode);
            gotoActivity(PromotionActivity.this, OutboundOrderActivity.class, bundle, true,10079);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    @Override
    public void ryClick4(final int position) {

        final PromotionListBean promotionListBean = promotionListBeanList.get(position);
        final String activityId = promotionListBean.getActivityId() + "";
        String activityProductId = promotionListBean.getActivityCode();

        SelectDialog.show(PromotionActivity.this, "提示", "\n您确定要结束本次小区特卖活动，" +
                        "关闭后活动不可恢复售卖，" +
                        "确认操作么？",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                        if (!StringUtils.isEmpty(activityId)) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("promotionListBean", promotionListBean);
                            gotoActivity(PromotionActivity.this, PlateStorageActivity.class, bundle);
                        } else {
                            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @Override
    public void ryClick5(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String actID = promotionListBean.getActivityId() + "";
        if (!StringUtils.isEmpty(actID)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", actID);
            gotoActivity(PromotionActivity.this, CheckAccountListActivity.class, bundle, true,10079);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    @Override
    public void ryClick6(int position, TextView textView) {
        final PromotionListBean promotionListBean = promotionListBeanList.get(position);

        int activityProductType = promotionListBean.getActivityProductType();

        final String activityId = promotionListBean.getActivityId() + "";
        final String storeId = promotionListBean.getStoreId() + "";

        View contentView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        LinearLayout llMembershipRules, llIntegralRule, llIntegralImg, llEmployeesRated, llIntegralHuodongrenyuan;
        llMembershipRules = contentView.findViewById(R.id.ll_membership_rules);
        llIntegralRule = contentView.findViewById(R.id.ll_integral_rule);
        llIntegralImg = contentView.findViewById(R.id.ll_integral_img);
        llEmployeesRated = contentView.findViewById(R.id.ll_employees_rated);
        llIntegralHuodongrenyuan = contentView.findViewById(R.id.ll_integral_huodongrenyuan);

        View viewIntegralRule, viewIntegralImg, viewEmployeesRated, viewIntegralHuodongrenyuan;
        viewIntegralRule = contentView.findViewById(R.id.view_integral_rule);
        viewIntegralImg = contentView.findViewById(R.id.view_integral_img);
        viewEmployeesRated = contentView.findViewById(R.id.view_employees_rated);
        viewIntegralHuodongrenyuan = contentView.findViewById(R.id.view_integral_huodongrenyuan);

        // Type 2 shows the end-activity and reconciliation options along with two dividers, type 4
        // hides all four views, and any other type keeps the layout's defaults. For example, a
        // type 4 row opens a popup without those two options.
        if (activityProductType == 2) {
            llMembershipRules.setVisibility(View.VISIBLE);
            llIntegralRule.setVisibility(View.VISIBLE);
            viewIntegralRule.setVisibility(View.VISIBLE);
            viewIntegralImg.setVisibility(View.VISIBLE);
        } else if (activityProductType == 4) {
            llMembershipRules.setVisibility(View.GONE);
            llIntegralRule.setVisibility(View.GONE);
            viewIntegralRule.setVisibility(View.GONE);
            viewIntegralImg.setVisibility(View.GONE);
        }

        // Navigates to the personnel list without dismissing the popup, unlike the other options.
        llIntegralHuodongrenyuan.setOnClickListener((view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_ID_TAG", String.valueOf(promotionListBean.getActivityId()));
            gotoActivity(PromotionActivity.this, PersonnellistCommonActivity.class, bundle);
        });

        //结束活动
        llMembershipRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(PromotionActivity.this, "提示", "\n您确定要结束本次小区特卖活动，" +
                                "关闭后活动不可恢复售卖，" +
                                "确认操作么？",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                                if (!StringUtils.isEmpty(activityId)) {
                                    // Dismissed only after confirming, so cancelling the confirm
                                    // dialog leaves the popup in place.
                                    if (popCustom != null) {
                                        popCustom.dismiss();
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("promotionListBean", promotionListBean);
                                    gotoActivity(PromotionActivity.this, PlateStorageActivity.class, bundle);

                                } else {
                                    Toasty.normal(PromotionActivity.this, "活动编号为空").show();
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }
        });

        //对账列表
        llIntegralRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popCustom is read when the option is clicked; by then the show call at the end
                // of this method has already assigned it.
                if (popCustom != null) {
                    popCustom.dismiss();
                }
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    bundle.putInt("history", 0);
                    gotoActivity(PromotionActivity.this, CheckAccountListActivity.class, bundle, true,10079);
                } else {
                    Toasty.normal(PromotionActivity.this, "活动编号为空").show();
                }
            }
        });

        //展位图片
        llIntegralImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popCustom != null) {
                    popCustom.dismiss();
                }
                // The booth image is looked up by store id, not activity id. The result arrives
                // asynchronously in getBoothAddressImg's callback.
                if (!StringUtils.isEmpty(storeId)) {
                    getBoothAddressImg(storeId);
                } else {
                    Toasty.normal(PromotionActivity.this, "活动编号为空").show();
                }
            }
        });

        //员工评价
        llEmployeesRated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popCustom != null) {
                    popCustom.dismiss();
                }
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    bundle.putInt("history", 0);
                    gotoActivity(PromotionActivity.this, EmployeesRatedActivity.class, bundle, true,10079);
                } else {
                    Toasty.normal(PromotionActivity.this, "活动编号为空").show();
                }
            }
        });


        //弹出弹框（参数1：根Activity对象，参数2：要显示的UI对象，参数3：弹窗中的自定义视图initialization视图，参数4：弹窗位置）
        popCustom = PopCustom.show(PromotionActivity.this, textView, contentView, 3);

    }

    @Override
    public void ryClick7(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String actID = promotionListBean.getStoreId() + "";
        if (!StringUtils.isEmpty(actID)) {
            getBoothAddressImg(actID);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    @Override
    public void ryClick8(int position) {
        Bundle bundle = new Bundle();
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        bundle.putString("ACTIVITY_ID_TAG", String.valueOf(promotionListBean.getActivityId()));
        gotoActivity(this, PersonnellistCommonActivity.class, bundle);
    }

    @Override
    public void ryClickDetails(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        int activityStatus = promotionListBean.getActivityStatus();
        String activityId = promotionListBean.getActivityId() + "";
        String warehouseInId = promotionListBean.getWarehouseInId();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putInt("activityStatus", activityStatus);
            bundle.putString("activityId", activityId);
            bundle.putString("warehouseInId", warehouseInId);
            gotoActivity(PromotionActivity.this, PromotionGoodsListActivity.class, bundle);
        } else {
            Toasty.normal(PromotionActivity.this, "活动编号为空").show();
        }
    }

    //获取进行中的活动
    public void getActivityList(String offset) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", offset);
        params.put("limit", "10");
        params.put("userId", getReallyUserId());
        // The signature covers offset, limit and userId plus a fixed key string. It is added to
        // the same map afterwards, so any parameter added after this line would not be signed.
        String signMap = ApiSign.getSignObject(params, "API_SIGN_KEY_PLACEHOLDER");
        params.put("sign", signMap);
        OkGo.<String>post(UrlUtils.API_replenishment_getActivityList).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart before any other step, including the
                // early return below.
                WaitDialog.dismiss();
                // Null-checked because the callback can arrive after the view is no longer
                // available.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }

                // An empty body shows a server-error message and leaves the list and the page
                // offset unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PromotionActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // Parses the envelope of status, message and rows; rows is itself a JSON string
                // that is parsed a second time below.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<PromotionListBean> promotionListBeen = JSONObject.parseObject(rows, new TypeReference<List<PromotionListBean>>() {
                        });
                        if (promotionListBeen != null && promotionListBeen.size() > 0) {
                            // Advances only on a non-empty batch; for example, after the first
                            // load of offset 1 the next load-more sends offset 11.
                            page = page + 10;
                            //初始化加载
                            if (loadType == 1) {
                                // Replace mode clears the old rows before adding, so a refresh
                                // never duplicates entries.
                                if ((promotionListBeanList != null) && (promotionListBeanList.size() > 0)) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(promotionListBeen);
                            }
                            //上拉加载
                            else if (loadType == 2) {
                                promotionListBeanList.addAll(promotionListBeen);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // A full batch of 10 or more keeps load-more enabled; a shorter batch,
                            // say 7 rows, marks that no more data remains.
                            if (promotionListBeen.size() >= 10) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // A rows string that parses to an empty list clears the view in either
                            // mode.
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty or "[]" rows string empties the list on a first load, but on
                        // load-more it only stops paging and keeps the rows already shown.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);//关闭加载更多
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-OK status shows the server message; the concatenation prints a null
                    // message as "null".
                    MessageDialog.show(PromotionActivity.this, "温馨提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any failed request closes the wait dialog, stops the spinner and reports a
                // timeout, whatever the actual cause.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PromotionActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PromotionActivity.this, "加载中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10079) {
            page = 1;
            loadType = 1;
            getActivityList(page + "");
        }
    }

    /**
     * Creates a new image dialog, shows it, and then loads boothAddressImg with Glide. The bitmap
     * is placed in the builder's image view only when onResourceReady fires, after the dialog is
     * already visible.
     */
    private void showSecuritiesDialog() {
        SecuritiesDialog.Builder mSecuritiesDialogBuilder = new SecuritiesDialog.Builder(this);
        mSecuritiesDialog = mSecuritiesDialogBuilder.create();
        // The newly created dialog is dismissed and then shown.
        if (mSecuritiesDialog != null) {
            mSecuritiesDialog.dismiss();
            mSecuritiesDialog.show();
        } else {
            mSecuritiesDialog.show();
        }
        //加载网络图片
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new_500)
                .placeholder(R.mipmap.default_icon_new_500);
        Glide.with(this)
                .asBitmap()
                .load(boothAddressImg)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mSecuritiesDialogBuilder.getImgActivity().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.normal(PromotionActivity.this, "活动图片加载失败").show();
                    }
                });

        // The close icon dismisses the dialog held in mSecuritiesDialog.
        mSecuritiesDialogBuilder.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSecuritiesDialog != null) {
                    mSecuritiesDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the booth image URL for a store with a signed GET. The URL comes from the message
     * field, which holds a JSON object with a boothAddressImg key; only a non-empty value opens
     * the image dialog.
     */
    public void getBoothAddressImg(String storeId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", storeId);
        String signMap = ApiSign.getSignObject(params, "API_SIGN_KEY_PLACEHOLDER");
        params.put("sign", signMap);
        OkGo.<String>get(UrlUtils.API_replenishment_getBoothAddressImg).paramsObject(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart.
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PromotionActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(msg)) {
                        // If the message lacks the boothAddressImg key, nothing is shown and
                        // boothAddressImg keeps its previous value.
                        JSONObject jsonObject = JSONObject.parseObject(msg);
                        if (jsonObject!=null) {
                            if (jsonObject.containsKey("boothAddressImg")) {
                                // Stored before showSecuritiesDialog runs, because that method
                                // reads the field rather than taking a parameter.
                                boothAddressImg = jsonObject.getString("boothAddressImg");
                                if (!StringUtils.isEmpty(boothAddressImg)) {
                                    showSecuritiesDialog();
                                } else {
                                    MessageDialog.show(PromotionActivity.this, "温馨提示", "暂无活动图片信息");
                                }
                            }
                        }
                    }
                } else {
                    MessageDialog.show(PromotionActivity.this, "温馨提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Also stops the list's refresh spinner before reporting the timeout.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PromotionActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the wait dialog that onSuccess and onError dismiss.
                WaitDialog.show(PromotionActivity.this, "加载中");
            }
        });
    }
}
