/*
 * Lets the user edit a list of product specifications (MultiSpecificationBean rows shown through
 * MultiSpecificationAdapter) and hands the list back to the caller with result code 10059. The
 * list arrives as the "specList" extra. For each row flagged as a campaign, the activity asks the
 * server for a bean conversion and writes the answer back into that row by its index. Tapping a
 * row's exchange action stores its index in editItemPos and opens ProductListActivity with request
 * code 10078; that screen's result replaces the row's exchange list. The title-bar button checks
 * names and prices before returning, while back returns the list unchecked and marked with
 * "NoOperation".
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.MultiSpecificationAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.MultiSpecificationBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.exchange.ProductListActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class MultiSpecificationActivity extends NormalActivity implements OnRefreshListener, MultiSpecificationAdapter.ButtonInterface, View.OnClickListener {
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
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.btn_add_specification)
    Button btnAddSpecification;
    private MultiSpecificationAdapter multiSpecificationAdapter = null;
    /**
     * The one list passed to the adapter and returned whole as SPECIFICATIONS_LIST. Rows are
     * edited in place by index, so positions must stay stable while requests or the picker are
     * pending.
     */
    private ArrayList<MultiSpecificationBean> multiSpecificationBeanAllList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager = null;
    /**
     * Index of the row whose exchange goods are being picked. It is written before
     * ProductListActivity is launched and read back in onActivityResult, so it must still name the
     * same row when the result arrives.
     */
    private int editItemPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_specification_settting);
        // Must run before any bound field is touched below, because swipeTarget and
        // btnAddSpecification are null until binding.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "多规格设置", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);
        onlyTvRight("完成", R.color.white);
        setNavBarColor(getWindow());//改状态栏
        mLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this, mLayoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeTarget.setLayoutManager(mLayoutManager);
        // The activity is passed as the ButtonInterface, so row actions come back through
        // itemClickAddExchangeGood and switchingFocus.
        multiSpecificationAdapter = new MultiSpecificationAdapter(this, this, multiSpecificationBeanAllList, this);
        swipeTarget.setAdapter(multiSpecificationAdapter);
        // 去掉自动加载更多。
        swipeTarget.loadMoreFinish(false, false);
        // 注册下拉刷新监听。
        swipeToLoadLayout.setOnRefreshListener(this);
        //初始不支持下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // With no "specList" key the list stays empty. With the key present but null or empty, one
        // blank campaign row is added instead.
        if (bundle != null && bundle.containsKey("specList")) {
            ArrayList<MultiSpecificationBean> specificationsInfoBeanList = bundle.getParcelableArrayList("specList");
            if (specificationsInfoBeanList != null && specificationsInfoBeanList.size() > 0) {
                multiSpecificationBeanAllList.addAll(specificationsInfoBeanList);
                multiSpecificationAdapter.notifyDataSetChanged();
                // Fires one independent request per campaign row, tagged with its index i.
                // Responses can come back in any order, and each one updates only its own row.
                for (int i = 0; i < multiSpecificationBeanAllList.size(); i++) {
                    MultiSpecificationBean multiSpecificationBean = multiSpecificationBeanAllList.get(i);
                    if (multiSpecificationBean.getIsCampaign() == 1) {//活动
                        // Prices are sent as strings by concatenation, so a price of 12.5 is sent
                        // as "12.5". The type is always "1" here.
                        getSalePriceAndBean(multiSpecificationBean.getPrice() + "", multiSpecificationBean.getSalePrice() + "", "1", i);
                    }
                }
            } else {
                // A blank row flagged as a campaign, so the user always starts with at least one
                // row to fill in.
                MultiSpecificationBean specificationsInfoBean = new MultiSpecificationBean();
                specificationsInfoBean.setIsCampaign(1);
                multiSpecificationBeanAllList.add(specificationsInfoBean);
                multiSpecificationAdapter.notifyDataSetChanged();
            }
        }
        // The title-bar "完成" button takes the validating path; back and the back key take the
        // unchecked path.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backInfo(false);
            }
        });
        btnAddSpecification.setOnClickListener(this);
    }

    /**
     * With isBackPress true, the list is returned as-is and NoOperation is set to "NoOperation".
     * With false, the list is returned only if every row passes the checks, and NoOperation is set
     * to "". Both paths use result code 10059, so the caller tells them apart by the NoOperation
     * value.
     */
    private void backInfo(boolean isBackPress) {
        if (isBackPress) {
            Intent i = new Intent();
            Bundle areaBundle = new Bundle();
            areaBundle.putParcelableArrayList("SPECIFICATIONS_LIST", multiSpecificationBeanAllList);
            areaBundle.putString("NoOperation", "NoOperation");
            i.putExtras(areaBundle);
            setResult(10059, i);
            AppManager.getAppManager().finishActivity(MultiSpecificationActivity.this);
        } else {
            boolean isSave = true;
            // An empty list passes: isSave stays true and an empty list is returned. Null rows are
            // skipped, not rejected.
            if (multiSpecificationBeanAllList != null && multiSpecificationBeanAllList.size() > 0) {
                for (int j = 0; j < multiSpecificationBeanAllList.size(); j++) {
                    MultiSpecificationBean specificationsInfoBean = multiSpecificationBeanAllList.get(j);
                    if (specificationsInfoBean != null) {
                        // A row blocks saving if its name is empty or its price is exactly 0. The
                        // loop keeps going, but a single failing row is enough.
                        if (StringUtils.isEmpty(specificationsInfoBean.getOptionalName())) {
                            isSave = false;
                        }
                        if (specificationsInfoBean.getPrice() == 0) {
                            isSave = false;
                        }
                    }
                }
            }
            if (isSave) {
                Intent i = new Intent();
                Bundle areaBundle = new Bundle();
                areaBundle.putString("NoOperation", "");
                areaBundle.putParcelableArrayList("SPECIFICATIONS_LIST", multiSpecificationBeanAllList);
                i.putExtras(areaBundle);
                setResult(10059, i);
                AppManager.getAppManager().finishActivity(MultiSpecificationActivity.this);
            } else {
                // The activity stays open so the user can finish the incomplete rows.
                Toasty.warning(MultiSpecificationActivity.this, "请把规格填写完整！").show();
            }
        }
    }

    @Override
    public void backFinish() {
        backInfo(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the list unchecked, and the event is still passed on to
        // super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backInfo(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Refresh is switched off in onCreate, so this listener has nothing to do.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void switchingFocus(int count) {

    }

    /**
     * Opens the product picker for the row at position. It passes the row's stored conversion
     * value as searchBean and the row's current exchange goods, if any, as hasCheckList so they
     * show as already checked.
     */
    @Override
    public void itemClickAddExchangeGood(int position, double converBeans) {
        editItemPos = position;
        if (multiSpecificationBeanAllList != null && multiSpecificationBeanAllList.size() > 0) {
            MultiSpecificationBean specificationsInfoBean = multiSpecificationBeanAllList.get(editItemPos);
            if (specificationsInfoBean != null) {
                double searchBean = specificationsInfoBean.getConverBeans();
                // A conversion of 0 means no price has been computed for this row yet, so the user
                // is asked to enter the original price instead of opening the picker.
                if (searchBean != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("searchBean", searchBean);
                    ArrayList<OffLIneShopBean> exchangeList = specificationsInfoBean.getExchangeList();
                    if (exchangeList != null && exchangeList.size() > 0) {
                        bundle.putParcelableArrayList("hasCheckList", exchangeList);
                    }
                    // Request code 10078 is the one onActivityResult checks before applying the
                    // picked goods to editItemPos.
                    gotoActivity(MultiSpecificationActivity.this, ProductListActivity.class, bundle, true, 10078);
                } else {
                    Toasty.normal(MultiSpecificationActivity.this, "请输入菜品原价！").show();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_specification:
                // New rows start as campaign rows with default fields. They fail the save check
                // until a name and a nonzero price are filled in.
                MultiSpecificationBean specificationsInfoBean = new MultiSpecificationBean();
                specificationsInfoBean.setIsCampaign(1);
                multiSpecificationBeanAllList.add(specificationsInfoBean);
                multiSpecificationAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Posts originalPrice, salePrice and type, signed, for the current store. On an "OK" reply it
     * stores the returned coverBean as the row's conversion and redraws only that row.
     */
    private void getSalePriceAndBean(String originalPrice, String salePrices, String type, int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeId", getStoreId());
        paramsMap.put("originalPrice", originalPrice);
        paramsMap.put("salePrice", salePrices);
        paramsMap.put("type", type);
        // The signature is computed over the four business fields before "sign" is put into the
        // map, so the signature is not part of its own input.
        String jsonSign = ApiSign.getSignObject(paramsMap, "SIGN_KEY_PLACEHOLDER");
        paramsMap.put("sign", jsonSign);
        String jsonParams = JSON.toJSONString(paramsMap);
        // The request body is the JSON of the full map, including the sign.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        PostRequest postRequest = OkGo.post(UrlUtils.api_stoDish_getSalePrice).tag(UrlUtils.api_stoDish_getSalePrice).paramsObject(paramsMap);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String getBeanJson = response.body();
                NetJavaApi3 netApi = JSON.parseObject(getBeanJson, NetJavaApi3.class);
                // On "OK", the message field is itself a JSON string that must contain both
                // salePrice and coverBean. Otherwise "计算价格失败！" is shown.
                if (netApi.getStatus().equals("OK")) {
                    MultiSpecificationBean specificationsInfoBean = multiSpecificationBeanAllList.get(position);
                    multiSpecificationBeanAllList.set(position, specificationsInfoBean);
                    String msg = netApi.getMessage();
                    if (!StringUtils.isEmpty(msg)) {
                        JSONObject jsonbject = JSONObject.parseObject(msg);
                        if (jsonbject != null && jsonbject.containsKey("salePrice") && jsonbject.containsKey("coverBean")) {
                            double mySearchBean = jsonbject.getDouble("coverBean");
                            MultiSpecificationBean specificationsInfoBean1 = multiSpecificationBeanAllList.get(position);
                            // Stores the sale price that was sent, parsed back from the string,
                            // not the one in the reply. For example, sending "15.0" and receiving
                            // coverBean 30 leaves salePrice 15.0 and converBeans 30.0.
                            specificationsInfoBean1.setSalePrice(Double.parseDouble(salePrices));
                            specificationsInfoBean1.setConverBeans(mySearchBean);
                            multiSpecificationBeanAllList.set(position, specificationsInfoBean1);
                            multiSpecificationAdapter.notifyItemChanged(position);
                        } else {
                            TipDialog.show(MultiSpecificationActivity.this, "计算价格失败！", 1);
                        }
                    } else {
                        TipDialog.show(MultiSpecificationActivity.this, "计算价格失败！", 1);
                    }
                } else if (netApi.getStatus().equals("ERROR")) {
                    MessageDialog.show(MultiSpecificationActivity.this, "计算价格", netApi.getMessage() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Both the success and error callbacks dismiss the wait dialog that onStart
                // opened.
                WaitDialog.dismiss();
                MessageDialog.show(MultiSpecificationActivity.this, "计算价格", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MultiSpecificationActivity.this, "加载中");
            }
        });
    }

    /**
     * Acts only on request 10078 with an "ok" extra. A non-empty dataList replaces the exchange
     * list of the row at editItemPos, while a null or empty dataList clears that row's existing
     * selections.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10078 && data != null) {
            Bundle bundle = data.getExtras();
            // A result without "ok" leaves the row's exchange goods unchanged.
            if (bundle != null && bundle.containsKey("ok")) {
                if (bundle != null && bundle.containsKey("dataList")) {
                    ArrayList<OffLIneShopBean> offLIneShopBeanArrayList = bundle.getParcelableArrayList("dataList");
                    if (offLIneShopBeanArrayList != null && offLIneShopBeanArrayList.size() > 0) {
                        MultiSpecificationBean specificationsInfoBean = multiSpecificationBeanAllList.get(editItemPos);
                        if (specificationsInfoBean != null) {
                            ArrayList<OffLIneShopBean> oldoffList = specificationsInfoBean.getExchangeList();
                            if (oldoffList != null && oldoffList.size() > 0) {
                                oldoffList.clear();
                                specificationsInfoBean.setExchangeList(oldoffList);
                                multiSpecificationBeanAllList.set(editItemPos, specificationsInfoBean);
                                multiSpecificationAdapter.notifyDataSetChanged();
                            }
                            // The picked list itself becomes the row's exchange list and is
                            // returned later with SPECIFICATIONS_LIST.
                            specificationsInfoBean.setExchangeList(offLIneShopBeanArrayList);
                            multiSpecificationBeanAllList.set(editItemPos, specificationsInfoBean);
                            multiSpecificationAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty pick clears the earlier selection in place, so the row ends up
                        // with an empty list rather than its old goods.
                        MultiSpecificationBean specificationsInfoBean = multiSpecificationBeanAllList.get(editItemPos);
                        if (specificationsInfoBean != null) {
                            ArrayList<OffLIneShopBean> oldoffList = specificationsInfoBean.getExchangeList();
                            if (oldoffList != null && oldoffList.size() > 0) {
                                oldoffList.clear();
                                specificationsInfoBean.setExchangeList(oldoffList);
                                multiSpecificationBeanAllList.set(editItemPos, specificationsInfoBean);
                            }
                            multiSpecificationAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
