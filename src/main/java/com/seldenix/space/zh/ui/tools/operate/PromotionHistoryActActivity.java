/*
 * Shows the list of past promotion activities and lets the user open the related screens for each
 * one. `getActivityList` posts a signed request that carries an offset and a fixed activityState.
 * The response either replaces `promotionListBeanList` or is appended to it, depending on
 * `loadType`, and `PromotionAdapter` is then notified. Pull-to-refresh and the recycler's
 * load-more listener both go back through `getActivityList`, and `page` carries the next offset
 * between calls. Row buttons come back as `PromotionAdapter.IButtonClick` callbacks that open
 * other activities with the row's ids. The image action chains `getBoothAddressImg` into
 * `showSecuritiesDialog` through the shared `boothAddressImg` field.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/***
 * 历史营销活动
 */

public class PromotionHistoryActActivity extends NormalActivity implements OnRefreshListener, PromotionAdapter.IButtonClick {
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Sent unchanged as the activityState parameter on every list request from this screen.
     */
    private static final String activityState = "3";
    ArrayList<PromotionListBean> promotionListBeanList = new ArrayList<>();
    PromotionAdapter promotionAdapter = null;
    /**
     * Despite its name this holds the record offset sent to the server, not a page number. It is
     * reset to 1 before a fresh load and grows by limit after each non-empty response. So the
     * first request sends 1, the second 11, the third 21.
     */
    int page = 1;//请求的偏移量
    /**
     * Page size used to advance the offset and to decide whether more data may exist. The request
     * itself sends the literal "10".
     */
    int limit = 10;//加载多少条数据
    /**
     * Chooses how the next response is merged: 1 clears the list and fills it again, 2 appends to
     * it. It must be set before `getActivityList` is called, because the callback reads it when
     * the response arrives.
     */
    int loadType = 1;//页面加载类型 1：第一次 刷新，加载  2：加载更多
    /**
     * Keeps the popup opened by `ryClick6` so that each of its menu items can dismiss it before
     * acting.
     */
    PopCustom popCustom = null;
    SecuritiesDialog mSecuritiesDialog = null;
    /**
     * Written by `getBoothAddressImg` just before it calls `showSecuritiesDialog`, which reads it
     * as the image URL to load.
     */
    private String boothAddressImg = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the base class `onCreate`, so the title layout type is already set when the
        // base setup runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_history);
        // Binding has to follow `setContentView` so the `@BindView` fields resolve. `initView`
        // uses them, so it must come after this.
        ButterKnife.bind(this);
        showIvMenu(true, false, "历史活动");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        initView();
    }

    /**
     * Wires the list, its divider and refresh/load-more listeners, attaches the adapter to the
     * shared list, then starts the first load with offset 1 in replace mode.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PromotionHistoryActActivity.this);
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(PromotionHistoryActActivity.this,
                linearLayoutManager.getOrientation(), false);
        Drawable deFaultDivider = ContextCompat.getDrawable(PromotionHistoryActActivity.this, R.drawable.divider_device_list_0dp);
        myDividerItemDecoration2.setDrawable(deFaultDivider);
        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.useDefaultLoadMore();
        // Turns automatic load-more on from the start; later responses switch it off when a short
        // or empty page arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode, so the next page is added below the rows already shown instead of
                // replacing them.
                loadType = 2;
                getActivityList(page + "");
            }
        });
        // The adapter is given the same list instance that the callbacks mutate. Changes become
        // visible only through the `notifyDataSetChanged` calls that follow each mutation.
        promotionAdapter = new PromotionAdapter(this, PromotionHistoryActActivity.this, promotionListBeanList, true);
        swipeTarget.setAdapter(promotionAdapter);
        page = 1;
        loadType = 1;
        getActivityList(page + "");
    }

    @Override
    public void rightMenu() {
    }

    /**
     * Requests one page of history activities at the given offset and merges it into the list
     * according to `loadType`. On a non-empty page it also advances `page` and decides whether
     * load-more stays enabled.
     */
    public void getActivityList(String offset) {
        Map<String, Object> paramsObject = new HashMap<>();
        paramsObject.put("offset", offset);
        paramsObject.put("limit", "10");
        paramsObject.put("activityState", activityState);
        paramsObject.put("userId", getReallyUserId());
        // The signature is computed over offset, limit, activityState and userId before "sign"
        // itself is put in the map, so the sign value is not part of its own input.
        String sign = ApiSign.getSignObject(paramsObject, "YOUR_API_SIGN_SECRET");
        paramsObject.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_replenishment_getActivityList).upRequestBody(mapToBody(paramsObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the "loading" dialog opened in `onStart`. The error path does the same.
                WaitDialog.dismiss();
                // The spinner is stopped on every successful response, whether the list was
                // refreshed or extended.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PromotionHistoryActActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                // Any status other than "OK" skips all list changes and only shows the server's
                // message.
                if (netJavaApi3.getStatus().equals("OK")) {//success
                    // An empty body or the literal "[]" means no rows. On a fresh load the list is
                    // emptied. On load-more the existing rows stay and auto load-more is switched
                    // off.
                    if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                        if (loadType == 1) {//1：第一次 刷新，加载
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {//2：加载更多
                            swipeTarget.loadMoreFinish(false, false);//禁用自动加载更多
                            promotionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Rows is itself a JSON array string, so it is parsed a second time into
                        // beans.
                        List<PromotionListBean> promotionListBeans = JSONObject.parseObject(rows, new TypeReference<List<PromotionListBean>>() {
                        });
                        if (promotionListBeans != null && promotionListBeans.size() > 0) {
                            // The offset advances by limit, not by the number of rows returned.
                            // After a page of 7 rows from offset 1, page becomes 11.
                            page += limit;
                            if (loadType == 1) {//1：第一次 刷新，加载
                                // Replace mode drops the previous rows before adding the new page,
                                // so a refresh does not duplicate entries.
                                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(promotionListBeans);
                            } else if (loadType == 2) {//2：加载更多
                                promotionListBeanList.addAll(promotionListBeans);
                            }
                            promotionAdapter.notifyDataSetChanged();
                            // A full page of 10 or more rows keeps load-more enabled because more
                            // may follow. A page of 7 disables it.
                            if (promotionListBeans.size() >= limit) {//允许自动加载更多
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);//禁用自动加载更多
                            }
                        } else {
                            // If the array parses to nothing, the list is cleared whatever the
                            // load type.
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {//faild
                    MessageDialog.show(PromotionHistoryActActivity.this, "温馨提示", message + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PromotionHistoryActActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts and closes in `onSuccess` or
                // `onError`.
                WaitDialog.show(PromotionHistoryActActivity.this, "加载中");
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadType = 1;
        getActivityList(page + "");
    }

    //上缴
    @Override
    public void ryClick(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String activityId = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            bundle.putString("activityCode", activityCode);
            // The "history" flag tells the target screen it was opened from history activities.
            // `ryClick1`, `ryClick2`, the popup menu items and `ryClickDetails` follow the same
            // pattern with different target screens.
            bundle.putInt("history", 1);//1：历史活动 0：正常活动
            gotoActivity(this, TransferAreaActivity.class, bundle);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    //可调货
    @Override
    public void ryClick1(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String activityId = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            bundle.putString("activityCode", activityCode);
            bundle.putInt("history", 1);//1：历史活动 0：正常活动
            gotoActivity(this, AdjustableInventoryActivity.class, bundle);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    //补货
    @Override
    public void ryClick2(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String activityId = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            bundle.putString("activityCode", activityCode);
            bundle.putInt("history", 1);//1：历史活动 0：正常活动
            gotoActivity(this, ReplenishmentActivity.class, bundle);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    //销售
    @Override
    public void ryClick3(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String activityId = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            bundle.putString("activityCode", activityCode);
            // Unlike `ryClick`, `ryClick1` and `ryClick2`, no "history" flag is put in the bundle.
            // The five-argument `gotoActivity` overload is used with true and 10079, as in
            // `ryClick5` and the popup items.
            gotoActivity(this, OutboundOrderActivity.class, bundle, true, 10079);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    //周转
    @Override
    public void ryClick4(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String activityId = promotionListBean.getActivityId() + "";
        String activityCode = promotionListBean.getActivityCode();
        // Nothing happens until the user confirms. The confirm handler then passes the whole bean
        // as a Parcelable, not just its ids; cancel does nothing.
        SelectDialog.show(this, "提示", "\n您确定要结束本次小区特卖活动，关闭后活动不可恢复售卖，确认操作么？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("promotionListBean", promotionListBean);
                    gotoActivity(PromotionHistoryActActivity.this, PlateStorageActivity.class, bundle);
                } else {
                    Toasty.normal(PromotionHistoryActActivity.this, "活动编号为空").show();
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    //盘点
    @Override
    public void ryClick5(int position) {
        // Only the activity id is passed here, without code or history flag.
        String activityId = promotionListBeanList.get(position).getActivityId() + "";
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", activityId);
            gotoActivity(this, CheckAccountListActivity.class, bundle, true, 10079);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    //显示更多
    @Override
    public void ryClick6(int position, TextView textView) {
        // Builds and shows a popup menu anchored to the row's text view. Which entries are visible
        // depends on the activity product type. Each entry's listener captures this row's bean,
        // activityId and storeId.
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        int activityProductType = promotionListBean.getActivityProductType();//活动类型：2 或 4
        String activityId = promotionListBean.getActivityId() + "";
        String storeId = promotionListBean.getStoreId() + "";
        View contentView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        LinearLayout llMembershipRules = contentView.findViewById(R.id.ll_membership_rules);
        LinearLayout llIntegral = contentView.findViewById(R.id.ll_integral_rule);
        LinearLayout llIntegralImg = contentView.findViewById(R.id.ll_integral_img);
        LinearLayout llEmployeesRated = contentView.findViewById(R.id.ll_employees_rated);
        View viewIntegral = contentView.findViewById(R.id.view_integral_rule);//营销活动积分规则
        View viewIntegralImg = contentView.findViewById(R.id.view_integral_img);//营销活动图片设置
        View viewEmployees = contentView.findViewById(R.id.view_employees_rated);//人员评分
        // Type 2 shows the integral-rule entry and its divider lines. Type 4 hides them. Any other
        // value leaves the layout's own visibility unchanged.
        if (activityProductType == 2) {
            llMembershipRules.setVisibility(View.VISIBLE);//营销活动盘盈盘亏策略
            llIntegral.setVisibility(View.VISIBLE);//营销活动积分规则
            viewIntegral.setVisibility(View.VISIBLE);//营销活动积分规则
            viewIntegralImg.setVisibility(View.VISIBLE);//营销活动图片设置
        } else if (activityProductType == 4) {// 活动模式（4）
            llMembershipRules.setVisibility(View.GONE);//营销活动盘盈盘亏策略
            llIntegral.setVisibility(View.GONE);//营销活动积分规则
            viewIntegral.setVisibility(View.GONE);//营销活动积分规则
            viewIntegralImg.setVisibility(View.GONE);//营销活动图片设置
        }
        //始终隐藏
        llMembershipRules.setVisibility(View.GONE);//营销活动盘盈盘亏策略
        llMembershipRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(PromotionHistoryActActivity.this, "提示", "\n您确定要结束本次小区特卖活动，关闭后活动不可恢复售卖，确认操作么？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                        if (!StringUtils.isEmpty(activityId)) {
                            if (popCustom != null) popCustom.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("promotionListBean", promotionListBean);
                            gotoActivity(PromotionHistoryActActivity.this, PlateStorageActivity.class, bundle);
                        } else {
                            Toasty.normal(PromotionHistoryActActivity.this, "活动编号为空").show();
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        });
        llIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu action closes the popup before navigating or fetching, so it does not
                // stay on top of the next screen or dialog.
                if (popCustom != null) popCustom.dismiss();
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    bundle.putInt("history", 1);//1：历史活动 0：正常活动
                    gotoActivity(PromotionHistoryActActivity.this, CheckAccountListActivity.class, bundle, true, 10079);
                } else {
                    Toasty.normal(PromotionHistoryActActivity.this, "活动编号为空").show();
                }
            }
        });
        llIntegralImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popCustom != null) popCustom.dismiss();
                //获取展位图
                if (!StringUtils.isEmpty(storeId)) {
                    getBoothAddressImg(storeId);
                } else {
                    Toasty.normal(PromotionHistoryActActivity.this, "活动编号为空").show();
                }
            }
        });
        llEmployeesRated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popCustom != null) popCustom.dismiss();
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", activityId);
                    bundle.putInt("history", 1);//1：历史活动 0：正常活动
                    gotoActivity(PromotionHistoryActActivity.this, EmployeesRatedActivity.class, bundle, true, 10079);
                } else {
                    Toasty.normal(PromotionHistoryActActivity.this, "活动编号为空").show();
                }
            }
        });
        // The popup is assigned only after all listeners are set. It is in place before any item
        // can be tapped, so the listeners' dismiss calls reach this popup.
        popCustom = PopCustom.show(PromotionHistoryActActivity.this, textView, contentView, 3);
    }

    //图片
    @Override
    public void ryClick7(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String storeId = promotionListBean.getStoreId() + "";
        if (!StringUtils.isEmpty(storeId)) {
            // Same path as the popup's image entry: fetch the booth image URL, which opens the
            // image dialog if one exists.
            getBoothAddressImg(storeId);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    //成员
    @Override
    public void ryClick8(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        Bundle bundle = new Bundle();
        // Passed under the key "ACTIVITY_ID_TAG" with no empty check, unlike the other row
        // actions.
        bundle.putString("ACTIVITY_ID_TAG", promotionListBean.getActivityId() + "");
        gotoActivity(this, PersonnellistCommonActivity.class, bundle);
    }

    //活动商品列表
    @Override
    public void ryClickDetails(int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        int activityStatus = promotionListBean.getActivityStatus();
        String activityId = promotionListBean.getActivityId() + "";
        String warehouseInId = promotionListBean.getWarehouseInId();
        if (!StringUtils.isEmpty(activityId)) {
            Bundle bundle = new Bundle();
            // Besides the id, the list screen gets the row's activity status and warehouse-in id.
            bundle.putInt("activityStatus", activityStatus);
            bundle.putString("activityId", activityId);
            bundle.putString("warehouseInId", warehouseInId);
            gotoActivity(this, PromotionGoodsListActivity.class, bundle);
        } else {
            Toasty.normal(this, "活动编号为空").show();
        }
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void checkData(List<PromotionListBean> promotionListBeans) {
    }

    /**
     * Creates a new dialog on each call and shows it. Glide then loads `boothAddressImg` into the
     * dialog's image view once the bitmap arrives, and the dialog's delete button closes it.
     */
    private void showSecuritiesDialog() {
        SecuritiesDialog.Builder builder = new SecuritiesDialog.Builder(this);
        mSecuritiesDialog = builder.create();
        if (this.mSecuritiesDialog == null) {
            this.mSecuritiesDialog.show();
        } else {
            this.mSecuritiesDialog.dismiss();
            this.mSecuritiesDialog.show();
        }
        // The same default icon is shown while the image loads and if it fails. The failure
        // callback also shows a toast.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new_500)
                .placeholder(R.mipmap.default_icon_new_500);
        Glide.with(this).asBitmap().load(boothAddressImg).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Fills the image view through the builder that created the dialog.
                builder.getImgActivity().setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Toasty.normal(PromotionHistoryActActivity.this, "活动图片加载失败").show();
            }
        });
        builder.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSecuritiesDialog != null) {
                    mSecuritiesDialog.dismiss();
                }
            }
        });
    }

    //获取活动展位图
    public void getBoothAddressImg(String storeId) {
        Map<String, Object> paramsObject = new HashMap<>();
        paramsObject.put("storeId", storeId);
        // The signature covers only storeId and is added afterwards, as in `getActivityList`.
        String sign = ApiSign.getSignObject(paramsObject, "YOUR_API_SIGN_SECRET");
        paramsObject.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_replenishment_getBoothAddressImg).paramsObject(paramsObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(PromotionHistoryActActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                String rows = netJavaApi3.getRows();
                if (netJavaApi3.getStatus().equals("OK")) {//success
                    // On success the payload sits in message, not in rows. An empty message ends
                    // the callback with nothing shown.
                    if (StringUtils.isEmpty(message)) {
                        return;
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        // If the key is missing, the user sees nothing and `boothAddressImg` keeps
                        // its old value.
                        if (jsonObject != null && jsonObject.containsKey("boothAddressImg")) {
                            // Stored in the field because `showSecuritiesDialog` takes no
                            // parameter and reads the URL from here.
                            boothAddressImg = jsonObject.getString("boothAddressImg");
                            if (!StringUtils.isEmpty(boothAddressImg)) {
                                showSecuritiesDialog();
                            } else {
                                MessageDialog.show(PromotionHistoryActActivity.this, "温馨提示", "暂无活动图片信息");
                            }
                        }
                    }
                } else {//faild
                    MessageDialog.show(PromotionHistoryActActivity.this, "温馨提示", message + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Also stops the list's refresh spinner, even though this request is not a list
                // refresh.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(PromotionHistoryActActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(PromotionHistoryActActivity.this, "加载中");
            }
        });
    }
}
