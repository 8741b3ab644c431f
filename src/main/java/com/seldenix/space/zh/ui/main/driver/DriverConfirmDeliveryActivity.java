/*
 * Screen where a driver confirms a delivery to a store. It shows the store name and address from a
 * TaskListBean passed in the launching intent, and it tracks the device's current address. It also
 * collects the signer's name, a display rating, three yes/no tags and two feedback texts, then
 * posts them to the confirm-arrival gateway. Location starts once both location permissions are
 * granted, and the listener keeps writing the address into mTxtLocalAddress, falling back to
 * reverse geocoding when a fix has no address text. Submission reads that label at tap time, so
 * whatever it shows then is what gets sent as the location.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TaskListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 配送员端-确认送达页面
 */

public class DriverConfirmDeliveryActivity extends NormalActivity {

    /**
     * Extras key under which the caller puts a serializable TaskListBean; onCreate reads the
     * extras bundle directly, so the launching intent must carry extras.
     */
    public static final String ORDER_BEAN_TAG = "ORDER_BEAN_TAG";

    @BindView(R.id.txt_driver_configm_deliver_name)
    TextView mTxtMerchantName;
    @BindView(R.id.txt_driver_configm_deliver_address)
    TextView mTxtMerchantAddress;
    @BindView(R.id.edt_driver_configm_deliver_user_name)
    EditText mEdtRecUserName;
    /**
     * 陈列:服设好
     */
    @BindView(R.id.rbt_driver_configm_deliver_chenlie_1)
    RadioButton mRbChenLie1;
    /**
     * 陈列:服设一般
     */
    @BindView(R.id.rbt_driver_configm_deliver_chenlie_2)
    RadioButton mRbChenLie2;
    /**
     * 陈列:服设差
     */
    @BindView(R.id.rbt_driver_configm_deliver_chenlie_3)
    RadioButton mRbChenLie3;
    /**
     * 是否有新品：有
     */
    @BindView(R.id.rbt_driver_configm_deliver_goods_tag_1)
    RadioButton mRbGoodsTag1;
    /**
     * 是否有新品：无
     */
    @BindView(R.id.rbt_driver_configm_deliver_goods_tag_2)
    RadioButton mRbGoodsTag2;
    /**
     * 是否有老拼：有
     */
    @BindView(R.id.rbt_driver_configm_deliver_laopin_tag_1)
    RadioButton mRbLaoPinTag1;
    /**
     * 是否有老拼：无
     */
    @BindView(R.id.rbt_driver_configm_deliver_laopin_tag_2)
    RadioButton mRbLaoPinTag2;
    /**
     * 是否有爆炸圈：有
     */
    @BindView(R.id.rbt_driver_configm_deliver_baozhan_tag_1)
    RadioButton mRbBaoZhanTag1;
    /**
     * 是否有爆炸圈：无
     */
    @BindView(R.id.rbt_driver_configm_deliver_baozhan_tag_2)
    RadioButton mRbBaoZhanTag2;
    /**
     * Merchant feedback text; required, and judged empty after trimAll.
     */
    @BindView(R.id.edt_driver_configm_deliver_merchant_suugest)
    EditText mEdtMerchantSuggestl;
    /**
     * Driver's own feedback text; required, and judged empty after trimAll.
     */
    @BindView(R.id.edt_driver_configm_deliver_yous_uggest)
    EditText mEdtYouSuggetst;
    /**
     * Holds the resolved location address, or the failure text; its content at submit time becomes
     * the location field of the request.
     */
    @BindView(R.id.txt_driver_configm_deliver_locl_address)
    TextView mTxtLocalAddress;


    /**
     * Tapping it runs driverConfirmArrive, which does its own validation.
     */
    @BindView(R.id.txt_driver_configm_deliver_sure)
    TextView mTxtCommit;

