/*
 * Shows the stock adjustment records of one activity as a paged list with pull-to-refresh and
 * load-more. onCreate reads activityId, activityCode and history from the launching extras and
 * sets up the title button, then initView wires the RecyclerView and requests the first page.
 * getAdjustList posts a signed request. Its callback either replaces the list (loadType 1) or
 * appends to it (loadType 2), and advances the offset field after each nonempty page. Tapping a
 * row opens the detail screen for that record, and coming back from the adjust screen reloads from
 * the first page.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.seldenix.space.zh.adapter.operate.AdjustableInventoryAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.AdjustableInventoryBean;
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
 * 调库存-主页
 * */
public class AdjustableInventoryActivity extends NormalActivity implements  OnRefreshListener, AdjustableInventoryAdapter.IButtonClick{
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
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so the reference itself must not be swapped for a new list.
     */
    ArrayList<AdjustableInventoryBean> promotionListBeanList = new ArrayList<>();
    AdjustableInventoryAdapter promotionAdapter = null;
    /**
     * Stays empty unless the launching extras supply it, and the adjust button will not open the
     * next screen while it is empty.
     */
    private String activityId="";
    private String activityCode="";
    /**
     * 0 makes the adjust button visible; any other value from the extras hides it.
     */
    private int history=0;
    private int limit = 10;
    /**
     * Next offset to request. It starts at 1 and grows by 10 after each nonempty page, so
     * successive loads send 1, 11, 21 and so on; a refresh puts it back to 1.
     */
    private int offset = 1;
    /**
     * 1 marks a refresh that replaces the list and 2 a load-more that appends. It is set just
     * before each request and read later in that request's callback.
     */
    int loadType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustable_inventory);
        // Must come after setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true,false,"调库存");
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("activityId")) {
                activityId = b.getString("activityId", "");
            }
            if (b.containsKey("activityCode")) {
                activityCode = b.getString("activityCode", "");
            }
            if (b.containsKey("history")) {
                history = b.getInt("history", 0);
            }
        }

        // With history 0 the right title button is relabelled and shown as the entry to stock
        // adjustment; for past records it stays hidden.
        if (history == 0) {
            getBtnTitleCacle().setText("调整库存");
            getBtnTitleCacle().setVisibility(View.INVISIBLE);
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
            getBtnTitleSave2().setText("调整库存");
        }else {
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
        }

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(activityId)) {
                    Bundle b = new Bundle();
                    b.putString("activityId",activityId);
                    // Opened with request code 10079, which onActivityResult matches to reload
                    // this list when the user comes back.
                    gotoActivity(AdjustableInventoryActivity.this, AdjustInventoryActivity.class,b,true,10079);
                }else{
                    Toasty.normal(AdjustableInventoryActivity.this,"活动编号为空").show();
                }
            }
        });
        initView();
        setNavBarColor(getWindow());
    }
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, layoutManager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp);
        divider.setDrawable(drawable);
        swipeTarget.addItemDecoration(divider);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true); //如上面加载更改代码设置的，加载完更多数据，还可以继续加载更多直至全部加载完
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks this request as an append, so the callback adds the new rows after those
                // already shown.
                loadType = 2;
                getAdjustList("" + offset);
            }
        });

        // This activity is passed as the click callback, so row taps arrive in ryClickDetails with
        // the index of the tapped row.
        promotionAdapter = new AdjustableInventoryAdapter(this ,this,promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        // Paging state is reset before the first request so the initial load replaces the list
        // from offset 1.
        offset = 1;
        loadType = 1;
        getAdjustList("" + offset);
    }
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at offset 1 and replaces the list rather than appending.
        offset = 1;
        loadType = 1;
        getAdjustList("" + offset);
    }

    @Override
    public void ryClickDetails(int index) {
        // The index comes from the adapter and refers to this same backing list, so it picks the
        // record shown in the tapped row.
        String itemId = ""+promotionListBeanList.get(index).getId();
        if (!StringUtils.isEmpty(itemId)) {
            Bundle b = new Bundle();
            b.putString("itemId",itemId);
            gotoActivity(AdjustableInventoryActivity.this, AdjustableInventoryDetailsActivity.class,b);
        }else {
            Toasty.normal(AdjustableInventoryActivity.this,"活动编号为空").show();
        }
    }

    /**
     * The parameter shadows the offset field; the callback reaches the field through the qualified
     * name.
     */
    public void getAdjustList(String offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset",offset);
        // Page size is fixed at 10 and must match the full-page test in the callback that decides
        // whether more pages exist.
        map.put("limit","10");
        map.put("activityId",activityId);
        // The signature is computed over offset, limit and activityId and then added as its own
        // entry, so it has to be put in after the other three.
        String sign = ApiSign.getSignObject(map, "SIGN_SECRET_PLACEHOLDER");
        map.put("sign",sign);
        OkGo.<String>post(UrlUtils.API_inventory_getAdjustList)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart and ends the refresh spinner
                        // before the body is examined.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(AdjustableInventoryActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            // The body carries a status, a message and rows; rows holds the
                            // records as a JSON array string.
                            NetJavaApi3 info = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String msg = info.getMessage();
                            String rows = info.getRows();
                            if (info.getStatus().equals("OK")) {
                                // An empty rows string and the literal "[]" are both treated as no
                                // records.
                                if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                    List<AdjustableInventoryBean> productList = JSONObject.parseObject(rows,
                                            new TypeReference<List<AdjustableInventoryBean>>() {
                                            });

                                    if (productList != null && productList.size() > 0) {
                                        // Advances the field, not the shadowing parameter, so the
                                        // next load-more asks for the following block of 10.
                                        AdjustableInventoryActivity.this.offset = AdjustableInventoryActivity.this.offset+10;
                                        if (loadType == 1) {
                                            if (promotionListBeanList != null && promotionListBeanList.size() > 0)
                                                promotionListBeanList.clear();
                                            promotionListBeanList.addAll(productList);
                                        }else if (loadType == 2) {
                                            promotionListBeanList.addAll(productList);
                                        }
                                        promotionAdapter.notifyDataSetChanged();
                                        // A full page of 10 means more may follow and load-more
                                        // stays on; a short page, such as 7 rows, tells the list
                                        // nothing remains.
                                        if (productList.size() >= 10) {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }else{
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }else{
                                        promotionListBeanList.clear();
                                        promotionAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // With no rows, a refresh clears the list, while a load-more
                                    // only stops further loading and keeps the rows already shown.
                                    if (loadType == 1) {
                                        promotionListBeanList.clear();
                                        promotionAdapter.notifyDataSetChanged();
                                    }else if(loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                        promotionAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Any status other than OK shows the server's message text instead
                                // of touching the list.
                                MessageDialog.show(AdjustableInventoryActivity.this, "温馨提示", "" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // Failed requests show a fixed timeout notice and leave the list and
                        // offset unchanged, so the same page can be requested again.
                        MessageDialog.show(AdjustableInventoryActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AdjustableInventoryActivity.this, "加载中");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with 10079 reloads from the first page whatever the result code, so changes
        // made on the adjust screen appear in the list.
        switch(requestCode){
            case 10079:
                offset = 1;
                loadType = 1;
                getAdjustList("" + offset);
                break;
        }
    }
}
