/*
 * Binds a scanned payment QR code to a store by posting it to one of two gateway endpoints.
 * gotoActivity packs the code string, store id and name, big/small-store flag and title into
 * intent extras, and onCreate reads them back. initView shows the title and store name and wires
 * the Save text to commint. commint takes a code number (big store) or the token query parameter
 * (small store) from the scanned string, signs the request and posts it. The callback shows a wait
 * dialog while the request runs, then forces re-login, finishes with RESULT_OK, or shows the
 * server message.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/*
 *@描述                   添加收款码
 */
public class BindCollectionCodeActivity extends NormalActivity {
    private String mQcodeStr = "";    //二维码
    private String mStoreId = "";   //店铺
    private String mStoreName = "";
    /**
     * True selects the big-store endpoint and code-number parsing in commint; false selects the
     * small-store endpoint and token parsing.
     */
    private boolean mIsBigTag = false;
    private String titleTxt;
    /**
     * Extra keys shared by gotoActivity and onCreate; both sides must use the same constant for a
     * value to arrive.
     */
    public static final String QOCDE_STR_TAG = "QOCDE_STR_TAG";
    public static final String STORE_ID_TAG = "STORE_ID_TAG";
    public static final String STORE_NAME_TAG = "STORE_NAME_TAG";
    public static final String IS_BIG_TAG = "IS_BIG_TAG";
    public static final String TITLE_TXT = "TITLE_TXT";
    @BindView(R.id.txt_bind_collection_store)
    TextView mTxtStore;
    /**
     *
     * @param mActivity
     * @param qrCodeStr
     * @param storeId
     * @param storeName
     * @param isBigTag  是大店还是小店
     * @param title  页面标题
     */
    public static void gotoActivity(final Context mActivity, final String qrCodeStr, final String storeId, final String storeName, final boolean isBigTag, final String title) {
        // Works from any Context; onCreate reads the values back as extras under the same keys.
        Intent intent = new Intent(mActivity, BindCollectionCodeActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(QOCDE_STR_TAG, qrCodeStr);
        mBundle.putString(STORE_ID_TAG, storeId);
        mBundle.putString(STORE_NAME_TAG, storeName);
        mBundle.putBoolean(IS_BIG_TAG, isBigTag);
        mBundle.putString(TITLE_TXT, title);
        intent.putExtras(mBundle);
        mActivity.startActivity(intent);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_collection_code);
        mQcodeStr = getIntent().getExtras().getString(QOCDE_STR_TAG);
        ButterKnife.bind(this);
        // Extras are read again under a null check; mIsBigTag falls back to false when its key is
        // absent, as Bundle.getBoolean does for missing keys.
        Bundle mBundle = getIntent().getExtras();
        if(mBundle != null) {
            mQcodeStr = mBundle.getString(QOCDE_STR_TAG);
            mStoreId = mBundle.getString(STORE_ID_TAG);
            mStoreName = mBundle.getString(STORE_NAME_TAG);
            mIsBigTag = mBundle.getBoolean(IS_BIG_TAG);
            titleTxt = mBundle.getString(TITLE_TXT);
            Log.e("fxg","mQcodeStr:"+mQcodeStr);
            // A scanned string containing the rush-purchase marker replaces any title the caller
            // passed with a fixed rush-purchase title.
            if(!TextUtils.isEmpty(mQcodeStr) && mQcodeStr.contains("storeRushToPurchaseQrCode")){
                titleTxt = "绑扫码抢购码";
            }
        }
        initView();
    }

    private void initView() {
        // An empty or missing title falls back to the default add-collection-code title.
        if (TextUtils.isEmpty(titleTxt))
        {
            showIvMenu(true, false, "添加收款码");
        }
        else
        {
            showIvMenu(true, false, titleTxt);
        }
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The right-hand title text acts as the Save button: it is made visible, black and 16sp,
        // while the other title-bar items are hidden.
        getRightTv().setText("保存");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);



        // Each tap on Save sends a new binding request through commint.
        getRightTv().setOnClickListener(v -> {
            commint();
        });

        mTxtStore.setText(mStoreName);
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

    //将URL的地址栏参数动态匹配并装入map(若无法匹配则返回空map)
    private Map<String,String> getUrlPramNameAndValue(String url){
        Pattern p = Pattern.compile("(\\?|&+)(.+?)=([^&]*)");
        Matcher m = p.matcher(url);
        Map<String,String> pramMap = new LinkedHashMap<String,String>();
        while (m.find()) {
            pramMap.put(m.group(2), m.group(3));
        }
        return pramMap;
    }

