/*
 * Lets the user pick customers for a brief and send it to them. onCreate reads storeId from the
 * extras, and getStoreCheckList posts a signed request whose JSON list is cached in
 * byUserListBeans. handleListBeans splits that list by isLatestSelectedClient, checks the recent
 * rows, and gives each half its own adapter and RecyclerView. handleSearch filters the cached list
 * locally, with no new request, and rebuilds both adapters. The share button merges the checked
 * rows of both adapters, and sendMsg posts their ids and names; on success it opens
 * BriefUserSuccessActivity and closes this screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.bd.BriefUserListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.ByUserListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastUtil;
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

import org.apache.commons.lang3.StringUtils;

/**
 * @description 企微客户列表
 */
public class BriefUserListActivity extends NormalActivity {

    /**
     * Its trimmed text is read twice: getStoreCheckList sends it as searchText on the first load,
     * and handleSearch uses it as the local name filter.
     */
    @BindView(R.id.searchStoreEt)
    EditText searchStoreEt;//输入
    @BindView(R.id.searchStoreTv)
    TextView searchStoreTv;//搜索监听
    /**
     * Holds the customers flagged as recently selected; orter_user_rcv holds all the others.
     */
    @BindView(R.id.recently_rcv)
    RecyclerView recently_rcv;
    @BindView(R.id.orter_user_rcv)
    RecyclerView orter_user_rcv;
    /**
     * Shows the checked count. It is rewritten on load, on search and on every check change, each
     * time as the sum over both adapters.
     */
    @BindView(R.id.select_num_tv)
    TextView select_num_tv;
    @BindView(R.id.brief_share_tv)
    TextView brief_share_tv;

    /**
     * These section headers are shown only while their list has rows (see setListDataUi).
     */
    @BindView(R.id.recently_tv)
    TextView recently_tv;
    @BindView(R.id.orter_user_tv)
    TextView orter_user_tv;


    /**
     * Both values come from the intent extras and stay null when there are none. storeId goes into
     * both request bodies.
     */
    private String briefContent, storeId;

    /**
     * Holds the full list from the last successful load and is null until then. Search reads it
     * and never replaces it, so clearing the search box brings every row back.
     */
    private List<ByUserListBean> byUserListBeans;

