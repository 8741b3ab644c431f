/*
 * Shows one goods order and lets the user write it off. onCreate binds the views, reads the
 * orderCode extra and starts getOrderDetail. Its signed POST returns JSON whose message field
 * holds the order as JSON again, which showOrder renders into text and the goods list. The
 * write-off button asks for confirmation first. Then isCanVerify checks permission with the
 * gateway, and only a code 2000, status OK reply leads on to verifyPickUpCode. Every request shows
 * a progress dialog, and each callback dismisses it before doing anything else.
 */
package com.seldenix.space.zh.adapter.goodorder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.goodorder.ExchangeOrderDetailedBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 现兑订单详情: the goods order of the extra "orderCode" (store, amounts, date, state and goods).
 * An order waiting for write-off (state 19) can be written off here; after a write-off the
 * screen answers RESULT_OK so the order list reloads.
 */
public class ExchangeOrderDetailsActivity extends NormalActivity {

    TextView mTvOrderInfo;//订单信息
    RecyclerView mRecyclerGoods;//商品列表
    Button mBtnWriteOff;//核销

    private String orderCode;
    private final ArrayList<ExchangeOrderDetailedBean.DetailListBean> mDetailList = new ArrayList<>();
    private ExchangeOrderDetailedAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_order_details);
        mTvOrderInfo = findViewById(R.id.tv_exchange_order_info);
        mRecyclerGoods = findViewById(R.id.rv_exchange_order_goods);
        mBtnWriteOff = findViewById(R.id.btn_exchange_order_write_off);

        showIvMenuHasBack(true, false, "订单详情", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // Without the extra, orderCode stays null and is sent that way to both the detail request
        // and the write-off request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orderCode")) {
            orderCode = bundle.getString("orderCode");
        }
        mRecyclerGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same mDetailList instance, so showOrder refills the list in place
        // rather than replacing it.
        mAdapter = new ExchangeOrderDetailedAdapter(mDetailList, this, this);
        mRecyclerGoods.setAdapter(mAdapter);
        // Confirming only starts the permission check, and cancelling does nothing.
        mBtnWriteOff.setOnClickListener(v -> SelectDialog.show(ExchangeOrderDetailsActivity.this, "核销确认",
                "\n点击确定，订单将被核销，请核对商品名称、数量与订单是否一致", "确定", (dialog, which) -> isCanVerify(), "取消", (dialog, which) -> {
                }));
        // The first load is started only after the adapter is set, so showOrder can always notify
        // it.
        getOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderCode", orderCode);
        // The sign is added after the map already holds orderCode, so getSign sees only that
        // entry.
        hashMap.put("sign", ApiSign.getSign(hashMap, "YOUR_SIGN_KEY"));
        showProgressDialog();
        // This endpoint uses the plain post with mapToBodyNew. The gateway calls below use the
        // four-argument post with mapToBody.
        OkGo.<String>post(UrlUtils.API_bigStoreOrder_queryOrderDetail).upRequestBody(mapToBodyNew(hashMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // An empty body is caught before parsing, since there is nothing to read.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ExchangeOrderDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Only the exact status OK counts as success; any other status shows the
                        // server's message text.
                        if ("OK".equals(api.getStatus())) {
                            String message = api.getMessage();
                            if (!StringUtils.isEmpty(message)) {
                                // message carries the order itself as a JSON string, so it is
                                // parsed a second time. An empty message leaves the screen
                                // unchanged.
                                showOrder(JSON.parseObject(message, ExchangeOrderDetailedBean.class));
                            }
                        } else {
                            MessageDialog.show(ExchangeOrderDetailsActivity.this, "", "\n" + api.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        // A network failure only tells the user; the screen keeps whatever it
                        // already showed.
                        MessageDialog.show(ExchangeOrderDetailsActivity.this, "", "\n网络不佳!");
                    }
                });
    }

    private void showOrder(ExchangeOrderDetailedBean bean) {
        if (bean == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append("门店名称：").append(StringUtils.defaultString(bean.getStoreName())).append("\n");
        text.append("订单编号：").append(StringUtils.defaultString(bean.getOrderCode())).append("\n");
        text.append("下单时间：").append(StringUtils.defaultString(bean.getOrderDate())).append("\n");
        text.append("转换豆：").append(bean.getConverBean()).append("豆\n");
        text.append("现金：￥").append(bean.getMoneyAmount()).append("\n");
        // State 19 reads 待核销 and state 3 reads 已核销; any other state leaves the value blank.
        text.append("订单状态：").append(bean.getOrderState() == 19 ? "待核销" : bean.getOrderState() == 3 ? "已核销" : "");
        mTvOrderInfo.setText(text.toString());
        // Only state 19 shows the write-off button, so an order already written off cannot be
        // submitted again from here.
        mBtnWriteOff.setVisibility(bean.getOrderState() == 19 ? View.VISIBLE : View.GONE);
        // Cleared first so a reload does not append the goods twice. A null detail list shows no
        // goods.
        mDetailList.clear();
        if (bean.getDetailList() != null) {
            mDetailList.addAll(bean.getDetailList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private String getOrganUserId() {
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        // Returns an empty string when no login info is held, and that empty value is sent as
        // organUserId.
        return mechanismLoginReturnBean != null ? mechanismLoginReturnBean.getOrganuserid() : "";
    }

    /**
     * 是否可以核销
     */
    private void isCanVerify() {
        Map<String, Object> params = new HashMap<>();
        // Both gateway calls put their fields in a JSON object under "data". The sign is computed
        // over the map before the sign entry itself is added, using the token from
        // getAuthorizationAccessToken.
        JSONObject data = new JSONObject();
        data.put("organUserId", getOrganUserId());
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_isCanVerify;
        showProgressDialog();
        PostRequest<String> request = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // Needs both code 2000 and status OK. Any other reply, whatever its message, is
                // shown to the user as missing write-off permission.
                if (gatewayReturnBean.getCode() == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    verifyPickUpCode();
                } else {
                    ToastManage.s(ExchangeOrderDetailsActivity.this, "没有现兑核销权限，请联系商务运营");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed check only closes the progress dialog, so the button can be pressed
                // again.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 确认核销
     */
    private void verifyPickUpCode() {
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        // Unlike the permission check, this call carries orderCode, the order being written off.
        data.put("orderCode", orderCode);
        data.put("organUserId", getOrganUserId());
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_verifyPickUpCode;
        showProgressDialog();
        PostRequest<String> request = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (gatewayReturnBean.getCode() == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    // The result is set before the dialog, so it still holds if the screen is left
                    // by back instead of the dialog button.
                    setResult(Activity.RESULT_OK);
                    MessageDialog.show(ExchangeOrderDetailsActivity.this, "核销成功", "\n自提商品可被离店带走", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    });
                } else {
                    // A failure shows the gateway's own message and leaves the order on screen for
                    // another try.
                    MessageDialog.show(ExchangeOrderDetailsActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * This screen does nothing for the right-menu, cancel and save callbacks.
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

    @Override
    public void backFinish() {
        // Back simply closes the screen; a result is set only if a write-off succeeded first.
        finish();
    }
}
