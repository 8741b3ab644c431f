/*
 * Shows a paged list of bean-return records for the logged-in organization, fetched page by page
 * from a signed gateway POST. initView sets up the RecyclerView, hands this fragment to the
 * adapter as its load-more listener, and requests page 1. loadMoreData asks for the next page, and
 * loadSelectTime restarts from page 1 with the time range stored through the setters. Two fields
 * are shared between the callers and the response handler: mLoadType decides whether a response
 * replaces or extends mMerchantFanInfoBeanAllList, and mOffset holds the page to request next.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ReturnBeanMerchantAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.ReturnBeanRecordBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 返豆记录Fragment
 */
public class ReturnBeanRecordMechanismBMFragment extends BaseLazyFragment implements ILoadMoreListener, ReturnBeanMerchantAdapter.OnRecyclerViewItemClickListener {

    /**
     * These view fields are filled in by ButterKnife.bind in bindLayout, so they are null until
     * the layout has been inflated.
     */
    @BindView(R.id.rlv_terminal)
    RecyclerView rlvTerminal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private Unbinder unbinder;
    private ReturnBeanMerchantAdapter merchantFasAdapter = null;
    /**
     * Page number for the next load-more request. It is reset to 1 for a fresh load and advanced
     * only after a page that returns records.
     */
    private int mOffset = 0;
    /**
     * Sent as "size". A page with fewer records than this tells the adapter there is nothing more
     * to load.
     */
    private final int mSize = 30;
    /**
     * Only mode 2 appends to the list. Modes 1 and 3 both replace its contents.
     */
    private int mLoadType = 1;//1 初始加载 2 加载更多  3选时间刷新
    /**
     * The adapter is given this same list instance, so the list is cleared and refilled in place
     * and then the adapter is notified.
     */
    List<ReturnBeanRecordBean> mMerchantFanInfoBeanAllList = new ArrayList<>();
    /**
     * Time bounds used by loadMoreData and loadSelectTime. They stay empty until the setters are
     * called.
     */
    private String startTime = "";
    private String endTime = "";


    public static ReturnBeanRecordMechanismBMFragment newInstance() {
        return new ReturnBeanRecordMechanismBMFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_mechanism_bm_return_beans, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rlvTerminal.setLayoutManager(mLayoutManager);
        merchantFasAdapter = new ReturnBeanMerchantAdapter(mContext, this, mMerchantFanInfoBeanAllList);
        merchantFasAdapter.setPageCount(24);
        merchantFasAdapter.setOnItemClickListener(this);
        rlvTerminal.setOnScrollListener(new LoadMoreScrollListener(rlvTerminal));
        rlvTerminal.setAdapter(merchantFasAdapter);
        // The first load runs in replace mode and requests page 1. After it returns records,
        // mOffset becomes 2, so the first scroll-triggered load asks for page 2.
        mLoadType = 3;
        mOffset = 1;
        // Literal empty strings are passed here, so any time range set before initView does not
        // apply to the first load.
        getReturnBeanRecords("", "", 1);


    }


    @Override
    protected void initData() {
        // Only the flag is set here. The first request is issued from initView instead.
        if (!isLoadData) {
            isLoadData = true;
        }
    }

    @Override
    public void loadMoreData() {
        // No increment happens here. mOffset already points at the next page because onSuccess
        // advanced it after the previous non-empty page. If that page came back empty, the same
        // page is requested again.
        mLoadType = 2;
        getReturnBeanRecords(startTime, endTime, mOffset);
    }


    /**
     * Call setStartTime and setEndTime first, because this method reads the fields. It then
     * reloads from page 1 and replaces the list.
     */
    public void loadSelectTime() {
        mLoadType = 3;
        mOffset = 1;
        getReturnBeanRecords(startTime, endTime, 1);
    }

    @Override
    public void onItemClick(View view, int position, int id) {

    }

    @Override
    public void onItemLongClick(View view, int position, int id) {

    }

