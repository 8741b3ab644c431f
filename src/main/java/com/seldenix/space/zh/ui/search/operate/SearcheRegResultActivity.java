/*
 * Shows the catering-order search results for the current user and lets the user confirm pickups.
 * onCreate reads the search text, wires the list and its load-more footer, and requests the first
 * page through getUserOrders, whose callback fills or extends the shared list according to
 * loadType and advances offset. Pull-to-refresh, a returned search and a successful state change
 * (via AllOrderHandler and message 10026) each reset offset and loadType to 1 and query again.
 * Tapping an order in state 2 or 14 posts a state change through modifyOrderState after a
 * confirmation dialog.
 */
package com.seldenix.space.zh.ui.search.operate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.OrderRegimentalAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.operate.RegimentalOrdersBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @function    : 团餐订单搜索结果
 * */
public class SearcheRegResultActivity extends NormalActivity implements OnRefreshListener, OrderRegimentalAdapter.ButtonInterface {


    private int tabNo = 0;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Page size sent as the limit field; each query asks for this many rows.
     */
    private int limit = 10;//默认查询10条
    /**
     * One-based page counter: reset to 1 before a fresh query and raised by one only after a
     * non-empty page arrives, so empty or failed pages never advance it.
     */
    private int offset = 1;
    /**
     * Read by the response callback to decide whether a page replaces the list (1) or is appended
     * to it (2); it must be set before getUserOrders is called.
     */
    int loadType = 1;//loadType==1时是Refresh，=2是LoadMore
    /**
     * Comma-separated order states sent as one string, so the query is limited to these states.
     */
    private String orderState = "0,1,2,4,5,6,7,10,13,14,15,16,17";
    /**
     * Constant user type sent with every order query.
     */
    private String userType = "2";
    @BindView(R.id.tv_serach_back)
    ImageView tvSerachBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Backing list handed to the adapter at construction; the response callback clears and refills
     * this same instance, so it is never reassigned.
     */
    private ArrayList<RegimentalOrdersBean> mRegimentalOrderBeanList = new ArrayList<>();
    private OrderRegimentalAdapter mAdapter=null;
    /**
     * Built during field initialization, so its messages run on the thread that created the
     * activity, where the response callbacks also touch views.
     */
    private AllOrderHandler allOrderHandler=new AllOrderHandler();
    /**
     * Current query text; empty means no queryStr field is sent.
     */
    private String searchText="";
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_reg_result);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchant_main_title);

        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setBackground(null);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);

        AppManager.getAppManager().addActivity(this);

        //获得传来的参数
        Bundle b = getIntent().getExtras();
        // Extras are optional; without them the screen queries with an empty search text.
        if (b != null) {

            if (b.containsKey("searchText")) {
                searchText = b.getString("searchText", "");
                // Empty text leaves the field blank; only non-empty text is shown in the box.
                if (StringUtils.isEmpty(searchText)) {
                } else {
                    etSearch.setText(searchText);
                }
            }
        }
        // The base-class search view is made non-focusable, so it cannot be typed into here.
        getSearch().setFocusable(false);
        getSearch().setFocusableInTouchMode(false);
        // Tapping the box opens the input screen instead of editing in place; SEARCH_IS_RETURN=1
        // and request code 10020 pair with the result handled in onActivityResult.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCH_IS_RETURN", 1);
                Intent intent = new Intent(SearcheRegResultActivity.this, SearchInputRegActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10020);
            }
        });



        final SwapSpaceApplication app= (SwapSpaceApplication) getApplication();
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 divider = new MyDividerItemDecoration2(this, mManager.getOrientation(), false);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(divider);
        // The default footer is installed first and then hidden with hasMore false-to-show, so no
        // load-more appears before any data has arrived.
        swipeTarget.useDefaultLoadMore();//使用默认底部加载视图
        swipeTarget.loadMoreFinish(false, true);//先把LoadMore隐藏起来，等请求数据后再显示
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as a page append so the callback adds rows instead of
                // replacing them.
                loadType = 2;
                String userId=getUserId_2();
                if (!StringUtils.isEmpty(userId)){
                    // Converts the page counter to a one-based row start: after the first page
                    // offset is 2, giving (2-1)*10+1 = 11; after the second, 21.
                    getUserOrders(userId, userType,orderState, ""+limit, ""+(((offset - 1)*limit)+1), searchText);//查询条数
                }else{
                    Toasty.normal(SearcheRegResultActivity.this,"商户ID为空").show();
                }
            }
        });


        swipeTarget.setLayoutManager(mManager);
        // The adapter receives this list and this activity as its button callback, so item taps
        // land in onItemOnClick and the phone handlers below.
        mAdapter = new OrderRegimentalAdapter(this, mRegimentalOrderBeanList,0, this);
        swipeTarget.setAdapter(mAdapter);
        // Load-more stays disabled until the first response decides whether more pages exist.
        swipeTarget.loadMoreFinish(false, false);//禁用加载更多
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter.setButtonSetOnclick(this);

        // Initial query; without a user id no request is made and only a toast is shown.
        String userId=getUserId_2();
        if (!StringUtils.isEmpty(userId)){
            offset = 1;
            loadType = 1;
            getUserOrders(userId,userType,orderState, ""+limit, ""+offset, searchText);
            // The back image is wired only inside the user-id branch, so it has no listener when
            // the id is empty.
            tvSerachBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        AppManager.getAppManager().finishActivity(SearcheRegResultActivity.this);
                }
            });
        }else {
            Toasty.normal(this,"商户ID为空").show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes through AppManager first, then the base handling still runs via super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(SearcheRegResultActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backFinish() {
        // Toolbar back goes through AppManager like the hardware back key.
        AppManager.getAppManager().finishActivity(SearcheRegResultActivity.this);
    }


    /**
     * Required by the base class; this screen has no right menu, save or cancel action.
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

    /**
     * Pull-to-refresh restarts at page 1 with loadType 1, so the callback replaces the list rather
     * than appending.
     */
    @Override
    public void onRefresh() {

        final SwapSpaceApplication app= (SwapSpaceApplication) getApplication();
        String userId=getUserId_2();
        if (!StringUtils.isEmpty(userId)){
                offset = 1;
                loadType = 1;
                getUserOrders(userId, userType,orderState, ""+limit, ""+offset, searchText);//查询条数
        }else{
            Toasty.normal(this,"商户ID为空").show();
        }

    }

    /**
     * 用于团餐用户
     *
     * @param userId
     * @param orderState
     * @param limit
     * @param offset
     */
    private void getUserOrders(String userId,String userType, String orderState, String limit, String offset, String queryStr) {
        // Builds the request fields; queryStr is added only when non-empty, so a blank search
        // sends no filter at all.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("userName", getUserName());
        map.put("orderState", orderState);
        map.put("limit", limit);
        map.put("offset", offset);
        if (!StringUtils.isEmpty(queryStr)) {
            map.put("queryStr", queryStr);
        }

        // The signature is computed over the map before "sign" is put into it, so it covers every
        // other field but not itself.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        // The signed map is sent as a JSON body, not as form or query parameters.
        String jsonString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        OkGo.post(UrlUtils.API_SOPHOUSINGORDER_GETUSERORDERS_operate).upRequestBody(body)
                .execute(new com.seldenix.space.zh.utils.net.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Dialog and both swipe indicators are cleared before any parsing, so they
                        // stop on every success path, including early returns.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // An empty body shows a notice and stops; nothing in the list or offset
                        // changes.
                        boolean bR = StringUtils.isEmpty(response.body().toString());
                        if (bR) {
                            MessageDialog.show(SearcheRegResultActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        // Only "OK" and "ERROR" are handled; any other status leaves the screen
                        // unchanged after the indicators stop.
                        if (status.equals("OK")) {
                            String refData = netJavaApi3.getRows();
                            // A missing or literal "[]" rows string counts as an empty page
                            // without parsing.
                            if (!StringUtils.isEmpty(refData)&&!refData.equals("[]")) {

                                List<RegimentalOrdersBean > refEntity = JSON.parseObject(refData, new TypeReference<List<RegimentalOrdersBean>>() {
                                });

                                if (refEntity != null && refEntity.size() > 0) {
                                    //有数据时页码加1
                                    SearcheRegResultActivity.this.offset=SearcheRegResultActivity.this.offset+1;
                                    // A refresh shows the list area and replaces old rows; a
                                    // load-more appends below them.
                                    if (loadType == 1) {
                                        rlEmptShow.setVisibility(View.GONE);
                                        swipeTarget.setVisibility(View.VISIBLE);
                                        //默认是loadType = 1，在进入后给它赋值为2，表示为加载更多的逻辑，下拉刷新时要赋值为1
                                        if (mRegimentalOrderBeanList != null && mRegimentalOrderBeanList.size() > 0) {
                                            mRegimentalOrderBeanList.clear();
                                        }
                                        mRegimentalOrderBeanList.addAll(refEntity);
                                    } else if (loadType == 2) {
                                        mRegimentalOrderBeanList.addAll(refEntity);
                                    }
                                    // The adapter is then told about the whole list, not just the
                                    // new rows.
                                    mAdapter.addData(mRegimentalOrderBeanList);
                                    mAdapter.notifyDataSetChanged();
                                    // A short page means the end was reached: 7 rows hides the
                                    // footer, while a full 10 keeps it for another request. The
                                    // bound is a literal 10, not limit.
                                    if (refEntity.size()<10) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }else{
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                }else{
                                    // An empty page clears the list on refresh, but on load-more
                                    // only stops the footer, keeping existing rows.
                                    if (loadType == 1) {
                                        mRegimentalOrderBeanList.clear();
                                        mAdapter.addData(mRegimentalOrderBeanList);
                                        mAdapter.notifyDataSetChanged();
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);//禁用加载更多
                                    }
                                }
                            }else{
                                if (loadType == 1) {
                                    mRegimentalOrderBeanList.clear();
                                    mAdapter.addData(mRegimentalOrderBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);//禁用加载更多
                                }
                            }
                        } else if (status.equals("ERROR")) {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(SearcheRegResultActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // A failed request stops the indicators and shows a network notice; offset
                        // and the list are left as they were.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(SearcheRegResultActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // The wait dialog opened here is closed in onSuccess or onError.
                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearcheRegResultActivity.this,  "加载中");
                    }
                });
    }

    @Override
    public void onItemOnClick(int position) {
        // The position indexes the shared list, so it must match the adapter's current rows.
        final SwapSpaceApplication app= (SwapSpaceApplication) getApplication();
        final String userCode=getUserId_2();
        final  RegimentalOrdersBean regimentalOrdersBean=mRegimentalOrderBeanList.get(position);
        if (regimentalOrdersBean!=null) {
            final int ConfirmType = regimentalOrdersBean.getOrderState();
            // Stored in a field; the confirm callbacks below read this field when the button is
            // pressed, not when the dialog is built.
            orderId=regimentalOrdersBean.getId();
            // An order in state 2 can be moved to state 4 after the user confirms the courier has
            // picked it up.
            if (ConfirmType == 2) {
                if (StringUtils.isEmpty(userCode)) {
                    Toasty.normal(this, "商户ID为空").show();
                } else {
                    SelectDialog.show(this, "\n", "\n请确认配送员已经取货", "确认取货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On success the change posts message 10026, which reloads the first
                            // page.
                            modifyOrderState(userCode,""+orderId,"4", allOrderHandler);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                }
            } else if (ConfirmType == 14) {
                if (StringUtils.isEmpty(userCode)) {
                    Toasty.normal(this, "商户ID为空").show();
                } else {
                    SelectDialog.show(this, "\n", "\n请确认用户已经完成提货", "确认提货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            modifyOrderState(userCode,""+orderId,"15", allOrderHandler);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                }
            }
        }
    }


    /**
     * Adapter callback required by the interface; this screen does nothing with it.
     */
    @Override
    public void onButtonOnClick(int position, String newDeviceId, int dataId, String newDeviceName, String st) {

    }

    /**
     * Reads the customer's phone for the tapped row; an empty number shows a toast instead of
     * calling.
     */
    @Override
    public void onContactCellPhone(int position) {
        RegimentalOrdersBean regimentalOrdersBean;
        regimentalOrdersBean=mRegimentalOrderBeanList.get(position);
        if (regimentalOrdersBean!=null) {
            String contactCellPhone=regimentalOrdersBean.getContactCellPhone();
            if (!StringUtils.isEmpty(contactCellPhone)) {
                isCallPhones(contactCellPhone);
            }else{
                Toasty.normal(this, "下单用户电话为空").show();
            }
        }
    }

    /**
     * Same as the customer phone handler but uses the courier's number.
     */
    @Override
    public void onDeliveryMobile(int position) {
        RegimentalOrdersBean regimentalOrdersBean;
        regimentalOrdersBean=mRegimentalOrderBeanList.get(position);
        if (regimentalOrdersBean!=null) {
            String deliveryMobile=regimentalOrdersBean.getDeliveryMobile();
            if (!StringUtils.isEmpty(deliveryMobile)) {
                isCallPhones(deliveryMobile);
            }else{
                Toasty.normal(this, "配送员电话为空").show();
            }
        }
    }

    /**
     * Id of the order last tapped in onItemOnClick, shared with its dialog callbacks.
     */
    private int orderId = 0;

    /**
     * 修改订单状态，成功后通知handler刷新列表
     *
     * @param id
     * @param state
     */
    private void modifyOrderState(String userCode,String id, String state, final Handler handler) {

        // Request fields are the user code, order id and target state; the signature is computed
        // over these three before "sign" is added.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userCode", userCode);
        map.put("orderId", id);
        map.put("orderState", state);

        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String jsonString = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        OkGo.post(UrlUtils.API_SOPHOUSINGORDER_MODIFYORDERSTATE).upRequestBody(body)
                .execute(new com.seldenix.space.zh.utils.net.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // As in getUserOrders, indicators are stopped before parsing on every
                        // success path.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        boolean bR = StringUtils.isEmpty(response.body().toString());
                        if (bR) {
                            MessageDialog.show(SearcheRegResultActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        // On OK the handler is told to reload, then the server message is toasted;
                        // the reload runs as a separate message after this callback returns.
                        if (status.equals("OK")) {
                            handler.sendEmptyMessage(10026);
                            Toasty.success(SearcheRegResultActivity.this, "" + message).show();
                        } else if (status.equals("ERROR")) {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(SearcheRegResultActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // A network failure leaves the order list untouched and shows a notice.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(SearcheRegResultActivity.this, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(com.seldenix.space.zh.utils.net.request.base.Request<String, ? extends com.seldenix.space.zh.utils.net.request.base.Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SearcheRegResultActivity.this,  "加载中");
                    }
                });
    }

    /**
     * Turns message 10026 into a fresh first-page query with the current searchText; other message
     * codes are ignored.
     */
    public class AllOrderHandler extends android.os.Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            switch (msg.what) {
                case 10026:
                    String userId = getUserId_2();
                    if (!StringUtils.isEmpty(userId)) {
                        // Resetting offset and loadType makes the callback replace the list from
                        // page 1.
                        offset = 1;
                        loadType = 1;
                        getUserOrders(userId, userType, orderState, "" + limit, "" + offset, searchText);//查询条数
                    } else {
                        Toasty.normal(SearcheRegResultActivity.this, "商户ID为空").show();
                    }
                    break;
                default:break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code 10020 set by the input screen, not on the request code.
        if (resultCode == 10020) {
            //获得传来的参数
            Bundle b = data.getExtras();
            if (b != null) {
                if (b.containsKey("searchText")) {
                    // The new text replaces searchText even when empty, which clears the filter
                    // for the next query.
                    searchText = b.getString("searchText");
                    offset = 1;
                    if (!StringUtils.isEmpty(searchText)) {
                        loadType=1;
                        offset = 1;
                        etSearch.setText(searchText);
                    } else {
                        // An empty result also blanks the base-class search view before the box is
                        // updated.
                        getSearch().setText("");
                        loadType=1;
                        offset = 1;
                        etSearch.setText(searchText);
                    }
                    // The reload goes through the handler, so it runs as a later message rather
                    // than inside this callback.
                    allOrderHandler.sendEmptyMessage(10026);
                }
            }
        }
    }
}
