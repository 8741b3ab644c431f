/*
 * Shows one product's stock overview for one store. onCreate reads the product and store ids from
 * the Intent and initData attaches an adapter to a list that starts empty. It then starts
 * queryStoreProductOverview, which posts a signed request for the product. On a successful reply
 * the JSON is parsed into StoreProductOverviewBean. setAdapterData turns that bean into the header
 * stock count and unit, plus seven movement rows (purchase, damage, exchange, exchange return,
 * manual count, transfer in, transfer out), each with an amount and a percentage. It then asks the
 * adapter to redraw.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh.adapter.goodinventory.GoodsInventoryDetailAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.goodinventory.GoodsInventoryDetailBean;
import com.seldenix.space.zh.bean.goodinventory.StoreProductOverviewBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户 - 商品库存盘点详情页面
 */
public class GoodInventoryDetailActivity extends NormalActivity {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcySwipeTarget;
    @BindView(R.id.product_unit_tv)
    TextView product_unit_tv;
    @BindView(R.id.stock_num_tv)
    TextView stock_num_tv;
    /**
     * Backing list shared with the adapter; setAdapterData appends rows here and never replaces
     * the list object.
     */
    private List<GoodsInventoryDetailBean> goodInventoryDetailBeans = new ArrayList<>();
    private GoodsInventoryDetailAdapter goodsInventoryDetailAdapter;

    private String productId;
    private String storeId;