    /**
     * Both adapters are created together in setAdapterData, so after the first non-empty load
     * neither is null. The share listener relies on this.
     */
    private BriefUserListAdapter lastestBriefUserAdapter;//最近选中的企微客户
    private BriefUserListAdapter otherBriefUserAdapter;//其他企微客户


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brief_user_list);
        // Runs after setContentView so that the bound views already exist; it fills the @BindView
        // fields through the generated binding class.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "选择企微客户", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());


        // The extras must be read before initData, because the load request sends storeId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            briefContent = bundle.getString("briefContent");//简报内容
            storeId = bundle.getString("storeId");
        }
        // Layout managers are set first so the adapters built after the request returns can
        // render.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        getStoreCheckList();
    }

    private void initListener() {
        brief_share_tv.setOnClickListener(v -> {
            // The adapters exist only after a load returned a non-empty list. Before that, or
            // after an empty or failed load, sharing only shows this toast.
            if (lastestBriefUserAdapter == null || otherBriefUserAdapter == null) {
                ToastUtil.show(BriefUserListActivity.this, "请选择企微客户！");
                return;
            }

            //最近选中的企微客户
            ArrayList<ByUserListBean> byUserList1 = lastestBriefUserAdapter.getCheckData2();
            ArrayList<ByUserListBean> byUserList2 = otherBriefUserAdapter.getCheckData2();

            byUserList1.addAll(byUserList2);

            // Reached when both adapters exist but every box is unchecked.
            if (byUserList1.size() == 0) {
                ToastUtil.show(BriefUserListActivity.this, "请选择企微客户！");
                return;
            }

            sendMsg(byUserList1);

        });

        searchStoreTv.setOnClickListener(v -> {
            handleSearch();
        });


    }


    private void handleSearch() {
        // Before a load, or when the load returned nothing, there is nothing to filter, and the
        // lists and label keep their current state.
        if (byUserListBeans == null || byUserListBeans.size() == 0) {
            return;
        }

        String inputNameVal = "";
        if (searchStoreEt != null) {
            inputNameVal = searchStoreEt.getText().toString().trim();//查询
        }

        List<ByUserListBean> byUserList1 = new ArrayList<>();//最近选中的客户
        List<ByUserListBean> byUserList2 = new ArrayList<>();//最近没选中的客户

        // Each cached row is matched against the input; an empty input matches every name because
        // contains("") is true. For example, with "Li" typed, "Lin" is kept, "Wang" is kept only
        // if checked, and "Bob" is dropped.
        for (ByUserListBean byUserListBean : byUserListBeans) {
            String  isLatestSelectedClient = byUserListBean.getIsLatestSelectedClient();// 是否最近选中的客户

            // A null name here would throw, because contains is called on it directly. Checked
            // customers stay listed whatever the search, so the count and share keep them.
            if (byUserListBean.getName().contains(inputNameVal) || byUserListBean.isSelect()) {//符合搜索或已选中
                if ("1".equals(isLatestSelectedClient)) {
                    byUserList1.add(byUserListBean);
                } else {
                    byUserList2.add(byUserListBean);
                }
            }

        }

        // The count is read from the old adapters before they are replaced; they hold every
        // checked customer, as the new ones do.
        ArrayList<ByUserListBean> byUserList11 = new ArrayList<>();
        // Each adapter is null-checked because a search can run before any adapter exists.
        if (lastestBriefUserAdapter != null) {
            byUserList11 = lastestBriefUserAdapter.getCheckData2();
        }
        ArrayList<ByUserListBean> byUserList22 = new ArrayList<>();
        if (otherBriefUserAdapter != null) {
            byUserList22 = otherBriefUserAdapter.getCheckData2();
        }


        select_num_tv.setText("已选中" + (byUserList11.size() + byUserList22.size()) + "位企微好友");

        // New adapters are built from the filtered rows and the checked ones, so later checks
        // see every checked customer.
        setAdapterData(byUserList1, byUserList2);
        // Both lists are passed on unchanged, so the headers follow the filtered result.
        setListDataUi(byUserList1, byUserList2);


    }

    //发送企微简报
    private void sendMsg(ArrayList<ByUserListBean> byUserList1) {
        // The body is {"data": {...}, "sign": ...}. The sign is computed over params after data is
        // put and before sign itself is added, so this order must hold.
        Map<String, Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", storeId);
        //拼接客户id
        String externalUserIds = handExternalUserIds(byUserList1);
        jsonObject.put("externalUserIds", externalUserIds);
        Object aNameStr = handNames(byUserList1);
        jsonObject.put("name", aNameStr);


        params.put("data", jsonObject);

        String signAll = ApiSignGateway.getSignAll(params, BriefUserListActivity.this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAll);

        String url = UrlUtils.API_sendMsg;
        // The request is tagged with its URL, as getStoreCheckList's request is.
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The result is handled only while the activity is alive, so no dialog is
                // dismissed or shown on a destroyed screen.
                if (BriefUserListActivity.this != null && !BriefUserListActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    Object obj = gatewayReturnBean.getData();

                    // For this code, the dialog's button clears the login flag, finishes all
                    // activities and opens the login screen. The return skips the normal result
                    // handling.
                    if (code == 99204) {
                        MessageDialog.show(BriefUserListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(BriefUserListActivity.this, LoginMechanismActivity.class);
                            }
                        });
                        return;
                    }
                    // Success requires both code 2000 and status "OK". Any other result shows the
                    // server's message and keeps the selection on screen.
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        gotoActivity(BriefUserListActivity.this, BriefUserSuccessActivity.class);
                        finish();
                    } else {
                        MessageDialog.show(BriefUserListActivity.this, "", "\n" + msg);
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (BriefUserListActivity.this != null && !BriefUserListActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                }

            }

        });


    }

    //客户名称
    private Object handNames(ArrayList<ByUserListBean> byUserList1) {
        // Appends a comma after every name except the last. For example, [A, B, C] gives "A,B,C",
        // one row gives "A", and an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byUserList1.size(); i++) {
            ByUserListBean byUserListBean = byUserList1.get(i);
            if (i == byUserList1.size() - 1) {
                sb.append(byUserListBean.getName());
            } else {
                sb.append(byUserListBean.getName() + ",");
            }
        }

        return sb.toString();
    }


    //客户id
    private String handExternalUserIds(ArrayList<ByUserListBean> byUserList1) {
        // Uses the same joining as handNames, over getExternalUserId. For example, ids 7 and 9
        // give "7,9".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byUserList1.size(); i++) {
            ByUserListBean byUserListBean = byUserList1.get(i);
            if (i == byUserList1.size() - 1) {
                sb.append(byUserListBean.getExternalUserId());
            } else {
                sb.append(byUserListBean.getExternalUserId() + ",");
            }
        }

        return sb.toString();
    }

    private void initView() {
        recently_rcv.setLayoutManager(new LinearLayoutManager(this));
        orter_user_rcv.setLayoutManager(new LinearLayoutManager(this));
    }


    private void getStoreCheckList() {
        // On the first load the box is normally empty, so searchText is left out of the body
        // whenever the trimmed text is empty.
        String inputNameVal = "";
        if (searchStoreEt != null) {
            inputNameVal = searchStoreEt.getText().toString().trim();//查询
        }


        HashMap<String, Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", storeId);

        if (!TextUtils.isEmpty(inputNameVal)) {
            jsonObject.put("searchText", inputNameVal);
        }


        params.put("data", jsonObject);

        // Signs with the application context, unlike sendMsg, which passes the activity.
        String signAll = ApiSignGateway.getSignAll(params, SwapSpaceApplication.getInstance(), 2, getAuthorizationAccessToken(), true);
        params.put("sign", signAll);

        String url = UrlUtils.API_getByUserList;
        PostRequest postRequest = OkGo.<String>post(url, true, true).tag(url);
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (BriefUserListActivity.this != null && !BriefUserListActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();

                    if (code == 99204) {
                        MessageDialog.show(BriefUserListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(BriefUserListActivity.this, LoginMechanismActivity.class);
                            }
                        });
                        return;
                    }
                    if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                        String data1 = gatewayReturnBean.getData();
                        // An empty body or "[]" leaves byUserListBeans and any adapters untouched,
                        // so the lists stay empty and search stays inactive.
                        if (!StringUtils.isEmpty(data1) && !data1.equals("[]")) {
                            // The parsed list replaces the cache that later searches filter.
                            byUserListBeans = JSON.parseObject(data1, new TypeReference<List<ByUserListBean>>() {
                            });
                            handleListBeans(byUserListBeans);
                        }
                    } else {
                        MessageDialog.show(BriefUserListActivity.this, "", "\n" + msg);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                if (BriefUserListActivity.this != null && !BriefUserListActivity.this.isDestroyed()) {
                    dismissProgressDialog();
                }
            }

        });

    }

    //处理数据源
    private void handleListBeans(List<ByUserListBean> byUserListBeans) {
        if (byUserListBeans == null || byUserListBeans.size() == 0) {
            return;
        }

        List<ByUserListBean> byUserList1 = new ArrayList<>();//最近选中的客户
        List<ByUserListBean> byUserList2 = new ArrayList<>();//最近没选中的客户


        // Recent rows are checked here on load. For example, 5 rows with 2 flagged "1" show a
        // count of 2 and put 3 rows in the other list.
        for (ByUserListBean byUserListBean : byUserListBeans) {
            String isLatestSelectedClient = byUserListBean.getIsLatestSelectedClient();//是否最近选中的客户
            if ("1".equals(isLatestSelectedClient)) {
                byUserListBean.setSelect(true);//最近选中的客户
                byUserList1.add(byUserListBean);

            } else {
                byUserList2.add(byUserListBean);
            }
        }

        setListDataUi(byUserList1, byUserList2);

        select_num_tv.setText("已选中" + byUserList1.size() + "位企微好友");

        //设置数据源
        setAdapterData(byUserList1, byUserList2);
    }

    //设置显示状态
    private void setListDataUi(List<ByUserListBean> byUserList1, List<ByUserListBean> byUserList2) {

        // A header is hidden when its list is empty, so an all-recent or no-recent result shows
        // only one section.
        if (byUserList1.size() > 0) {
            recently_tv.setVisibility(View.VISIBLE);
        } else {
            recently_tv.setVisibility(View.GONE);

        }
        if (byUserList2.size() > 0) {
            orter_user_tv.setVisibility(View.VISIBLE);

        } else {
            orter_user_tv.setVisibility(View.GONE);
        }


    }

    //设置数据源
    private void setAdapterData(List<ByUserListBean> byUserList1, List<ByUserListBean> byUserList2) {

        // The callbacks read both adapter fields when they fire, not when they are created. Both
        // fields are assigned before the user can toggle anything, so neither is null then.
        lastestBriefUserAdapter = new BriefUserListAdapter(BriefUserListActivity.this, byUserList1, list -> {
            ArrayList<ByUserListBean> byUserList11 = lastestBriefUserAdapter.getCheckData2();
            ArrayList<ByUserListBean> byUserList22 = otherBriefUserAdapter.getCheckData2();

            select_num_tv.setText("已选中" + (byUserList11.size() + byUserList22.size()) + "位企微好友");

        });
        recently_rcv.setAdapter(lastestBriefUserAdapter);

        otherBriefUserAdapter = new BriefUserListAdapter(BriefUserListActivity.this, byUserList2, list -> {
            ArrayList<ByUserListBean> byUserList11 = lastestBriefUserAdapter.getCheckData2();
            ArrayList<ByUserListBean> byUserList22 = otherBriefUserAdapter.getCheckData2();

            select_num_tv.setText("已选中" + (byUserList11.size() + byUserList22.size()) + "位企微好友");

        });
        // Replacing the adapters discards the old ones, but the check state lives in the shared
        // beans, so checks carry over between searches.
        orter_user_rcv.setAdapter(otherBriefUserAdapter);

    }


    /**
     * The back action only closes this screen; the selection and the cache go with it.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Left empty: this screen has no right menu, save or cancel action.
     */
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
