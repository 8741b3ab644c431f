/*
 * Shows a store's tables in a searchable list and binds a chosen table name to the code value
 * passed in under the "tableInfo" extra. Typing in the input box cancels any pending list query
 * and re-queries the server with the typed text as a name filter, or with no filter when the box
 * is empty. Each result replaces the contents of the list that the adapter shows. Tapping a row,
 * or pressing the title-bar save button with typed text, sends a bind request for that name. On
 * success the screen sets result code 10067 and closes after a short delay.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.TableScannerBindAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.tablemanager.TableManagerBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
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
 * 桌位绑定
 */
public class TableScannerBindActivity extends NormalActivity {

    @BindView(R.id.lv_variety_name)
    ListView lvVarietyName;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * The adapter holds this same list object, and getTableList changes it in place before calling
     * notifyDataSetChanged, so reassigning the field would leave the adapter showing the old list.
     */
    private List<TableManagerBean> tableManagerBeanArrayAllList = new ArrayList<>();
    private TableScannerBindAdapter tableScannerBindAdapter = null;

    /**
     * Read from the launching intent; it stays null when the extra is missing and is sent as
     * codeNum as it is.
     */
    private String tableInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_scanner_bind);
        // Runs after setContentView so that the views this binds already exist in the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "添加桌位", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);
        onlyTvRight("保存", com.just.agentweb.R.color.white);

        Bundle bundle = getIntent().getExtras();
        // Checks the key as well as the bundle, so an intent without the extra leaves tableInfo
        // null.
        if (bundle != null && bundle.containsKey("tableInfo")) {
            tableInfo = bundle.getString("tableInfo");
        }

        // The list passed here is the one the click handler indexes by position, so each row's
        // position matches an entry in it.
        tableScannerBindAdapter = new TableScannerBindAdapter(tableManagerBeanArrayAllList, TableScannerBindActivity.this);
        lvVarietyName.setAdapter(tableScannerBindAdapter);
        lvVarietyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position-based get relies on the list still holding what the adapter last
                // rendered; an empty list makes a tap do nothing.
                if (tableManagerBeanArrayAllList != null && tableManagerBeanArrayAllList.size() > 0) {
                    TableManagerBean tableManagerBean = tableManagerBeanArrayAllList.get(position);
                    if (tableManagerBean != null) {
                        String tableName = tableManagerBean.getTableName();
                        if (!StringUtils.isEmpty(tableName)) {
                            bindTable(tableName, tableInfo, "1");//status=1  绑定
                        } else {
                            Toasty.normal(TableScannerBindActivity.this, "桌位名称为空！").show();
                        }
                    }
                }
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches first cancel any pending query from getTableList, which tags its
                // request with this same URL, so only the latest text starts a live query; the
                // branches differ only in the filter, and getTableList drops an empty filter.
                if (!StringUtils.isEmpty(s.toString())) {
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoTable_queryStoTable);
                    getTableList(s.toString());
                } else {
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoTable_queryStoTable);
                    getTableList("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed here but not in the search, so input made only of spaces counts as empty
                // and shows the toast instead of binding.
                String input = etInput.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    bindTable(input, tableInfo, "1");//status=1  绑定
                } else {
                    Toasty.normal(TableScannerBindActivity.this, "桌位名称为空！").show();
                }
            }
        });

        //获取桌位列表
        OkGo.getInstance().cancelTag(UrlUtils.api_stoTable_queryStoTable);
        // The first load asks for all tables, because getTableList leaves out the name field when
        // given an empty string.
        getTableList("");
    }


    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager, and the key event still goes on to
        // the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 桌位绑定
     */
    private void bindTable(String tableName, String codeNum, String status) {
        // The common parameters are built from the current timestamp, then the store, table name,
        // code value and status are added; the same map is sent both as form params and as a JSON
        // body.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storeId", getStoreId());
        params.put("tableName", tableName);
        params.put("codeNum", codeNum);
        params.put("status", status);
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        // Added only after signing, so the signature covers every other field but not itself;
        // putting it in earlier would change the signed content.
        params.put("sign", sign);
        String jsonParams = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        OkGo.<String>post(UrlUtils.api_stoTwoYards_bindingStoTwoYards)
                .params(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart; the error path does the same.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Only the status "OK" counts as success; any other status shows the
                        // server's message in a dialog and keeps the screen open.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            //绑定成功
                            TipDialog.show(TableScannerBindActivity.this, "桌位绑定成功!", 2);
                            // The 800 ms delay leaves the success tip on screen before closing;
                            // the caller then receives result code 10067.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    setResult(10067);
                                    AppManager.getAppManager().finishActivity(TableScannerBindActivity.this);
                                }
                            }, 800);

                        } else {
                            MessageDialog.show(TableScannerBindActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(TableScannerBindActivity.this, "", "\n网络不佳!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opened as the request starts and closed in onSuccess or onError.
                        WaitDialog.show(TableScannerBindActivity.this, "加载中");
                    }
                });

    }

    /**
     * 获取桌位列表
     */
    private void getTableList(String tableName) {
        // The name is only added when non-empty, so "" asks for every table of the store, and the
        // signature covers whichever fields are present.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storeId", getStoreId());
        if (!StringUtils.isEmpty(tableName)) {
            params.put("tableName", tableName);
        }

        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        String jsonParams = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        // The tag is what lets the TextWatcher and onCreate cancel this request before starting a
        // new one.
        OkGo.<String>post(UrlUtils.api_stoTable_queryStoTable)
                .tag(UrlUtils.api_stoTable_queryStoTable)
                .params(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {
                            String rows = netJavaApi3.getRows();
                            // An empty or "[]" result clears the previous list, so a search with
                            // no match shows no older entries.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<TableManagerBean> list = JSON.parseObject(rows, new TypeReference<ArrayList<TableManagerBean>>() {
                                });
                                // A non-empty parsed list replaces the rows; if parsing yields an
                                // empty list, the previous rows stay as they were.
                                if (list != null && list.size() > 0) {
                                    if (tableManagerBeanArrayAllList.size() > 0) {
                                        // Clearing before addAll stops results from piling up
                                        // across searches: with 5 rows shown and 2 returned, the
                                        // list ends with 2.
                                        tableManagerBeanArrayAllList.clear();
                                    }
                                    tableManagerBeanArrayAllList.addAll(list);
                                    tableScannerBindAdapter.notifyDataSetChanged();
                                }
                            } else {
                                tableManagerBeanArrayAllList.clear();
                                tableScannerBindAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-OK status leaves the current rows untouched and only shows the
                            // server message as a warning.
                            Toasty.warning(TableScannerBindActivity.this, "" + netJavaApi3.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error the list keeps its previous rows.
                        TipDialog.show(TableScannerBindActivity.this, "网络不佳！", 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(TableScannerBindActivity.this, "加载中");
                    }
                });
    }

}