    //商品明细库存
    private StoreProductOverviewBean storeProductOverviewBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_inventory_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "库存概览");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        //状态栏颜色
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        //商品ID
        Intent intent = getIntent();
        // The product id arrives under the "product_SysNo" extra, and either id is null when its
        // extra is missing.
        productId = intent.getStringExtra("product_SysNo");
        storeId = intent.getStringExtra("storeId");

        initData();

    }

    /**
     * The adapter is bound to the empty list before the request starts, so the later
     * notifyDataSetChanged in setAdapterData is enough to show the rows.
     */
    private void initData() {

        rcySwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        goodsInventoryDetailAdapter = new GoodsInventoryDetailAdapter(this, goodInventoryDetailBeans);
        rcySwipeTarget.setAdapter(goodsInventoryDetailAdapter);
        queryStoreProductOverview();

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

    @Override
    public void rightMenu() {

    }

    /**
     * 查询门店商户明细库存
     */
    public void queryStoreProductOverview() {

        Map<String, Object> paramData = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("productId", productId);

        paramData.put("data", data);
        // The signature is computed while the map holds only "data". The token comes from the
        // application's mechanism info, not from the activity.
        paramData.put("sign", ApiSignGateway.getSignAll(paramData, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_queryStoreProductOverview;
        showProgressDialog();
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(paramData))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        String data = gatewayReturnBean.getData();

                        // Rows are built only when the status is exactly "OK" and the data string
                        // is non-empty; any other reply only shows a warning toast with the
                        // message.
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK") && !TextUtils.isEmpty(data)) {

                            //商品明细
                            storeProductOverviewBean = JSON.parseObject(data, StoreProductOverviewBean.class);
                            setAdapterData(storeProductOverviewBean);
                        } else {
                            Toasty.warning(GoodInventoryDetailActivity.this, "" + message).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error only closes the progress dialog, and the list stays
                        // empty with no message.
                        dismissProgressDialog();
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
     * 设置adpter数据
     *
     * @param data
     */
    private void setAdapterData(StoreProductOverviewBean data) {

        //库存数量
        Integer productNum = data.getProductNum();
        //库存数量
        if (productNum != null) {
            // A null count leaves the number blank instead of showing 0.
            stock_num_tv.setText(productNum + "");
        } else {
            stock_num_tv.setText("");
        }
        //库存单位
        String productUnit = data.getProductUnit();
        // For example, unit "箱" gives "库存数(箱)"; an empty unit falls back to "个".
        if (!TextUtils.isEmpty(productUnit)) {
            product_unit_tv.setText("库存数(" + productUnit + ")");
        } else {
            product_unit_tv.setText("库存数(个)");
        }

        // All seven rows are appended on every call, even when their fields are null, and this
        // method does not clear the list first. In that case only the name and type are set.
        GoodsInventoryDetailBean goodsInventoryDetail1 = new GoodsInventoryDetailBean();
        goodsInventoryDetail1.setName("采购");
        goodsInventoryDetail1.setType(1);
        // The purchase row is the base: any non-zero purchase shows 100 percent, and zero shows 0.
        if (data.getPurchase() != null) {
            goodsInventoryDetail1.setNumber(Integer.valueOf(data.getPurchase()));
            if (data.getPurchase() != 0) {
                goodsInventoryDetail1.setPercentageNum(100);
            } else {
                goodsInventoryDetail1.setPercentageNum(0);
            }

        }

        goodInventoryDetailBeans.add(goodsInventoryDetail1);

        GoodsInventoryDetailBean goodsInventoryDetail2 = new GoodsInventoryDetailBean();
        goodsInventoryDetail2.setName("报损");
        goodsInventoryDetail2.setType(2);
        if (data.getBrokenGoods() != null && data.getPurchase() != null) {
            goodsInventoryDetail2.setNumber(Integer.valueOf(data.getBrokenGoods()));
            if (data.getPurchase() != 0) {
                // Damage is a share of purchase, truncated by the int cast. For example, purchase
                // 200 and damage 10 give 5 percent. Math.abs keeps negative ratios positive.
                goodsInventoryDetail2.setPercentageNum((int) Math.abs(data.getBrokenGoods() * 1.0 / data.getPurchase() * 100));
            }
        }
        goodInventoryDetailBeans.add(goodsInventoryDetail2);

        GoodsInventoryDetailBean goodsInventoryDetail3 = new GoodsInventoryDetailBean();
        goodsInventoryDetail3.setName("现兑");
        goodsInventoryDetail3.setType(3);
        if (data.getExchange() != null) {
            goodsInventoryDetail3.setNumber(Integer.valueOf(data.getExchange()));
            // Exchange is measured against purchase minus damage. For example, 200 minus 10 is
            // 190, and 95 exchanged gives 50 percent. A zero difference leaves the percentage
            // unset.
            if (data.getPurchase() != null && data.getBrokenGoods() != null) {
                int num = data.getPurchase() - data.getBrokenGoods();
                if (num != 0) {
                    goodsInventoryDetail3.setPercentageNum((int) Math.abs(data.getExchange() * 1.0 / (data.getPurchase() - data.getBrokenGoods()) * 100));
                }
            }
        }
        goodInventoryDetailBeans.add(goodsInventoryDetail3);

        GoodsInventoryDetailBean goodsInventoryDetail4 = new GoodsInventoryDetailBean();
        goodsInventoryDetail4.setName("现兑退货");
        goodsInventoryDetail4.setType(4);
        if (data.getReturnGoods() != null && data.getExchange() != null) {
            goodsInventoryDetail4.setNumber(Integer.valueOf(data.getReturnGoods()));
            // Exchange returns are a share of exchanges. For example, 19 returns out of 95 give 20
            // percent, and no percentage is set when exchanges are 0.
            if (data.getExchange() != 0) {
                goodsInventoryDetail4.setPercentageNum((int) Math.abs(data.getReturnGoods() * 1.0 / data.getExchange() * 100));
            }
        }
        goodInventoryDetailBeans.add(goodsInventoryDetail4);

        GoodsInventoryDetailBean goodsInventoryDetail5 = new GoodsInventoryDetailBean();
        // The title embeds the adjustment count as text before the null check below, so the count
        // is concatenated in whatever form the getter returns.
        goodsInventoryDetail5.setName("人工盘点（累计调整" + data.getTakeStockCount() + "次）");
        goodsInventoryDetail5.setType(5);
        if (data.getTakeStockCount() != null && data.getTakeStock() != null) {
            goodsInventoryDetail5.setNumber(Integer.valueOf(data.getTakeStock()));
            // A zero stock count is skipped because the double division would give Infinity, and
            // casting that to int yields Integer.MAX_VALUE.
            if (productNum != null && productNum != 0) {
                goodsInventoryDetail5.setPercentageNum((int) Math.abs(data.getTakeStock() * 1.0 / productNum * 100));
            }

        }
        goodInventoryDetailBeans.add(goodsInventoryDetail5);

        GoodsInventoryDetailBean goodsInventoryDetail6 = new GoodsInventoryDetailBean();
        goodsInventoryDetail6.setName("调入");
        goodsInventoryDetail6.setType(6);
        // Both transfer rows are gated on the manual count value being present, not on their own
        // transfer fields.
        if (data.getTakeStock() != null) {
            int allotInStock = 0;
            // Transfer amounts arrive as strings; Integer.valueOf throws NumberFormatException on
            // non-numeric text. When the string is empty, the number stays unset but 0 is used for
            // the percentage.
            if (!TextUtils.isEmpty(data.getAllotInStock())) {
                allotInStock = Integer.valueOf(data.getAllotInStock());
                goodsInventoryDetail6.setNumber(allotInStock);
            }

            // Transfers in are a share of current stock. For example, 30 in with stock 120 gives
            // 25 percent.
            if (productNum != null && productNum != 0) {
                goodsInventoryDetail6.setPercentageNum((int) Math.abs(allotInStock * 1.0 / productNum * 100));
            }

        }
        goodInventoryDetailBeans.add(goodsInventoryDetail6);

        GoodsInventoryDetailBean goodsInventoryDetail7 = new GoodsInventoryDetailBean();
        goodsInventoryDetail7.setName("调出");
        goodsInventoryDetail7.setType(7);
        if (data.getTakeStock() != null) {
            int allotOutStock = 0;
            if (!TextUtils.isEmpty(data.getAllotOutStock())) {
                allotOutStock = Integer.valueOf(data.getAllotOutStock());
                goodsInventoryDetail7.setNumber(allotOutStock);
            }

            // Same rule as transfers in: 0 is used when the field is empty, and a zero stock count
            // leaves the percentage unset.
            if (productNum != null && productNum != 0) {
                goodsInventoryDetail7.setPercentageNum((int) Math.abs(allotOutStock * 1.0 / productNum * 100));
            }

        }
        goodInventoryDetailBeans.add(goodsInventoryDetail7);

        // One full refresh after all seven rows are appended, rather than a per-item insert
        // notification.
        goodsInventoryDetailAdapter.notifyDataSetChanged();

    }


}
