/*
 * Shows a searchable, paged list of products for the lend activity code passed in the intent
 * extras, and lets the user send a borrow request for the rows whose getCarNum is above zero. The
 * first load, a search, a pull-to-refresh and a load-more all set the shared fields offset,
 * loadType and productName, then call getProductList. That method posts a signed query and, on an
 * OK reply, either replaces or extends promotionListBeanList and moves offset forward by 10. The
 * confirm button copies the chosen rows into promotionListBeanListNew and calls borrowApply, which
 * posts them and closes the screen with a result code on success.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.seldenix.space.zh.adapter.operate.CargoGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.CargoGoodsListBean;
import com.seldenix.space.zh.utils.ApiSign;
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

import org.apache.commons.lang3.StringUtils;

/**
 * Of the adapter callbacks, only backFinish acts; the others have empty bodies, and onRefresh
 * comes from the pull-to-refresh layout.
 */
public class CargoGoodsListActivity extends NormalActivity implements CargoGoodsListAdapter.IButtonClick, OnRefreshListener {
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
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * This list is handed to the adapter, and every change to it here is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    ArrayList<CargoGoodsListBean> promotionListBeanList = new ArrayList<>();
    /**
     * Holds only the rows with a positive getCarNum; tvSure rebuilds it on each tap, and
     * borrowApply reads it.
     */
    List<CargoGoodsListBean> promotionListBeanListNew = new ArrayList<>();

