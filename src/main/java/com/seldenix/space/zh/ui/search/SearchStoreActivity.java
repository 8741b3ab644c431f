/*
 * Lets the user pick a store by typing part of its name, then returns the chosen store to the
 * caller. On start it sends a query with the searchKey extra, and each edit of the search box
 * sends a signed POST with the trimmed text unless it matches the last text queried. A successful
 * reply rebuilds the list adapter over the returned stores. Tapping a row puts that StoreListBean
 * in the result Intent under storeListBean with RESULT_OK and closes the screen. oldInputEdit is
 * the state shared by the watcher, the request callbacks and the row click, and it decides whether
 * a new query is sent.
 */
package com.seldenix.space.zh.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.beans.TransferStoreListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.beans.AgentOrganStoreListBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 选择所属门店
 */
public class SearchStoreActivity extends NormalActivity {
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.search_key_rcv)
    RecyclerView search_key_rcv;
    private TransferStoreListAdapter transferStoreListAdapter;
    private List<AgentOrganStoreListBean.StoreListBean> storeList = new ArrayList<>();
    private String oldInputEdit = "";//记录上一次的输入
    private String searchKey;
    private String cashWithdrawAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when NormalActivity's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        // Must follow setContentView, because binding looks up the @BindView ids in the content
        // view just set.
        ButterKnife.bind(this);

        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchanism_main_title);

        intView();
        initData();

    }

    private void initData() {
        searchKey = getIntent().getStringExtra("searchKey");
        // A missing extra becomes the empty string, so the first query sends an empty storeName
        // rather than the text "null" that the concatenation in queryAgentOrganStoreList would
        // produce.
        if (searchKey == null) {
            searchKey = "";
        }
        queryAgentOrganStoreList(searchKey);
    }

    /**
     * 绑定控件
     */
    private void intView() {
        search_key_rcv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // textWatcher is a field initialized with the instance, so it is already non-null here.
        etSearchInput.addTextChangedListener(textWatcher);
        ivBackLeftSearch.setOnClickListener(view -> finish());
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter is built over the current storeList reference. The success callback replaces
        // that list and calls this again, so each reply gets a fresh adapter and click listener
        // rather than a change notification.
        transferStoreListAdapter = new TransferStoreListAdapter(this, storeList);
        search_key_rcv.setAdapter(transferStoreListAdapter);
        transferStoreListAdapter.setItemClickListener(new TransferStoreListAdapter.ItemClickListener() {
            @Override
            public void itemClick(AgentOrganStoreListBean.StoreListBean storeListBean) {
                // Recording the chosen name means a later text change equal to it does not send
                // another query.
                oldInputEdit = storeListBean.getStoreName();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean travels through the Bundle as Serializable, so the caller reads it back
                // with the same storeListBean key.
                bundle.putSerializable("storeListBean", storeListBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 监听数据变化
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's current text rather than s and trims it, so only changes to the
            // trimmed text reach the query. For example, after "ab" was queried, typing a trailing
            // space gives "ab" again and nothing is sent.
            String inputString = etSearchInput.getText().toString().trim();
            if (!inputString.equals(oldInputEdit)) {
                queryAgentOrganStoreList(inputString);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 查询代理商机构门店列表
     */
    private void queryAgentOrganStoreList(String inputString) {
        // Recorded before the request is sent, so repeated identical input is skipped while this
        // request is pending; it is cleared again if this request fails.
        oldInputEdit = inputString;
        Map<String, Object> map = new HashMap<>();
        JSONObject objectD = new JSONObject();
        // The data object carries the organisation number from the base activity and the store
        // name filter.
        objectD.put("organSysNo", getMechanismOrganSysNo());
        objectD.put("storeName", "" + inputString);
        map.put("data", objectD);
        // The signature is computed over the map while it holds only data, then added under sign,
        // so sign itself is not part of what is signed.
        String jsonSign = ApiSignGateway.getSignAll(map, SearchStoreActivity.this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", jsonSign);
        String url = UrlUtils.api_queryAgentOrganStoreList;
        OkGo.<String>post(url, true, true, SearchStoreActivity.this).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // An empty body shows a notice and leaves the current list unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SearchStoreActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String data = gatewayReturnBean.getData();
                String message = gatewayReturnBean.getMessage();
                // A status other than OK, an empty data string or "{}" all fall through without
                // touching the list or telling the user.
                if ("OK".equals(gatewayReturnBean.getStatus())) {
                        if (!StringUtils.isEmpty(data) && !TextUtils.isEmpty(data) && !data.equals("{}")){
                            AgentOrganStoreListBean agentOrganStoreListBean = JSON.parseObject(data, AgentOrganStoreListBean.class);
                            storeList = agentOrganStoreListBean.getStoreList();
                            // A null or empty store list is replaced by a new empty ArrayList, so
                            // the rebuilt adapter never receives null and simply shows no rows.
                            if (storeList!=null && storeList.size()>0){
                                initAdapter();
                            }else {
                                storeList = new ArrayList<>();
                                initAdapter();
                            }
                        }
                }

            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // Resets the memory only if no newer query has replaced it: if "a" fails after
                // "ab" was sent, oldInputEdit stays "ab". Otherwise clearing it lets the same text
                // be queried again on the next edit.
                if (inputString.equals(oldInputEdit)) {
                    oldInputEdit = "";
                }
                MessageDialog.show(SearchStoreActivity.this, "温馨提示", "网络异常，请稍后重试！");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    @Override
    public void backFinish() {
        // Closes without calling setResult, so the caller receives the default canceled result and
        // no store.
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
}
