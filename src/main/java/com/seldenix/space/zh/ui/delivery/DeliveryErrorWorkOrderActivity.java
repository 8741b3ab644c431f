/*
 * Shows a paged list of delivery error work orders for the signed-in user and lets them withdraw,
 * resubmit, view or phone about an order, or add a new one. Each screen resume calls onRefresh,
 * which resets to page 1 and calls getDeliveryErrorSheetList, and also calls checkAdd, which
 * stores the two shopping-guide flags read by the add button. Scrolling to the end sets loadType
 * to 2 and requests mPage, and the success callback either replaces or appends to the list that
 * the adapter also holds. Every request is a signed POST built the same way: a map with a "data"
 * JSON object, a sign computed over that map, then the body.
 */
package com.seldenix.space.zh.ui.delivery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.delivery.DeliveryErrorOrderListAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.delivery.CheckAddBean;
import com.seldenix.space.zh.bean.delivery.DeliveryErrorSheetListItemBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMyTaskActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 *@description:发货差错工单
 */

public class DeliveryErrorWorkOrderActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so initView
     * must run after it.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * Created in initView around mItemBeanList; getDeliveryErrorSheetList calls
     * notifyDataSetChanged on it after each change to that list.
     */
    private DeliveryErrorOrderListAdapter deliveryErrorOrderListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<DeliveryErrorSheetListItemBean> mItemBeanList = new ArrayList<>();
    /**
     * Number of the next page to request: onRefresh resets it to 1, and each non-empty page that
     * arrives adds 1.
     */
    int mPage = 1;
    /**
     * Page size sent as "size", and also the threshold for deciding whether another page may
     * exist.
     */
    int limit = 10;
    /**
     * How the next list response is applied: onRefresh sets 1 so the page replaces the list, and
     * the load-more listener sets 2 so it is appended.
     */
    int loadType = 1;

    /**当前用户是否是导购员*/
    private int isShoppingGuide ;
    /**当天是否有导购任务*/
    private int shoppingGuideTask ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the title layout type is already set while the base
        // class's creation runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_work_order_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "发货差错工单");
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        // The right-hand title text acts as the add button; its click handler is attached in
        // initView.
        getRightTv().setText("添加");
        getRightTv().setTextSize(17);
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setNavBarColor(getWindow());

        // Must follow ButterKnife.bind, because initView configures the bound RecyclerView and
        // refresh layout.
        initView();
    }

    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The divider takes the layout manager's orientation, so both must agree if the list is
        // ever laid out another way.
        MyDividerItemDecoration2 myDividerItemDecoration2 = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        myDividerItemDecoration2.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0));
        swipeTarget.addItemDecoration(myDividerItemDecoration2);
        // Pull-to-refresh calls this activity's onRefresh, which reloads page 1.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);
        deliveryErrorOrderListAdapter = new DeliveryErrorOrderListAdapter(this, mItemBeanList);
        swipeTarget.setAdapter(deliveryErrorOrderListAdapter);
        // The adapter reports row actions by button label and sheet id; the label strings compared
        // below must match the ones the adapter passes.
        deliveryErrorOrderListAdapter.setOnItemClickListener(new DeliveryErrorOrderListAdapter.OnItemClickListener() {
            @Override
            public void operate(String name, final int id) {
                // An empty label does nothing; an unmatched label also falls through without
                // action.
                if(!TextUtils.isEmpty(name)){
                    if(name.equals("撤销申请")){
                        SelectDialog.show(DeliveryErrorWorkOrderActivity.this, "\n", "\n确定撤销申请吗?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The sheet id goes to the server as a string; the negative
                                // button's handler is empty, so cancelling only closes the dialog.
                                backOut(id+"");
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    } else if(name.equals("重新提交")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("sheetId",id);
                        // Resubmitting reuses the add screen, passing the existing sheet id under
                        // "sheetId".
                        gotoActivity(DeliveryErrorWorkOrderActivity.this, AddDeliveryErrorOrderActivity.class,bundle);
                    } else if(name.equals("联系司机")){
                        // Same lookup as callDriverPhone; true selects the driver's number from
                        // the response.
                        getCreateUserPhone(id+"",true);
                    }
                }

            }

            @Override
            public void clickItem(int id) {
                // The detail screen receives the id under the same "sheetId" key as the resubmit
                // path.
                Bundle bundle = new Bundle();
                bundle.putInt("sheetId",id);
                gotoActivity(DeliveryErrorWorkOrderActivity.this,DeliveryErrorWorkOrderDetailActivity.class,bundle);
            }

            @Override
            public void callCreateUserPhone(int id) {
                // false selects the creator's number ("phone") instead of the driver's.
                getCreateUserPhone(id+"",false);
            }

            @Override
            public void callDriverPhone(int id) {
                getCreateUserPhone(id+"",true);
            }
        });
        // Enables the footer loader and marks the list as having more data, so the first scroll to
        // the end can trigger a load before any page has arrived.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadType must be set before the request because the shared success callback
                // reads it to decide between append and replace.
                loadType = 2;
                getDeliveryErrorSheetList(mPage+"");
            }
        });

        getRightTv().setOnClickListener(view -> {
            // Both flags come from checkAdd and are 0 until it succeeds, so an early tap goes
            // straight to the add screen. A guide (1) with no task today (0) is sent to the task
            // screen instead.
            if (isShoppingGuide ==1 && shoppingGuideTask==0){
                MessageDialog.show(this,"\n","\n请确认当日是否存在导购任务且已签到未签退","确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoActivity(DeliveryErrorWorkOrderActivity.this, ShoppingguideMyTaskActivity.class);
                    }
                });
            }else {
                gotoActivity(this, AddDeliveryErrorOrderActivity.class);
            }
        });
    }


    /**
     * Fetches one page of work orders for the current user's userCode, then applies it according
     * to loadType and mPage.
     */
    private void getDeliveryErrorSheetList(String page){
        String accountNo = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();

        // page and size are sent as strings; "sign" is added only after getSignAll runs, so the
        // signature covers data, page and size but not itself.
        final Map<String, Object> parames = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode",accountNo);
        parames.put("data",jsonObject);
        parames.put("page",page);
        parames.put("size",limit+"");
        String signAll = ApiSignGateway.getSignAll(parames, this, 2, getAuthorizationAccessToken(), true);
        parames.put("sign", signAll);

        String api = UrlUtils.API_geteway_getDeliveryErrorSheetList;
        // Tagged with the endpoint path, like the other requests here.
        PostRequest postRequest = OkGo.post(api, true,true, this).tag(api);
        RequestBody requestBody = mapToBody(parames);
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner stops here on a successful HTTP response. onError stops it
                // as well.
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean;
                // A body that fastjson cannot parse is treated the same as an empty one, so both
                // end in the "no data returned" dialog.
                try {
                    gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    gatewayReturnBean = null;
                }
                if (gatewayReturnBean == null) {
                    MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                // 99204 means the login has expired: the OK button clears the login flag, finishes
                // every activity and opens the login screen.
                if(code == 99204){
                    MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(DeliveryErrorWorkOrderActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }

                String status = gatewayReturnBean.getStatus();
                // Success requires both code 2000 and status "OK"; any other combination shows the
                // server message and leaves the list as it was.
                if(code == 2000 && !StringUtils.isEmpty(status) && "OK".equals(status)){
                    String data = gatewayReturnBean.getData();
                    List<DeliveryErrorSheetListItemBean> itemBeanList ;
                    // A missing or "[]" data field on a refresh empties the list, and on a
                    // load-more only closes the footer; in both cases mPage is not advanced.
                    if (StringUtils.isEmpty(data) || data.equals("[]")) {
                        if (loadType == 1 || loadType == 3) {
                            mItemBeanList.clear();
                            deliveryErrorOrderListAdapter.notifyDataSetChanged();
                            swipeTarget.loadMoreFinish(false, false);
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                    }
                    else {
                        // data holds a JSON array in a string, which is parsed into item beans; a
                        // parsed list that is null or empty leaves the screen list and mPage
                        // unchanged.
                        itemBeanList = JSON.parseObject(data,new TypeReference<List<DeliveryErrorSheetListItemBean>>(){});
                        if(itemBeanList !=null && itemBeanList.size()>0){
                            // Advances only after a non-empty page: a refresh that returns 10 rows
                            // moves mPage from 1 to 2, so the next load-more asks for page 2.
                            mPage = mPage + 1;
                            if (loadType == 1 || loadType == 3) {
                                swipeTarget.setVisibility(View.VISIBLE);
                                if (mItemBeanList != null && mItemBeanList.size() > 0) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(itemBeanList);
                            } else if (loadType == 2) {
                                mItemBeanList.addAll(itemBeanList);
                            }
                            deliveryErrorOrderListAdapter.notifyDataSetChanged();
                            // A short page means no more pages: with limit 10, a page of 10 keeps
                            // load-more on, while a page of 4 turns it off.
                            swipeTarget.loadMoreFinish(false, itemBeanList.size() < limit ? false : true);
                        }
                    }
                    // Runs after every successful response, so the empty placeholder and the list
                    // swap visibility based on whatever mItemBeanList now holds.
                    if (mItemBeanList != null && mItemBeanList.size() == 0) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        swipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }

                }else{
                    // Shows the server message as is; for these codes the loading flags and mPage
                    // are not touched.
                    MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "", "\n" + message);
                }
            }

            // On failure mPage is unchanged, and a failed load-more leaves the footer marked as
            // having more, so scrolling again retries the same page.
            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 判断当前用户是否是导购员
     */

    private void checkAdd(){
        // Asks the server whether the user is a shopping guide and has a guide task today, storing
        // the two results in the fields read by the add button.
        String accountNo = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();

        final Map<String, Object> parames = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode",accountNo);
        parames.put("data",jsonObject);
        // Unlike the list request, this and the remaining requests take the access token from the
        // mechanism info object.
        String signAll = ApiSignGateway.getSignAll(parames, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parames.put("sign", signAll);

        String api = UrlUtils.API_geteway_checkAdd;
        PostRequest postRequest = OkGo.post(api, true,true, this).tag(api);
        RequestBody requestBody = mapToBody(parames);
        // The progress dialog is shown before execute rather than in onStart; every branch of
        // onSuccess and onError dismisses it.
        showProgressDialog();
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    if(StringUtils.isEmpty(response.body())){
                        MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    }else{
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        // A missing or non-"OK" status shows the server message, or a fallback
                        // text when that message is empty, and leaves both flags as they were.
                        if(StringUtils.isEmpty(gatewayReturnBean.getStatus()) || (!gatewayReturnBean.getStatus().equals("OK"))){
                            if(StringUtils.isEmpty(message)){
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "", "\n" + message);
                            return;
                        }
                        String data = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        if(StringUtils.isEmpty(status) || (!status.equals("OK"))){
                            Toasty.normal(DeliveryErrorWorkOrderActivity.this,message).show();
                            return;
                        }
                        if(TextUtils.isEmpty(data)){
                            return;
                        }
                        // The data string is parsed as a separate JSON document; an empty string
                        // or null result returns early, leaving the previous flag values.
                        CheckAddBean checkAddBean = com.alibaba.fastjson.JSONObject.parseObject(data, CheckAddBean.class);
                        if(checkAddBean == null){
                            return;
                        }
                        // Any exception raised while parsing the response is caught below and only
                        // printed, so the flags keep their earlier values.
                        shoppingGuideTask = checkAddBean.getIsShoppingGuideTask();
                        isShoppingGuide = checkAddBean.getIsShoppingGuide();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Network failures show a dialog but do not reset the flags.
            @Override
            public void onError(Response<String> response) {
                MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "网络提示", "网络不佳");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }



    /**
     * 申请撤销
     */
    private void backOut(String mSheetId){
        // Withdraws the given sheet for the current user, and reloads the list from page 1 on
        // success.
        String userCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();

        final Map<String, Object> parames = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sheetId",mSheetId);
        jsonObject.put("userCode",userCode);
        parames.put("data",jsonObject);
        // The request carries both sheetId and userCode inside "data"; the sign is computed before
        // "sign" is put into the map.
        String signAll = ApiSignGateway.getSignAll(parames, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parames.put("sign", signAll);

        String api = UrlUtils.API_geteway_backOut;
        PostRequest postRequest = OkGo.post(api, true,true, this).tag(api);
        RequestBody requestBody = mapToBody(parames);
        showProgressDialog();
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    if(StringUtils.isEmpty(response.body())){
                        MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    }else{
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        if(StringUtils.isEmpty(gatewayReturnBean.getStatus()) || (!gatewayReturnBean.getStatus().equals("OK"))){
                            if(StringUtils.isEmpty(message)){
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "", "\n" + message);
                            return;
                        }
                        String data = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        if(StringUtils.isEmpty(status) || (!status.equals("OK"))){
                            Toasty.normal(DeliveryErrorWorkOrderActivity.this,message).show();
                            return;
                        }
                        // Only a response with status "OK" reaches this point; onRefresh then
                        // resets mPage and loadType and fetches page 1 so the row shows its new
                        // state.
                        Toasty.normal(DeliveryErrorWorkOrderActivity.this,"操作成功").show();
                        onRefresh();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "网络提示", "网络不佳");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * 获取电话信息
     */
    private void getCreateUserPhone(String mSheetId, boolean isSelectDriverPhone){
        // Looks up the phone numbers tied to a sheet; only sheetId is sent, and the flag chooses
        // which returned number is passed on.
        final Map<String, Object> parames = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sheetId",mSheetId);
        parames.put("data",jsonObject);
        String signAll = ApiSignGateway.getSignAll(parames, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parames.put("sign", signAll);

        String api = UrlUtils.API_geteway_getCreateUserPhone;
        PostRequest postRequest = OkGo.post(api, true,true, this).tag(api);
        RequestBody requestBody = mapToBody(parames);
        showProgressDialog();
        postRequest.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    dismissProgressDialog();
                    if(StringUtils.isEmpty(response.body())){
                        MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    }else{
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        if(StringUtils.isEmpty(gatewayReturnBean.getStatus()) || (!gatewayReturnBean.getStatus().equals("OK"))){
                            if(StringUtils.isEmpty(message)){
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "", "\n" + message);
                            return;
                        }
                        String data = gatewayReturnBean.getData();
                        String status = gatewayReturnBean.getStatus();
                        if(StringUtils.isEmpty(status) || (!status.equals("OK"))){
                            Toasty.normal(DeliveryErrorWorkOrderActivity.this,message).show();
                            return;
                        }
                        if(TextUtils.isEmpty(data)){
                            return;
                        }
                        // data is a JSON object string that may carry "driverPhone" and "phone".
                        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(data);
                        // A key missing from the response leaves its number null.
                        String driverPhone = null;
                        String createPhone = null;
                        if(object != null && object.containsKey("driverPhone")){
                            driverPhone = object.getString("driverPhone");
                        }
                        if(object != null && object.containsKey("phone")){
                            createPhone = object.getString("phone");
                        }
                        // The boolean picks which of the two numbers is passed on. Both come from
                        // the same response.
                        if(isSelectDriverPhone){
                            // driverPhone may still be null here when the key was absent, and it
                            // is passed to isCallPhones unchanged.
                            isCallPhones(driverPhone);
                        }else{
                            isCallPhones(createPhone);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                MessageDialog.show(DeliveryErrorWorkOrderActivity.this, "网络提示", "网络不佳");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Required by the base activity; this screen has no save, menu or cancel action, so these
     * bodies stay empty.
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
    protected void onResume() {
        super.onResume();
        // Both the list and the guide flags reload on every resume, so returning from the add,
        // resubmit or detail screen shows current data.
        onRefresh();
        checkAdd();
    }


    @Override
    public void backFinish() {
        // The back action just closes this screen and returns to the previous activity.
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting mPage and loadType before the request makes the response replace the list
        // instead of appending to it; pull-to-refresh, onResume and a successful withdrawal all
        // come through here.
        mPage = 1;
        loadType = 1;
        getDeliveryErrorSheetList(mPage+"");
    }


}