    /**
     * Task from the intent that supplies the shown store name and address and the ids sent on
     * submit; while null, nothing is shown and submit returns immediately.
     */
    private TaskListBean mTaskListBean;
    /**
     * 定位
     */
    private AMapLocationClient mlocationClient;
    /**
     * Created lazily on the first granted permission result together with the client; once set,
     * the client already has its listener, so a later grant only restarts location.
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Created in onCreate before initAMap uses it.
     */
    private RxPermissions mRxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_configm_deliver);
        // Binding must come after setContentView and before initView, which reads the bound views.
        ButterKnife.bind(this);

        mRxPermissions = new RxPermissions(this);

        Bundle bundle = getIntent().getExtras();
        // A missing entry leaves mTaskListBean null rather than failing here.
        mTaskListBean = (TaskListBean) bundle.getSerializable(ORDER_BEAN_TAG);

        initView();

        // Runs after binding so the address label exists when location results arrive.
        initAMap();
    }

    private void initView() {
        //左边的返回键
        showIvMenuHasBack(true, false, "确认送达", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        if (mTaskListBean != null){
            mTxtMerchantName.setText(mTaskListBean.getStoreName());
            mTxtMerchantAddress.setText(mTaskListBean.getAddress());
        }

        mTxtCommit.setOnClickListener(view -> {
            driverConfirmArrive();
        });
    }

    private void initAMap() {
        // The wait dialog stays up until the first location callback, a permission refusal or a
        // permission error dismisses it.
        WaitDialog.show(this, "获取定位中");

        // Emits whether the requested permissions were granted; only a true value starts location.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean){
                            // These null checks make a repeated grant reuse the same client and
                            // listener instead of creating a second client.
                            if (mlocationClient == null) {
                                //初始化定位
                                mlocationClient = new AMapLocationClient(DriverConfirmDeliveryActivity.this);
                            }
                            if (null == mLocationOption){
                                //初始化定位参数
                                mLocationOption = new AMapLocationClientOption();
                                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mlocationClient.setLocationOption(mLocationOption);
                                //关闭单次定位，持续定位
                                mLocationOption.setOnceLocation(false);
                                //设置自动回调间隔
                                mLocationOption.setInterval(5000);

                                // Every update, not only the first, goes to amapLocationListener
                                // and rewrites the label; updates keep coming every 5000 ms until
                                // onDestroy destroys the client.
                                mlocationClient.setLocationListener(amapLocationListener);
                            }
                            //启动定位
                            mlocationClient.startLocation();
                        }else {
                            // On refusal no client is created, the label stays empty, and a submit
                            // would send an empty location.
                            WaitDialog.dismiss();
                            ToastManage.s(DriverConfirmDeliveryActivity.this, "获取权限被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A permission error only ends the wait, with no message shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 定位监听
     */
    private AMapLocationListener amapLocationListener = amapLocation -> {
        // The first callback, whether it succeeds or not, ends the location wait dialog.
        WaitDialog.dismiss();
        // A null location is ignored without any message.
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                String address = amapLocation.getAddress();
                // The text is set even when empty, then replaced by the reverse geocoding result
                // if that lookup succeeds.
                mTxtLocalAddress.setText(address);

                if (TextUtils.isEmpty(address)){
                    //如果获取不到就解析经纬度
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    // For example, a fix with coordinates but no address text starts one reverse
                    // lookup for that point; each later empty fix starts another.
                    geocodeSearch(latitude, longitude);
                }
            } else {
                Toasty.normal(DriverConfirmDeliveryActivity.this, "获取定位失败").show();
            }
        }
    };

    /**
     * Asynchronously turns a coordinate into a formatted address and writes it into
     * mTxtLocalAddress; if the search object cannot be created it returns and the label keeps what
     * the location callback set.
     */
    private void geocodeSearch(double latitude, double longitude) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        // Searches within a 200 metre radius of the point, treating the coordinates as AMap system
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(point, 200.0f, GeocodeSearch.AMAP);

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    String address = result.getRegeocodeAddress().getFormatAddress(); // 逆转地址
                    mTxtLocalAddress.setText(address);
                }else {
                    // On failure the label reads 定位失败, and that text is what gets submitted as the
                    // location unless a later update replaces it.
                    mTxtLocalAddress.setText("定位失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        // The result arrives later in the listener set above, not in this call.
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Validates the form, maps the radio choices to integers, builds the signed request and posts
     * it; it stops with a toast at the first empty required field, checked in the order signer,
     * merchant feedback, own feedback.
     */
    private void driverConfirmArrive(){
        if (mTaskListBean == null){
            return;
        }

        String recUserName = StringUtil.trimAll(mEdtRecUserName.getText().toString());
        String merSuggest = StringUtil.trimAll(mEdtMerchantSuggestl.getText().toString());
        String yourSuggest = StringUtil.trimAll(mEdtYouSuggetst.getText().toString());

        if (TextUtils.isEmpty(recUserName)){
            Toasty.normal(this, "请输入签收人姓名").show();
            return;
        }
        if (TextUtils.isEmpty(merSuggest)){
            Toasty.normal(this, "请输入商户反馈信息").show();
            return;
        }
        if (TextUtils.isEmpty(yourSuggest)){
            Toasty.normal(this, "请输入您要反馈信息").show();
            return;
        }

        // Display maps the first radio to 2, the second to 1 and anything else, including nothing
        // checked, to 3; choosing 服设一般 sends storeDisplay 1.
        int storeDisplay;
        // The three yes/no tags default to 2 and become 1 only when their first button is checked,
        // so an unanswered question is sent as 2, the same as 无.
        int newLableType = 2;
        int oldLableType = 2;
        int exPlosionRingType = 2;
        if (mRbChenLie1.isChecked()){
            storeDisplay = 2;
        }else if (mRbChenLie2.isChecked()){
            storeDisplay = 1;
        }else {
            storeDisplay = 3;
        }
        if (mRbGoodsTag1.isChecked()){
            newLableType = 1;
        }
        if (mRbLaoPinTag1.isChecked()){
            oldLableType = 1;
        }
        if (mRbBaoZhanTag1.isChecked()){
            exPlosionRingType = 1;
        }

        // Read at tap time, so the most recent location update wins.
        String address = mTxtLocalAddress.getText().toString();

        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The user code comes from the mechanism info held by the application instance.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        jsonObject.put("informationSysNo",mTaskListBean.getInFormationId());
        jsonObject.put("pdStoreDriverWorkSysNo",mTaskListBean.getSysNo());
        jsonObject.put("businessType",mTaskListBean.getStoreBusinessType());
        jsonObject.put("receiveName",recUserName);//签收人姓名
        jsonObject.put("storeDisplay",storeDisplay);//商户陈列
        jsonObject.put("newLaBle",newLableType);//是否有新品
        jsonObject.put("oldLaBle",oldLableType);//是否有老拼
        jsonObject.put("blastLaBle",exPlosionRingType);//是否有爆炸圈
        jsonObject.put("storeMessage",merSuggest);//商户反馈
        jsonObject.put("location",address);//配送员定位地址
        jsonObject.put("myMessage",yourSuggest);//您的反馈

        // The sign is computed while the map holds only data, so it covers data and not itself;
        // putting sign before this line would change its input.
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_geteway_driverConfirmArrive;
        // Tagged with its own URL, with the params map turned into the request body by mapToBody.
        OkGo.<String>post(url, true,true,this)
                .tag(url)
                .upRequestBody(mapToBody(params)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // Parses the gateway envelope; its code, status and message drive the branches
                // below.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                int code = gatewayReturnBean.getCode();
                String dataJson = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();

                // Code 99204 is handled as an expired login: after the user confirms, the login
                // flag is cleared, every activity is finished and the login screen opens, and the
                // status check is skipped.
                if (code == 99204) {
                    MessageDialog.show(DriverConfirmDeliveryActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);

                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(DriverConfirmDeliveryActivity.this, LoginMechanismActivity.class);
                        }
                    });

                    return;
                }

                String status = gatewayReturnBean.getStatus();
                // Only a status of exactly OK counts as success, and the screen then closes.
                if (!StringUtils.isEmpty(status) && "OK".equals(status)) {//请求成功
                    Toasty.success(DriverConfirmDeliveryActivity.this, "提交成功").show();
                    finish();
                }else {
                    // Any other status shows the server message in a dialog and keeps the form
                    // open for another try.
                    MessageDialog.show(DriverConfirmDeliveryActivity.this, "", "\n" + dataJson);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only dismisses the wait dialog, without telling the user.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is closed in onSuccess or onError.
                WaitDialog.show(DriverConfirmDeliveryActivity.this, "查询中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back closes the screen without submitting anything.
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (null != mlocationClient) {
            // Destroying the client ends the continuous updates started in initAMap; clearing the
            // field lets the null check in the permission callback create a new client if it ever
            // runs again.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
