/*
 * Shows a paged list of replenishment records for one activity, with pull-to-refresh and load-more
 * on a swipe recycler view. The activity id, code and history flag come from the launching intent.
 * When history is 0, a title button opens the apply screen with request code 10079, and any result
 * for that code reloads the list from the first page. The first load, refresh and load-more all go
 * through getReplenishmentList. Its callback replaces or appends to the list the adapter holds,
 * depending on loadType. Tapping a row opens the details screen with that record's id.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.seldenix.space.zh.adapter.operate.ReplenishmentAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.ReplenishmentBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/*
 * 补货列表
 * */
public class ReplenishmentActivity extends NormalActivity implements OnRefreshListener, ReplenishmentAdapter.IButtonClick {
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
     * Rows passed to the adapter when it is built. The request callback clears and appends to this
     * list in place and then calls notifyDataSetChanged; the field itself is never reassigned.
     */
    ArrayList<ReplenishmentBean> promotionListBeanList = new ArrayList<>();
    ReplenishmentAdapter promotionAdapter = null;
    private String activityId = "";
    private String activityCode = "";
    /**
     * Read from the intent extra "history". A value of 0 shows the apply button in the title bar;
     * any other value hides it.
     */
    private int history = 0;
    private int limit = 10;
    /**
     * Next start position sent to the server. It is reset to 1 on every full reload and advanced
     * by 10 after each non-empty page, so successive loads send 1, 11, 21 and so on.
     */
    private int offset = 1;
    /**
     * Chooses what the response does with the list: 1 replaces it and 2 appends to it. Each caller
     * sets it just before requesting, and the callback reads it only when the reply arrives.
     */
    int loadType = 1; // 1 刷新  2 加载更多

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustable_inventory);
        // Binds the @BindView fields. It must follow setContentView so the views exist, and
        // precede initView, which uses swipeTarget and swipeToLoadLayout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "补货");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Each extra is read only if present, so missing extras keep the defaults: empty id and
        // code, and history 0.
        Bundle bundleB = getIntent().getExtras();
        if(bundleB != null && bundleB.containsKey("activityId")){
            activityId = bundleB.getString("activityId", "");
        }
        if(bundleB != null && bundleB.containsKey("activityCode")){
            activityCode = bundleB.getString("activityCode", "");
        }
        if(bundleB != null && bundleB.containsKey("history")){
            history = bundleB.getInt("history", 0);
        }
        if(history == 0){
            getBtnTitleCacle().setText("申请补货");
            getBtnTitleCacle().setVisibility(View.INVISIBLE);
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
            getBtnTitleSave2().setText("申请补货");
        }else{
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
        }
        // The listener is attached whatever the history value is; for a non-zero history the
        // button is only made invisible.
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!StringUtils.isEmpty(activityId)){
                    Bundle bundleB = new Bundle();
                    bundleB.putString("activityId", activityId);
                    // Started with request code 10079, which onActivityResult matches to reload
                    // the list from the first page.
                    gotoActivity(ReplenishmentActivity.this, ApplyReplenishmentActivity.class, bundleB, true, 10079);
                }else{
                    Toasty.normal(ReplenishmentActivity.this, "活动编号为空").show();
                }
            }
        });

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
        // Marks the list as not empty with more data to come, so reaching the bottom triggers
        // onLoadMore before any reply has arrived.
        swipeTarget.loadMoreFinish(false, true);
        //  加载更多监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode. The offset field already points past the rows loaded so far.
                loadType = 2;
                getReplenishmentList(offset+"");
            }
        });
        promotionAdapter = new ReplenishmentAdapter(this, this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        // The adapter is set before the first request, so the callback always has an adapter to
        // notify. The first load replaces the list starting from position 1.
        offset = 1;
        loadType = 1;
        getReplenishmentList(offset+"");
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
    public void onRefresh() {
        // A pull-to-refresh starts over from position 1 and replaces all rows.
        offset = 1;
        loadType = 1;
        getReplenishmentList(offset+"");
    }

    @Override
    public void ryClickDetails(int position) {
        // The id is turned into text by concatenation. A null id becomes the text "null", which is
        // not empty, so it is still passed on.
        String itemId = ""+promotionListBeanList.get(position).getId();
        if(!StringUtils.isEmpty(itemId)){
            Bundle bundleB = new Bundle();
            bundleB.putString("itemId", itemId);
            gotoActivity(ReplenishmentActivity.this, ReplenishmentDetailsActivity.class, bundleB);
        }else {
             Toasty.normal(ReplenishmentActivity.this, "活动编号为空").show();
        }
    }

    /**
     * Posts the offset, a fixed limit of "10" and the activity id as a signed form body, then
     * updates the shared list in the callback according to loadType. The offset argument is the
     * text of the offset field; the field itself advances only in the callback, after a non-empty
     * page.
     */
    public void getReplenishmentList(String offset) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("offset", offset);
        map.put("limit", "10");
        map.put("activityId", activityId);
        // The signature is computed over the map as it stands here, so every other parameter must
        // be put in before this line.
        map.put("sign", ApiSign.getSignObject(map,"YOUR_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_replenishment_getReplenishmentList).upRequestBody(mapToBody(map)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart and the refresh spinner are closed
                        // first, on every reply, including one with an empty body.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(false);
                        if(StringUtils.isEmpty(response.body())){
                            MessageDialog.show(ReplenishmentActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // The envelope's rows field holds the page as JSON array text, parsed
                        // separately below. Its message is what gets shown when the status is not
                        // OK.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String message = netJavaApi3.getMessage();
                        String message_page = netJavaApi3.getRows();
                        if (netJavaApi3.getStatus().equals("OK")) {
                            // Empty rows text, or the text "[]", is treated as a page with no
                            // data.
                            if (!StringUtils.isEmpty(message_page) && !message_page.equals("[]")) {
                                List<ReplenishmentBean> dataReplenList = JSONObject.parseObject(message_page, new TypeReference<List<ReplenishmentBean>>() {});
                                if (null != dataReplenList && dataReplenList.size() > 0) {
                                    // Example: after the first page (offset 1) the field becomes
                                    // 11, so the next load-more asks from 11.
                                    ReplenishmentActivity.this.offset = ReplenishmentActivity.this.offset + 10;
                                    if(loadType == 1){
                                        if(promotionListBeanList != null && promotionListBeanList.size() >0){
                                            promotionListBeanList.clear();
                                        }
                                        promotionListBeanList.addAll(dataReplenList);
                                    }else if(loadType == 2){
                                        promotionListBeanList.addAll(dataReplenList);
                                    }
                                    promotionAdapter.notifyDataSetChanged();

                                    // A full page of 10 leaves load-more open. A shorter page, for
                                    // example 7 rows, tells the footer there is no more data.
                                    if(dataReplenList.size() >= 10){
                                        swipeTarget.loadMoreFinish(false, true);
                                    }else{
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }else{
                                    promotionListBeanList.clear();
                                    promotionAdapter.notifyDataSetChanged();
                                }
                            }else{
                                // With no rows, a refresh empties the list. A load-more keeps the
                                // existing rows and closes load-more as having no more data.
                                if(loadType == 1){
                                    promotionListBeanList.clear();
                                    promotionAdapter.notifyDataSetChanged();
                                }else if(loadType == 2){
                                    swipeTarget.loadMoreFinish(false, false);
                                    promotionAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // After a failed load-more the footer stays open so the user can
                            // scroll again. The offset is not advanced, so the same position is
                            // requested again.
                            if(loadType == 2){
                                swipeTarget.loadMoreFinish(false, true);
                            }
                            MessageDialog.show(ReplenishmentActivity.this, "温馨提示", message+"");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every network failure shows the same timeout text. A failed load-more
                        // keeps the footer open and leaves the offset unchanged.
                        swipeToLoadLayout.setRefreshing(false);
                        if(loadType == 2){
                            swipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(ReplenishmentActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog appears when the request starts and is dismissed in both
                        // onSuccess and onError.
                        WaitDialog.show(ReplenishmentActivity.this, "加载中");
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 10079 reloads from the first page, whatever the resultCode
        // or data.
        if( requestCode == 10079){
            offset = 1;
            loadType = 1;
            getReplenishmentList(offset+"");
        }
    }
}
