/*
 * Lets the driver enter and submit dismantle quantities for one driver work order at a store.
 * onCreate reads the work-order and store numbers from the launching Intent, then initView
 * configures the title bar so the right-hand text "确认拆除" is its only action. dismantleDetail loads
 * the same detail as the list screen, but setTxtData writes only the item labels with the
 * quantities the store holds. Tapping the right text runs dismantleConfirm. It checks that each of
 * the three entries is a positive int, posts them with the same identifiers to the confirm
 * address, and on success shows a toast and closes the screen. A session-expired code in either
 * reply leads to the login screen.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.DismantleDetailBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DriverDemolitionSureActivity extends NormalActivity {

    @BindView(R.id.edt_driver_demolisttion_sure_num_tip3)
    EditText mEdtTip3;
    @BindView(R.id.edt_driver_demolisttion_sure_num_tip2)
    EditText mEdtTip2;
    @BindView(R.id.edt_driver_demolisttion_sure_num_tip1)
    EditText mEdtTip1;
    @BindView(R.id.txt_driver_demolisttion_sure_name_tip3)
    TextView mTxtTip3;
    @BindView(R.id.txt_driver_demolisttion_sure_name_tip2)
    TextView mTxtTip2;
    @BindView(R.id.txt_driver_demolisttion_sure_name_tip1)
    TextView mTxtTip1;

    /**
     * Intent extra key for the driver work-order number; callers must supply both this and the
     * store key.
     */
    public static final String SYS_NO_TAG = "SYS_NO_TAG";
    //机构商城系统编号
    public static final String STORE_SYS_NO_TAG="STORE_SYS_NO_TAG";
    //当前打开的司机运单编号
    private String mSysNo="";
    //机构商城系统编号
    private String mStoreSysNo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place while the base class's onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_demolition);
        ButterKnife.bind(this);
        // getExtras() is used directly, so the launching Intent must carry extras; an absent key
        // leaves the field null and it is sent that way in both requests.
        mSysNo=getIntent().getExtras().getString(SYS_NO_TAG);
        mStoreSysNo=getIntent().getExtras().getString(STORE_SYS_NO_TAG);
        initView();
        dismantleDetail();
    }

    private void initView(){
       showIvMenuHasBack(true,false,"拆除清单", R.color.merchanism_main_title);
       setIvLeftMenuIcon();
       setNavBarColor(getWindow());
       setStatusBarColor(this,R.color.merchanism_main_title);
       setToolbarColor(R.color.merchanism_main_title);

       // The right-hand title text acts as the submit button.
       getRightTv().setText("确认拆除");
       getRightTv().setVisibility(View.VISIBLE);
       getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
       getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

       // The other title-bar controls are hidden; the left text is INVISIBLE rather than GONE, so
       // it still takes up its space.
       getIvTitleShow().setVisibility(View.GONE);
       getibRight().setVisibility(View.GONE);
       getIbRightomemenu().setVisibility(View.GONE);
       getLeftTv().setVisibility(View.INVISIBLE);

       // Each tap validates the entries and, if they pass, sends one confirm request.
       getRightTv().setOnClickListener(view -> dismantleConfirm());
    }

    /**
     * Only the item labels are filled here; the dismantle counts in the reply are not written, and
     * the edit fields are left for the driver's own numbers.
     */
    private void setTxtData(DismantleDetailBean bean){
        String tips1="尺寸0.9米*"+bean.getZeroPointNineStoreHave()+"组";
        String tips2="货架KT板*"+bean.getKtNumStoreHave();
        String tips3="台卡*"+bean.getTaiKaNumStoreHave();

        mTxtTip1.setText(tips1);
        mTxtTip2.setText(tips2);
        mTxtTip3.setText(tips3);
    }

    //拆除清单详情
    private void dismantleDetail() {
        // The detail request body is a map whose "data" entry holds the user code, the work-order
        // number and the store number.
        Map<String, Object> params = new HashMap<>();
        JSONObject jso = new JSONObject();
        jso.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jso.put("pdStoreDriverWorkSysNo", mSysNo);
        jso.put("storeSysNo", mStoreSysNo);

        params.put("data", jso);

        // The signature is computed from params, so it is taken after "data" is in the map.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(),true));
        String url= UrlUtils.API_geteway_dismantleDetail;
        PostRequest<String> request = OkGo.< String > post(url,
                true, true, this).tag(url);

        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DriverDemolitionSureActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                // The reply body is read as a gateway envelope, and its code picks the branch.
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String strMessage = bean.getMessage();
                WaitDialog.dismiss();
                // 如果登录不成功过或者超时，跳转到登录页面
                if (code == 99204) {
                    MessageDialog.show(DriverDemolitionSureActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(DriverDemolitionSureActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    // Reached only for code 2000 with status exactly "OK"; a null parse result
                    // leaves the labels unchanged.
                    DismantleDetailBean data=JSONObject.parseObject(bean.getData(),DismantleDetailBean.class);
                    if(data!=null){
                        setTxtData(data);
                    }
                } else {
                    MessageDialog.show(DriverDemolitionSureActivity.this, "", "\n"+strMessage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //确认拆除
    private void dismantleConfirm() {
        // Each entry is passed through StringUtil.trimAll, and the same resulting strings are both
        // checked and sent.
        String tips1=StringUtil.trimAll(mEdtTip1.getText().toString());
        String tips2=StringUtil.trimAll(mEdtTip2.getText().toString());
        String tips3=StringUtil.trimAll(mEdtTip3.getText().toString());

        // The checks run in order 1, 2, 3 and stop at the first failure, so only one message shows
        // at a time; e.g. with the KT and table-card fields both empty, only the KT message
        // appears.
        if(TextUtils.isEmpty(tips1)){
            Toasty.error(DriverDemolitionSureActivity.this, "请输入尺寸0.9米的拆除数量").show();
            return;
        }

        if(TextUtils.isEmpty(tips2)){
            Toasty.error(DriverDemolitionSureActivity.this, "请输入货架KT板拆除数量").show();
            return;
        }

        if(TextUtils.isEmpty(tips3)){
            Toasty.error(DriverDemolitionSureActivity.this, "请输入台卡的拆除数量").show();
            return;
        }

        // Text that is not a number or does not fit in an int, such as 3000000000, is refused with a
        // message. Each quantity must be at least 1, so zero for any item is rejected.
        try {
            if(Integer.parseInt(tips1)<=0){
                Toasty.error(DriverDemolitionSureActivity.this, "尺寸0.9米的拆除数量必须大于0").show();
                return;
            }

            if(Integer.parseInt(tips2)<=0){
                Toasty.error(DriverDemolitionSureActivity.this, "货架KT板的拆除数量必须大于0").show();
                return;
            }

            if(Integer.parseInt(tips3)<=0){
                Toasty.error(DriverDemolitionSureActivity.this, "台卡的拆除数量必须大于0").show();
                return;
            }
        } catch (NumberFormatException e) {
            Toasty.error(DriverDemolitionSureActivity.this, "请输入有效的拆除数量").show();
            return;
        }

        // The counts go into "data" as the checked strings, not as parsed ints, under keys
        // matching the detail bean: entry 1 to zeroPointNineDismantle, entry 2 to ktNumDismantle,
        // entry 3 to taiKaNumDismantle.
        Map<String, Object> params = new HashMap<>();
        JSONObject jso = new JSONObject();
        jso.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jso.put("pdStoreDriverWorkSysNo", mSysNo);
        jso.put("storeSysNo", mStoreSysNo);
        jso.put("zeroPointNineDismantle", tips1);
        jso.put("taiKaNumDismantle", tips3);
        jso.put("ktNumDismantle", tips2);

        params.put("data", jso);

        // Signed after all six data fields are set.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(),true));
        // Posted to the confirm address and tagged with that URL.
        String url= UrlUtils.API_geteway_dismantleConfirm;
        PostRequest<String> request = OkGo.< String > post(url,
                true, true, this).tag(url);

        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DriverDemolitionSureActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String strMessage = bean.getMessage();
                WaitDialog.dismiss();
                // 如果登录不成功过或者超时，跳转到登录页面
                if (code == 99204) {
                    // Same session-expired handling as the detail request: log the user out, close
                    // the activities and open the login screen.
                    MessageDialog.show(DriverDemolitionSureActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(DriverDemolitionSureActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    // On success a toast is shown and the screen closes, returning to whichever
                    // screen started it.
                    Toasty.success(DriverDemolitionSureActivity.this, "提交成功").show();
                    finish();
                } else {
                    // Any other code shows the gateway message in a dialog, and the screen stays
                    // open so the entries can be changed and sent again.
                    MessageDialog.show(DriverDemolitionSureActivity.this, "", "\n"+strMessage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The back action simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Base-class hooks that this screen leaves empty.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