    /**
     * 描述：机构-返豆记录
     */
    private void getReturnBeanRecords(String startTime, String endTime, int page) {
        // getActivity() is dereferenced here, so the fragment must be attached when a request is
        // made.
        SwapSpaceApplication mApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean merchantInfo = mApplication.getMechanismInfo();
        // If there is no organization info, or its number is empty, the request is still sent with
        // an empty organId.
        String cmc_no = "";
        if (merchantInfo != null && !StringUtils.isEmpty(merchantInfo.getOrganSysNo())) {
            cmc_no = merchantInfo.getOrganSysNo();
        }

        // The body carries size, page and a nested data object. The signature is computed over
        // this map before "sign" is put into it, so the signed content never includes the sign
        // key.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonDataObject = new JSONObject();
        jsonDataObject.put("organId", cmc_no);
        jsonDataObject.put("startTime", startTime);
        jsonDataObject.put("endTime", endTime);

        map.put("size", mSize);
        map.put("page", page);
        map.put("data", jsonDataObject);

        // When no organization info exists, an empty token is passed to the signer.
        String sign = ApiSignGateway.getSignAll(map, mContext, 2,
                merchantInfo != null ? merchantInfo.getAuthorizationAccessToken() : "", true);

        map.put("sign", sign);

        String url = UrlUtils.API_geteway_queryPurchaseBackBean;
        // The request is tagged with its URL. The host activity must be a SkiActivity, or this
        // cast throws ClassCastException.
        PostRequest request = OkGo.<String>post(url, true, true, (SkiActivity) getActivity())
                .tag(url);
        request.upRequestBody(OkGo.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean beanM = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = beanM.getCode();
                        String message = beanM.getMessage();
                        // The wait dialog is dismissed before any branch runs, so it closes for
                        // every parsed response.
                        WaitDialog.dismiss();
                        // 99204 means the session has expired. On confirm, the handler clears the
                        // organization login flag, opens the login screen and then finishes the
                        // activities tracked by AppManager.
                        if (code == 99204) {
                            MessageDialog.show(mContext, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //清除
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    startActivity(new Intent(mContext, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });

                        } else if (code == 2000 && !StringUtils.isEmpty(beanM.getStatus()) && "OK".equals(beanM.getStatus())) {
                            String data = beanM.getData();
                            // An empty data string or the literal "[]" skips parsing and goes to
                            // the no-data branch below.
                            if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                List<ReturnBeanRecordBean> fasItemBeans = com.alibaba.fastjson.JSON.parseObject(data, new TypeReference<List<ReturnBeanRecordBean>>() {
                                });
                                //修改内存中数据
                                if (fasItemBeans != null && fasItemBeans.size() > 0) {
                                    // The page counter advances only when records arrive. An empty
                                    // page therefore does not skip ahead.
                                    mOffset++;
                                    // For example, a reload by time range that returns 12 records
                                    // leaves exactly those 12 in the list. A load-more that
                                    // returns 30 records adds them after the ones already shown.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        if (mMerchantFanInfoBeanAllList.size() > 0) {
                                            mMerchantFanInfoBeanAllList.clear();
                                        }
                                        mMerchantFanInfoBeanAllList.addAll(fasItemBeans);
                                    } else if (mLoadType == 2) {
                                        mMerchantFanInfoBeanAllList.addAll(fasItemBeans);
                                    }
                                } else {
                                    // This branch is reached when data was neither empty nor "[]"
                                    // but parsed to an empty or null list.
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mMerchantFanInfoBeanAllList.clear();
                                        merchantFasAdapter.setHasMore(false);
                                        merchantFasAdapter.setLastedStatus();
                                    } else if (mLoadType == 2) {
                                        merchantFasAdapter.setHasMore(false);
                                        merchantFasAdapter.setLastedStatus();
                                    }
                                }
                                merchantFasAdapter.notifyDataSetChanged();
                                // A full page of 30 keeps paging enabled. A page of 12 (12 < 30)
                                // turns paging off and shows the adapter's last-page status.
                                if (fasItemBeans != null && fasItemBeans.size() < mSize) {
                                    merchantFasAdapter.setHasMore(false);
                                    merchantFasAdapter.setLastedStatus();
                                } else {
                                    merchantFasAdapter.setHasMore(true);
                                }

                            } else {
                                // In replace mode the old records are dropped. In load-more mode
                                // the records already shown are kept and only paging stops.
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mMerchantFanInfoBeanAllList.clear();
                                    merchantFasAdapter.notifyDataSetChanged();
                                    merchantFasAdapter.setHasMore(false);
                                    merchantFasAdapter.setLastedStatus();
                                } else if (mLoadType == 2) {
                                    merchantFasAdapter.setHasMore(false);
                                    merchantFasAdapter.setLastedStatus();
                                }
                            }

                            // After each successful response, the empty-state layout replaces the
                            // list whenever no records remain.
                            if (mMerchantFanInfoBeanAllList.size() == 0) {
                                rlvTerminal.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.GONE);
                                rlvTerminal.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // For any other code, the server message is shown and the list and its
                            // visibility are left unchanged.
                            MessageDialog.show(mContext, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The setters only store the value. Nothing is requested until loadSelectTime or loadMoreData
     * runs.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
