/*
 * Loads the store's tables from the queryStoTable endpoint into one list that the adapter shows
 * directly. The list is reloaded when the search text changes and when AddTableActivity returns a
 * result. Each load builds the common parameters plus storeId and an optional tableName, signs
 * them, and posts them as JSON. A new keystroke first cancels the pending request by its tag. A
 * successful reply replaces the list contents in place, and a wait dialog covers each request from
 * start to reply.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement;

import android.content.Intent;
import android.os.Bundle;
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
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.tablemanager.TableManagerAdapter;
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
 * 桌台管理: the store's tables with their state (空闲/占用, 预点单), searchable by name. "添加桌位"
 * opens AddTableActivity to create tables (operateType 1); tapping a table opens it to edit the
 * whole list (operateType 2). Either result (10067 create, 10065 edit) reloads the list.
 */
public class TableManagementActivity extends NormalActivity {

    @BindView(R.id.lv_variety_name)
    ListView lvVarietyName;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Final because the adapter was given this exact instance and replacing it would leave the
     * adapter on the old list; contents are swapped with clear and addAll instead.
     */
    private final ArrayList<TableManagerBean> tableManagerBeanArrayAllList = new ArrayList<>();
    private TableManagerAdapter tableManagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_scanner_bind);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "桌台管理", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);
        onlyTvRight("添加桌位", com.just.agentweb.R.color.white);
        etInput.setHint("请输入桌位名称");

        tableManagerAdapter = new TableManagerAdapter(tableManagerBeanArrayAllList, this);
        lvVarietyName.setAdapter(tableManagerAdapter);
        lvVarietyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Editing passes the whole list, not just the tapped row; the position is not
                // sent, so AddTableActivity receives only the tables and their count.
                bundle.putInt("operateType", 2);//编辑
                bundle.putInt("tableSize", tableManagerBeanArrayAllList.size());
                // The list is passed as it currently stands, so if a search filter is active only
                // the matching tables are sent.
                bundle.putParcelableArrayList("tableList", tableManagerBeanArrayAllList);
                gotoActivity(TableManagementActivity.this, AddTableActivity.class, bundle, true, 10065);
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling the earlier request by tag keeps a slower reply for older text from
                // overwriting the list for the current text; each keystroke sends one new request.
                OkGo.getInstance().cancelTag(UrlUtils.api_stoTable_queryStoTable);
                // The text is trimmed, so empty or all-space input sends no tableName and the full
                // list comes back.
                getTableList(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("operateType", 1);//新增
                bundle.putInt("tableSize", tableManagerBeanArrayAllList.size());
                // Creating sends only the current table count, not the list itself.
                gotoActivity(TableManagementActivity.this, AddTableActivity.class, bundle, true, 10067);
            }
        });

        // The first load has no name filter.
        getTableList("");
        setNavBarColor(getWindow());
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
        // Back is handled through AppManager here and is then also passed on to the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddTableActivity answers 10067 after creating and 10065 after editing tables.
        if (resultCode == 10067 || resultCode == 10065) {
            // The current search text is kept, so the reloaded list is filtered the same way as
            // before the user left the screen.
            getTableList(etInput.getText().toString().trim());
        }
    }

    /**
     * 获取桌位列表
     */
    private void getTableList(String tableName) {
        Map<String, String> params = new HashMap<String, String>();
        // The common parameters go in first, so storeId and tableName overwrite any keys with the
        // same names from them.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storeId", getStoreId());
        if (!StringUtils.isEmpty(tableName)) {
            params.put("tableName", tableName);
        }
        // The signature covers every parameter added so far and is added last, so the sign value
        // itself is not part of what is signed.
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        // The same map is sent twice: once as request params and once as the JSON body.
        String jsonParams = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        // The tag is the URL itself, which is what the TextWatcher cancels by.
        OkGo.<String>post(UrlUtils.api_stoTable_queryStoTable)
                .tag(UrlUtils.api_stoTable_queryStoTable)
                .params(params)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed in both onSuccess and onError, to pair with the show in
                        // onStart.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // A non-OK status leaves the list and the screen unchanged and shows the
                        // server's message.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            String rows = netJavaApi3.getRows();
                            tableManagerBeanArrayAllList.clear();
                            // An empty rows string or "[]" leaves the list cleared, so a search
                            // with no match shows an empty list.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<TableManagerBean> list = JSON.parseObject(rows, new TypeReference<ArrayList<TableManagerBean>>() {
                                });
                                if (list != null) {
                                    tableManagerBeanArrayAllList.addAll(list);
                                }
                            }
                            // Called after clear even when nothing was added, so the adapter
                            // redraws the emptied list.
                            tableManagerAdapter.notifyDataSetChanged();
                        } else {
                            Toasty.warning(TableManagementActivity.this, "" + netJavaApi3.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        TipDialog.show(TableManagementActivity.this, "网络不佳！", 1);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(TableManagementActivity.this, "加载中");
                    }
                });
    }
}
