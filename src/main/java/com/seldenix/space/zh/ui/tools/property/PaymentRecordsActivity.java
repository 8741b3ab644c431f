/*
 * Shows an organisation's payment records as a paged list with a running total, fetched by signed
 * JSON POST requests. The organisation number comes from the application's stored login info.
 * onCreate, pull-to-refresh and a new date range all restart at page 1 in replace mode, while the
 * list's own load-more listener keeps the current page in append mode. queryAmountRecordList sends
 * the request, and its callback replaces or extends the shared record list, rebuilds the
 * date-to-first-index map the adapter uses, and tells the list whether another page may exist.
 * offset, loadType and the date range are fields shared by every caller and by that callback.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.property.PaymentRecordsAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.PaymentRecordsBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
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
 * 收款记录
 */
public class PaymentRecordsActivity extends NormalActivity implements View.OnClickListener, SkiActivity.ITimeChoose, SwipeItemClickListener, OnRefreshListener
, OnLoadMoreListener
{
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_receiving_total)
    TextView tvReceivingTotal;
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

    boolean isHsaMordeData=true;
    /**
     * Page size sent with every request. The page-full test in the response callback uses the
     * literal 10, not this field.
     */
    private int limit=10;
    /**
     * Reset to 1 before each fresh load and advanced by one only when a response returns at least
     * one record, so an empty page leaves it unchanged.
     */
    private int offset=1;//开始页（默认为1）
    /**
     * The response callback reads this field when the answer arrives, so it reflects whichever
     * caller set it last.
     */
    int loadType=1;//上拉下拉类型(1:下拉;2:上拉)
    /**
     * Date range filter. Empty strings mean no range, and then queryAmountRecordList leaves the
     * date keys out of the request.
     */
    String starttime="";
    String endtime="";
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps reading the same instance.
     */
    private ArrayList<PaymentRecordsBean> propretyAccountDetailBeansList =new ArrayList<>();
    private PaymentRecordsAdapter paymentRecordsAdapter=null;
    /**
     * Maps each formatted record date to the index of its first record in the list; dates A, A, B
     * give A→0 and B→2. After the first successful page it holds the adapter's own map, taken from
     * getLeters.
     */
    private ArrayMap<String,Integer> lettes=new ArrayMap<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        ButterKnife.bind(this);
        showIvMenu(true, false, "收款记录");
        setIvLeftMenuIcon();
        setStatusBarColor(this,R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        tvTime.setOnClickListener(this);
        setTimeSelectListener(this);
        // The first load needs non-null login info and a non-empty organisation number. Null info
        // does nothing, and an empty number shows a warning toast.
        SwapSpaceApplication swApp= (SwapSpaceApplication)getApplication();
        MechanismLoginReturnBean info=swApp.getMechanismInfo();
        if(info!=null){
            String id=info.getOrganSysNo();
            if(!StringUtils.isEmpty(id)){
                //获取数据
                offset=1;
                loadType=1;
                queryAmountRecordList(id,""+limit,""+offset,starttime,endtime);
            }else{
                Toasty.warning(this,"机构编号为空!").show();
            }
        }
        initView();
        setNavBarColor(getWindow());
    }

    /**
     * Sets up the divider, the default load-more footer, the layout manager and the adapter, then
     * registers pull-to-refresh on the outer layout. The last loadMoreFinish(false, false) starts
     * the list with no further page offered until a full page arrives.
     */
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 myDividerItemDecoration = new MyDividerItemDecoration2(this,mLayoutManager.getOrientation(),false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(myDividerItemDecoration);
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode. offset is not reset, so this asks for the page after the last one
                // that returned records, with the current date range.
                loadType=2;
                SwapSpaceApplication swApp= (SwapSpaceApplication)getApplication();
                MechanismLoginReturnBean info=swApp.getMechanismInfo();
                if(info!=null){
                    String id=info.getOrganSysNo();
                    if(!StringUtils.isEmpty(id)){
                        //获取数据
                        queryAmountRecordList(id,""+limit,""+offset,starttime,endtime);
                    }else{
                        Toasty.warning(PaymentRecordsActivity.this,"机构编号为空!").show();
                    }
                }


            }
        });
        swipeTarget.setLayoutManager(mLayoutManager);
        paymentRecordsAdapter=new PaymentRecordsAdapter(this, propretyAccountDetailBeansList,lettes);
        swipeTarget.setAdapter(paymentRecordsAdapter);
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_time:
                showTimeChooseDialog();
                break;
        }

    }

    /**
     * The new range is stored before the organisation check, so a later refresh or load-more uses
     * it even when no request is sent here. The label shows start and end joined by 至.
     */
    @Override
    public void timeChoose(String start, String end) {
        loadType=1;
        offset=1;
        starttime=start;endtime=end;
        SwapSpaceApplication swApp= (SwapSpaceApplication)getApplication();
        MechanismLoginReturnBean info=swApp.getMechanismInfo();
        if(info!=null){
            String id=info.getOrganSysNo();
            if(!StringUtils.isEmpty(id)){
                //获取数据
                tvTime.setText(starttime+"至"+endtime);
                queryAmountRecordList(id,""+limit,""+offset,starttime,endtime);
            }else{
                Toasty.warning(this,"机构编号为空!").show();
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Same reset as onCreate: page 1 in replace mode, with the current date range kept.
     */
    @Override
    public void onRefresh() {
        SwapSpaceApplication swApp= (SwapSpaceApplication)getApplication();
        MechanismLoginReturnBean info=swApp.getMechanismInfo();
        if(info!=null){
            String id=info.getOrganSysNo();
            if(!StringUtils.isEmpty(id)){
                offset=1;
                loadType=1;
                queryAmountRecordList(id,""+limit,""+offset,starttime,endtime);
            }else{
                Toasty.warning(this,"机构编号为空!").show();
            }
        }

    }

    /**
     * Paging is driven by the listener set on swipeTarget in initView. swipeToLoadLayout is given
     * only the refresh listener.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 查询收款记录
     * @param organId
     * @param limit
     * @param offset
     * @param amountBeginDate
     * @param amountEndDate
     */
    private void queryAmountRecordList(String organId,String limit, String offset, final String amountBeginDate, final String amountEndDate) {
        //封装
        Map<String, String> map=new HashMap<>();
        // Paging values arrive as strings. The dates are added only when they are non-empty.
        map.put("organId",organId);
        map.put("limit",limit);
        map.put("offset",offset);
        if(!StringUtils.isEmpty(amountBeginDate)){
            map.put("amountBeginDate",amountBeginDate);
        }
        if(!StringUtils.isEmpty(amountEndDate)){
            map.put("amountEndDate",amountEndDate);
        }
        // The signature is computed over the map before the sign entry is added, so it covers
        // organId, limit, offset and whichever dates are present. An entry added after this line
        // would not be signed.
        String sign= ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign",sign);
        // 把MAP转成json字符串
        String Json = JSON.toJSONString(map);
        //申明给服务端传递一个json串
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The whole map, sign included, goes out as one JSON body rather than as form fields.
        RequestBody requestBody = RequestBody.create(mediaType, Json);
        String url= UrlUtils.API_SOPHOUSINGORDER_QUERYAMOUNTRECORDLIST;
        PostRequest request = OkGo.post(url).upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A wait dialog covers the screen until onSuccess or onError dismisses it.
                WaitDialog.show(PaymentRecordsActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog and any refresh or load-more spinner are stopped first, whatever
                // the body holds.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                String status = "";
                String message = "";
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(PaymentRecordsActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 model = JSON.parseObject(response.body(), NetJavaApi3.class);
                    status = model.getStatus();
                    message = model.getMessage();
                    String result="";
                    // Only OK and ERROR are handled. Any other status leaves the list, the total
                    // and the load-more state as they were.
                    if (status.equals("OK")) {
                        NetJavaApi3.ParamsBean paramsBean=model.getParams();
                        if(paramsBean!=null){
                            if(!StringUtils.isEmpty(""+paramsBean.getTotoalAmount())){
                                // The total is formatted through MoneyUtils and shown with a ￥
                                // prefix.
                                tvReceivingTotal.setText("￥"+ MoneyUtils.saveOneBitTwoRound(paramsBean.getTotoalAmount()));
                            }else{
                                tvReceivingTotal.setText("￥"+0);
                            }

                        }
                        result=model.getRows();
                        // An empty string or a literal [] counts as no rows.
                        if(!StringUtils.isEmpty(result)&&!result.equals("[]")){
                            List<PaymentRecordsBean> paymentRecordsBeans= JSON.parseObject(result, new TypeReference<List<PaymentRecordsBean>>() {
                            });
                            if(paymentRecordsBeans!=null&&paymentRecordsBeans.size()>0){
                                // The page counter advances only on this branch, so a page that
                                // came back empty is asked for again next time.
                                PaymentRecordsActivity.this.offset++;
                                if(loadType==1){
                                    // Replace mode also hides the empty-state layout and shows the
                                    // list.
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    if(propretyAccountDetailBeansList!=null&&propretyAccountDetailBeansList.size()>0){
                                        //这是第1次请求
                                        propretyAccountDetailBeansList.clear();
                                    }
                                    propretyAccountDetailBeansList.addAll(paymentRecordsBeans);
                                }else if(loadType==2){
                                    propretyAccountDetailBeansList.addAll(paymentRecordsBeans);
                                }
                                // Reuses the adapter's map. In replace mode it is emptied so
                                // indexes from the old list cannot survive.
                                lettes=paymentRecordsAdapter.getLeters();
                                if(loadType==1){
                                    lettes.clear();
                                }
                                //封装letters
                                for (int j = 0; j < propretyAccountDetailBeansList.size(); j++) {
                                    PaymentRecordsBean entity = propretyAccountDetailBeansList.get(j);
                                    String formatAmountDate= entity.getFormatAmountDate();
                                    if (!StringUtils.isEmpty(formatAmountDate)&&!lettes.containsKey(formatAmountDate)) {
                                        lettes.put(formatAmountDate, j);
                                    }
                                }
                                paymentRecordsAdapter.addLetters(lettes);
                                paymentRecordsAdapter.notifyDataSetChanged();
                                // A page of ten or more records means another page may exist, so
                                // load-more stays open. Fewer records close it.
                                if(paymentRecordsBeans.size()>=10){
                                    swipeTarget.loadMoreFinish(false, true);
                                }else{
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }else{
                                // Rows were present but parsed to nothing. Replace mode empties
                                // the list and closes load-more. Append mode only closes load-more
                                // and keeps the existing rows.
                                if(loadType==1){
                                    //网络返回数据到底
                                    propretyAccountDetailBeansList.clear();
                                    paymentRecordsAdapter.notifyDataSetChanged();
                                    swipeTarget.loadMoreFinish(false, false);
                                }else if(loadType==2){
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }else{
                            // Same handling when no rows came back at all.
                            if(loadType==1){
                                //网络返回数据到底
                                propretyAccountDetailBeansList.clear();
                                paymentRecordsAdapter.notifyDataSetChanged();
                                swipeTarget.loadMoreFinish(false, false);
                            }else if(loadType==2){
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else if (status.equals("ERROR")) {
                        //status：ERROR
                        if(!StringUtils.isEmpty(message)){
                            //说明message不为空
                        }else{
                            // Used when the server reports ERROR without a message.
                            message="后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(PaymentRecordsActivity.this, "", "\n"+message);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the list and the paging state stay as they were. Only the
                // dialogs and spinners are stopped and a notice is shown.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                MessageDialog.show(PaymentRecordsActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
}
