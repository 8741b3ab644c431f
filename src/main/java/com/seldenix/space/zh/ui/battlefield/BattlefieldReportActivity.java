/*
 * Lists one store's saved reports in a RecyclerView, loaded by a single signed POST when the
 * screen opens. onCreate reads storeId, sets up the toolbar and the adapter, then calls
 * getStoreReport. Its callback refills the shared list, refreshes the adapter and shows or hides
 * the empty text. The edit button on each row ignores the row and opens the add form for the same
 * store.
 */
package com.seldenix.space.zh.ui.battlefield;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.adapter.battlefield.BattlefieldListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.BattlefieldListBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 历史战报: the battle reports made for one store (extra "storeId"), as the server lists them.
 * "编辑" opens the report form again for the same store.
 */
public class BattlefieldReportActivity extends NormalActivity {

    private RecyclerView rcy_battlefield_report;
    private TextView tv_empty;

    /**
     * Holds 0 when the starting intent has no storeId extra, and that 0 is then sent as the store
     * id.
     */
    private int storeId;
    private BattlefieldListAdapter battlefieldListAdapter;
    /**
     * Created once and only refilled in place, never reassigned, so the list handed to the adapter
     * is the one the callback changes.
     */
    private List<BattlefieldListBean> battlefieldListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, the same order CollectionYiShenSubmitActivity uses; keep it
        // there when editing.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battlefield_report);

        showIvMenu(true, false, "历史战报");
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setNavBarColor(getWindow());

        storeId = getIntent().getIntExtra("storeId", 0);

        rcy_battlefield_report = findViewById(R.id.rcy_battlefield_report);
        tv_empty = findViewById(R.id.tv_empty);
        rcy_battlefield_report.setLayoutManager(new LinearLayoutManager(this));
        battlefieldListAdapter = new BattlefieldListAdapter(this, battlefieldListBeans, storeId);
        battlefieldListAdapter.buttonSetOnclick(new BattlefieldListAdapter.ButtonInterface() {
            @Override
            public void onDel(int position) {
            }

            @Override
            public void onEdit(int position) {
                // The clicked position is not used, so every row opens the same store's form.
                Bundle bundle = new Bundle();
                bundle.putInt("storeId", storeId);
                gotoActivity(BattlefieldReportActivity.this, AddBattlefieldReportActivity.class, bundle);
            }

            @Override
            public void onDownload(int position) {
            }
        });
        rcy_battlefield_report.setAdapter(battlefieldListAdapter);

        getStoreReport();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    private void getStoreReport() {

        Map<String, Object> map = new HashMap<>();

        map.put("storeId", storeId);

        // The signature is computed while the map holds only storeId. sign is added afterwards, so
        // it is never part of its own input.
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");

        map.put("sign", sign);

        // Every way out of the request closes this dialog: onSuccess does it first, and onError
        // does it after the base handling.
        showProgressDialog();

        OkGo.<String>post(UrlUtils.API_getStoreReport)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean netJavaApi = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = netJavaApi.getMessage();
                            String data = netJavaApi.getData();
                            // The list is cleared before the status is checked, so a rejected or
                            // empty answer leaves it empty and shows the empty text. For example,
                            // a status other than "OK" with a message gives a toast plus the empty
                            // view.
                            battlefieldListBeans.clear();
                            // Only an exact "OK" counts as success. Null, empty or any other
                            // status takes the error branch.
                            if (StringUtils.isEmpty(netJavaApi.getStatus()) || !netJavaApi.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(message)) {
                                    Toasty.error(BattlefieldReportActivity.this, message).show();
                                }
                            } else if (!TextUtils.isEmpty(data)) {
                                // data must be a JSON array of report objects; a null parse result
                                // adds nothing.
                                List<BattlefieldListBean> list = JSON.parseObject(data, new TypeReference<List<BattlefieldListBean>>() {
                                });
                                if (list != null) {
                                    battlefieldListBeans.addAll(list);
                                }
                            }
                            battlefieldListAdapter.notifyDataSetChanged();
                            tv_empty.setVisibility(battlefieldListBeans.size() == 0 ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }
}