    CargoGoodsListAdapter promotionAdapter = null;
    /**
     * Sent as the query's offset, starting at 1 and rising by 10 after each non-empty page: 1, 11,
     * 21 and so on.
     */
    int offset = 1;
    int limit = 10;
    /**
     * 1 means the next reply replaces the list (first load, search, refresh); 2 means it is
     * appended (load more).
     */
    int loadType = 1;
    /**
     * Read from the extras only when present, so a missing key leaves "". This code goes with
     * every list query, while activityId and lendActivityId go only with borrowApply.
     */
    private String lendActivityCode = "";
    /**
     * The current name filter, kept so that refresh and load-more repeat the last search.
     */
    private String productName = "";
    private String searcheText = "";
    private String activityId = "";
    private String lendActivityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_goods_list);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(CargoGoodsListActivity.this, R.color.merchanism_main_title);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; before this line every @BindView field is null.
        ButterKnife.bind(CargoGoodsListActivity.this);
        Bundle mybundle = getIntent().getExtras();
        if ((mybundle != null) && (mybundle.containsKey("lendActivityCode"))) {
            lendActivityCode = mybundle.getString("lendActivityCode", "");
        }
        if ((mybundle != null) && (mybundle.containsKey("activityId"))) {
            activityId = mybundle.getString("activityId", "");
        }
        if ((mybundle != null) && (mybundle.containsKey("lendActivityId"))) {
            lendActivityId = mybundle.getString("lendActivityId", "");
        }
        tvSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBasetitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; any other action returns false, so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) tvBasetitleSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A search always restarts at the first page in replace mode; an empty trimmed
                    // text clears the filter, so the whole list is loaded again.
                    searcheText = tvBasetitleSearch.getText().toString().trim();
                    loadType = 1;
                    offset = 1;
                    if (!StringUtils.isEmpty(searcheText)) {
                        productName = ""+searcheText;
                        getProductList(offset + "", productName);
                    } else {
                        productName = "";
                        getProductList(offset + "", productName);
                    }
                    return true;
                }
                return false;
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while the list is empty.
                if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                    if (promotionListBeanListNew != null && promotionListBeanListNew.size() > 0) {
                        // Cleared first so that a second tap doesn't add the same rows twice.
                        promotionListBeanListNew.clear();
                    }
                    StringBuilder stringBuilder = new StringBuilder("");
                    for (int i = 0; i < promotionListBeanList.size(); i++) {
                        // For example, rows with counts 0, 2 and 1 leave two rows in
                        // promotionListBeanListNew.
                        if (promotionListBeanList.get(i).getCarNum() > 0) {
                            promotionListBeanListNew.add(promotionListBeanList.get(i));
                        }
                    }
                    if (promotionListBeanListNew != null && promotionListBeanListNew.size() > 0) {
                        //添加订单提交
                        borrowApply();
                    } else {
                        Toasty.normal(CargoGoodsListActivity.this, "请选择补货商品").show();
                    }
                }
            }
        });
        initView();
    }

    private void initView() {
        /**
         * 定义一个LayoutManager列表样式
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(CargoGoodsListActivity.this);
        //用于在每个 Item 之间绘制分割线
        MyDividerItemDecoration2 mDivider2 = new MyDividerItemDecoration2(CargoGoodsListActivity.this, layoutManager.getOrientation(), false);
        mDivider2.setDrawable(ContextCompat.getDrawable(CargoGoodsListActivity.this, R.drawable.divider_device_list_0dp));
        swipeTarget.addItemDecoration(mDivider2);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(layoutManager);
        // 调用这个方法，库内部将会把SwipeMenuRecyclerView的默认LoadMoreView替换掉。 note：必须在setAdapter()前使用。
        swipeTarget.useDefaultLoadMore();
        // Marks the list as not empty with more to load, so the first scroll to the end can fire
        // onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        /**
         * 加载更多数据
         */
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page using the offset advanced by the last reply and the
                // current productName.
                loadType = 2;
                getProductList(offset + "", productName);
            }
        });

        promotionAdapter = new CargoGoodsListAdapter(this, CargoGoodsListActivity.this, promotionListBeanList);
        swipeTarget.setAdapter(promotionAdapter);
        // The first load starts from page one in replace mode; the adapter must already be set,
        // since the reply notifies it.
        offset = 1;
        loadType = 1;
        getProductList(offset + "", productName);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void ryClickDetails(int position) {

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
        // A refresh goes back to the first page and replaces the rows but keeps the current name
        // filter.
        offset = 1;
        loadType = 1;
        getProductList(offset + "", productName);
    }

    /**
     * Both parameters hide fields of the same name, so the reply handler must use
     * CargoGoodsListActivity.this.offset to change the field.
     */
    public void getProductList(String offset, String searcheText) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        // The page size is fixed at "10" here, and the step added to offset and the full-page test
        // below also use 10, so all three must change together.
        map.put("limit", "10");//查询笔数，默认10
        map.put("lendActivityCode", lendActivityCode);
        // productName goes out only when the filter is non-empty.
        if (!StringUtils.isEmpty(searcheText)) {
            map.put("productName", searcheText);
        }
        // The signature covers every entry put so far; "sign" itself is added after, so any key
        // put later would be left out of it.
        String sign = ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        PostRequest post_getProductList = OkGo.post(UrlUtils.API_borrow_getProductList).upRequestBody(mapToBody(map));
        post_getProductList.execute(new StringCallback() {

            /**
             * 成功返回
             * @param response
             */
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart and stops the pull-to-refresh spinner,
                // whichever branch follows.
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CargoGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" +
                            "请联系相关人员！");
                } else {
                    NetJavaApi3 tempapiObj = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = tempapiObj.getMessage();
                    String rows = tempapiObj.getRows();
                    String result = tempapiObj.getStatus();
                    // Only an "OK" status reads the rows; any other status shows the server's
                    // message.
                    if (result.equals("OK")) {
                        // A rows string of "[]" is handled like an empty one.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {

                            List<CargoGoodsListBean> temlist = JSONObject.parseObject(rows, new TypeReference<List<CargoGoodsListBean>>() {
                            });
                            if (temlist != null && temlist.size() > 0) {
                                // Moves forward only on a non-empty page, e.g. from 1 to 11, so
                                // the next load-more asks for the following block.
                                CargoGoodsListActivity.this.offset += 10;
                                if (loadType == 1) {
                                    if (promotionListBeanList != null && promotionListBeanList.size() > 0) {
                                        promotionListBeanList.clear();
                                    }
                                    promotionListBeanList.addAll(temlist);
                                } else if (loadType == 2) {
                                    promotionListBeanList.addAll(temlist);
                                }

                                promotionAdapter.notifyDataSetChanged();

                                // A full page of 10 means more may exist; with, say, 7 rows,
                                // load-more is closed with no more data.
                                if (temlist.size() >= 10) {
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                // An empty parsed list clears the shown rows, whatever loadType
                                // is.
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // With no rows, a replace clears the list, while a load-more keeps the
                            // existing rows and only ends load-more with no more data.
                            if (loadType == 1) {
                                promotionListBeanList.clear();
                                promotionAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {
                                //加载更多数据
                                swipeTarget.loadMoreFinish(false, false);
                                promotionAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        MessageDialog.show(CargoGoodsListActivity.this, "温馨提示", message + "");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CargoGoodsListActivity.this, "网络提示", "网络连接超时");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(CargoGoodsListActivity.this, "加载中");
            }
        });
    }

    /**
     * Builds its request from promotionListBeanListNew, so it depends on the tvSure handler having
     * filled that list first.
     */
    public void borrowApply() {
        Map<String, Object> map = new HashMap<>();
        String userId = getReallyUserId();
        map.put("userId", userId);//	登陆用户编号
        map.put("activityId", activityId);
        map.put("lendActivityId", lendActivityId);
        List<Map<String, Object>> listBeans = new ArrayList<>();
        // Each chosen row becomes a map of productId and borrowNum, e.g. a row with count 2 adds
        // {productId, borrowNum: 2}.
        for (int i = 0; i < promotionListBeanListNew.size(); i++) {
            Map<String, Object> listBeans1 = new HashMap<>();
            CargoGoodsListBean proinfo = promotionListBeanListNew.get(i);
            int productNum = proinfo.getCarNum();
            if (productNum > 0) {
                if (proinfo != null) {
                    listBeans1.put("productId", proinfo.getProductId());
                    listBeans1.put("borrowNum", productNum);
                }
                listBeans.add(listBeans1);
            }
        }
        // The nested products list is put before signing, so it is covered by the signature.
        map.put("products", listBeans);
        String sign = ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        PostRequest post_getProductList = OkGo.post(UrlUtils.API_borrow_borrowApply).upRequestBody(mapToBody(map));
        post_getProductList.execute(new StringCallback() {

            /**
             * 成功返回
             * @param response
             */
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(CargoGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n" +
                            "请联系相关人员！");
                } else {
                    NetJavaApi3 tempapiObj = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = tempapiObj.getMessage();
                    String rows = tempapiObj.getRows();
                    String result = tempapiObj.getStatus();
                    // On success the message is toasted, entries 0 to 3 of the application's
                    // imdata are set through setPromotionOrder, and the screen closes.
                    if (result.equals("OK")) {
                        SwapSpaceApplication myapplication = ((SwapSpaceApplication) getApplicationContext());
                        Toasty.success(CargoGoodsListActivity.this, "" + message).show();
                        myapplication.imdata.setPromotionOrder(0,1);
                        myapplication.imdata.setPromotionOrder(1,1);
                        myapplication.imdata.setPromotionOrder(2,1);
                        myapplication.imdata.setPromotionOrder(3,1);
                        //回退刷新数据
                        setResult(10079);
                        // The result code set just above reaches the launching activity only
                        // because it is set before finish.
                        finish();
                        } else {
                        MessageDialog.show(CargoGoodsListActivity.this, "温馨提示", message + "");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                MessageDialog.show(CargoGoodsListActivity.this, "网络提示", "网络连接超时");

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(CargoGoodsListActivity.this, "加载中");
            }
        });
    }
}
