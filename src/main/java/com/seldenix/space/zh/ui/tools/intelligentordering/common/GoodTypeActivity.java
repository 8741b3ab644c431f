/*
 * Shows the store's dish categories in a list, filters them by name as the user types, and hands a
 * tapped or newly saved category back to the calling screen. onCreate binds the views, attaches
 * goodTypeAdapter to goodTypeBeanArrayAllList and runs an unfiltered query. Every text change
 * cancels the pending query by its URL tag and starts a new one. getGoodType and saveStoCategory
 * each post a JSON body and, on an "OK" status, clear and refill that shared list in place before
 * notifying the adapter. A tap, or a save that returns rows, puts sort, name and id into a result
 * Intent with code 10053 and finishes through AppManager.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Intent;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.GoodTypeAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.GoodTypeBean;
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

public class GoodTypeActivity extends NormalActivity {

    /**
     * Single list instance shared with goodTypeAdapter. Responses clear and refill it rather than
     * assigning a new list, so the adapter keeps seeing the current rows.
     */
    private List<GoodTypeBean> goodTypeBeanArrayAllList = new ArrayList<>();

    @BindView(R.id.lv_variety_type)
    ListView lvVarietyType;

    private GoodTypeAdapter goodTypeAdapter = null;

    @BindView(R.id.et_input)
    EditText etInput;//菜品分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place while the base
        // class runs its own creation.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_type);
        // Binding must follow setContentView, because lvVarietyType and etInput are looked up by
        // id in that layout and stay null until this call.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "菜品分类", R.color.merchant_main_title);
        AppManager.getAppManager().addActivity(this);
        onlyTvRight("保存", com.just.agentweb.R.color.white);

        setNavBarColor(getWindow());
        // The adapter starts on the empty list; rows arrive only when a query response refills it.
        goodTypeAdapter = new GoodTypeAdapter(goodTypeBeanArrayAllList, GoodTypeActivity.this);
        lvVarietyType.setAdapter(goodTypeAdapter);
        lvVarietyType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while the list is empty, for example after a query with no
                // match has cleared it.
                if (null != goodTypeBeanArrayAllList && goodTypeBeanArrayAllList.size() > 0) {
                    GoodTypeBean goodTypeBean = goodTypeBeanArrayAllList.get(position);
                    if (null != goodTypeBean) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller reads these three extras under these exact keys. Sort travels
                        // as text, so a sort of 3 arrives as "3", while the category id stays an
                        // int.
                        bundle.putString("CHOOSE_GOOD_TYPE_SORE", goodTypeBean.getSort() + "");
                        bundle.putString("CHOOSE_GOOD_TYPE_CATEGORYNAME", goodTypeBean.getCategoryName());
                        bundle.putInt("CHOOSE_GOOD_TYPE_CATEGORYID", goodTypeBean.getCategoryId());
                        intent.putExtras(bundle);
                        // 10053 is the resultCode the calling activity receives for a chosen
                        // category; the save path below uses the same code and keys.
                        setResult(10053, intent);
                        AppManager.getAppManager().finishActivity(GoodTypeActivity.this);
                    }
                }
            }
        });

        // The first load sends an empty categoryName, the same request the search box issues when
        // it is cleared.
        getGoodType("");

        //输入时按名称重新查询分类
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any query still tagged with this URL is cancelled before a new one starts, so
                // each keystroke leaves one request for the latest text; for example, typing "凉"
                // then "凉菜" ends with a query for "凉菜".
                if (!StringUtils.isEmpty(s.toString())) {
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoDish_getStoCategory);
                    getGoodType(s.toString());
                } else {
                    // Clearing the box cancels the same way and falls back to the unfiltered query
                    // with an empty name.
                    OkGo.getInstance().cancelTag(UrlUtils.api_stoDish_getStoCategory);
                    getGoodType("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //保存
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving trims the input, so "  汤类 " is saved as "汤类" and an all-space entry gets
                // the warning; the live filter above uses the untrimmed text.
                String input = etInput.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    saveStoCategory(input);
                } else {
                    Toasty.warning(GoodTypeActivity.this, "请输入菜品分类名称！").show();
                }
            }
        });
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

    /**
     * The title back action closes without calling setResult, so no category extras reach the
     * caller.
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(GoodTypeActivity.this);
    }

    //返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes through AppManager and still passes the event on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(GoodTypeActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按名称查询菜品分类
     */
    private void getGoodType(String categoryName) {

        // Shared request parameters for the current timestamp are copied in first. storeId and
        // categoryName are put afterwards, so they win over any same-named keys from that set.
        Map map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storeId", getStoreId());
        map.put("categoryName", categoryName);

        // The same map is serialized to JSON for the request body and also passed to params below.
        String jsonStr = JSON.toJSONString(map);
        RequestBody requsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Tagging with the URL itself is what lets the TextWatcher cancel this request through
        // cancelTag with the same constant.
        OkGo.post(UrlUtils.api_stoDish_getStoCategory)
                .tag(UrlUtils.api_stoDish_getStoCategory)
                .params(map).upRequestBody(requsetBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // For this query the category array comes back as JSON text in the message
                        // field, parsed into GoodTypeBean objects.
                        NetJavaApi3 serveCallBackData = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (serveCallBackData.getStatus().equals("OK")) {
                            String rows = serveCallBackData.getMessage();
                            // An empty message or the literal "[]" means no match, so the list is
                            // cleared and the view shows no rows.
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<GoodTypeBean> goodTypeBeans = JSON.parseObject(rows, new TypeReference<List<GoodTypeBean>>() {
                                });
                                if (null != goodTypeBeans && goodTypeBeans.size() > 0) {
                                    goodTypeBeanArrayAllList.clear();
                                    goodTypeBeanArrayAllList.addAll(goodTypeBeans);
                                    goodTypeAdapter.notifyDataSetChanged();
                                }
                            } else {
                                goodTypeBeanArrayAllList.clear();
                                goodTypeAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-OK status shows the server's message and leaves the current
                            // rows untouched.
                            MessageDialog.show(GoodTypeActivity.this, "", "\n" + serveCallBackData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(GoodTypeActivity.this, "", "\n网络不佳!");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown at start is dismissed in both onSuccess and
                        // onError.
                        WaitDialog.show(GoodTypeActivity.this, "加载中");
                    }
                });

    }

    /**
     * 保存菜品分类
     */
    private void saveStoCategory(String goodTypeName) {
        // Only storeId and categoryName are in the map when the signature is computed. The sign
        // therefore covers those two fields and is then added under the key "sign".
        Map<String, Object> mPersonInfoDataMapParameter = new HashMap();
        mPersonInfoDataMapParameter.put("storeId", getStoreId());
        mPersonInfoDataMapParameter.put("categoryName", goodTypeName);//分类名称
        mPersonInfoDataMapParameter.put("sign", ApiSign.getSignObject(mPersonInfoDataMapParameter, "YOUR_SIGN_KEY"));
        String jsonStr = JSON.toJSONString(mPersonInfoDataMapParameter);
        RequestBody requsetBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Unlike the query, this request sends the signed map only as the JSON body.
        OkGo.post(UrlUtils.api_stocategory_saveStoCategorySort)
                .tag(UrlUtils.api_stocategory_saveStoCategorySort)
        .upRequestBody(requsetBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        response.body().toString();
                        String restr = "后台异常，未返回任何数据，\n请联系相关人员！";//提示
                        // An empty body shows the fallback text held in restr under the title
                        // "温馨提示".
                        boolean isEmpty = StringUtils.isEmpty(response.body().toString());
                        if (isEmpty) {
                            MessageDialog.show(GoodTypeActivity.this, "温馨提示", restr);
                        } else {
                            NetJavaApi3 serveCallBackData = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = serveCallBackData.getStatus();//状态 OK成功
                            // Saved categories are read from rows here, whereas the query reads
                            // its array from message.
                            String rows = serveCallBackData.getRows();
                            if (status.equals("OK")) {//OK成功
                                if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                    List<GoodTypeBean> goodTypeBeans = JSON.parseObject(rows, new TypeReference<List<GoodTypeBean>>() {
                                    });
                                    if (null != goodTypeBeans && goodTypeBeans.size() > 0) {
                                        if (null != goodTypeBeanArrayAllList) {
                                            goodTypeBeanArrayAllList.clear();
                                        }
                                        goodTypeBeanArrayAllList.addAll(goodTypeBeans);
                                        goodTypeAdapter.notifyDataSetChanged();
                                        // After 300 ms the entry at index 0 of the returned rows
                                        // is handed back with the same keys and code 10053 as a
                                        // tap, and the screen closes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != goodTypeBeanArrayAllList && goodTypeBeanArrayAllList.size() > 0) {
                                                    GoodTypeBean goodTypeBean = goodTypeBeanArrayAllList.get(0);
                                                    if (null != goodTypeBean) {
                                                        Intent intent = new Intent();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("CHOOSE_GOOD_TYPE_SORE", goodTypeBean.getSort() + "");
                                                        bundle.putString("CHOOSE_GOOD_TYPE_CATEGORYNAME", goodTypeBean.getCategoryName());
                                                        bundle.putInt("CHOOSE_GOOD_TYPE_CATEGORYID", goodTypeBean.getCategoryId());
                                                        intent.putExtras(bundle);
                                                        setResult(10053, intent);
                                                        AppManager.getAppManager().finishActivity(GoodTypeActivity.this);
                                                    }
                                                }
                                            }
                                        }, 300);
                                    }
                                } else {
                                    // OK without rows only redraws; the list keeps its previous
                                    // contents and the screen stays open.
                                    goodTypeAdapter.notifyDataSetChanged();
                                }
                            } else if (status.equals("ERROR")) {//ERROR错误
                                String message = serveCallBackData.getMessage();//提示
                                restr = !StringUtils.isEmpty(message) ? message : restr;
                                MessageDialog.show(GoodTypeActivity.this, "", "\n" + restr);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        String restr = "网络不佳";//提示
                        // Network failure on save keeps the screen open and the typed name in the
                        // box.
                        MessageDialog.show(GoodTypeActivity.this, "网络提示", restr);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(GoodTypeActivity.this, "加载中");
                    }
                });
    }

}
