/*
 * Lets the user pick or type a dish name. As the user types, it asks the server for matching
 * general dish names and shows them in a list. Each text change cancels any lookup still tagged
 * with the lookup URL and calls getGoodName, whose callback refills the shared
 * goodTypeBeanArrayAllList in place and refreshes goodNameAdapter. Tapping a row returns that
 * row's name and dish id, while the title-bar save button returns the typed text with an empty id.
 * Both paths set result code 10054 with the same two keys and close through AppManager.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.GoodNameAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.GoodNameBean;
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

public class GoodNameActivity extends NormalActivity {
    @BindView(R.id.lv_variety_name)
    ListView lvVarietyName;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;

    /**
     * Backing list handed to goodNameAdapter; it is only cleared and refilled, never reassigned,
     * so the adapter and the click handler always index the same rows.
     */
    private List<GoodNameBean> goodTypeBeanArrayAllList = new ArrayList<>();
    private GoodNameAdapter goodNameAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_name_input);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "菜品名称", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);
        onlyTvRight("保存", com.just.agentweb.R.color.white);
        setNavBarColor(getWindow());
        Bundle bundle = getIntent().getExtras();
        // The extras decide the first lookup: a non-empty goodName prefills the input and searches
        // for it, and an empty or null one searches with an empty keyword. A missing key sends no
        // initial lookup at all.
        if (bundle != null && bundle.containsKey("goodName")) {
            String goodName = bundle.getString("goodName");
            if (!StringUtils.isEmpty(goodName)) {
                // The TextWatcher is attached further down, so this setText does not trigger a
                // second lookup.
                etInput.setText(goodName);
                getGoodName(goodName);
            } else {
                getGoodName("");
            }

        }

        if (bundle != null && bundle.containsKey("goodNameType")) {
            // Only the value 2 switches the title, label and hint to set-meal wording; 1, any
            // other value or a missing key keeps the dish wording.
            int type = bundle.getInt("goodNameType", 1);
            if (type == 2) {
                getTvTitle().setText("套餐名称");
                tvShowName.setText("套餐名称");
                etInput.setHint("请输入套餐名称");
            }
        }

        goodNameAdapter = new GoodNameAdapter(goodTypeBeanArrayAllList, this);
        lvVarietyName.setAdapter(goodNameAdapter);
        lvVarietyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (goodTypeBeanArrayAllList != null && goodTypeBeanArrayAllList.size() > 0) {
                    // position indexes goodTypeBeanArrayAllList directly, which works because the
                    // adapter was built on this same list.
                    GoodNameBean goodTypeBean = goodTypeBeanArrayAllList.get(position);
                    if (goodTypeBean != null) {
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("CHOOSE_GOOD_NAME_NAME", goodTypeBean.getDishName());
                        bundle.putString("CHOOSE_GOOD_NAME_ID", goodTypeBean.getDishId() + "");
                        intent1.putExtras(bundle);
                        // Result code 10054 and the keys CHOOSE_GOOD_NAME_NAME and
                        // CHOOSE_GOOD_NAME_ID are shared with the save button below, so a caller
                        // reads both outcomes the same way.
                        GoodNameActivity.this.setResult(10054, intent1);
                        AppManager.getAppManager().finishActivity(GoodNameActivity.this);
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
                // Cancel pending lookups, then query again with the current text
                if (!StringUtils.isEmpty(s.toString())) {
                    // Cancels the pending lookup by its URL tag, so an older answer cannot
                    // replace the rows for newer text.
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoDish_getGeneralDish);
                    getGoodName(s.toString());
                }else {
                    // Cleared text still queries the server, with an empty keyword, instead of
                    // emptying the list locally; the rows shown then are whatever the server
                    // returns for "".
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoDish_getGeneralDish);
                    getGoodName("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String showName=etInput.getText().toString();
                // Rejects null, "" and text that is exactly one space; any other text, including
                // several spaces, is returned untrimmed.
                if(!StringUtils.isEmpty(showName)&&!showName.equals(" ")){
                    Intent intent1 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("CHOOSE_GOOD_NAME_NAME", showName);
                    // An empty id distinguishes a typed name from a tapped row, which carries the
                    // server's dish id.
                    bundle.putString("CHOOSE_GOOD_NAME_ID", "");
                    intent1.putExtras(bundle);
                    GoodNameActivity.this.setResult(10054, intent1);
                    AppManager.getAppManager().finishActivity(GoodNameActivity.this);
                }else {
                    Toasty.normal(GoodNameActivity.this, "请输入菜品名称!").show();

                }


            }
        });


    }

    /**
     * Left empty: saving is handled by the listener set on getBtnTitleSave2 in onCreate.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Closes without calling setResult, so by Android's default the caller receives
        // RESULT_CANCELED and no name.
        AppManager.getAppManager().finishActivity(GoodNameActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key it finishes through AppManager and then still passes the event on to
        // super.onKeyDown; no result is set on this path either.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                AppManager.getAppManager().finishActivity(GoodNameActivity.this);

            }

            break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据关键字查询名称
     */
    private void getGoodName(String keyword) {
        // Common request fields go in first and dishName last, so the keyword wins if the common
        // fields also carry a dishName key.
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("dishName",keyword);

        String jsonString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // The URL doubles as the tag that onTextChanged cancels by. The same map is sent twice,
        // once as params and once as the JSON body.
        OkGo.<String>post(UrlUtils.api_stoDish_getGeneralDish)
                .tag(UrlUtils.api_stoDish_getGeneralDish)
                .params(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the wait dialog that onStart shows, on success and on error
                        // alike.
                        WaitDialog.dismiss();
                        String s = response.body();
                        NetJavaApi3 netJavaApi = JSON.parseObject(s, NetJavaApi3.class);
                        // Status "OK" means message holds the result as JSON text; any other
                        // status shows message to the user as an error.
                        if (netJavaApi.getStatus().equals("OK")) {
                            String message = netJavaApi.getMessage();
                            // An empty message or the literal "[]" means no matches, so the else
                            // branch empties the list.
                            if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                                List<GoodNameBean> list = JSON.parseObject(message, new TypeReference<ArrayList<GoodNameBean>>() {
                                });
                                // A parsed list that is null or empty leaves the current rows
                                // untouched.
                                if (list != null && list.size() > 0) {

                                    if (goodTypeBeanArrayAllList != null && goodTypeBeanArrayAllList.size() > 0) {
                                        // Clearing and then adding to the same list object keeps
                                        // the adapter's reference valid; notifyDataSetChanged then
                                        // redraws the rows.
                                        goodTypeBeanArrayAllList.clear();
                                    }
                                    goodTypeBeanArrayAllList.addAll(list);
                                    goodNameAdapter.notifyDataSetChanged();
                                }
                            } else {
                                goodTypeBeanArrayAllList.clear();
                                goodNameAdapter.notifyDataSetChanged();
                            }
                        } else {
                            MessageDialog.show(GoodNameActivity.this, "", "\n" + netJavaApi.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        // A failed request only shows a dialog, and the list keeps the rows from
                        // the previous answer.
                        MessageDialog.show(GoodNameActivity.this, "", "\n网络不佳!");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // A wait dialog is shown for every request, including each one sent by a
                        // text change.
                        WaitDialog.show(GoodNameActivity.this, "加载中");
                    }
                });

    }

}
