/*
 * Shows a store's goods stock check screen with two tabs, abnormal stock and regular stock, and
 * lets the user export the current tab's list as a spreadsheet. onCreate reads the store from the
 * launching Intent and builds one GoodsInventoryFragment per tab. Each fragment gets the same
 * store and check flag plus a "table" code of "1" or "2". When the export button is pressed, the
 * search text, table code and the visible fragment's orderBy and sort are copied into fields.
 * queryStoreStockExport then sends them as one signed JSON request and hands the returned file
 * reference to the shared download helper. refreshTopStock and refreshAllFragmentData are public
 * hooks that update the header totals and reload both tabs.
 */
package com.seldenix.space.zh.ui.goodinventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.fragment.goodinventory.GoodsInventoryFragment;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonShareUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户 - 商品库存盘点
 */
public class GoodInventoryActivity extends NormalActivity {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    //fragment页面
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, kept in the same order as fragmentList, so index 0 is the abnormal tab and index
     * 1 the regular tab.
     */
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.top_trips_tv)
    TextView top_trips_tv;
    @BindView(R.id.tv_total_stock_num)
    TextView tv_total_stock_num;
    @BindView(R.id.tv_all_total_amount)
    TextView tv_all_total_amount;

    //页面类型   1：异常库存页面  2:常规库存页面
    private String table;
    /**
     * orderBy and sort are overwritten from the visible fragment on every export click, so these
     * defaults are only the starting values.
     */
    private int orderBy = 1;//排序类型
    private String sort = "desc";//排序方式:desc降序,asc升序
    private String storeId;//店铺ID
    private String storeName;//店铺名称
    /**
     * Filled from et_search just before each export and sent as the "search" filter.
     */
    private String searchTextAll = "";
    /**
     * Read from the launching Intent and forwarded unchanged to both fragments and to the search
     * screen, which decide what it changes.
     */
    private boolean isOnlyCheck;

    //异常页面
    private GoodsInventoryFragment mGoodsAbNormalInventoryFragment;
    //常规页面
    private GoodsInventoryFragment mGoodsNormalInventoryFragment;

    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_inventory);
        ButterKnife.bind(this);
        showIvMenu(true, false, "商户库存盘点");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        //状态栏颜色
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        showRightOperateBtn("导出");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        //门店Id
        Intent intent = getIntent();
        // A missing extra leaves storeId null, and that null is passed on to the fragments, the
        // search screen and the export request.
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        isOnlyCheck = intent.getBooleanExtra("isOnlyCheck", false);

        // Tapping the search box opens a separate search screen instead of filtering this one; it
        // carries the same store and check flag.
        et_search.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            bundle.putBoolean("isOnlyCheck", isOnlyCheck);
            gotoActivity(this, SearchGoodsInventoryActivity.class, bundle);

        });

        //标题
        mTitles.add("异常库存商品");
        mTitles.add("常规库存商品");
        //异常页面：异常库存商品
        mGoodsAbNormalInventoryFragment = GoodsInventoryFragment.newInstance();
        // The "table" argument tells the fragment which stock list it shows; the export request
        // later sends the same code for the visible tab.
        Bundle bundle = new Bundle();
        bundle.putString("table", "1");
        bundle.putString("storeId", storeId);
        bundle.putBoolean("isOnlyCheck", isOnlyCheck);

        mGoodsAbNormalInventoryFragment.setArguments(bundle);
        fragmentList.add(mGoodsAbNormalInventoryFragment);

        //常规页面 :常规库存商品
        mGoodsNormalInventoryFragment = GoodsInventoryFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("table", "2");
        bundle1.putString("storeId", storeId);
        bundle1.putBoolean("isOnlyCheck", isOnlyCheck);
        mGoodsNormalInventoryFragment.setArguments(bundle1);
        fragmentList.add(mGoodsNormalInventoryFragment);

        //加载
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            String[] strings = new String[mTitles.size()];
            String[] toArray = mTitles.toArray(strings);
            // Titles and fragments are passed in the same order, so tab i is bound to fragment i
            // in the pager.
            tl2.setViewPager(vp, toArray, this, fragmentList);
            SimpleFragmentPagerAdapter pagerAdapter5 = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(pagerAdapter5);
        }
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changes the hint line to match the selected tab; reselecting a tab does nothing.
                if (position == 0) {
                    top_trips_tv.setText("*请盘点以下小于等于0异常库存商品，输入正确库存数量");
                } else if (position == 1) {
                    top_trips_tv.setText("*请盘点以下常规商品库存，输入正确库存数量");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        //导出按钮
        getBtnTitleSave2().setOnClickListener(view -> {

            // The text is trimmed, so a search box holding only spaces is exported as an empty
            // filter.
            searchTextAll = et_search.getText().toString().trim();
            // Tab index 0 maps to table "1"; any other index maps to table "2".
            if (tl2.getCurrentTab() == 0) {
                table = "1";
                // orderBy and sort are read directly from the fragment, so the export follows the
                // sort order the user currently sees on that tab.
                orderBy = mGoodsAbNormalInventoryFragment.orderBy;
                sort = mGoodsAbNormalInventoryFragment.sort;
            } else {
                table = "2";
                orderBy = mGoodsNormalInventoryFragment.orderBy;
                sort = mGoodsNormalInventoryFragment.sort;
            }

            queryStoreStockExport();
        });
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
     * 刷新全部的Fragment
     */
    public void refreshAllFragmentData() {
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                // This cast holds because onCreate adds only GoodsInventoryFragment instances to
                // fragmentList.
                GoodsInventoryFragment goodsInventoryFragment = (GoodsInventoryFragment) fragmentList.get(i);
                goodsInventoryFragment.onRefresh();
            }
        }
    }

    /**
     * 刷新上面总库存和总金额
     *
     * @param allStock
     * @param allHoldingsSum
     */
    public void refreshTopStock(String allStock, String allHoldingsSum) {
        // TextUtils.isEmpty treats null as empty. For example, "12" shows as "12件", while null or
        // "" shows as "0件". The amount below follows the same rule with the "豆" suffix.
        if (!TextUtils.isEmpty(allStock)) {
            tv_total_stock_num.setText(allStock + "件");
        } else {
            tv_total_stock_num.setText("0件");
        }

        if (!TextUtils.isEmpty(allHoldingsSum)) {
            tv_all_total_amount.setText(allHoldingsSum + "豆");
        } else {
            tv_all_total_amount.setText("0豆");
        }

    }

    /**
     * 请求导出
     */
    private void queryStoreStockExport() {

        // The request map holds "data" and then "sign". The signature is computed while the map
        // holds only "data", so it covers the payload and not itself.
        Map<String, Object> paramData = new HashMap<>();

        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("search", searchTextAll);
        data.put("table", table);
        data.put("orderBy", orderBy);
        data.put("sort", sort);

        paramData.put("data", data);
        // Adding "sign" before the getSignAll call would change what gets signed.
        paramData.put("sign", ApiSignGateway.getSignAll(paramData, this, 2, getAuthorizationAccessToken(), true));


        // The map is serialized after "sign" is added, so the JSON body carries both the data and
        // its signature.
        String jsonString = JSON.toJSONString(paramData);

        //application/json
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonString);
        SkiActivity activity = this;

        // The same map is given both as params and as a raw application/json body.
        OkGo.<String>post(UrlUtils.API_geteway_queryStoreStockExport, true, true)
                .tag(UrlUtils.API_geteway_queryStoreStockExport)
                .paramsObject(paramData)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        activity.dismissProgressDialog();

                        // An empty body gets a fixed warning dialog and is not parsed.
                        boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                        if (isEmpty) {
                            MessageDialog.show(activity, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {

                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = gatewayReturnBean.getMessage();
                            String data = gatewayReturnBean.getData();

                            // Success requires the status to equal "OK" exactly, with case
                            // counting.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                // On success the message field, not data, is handed to the
                                // download helper, together with the report title and the ".xls"
                                // extension. An "OK" reply with an empty message does nothing.
                                if (!TextUtils.isEmpty(message)) {
                                    //下载表格
                                    CommonShareUtils.INSTANCE.dowloaAudioFile(GoodInventoryActivity.this, api, message, "商品库存盘点报表", ".xls");
                                }
                            } else {
                                // When the gateway sends no message, a fixed fallback text is
                                // shown instead, so the dialog is never blank.
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(activity, "", "\n" + message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport error shows the same generic network dialog, whatever the
                        // cause.
                        MessageDialog.show(activity, "网络提示", "网络不佳");
                        activity.dismissProgressDialog();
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
}
