/*
 * Shows a paged list of recharge records for the signed-in organization, fetched from the
 * buy-record endpoint. onCreate sets up the title bar, list and adapter, then requests page 1 with
 * no date range. timeChoose restarts from page 1 with the chosen range, and loadMoreData asks for
 * the next page with the stored range. Both go through getOrderList, whose success callback either
 * replaces or appends to the shared list depending on loadType. It advances loadIndex only when a
 * page actually returns rows.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.mechanism.MechanismRechargeRecordAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismRechargeRecordBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 *  充值记录
 */
public class MechanismRechargeRecordActivity extends NormalActivity implements OnRefreshListener, ILoadMoreListener, SkiActivity.ITimeChoose {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Backing list given to the adapter; every result from getOrderList is cleared into or
     * appended to this one instance rather than a new list.
     */
    private ArrayList<MechanismRechargeRecordBean> mMyOrderInfoBeanList = new ArrayList<>();
    private MechanismRechargeRecordAdapter mAdapter = null;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.id_empty_view)
    View empty_view;

    Unbinder unbinder;

    private int loadType = 1;  //加载类型 1，默认加载刷新 2，加载更多
    /**
     * Page number of the next request, starting at 1. It only advances after a page with rows
     * arrives, so a load-more after the last page asks for the same page again.
     */
    private int loadIndex = 1;
    /**
     * Page size, sent as the Size text "10" on every request.
     */
    private int loadLimit = 10;
    private boolean isHasData = false;
    /**
     * Date range from the last timeChoose, reused by loadMoreData so later pages keep the same
     * filter; both stay empty until a range is picked, matching the unfiltered first load.
     */
    private String mBeginDate = "";
    private String mEndDate = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the layout type is already set when the base onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_recharge_record);
        ButterKnife.bind(this);
        showIvMenu(true,false,"充值记录");
        getLeftTv("筛选").setVisibility(View. INVISIBLE);
        getRightTv("筛选").setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        setIvLeftMenuIcon();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        // Registers this activity as the ITimeChoose listener, so a range picked in the dialog
        // opened from the right-hand text can reach timeChoose.
        setTimeSelectListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, linearLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);

        //关闭刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        // With both swipe gestures off, new pages come only through loadMoreData and new ranges
        // only through timeChoose.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // The adapter shares mMyOrderInfoBeanList and receives the activity itself, which
        // implements ILoadMoreListener.
        mAdapter = new MechanismRechargeRecordAdapter(this, mMyOrderInfoBeanList,this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);

        // Set even though refresh is disabled above and onRefresh does nothing.
        swipeToLoadLayout.setOnRefreshListener(this);

        // Refresh mode and page 1, so the first successful response replaces the list and moves
        // loadIndex to 2; PointType is fixed at "1" in every call in this class.
        loadType = 1;
        loadIndex = 1;
        getOrderList("","","1",loadLimit +"",loadIndex +"");

        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog2(true);
            }
        });

        //底部虚拟按键
        setNavBarColor(getWindow());
    }

    /**
     * 充值记录
     */
    private void getOrderList(String startTime ,String endTime,String pointType, String size, String page) {
        // Common parameters for the current timestamp go in first, then the query fields; empty
        // startTime and endTime are sent as empty strings for an unfiltered query.
        Map<String, String> paramsAll=new HashMap<>();
        Map<String, String> params = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        paramsAll.putAll(params);
        paramsAll.put("StartTime",startTime);
        paramsAll.put("EndTime",endTime);
        paramsAll.put("OrganSysNo", getUserId_2());
        paramsAll.put("PointType", pointType);
        paramsAll.put("Size", size);
        paramsAll.put("Page", page);
        // The signature covers every entry placed so far, so sign must be added last; a parameter
        // put after this line would not be covered by it.
        String sing = SingUtils.getSing(paramsAll);
        paramsAll.put("sign", sing);
        // Sent as a GET carrying the whole merged map, sign included.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_BuyRecord);
        GetRequest getRequest = stringGetRequest.params(paramsAll);
        getRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MechanismRechargeRecordActivity.this,"加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The indicator and wait dialog are closed before parsing, so they close even when
                // a branch below returns early.
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = networkApiBean.getResult();
                // 1001 is treated as success; any other code shows the empty view and the server
                // message.
                if (result.getCode() == 1001) {
                    String content = networkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String listJson = jsonObject.getString("List");
                    // Parsed before the checks below, but the result is only used in the last
                    // branch.
                    ArrayList<MechanismRechargeRecordBean> mineOrderRecordBean1 = JSON.parseObject(listJson, new TypeReference<ArrayList<MechanismRechargeRecordBean>>() {});
                    // An absent or empty List marks no more pages and shows the empty view, but
                    // leaves the current rows in place even on a refresh.
                    if (StringUtils.isEmpty(listJson)){//无数据
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        empty_view.setVisibility(View.VISIBLE);
                        return;
                    }else if (listJson.equals("[]")){//无数据
                        if (loadType == 1){
                            mMyOrderInfoBeanList.clear();
                            mAdapter.addData(mMyOrderInfoBeanList);
                            swipeToLoadLayout.setLoadingMore(false);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        empty_view.setVisibility(View.VISIBLE);
                        return;
                    }else {
                        // Example: a refresh returning 10 rows at loadIndex 1 replaces the list
                        // with those 10 and sets loadIndex to 2; a following load-more returning 4
                        // rows appends them for 14 and sets loadIndex to 3.
                        if (mineOrderRecordBean1 != null && mineOrderRecordBean1.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            loadIndex++;//有数据+1再次请求下一页数据
                            if ( loadType == 1) {
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mMyOrderInfoBeanList.clear();
                                }
                                mMyOrderInfoBeanList.addAll(mineOrderRecordBean1);
                            } else if (loadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                mMyOrderInfoBeanList.addAll(mineOrderRecordBean1);
                            }
                            // The adapter is handed the whole merged list, not just the new page.
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (loadType == 2) {
                                swipeToLoadLayout.setLoadingMore(false);
                                isHasData = false;
                            }
                        }
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);//请求失败显示空视图
                    // The "" prefix turns a null message into the text null instead of failing.
                    Toasty.warning(MechanismRechargeRecordActivity.this, "" + result.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the dialog and indicator; the list, empty view and
                // loadIndex stay unchanged, so the next attempt repeats the same page.
                WaitDialog.dismiss();
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public void loadMoreData() {
        // Switches to append mode; loadIndex already points one past the last page that returned
        // rows.
        loadType = 2;
        getOrderList(mBeginDate,mEndDate,"1",loadLimit +"",loadIndex +"");
    }

    @Override
    public void btnSave() {

    }

    /**
     * Left empty because refresh is disabled in onCreate; reloading happens through timeChoose.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Closes the screen without setting a result.
     */
    @Override
    public void backFinish() {
        finish();
    }
    /**
     * Stores the range for later pages and restarts at page 1 in replace mode, so rows from the
     * previous range are dropped when the first page of the new range arrives.
     */
    @Override
    public void timeChoose(String beginDate, String endDate) {
        loadType = 1;
        loadIndex = 1;
        mBeginDate = beginDate;
        mEndDate = endDate;
        getOrderList(beginDate,endDate,"1",loadLimit +"",loadIndex +"");
    }
}
