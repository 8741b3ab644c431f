/*
 * Shows one stock adjustment record, with its reason text and the products it covers, loaded by
 * the itemId from the launching extras. initView wires the RecyclerView and makes the first
 * getReplenishmentDetails call, and pull-to-refresh and load-more both call the same method again.
 * Its callback reads a JSON object from the response message, writes the note into tvReason and
 * replaces the whole product list with the parsed products. Each request therefore reloads the
 * complete record instead of fetching a further page.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.seldenix.space.zh.adapter.operate.AdjustableInventoryDetailsAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.AdjustableInventoryDetailsBean;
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
 * 调库存-详情
 * */
public class AdjustableInventoryDetailsActivity extends NormalActivity implements AdjustableInventoryDetailsAdapter.IButtonClick,OnRefreshListener{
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
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Record id sent to the server as "id"; it stays empty when the extras carry none.
     */
    private String itemId="";
    /**
     * Backing list shared with the adapter, changed in place and then announced with
     * notifyDataSetChanged.
     */
    ArrayList<AdjustableInventoryDetailsBean> promotionListBeanList = new ArrayList<>();
    AdjustableInventoryDetailsAdapter promotionAdapter = null;
    int page = 1;
    int limit = 10;
    int loadType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_adjustable_inventory_details);
        // Must come after setContentView so the annotated ids, including tv_reason, can be found
        // in the inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true,false,"调库详情");
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("itemId")) {
                itemId = b.getString("itemId", "");
            }
        }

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
                // Load-more sends the same request as a refresh, and the callback replaces the
                // list instead of appending to it.
                loadType = 2;
                getReplenishmentDetails();
            }
        });

        // The adapter gets this same list instance, so clearing and refilling it here is what the
        // rows display.
        promotionAdapter = new AdjustableInventoryDetailsAdapter(this ,this,this,promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);

        // The first load runs once the adapter is attached, so the first response has a list to
        // fill.
        getReplenishmentDetails();
    }

    @Override
    public void ryClickDetails(int index) {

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
        // Refresh reloads the whole record and replaces both the reason and the products.
        getReplenishmentDetails();
    }
    public void getReplenishmentDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("id",itemId);
        // The signature covers only the id entry and is added afterwards as its own entry.
        String sign = ApiSign.getSignObject(map, "SIGN_SECRET_PLACEHOLDER");
        map.put("sign",sign);
        OkGo.<String>post(UrlUtils.API_inventory_getAdjustDetail)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart and ends the refresh spinner
                        // before the body is examined.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null)
                            swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(AdjustableInventoryDetailsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            // For this request the message field carries the record itself as a
                            // JSON object, not a text message.
                            NetJavaApi3 info = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String msg = info.getMessage();
                            if (info.getStatus().equals("OK")) {
                                if (!StringUtils.isEmpty(msg)) {
                                    // The parsed object is expected to hold a note string and a
                                    // products array string.
                                    JSONObject jsonObject = JSONObject.parseObject(msg);
                                    String note = jsonObject.getString("note");
                                    // A missing or empty note leaves just the label, so a reason
                                    // from an earlier load is not left on screen.
                                    if (!StringUtils.isEmpty(note)) {
                                        tvReason.setText("调货原因:"+note);
                                    }else{
                                        tvReason.setText("调货原因:");
                                    }
                                    String products = jsonObject.getString("products");
                                    // An empty products string or the literal "[]" clears the
                                    // list.
                                    if (!StringUtils.isEmpty(products) && !products.equals("[]")) {
                                        List<AdjustableInventoryDetailsBean> productList = JSONObject.parseObject(products,
                                                new TypeReference<List<AdjustableInventoryDetailsBean>>() {
                                                });
                                        if (productList != null && productList.size() > 0) {
                                            // Clearing before addAll makes each response replace
                                            // the previous contents instead of adding to them.
                                            if (promotionListBeanList != null && promotionListBeanList.size() > 0)
                                                promotionListBeanList.clear();
                                            promotionListBeanList.addAll(productList);
                                            promotionAdapter.notifyDataSetChanged();
                                            // The whole record is already shown, so load-more is
                                            // told nothing remains; after 3 products, for example,
                                            // the list stops offering to load more.
                                            swipeTarget.loadMoreFinish(false, false);
                                        }else{
                                            promotionListBeanList.clear();
                                            promotionAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        promotionListBeanList.clear();
                                        promotionAdapter.notifyDataSetChanged();
                                    }
                                }else{
                                    // With an empty message the list is cleared, but tvReason
                                    // keeps whatever text it already had.
                                    promotionListBeanList.clear();
                                    promotionAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Any status other than OK shows the message text in a dialog and
                                // leaves the list as it was.
                                MessageDialog.show(AdjustableInventoryDetailsActivity.this, "温馨提示", "" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // Failed requests show a fixed timeout notice and leave both the reason
                        // and the list unchanged.
                        MessageDialog.show(AdjustableInventoryDetailsActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(AdjustableInventoryDetailsActivity.this, "加载中");
                    }
                });

    }
    private void setTVColor(String tv,int startIndex,int endIndex,int colorIndex,TextView tv_name){
        int redColor = colorIndex;
        String desString = tv;
        SpannableStringBuilder style = new SpannableStringBuilder(desString.substring(startIndex,endIndex));
        style.setSpan(new ForegroundColorSpan(redColor),startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(style);
    }

}
