/*
 * Lets a store view and set one extra charge that has a name and a price. On creation it posts a
 * signed request for the store's current charge and fills the two fields from the reply. Pressing
 * confirm checks that both fields are non-empty, then posts a signed create request and closes the
 * screen when the server answers OK. Both requests build a parameter map, add a sign computed from
 * that map, send it as a JSON body, and handle the wait dialog and error dialogs the same way.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.function;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.EditMoneyInputFilter;
import com.seldenix.space.zh.utils.EditTextUtils;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 智能点餐--功能设置--其他-->其他收费（桌位费）
 */

public class NumberOfChargesActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Key handed to ApiSign for every parameter map; both requests use it.
     */
    private static final String API_SIGN_KEY = "API_SIGN_KEY_PLACEHOLDER";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnConfirm;

    /**
     * kitchenPrint and sort are only read on this screen, so every create request sends 0 for
     * both.
     */
    private String kitchenPrint = "0";
    private String sort = "0";
    /**
     * Set from the input fields in onClick just before sending. The query callback uses locals of
     * the same names, so loading a reply does not change these fields.
     */
    private String dishName = "";
    private String salePrice = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_number_of_charges);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "桌位费", R.color.merchant_main_title);
        btnConfirm.setOnClickListener(this);
        InputFilter[] filters = {new EditMoneyInputFilter()};
        EditTextUtils.afterDotTwo(etPrice);
        setNavBarColor(getWindow());
        // Runs after ButterKnife.bind, so etName and etPrice exist when the reply arrives and
        // fills them.
        queryOtherCharges();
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

    @Override
    public void onClick(View view) {

        // Only the confirm button is registered with this listener; any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.btn_personal_center_receiving_addr_confirm:
                dishName = etName.getText().toString();
                // StringUtils.isEmpty rejects only null or zero length, so a name made of spaces
                // passes. The first empty field stops the click with a toast, and no request is
                // sent.
                if (StringUtils.isEmpty(dishName)) {
                    Toasty.success(this,"请输入名称").show();
                    return;
                }
                salePrice = etPrice.getText().toString();
                if (StringUtils.isEmpty(salePrice)) {
                    Toasty.success(this,"请输入价钱").show();
                    return;
                }
                createOtherCharges(dishName,salePrice,kitchenPrint,sort);

                break;
            default:
                break;
        }

    }

    /**
     * 创建收费项目
     */
    private void createOtherCharges(String dishName, String salePrice, String kitchenPrint, String sort) {

        Map<String, Object> param = new HashMap<>();

        param.put("storeId", getStoreId());
        param.put("dishName", dishName);
        param.put("salePrice", salePrice);
        param.put("kitchenPrint", kitchenPrint);
        param.put("sort", sort);
        // The sign is computed over storeId, dishName, salePrice, kitchenPrint and sort before it
        // is put into the same map, so the sign is sent alongside those fields but is not itself
        // signed.
        param.put("sign", ApiSign.getSignObject(param, API_SIGN_KEY));

        String paramStr = JSON.toJSONString(param);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);

        String url = UrlUtils.api_otherCharges_createOtherCharges;
        PostRequest mRequest = OkGo.post(url)
                .tag(url);
        mRequest = mRequest.upRequestBody(requestBody);

        mRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is dismissed first in both onSuccess and
                // onError, so every finished request closes it.
                WaitDialog.dismiss();
                response.body().toString();

                String jsonStr = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body shows the fallback text; otherwise the body is parsed as
                // NetJavaApi3, and its status decides the outcome.
                if(StringUtils.isEmpty(response.body().toString())){
                    MessageDialog.show(NumberOfChargesActivity.this,"温馨提示",jsonStr);
                }else {

                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String apiStatus = netJavaApi.getStatus();
                    String message = netJavaApi.getMessage();

                    // On OK the server message is shown as a toast and the screen closes. A status
                    // that is neither OK nor ERROR shows nothing and keeps the screen open.
                    if(apiStatus.equals("OK")){
                        String showMessage = message;
                        Toasty.success(NumberOfChargesActivity.this,showMessage).show();

                        finish();

                    }else if(apiStatus.equals("ERROR")){
                        // For ERROR the server message is preferred; the fallback text is used
                        // only when that message is empty.
                        String showMessage = jsonStr;
                        if(!StringUtils.isEmpty(message)){
                            showMessage = message;
                        }
                        MessageDialog.show(NumberOfChargesActivity.this,"",  "\n" + showMessage);
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure shows a generic network dialog, and the screen stays open
                // with the user's input intact.
                WaitDialog.dismiss();
                MessageDialog.show(NumberOfChargesActivity.this,"网络提示",  "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            /**
             * 所有请求之前需要处理的业务
             */
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Runs before the request is sent, so the wait dialog covers the whole round trip
                // until onSuccess or onError dismisses it.
                super.onStart(request);
                WaitDialog.show(NumberOfChargesActivity.this, "加载中");
            }

        });

    }



    /**
     * Only storeId is signed and sent, so the reply describes the charge for the store that
     * getStoreId returns.
     */
    private void queryOtherCharges() {

        Map<String, Object> param = new HashMap<>();
        param.put("storeId", getStoreId());
        param.put("sign", ApiSign.getSignObject(param, API_SIGN_KEY));
        String paramStr = JSON.toJSONString(param);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);

        String url = UrlUtils.api_otherCharges_queryOtherCharges;
        PostRequest mRequest = OkGo.post(url)
                .tag(url);
        mRequest = mRequest.upRequestBody(requestBody);

        mRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                response.body().toString();

                String jsonStr = "后台异常，未返回任何数据，\n请联系相关人员！";
                if(StringUtils.isEmpty(response.body().toString())){
                    MessageDialog.show(NumberOfChargesActivity.this,"温馨提示",jsonStr);
                }else {

                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String apiStatus = netJavaApi.getStatus();
                    String message = netJavaApi.getMessage();

                    if(apiStatus.equals("OK")){
                        //构建对象
                        JSONObject objectFood = JSONObject.parseObject(message);

                        // On OK the message field itself holds a JSON object. For a message of
                        // {"dishName":"Tea","salePrice":"2.50"}, the name field shows Tea and the
                        // price field shows 2.50.
                        String dishName = objectFood.getString("dishName");
                        String salePrice = objectFood.getString("salePrice");

                        // A missing or empty value clears the field rather than leaving earlier
                        // text, so the form reflects only the latest reply.
                        if(!StringUtils.isEmpty(dishName)){
                            etName.setText(dishName);
                        }else {
                            etName.setText("");
                        }

                        if(!StringUtils.isEmpty(salePrice)){
                            etPrice.setText(salePrice);
                        }else {
                            etPrice.setText("");
                        }

                    }else if(apiStatus.equals("ERROR")){
                        // Same ERROR handling as in createOtherCharges: the server message is
                        // shown if present, otherwise the fallback text.
                        String showMessage = jsonStr;
                        if(!StringUtils.isEmpty(message)){
                            showMessage = message;
                        }
                        MessageDialog.show(NumberOfChargesActivity.this,"",  "\n" + showMessage);
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows the generic dialog and leaves the fields as they were
                // before the query.
                WaitDialog.dismiss();
                MessageDialog.show(NumberOfChargesActivity.this,"网络提示",  "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            /**
             * 所有请求之前需要处理的业务
             */
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(NumberOfChargesActivity.this, "加载中");
            }

        });

    }

}
