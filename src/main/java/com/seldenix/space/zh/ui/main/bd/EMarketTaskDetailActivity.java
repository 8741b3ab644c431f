/*
 * Shows one marketing task's store details and lets the user check in or move on to dispatch.
 * onCreate reads the task number from the launching intent, sets up the title bar and the check-in
 * button, then posts a signed gateway request with that number and the logged-in user's id. The
 * callback parses the first store record from the response and hands it to initData. initData
 * fills the text views and only then wires the dispatch button, which opens ApplyDispatchActivity
 * with that record's ids and name.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.DicRsStoreInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EMarketTaskDetailActivity extends NormalActivity {

    @BindView(R.id.txt_e_market_task_detail_time)
    TextView mTxtCreateTime;                    // 创建时间
    @BindView(R.id.txt_e_market_task_detail_shop_name)
    TextView mTxtStore;                         // 店铺名称 rsstorename
    @BindView(R.id.txt_e_market_task_detail_shop_address)
    TextView mTxtShopAddress;                   // 地址
    @BindView(R.id.txt_e_market_task_detail_shop_type)
    TextView mTxtStoreType;                     // 类型
    @BindView(R.id.txt_e_market_task_detail_shop_measure)
    TextView mTxtStoreMeasure;                  // 面积
    @BindView(R.id.txt_e_market_task_detail_shop_phone)
    TextView mTxtGuDingPhone;                   // 固定电话
    @BindView(R.id.txt_e_market_task_detail_consumption_per)
    TextView mTxtConsumpTionPer;                // 人均消费
    @BindView(R.id.txt_e_market_task_detail_activity)
    TextView mTxtActivity;                      // 营销活动
    @BindView(R.id.txt_e_market_task_detail_boss_name)
    TextView mTxtBoosName;                      // 负责人名字
    @BindView(R.id.txt_e_market_task_detail_phone)
    TextView mTxtBoossPhone;                    // 负责人电话
    @BindView(R.id.txt_e_market_task_detail_manager_name)
    TextView mTxtManagerName;                   // 客户经理名
    @BindView(R.id.txt_e_market_task_detail_manager_phone)
    TextView mTxtManngerPhone;                  // 客户经理手机
    @BindView(R.id.txt_e_market_task_detail_chat_time)
    TextView mTxtChatTime;                      // 洽谈时间
    @BindView(R.id.txt_e_market_task_detail_remarks)
    TextView mTxtRemarks;                       // 备注
    @BindView(R.id.btn_e_market_task_detail_sign_in)
    ShapeButton mBtnSign;                       // 签到
    @BindView(R.id.btn_e_market_task_detail_go_paidan)
    ShapeButton mBtnGoPaiDan;                   // 去派单

    /**
     * Stays empty when the intent has no extras, and the request then still goes out with an empty
     * sysNo.
     */
    private String mSysNo = "";                                         // 任务编号
    /**
     * Extra key the caller must use for the task number; onCreate reads it with getStringExtra.
     */
    public static final String SYS_NO_TAG = "SYS_NO_TAG";               // 上一个页面传过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the base activity already has the title layout type when
        // its own onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_market_task_detail);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call has just set.
        ButterKnife.bind(this);

        // Only the extras bundle is checked; if it exists but lacks SYS_NO_TAG, getStringExtra
        // returns null and mSysNo becomes null.
        if (getIntent().getExtras() != null) {
            mSysNo = getIntent().getStringExtra(SYS_NO_TAG);
        }

        // initView runs before the request, so the title bar and the check-in button are ready
        // while the store data loads.
        initView();
        // 联网请求初始化数据
        selectProductLableList();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "任务详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        // Check-in does not depend on the loaded record, so it is wired here with the fixed
        // argument 2.
        mBtnSign.setOnClickListener(v -> {
            LocationCheckInActivity.gotoActivity(EMarketTaskDetailActivity.this, 2);
        });
    }

    /**
     * 跳到派单
     */
    private void gotoApplyDispatchActivity(DicRsStoreInfoBean dicRsStoreInfoBean) {
        Bundle bundle = new Bundle();
        // The store number is put in as an int only when it is present; for example "1024" becomes
        // 1024, while an empty value leaves STORE_SYS_NO_TAG out of the bundle.
        if (!TextUtils.isEmpty(dicRsStoreInfoBean.getStoreSysNo()))
        bundle.putInt("STORE_SYS_NO_TAG", Integer.parseInt(dicRsStoreInfoBean.getStoreSysNo()));
        // 是否要显示此按钮的依据
        bundle.putBoolean("IS_SHOW_AGIN_TAG", false);
        bundle.putString("STORE_SYS_NAME_TAG", dicRsStoreInfoBean.getStorename());
        // Unlike STORE_SYS_NO_TAG, the record's own sysno is passed on unparsed as a string.
        bundle.putString("rsstoreSysNo", dicRsStoreInfoBean.getSysno());
        gotoActivity(EMarketTaskDetailActivity.this, ApplyDispatchActivity.class, bundle);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 联网请求商户详情
     */
    public void selectProductLableList() {
        Map<String,Object> params = new HashMap<>();

        JSONObject data = new JSONObject();
        // The request names the current organisation user as assignee together with the task
        // number, both inside a nested "data" object.
        data.put("assignTo", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganuserid());
        data.put("sysNo", mSysNo);
        params.put("data", data);

        // The signature is computed over params while they hold only "data", so "sign" must be
        // added afterwards and is not part of its own input.
        String sign = ApiSignGateway.getSignAll(params, EMarketTaskDetailActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String Url = UrlUtils.API_gateway_queryDicRsStoreInfoList;

        // The body comes from the base class's mapToBody applied to the params map, and the
        // request is tagged with its URL.
        OkGo.<String>post(Url, true, true, this)
                .tag(Url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each response is first read as a GatewayReturnBean envelope, from which
                        // code, message, status and data are taken.
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = returnBean.getCode();
                        String msg = returnBean.getMessage();
                        // Code 99204 is checked before status; in that case no data is shown and a
                        // dialog sends the user back to login instead.
                        if (code == 99204) {
                            MessageDialog.show(EMarketTaskDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                    (dialog, which) -> {
                                dialog.dismiss();
                                ((SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(EMarketTaskDetailActivity.this, LoginMechanismActivity.class);
                            });
                        } else {
                            if ("OK".equals(returnBean.getStatus())) {
                                String imgdata = returnBean.getData();
                                // Data is a JSON array string; an empty string or "[]" leaves
                                // every field blank and the dispatch button without a listener.
                                if (!StringUtils.isEmpty(imgdata) && !imgdata.equals("[]")) {
                                    // Only the first record of the parsed list is shown, and any
                                    // further records are ignored.
                                    List<DicRsStoreInfoBean> dicRsStoreInfoBeanList = JSON.parseObject(imgdata, new TypeReference<List<DicRsStoreInfoBean>>(){});
                                    if (dicRsStoreInfoBeanList != null && dicRsStoreInfoBeanList.size() > 0) {
                                        // 请求后的初始化
                                        DicRsStoreInfoBean dicRsStoreInfoBean = dicRsStoreInfoBeanList.get(0);
                                        initData(dicRsStoreInfoBean);
                                    }
                                }
                            } else {
                                // Any status other than "OK" shows the gateway's message, prefixed
                                // with a newline, in a dialog.
                                MessageDialog.show(EMarketTaskDetailActivity.this, "", "\n" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        super.onError(response);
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
     * 初始化控件数据
     */
    private void initData(DicRsStoreInfoBean dicRsStoreInfoBean) {
        mTxtCreateTime.setText(dicRsStoreInfoBean.getCreatedate());
        mTxtStore.setText(dicRsStoreInfoBean.getStorename());
        mTxtShopAddress.setText(dicRsStoreInfoBean.getAddress());
        mTxtStoreType.setText(dicRsStoreInfoBean.getStoretype());
        mTxtStoreMeasure.setText(dicRsStoreInfoBean.getArea());
        mTxtGuDingPhone.setText(dicRsStoreInfoBean.getPhone());
        // Per-head consumption is the only value reformatted, through MoneyUtils.formatDouble; the
        // other fields are shown as received.
        mTxtConsumpTionPer.setText(MoneyUtils.formatDouble(dicRsStoreInfoBean.getPerConsumption()));
        mTxtActivity.setText(dicRsStoreInfoBean.getActivity());
        mTxtBoosName.setText(dicRsStoreInfoBean.getBossname());
        mTxtBoossPhone.setText(dicRsStoreInfoBean.getBosscellphone());
        mTxtChatTime.setText(dicRsStoreInfoBean.getNegotiationdate());
        mTxtRemarks.setText(dicRsStoreInfoBean.getNote());

        // The listener captures this record, so dispatch uses the most recently loaded store;
        // until a load succeeds, this class sets no listener on the button.
        mBtnGoPaiDan.setOnClickListener(v -> {
            gotoApplyDispatchActivity(dicRsStoreInfoBean);
        });

    }
}
