/*
 * Lets the user search organizations by name and returns the chosen one to the calling screen. On
 * start it queries with the optional term passed in the intent. Each later edit of the search
 * field sends a new signed POST query, unless the trimmed text equals the last term. A successful
 * non-empty reply replaces the list and rebuilds the adapter. Tapping an item puts it into the
 * result and closes the screen. The watcher, the query method and its callbacks share oldInputEdit
 * to suppress repeated queries.
 */
package com.seldenix.space.zh.ui.accountmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.accountmanager.SearchDepartmentListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.ControlOrganListBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class SearchDepartmentActivity extends NormalActivity {

    /**
     * Recreated by initAdapter each time new results arrive, so it always wraps the current
     * storeList.
     */
    private SearchDepartmentListAdapter transferStoreListAdapter;
    private List<ControlOrganListBean> storeList = new ArrayList<>();

    /**
     * Holds the last term sent to the server, or the name of the picked item. The text watcher
     * skips a query when the trimmed input equals it.
     */
    private String oldInputEdit = "";
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.search_key_rcv)
    RecyclerView search_key_rcv;

    private String cashWithdrawAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_store);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this,R.color.merchanism_main_title);
        // Views and the adapter must exist before initData, whose query can reach onSuccess and
        // rebuild the adapter.
        intView();
        initData();
    }

    private void initData() {
        searchKey = getIntent().getStringExtra("searchKey");
        // A missing extra becomes an empty term, so the first query is still sent and organName is
        // never null in the request.
        if (searchKey == null) searchKey = "";
        queryAgentOrganStoreList(searchKey);
    }


    TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The whole trimmed field is read rather than s, so adding or removing only spaces at
            // the ends sends no query. For example, typing a space after "abc" still gives "abc"
            // and is skipped.
            String inputEdit = etSearchInput.getText().toString().trim();
            if (!inputEdit.equals(oldInputEdit)) {
                queryAgentOrganStoreList(inputEdit);
            }
        }
    };
    private String searchKey;

    private void intView() {
        search_key_rcv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        etSearchInput.addTextChangedListener(textWatcher);
        ivBackLeftSearch.setOnClickListener(v -> finish());

    }


    private void initAdapter() {
        transferStoreListAdapter = new SearchDepartmentListAdapter(this, storeList);
        search_key_rcv.setAdapter(transferStoreListAdapter);
        transferStoreListAdapter.setItemClickListener(new SearchDepartmentListAdapter.ItemClickListener() {
            @Override
            public void itemClick(ControlOrganListBean cli) {
                oldInputEdit = cli.getOrganName();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole bean goes back under the key storeListBean, so ControlOrganListBean
                // must stay Serializable to be put in the bundle.
                bundle.putSerializable("storeListBean", cli);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    private void queryAgentOrganStoreList(String organName) {
        // Set before the request goes out, so edits made while it is pending are compared against
        // this term and not the previous one.
        oldInputEdit = organName;
        Map<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        object.put("organName", organName);
        params.put("data", object);
        // The signature is computed over the map while it holds only the data entry. It is then
        // added as its own sign entry, so the sign does not cover itself.
        String sign = ApiSignGateway.getSignAll(params, this,
                2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);
        String jsonMap = JSON.toJSONString(params);
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMap);
        showProgressDialog();

        PostRequest postRequest = OkGo.post(UrlUtils.api_queryControlOrganList, true, true)
            .tag(UrlUtils.api_queryControlOrganList);
        // The map is handed over as a parameter object, while the JSON string built from it above
        // is sent as the request body.
        postRequest.paramsObject(params);
        postRequest.upRequestBody(postBody)
            .execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    dismissProgressDialog();
                    // An empty body ends handling with a dialog before any parsing, and the list
                    // stays as it was.
                    if (StringUtils.isEmpty(response.body())) {
                        MessageDialog.show(SearchDepartmentActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }
                    GatewayReturnBean data = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data1 = data.getData();
                    String message = data.getMessage();
                    // This code is handled before the status is checked. Confirming the dialog
                    // clears the organization login flag, finishes the activities kept by
                    // AppManager and opens the login screen.
                    if(data.getCode() == 99204){
                        MessageDialog.show(SearchDepartmentActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", (dialog, which) -> {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(SearchDepartmentActivity.this, LoginMechanismActivity.class);
                            });
                        return;
                    }
                    if("OK".equals(data.getStatus())){
                        // data must be non-empty and not the literal "[]". Otherwise, and whenever
                        // the status is not OK, the previous results stay on screen.
                        if (!StringUtils.isEmpty(data1) && !TextUtils.isEmpty(data1) && !data1.equals("[]")) {
                            List<ControlOrganListBean> transStoreList = JSON.parseObject(data1, new TypeReference<List<ControlOrganListBean>>() {
                            });
                            storeList = transStoreList;
                            // A null parse result is swapped for an empty list, so initAdapter
                            // never gets null; in both branches the adapter is rebuilt over the
                            // new list.
                            if(storeList != null && storeList.size() > 0){
                                initAdapter();
                            }else{
                                storeList = new ArrayList<>();
                                initAdapter();
                            }

                        }
                    }
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onError(Response<String> response) {
                    // On error the list keeps its last results, and the same term may be queried
                    // again.
                    WaitDialog.dismiss();
                    // Clears only when this request's term is still the latest. For example,
                    // typing "ab" then "abc" and having the "ab" request fail leaves oldInputEdit
                    // at "abc".
                    if (organName.equals(oldInputEdit)) {
                        oldInputEdit = "";
                    }
                    MessageDialog.show(SearchDepartmentActivity.this, "温馨提示", "网络异常，请稍后重试！");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });


    }

    @Override
    public void backFinish() {
        // Closes the screen without calling setResult, so the caller receives the default
        // cancelled result.
        finish();
    }

    private void hideSoftKeyBoard(View v) {
        // A null view is ignored; otherwise the keyboard is hidden for the window the view belongs
        // to.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

}
