/*
 * Runs a screen where a store picks any mix of four spice-level options, loads the store's saved
 * choice from the server and saves a new one. Each checkbox is mirrored by a 0/1 flag and a label
 * string, which onCreate, the click handler and the query callback all keep in step.
 * queryStoAttributeValue fetches a comma-separated label list and ticks the matching boxes.
 * Confirm joins the non-empty labels with commas and hands them to createStoAttributeValue, which
 * closes the screen when the server answers OK. Both requests send a signed JSON body and show a
 * wait dialog from start until success or error.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.function;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * One onClick serves the confirm button and all four checkboxes, dispatching on view id.
 */
public class PropertyManagementActivity extends NormalActivity implements View.OnClickListener{
    @BindView(R.id.cb_not_hot)
    CheckBox cbNotHot;
    @BindView(R.id.cb_spicy)
    CheckBox cbSpicy;
    @BindView(R.id.cb_in_the_hot)
    CheckBox cbIntheHot;
    @BindView(R.id.cb_heavy_spicy)
    CheckBox cbHeavySpicy;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnConfirm;

    /**
     * cb1 to cb4 are 1 while the matching box is selected and 0 otherwise; confirm only sends a
     * request when at least one is 1.
     */
    private int cb1 = 0;
    private int cb2 = 0;
    private int cb3 = 0;
    private int cb4=0;
    /**
     * Each attributeName field holds its box's label when selected, or an empty string; their
     * order 1 to 4 fixes the order of labels in the saved string.
     */
    private String attributeName1="";
    private String attributeName2="";
    private String attributeName3="";
    private String attributeName4="";
    String attributeName ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_property_management);
        // Binding must follow setContentView so the views exist; until then the annotated fields
        // are null and the listener calls below would fail.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false,"统一口味",R.color.merchant_main_title);
        btnConfirm.setOnClickListener(this);
        cbNotHot.setOnClickListener(this);
        cbSpicy.setOnClickListener(this);
        cbIntheHot.setOnClickListener(this);
        cbHeavySpicy.setOnClickListener(this);
        setNavBarColor(getWindow());
        // Seeds flags, labels and colours from the layout's initial checked state, so the fields
        // match the screen before the server reply arrives.
        if (cbNotHot.isChecked()) {
            cbNotHot.setTextColor(getResources().getColor(R.color.dot_orange1));
            attributeName1="不辣";
            cb1=1;
        } else {
            cbNotHot.setTextColor(getResources().getColor(R.color.simple_black));
            attributeName1="";
            cb1=0;
        }

        if (cbSpicy.isChecked()) {
            cbSpicy.setTextColor(getResources().getColor(R.color.dot_orange1));
            attributeName2="微辣";
            cb2=1;
        } else {
            cbSpicy.setTextColor(getResources().getColor(R.color.simple_black));
            attributeName2="";
            cb2=0;
        }
        if (cbIntheHot.isChecked()) {
            cbIntheHot.setTextColor(getResources().getColor(R.color.dot_orange1));
            attributeName3="中辣";
            cb3=1;
        } else {
            cbIntheHot.setTextColor(getResources().getColor(R.color.simple_black));
            attributeName3="";
            cb3=0;
        }
        if (cbHeavySpicy.isChecked()) {
            cbHeavySpicy.setTextColor(getResources().getColor(R.color.dot_orange1));
            attributeName4="重辣";
            cb4=1;
        } else {
            cbHeavySpicy.setTextColor(getResources().getColor(R.color.simple_black));
            attributeName4="";
            cb4=0;
        }
        // Runs after the local seeding, so the server's saved choice is layered on top; the reply
        // can only tick boxes, never untick them.
        queryStoAttributeValue();


    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back closes the screen without saving pending selections.
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_personal_center_receiving_addr_confirm:
                // Snapshots the four flags and labels in fixed order at the moment of the click.
                int cbb[]={cb1,cb2,cb3,cb4};
                String attributeNamee[]={attributeName1,attributeName2,attributeName3,attributeName4};
                // useList is true if any flag equals 1; with nothing selected a warning toast is
                // shown and no request is made.
                if (useList(cbb, 1)){
                    StringBuilder builder = new StringBuilder();
                    //循环添加属性值，并且用,隔开
                    List<String> list = new ArrayList<String>();
                    // Null or blank labels are skipped, so only selected boxes contribute; with
                    // only boxes 2 and 4 selected the list is [label2, label4].
                    for (int i = 0; i < 4; i++) {
                        if (attributeNamee[i] == null || "".equals(attributeNamee[i].trim().toString())) {
                        }else{
                            list.add(attributeNamee[i]);
                        }
                    }
                    int count=list.size();
                    // lis is only used for its length, which equals list.size(), as the loop
                    // bound.
                    String lis[]= new String[count];
                    for (int i = 0; i < lis.length; i++) {
                        // The first label is appended bare and each later one gets a leading
                        // comma, so [label2, label4] becomes "label2,label4" with no stray commas.
                        if(i==0){
                            builder.append(list.get(i));
                        }else {
                            builder.append("," + list.get(i));
                        }
                    }
                    createStoAttributeValue(builder.toString());
                }else{
                    Toasty.warning(this,"请选中口味").show();
                }


                break;
            case R.id.cb_not_hot:
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the new state here.
                if (cbNotHot.isChecked()) {
                    cbNotHot.setTextColor(getResources().getColor(R.color.select_bt_color3));
                    cb1=1;
                    attributeName1="不辣";
                }else{
                    cbNotHot.setTextColor(getResources().getColor(R.color.simple_black));
                    cb1=0;
                    attributeName1="";
                }
                break;
            case R.id.cb_spicy:
                if (cbSpicy.isChecked()) {
                    cbSpicy.setTextColor(getResources().getColor(R.color.select_bt_color3));
                    cb2=1;
                    attributeName2="微辣";
                }else{
                    cbSpicy.setTextColor(getResources().getColor(R.color.simple_black));
                    cb2=0;
                    attributeName2="";
                }
                break;
            case R.id.cb_in_the_hot:
                if (cbIntheHot.isChecked()) {
                    cbIntheHot.setTextColor(getResources().getColor(R.color.select_bt_color3));
                    cb3=1;
                    attributeName3="中辣";
                }else{
                    cbIntheHot.setTextColor(getResources().getColor(R.color.simple_black));
                    cb3=0;
                    attributeName3="";
                }
                break;
            case R.id.cb_heavy_spicy:
                if (cbHeavySpicy.isChecked()) {
                    cbHeavySpicy.setTextColor(getResources().getColor(R.color.select_bt_color3));
                    attributeName4="重辣";
                    cb4=1;

                }else{
                    cbHeavySpicy.setTextColor(getResources().getColor(R.color.simple_black));
                    attributeName4="";
                    cb4=0;
                }
                break;
            default:
                break;

        }
    }

    /**
     * Linear scan returning true at the first element equal to targetValue; an empty array gives
     * false.
     */
    public static boolean useList(int[] arr, int targetValue) {
        for (int s: arr) {
            if (s == targetValue) {
                return true;
            }
        }
        return false;
    }
    /**
     * Exact, case-sensitive equals with no trimming, so a server entry such as " label" with a
     * leading space would not match "label".
     */
    public static boolean useString(String[] arr, String targetValue) {
        for (String s: arr) {
            if (s.equals(targetValue)) {
                return true;
            }
        }
        return false;
    }
    /**
     * String.split drops trailing empty strings and trims nothing: "a,b," gives [a, b], while "a,
     * b" gives [a, " b"].
     */
    public static String[] convertStrToArray(String str){
        String[] strArray = null;
        strArray = str.split(","); //拆分字符为"," ,然后把结果交给数组strArray
        return strArray;
    }

    //查询店铺增加的商品属性（口味）
    private  void queryStoAttributeValue() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", getStoreId());
        // The argument is evaluated before put, so the signature is computed over a map holding
        // only storeId, without the sign entry itself.
        params.put("sign", ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String jsonMap = JSON.toJSONString(params);
        // The whole parameter map, sign included, is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMap);
        String url = UrlUtils.api_stoAttributeValue_queryStoAttributeValue;

        OkGo.<String>post(url).tag(url).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart before any result is shown.
                WaitDialog.dismiss();
                String body = response.body().toString();
                // An empty body stops here with a notice, before any JSON parsing.
                if (StringUtils.isEmpty(body)) {
                    String tip = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(PropertyManagementActivity.this, "温馨提示", tip);
                    return;
                }
                NetJavaApi3 dataInfo = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = dataInfo.getStatus();
                String message = dataInfo.getMessage();
                // On OK, message carries a JSON object whose attributeName field is the saved
                // comma-separated label list.
                if (status.equals("OK")) {
                    JSONObject jstomsg = JSONObject.parseObject(message);
                    String attributeName = jstomsg.getString("attributeName");
                    // Only boxes whose label appears in the list are ticked and their flag and
                    // label set; the rest keep their current state.
                    if (!StringUtils.isEmpty(attributeName)) {
                        String arr[]=convertStrToArray(attributeName);
                        if (useString(arr, "不辣")){
                            cbNotHot.setChecked(true);
                            cbNotHot.setTextColor(getResources().getColor(R.color.select_bt_color3));
                            attributeName1="不辣";
                            cb1=1;
                        }
                        if(useString(arr, "微辣")){
                            cbSpicy.setChecked(true);
                            cbSpicy.setTextColor(getResources().getColor(R.color.select_bt_color3));
                            cb2=1;
                            attributeName2="微辣";
                        }

                        if(useString(arr, "中辣")){
                            cbIntheHot.setChecked(true);
                            cbIntheHot.setTextColor(getResources().getColor(R.color.select_bt_color3));
                            attributeName3="中辣";
                            cb3=1;
                        }

                        if(useString(arr, "重辣")){
                            cbHeavySpicy.setChecked(true);
                            cbHeavySpicy.setTextColor(getResources().getColor(R.color.select_bt_color3));
                            attributeName4="重辣";
                            cb4=1;
                        }
                    }

                } else if (status.equals("ERROR")) {
                    String defaultMessage ="后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        defaultMessage = message;
                    }
                    String tip = "\n" + defaultMessage;
                    MessageDialog.show(PropertyManagementActivity.this, "", tip);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure gets the same generic network notice.
                MessageDialog.show(PropertyManagementActivity.this, "网络提示", "网络不佳");

            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts and is closed in onSuccess or
                // onError.
                WaitDialog.show(PropertyManagementActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                // Nothing beyond the base behaviour; dialog handling already happens in onSuccess
                // and onError.
                super.onFinish();
            }
        });
    }

    //增加店铺商品属性值
    private  void createStoAttributeValue(String attributeName) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", getStoreId());
        // The joined label string built by the confirm branch, for example "label2,label4".
        params.put("attributeName",attributeName);
        // As in the query, the signature covers storeId and attributeName but not itself.
        params.put("sign", ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String jsonMap = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMap);
        String url = UrlUtils.api_stoAttributeValue_createStoAttributeValue;

        OkGo.<String>post(url).tag(url).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body().toString();
                if (StringUtils.isEmpty(body)) {
                    String tip = "后台异常，未返回任何数据，\n请联系相关人员！";
                    MessageDialog.show(PropertyManagementActivity.this, "温馨提示", tip);
                    return;
                }
                NetJavaApi3 dataInfo = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = dataInfo.getStatus();
                String message = dataInfo.getMessage();
                // On OK the server's message is toasted and the screen closes, so the next visit
                // reloads the saved choice.
                if (status.equals("OK")) {
                    Toasty.success(PropertyManagementActivity.this,message).show();
                    finish();
                }else if (status.equals("ERROR")) {
                    String defaultMessage ="后台异常，未返回任何数据，" + "\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        defaultMessage = message;
                    }
                    String tip = "\n" + defaultMessage;
                    MessageDialog.show(PropertyManagementActivity.this, "", tip);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(PropertyManagementActivity.this, "网络提示", "网络不佳");

            }

            @Override
            public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                super.onStart(request);
                // Shows the wait dialog for the save request; it is dismissed in onSuccess or
                // onError.
                WaitDialog.show(PropertyManagementActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