    //收款码绑定
    private void commint(){
        // The request body holds two entries: data, the JSON payload, and sign.
        Map<String, Object> map = new HashMap<>();

        com.alibaba.fastjson.JSONObject dataJO = new com.alibaba.fastjson.JSONObject();
        dataJO.put("storeId", mStoreId);
        // The user code comes from the mechanism info held by the application instance.
        dataJO.put("userCode",SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        String str = mQcodeStr;
        String url = "";
        if(mIsBigTag){
            url = UrlUtils.API_gateway_bindingQrCode;
            // Big-store parsing depends on the string's shape. With '&' it is either a
            // rush-purchase link or a path whose last segment carries extra parameters. Without
            // '&' the code is just the last '/' segment, e.g. "h/p/C123" gives C123.
            if(str.contains("&"))
            {
                if (str.contains("storeRushToPurchaseQrCode"))
                {//扫码抢购码
                    // Rush-purchase code: the value after the last '=' of the last '&' segment,
                    // e.g. "...storeRushToPurchaseQrCode&code=AB1" gives AB1; qrType "1" marks
                    // this kind.
                    String[] qocdes = str.split("&");
                    String[] cashCodes = qocdes[qocdes.length - 1].split("=");
                    dataJO.put("codeNo", cashCodes[cashCodes.length - 1]);
                    dataJO.put("qrType", "1");
                }
                else
                {
                    // Other codes: the last '/' segment cut at its first '&', e.g. "h/p/C123&x=1"
                    // gives C123.
                    String[] codes = str.split("/");
                    Log.e("fxg","codes:"+codes[codes.length - 1]);
                    String[] cashCodes = codes[codes.length - 1].split("&");
                    Log.e("fxg","cashCodes:"+cashCodes[0]);
                    dataJO.put("codeNo", cashCodes[0]);
                }
            }
            else
            {
                String[] codes = str.split("/");
                dataJO.put("codeNo", codes[codes.length - 1]);
            }

        }else{
            url = UrlUtils.API_gateway_bindingSmallStoreQrCode;
            // The small-store request sends only the token query parameter; if the string has no
            // token, the token entry is put as null.
            Map<String, String> pramMap = getUrlPramNameAndValue(str);
            String tokenS = pramMap.get("token");
            dataJO.put("token", tokenS);
        }

        map.put("data", dataJO);
        // sign is computed after data is in the map, so the signature covers the payload. The url
        // also serves as the request tag.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        OkGo.post(url, true, true, this).tag(url).upRequestBody(mapToBody(map))
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Replies that arrive after the screen is destroyed are dropped, so no dialog is
                // shown on a dead activity.
                if (BindCollectionCodeActivity.this == null || BindCollectionCodeActivity.this.isDestroyed()) {// Activity 已销毁时不再处理
                    return;
                }
                GatewayReturnBean getErpListBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = getErpListBean.getCode();
                String message = getErpListBean.getMessage();
                // The wait dialog is closed before branching, so every outcome ends the spinner
                // shown in onStart.
                WaitDialog.dismiss();
                // Code 99204 is handled as an expired login, and code 2000 with status "OK" as
                // success. Any other reply, including 2000 with another status, shows the server's
                // message.
                if (code == 99204) {
                    //重新登录
                    MessageDialog.show(BindCollectionCodeActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, v) -> {
                        // Re-login clears the login flag, finishes every activity tracked by
                        // AppManager and opens the login screen.
                        dialog.dismiss();
                        ((SwapSpaceApplication)getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(BindCollectionCodeActivity.this, LoginMechanismActivity.class);
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(getErpListBean.getStatus()) && "OK".equals(getErpListBean.getStatus())) {
                    //成功
                    Toasty.success(BindCollectionCodeActivity.this, "绑定成功").show();
                    // RESULT_OK lets a caller that started this screen for a result know the
                    // binding succeeded, before the screen closes.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    //正常返回
                    MessageDialog.show(BindCollectionCodeActivity.this, "", "\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (BindCollectionCodeActivity.this == null || BindCollectionCodeActivity.this.isDestroyed()) {// Activity 已销毁时不再处理
                    return;
                }
                // On a failed request the wait dialog is closed and no message is shown; the
                // screen stays open so Save can be tapped again.
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(BindCollectionCodeActivity.this, "查询中");
            }

        }) ;
    }
}
