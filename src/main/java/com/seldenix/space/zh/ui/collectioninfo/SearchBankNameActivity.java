/*
 * Lets the user pick a bank branch in two steps and hands it back to the calling activity. Typing
 * in the bank-name box sends a fuzzy bank-name query and fills the upper list; tapping a name
 * copies it into the box, which fires the same watcher and queries again. Typing in the branch box
 * sends a branch query with the branch text and the current bank name, and non-empty results
 * replace the bank list on screen. Tapping a branch returns it under "bankInfoBean" with RESULT_OK
 * and closes the screen. Both queries build the same signed JSON request and judge the reply by
 * the same status and data rules.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.adapter.collectinfo.SearchBankHanghaoAdapter;
import com.seldenix.space.zh.adapter.collectinfo.SearchBankNameAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.SearchBankHanghaoBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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

public class SearchBankNameActivity extends NormalActivity {
    @BindView(R.id.bank_name_recycler)
    RecyclerView bankNameRecycler;
    @BindView(R.id.hanghao_name_recycler)
    RecyclerView hangHaoNameRecycler;
    @BindView(R.id.select_bank_name_tv)
    EditText selectBankNameTv;
    @BindView(R.id.select_date_ll)
    LinearLayout selectDateLl;

    @BindView(R.id.et_zhihangName)
    EditText etZhihangName;
    @BindView(R.id.tv_search_hanghao)
    TextView tvSearchHanghao;
    /**
     * Handed to SearchBankNameAdapter in initView, and afterwards only cleared and refilled in
     * place. The adapter and this field therefore keep sharing one list object, and
     * notifyDataSetChanged is enough to redraw.
     */
    private List<String> bankNames = new ArrayList<>();
    /**
     * The branch results shown by SearchBankHanghaoAdapter. Like bankNames, it is only changed in
     * place by the branch query.
     */
    private List<SearchBankHanghaoBean> hanghaoBeans = new ArrayList<>();
    private SearchBankNameAdapter searchBankNameAdapter;
    private SearchBankHanghaoAdapter searchBankHanghaoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bank_name);
        // Binding has to follow setContentView so the ids exist. initView runs last because it
        // uses the bound views.
        ButterKnife.bind(this);
        showIvMenu(true, false, "查询行号");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        setNavBarColor(this.getWindow());
        initView();
    }

    /**
     * Wires both lists to their adapters and attaches the two text watchers. No request is sent
     * until the user edits one of the boxes.
     */
    private void initView() {
        bankNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchBankNameAdapter = new SearchBankNameAdapter(this, bankNames);
        bankNameRecycler.setAdapter(searchBankNameAdapter);
        // Setting the text fires the bank-name watcher below, so picking a name also re-queries
        // with that exact name. The caret is moved to the end so that further typing appends to
        // the name.
        searchBankNameAdapter.setOnItemClickListener(bankName -> {
            selectBankNameTv.setText(bankName);
            if (!TextUtils.isEmpty(bankName)) {
                selectBankNameTv.setSelection(bankName.length());
            }
        });
        hangHaoNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchBankHanghaoAdapter = new SearchBankHanghaoAdapter(this, hanghaoBeans);
        hangHaoNameRecycler.setAdapter(searchBankHanghaoAdapter);
        // Returns the tapped branch with RESULT_OK. backFinish is the other exit and sets no
        // result, so the caller then gets RESULT_CANCELED.
        searchBankHanghaoAdapter.setOnItemClickListener(bankInfoBean -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bankInfoBean", bankInfoBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        selectBankNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves non-empty text sends a new request, with no delay and no
                // cancelling of earlier ones. Clearing the box sends nothing, and the last results
                // stay listed.
                String bankNameKeyWord = selectBankNameTv.getText().toString();
                if (!TextUtils.isEmpty(bankNameKeyWord)) {
                    payChannelBankBriefName(bankNameKeyWord);
                }
            }
        });

        etZhihangName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bank name is read fresh on each edit and is sent even when empty. Only the
                // branch text has to be non-empty.
                String bankNameKeyWord1 = etZhihangName.getText().toString();
                String bankNameKeyWord = selectBankNameTv.getText().toString();
                if (!TextUtils.isEmpty(bankNameKeyWord1)) {
                    payChannelBankInfo(bankNameKeyWord1, bankNameKeyWord);
                }
            }
        });
    }

    /**
     * 支付渠道银行简称模糊查询
     */
    private void payChannelBankBriefName(String keyWord) {
        // Builds {"data": {"keyWord": ...}, "sign": ...}. The signature is computed over params
        // before "sign" is put in, so it covers only the data entry. The whole map is then
        // serialized into a UTF-8 JSON body.
        Map<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("keyWord", keyWord);
        params.put("data", json);
        String sign = ApiSignGateway.getSignAll(params, this, 1, "", true);
        params.put("sign", sign);
        String jsonJavaBean = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonJavaBean);
        // The progress dialog opens in onStart. It is closed by onError, or at the start of
        // onSuccess.
        OkGo.<String>post(UrlUtils.API_payChannelBankBriefName, true)
                .tag(UrlUtils.API_payChannelBankBriefName)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so the dialog still closes if the parsing
                            // below throws.
                            dismissProgressDialog();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                                    GatewayReturnBean.class);
                            //业务数据
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            //status 请求成功与失败（OK 成功， 其他 失败）
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    List<String> bank = JSONObject.parseObject(data, new TypeReference<List<String>>() {
                                    });
                                    // Only a non-empty result switches the screen to the bank
                                    // list. An empty result clears the list but leaves visibility
                                    // as it was.
                                    if (bank != null && bank.size() > 0) {
                                        bankNameRecycler.setVisibility(View.VISIBLE);
                                        hangHaoNameRecycler.setVisibility(View.GONE);
                                        bankNames.clear();
                                        bankNames.addAll(bank);
                                        searchBankNameAdapter.notifyDataSetChanged();
                                    } else {
                                        bankNames.clear();
                                        searchBankNameAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // When data is missing, the list is cleared and a toast shown
                                    // only if the server sent a message. With no message the
                                    // previous names remain.
                                    if (!TextUtils.isEmpty(message)) {
                                        Toasty.error(SearchBankNameActivity.this, message).show();
                                        bankNames.clear();
                                        searchBankNameAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A status other than "OK" follows the same rule: the list is
                                // cleared and a toast shown only when a message is present.
                                if (!TextUtils.isEmpty(message)) {
                                    Toasty.error(SearchBankNameActivity.this, message).show();
                                    bankNames.clear();
                                    searchBankNameAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 支付渠道支行信息查询
     */
    private void payChannelBankInfo(String cityName, String bankName) {
        // Uses the same request format as the bank-name query. The first argument is sent as
        // "keyWord" and the bank name as "bankBriefName".
        Map<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("keyWord", cityName);
        json.put("bankBriefName", bankName);
        params.put("data", json);
        String sign = ApiSignGateway.getSignAll(params, this, 1, "", true);
        params.put("sign", sign);
        String jsonJavaBean = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonJavaBean);
        OkGo.<String>post(UrlUtils.API_payChannelBankInfo, true)
                .tag(UrlUtils.API_payChannelBankInfo)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(),
                                    GatewayReturnBean.class);
                            //业务数据
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            //status 请求成功与失败（OK 成功， 其他 失败）
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    // This local list shadows the bankNames field. Only
                                    // hanghaoBeans is updated here, so the hidden bank-name list
                                    // keeps its old contents.
                                    List<SearchBankHanghaoBean> bankNames = JSONObject.parseObject(data, new TypeReference<List<SearchBankHanghaoBean>>() {
                                    });
                                    if (bankNames != null && bankNames.size() > 0) {
                                        // A non-empty result hides the bank list and shows the
                                        // branches. A later non-empty bank-name result swaps them
                                        // back.
                                        bankNameRecycler.setVisibility(View.GONE);
                                        hangHaoNameRecycler.setVisibility(View.VISIBLE);
                                        hanghaoBeans.clear();
                                        hanghaoBeans.addAll(bankNames);
                                        searchBankHanghaoAdapter.notifyDataSetChanged();
                                    } else {
                                        hanghaoBeans.clear();
                                        searchBankHanghaoAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Same failure rule as the bank-name query: the list is
                                    // cleared and a toast shown only when a message came back.
                                    if (!TextUtils.isEmpty(message)) {
                                        hanghaoBeans.clear();
                                        searchBankHanghaoAdapter.notifyDataSetChanged();
                                        Toasty.error(SearchBankNameActivity.this, message).show();
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(message)) {
                                    hanghaoBeans.clear();
                                    searchBankHanghaoAdapter.notifyDataSetChanged();
                                    Toasty.error(SearchBankNameActivity.this, message).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The right menu, save and cancel hooks of the base activity do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
