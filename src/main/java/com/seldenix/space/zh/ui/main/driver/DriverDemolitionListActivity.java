/*
 * Shows a read-only dismantle list for one driver work order at one store. onCreate reads the
 * work-order and store numbers from the launching Intent. initView sets up the title bar and swaps
 * the three edit fields for three number labels. dismantleDetail then posts a signed request to
 * the gateway's dismantle-detail address. On a success reply, setTxtData fills each item label
 * with the quantity the store holds and each number label with the dismantle count. A
 * session-expired code sends the user to the login screen, and any other code shows the gateway's
 * message in a dialog.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.os.Bundle;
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
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class DriverDemolitionListActivity extends NormalActivity {

    /**
     * Number labels that show the dismantle counts from the reply; the three EditTexts below are
     * bound too, but this screen hides them.
     */
    @BindView(R.id.txt_list_item_driver_demolisttion_sure_num3)
    TextView mTxtNumTip3;
    @BindView(R.id.txt_list_item_driver_demolisttion_sure_num2)
    TextView mTxtNumTip2;
    @BindView(R.id.txt_list_item_driver_demolisttion_sure_num1)
    TextView mTxtNumTip1;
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
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_demolition);
        ButterKnife.bind(this);
        // getExtras() is used directly, so the launching Intent must carry extras; a key that is
        // absent leaves the field null and is sent that way.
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

        // The layout is shared with the confirm screen, so here the edit fields are hidden and the
        // number labels shown to make the counts display-only.
        mEdtTip1.setVisibility(View.GONE);
        mEdtTip2.setVisibility(View.GONE);
        mEdtTip3.setVisibility(View.GONE);

        mTxtNumTip1.setVisibility(View.VISIBLE);
        mTxtNumTip2.setVisibility(View.VISIBLE);
        mTxtNumTip3.setVisibility(View.VISIBLE);
    }

    /**
     * Builds each label from a fixed item text plus the held count, e.g. a zeroPointNineStoreHave
     * of 3 gives "尺寸0.9米*3组"; the dismantle counts go to the number labels as plain text.
     */
    private void setTxtData(DismantleDetailBean bean){
        String tips1="尺寸0.9米*"+bean.getZeroPointNineStoreHave()+"组";
        String tips2="货架KT板*"+bean.getKtNumStoreHave();
        String tips3="台卡*"+bean.getTaiKaNumStoreHave();

        mTxtTip1.setText(tips1);
        mTxtTip2.setText(tips2);
        mTxtTip3.setText(tips3);

        mTxtNumTip1.setText(String.valueOf(bean.getZeroPointNineDismantle()));
        mTxtNumTip2.setText(String.valueOf(bean.getKtNumDismantle()));
        mTxtNumTip3.setText(String.valueOf(bean.getTaiKaNumDismantle()));
    }

    //拆除清单详情
    private void dismantleDetail() {
        // The request body is a map whose "data" entry holds the user code, the work-order number
        // and the store number.
        Map<String, Object> params = new HashMap<>();
        JSONObject jso = new JSONObject();
        jso.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jso.put("pdStoreDriverWorkSysNo", mSysNo);
        jso.put("storeSysNo", mStoreSysNo);

        params.put("data", jso);

        // The signature is computed from params, so it is taken only after "data" is in the map
        // and added under its own "sign" key.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(),true));
        String url= UrlUtils.API_geteway_dismantleDetail;
        // The request is tagged with its own URL.
        PostRequest<String> request = OkGo.< String > post(url,
                true, true, this).tag(url);

        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DriverDemolitionListActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                // The reply body is read as a gateway envelope, and its code decides which of the
                // three branches runs.
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String strMessage = bean.getMessage();
                WaitDialog.dismiss();
                // 如果登录不成功过或者超时，跳转到登录页面
                if (code == 99204) {
                    MessageDialog.show(DriverDemolitionListActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(DriverDemolitionListActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    // Reached only when code is 2000 and status is exactly "OK"; the data payload
                    // is parsed again as a DismantleDetailBean, and a null result leaves the
                    // labels as they were.
                    DismantleDetailBean data=JSONObject.parseObject(bean.getData(),DismantleDetailBean.class);
                    if(data!=null){
                        setTxtData(data);
                    }
                } else {
                    // Every other code shows the gateway message, with a leading newline, in a
                    // dialog.
                    MessageDialog.show(DriverDemolitionListActivity.this, "", "\n"+strMessage);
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
