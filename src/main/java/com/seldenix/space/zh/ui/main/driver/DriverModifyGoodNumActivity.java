/*
 * Shows a driver's paged list of goods for one damage record and, depending on the "type" extra,
 * lets the driver edit pickup quantities, view them read-only, or download and share the warehouse
 * entry details. onCreate reads the intent extras, wires the list, the quantity dialog and the
 * bottom button, then loads page 1. getProductList and getWarehouseWarrant share mOffset,
 * mLoadType and mDriverGoodInfoBeans, so refresh, search and load-more must go through them to
 * keep paging consistent. Saving packs every item's edited quantity into one string for
 * modifyPickQuantity. Exporting fetches a file URL, downloads it through OkDownload, and
 * Mp3DownloadListener hands the finished file to the WeChat share call.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.DriverGetGoodNumAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.DriverExportUrlBean;
import com.seldenix.space.zh.bean.driver.DriverGoodInfoBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.FileUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.task.DownloadListener;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh.view.ModifyGoodNumDialog;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Function：修改取货清单
 */
public class DriverModifyGoodNumActivity extends NormalActivity implements OnRefreshListener {
    /**
     * Views below are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and must not be touched earlier.
     */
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

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    @BindView(R.id.searchGoodEt)
    EditText searchGoodEt;

    @BindView(R.id.searchGoodTv)
    TextView searchGoodTv;

    @BindView(R.id.bottomModifyLayout)
    LinearLayout bottomModifyLayout;

    @BindView(R.id.topModifyLayout)
    LinearLayout topModifyLayout;

    @BindView(R.id.oneBtn)
    TextView oneBtn;

    @BindView(R.id.twoBtn)
    TextView twoBtn;

    //item集合
    private List<DriverGoodInfoBean> mDriverGoodInfoBeans = new ArrayList<>();
    /**
     * One-based number of the next page to request; it rises by one after each non-empty page and
     * drops back to 1 on refresh.
     */
    private int mOffset = 1;

    private DriverGetGoodNumAdapter mDriverGetGoodNumAdapter;

    /**
     * Page size sent to the server, and also the test for more pages: a page with fewer than 10
     * items ends load-more.
     */
    private final int mSize = 10;

    /**
     * Filled from intent extras in onCreate; type picks the screen mode ("1" edit, "2" view, "3"
     * entry details), and workType "7" switches to the refund product list and hides the download
     * button.
     */
    private String workId,damageId,type,workType;

    //加载状态
    private int mLoadType = 1;

    /**
     * WeChat API handle created in onCreate; checkVersionValid and ShareFileToWeiXin both read it,
     * so neither may run before onCreate.
     */
    private IWXAPI api;

    /**
     * Together with secondTitle, builds the shared file's title in ShareFileToWeiXin; mainTitle is
     * never reassigned here, so it stays empty.
     */
    private String mainTitle = "";
    private String secondTitle = "";
    /**
     * Set only on the branch that shares the downloaded file by its absolute path.
     */
    private String mDownLoadPath = "";

