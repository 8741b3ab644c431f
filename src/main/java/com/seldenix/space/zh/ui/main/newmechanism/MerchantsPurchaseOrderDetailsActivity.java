/*
 * Loads one merchant purchase order by the extra "order_SysNo" and shows it as a header above its
 * product lines. onCreate builds the header in code from seven TextViews, attaches it to the
 * ListView, binds the adapter to mProductList and calls getOrderDetail. That request is signed
 * with ApiSign rather than the gateway signer. Its response carries the order as JSON inside the
 * message field, which showOrder turns into header text and list rows.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.ChangeOrderBean;
import com.seldenix.space.zh.bean.newmerchanism.MerchantsPurchaseOrderDetailsAdapter;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户采购订单详情: the order (extra "order_SysNo") with its status, receiver, totals and
 * product lines. The product list comes from the layout; the order fields, built in code, form
 * its header.
 */
public class MerchantsPurchaseOrderDetailsActivity extends NormalActivity {

    ListView mLvGoods;//商品列表
    TextView mTvOrderCode;//订单号
    TextView mTvStatus;//订单状态
    TextView mTvOrderDate;//下单时间
    TextView mTvReceiver;//收货人
    TextView mTvAddress;//收货地址
    TextView mTvTotal;//合计
    TextView mTvNote;//备注

    private String orderSysNo = "";
    /**
     * Shared with the adapter by reference; showOrder clears and refills it, then notifies the
     * adapter.
     */
    private final List<ChangeOrderBean.ProProductVosBean> mProductList = new ArrayList<>();
    private MerchantsPurchaseOrderDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_purchase_order_details);
        mLvGoods = findViewById(R.id.lv_merchants_purchase_order_goods);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        // 12dp converted to pixels and truncated to int; at density 2.0 this gives 24 px on every
        // side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        mTvOrderCode = addText(header);
        mTvStatus = addText(header);
        mTvOrderDate = addText(header);
        mTvReceiver = addText(header);
        mTvAddress = addText(header);
        mTvTotal = addText(header);
        mTvNote = addText(header);
        // Added before setAdapter below, which older Android versions require for a ListView
        // header; passing false makes the header not selectable.
        mLvGoods.addHeaderView(header, null, false);

        showIvMenuHasBack(true, false, "订单详情", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        Bundle bundle = getIntent().getExtras();
        // Without the extra, orderSysNo stays empty and the request still goes out with an empty
        // orderId.
        if (bundle != null && bundle.containsKey("order_SysNo")) {
            orderSysNo = bundle.getString("order_SysNo", "");
        }
        mAdapter = new MerchantsPurchaseOrderDetailsAdapter(this, mProductList);
        mLvGoods.setAdapter(mAdapter);
        getOrderDetail();
    }

    /**
     * Adds one full-width, wrap-height line to the header with 4dp top and bottom padding (8 px at
     * density 2.0) and returns it so the caller can keep a reference.
     */
    private TextView addText(LinearLayout parent) {
        TextView textView = new TextView(this);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        parent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        Map<String, String> info = new HashMap<>();
        info.put("orderId", orderSysNo);
        // The signature is taken over the map while it holds only orderId; sign is added
        // afterwards.
        String sign = ApiSign.getSign(info, "YOUR_SIGN_KEY");
        info.put("sign", sign);
        WaitDialog.show(this, "加载中...");
        OkGo.<String>post(UrlUtils.API_order_queryOrderDetail)
                .tag(UrlUtils.API_order_queryOrderDetail)
                .upRequestBody(mapToBody(info))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // An empty body is reported as a backend error and parsing is skipped.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(MerchantsPurchaseOrderDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 data = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Here the message field is the payload on success and the error text
                        // otherwise.
                        if ("OK".equals(data.getStatus())) {
                            String message = data.getMessage();
                            // An "OK" response with an empty message leaves the screen blank.
                            if (!StringUtils.isEmpty(message)) {
                                ChangeOrderBean changeOrderBean = JSON.parseObject(message, ChangeOrderBean.class);
                                showOrder(changeOrderBean);
                            }
                        } else {
                            MessageDialog.show(MerchantsPurchaseOrderDetailsActivity.this, "", "\n" + data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown.
                        WaitDialog.dismiss();
                    }
                });
    }

    private void showOrder(ChangeOrderBean bean) {
        if (bean == null) {
            return;
        }
        mTvOrderCode.setText("订单号：" + StringUtils.defaultString(bean.getOrderCode()));
        mTvStatus.setText("订单状态：" + StringUtils.defaultString(bean.getStatusName()));
        mTvOrderDate.setText("下单时间：" + StringUtils.defaultString(bean.getOrderDate()));
        mTvReceiver.setText("收货人：" + StringUtils.defaultString(bean.getReceiveName()) + "  " + StringUtils.defaultString(bean.getReceivePhone()));
        mTvAddress.setText("收货地址：" + StringUtils.defaultString(bean.getReceiveAddress()));
        // Count and total are printed as returned, e.g. 3 items with a total of 120 gives "共3件商品
        // 合计：120豆".
        mTvTotal.setText("共" + bean.getTotalProductNum() + "件商品  合计：" + bean.getConverBean() + "豆");
        mTvNote.setText("备注：" + StringUtils.defaultString(bean.getNote()));
        mProductList.clear();
        // A null product list leaves the rows empty while the header still shows the order.
        if (bean.getProProductVos() != null) {
            mProductList.addAll(bean.getProProductVos());
        }
        mAdapter.notifyDataSetChanged();
    }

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
        finish();
    }
}
