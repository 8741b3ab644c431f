/*
 * Lets the user search for a group merchant by name and returns the chosen one to the calling
 * activity. Pressing the keyboard's search action sends the trimmed text to queryData. queryData
 * posts a signed JSON request and, on an OK reply, refills the shared list with the single
 * merchant parsed from the reply's message. That list backs the recycler view's adapter, and the
 * empty-state panel is shown whenever the list is empty. Tapping a row finishes the screen with
 * RESULT_OK and the merchant's name and id as extras.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.GroupMerchantSearchInputAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.bd.GroupMerchantSearchBean;
import com.seldenix.space.zh.bean.bd.MerchantSearchBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class GroupMerchantNameSearchActivity extends NormalActivity implements SwipeItemClickListener {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.smcv)
    SwipeMenuRecyclerView smcv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Built once in onCreate around merchantSearchBeanAllList.
     */
    private GroupMerchantSearchInputAdapter merchantSearchInputAdapter = null;
    /**
     * The one list instance given to the adapter; callbacks change it in place with clear and
     * addAll and then notify the adapter, so it must not be reassigned.
     */
    private List<MerchantSearchBean> merchantSearchBeanAllList = new ArrayList<>();

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity sees layout type 3 when its own onCreate
        // runs.
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group_merchant_input);
        ButterKnife.bind(this);

        setStatusBarColor(GroupMerchantNameSearchActivity.this, R.color.base_theme_color);
        // The default toolbar is hidden; this layout supplies its own back button and search
        // field.
        getToolbar().setVisibility(View.GONE);

        tvTips.setText("没有找到集团商户哦~");
        // The empty panel starts visible because the list is empty until the first successful
        // search.
        rlEmptShow.setVisibility(View.VISIBLE);

        //给软键盘注册完成监听事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String pName = etSearch.getText().toString().trim();
                    // Input made only of whitespace trims to empty and produces a toast instead of
                    // a request.
                    if (!StringUtils.isEmpty(pName)) {
                        queryData(pName);
                    } else {
                        Toasty.normal(GroupMerchantNameSearchActivity.this, "请输入商户名称").show();
                    }
                    return true;
                }
                return false;
            }
        });
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        smcv.setLayoutManager(layoutManager);

        //添加自定义分割线
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp);
        divider.setDrawable(drawable);
        smcv.addItemDecoration(divider);

        // Load-more is enabled with the default footer and immediately marked finished; the search
        // has no paging, and the same finish call is repeated after each result.
        smcv.useDefaultLoadMore();
        smcv.loadMoreFinish(false, true);

        merchantSearchInputAdapter = new GroupMerchantSearchInputAdapter(this, merchantSearchBeanAllList);
        smcv.setSwipeItemClickListener(this);
        smcv.setAdapter(merchantSearchInputAdapter);

        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    private void queryData(String storeName) {
        Map<String, String> params = new HashMap<>();
        params.put("storeName", storeName);
        // Every search sends status "1" alongside the entered name.
        params.put("status", "1");

        // The signature covers storeName and status only; "sign" is put in afterwards, so it is
        // not part of its own input.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        String jsonPost = JSON.toJSONString(params);
        // The whole map, sign included, is posted as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonPost);

        String tag = UrlUtils.API_group_store_queryGroupStore;

        OkGo.<String>post(tag)
                .tag(tag)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Resets the tip text on each reply so that an error message from an
                        // earlier search does not remain.
                        tvTips.setText("没有找到集团商户哦~");
                        WaitDialog.dismiss();
                        // An empty body shows a dialog and returns before the visibility step,
                        // leaving the list and panels as they were.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(GroupMerchantNameSearchActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        // The payload is read from the message field: on OK it holds the merchant
                        // JSON, and on ERROR it holds the error text.
                        String data = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            // The reply is parsed as one GroupMerchantSearchBean, so a successful
                            // search yields exactly one row, built from its name and id.
                            GroupMerchantSearchBean groupBeans = JSONObject.parseObject(data, new TypeReference<GroupMerchantSearchBean>(){});
                            List<MerchantSearchBean> merchantSearchBeans = new ArrayList<>();
                            MerchantSearchBean merchantSearchBean = new MerchantSearchBean();
                            merchantSearchBean.setStoreName(groupBeans.getStoreName());
                            merchantSearchBean.setStoreId(groupBeans.getStoreId());
                            merchantSearchBeans.add(merchantSearchBean);
                            if (merchantSearchBeans.size() > 0) {
                                merchantSearchBeanAllList.clear();
                                merchantSearchBeanAllList.addAll(merchantSearchBeans);
                                smcv.loadMoreFinish(false, true);
                                merchantSearchInputAdapter.notifyDataSetChanged();
                            } else {
                                merchantSearchBeanAllList.clear();
                                merchantSearchInputAdapter.notifyDataSetChanged();
                            }
                        } else if (status.equals("ERROR")) {
                            // A message ending with the suffix checked here is replaced by a fixed
                            // not-found text before it goes into the tip.
                            if (data.endsWith("接口调用异常")) {
                                data = "商户信息不存在";
                            }
                            tvTips.setText("" + data);
                            merchantSearchBeanAllList.clear();
                            merchantSearchInputAdapter.notifyDataSetChanged();
                        }

                        // A status other than OK or ERROR leaves the list unchanged, but this step
                        // still runs: an empty list shows the panel and hides the recycler, and a
                        // non-empty list does the reverse.
                        if (merchantSearchBeanAllList != null && merchantSearchBeanAllList.size() == 0) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                            smcv.setVisibility(View.INVISIBLE);
                        } else {
                            smcv.setVisibility(View.VISIBLE);
                            rlEmptShow.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // The wait dialog opened in onStart is also closed here, because onSuccess
                        // does not run when the request fails.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(GroupMerchantNameSearchActivity.this, "搜索中...");
                    }
                });
    }

    @Override
    public void btnSave () {

    }

    @Override
    public void btnCancle () {

    }

    @Override
    public void onItemClick (View itemView, int position) {
        // A tap whose position falls outside the current list is ignored.
        if(position > -1 && position < merchantSearchBeanAllList.size()) {
            MerchantSearchBean merchantSearchBean = merchantSearchBeanAllList.get(position);
            if (merchantSearchBean != null) {
                String jobTitle = merchantSearchBean.getStoreName();
                String jobNo = merchantSearchBean.getStoreId();
                Intent intent = new Intent();
                intent.putExtra("storeName", jobTitle);
                intent.putExtra("storeId", jobNo);
                // The caller reads storeName and storeId from the result intent; no other extras
                // are set.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void rightMenu() {

    }

}
