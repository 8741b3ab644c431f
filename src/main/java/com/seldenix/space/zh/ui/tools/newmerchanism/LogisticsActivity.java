/*
 * Fetches one order's waybill list from the gateway with a single signed POST when the screen is
 * created, and shows it in a vertical RecyclerView. When the list is empty it shows an empty-state
 * text instead. onCreate reads getBillIdKey, createAdapter and getWaybillUrl, and these are the
 * only points a subclass changes. mLogisticsList is the list given to createAdapter; each
 * successful answer refills it in place, then notifyDataSetChanged redraws the rows. There is no
 * paging or refresh, so the request runs once per onCreate, and no error callback is overridden
 * here.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.adapter.mechanism.LogisticsAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.LogisticsInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 查看物流: the shipments of an order (extra "orderId"), each shown by LogisticsAdapter as a
 * courier timeline, a driver delivery or another shipping type.
 * LogisticsAfterActivity shows a return's shipments the same way, through the hooks below.
 */
public class LogisticsActivity extends NormalActivity {

    RecyclerView mRecyclerView;//物流列表
    TextView mTvEmpty;//暂无物流信息

    /**
     * Stays empty when the extra is absent, and is then sent as an empty id.
     */
    private String billId = "";//订单号（退货物流为退货单号）
    private final List<LogisticsInfoBean> mLogisticsList = new ArrayList<>();
    private BaseLoadAdapter<LogisticsInfoBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        mRecyclerView = findViewById(R.id.rv_logistics);
        mTvEmpty = findViewById(R.id.tv_logistics_empty);

        showIvMenuHasBack(true, false, "查看物流", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(getBillIdKey())) {
            billId = bundle.getString(getBillIdKey(), "");
        }

        // createAdapter runs after the id is read and before the request, so the adapter is
        // attached before any rows arrive.
        mAdapter = createAdapter(mLogisticsList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        getWaybillInfo();
    }

    /**
     * 单号的 extra 名，也是请求里的字段名
     */
    protected String getBillIdKey() {
        return "orderId";
    }

    /**
     * 运单信息接口
     */
    protected String getWaybillUrl() {
        return UrlUtils.API_geteway_getWaybillInfo;
    }

    protected BaseLoadAdapter<LogisticsInfoBean> createAdapter(List<LogisticsInfoBean> list) {
        return new LogisticsAdapter(this, null, list);
    }

    /**
     * 获取运单信息
     */
    private void getWaybillInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        // The id is nested inside a JSON object under "data", not sent as a top-level field.
        data.put(getBillIdKey(), billId);
        params.put("data", data);
        // getSignAll is given params before "sign" is put, so every other field has to be added
        // above this line.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String mUrl = getWaybillUrl();
        PostRequest request = OkGo.<String>post(mUrl, true, true, this)
                .tag(mUrl)
                .upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body stops here with a dialog and leaves the list and the empty text as
                // they were.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(LogisticsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                // Code 99204 takes the re-login path. Only after the user confirms is the
                // mechanism login flag cleared, every activity finished and the login screen
                // opened.
                if (code == 99204) {
                    MessageDialog.show(LogisticsActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(LogisticsActivity.this, LoginMechanismActivity.class);
                    });
                    return;
                }
                // Both code 2000 and status "OK" must match. Any other pair shows the server's
                // message and leaves the list untouched.
                if (code == 2000 && "OK".equals(bean.getStatus())) {
                    // Cleared before filling, so a repeated answer replaces rows instead of
                    // appending. An empty data string or "[]" therefore ends with an empty list
                    // and shows mTvEmpty.
                    mLogisticsList.clear();
                    String dataArray = bean.getData();
                    if (!StringUtils.isEmpty(dataArray) && !dataArray.equals("[]")) {
                        List<LogisticsInfoBean> list = JSON.parseObject(dataArray, new TypeReference<List<LogisticsInfoBean>>() {
                        });
                        if (list != null) {
                            mLogisticsList.addAll(list);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mTvEmpty.setVisibility(mLogisticsList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    MessageDialog.show(LogisticsActivity.this, "", "\n" + bean.getMessage());
                }
            }
        });
    }

    /**
     * Title-bar hooks of NormalActivity. This screen has no right menu, cancel or save action, so
     * they do nothing.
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
        finish();
    }
}
