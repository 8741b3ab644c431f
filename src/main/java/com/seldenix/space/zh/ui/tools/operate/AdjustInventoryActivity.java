/*
 * Shows the products of one activity in a paged, pull-to-refresh list and lets the user submit an
 * inventory adjustment for those whose count is not zero. onCreate reads the activityId extra, and
 * initView sets up the list and starts the first load. Refresh and load-more both call
 * getActivityProductList, and the shared loadType field tells the response handler whether to
 * replace the list (1) or append to it (2). The confirm button opens a dialog, which copies the
 * rows with a nonzero getCarNum into promotionListBeanListNew and requires a note. adjust then
 * posts those rows and, on an OK status, sets result 10079 and finishes.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.os.Bundle;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.AdjustInventoryAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.AdjustInventoryBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.AdjustInventoryDialog;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AdjustInventoryActivity extends NormalActivity implements AdjustInventoryAdapter.IButtonClick , OnRefreshListener  {


    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    ArrayList<AdjustInventoryBean> promotionListBeanList = new ArrayList<>();
    /**
     * The rows chosen for adjustment are rebuilt from promotionListBeanList each time the dialog's
     * confirm button is pressed, and adjust reads them afterwards.
     */
    List<AdjustInventoryBean> promotionListBeanListNew = new ArrayList<>();
    AdjustInventoryAdapter promotionAdapter = null;
    /**
     * This is the offset sent to the list endpoint: it is reset to 1 for a fresh load and raised
     * by 10 after each non-empty page, so the requests go 1, 11, 21 and so on.
     */
    int offset = 1;
    /**
     * The returned row count is compared with this value to decide whether more pages exist, while
     * the request itself sends the literal "10".
     */
    int limit = 10;
    //获取商品的参数
    int loadType = 1;
    private String activityId = "";
    /**
     * The dialog is kept in a field so that adjust's success handler can dismiss it.
     */
    AdjustInventoryDialog mSeePriceDialog = null;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_inventory);
        ButterKnife.bind(this);
        showIvMenu(true, false, "调整库存");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        tvTotalPrice.setVisibility(View.GONE);


        // When there are no extras or the key is missing, activityId stays "" and is still sent
        // with both requests.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("activityId")) {
                activityId = bundle.getString("activityId","");
            }
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocationDialog();
            }
        });
        // This runs after ButterKnife.bind, because initView uses the bound swipeTarget and
        // swipeToLoadLayout.
        initView();
        setNavBarColor(getWindow());
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 itemDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(itemDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Calling loadMoreFinish(false, true) marks the list as having more data, so load-more is
        // already enabled before the first page arrives.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends; offset has already been advanced by the previous successful
                // page.
                loadType = 2;
                getActivityProductList(offset + "");
            }
        });

        // The adapter shares promotionListBeanList, and every change to that list below is
        // followed by notifyDataSetChanged.
        promotionAdapter = new AdjustInventoryAdapter(this, this, this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);


        // The first load uses the same reset as onRefresh, so the list is replaced rather than
        // appended to.
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");


    }



    @Override
    public void backFinish() {
        // Back navigation just closes the screen without setting a result.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        offset = 1;
        loadType = 1;
        getActivityProductList(offset + "");
    }




    /**
     * 调整库存弹窗
     */
    private void showLocationDialog() {

        // A new builder and dialog are created on every press, and the field is overwritten with
        // the newest dialog.
        AdjustInventoryDialog.Builder mSeePriceDialogBuilder = new AdjustInventoryDialog.Builder(AdjustInventoryActivity.this);
        mSeePriceDialog = mSeePriceDialogBuilder.create();
        if (mSeePriceDialog != null) {
            mSeePriceDialog.dismiss();
            mSeePriceDialog.show();
        } else {
            mSeePriceDialog.show();
        }

        // The close icon only dismisses the dialog and discards the note.
        mSeePriceDialogBuilder.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeePriceDialog != null) {
                    mSeePriceDialog.dismiss();
                }
            }
        });

        mSeePriceDialogBuilder.getBtnKonw().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the list is empty, pressing confirm does nothing.
                if(promotionListBeanList != null && promotionListBeanList.size()>0){
                    if(promotionListBeanListNew != null && promotionListBeanListNew.size()>0){
                        promotionListBeanListNew.clear();
                    }
                    StringBuilder value = new StringBuilder("");
                    // Only rows with a nonzero count are kept, negative ones included: counts 3, 0
                    // and -2 keep the first and third rows.
                    for (int i = 0; i < promotionListBeanList.size(); i++) {
                        if(promotionListBeanList.get(i).getCarNum() != 0 ){
                            promotionListBeanListNew.add(promotionListBeanList.get(i));
                        }
                    }
                    if(promotionListBeanListNew != null && promotionListBeanListNew.size()>0){

                        // The note is required; an empty note shows a toast, and the dialog stays
                        // open.
                        String beiZhu = mSeePriceDialogBuilder.getEtBasetitleSearch().getText().toString();
                        if(!StringUtils.isEmpty(beiZhu)){
                            adjust(beiZhu);
                        }else{
                            Toasty.normal(AdjustInventoryActivity.this,"请填写调库原因").show();
                        }

                    }else{
                        Toasty.normal(AdjustInventoryActivity.this,"请选择补货商品").show();
                    }
                }
            }
        });

    }


    /**
     * 获取商品列表，用于补货
     */
    public void getActivityProductList(String offsetNew) {
        // The sign is computed from offset, limit and activityId before the sign entry itself is
        // added to the map.
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offsetNew);
        params.put("limit", "10");
        params.put("activityId", activityId);
        params.put("sign", ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_replenishment_getActivityProductList).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This dismisses the wait dialog opened in onStart; the refresh spinner is stopped
                // whatever the outcome.
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // An empty body shows an alert and leaves the list and offset unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(AdjustInventoryActivity.this, "温馨提示", "" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The wrapper carries a status, a message and the rows as a JSON string that is
                // parsed a second time below.
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                String data = netApi.getRows();
                if (netApi.getStatus().equals("OK")) {
                    // Both an empty string and "[]" count as no rows.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<AdjustInventoryBean> lsitLessSaleProductB = JSONObject.parseObject(data, new TypeReference<List<AdjustInventoryBean>>() {
                        });
                        if (lsitLessSaleProductB != null && lsitLessSaleProductB.size() > 0) {
                            // This is the only place offset advances, so a failed or empty
                            // response re-requests the same offset next time.
                            offset += 10;
                            if (loadType == 1) {
                                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                    promotionListBeanList.clear();
                                }
                                promotionListBeanList.addAll(lsitLessSaleProductB);
                            } else if (loadType == 2) {
                                promotionListBeanList.addAll(lsitLessSaleProductB);
                            }
                            promotionAdapter.notifyDataSetChanged();

                            // 满一页时还有更多数据可加载
                            if (lsitLessSaleProductB.size() >= limit) {
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        }


                    } else {
                        // With no rows, a refresh clears the list, while a load-more keeps the
                        // existing rows and turns off further loading.
                        if (loadType == 1) {
                            promotionListBeanList.clear();
                            promotionAdapter.notifyDataSetChanged();
                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                            promotionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-OK status shows the server's message, and the list is left as it was.
                    MessageDialog.show(AdjustInventoryActivity.this, "温馨提示", "" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure also stops the refresh spinner so the user can pull again.
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(AdjustInventoryActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog covers the whole request and is dismissed in both onSuccess and
                // onError.
                WaitDialog.show(AdjustInventoryActivity.this, "加载中");
            }
        });
    }


    /**
     * 调整库存
     */
    public void adjust(String beiZhu) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getReallyUserId());
        params.put("activityId", activityId);
        params.put("note", beiZhu);
        List<Map<String, Object>> listProducts = new ArrayList<>();
        // Each selected row becomes a map with productId and changeNum, where a carNum of -2 is
        // sent as changeNum -2.
        for (int i = 0; i < promotionListBeanListNew.size(); i++) {
            Map<String, Object> produtsMap = new HashMap<>();
            AdjustInventoryBean inventoryBean = promotionListBeanListNew.get(i);
            int carNum = inventoryBean.getCarNum();
            if(carNum != 0){
                if(inventoryBean != null){
                    produtsMap.put("productId", inventoryBean.getProductId());
                    produtsMap.put("changeNum", carNum);
                }
                listProducts.add(produtsMap);
            }
        }
        params.put("products", listProducts);
        // The sign is computed over every field above, including the nested products list.
        params.put("sign", ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_inventory_adjust).upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(AdjustInventoryActivity.this, "温馨提示", "" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String msg = netApi.getMessage();
                netApi.getRows();
                // On OK the dialog is dismissed, the server message is toasted, result code 10079
                // goes back to the caller and the screen closes.
                if (netApi.getStatus().equals("OK")) {
                    if (mSeePriceDialog != null) {
                        mSeePriceDialog.dismiss();
                    }
                    Toasty.success(AdjustInventoryActivity.this, "" + msg).show();
                    setResult(10079);
                    finish();
                } else {
                    // On failure the dialog stays open with its note, so the user can press
                    // confirm again.
                    MessageDialog.show(AdjustInventoryActivity.this, "温馨提示", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(AdjustInventoryActivity.this, "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(AdjustInventoryActivity.this, "加载中");
            }
        });
    }


    /**
     * These adapter callbacks do nothing here; the screen reads each row's count through getCarNum
     * only when the dialog is confirmed.
     */
    @Override
    public void ryClickDetails(int addOrCut) {
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
