/*
 * Shows one agent product in a dialog-style screen and lets the user post new merchant and
 * redemption prices for it. The product arrives as a serialized intent extra and is kept in
 * agentProductListBean. That bean fills the header views in onCreate and initData and supplies the
 * organProductId that submitData sends. Submitting builds a JSON map from the login info in the
 * application object and the two trimmed inputs, signs the map, posts it, and on the gateway reply
 * shows a toast and closes the screen.
 */
package com.seldenix.space.zh.ui.changeprice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.changeprice.AgentProductListBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ChangePriceDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;//产品名称
    @BindView(R.id.tv_description)
    TextView tv_description;//产品描述
    @BindView(R.id.iv_monitor_head)
    ImageView ivMonitorHead;//图片
    /**
     * Shows the product count set in initData, or "0" when the count is null.
     */
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    /**
     * Holds up to three labelled price lines built in onCreate, one for each non-empty price.
     */
    @BindView(R.id.tv_store_type)
    TextView tv_store_type;

    /**
     * Shared by both Glide loads: the default icon shows while loading and when a load fails, and
     * fitCenter scales the image to fit inside the view without cropping.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Its trimmed text is sent as storePrice.
     */
    @BindView(R.id.store_price_et)
    EditText store_price_et;
    /**
     * Its trimmed text is sent as userPrice.
     */
    @BindView(R.id.use_price_et)
    EditText use_price_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_price_dialog);
        // Must follow setContentView, since binding looks the ids up in the layout just set; a
        // missing id throws here.
        ButterKnife.bind(this);
        // The launching intent must carry the product under this key. With no extras at all
        // getExtras() returns null and this line throws; with extras but no such key the bean is
        // null and the first getter below throws.
        agentProductListBean = (AgentProductListBean) getIntent().getExtras().getSerializable("agentProductListBean");


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int width1 = width / 4;

        String productName = agentProductListBean.getProductName();
        // StringUtils.isEmpty is true for both null and "", so a null name shows as blank text
        // rather than the word null.
        if (!StringUtils.isEmpty(productName)) {
            tv_product_name.setText(productName);
        } else {
            tv_product_name.setText("");
        }
        String productImage = agentProductListBean.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {
            // Going through the application context ties the load to the app's lifetime instead of
            // this activity's.
            Glide.with(getApplicationContext()).load(productImage).apply(options).into(ivMonitorHead);
        } else {
            // With no image URL the default icon is loaded directly, so the view is never left
            // empty.
            Glide.with(getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(ivMonitorHead);
        }
        String productTags = agentProductListBean.getProductTags();
        if (!StringUtils.isEmpty(productTags)) {
            tv_description.setText(productTags);
        } else {
            tv_description.setText("");
        }
        // Each non-empty price adds one labelled line ending in 豆. A newline is put only between
        // organ and store prices and between store and user prices, each time only when both of
        // that pair are present. With organ "12", store "10" and user "8" the text is three lines:
        // 机构补货价：12豆, 商户补货价：10豆, 现兑价：8豆.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(agentProductListBean.getOrganPrice())) {
            builder.append("机构补货价：" + agentProductListBean.getOrganPrice() + "豆");
        }
        if (!TextUtils.isEmpty(agentProductListBean.getOrganPrice()) && !TextUtils.isEmpty(agentProductListBean.getStorePrice())) {
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(agentProductListBean.getStorePrice())) {
            builder.append("商户补货价：" + agentProductListBean.getStorePrice()+"豆");
        }
        if (!TextUtils.isEmpty(agentProductListBean.getStorePrice()) && !TextUtils.isEmpty(agentProductListBean.getUserPrice())) {
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(agentProductListBean.getUserPrice())) {
            builder.append("现兑价：" + agentProductListBean.getUserPrice()+"豆");
        }
        tv_store_type.setText(builder.toString());
        // Closes without calling setResult, so the caller gets RESULT_CANCELED.
        cancel_tv.setOnClickListener(view -> {
            finish();
        });
        submit_tv.setOnClickListener(view -> {
            submitData();
        });
        // Runs after the header above is filled; it sets name, image and tags again from the same
        // bean and then fills the product count.
        initData();
    }

    /**
     * Reads both inputs as trimmed strings with no parsing, so " 12 " goes out as "12" and an
     * empty field as "".
     */
    private void submitData() {
        String storePrice = store_price_et.getText().toString().trim();
        String userPrice = use_price_et.getText().toString().trim();

        // The cast holds only while the app's Application object is a SwapSpaceApplication;
        // otherwise it throws ClassCastException.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();

        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        MechanismLoginReturnBean mechanismInfo = application.getMechanismInfo();
        if (mechanismInfo != null) {
            jsonObject.put("userCode", mechanismInfo.getOrganUserCode());
            // organId is put only when the system number is neither null nor empty.
            String organSysNo = mechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                jsonObject.put("organId", organSysNo);
            }
        }
        // userCode, like organId, is only added when login info exists.
        jsonObject.put("organProductId", agentProductListBean.getOrganProductId());
        jsonObject.put("storePrice", storePrice);
        jsonObject.put("userPrice", userPrice);

        // The whole JSON object sits under the single key "data", which is the shape that gets
        // signed and sent.
        paramsMap.put("data", jsonObject);
        // The signature is computed while the map holds only "data", so "sign" is never part of
        // its own input; any field added to paramsMap before this line changes what is signed.
        String signAll = ApiSignGateway.getSignAll(paramsMap, this, 2,OkGo.getAuthorizationAccessToken(),true);

        // Added after signing and before serializing, so the posted JSON carries both "data" and
        // "sign" at top level.
        paramsMap.put("sign", signAll);

        String jSONString = JSON.toJSONString(paramsMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jSONString);

        // The endpoint URL doubles as the request tag.
        PostRequest<String> tPostRequest = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_submitAgentChangePrice,true,true)
                .tag(UrlUtils.api_submitAgentChangePrice)
                .paramsObject(paramsMap)
                .upRequestBody(requestBody);
        tPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // fastjson maps the reply body onto GatewayReturnBean; only status and message are
                // used below.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                gatewayReturnBean.getData();
                String message = gatewayReturnBean.getMessage();
                String status = gatewayReturnBean.getStatus();

                // Comparing from the literal side keeps a null status from throwing; only the
                // exact string "OK" counts as success.
                if ("OK".equals(status)) {
                    ToastManage.s(ChangePriceDialogActivity.this, "恭喜您，改价成功");
                    setResult(RESULT_OK);
                    finish();

                } else {
                    setResult(RESULT_OK);
                    finish();
                    // message + "" turns a null message into the text "null".
                    ToastManage.s(ChangePriceDialogActivity.this, message + "");

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fills the header from the bean and adds the product count; name, image and tags get the same
     * values onCreate already set.
     */
    private void initData() {
        String productName = agentProductListBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            tv_product_name.setText(productName);
        } else {
            tv_product_name.setText("");
        }
        String productImage = agentProductListBean.getProductImage();
        if (!StringUtils.isEmpty(productImage)) {
            Glide.with(getApplicationContext()).load(productImage).apply(options).into(ivMonitorHead);
        } else {
            Glide.with(getApplicationContext()).load(R.mipmap.default_icon).apply(options).into(ivMonitorHead);
        }
        String productTags = agentProductListBean.getProductTags();
        if (!StringUtils.isEmpty(productTags)) {
            tv_description.setText(productTags);
        } else {
            tv_description.setText("");
        }
        // The count is a boxed Integer that may be null: 5 shows as "5" and null shows as "0".
        Integer productNum = agentProductListBean.getProductNum();
        if (productNum != null) {
            tv_sale.setText(productNum + "");
        } else {
            tv_sale.setText("0");
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(agentProductListBean.getOrganPrice())) {
            builder.append(agentProductListBean.getOrganPrice());
        }
        if (!TextUtils.isEmpty(agentProductListBean.getOrganPrice()) && !TextUtils.isEmpty(agentProductListBean.getStorePrice())) {
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(agentProductListBean.getStorePrice())) {
            builder.append(agentProductListBean.getStorePrice());
        }
        if (!TextUtils.isEmpty(agentProductListBean.getStorePrice()) && !TextUtils.isEmpty(agentProductListBean.getUserPrice())) {
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(agentProductListBean.getUserPrice())) {
            builder.append(agentProductListBean.getUserPrice());
        }
    }

    /**
     * Set once in onCreate before any other use; initData and submitData read it and assume it is
     * not null.
     */
    private AgentProductListBean agentProductListBean;
}