    /**
     * showIvMenuHasBack runs once with the edit title as a default and is called again below when
     * type is "1", "2" or "3", so any other type keeps the default title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_modify_good_num);
        ButterKnife.bind(this);
        showIvMenuHasBack(false,false,"修改取货清单", R.color.color_fedb01);

        workId = getIntent().getStringExtra("workId");

        damageId = getIntent().getStringExtra("damageId");

        type = getIntent().getStringExtra("type");

        workType = getIntent().getStringExtra("workType");

        // The API handle must exist before any download finishes, because the listener calls
        // checkVersionValid on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        if(!TextUtils.isEmpty(type)){
            if(type.equals("1")){
                // 修改取货清单
                showIvMenuHasBack(false,false,"修改取货清单", R.color.color_fedb01);
            }else if(type.equals("2")){
                // 取货清单
                showIvMenuHasBack(false,false,"取货清单", R.color.color_fedb01);
            }else if(type.equals("3")){
                // 下载入库明细
                showIvMenuHasBack(false,false,"下载入库明细", R.color.color_fedb01);
            }
        }

        setNavBarColor(getWindow());
        getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        // Pull-to-refresh calls onRefresh on this activity, which restarts paging at page 1.
        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(mLayoutManager);
        // The adapter holds the same list object that the load callbacks clear and refill, so
        // notifyDataSetChanged is enough to redraw it; type goes along, presumably to choose the
        // item layout.
        mDriverGetGoodNumAdapter = new DriverGetGoodNumAdapter(this, mDriverGoodInfoBeans,type);
        swipeTarget.setAdapter(mDriverGetGoodNumAdapter);
        // In loadMoreFinish the first argument marks the data as empty and the second tells the
        // list that more pages may follow; starting with true lets the footer request page 2.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore();

        // Opens a quantity dialog for the tapped item; the value is written back to the item only
        // when OK is pressed.
        mDriverGetGoodNumAdapter.setOnItemClickListener(new DriverGetGoodNumAdapter.OnItemClickListener() {
            @Override
            public void modifyNum(DriverGoodInfoBean goodInfoBean) {
                ModifyGoodNumDialog.Builder builder = new ModifyGoodNumDialog.Builder(DriverModifyGoodNumActivity.this);
                ModifyGoodNumDialog normalDialog = builder.create();
                // A one-element array gives the lambdas below a final holder for the original
                // quantity, which is the upper bound for the counter.
                final int[] productNum = {goodInfoBean.getProductNum()};
                //设置初始值
                builder.getGoodNumEt().setText(String.valueOf(productNum[0]));
                // The plus icon starts grey because the field starts at the maximum, productNum;
                // the minus icon is grey only when that maximum is 0.
                builder.getAddGoodNumIv().setImageResource(R.mipmap.icon_loss_add_gray);
                if(productNum[0] > 0){
                    builder.getMinusGoodNumIv().setImageResource(R.mipmap.icon_loss_minus_normal);
                }else if(productNum[0] == 0){
                    builder.getMinusGoodNumIv().setImageResource(R.mipmap.icon_loss_minus_gray);
                }

                //实现加号的点击事件
                builder.getAddGoodNumLayout().setOnClickListener((View view) -> {
                    //获取填写到EditText的值
                    String data = builder.getGoodNumEt().getText().toString();
                    // The counter stays within the original quantity: with productNum 5 and 4
                    // shown, a tap writes 5, turns the minus icon normal and greys the plus icon;
                    // at 5 a tap changes nothing but the icon.
                    if(!TextUtils.isEmpty(data)){
                        int num = Integer.valueOf(data);
                        if(num < productNum[0]){
                            num = num + 1;
                            builder.getGoodNumEt().setText(String.valueOf(num));
                            builder.getMinusGoodNumIv().setImageResource(R.mipmap.icon_loss_minus_normal);
                            if(num == productNum[0]){
                                builder.getAddGoodNumIv().setImageResource(R.mipmap.icon_loss_add_gray);
                            }
                        } else {
                            builder.getAddGoodNumIv().setImageResource(R.mipmap.icon_loss_add_gray);
                        }
                    }
                });

                //实现减号的点击事件
                builder.getMinusGoodNumLayout().setOnClickListener((View view) -> {
                    //获取填写到EditText的值
                    String data = builder.getGoodNumEt().getText().toString();
                    // The counter stops at 0: from 1 a tap writes 0 and greys the minus icon; any
                    // value below productNum turns the plus icon back to normal.
                    if(!TextUtils.isEmpty(data)){
                        int num = Integer.valueOf(data);
                        if(num > 0){
                            num = num - 1;
                            builder.getGoodNumEt().setText(String.valueOf(num));
                            if(num < productNum[0]){
                                builder.getAddGoodNumIv().setImageResource(R.mipmap.icon_loss_add_normal);
                            }
                            if(num == 0){
                                builder.getMinusGoodNumIv().setImageResource(R.mipmap.icon_loss_minus_gray);
                            }
                        } else {
                            builder.getMinusGoodNumIv().setImageResource(R.mipmap.icon_loss_minus_gray);
                        }
                    }
                });

                //取消按钮关闭弹窗
                builder.getCancelGoodNum().setOnClickListener((View v) -> {
                    normalDialog.dismiss();
                });
                // The dialog closes first; an empty field leaves the item's taken quantity
                // unchanged, and setSaveBtnStatus then enables saving only if some item now
                // differs from its original count.
                builder.getOkGoodNum().setOnClickListener((View v) -> {
                    normalDialog.dismiss();
                    //获取填写到EditText的值
                    String data = builder.getGoodNumEt().getText().toString();
                    if(!TextUtils.isEmpty(data)){
                        goodInfoBean.setDriverTakeProductNum(Integer.valueOf(data));
                    }
                    //刷新适配器
                    mDriverGetGoodNumAdapter.notifyDataSetChanged();
                    setSaveBtnStatus();
                });
                normalDialog.show();
            }
        });

        // Load-more sets mLoadType to 2 so the callback appends the page instead of replacing the
        // list, and it asks for page mOffset, which the last success already moved forward.
        swipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            if(type.equals("3")){
                getWarehouseWarrant(mOffset);
            }else{
                getProductList(mOffset);
            }
        });

        // Initial load for page 1 with mLoadType still 1, so the result replaces the list.
        if(type.equals("3")){
            getWarehouseWarrant(mOffset);
        }else{
            getProductList(mOffset);
        }

        // Mode "1" shows only the save button; it stays disabled until setSaveBtnStatus finds a
        // changed quantity after the first page loads.
        if(type.equals("1")){
            // 修改取货清单
            bottomModifyLayout.setVisibility(View.VISIBLE);
            oneBtn.setVisibility(View.GONE);
            twoBtn.setVisibility(View.VISIBLE);
            twoBtn.setText("保存修改");
        }else if(type.equals("2")) {
            // 取货清单
            bottomModifyLayout.setVisibility(View.GONE);
            // With the bottom bar hidden in mode "2", the top layout's bottom margin is set to
            // zero so the list can fill the space the bar used.
            RelativeLayout.LayoutParams unbindLayoutParams = (RelativeLayout.LayoutParams) topModifyLayout.getLayoutParams();
            unbindLayoutParams.bottomMargin = 0;
            topModifyLayout.setLayoutParams(unbindLayoutParams);
        }else if(type.equals("3")) {
            // 下载入库明细
            //根据工单类型判断是否显示下载入库明细按钮
            bottomModifyLayout.setVisibility(View.VISIBLE);
            oneBtn.setVisibility(View.GONE);
            // In mode "3", refund work orders (workType "7") get no download button, leaving the
            // bottom bar empty.
            if(workType.equals("7")){
                twoBtn.setVisibility(View.GONE);
            }else{
                twoBtn.setVisibility(View.VISIBLE);
                twoBtn.setText("下载入库明细");
            }
        }

        // The same button serves two modes, so the action is chosen by the text set in onCreate:
        // "保存修改" saves, "下载入库明细" exports.
        twoBtn.setOnClickListener((View view) -> {
            String btnText = twoBtn.getText().toString();
            if(btnText.equals("保存修改")){
                SelectDialog.show(DriverModifyGoodNumActivity.this, "",
                        "\n由于取货数量与商户申请的报损数量不一致，需要商家同意后您才可以将取货商品运回指定仓库。若商户不同意，您可以再次修改取货清单。您确定要提交修改吗？",
                        "确定", (dialog, which) -> {

                            // Builds "itemId|takenNum" pairs joined by commas; for items 11 and 12
                            // taken as 3 and 0 the result is "11|3,12|0", and a single item gives
                            // "11|3" with no comma.
                            StringBuilder itemIds = new StringBuilder();
                            //商品信息
                            if(mDriverGetGoodNumAdapter.getDatas() != null && mDriverGetGoodNumAdapter.getDatas().size()>0){
                                for(int i = 0;i < mDriverGetGoodNumAdapter.getDatas().size(); i++){
                                    DriverGoodInfoBean goodInfoBean = mDriverGetGoodNumAdapter.getDatas().get(i);

                                    itemIds.append(goodInfoBean.getItemId());
                                    itemIds.append("|");
                                    itemIds.append(goodInfoBean.getDriverTakeProductNum());

                                    // A comma goes after every item except the last, so the string
                                    // never ends with a separator.
                                    if((mDriverGetGoodNumAdapter.getDatas().size() > 1) && (i != mDriverGetGoodNumAdapter.getDatas().size()-1)){
                                        itemIds.append(",");
                                    }
                                }
                            }

                            // Sends all loaded items, changed or not; items on pages not yet
                            // loaded are not in the adapter and are left out.
                            modifyPickQuantity(itemIds.toString());

                        }, "取消",
                        (dialog, which) -> {
                        });
            }else if(btnText.equals("下载入库明细")){
                exportWarehouseWarrant();
            }
        });

        searchGoodTv.setOnClickListener((View v) -> {
            onRefresh();
        });
    }

    /**
     * Requests one page of goods for damageId, filtered by the trimmed search text, and merges it
     * into the shared list according to mLoadType.
     */
    private void getProductList(int offset){
        //查询关键字
        String searchText = searchGoodEt.getText().toString().trim();

        String url;

        // The sign is computed from size, page and data before "sign" itself is added, so it
        // covers exactly those three entries.
        Map<String, Object> params =new HashMap<>();
        JSONObject object=new JSONObject();
        object.put("damageId", damageId);
        object.put("searchText", searchText);
        params.put("size", mSize);
        params.put("page", offset);
        params.put("data", object);
        String sign = ApiSignGateway.getSignAll(params, DriverModifyGoodNumActivity.this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        // Refund work orders read from the refund product list endpoint; every other work type
        // uses the general product list.
        if(workType.equals("7")){
            // 查询退货商品列表
            url = UrlUtils.API_gateway_queryRefundOrderProductList;
        }else{
            url = UrlUtils.API_gateway_getProductList;
        }

        // Tagging the request with its URL groups it under that endpoint's address.
        OkGo.<String>post(url, true, true, DriverModifyGoodNumActivity.this).tag(url).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response ) {
                // Both spinners stop on any reply, because a refresh or load-more may have started
                // them.
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }

                // Code 99204 means the login expired, 2000 is success, and any other code shows
                // the server message; success also needs status "OK".
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                WaitDialog.dismiss();
                // On an expired login the dialog clears the login flag, closes every activity and
                // opens the login screen, so this screen is not returned to.
                if (code == 99204) {
                    //token失效
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(DriverModifyGoodNumActivity.this, LoginMechanismActivity.class));
                        }
                    });
                }  else if (code == 2000) {
                    if(!StringUtils.isEmpty(gatewayReturnBean.getStatus())){
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            String listData = gatewayReturnBean.getData();
                            // An empty string or the literal "[]" is treated as no data, so it
                            // goes to the branch that ends paging.
                            if (!StringUtils.isEmpty(listData) && !listData.equals("[]")) {
                                List<DriverGoodInfoBean> tempBeans = JSON.parseObject(listData, new TypeReference<List<DriverGoodInfoBean>>() {
                                });
                                if (tempBeans != null && tempBeans.size() > 0) {
                                    // The page counter moves only after a non-empty page arrives,
                                    // so a failed or empty request asks for the same page again.
                                    mOffset = mOffset + 1;
                                    // Modes 1 (first load) and 3 (refresh or search) replace the
                                    // list; mode 2 (load-more) appends to it.
                                    if(mLoadType == 1 || mLoadType == 3){
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if(mDriverGoodInfoBeans.size()>0){
                                            mDriverGoodInfoBeans.clear();
                                        }
                                        mDriverGoodInfoBeans.addAll(tempBeans);
                                    }else if(mLoadType == 2){
                                        mDriverGoodInfoBeans.addAll(tempBeans);
                                    }
                                    mDriverGetGoodNumAdapter.notifyDataSetChanged();
                                    // A full page of 10 keeps load-more on; 7 items mean this was
                                    // the last page.
                                    swipeTarget.loadMoreFinish(false, tempBeans.size() >= mSize);

                                    // The save button state is recomputed after each page because
                                    // new items may already have differing quantities.
                                    setSaveBtnStatus();
                                }
                            }else {
                                // An empty first page or refresh clears old rows so stale results
                                // from an earlier search do not remain; an empty load-more just
                                // ends paging.
                                if(mLoadType == 1 || mLoadType == 3){
                                    mDriverGoodInfoBeans.clear();
                                    mDriverGetGoodNumAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                }else if(mLoadType == 2){
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }

                            // The empty view shows whenever the shared list is empty after this
                            // reply, whichever branch ran.
                            if(mDriverGoodInfoBeans.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }else{
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                        }
                    } else {
                        MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                    }
                } else {
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                }
            }

            // On failure, a load-more keeps hasMore true so scrolling to the end can retry the
            // same page, since mOffset was not advanced.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if(mLoadType == 2){
                    swipeTarget.loadMoreFinish(false, true);
                }
            }
        });
    }


    //检测是否有修改取货数量
    private boolean checkNum(){
        // Returns true as soon as one loaded item's original quantity differs from the quantity
        // the driver set; it returns false for an empty or missing adapter.
        boolean flag = false;

        if(mDriverGetGoodNumAdapter != null && mDriverGetGoodNumAdapter.getDatas().size()>0){
            for(int i = 0;i < mDriverGetGoodNumAdapter.getDatas().size(); i++){
                DriverGoodInfoBean goodInfoBean = mDriverGetGoodNumAdapter.getDatas().get(i);
                if(goodInfoBean.getProductNum() != goodInfoBean.getDriverTakeProductNum()){
                    flag = true;
                    break;
                }
            }
        }

        return flag;
    }

    //保存按钮可点击状态
    private void setSaveBtnStatus(){
        // Drives both the enabled state and the background of the bottom button, so a disabled
        // button also looks grey.
        if(checkNum()){
            twoBtn.setEnabled(true);
            twoBtn.setBackgroundResource(R.drawable.bg_round_22_f7da4d);
        }else{
            twoBtn.setEnabled(false);
            twoBtn.setBackgroundResource(R.drawable.bg_round_22_e4e4e4);
        }
    }

    /**
     * Same paging and list handling as getProductList, but reads warehouse entry records from a
     * single endpoint and does not update the save button, which is not shown in this mode.
     */
    private void getWarehouseWarrant(int offset){
        //查询关键字
        String searchText = searchGoodEt.getText().toString().trim();

        Map<String, Object> params =new HashMap<>();
        JSONObject object=new JSONObject();
        object.put("damageId", damageId);
        object.put("searchText", searchText);
        params.put("size", mSize);
        params.put("page", offset);
        params.put("data", object);
        String sign = ApiSignGateway.getSignAll(params, DriverModifyGoodNumActivity.this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String url = UrlUtils.API_gateway_getWarehouseWarrant;
        OkGo.<String>post(url, true, true, DriverModifyGoodNumActivity.this).tag(url).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response ) {
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                WaitDialog.dismiss();
                if (code == 99204) {
                    //token失效
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(DriverModifyGoodNumActivity.this, LoginMechanismActivity.class));
                        }
                    });
                }  else if (code == 2000) {
                    if(!StringUtils.isEmpty(gatewayReturnBean.getStatus())){
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            String listData = gatewayReturnBean.getData();
                            if (!StringUtils.isEmpty(listData) && !listData.equals("[]")) {
                                List<DriverGoodInfoBean> tempBeans = JSON.parseObject(listData, new TypeReference<List<DriverGoodInfoBean>>() {
                                });
                                // Pages are counted the same way as in getProductList, so refresh
                                // and load-more work the same in mode "3".
                                if (tempBeans != null && tempBeans.size() > 0) {
                                    mOffset = mOffset + 1;
                                    if(mLoadType == 1 || mLoadType == 3){
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        if(mDriverGoodInfoBeans.size()>0){
                                            mDriverGoodInfoBeans.clear();
                                        }
                                        mDriverGoodInfoBeans.addAll(tempBeans);
                                    }else if(mLoadType == 2){
                                        mDriverGoodInfoBeans.addAll(tempBeans);
                                    }
                                    mDriverGetGoodNumAdapter.notifyDataSetChanged();
                                    // Fewer than 10 records on a page ends load-more.
                                    swipeTarget.loadMoreFinish(false, tempBeans.size() >= mSize);
                                }
                            }else {
                                if(mLoadType == 1 || mLoadType == 3){
                                    mDriverGoodInfoBeans.clear();
                                    mDriverGetGoodNumAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                }else if(mLoadType == 2){
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }

                            if(mDriverGoodInfoBeans.size() == 0) {
                                swipeTarget.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }else{
                                rlEmptShow.setVisibility(View.GONE);
                                swipeTarget.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                        }
                    } else {
                        MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                    }
                } else {
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(swipeToLoadLayout!=null){
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if(mLoadType == 2){
                    swipeTarget.loadMoreFinish(false, true);
                }
            }
        });
    }

    /**
     * Asks the server for an export file of the entry details for damageId and the current search
     * text (not trimmed here), with no paging fields, then downloads it.
     */
    private void exportWarehouseWarrant(){
        //查询关键字
        String searchText = searchGoodEt.getText().toString();

        Map<String, Object> params =new HashMap<>();
        JSONObject object=new JSONObject();
        object.put("damageId", damageId);
        object.put("searchText", searchText);
        // The sign again covers only the entries already in the map, here just data.
        params.put("data", object);
        String sign = ApiSignGateway.getSignAll(params, DriverModifyGoodNumActivity.this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        String url = UrlUtils.API_gateway_exportWarehouseWarrant;
        OkGo.<String>post(url, true, true, DriverModifyGoodNumActivity.this).tag(url).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response ) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                if (code == 99204) {
                    //token失效
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(DriverModifyGoodNumActivity.this, LoginMechanismActivity.class));
                        }
                    });
                }  else if (code == 2000) {
                    if(!StringUtils.isEmpty(gatewayReturnBean.getStatus())){
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            // Data is a JSON object holding exportUrl; an empty string or "{}"
                            // means no file, and nothing is shown then.
                            String viewUrl = gatewayReturnBean.getData();
                            if (!TextUtils.isEmpty(viewUrl) && !viewUrl.equals("{}")) {
                                DriverExportUrlBean driverExportUrlBean = JSON.parseObject(viewUrl, DriverExportUrlBean.class);
                                String exportUrl = driverExportUrlBean.getExportUrl();
                                if(!TextUtils.isEmpty(exportUrl)){
                                    // An empty exportUrl ends the flow without a message.
                                    dowloaAudioFile(exportUrl, DriverModifyGoodNumActivity.this);
                                }
                            }
                        } else {
                            MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                        }
                    } else {
                        MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                    }
                } else {
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 下载文件
     */
    private void dowloaAudioFile(String url, Context context) {
        // Starts a download task keyed by the URL itself, so the same URL maps to the same
        // OkDownload task.
        GetRequest<File> request = OkGo.get(url);
        // Files go to the app's external cache directory; getExternalCacheDir can return null when
        // external storage is unavailable.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload.request(url, request)
                .save()
                .register(new Mp3DownloadListener())
                .start();
    }

    /**
     * @return 获取手机品牌
     */
    public static String getDeviceBrand() {
        // Returns the device brand string from Build.BRAND.
        return android.os.Build.BRAND;
    }

    /**
     * Turns a file into a content URI string through the app's FileProvider authority and grants
     * the named package read access to it; it returns null if the file is null or does not exist.
     */
    public String getFileUri(Context context, File file){
        String uri = null;
        if (file != null && file.exists()) {
            Uri uriForFile = FileProvider.getUriForFile(context, "com.seldenix.space.zh3721.organization.fileprovider", file);
            context.grantUriPermission("com.tencent.mm", uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = uriForFile.toString();
        }
        return uri;
    }

    /**
     * 检查当前微信版本是否支持微信分享功能。
     * @return true：支持微信分享，false：不支持微信分享
     */
    public boolean checkVersionValid(Context context){
        // Compares the installed WeChat app's supported API level with a fixed threshold; the
        // context argument is not used.
        return (api.getWXAppSupportAPI() >= 0x27000D00)? true:false;
    }

    /**
     * 检查当前android版本是否不低于7.0。
     * @return true：版本不低于7.0，false：版本低于7.0
     */
    public boolean checkAndroidNotBelowN() {
        // True on API level 24 (Android 7.0) and above, where a content URI is used instead of a
        // raw file path.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 分享文件方法
     * @param scene 微信分享场景
     */
    private void ShareFileToWeiXin(int scene,String mainTitle,String secondTitle, String path) {
        //初始化WXFileObject和WXMediaMessage对象
        WXFileObject fileObj  = new WXFileObject();
        // Caps the shared file length at 10485760, which is 10 × 1024 × 1024.
        fileObj.setContentLengthLimit(10485760);
        fileObj.setFilePath(path);
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // With mainTitle empty and secondTitle "入库明细", the title becomes a line break followed by
        // "入库明细.xls".
        msg.title = mainTitle+"\n"+secondTitle+".xls";
        msg.description = secondTitle;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, giving each share request
        // its own value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * 修改取货清单
     */
    private void modifyPickQuantity(String itemIds){
        // Submits the packed "itemId|num" list with damageId and the user's code; on success it
        // shows a toast and closes the screen.
        String url;

        Map<String, Object> params =new HashMap<>();
        JSONObject object=new JSONObject();
        object.put("damageId", damageId);
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // The list is sent as one string in the format built by the save button handler, not as a
        // JSON array.
        object.put("list", itemIds);
        params.put("data", object);
        String sign = ApiSignGateway.getSignAll(params, DriverModifyGoodNumActivity.this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        url = UrlUtils.API_gateway_modifyPickQuantity;

        OkGo.<String>post(url, true, true, DriverModifyGoodNumActivity.this).tag(url).upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog covers the request and is dismissed in both onSuccess and
                // onError.
                WaitDialog.show(DriverModifyGoodNumActivity.this, "");
            }

            @Override
            public void onSuccess(Response<String> response ) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                if (code == 99204) {
                    //token失效
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(DriverModifyGoodNumActivity.this, LoginMechanismActivity.class));
                        }
                    });
                }  else if (code == 2000) {
                    if(!StringUtils.isEmpty(gatewayReturnBean.getStatus())){
                        if ("OK".equals(gatewayReturnBean.getStatus())) {
                            if(gatewayReturnBean.getStatus().equals("OK")){
                               // The inner check repeats the outer one, so it always holds here.
                               Toasty.normal(DriverModifyGoodNumActivity.this,"保存成功").show();

                                // finish() is posted one second later so the success toast can
                                // show before the screen closes.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            }
                        } else {
                            MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                        }
                    } else {
                        MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                    }
                } else {
                    MessageDialog.show(DriverModifyGoodNumActivity.this, "","\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Empty implementations of the base class hooks; this screen uses its own bottom button
     * instead.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * The back button simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Refresh and search share this path: mode 3 and page 1, so the next reply replaces the list
     * using the current search text.
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        if(type.equals("3")){
            getWarehouseWarrant(mOffset);
        }else{
            getProductList(mOffset);
        }
    }


    /**
     * Receives OkDownload events for the export file; only finish and error do anything.
     */
    class Mp3DownloadListener extends DownloadListener {

        public Mp3DownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            // Only prints the failure; the user gets no message when the download fails.
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // With a new enough WeChat and Android 7.0 or later, the file is copied into the app's
            // external files "shareData" folder and shared as a content URI; otherwise its
            // absolute path is shared directly.
            if(checkVersionValid(DriverModifyGoodNumActivity.this) && checkAndroidNotBelowN()){
                String externalFile = getExternalFilesDir(null) + "/shareData/";

                String subFilePath = externalFile + file.getName();
                // If the copy fails, nothing is shared.
                boolean isCpy = FileUtil.fileCpy(file.getPath(),subFilePath, true);
                if(isCpy){
                    File subFile = new File(subFilePath);
                    // getFileUri also grants read permission on the copy, which the receiving app
                    // needs to open a content URI.
                    String contenPath = getFileUri(DriverModifyGoodNumActivity.this, subFile);
                    Log.e("fxg", "subFile.contentPath:" + contenPath);
                    secondTitle = "入库明细";
                    //分享
                    ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, mainTitle, secondTitle, contenPath);
                }
            }else{
                // The path is kept in mDownLoadPath and passed as is to the share request.
                mDownLoadPath = file.getAbsolutePath();
                secondTitle = "入库明细";
                //分享
                ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, mainTitle, secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
