/*
 * Shows the orders behind a scanned pickup code and lets staff confirm pickup. onCreate reads the
 * "scannerInfo" extra and, if it is non-empty, getVirCodeInfo posts a signed JSON request and
 * fills mRegimentalOrderBeanList, which the list adapter also displays. After each load, the first
 * order whose state is 14 is kept in regimentalOrdersBean and decides whether the confirm button
 * is enabled. Tapping the button passes that order's group code and the same pickup code to
 * modifyOrderState. On success it sets shared application flags, returns result 188 and closes. A
 * result coming back from the scanner screen triggers getVirCodeInfo again with the new code.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.OrderRegimentalForDetailedAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.RegimentalOrdersBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class RegOrderDetailedNewActivity extends NormalActivity {
    /**
     * Key passed to ApiSign for both requests; it must match what the server uses to check the
     * sign field.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * Pickup code currently shown; it is read by the confirm button and replaced by a new scan
     * result.
     */
    private String scannerInfo = "";
    private int limit = 10;
    /**
     * Page counter starting at 1; it grows by one after each load that returns at least one order.
     */
    private int offset = 1;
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
    @BindView(R.id.tv_confirm_pickup)
    TextView tvConfirmPickup;
    @BindView(R.id.ll_report_bottom)
    LinearLayout llReportBottom;
    /**
     * 1 means a load replaces the list, 2 means it appends to it and reports the end of paging to
     * the recycler view.
     */
    int loadType = 1; //加载数据类型
    private OrderRegimentalForDetailedAdapter mAdapter = null;
    /**
     * The same list object is handed to the adapter, so adding to or clearing it changes what the
     * adapter shows once it is notified.
     */
    private ArrayList<RegimentalOrdersBean> mRegimentalOrderBeanList = new ArrayList<>();
    /**
     * Order selected for pickup: the first list entry whose state is 14. It stays null until such
     * an order is loaded, and the confirm button refuses to act while it is null.
     */
    private RegimentalOrdersBean regimentalOrdersBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_order_detailed_new);
        // Must come after setContentView so the annotated view fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单详情");
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        setIvLeftMenuIcon();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String key = "scannerInfo";
            if (bundle.containsKey(key)) {
                scannerInfo = bundle.getString(key, "");
            }
        }
        getTvTitle().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        // Without a pickup code no request is made, and the list stays empty.
        if (!StringUtils.isEmpty(scannerInfo))
            getVirCodeInfo(scannerInfo);

        tvConfirmPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current scannerInfo rather than a value stored with the order, so a
                // later scan result changes the code sent.
                String userId = getUserId_2();
                if (regimentalOrdersBean != null)
                    modifyOrderState(userId, regimentalOrdersBean.getOrderGroupCode(), scannerInfo);
                else
                    Toasty.normal(RegOrderDetailedNewActivity.this, "订单信息为空").show();
            }
        });

        LinearLayoutManager mManager = new LinearLayoutManager(this);
        // The final false is passed through to MyDividerItemDecoration2 unchanged; the divider
        // uses the drawable set on the next line and follows the manager's vertical orientation.
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(this, mManager.getOrientation(), false);
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));


        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        swipeTarget.setLayoutManager(mManager);
        // The list is shared with the adapter (see the field); 0 and this activity are passed on
        // to the adapter as given.
        mAdapter = new OrderRegimentalForDetailedAdapter(this, mRegimentalOrderBeanList, 0, RegOrderDetailedNewActivity.this);

        swipeTarget.setAdapter(mAdapter);

        // Pull-to-refresh is turned off, so the list only reloads from getVirCodeInfo, that is on
        // start or after a scan.
        swipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Loads the orders for a pickup code. The method signs pickUpCode, userId and userName, adds
     * the sign, and posts the map as a UTF-8 JSON body. The response is then turned into list rows
     * and the confirm-button state.
     */
    private void getVirCodeInfo(String code) {

        Map<String, String> args = new HashMap<>();// -- 参数集合


        args.put("pickUpCode", code);
        args.put("userId", getUserId_2());
        args.put("userName", getUserName());
        // The sign is computed before it is added to the map, so it covers only the three fields
        // above.
        String sign = ApiSign.getSign(args, SIGN_KEY);
        args.put("sign", sign);

        String data = JSON.toJSONString(args);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        // onStart shows the wait dialog, and both onSuccess and onError dismiss it, so each
        // request opens and closes it once.
        OkGo.<String>post(UrlUtils.API_property_order_info)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);

                        // An empty body shows a warning and returns early, which also skips the
                        // list and button update at the end.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(RegOrderDetailedNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        } else {
                            NetJavaApi3 fundamentalBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = fundamentalBean.getStatus();
                            String result = fundamentalBean.getMessage();

                            if (status.equals("OK")) {

                                // The message field carries the order list as a JSON array string;
                                // an empty string or "[]" is treated as no data.
                                if (StringUtils.isEmpty(result) || result.equals("[]")) {
                                    //没有数据
                                    if (loadType == 1) {
                                        mRegimentalOrderBeanList.clear();
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }

                                } else {
                                    //有数据
                                    List<RegimentalOrdersBean> list = JSON.parseObject(result, new TypeReference<List<RegimentalOrdersBean>>() {
                                    });

                                    // A non-empty page bumps offset and, with loadType 1, hides
                                    // the empty view and replaces the old rows.
                                    if (list != null && list.size() > 0) {
                                        offset = offset + 1;

                                        if (loadType == 1) {
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0)
                                                mRegimentalOrderBeanList.clear();
                                            mRegimentalOrderBeanList.addAll(list);
                                        } else if (loadType == 2) {

                                            mRegimentalOrderBeanList.addAll(list);
                                        }

                                        // The adapter gets the whole shared list, not just the new
                                        // page.
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();


                                        // A full page of 10 or more tells the recycler view that
                                        // more may follow; for example 10 rows pass true as
                                        // hasMore and 7 rows pass false.
                                        if (list.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        } else {
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    } else {
                                        //返回数据的长度为0
                                        if (loadType == 1) {
                                            //下拉
                                            mRegimentalOrderBeanList.clear();
                                            mAdapter.addData(mRegimentalOrderBeanList);
                                            mAdapter.notifyDataSetChanged();
                                        } else if (loadType == 2) {
                                            //上拉
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else if (status.equals("ERROR")) {
                                // An ERROR status shows the server message, or a fallback text if
                                // it is empty, and closes the screen when the button is pressed.
                                if (StringUtils.isEmpty(result))
                                    result = "后台异常，未返回任何数据，\n请联系相关人员！";
                                MessageDialog.show(RegOrderDetailedNewActivity.this, "", "\n" + result, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }


                        }


                        // Runs after every non-empty response, whatever its status. The loop stops
                        // at the first state-14 order; otherwise orderState ends as the state of
                        // the last non-null entry. For example states [12, 14, 15] stop at index
                        // 1, giving 14 and an enabled button. States [12, 15] end at 15, which
                        // disables it.
                        if (mRegimentalOrderBeanList.size() != 0) {
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.GONE);
                            tvConfirmPickup.setEnabled(true);
                            int orderState = 0;
                            for (int i = 0; i < mRegimentalOrderBeanList.size(); i++) {
                                RegimentalOrdersBean regimentalOrdersBean = mRegimentalOrderBeanList.get(i);
                                if (regimentalOrdersBean != null) {
                                    orderState = regimentalOrdersBean.getOrderState();
                                    if (orderState == 14) {
                                        RegOrderDetailedNewActivity.this.regimentalOrdersBean = regimentalOrdersBean;
                                        break;
                                    }
                                }
                            }

                            // The bottom bar is shown either way; only the button's enabled state
                            // and background change.
                            if (orderState == 14) {
                                llReportBottom.setVisibility(View.VISIBLE);
                                tvConfirmPickup.setEnabled(true);
                                tvConfirmPickup.setBackgroundResource(R.drawable.bg_btn_change_shop_activity_list);
                            } else {
                                llReportBottom.setVisibility(View.VISIBLE);
                                tvConfirmPickup.setEnabled(false);
                                tvConfirmPickup.setBackgroundResource(R.drawable.btn_enable);
                            }
                        } else {
                            // An empty list shows the empty view and blocks confirmation.
                            rlEmptShow.setVisibility(View.VISIBLE);
                            tvConfirmPickup.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the wait dialog closes; the list and button keep their
                        // earlier state.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RegOrderDetailedNewActivity.this, "加载中");
                    }
                });

    }

    /**
     * 获取今天日期
     */
    public String getSysTimeyymmdd() {

        Date now = new Date(); //java.util.Date型的当前时间
        // Formats the current time in the device's default time zone as year-month-day with
        // dashes.
        SimpleDateFormat yearformat = new SimpleDateFormat("yyyy-MM-dd"); //日期显示格式
        String toDayTime = yearformat.format(now);
        return toDayTime;
    }

    /**
     * 修改订单状态
     *
     * @param userId
     * @param orderGroupCode
     */
    private void modifyOrderState(String userId, String orderGroupCode, String pickUpCode) {
        // Confirms pickup. userId, orderGroupCode, pickUpCode and userName are signed through the
        // Object-valued variant of ApiSign, then posted as a UTF-8 JSON body.
        Map<String, Object> args = new HashMap<>();// -- 参数集合

        args.put("userId", userId);
        args.put("orderGroupCode", orderGroupCode);
        args.put("pickUpCode", pickUpCode);

        args.put("userName", getUserName());
        // As in getVirCodeInfo, the sign is computed before it is added and so does not cover
        // itself.
        String sign = ApiSign.getSignObject(args, SIGN_KEY);
        args.put("sign", sign);

        String data = JSON.toJSONString(args);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);


        OkGo.<String>post(UrlUtils.API_getQrCodeGoods)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(RegOrderDetailedNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 fundamentalBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = fundamentalBean.getStatus();
                            String result = fundamentalBean.getMessage();

                            if (status.equals("OK")) {
                                // Sets entries 0 through 3 of regBuyingOrder on the
                                // application-wide imdata object to 1 before the success dialog
                                // appears.
                                SwapSpaceApplication application = ((SwapSpaceApplication) getApplicationContext());
                                application.imdata.setRegBuyingOrder(0, 1);
                                application.imdata.setRegBuyingOrder(1, 1);
                                application.imdata.setRegBuyingOrder(2, 1);
                                application.imdata.setRegBuyingOrder(3, 1);
                                MessageDialog.show(RegOrderDetailedNewActivity.this, "", "\n提货成功", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Result code 188 lets the calling activity tell a
                                        // completed pickup apart from a plain back press.
                                        setResult(188);
                                        AppManager.getAppManager().finishActivity(RegOrderDetailedNewActivity.this);
                                    }
                                });
                            } else if (status.equals("ERROR")) {
                                // An empty message is replaced with the fallback text, and
                                // confirming the dialog closes the screen.
                                if (StringUtils.isEmpty(result))
                                    result = "后台异常，未返回任何数据，\n请联系相关人员！";
                                MessageDialog.show(RegOrderDetailedNewActivity.this, "", "\n" + result, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure leaves the screen open, so the user can press confirm
                        // again.
                        MessageDialog.show(RegOrderDetailedNewActivity.this, "网络提示", "网络不佳");
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RegOrderDetailedNewActivity.this, "加载中");
                    }
                });
    }

    private void requestCamera() {
        // Opens the scanner only after the camera permission is granted; if it is denied, once or
        // permanently, a toast asks the user to enable it in settings.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.normal(RegOrderDetailedNewActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();

            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(RegOrderDetailedNewActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();

            }
        });
    }

    private void useCamera() {

        Intent intent = new Intent(this, ScanneraQrWidthInputActivity.class);
        // isReturn tells the scanner screen to hand the scanned value back instead of acting on
        // it.
        intent.putExtra("isReturn", true);  //通知扫码界面，本界面只是单纯使用扫码界面获取条码值（即返回扫码值）
        // The scan result comes back through onActivityResult below.
        startActivityForResult(intent, 10066);
    }

    /**
     * Checks resultCode, not requestCode, against 10066, so the scanner must finish with 10066 as
     * its result code for the new pickup code to be used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == 10066) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                String key = "scannerInfo";
                if (bundle.containsKey(key)) {
                    scannerInfo = bundle.getString(key, "");
                }
            }

            // Reloads with the new code; with loadType 1 this replaces the rows from the previous
            // code.
            if (!StringUtils.isEmpty(scannerInfo)) {
                getVirCodeInfo(scannerInfo);
            }
        }
    }
}
