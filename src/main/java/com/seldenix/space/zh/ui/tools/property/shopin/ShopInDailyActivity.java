/*
 * Shows a paged, pull-to-refresh list of daily store-visit reports for one person, lets the user
 * select rows and mark them valid or invalid, and opens a report's detail when a row is tapped.
 * onCreate reads personId from the intent, wires the adapter over the shared
 * shopInDailyBeanAllList and fetches the first page. Refresh, load-more and the date picker all go
 * through getGoodsInfo, where offset and loadType decide whether a response replaces or extends
 * that list. The adapter holds the row selection and feeds the select-all box through checkData.
 * The two action buttons join the selected ids and hand them to reportReview, which posts a signed
 * review request.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.shopin.ShopInDailyAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.shopin.ShopInDailyBean;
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

public class ShopInDailyActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, ShopInDailyAdapter.IButtonClick, SkiActivity.ITimeChoose {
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
    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.btn_daily_left)
    Button btnDailyLeft;
    @BindView(R.id.btn_daily_right)
    Button btnDailyRight;
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    /**
     * Built over shopInDailyBeanAllList; every load changes that list and then calls
     * notifyDataSetChanged, so the list and the adapter must stay the same instance.
     */
    private ShopInDailyAdapter mAdapter = null;
    /**
     * Holds the rows of every page loaded so far: a page-1 load clears it and a load-more appends
     * to it.
     */
    private List<ShopInDailyBean> shopInDailyBeanAllList = new ArrayList<ShopInDailyBean>();
    Unbinder unbinder;
    /**
     * 1-based page counter. The request start index is 1 + (offset - 1) * limit, so with limit 10
     * page 1 sends "1" and page 2 sends "11". It only advances after a non-empty page arrives, so
     * a failed or empty load-more asks for the same page again.
     */
    private int offset = 1;
    private int limit = 10;
    /**
     * 1 means the next response replaces the list (first load, refresh, new date range); 2 means
     * it is appended (load-more). It is set just before each request so the shared callback knows
     * which case it is handling.
     */
    private int loadType = 1;
    public int types = 0;
    /**
     * Taken from the "personId" intent extra; when the extra is absent it stays empty and is still
     * sent.
     */
    private String personId = "";
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private DailyShopInDialog dailyShopInDialog = null;
    /**
     * Date range picked by the user. getGoodsInfo sends beganDate and endDate only when both ends
     * are non-empty, so a half-set range is ignored.
     */
    private String startTimeAll = "";
    private String endTimeAll = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_in_daily);

        showIvMenuHasBackWhilteTitle(true, true, "驻店日报", R.color.merchanism_main_title);
        AppManager.getAppManager().addActivity(this);
        // Binding has to come after setContentView so that the annotated views already exist.
        ButterKnife.bind(this);
        // The right title button becomes the date-range trigger. The chosen range comes back
        // through timeChoose because this activity registers itself with setTimeSelectListener
        // below.
        getibRight().setBackground(null);
        getibRight().setImageResource(R.mipmap.shop_in_time_choose);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCustomTimePicker();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("personId")) {
                personId = bundle.getString("personId", "");
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ShopInDailyActivity.this);
        DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(ShopInDailyActivity.this, R.drawable.divider_device_list_bg_main_10), mLayoutManager.getOrientation(), false);
        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(ShopInDailyActivity.this);
        swipeTarget.setLayoutManager(mLayoutManager);
        mAdapter = new ShopInDailyAdapter(ShopInDailyActivity.this, ShopInDailyActivity.this, shopInDailyBeanAllList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        // Switches to append mode and requests the next page; after one successful page offset is
        // 2, so the request sends start "11" and limit "10".
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                getGoodsInfo(personId, (1 + (offset - 1) * limit) + "", limit + "");
            }
        });
        // Load-more starts out reporting no further pages. The size check in onSuccess then
        // decides, from the first page, whether more may follow.
        swipeTarget.loadMoreFinish(false, false);
        ShopInDailyActivity.this.setNavBarColor(getWindow());
        loadType = 1;
        // First page request; offset is still 1, so the start index is "1".
        getGoodsInfo(personId, (1 + (offset - 1) * limit) + "", limit + "");
        llShow1.setOnClickListener(ShopInDailyActivity.this);
        btnDailyLeft.setOnClickListener(this);
        btnDailyRight.setOnClickListener(this);
        ShopInDailyActivity.this.setTimeSelectListener(this);
    }

    //物管-驻店报表列表
    private void getGoodsInfo(String personId, String offset, String limit) {
        // Builds the request for one page: personId, the 1-based start index and the page size,
        // plus the date range only when both ends are set.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("personId", personId);
        mapParams.put("offset", offset);
        mapParams.put("limit", limit);
        if (!(StringUtils.isEmpty(startTimeAll)) && !(StringUtils.isEmpty(endTimeAll))) {
            mapParams.put("beganDate", startTimeAll);
            mapParams.put("endDate", endTimeAll);
        }

        // The signature is computed over the parameters before "sign" itself is added, so it never
        // covers its own value. All of them then go out together as one JSON body.
        String sign = ApiSign.getSign(mapParams, "SIGN_KEY_PLACEHOLDER");
        mapParams.put("sign", sign);
        String params = JSON.toJSONString(mapParams);
        MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSONTYPE, params);
        PostRequest postRequest = OkGo.post(UrlUtils.shop_in_cmReportList);
        postRequest.upRequestBody(body);
        // One callback serves both first-page and load-more requests; loadType, read when the
        // response arrives, picks the branch.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait, refresh and load-more spinners are all stopped first, whatever the
                // body holds.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (isEmpty) {
                    MessageDialog.show(ShopInDailyActivity.this, "温馨提示", errorMsg);
                } else {
                    // Rows arrive as a JSON string inside the wrapper and are parsed a second time
                    // below.
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    //解析数据
                    String status = netJavaApi3.getStatus();
                    String rows = netJavaApi3.getRows();
                    String message = netJavaApi3.getMessage();
                    List<ShopInDailyBean> shopInDailyBeanList = null;
                    // Only "OK" and "ERROR" are handled. Any other status skips both branches but
                    // still resets the select-all box and the empty view below.
                    if (status.equals("OK")) {
                        //数据解析
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            shopInDailyBeanList = JSON.parseObject(rows, new TypeReference<List<ShopInDailyBean>>() {
                            });
                            if (shopInDailyBeanList.size() > 0) {
                                //执行
                                if (shopInDailyBeanList != null && shopInDailyBeanList.size() > 0) {
                                    ShopInDailyActivity.this.offset = ShopInDailyActivity.this.offset + 1;
                                    // A page-1 load replaces the held rows, so a refresh or a new
                                    // date range never keeps rows from the old query.
                                    if (loadType == 1) {
                                        if (shopInDailyBeanAllList != null && shopInDailyBeanAllList.size() > 0) {
                                            shopInDailyBeanAllList.clear();
                                        }
                                        shopInDailyBeanAllList.addAll(shopInDailyBeanList);
                                    } else if (loadType == 2) {
                                        shopInDailyBeanAllList.addAll(shopInDailyBeanList);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // A page with at least 10 rows (the page size) keeps load-more
                                    // on. For example, 10 rows means another page may follow,
                                    // while 7 rows marks the end of the data.
                                    if (shopInDailyBeanList.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    if (loadType == 1) {
                                        shopInDailyBeanAllList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        } else {
                            if (loadType == 1) {
                                shopInDailyBeanAllList.clear();
                                mAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else if (status.equals("ERROR")) {
                        // The server's message is shown when present; otherwise the default text
                        // is used.
                        errorMsg = StringUtils.isEmpty(message) ? errorMsg : message;
                        MessageDialog.show(ShopInDailyActivity.this, "", "\n" + errorMsg);
                        // During load-more, an error turns load-more back on. Since offset did not
                        // advance, the next attempt asks for the same page.
                        if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, true);
                        }
                    }
                    // The select-all box is cleared after every parsed response, so it does not
                    // stay checked once the held rows change.
                    cbShoppingCartCheckCount.setChecked(false);
                    // The placeholder replaces the list whenever no rows are held, both after an
                    // empty first load and after a refresh that returns nothing.
                    if (shopInDailyBeanAllList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                        swipeTarget.setVisibility(View.GONE);
                    } else {
                        rlEmptShow.setVisibility(View.GONE);
                        swipeTarget.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed load-more turns load-more back on so the user can try again; offset is
                // unchanged, so the same page is requested.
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
                // The wait dialog opens at the start of every request and is dismissed in
                // onSuccess or onError.
                WaitDialog.show(ShopInDailyActivity.this, "数据加载中");
            }
        });
    }

    @Override
    public void backFinish() {
        // Finishing goes through AppManager, where onCreate registered this activity.
        AppManager.getAppManager().finishActivity(ShopInDailyActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also finishes through AppManager, and the event is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(ShopInDailyActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        //重新进行数据加载
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
        // Pull-to-refresh reloads page 1 only when the application holds mechanism info with a
        // non-empty organization number. Without the info, nothing is requested; with a blank
        // number, a warning toast is shown. Resetting offset to 1 makes the start index "1".
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                getGoodsInfo(personId, "" + offset, "" + limit);
            } else {
                Toasty.warning(this, "机构编号为空!").show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        //全选
        if (view.getId() == R.id.ll_show1) {
            // The box's current state picks the direction: checked clears all selections,
            // unchecked selects all. In this class the box is changed only in checkData and in the
            // load callback.
            if (cbShoppingCartCheckCount.isChecked()) {
                mAdapter.checkNotAll();
            } else {
                mAdapter.checkAll();
            }
        } else if (view.getId() == R.id.btn_daily_left) {
            //无效
            List<ShopInDailyBean> checkData = mAdapter.getCheckData();
            // Nothing is sent when no row is selected.
            if (checkData.size() == 0) {
                //请先选中内容
                Toasty.info(ShopInDailyActivity.this, "请先选中内容！").show();
                return;
            }
            // Selected ids are joined with commas and no trailing separator; ids 5, 8 and 12 give
            // "5,8,12".
            StringBuffer stringBufferIds = new StringBuffer();
            for (int i = 0; i < checkData.size(); i++) {
                ShopInDailyBean shopInDailyBean = checkData.get(i);
                if (i == 0) {
                    stringBufferIds.append(shopInDailyBean.getId());
                } else {
                    stringBufferIds.append("," + shopInDailyBean.getId());
                }
            }
            //自定义
            DailyShopInDialog.Builder dailyShopInDialogBuilder = new DailyShopInDialog.Builder(this);
            dailyShopInDialog = dailyShopInDialogBuilder.create();
            dailyShopInDialog.show();
            dailyShopInDialogBuilder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phones = dailyShopInDialogBuilder.getEtMsg().getText().toString();
                    // An empty reason keeps the dialog open and sends nothing.
                    if (StringUtils.isEmpty(phones)) {
                        Toasty.info(ShopInDailyActivity.this, "请输入无效理由！").show();
                        return;
                    }
                    dailyShopInDialog.dismiss();
                    //请求接口
                    reportReview(stringBufferIds.toString(), "2", phones);
                }
            });
            dailyShopInDialogBuilder.getBtnCancle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dailyShopInDialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.btn_daily_right) {
            //有效
            List<ShopInDailyBean> checkData = mAdapter.getCheckData();
            if (checkData.size() == 0) {
                //请先选中内容
                Toasty.info(ShopInDailyActivity.this, "请先选中内容！").show();
                return;
            }
            StringBuffer stringBufferIds = new StringBuffer();
            for (int i = 0; i < checkData.size(); i++) {
                ShopInDailyBean shopInDailyBean = checkData.get(i);
                if (i == 0) {
                    stringBufferIds.append(shopInDailyBean.getId());
                } else {
                    stringBufferIds.append("," + shopInDailyBean.getId());
                }

            }
            // The valid path only asks for confirmation, then sends state "1" with an empty
            // reason; cancel does nothing.
            SelectDialog.show(ShopInDailyActivity.this,
                    "", "\n是否批量有效？",
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dd, int s) {
                            //有效
                            reportReview(stringBufferIds.toString(), "1", "");
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
        }
    }

    @Override
    public void ryClick(int position) {
        // position indexes shopInDailyBeanAllList directly, so it relies on the adapter showing
        // rows in the same order over the same list.
        ShopInDailyBean shopInDailyBean = shopInDailyBeanAllList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", shopInDailyBean.getId() + "");
        // The detail screen gets the id as a string under request code 10051. onActivityResult
        // below does nothing beyond super, so returning does not reload the list.
        gotoActivity(this, ShopInDailyDetailedActivity.class, bundle, true, 10051);
    }

    @Override
    public void checkData(List<ShopInDailyBean> beanList) {
        if (beanList != null) {
            // Checked only when rows are loaded and the selected count equals the loaded count.
            // For example, 10 loaded and 10 selected gives checked; 0 loaded gives unchecked even
            // with 0 selected.
            if (shopInDailyBeanAllList != null && shopInDailyBeanAllList.size() > 0 && beanList.size() == shopInDailyBeanAllList.size()) {
                cbShoppingCartCheckCount.setChecked(true);
            } else {
                cbShoppingCartCheckCount.setChecked(false);
            }
        } else {
            cbShoppingCartCheckCount.setChecked(false);
        }
    }

    /**
     * Empty callbacks required by the implemented interfaces.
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

    /**
     * Posts a review decision for comma-joined ids with state "1" or "2". refusalReason is added
     * only for "2", so only then does it enter the signature. organId comes from the base class
     * getter.
     */
    private void reportReview(String id, String state, String refusalReason) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("state", state);
        if (state.equals("2")) {
            mapParams.put("refusalReason", refusalReason);
        }
        //机构编号
        mapParams.put("organId", getMechanismOrganSysNo());
        // As in getGoodsInfo, the signature is taken before "sign" joins the map.
        String sign = ApiSign.getSign(mapParams, "SIGN_KEY_PLACEHOLDER");
        mapParams.put("sign", sign);
        String params = JSON.toJSONString(mapParams);
        MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSONTYPE, params);
        PostRequest postRequest = OkGo.post(UrlUtils.shop_in_reportReview);
        postRequest.upRequestBody(body);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // An empty body gets the same default error dialog as the list request.
                boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (isEmpty) {
                    MessageDialog.show(ShopInDailyActivity.this, "温馨提示", errorMsg);
                } else {
                    NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                    //解析数据
                    String status = netJavaApi3.getStatus();
                    String message = netJavaApi3.getMessage();
                    // Success only shows a toast; the list is not reloaded, so reviewed rows stay
                    // on screen until the next refresh or load.
                    if (status.equals("OK")) {
                        Toasty.success(ShopInDailyActivity.this, "操作成功！").show();
                    } else if (status.equals("ERROR")) {
                        errorMsg = StringUtils.isEmpty(message) ? errorMsg : message;
                        MessageDialog.show(ShopInDailyActivity.this, "", "\n" + errorMsg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any network failure ends in a single toast; nothing is retried.
                Toasty.normal(ShopInDailyActivity.this, "网络不佳！").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShopInDailyActivity.this, "数据加载中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // The range is stored before the organization check. Even if the reload below is skipped,
        // later refresh and load-more requests carry it.
        startTimeAll = startTime;
        endTimeAll = endTime;

        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplication()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organSysNo = mechanismInfo.getOrganSysNo();
            // Same guard as onRefresh: with a valid organization number, page 1 is reloaded under
            // the new range, replacing the held rows.
            if (!StringUtils.isEmpty(organSysNo)) {
                loadType = 1;
                offset = 1;
                getGoodsInfo(personId, "" + offset, "" + limit);
            } else {
                Toasty.warning(this, "机构编号为空!").show();
            }
        }
    }
}
