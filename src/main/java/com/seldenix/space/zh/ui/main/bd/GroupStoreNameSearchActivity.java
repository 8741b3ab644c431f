/*
 * Lets the user type a store name, look it up through the group store endpoint, and pick the
 * returned store, which goes back to the caller as the activity result. onCreate ties the
 * keyboard's search action to queryData and builds the list and adapter over
 * merchantSearchBeanAllList. It starts with the empty panel showing. queryData posts signed JSON
 * and, on success, rewrites that shared list in place and chooses between the list and the empty
 * panel. onItemClick reads the same list, so it always sees the rows the last reply left there.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.app.Activity;
import android.content.Intent;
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
import com.seldenix.space.zh.app.SwapSpaceApplication;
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

public class GroupStoreNameSearchActivity extends NormalActivity implements
    SwipeItemClickListener {

    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.smcv)
    SwipeMenuRecyclerView smcv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    private GroupMerchantSearchInputAdapter merchantSearchInputAdapter=null;
    /**
     * Shared by the adapter and onItemClick. It is only cleared and refilled, never replaced, so
     * the adapter built in onCreate keeps showing the current rows.
     */
    private List<MerchantSearchBean> merchantSearchBeanAllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group_merchant_input);
        ButterKnife.bind(this);


        setStatusBarColor(GroupStoreNameSearchActivity.this,R.color.base_theme_color);

        // The base toolbar is hidden, and the layout's own back icon and search box take its
        // place.
        getToolbar().setVisibility(View.GONE);
        tvTips.setText("没有找到关联小区哦~");
        // The empty panel stays visible until the first successful reply decides between the list
        // and the panel.
        rlEmptShow.setVisibility(View.VISIBLE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query, and returning true consumes it.
                // Any other action returns false and gets the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String searchVal= etSearch.getText().toString().trim();

                    // Input made only of spaces trims to empty, so the user gets a toast and no
                    // request is sent.
                    if(!StringUtils.isEmpty(searchVal)){
                        queryData(searchVal);
                    }else {
                        Toasty.normal(GroupStoreNameSearchActivity.this, "请输入关联小区").show();
                    }
                    return true;
                }

                return false;
            }
        });


            LinearLayoutManager manager = new LinearLayoutManager(this);

            smcv.setLayoutManager(manager);

            MyDividerItemDecoration2 decoration = new MyDividerItemDecoration2(this, manager.getOrientation(), false);
            decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
            smcv.addItemDecoration(decoration);


            // The load-more footer is turned on, but no load-more listener is set here, so results
            // never grow beyond what one reply delivers.
            smcv.useDefaultLoadMore();
            smcv.loadMoreFinish(false, true);

            // The adapter holds the shared list itself, which is why replies change its contents
            // instead of assigning a new list.
            merchantSearchInputAdapter = new GroupMerchantSearchInputAdapter(GroupStoreNameSearchActivity.this, merchantSearchBeanAllList);

            smcv.setSwipeItemClickListener(this);
            smcv.setAdapter(merchantSearchInputAdapter);


        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**发送搜索请求*/
    private void queryData(String searchVal){

        Map<String, String> params = new HashMap<>();
        // The sign is computed over storeName and organId before it is added itself, so the sign
        // field never feeds into its own value.
        params.put("storeName", searchVal);

        params.put("organId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo());
        //参数签名
        String preSign=ApiSign.getSign(params,"YOUR_SIGN_KEY");
        params.put("sign",preSign);

        // The whole map, sign included, is sent as one JSON object in the body rather than as form
        // fields.
        String params2JsStr=JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , params2JsStr);

        String api = UrlUtils.API_group_queryStoreByName;
        OkGo.post(api).tag(api).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The tip text is reset on every reply so that an earlier error message does not
                // stay on the empty panel.
                tvTips.setText("没有找到关联小区哦~");
                WaitDialog.dismiss();

                // When the body is empty, a dialog opens and the method returns early, so the list
                // and the visibility stay as they were.
                if(StringUtils.isEmpty(response.body().toString())){
                    MessageDialog.show(GroupStoreNameSearchActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;

                }else {
                    // The message field carries a nested JSON string. With status OK it is parsed
                    // as a single store, which becomes a one-row list that replaces any earlier
                    // results.
                    NetJavaApi3 netJavaApi= JSON.parseObject(response.body(),NetJavaApi3.class);

                    String status= netJavaApi.getStatus();
                    String message= netJavaApi.getMessage();
                    if(status.equals("OK")){
                        GroupMerchantSearchBean orderInfoResponse=JSONObject.parseObject(message, new TypeReference<GroupMerchantSearchBean>(){});
                        List<MerchantSearchBean> rows=new ArrayList<>();
                        MerchantSearchBean bean=new MerchantSearchBean();
                        bean.setStoreName(orderInfoResponse.getStoreName());
                        bean.setStoreId(orderInfoResponse.getStoreId());
                        rows.add(bean);

                        if(rows.size()>0){
                            merchantSearchBeanAllList.clear();
                            merchantSearchBeanAllList.addAll(rows);
                            smcv.loadMoreFinish(false, true);
                            merchantSearchInputAdapter.notifyDataSetChanged();
                        }else {
                            merchantSearchBeanAllList.clear();
                            merchantSearchInputAdapter.notifyDataSetChanged();

                        }


                    }else if(status.equals("ERROR")){


                        String errorMsg=message;
                        // A message ending in that suffix is replaced by a fixed text. Any other
                        // message is shown as it is.
                        if(message.endsWith("接口调用异常")){
                            errorMsg="商户信息不存在";
                        }


                        // After an ERROR reply the previous rows are cleared, so the empty panel
                        // shows the error text.
                        merchantSearchBeanAllList.clear();
                        merchantSearchInputAdapter.notifyDataSetChanged();
                        tvTips.setText(""+errorMsg);
                    }
                }


                // With a row present, the list is shown and the panel hidden. After ERROR the list
                // is empty, so the panel appears with the error text. An unrecognised status
                // leaves the list untouched, and only this check runs.
                if(merchantSearchBeanAllList!=null && merchantSearchBeanAllList.size()==0){
                    rlEmptShow.setVisibility(View.VISIBLE);
                    smcv.setVisibility(View.INVISIBLE);
                }else {
                    smcv.setVisibility(View.VISIBLE);
                    rlEmptShow.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the wait dialog is closed. The list, the panel and the tip text
                // keep their previous state.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts, and onSuccess and onError each
                // dismiss it.
                WaitDialog.show(GroupStoreNameSearchActivity.this, "搜索中...");
            }
        });





    }

    /**
     * These base-class hooks have no work to do on this screen.
     */
    @Override
    public void btnSave() {}

    @Override
    public void btnCancle() {}

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {}

    @Override
    public void onItemClick(View itemView, int position) {
        // The position is checked against the shared list, so a click that arrives after the list
        // has been cleared is ignored.
        if(position>-1 && position<merchantSearchBeanAllList.size()){
            MerchantSearchBean bean=merchantSearchBeanAllList.get(position);
            if(bean!=null){
                String storeName=bean.getStoreName();
                String storeId=bean.getStoreId();
                Intent intent=new Intent();
                intent.putExtra("storeName",storeName);
                intent.putExtra("storeId",storeId);
                // The caller receives storeName and storeId extras with RESULT_OK. Leaving through
                // the back icon finishes without calling setResult.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }
}
