/*
 * Shows the product lines of one replenishment record, identified by the itemId extra that
 * ReplenishmentActivity puts in its bundle. The first load, pull-to-refresh and load-more all call
 * getReplenishmentDetails. It posts the signed id and, on success, parses a record object from the
 * reply's message field. It then replaces the whole list with that object's
 * replenishmentProductList. No paging is sent, so every request fetches the full list. After a
 * non-empty reply the load-more footer is closed as having no more data.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.seldenix.space.zh.adapter.operate.ReplenishmentDetailsAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.ApplyReplenishmentBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 * 补货明细
 * */
public class ReplenishmentDetailsActivity extends NormalActivity implements ReplenishmentDetailsAdapter.IButtonClick, OnRefreshListener {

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

    /**
     * Rows shown by the adapter. Each successful reply clears and refills this same list in place,
     * never reassigning the field.
     */
    ArrayList<ApplyReplenishmentBean> promotionListBeanList = new ArrayList<>();
    ReplenishmentDetailsAdapter promotionAdapter = null;
    int page = 1;
    int limit = 10;
    int loadType = 1; // 1 刷新  2 加载更多
    private String itemId = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenishment_details);
        ButterKnife.bind(this);
        showIvMenu(true, false, "补货明细");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // A missing extra leaves itemId empty, and the request is still sent with that empty id.
        Bundle bundleB = getIntent().getExtras();
          if(bundleB != null && bundleB.containsKey("itemId")){
            itemId = bundleB.getString("itemId", "");
        }
        initView();
        setNavBarColor(getWindow());
    }

    /**
     * 初始化RecycleView
     */
    private void initView() {
        LinearLayoutManager ly = new LinearLayoutManager(this);
        MyDividerItemDecoration2 decoration = new MyDividerItemDecoration2(this, ly.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp);//分割线
        decoration.setDrawable(drawable);
        swipeTarget.addItemDecoration(decoration);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(ly);
        swipeTarget.useDefaultLoadMore();
        // Load-more starts open, so reaching the bottom before the first reply asks for the same
        // full list again.
        swipeTarget.loadMoreFinish(false, true);
        //  加载更多监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                  // Sets loadType to 2, but the response handling does not read it, so the whole
                  // list is still replaced.
                  loadType = 2;
                  getReplenishmentDetails();
            }
        });
        promotionAdapter = new ReplenishmentDetailsAdapter(this,this,this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        // First load. The adapter is already set, so the callback can notify it.
        getReplenishmentDetails();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void ryClickDetails(int position) {

    }

    @Override
    public void onRefresh() {

        // Refresh reloads the same record. No counters are reset because the request carries no
        // paging.
        getReplenishmentDetails();
    }

    /**
     * Posts the record id with its signature and rebuilds the list from the reply. Unlike the list
     * screen, the data arrives in message rather than rows. It is a JSON object whose
     * replenishmentProductList field is the array of products.
     */
    public void getReplenishmentDetails() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", itemId);
        // The signature covers only what is already in the map, so the id must be put in first.
        map.put("sign", ApiSign.getSignObject(map,"YOUR_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_replenishment_getReplenishmentDetails).upRequestBody(mapToBody(map)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog and refresh spinner are closed before anything else,
                        // including when the body is empty.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(false);
                        if(StringUtils.isEmpty(response.body())){
                            MessageDialog.show(ReplenishmentDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String message = netJavaApi3.getMessage();
                        if (netJavaApi3.getStatus().equals("OK")) {
                            // An empty message, an empty product list, the text "[]" and an empty
                            // parsed list all end in an empty list. So rows from an earlier load
                            // never survive a successful reply.
                            if (!StringUtils.isEmpty(message)) {
                                JSONObject objectData = JSONObject.parseObject(message);
                                String replenishmentProductList = objectData.getString("replenishmentProductList");
                                if (!StringUtils.isEmpty(replenishmentProductList) && !replenishmentProductList.equals("[]")) {
                                    List<ApplyReplenishmentBean> dataReplenList = JSONObject.parseObject(replenishmentProductList, new TypeReference<List<ApplyReplenishmentBean>>() {});
                                    if (null != dataReplenList && dataReplenList.size() > 0) {
                                        // Replace, not append. For example, a refresh that returns
                                        // 3 products after an earlier load of 5 leaves exactly
                                        // those 3.
                                        if(promotionListBeanList != null && promotionListBeanList.size() >0){
                                            promotionListBeanList.clear();
                                        }
                                        promotionListBeanList.addAll(dataReplenList);
                                        promotionAdapter.notifyDataSetChanged();
                                        // The whole list arrives at once, so load-more is closed
                                        // as having no more data.
                                        swipeTarget.loadMoreFinish(false, false);
                                    }else{
                                        promotionListBeanList.clear();
                                        promotionAdapter.notifyDataSetChanged();
                                    }
                                }else{
                                    promotionListBeanList.clear();
                                    promotionAdapter.notifyDataSetChanged();
                                }
                            }else{
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // For a non-OK status the current rows stay, and the server's message
                            // is shown in a dialog.
                            MessageDialog.show(ReplenishmentDetailsActivity.this, "温馨提示", message+"");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network error leaves the rows and the load-more footer as they were,
                        // then reports a timeout.
                        swipeToLoadLayout.setRefreshing(false);
                        MessageDialog.show(ReplenishmentDetailsActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in both onSuccess and
                        // onError.
                        WaitDialog.show(ReplenishmentDetailsActivity.this, "加载中");
                    }

                });
    }
}
