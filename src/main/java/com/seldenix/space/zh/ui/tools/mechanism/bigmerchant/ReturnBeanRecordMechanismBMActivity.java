/*
 * Shows a paged list of bean-return records for the logged-in organization, with an optional start
 * and end time filter. onCreate sets up the toolbar and RecyclerView and requests page 1. Picking
 * a time range with the 筛选 button restarts from page 1, and loadMoreData asks for the next page.
 * Every path goes through getReturnBeanRecords, whose response handler uses the shared fields
 * mLoadType and mOffset to decide whether to replace or extend mMerchantFanInfoBeanAllList, the
 * list the adapter shows.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ReturnBeanMerchantAdapter;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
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
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReturnBeanRecordMechanismBMActivity extends NormalActivity implements ReturnBeanMerchantAdapter.OnRecyclerViewItemClickListener, ReturnBeanMerchantAdapter.ButtonInterface, SkiActivity.ITimeChoose, ILoadMoreListener {
    @BindView(R.id.rlv_terminal)
    RecyclerView rlvTerminal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private ReturnBeanMerchantAdapter merchantFasAdapter = null;
    /**
     * The 1-based page number of the next request. It is set to 1 before a refresh and goes up by
     * one only after a response that held rows, so after pages 1 and 2 each return rows it is 3.
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size". A page with fewer rows than this marks the end of the list: for
     * example, 12 rows out of 30 turns load-more off.
     */
    private final int mSize = 30;
    /**
     * Values 1 and 3 make the response replace the list, and 2 makes it append. In this class 3 is
     * set for the first load and for a new filter, 2 for load-more, and 1 is only the initial
     * value.
     */
    private int mLoadType = 1;

    /**
     * Backing list handed to the adapter in onCreate. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps reading the same list.
     */
    List<ReturnBeanRecordBean> mMerchantFanInfoBeanAllList = new ArrayList<>();
    //有效开始时间，结束时间
    private String startTime = "";
    /**
     * Both stay "" until a range is picked, and loadMoreData reuses them so later pages keep the
     * same filter.
     */
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_bm_return_beans);
        ButterKnife.bind(this);
        showIvMenu(true, false, "退豆记录");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        getLeftTv("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("筛选");
        setTimeSelectListener(this);
        // The right-hand 筛选 button opens the time picker, and the chosen range comes back through
        // timeChoose because this activity is registered as the listener just above.
        getRightTv().setOnClickListener(view -> showTimeChooseDialog2(true));
        // 第一步：设置RecyclerView布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(layoutManager);

        merchantFasAdapter = new ReturnBeanMerchantAdapter(this, this, mMerchantFanInfoBeanAllList);
        merchantFasAdapter.setPageCount(24);

        merchantFasAdapter.setOnItemClickListener(this);
        rlvTerminal.setOnScrollListener(new LoadMoreScrollListener(rlvTerminal));
        MyDividerItemDecoration DividerItemDecoration = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
        //设置分隔线的资源文件
        DividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
        rlvTerminal.addItemDecoration(DividerItemDecoration);
        rlvTerminal.setAdapter(merchantFasAdapter);
        // The first load is a refresh of page 1 with no time filter, so any rows already in the
        // list are replaced.
        mLoadType = 3;
        mOffset = 1;
        getReturnBeanRecords("", "", mOffset);
        setNavBarColor(getWindow());
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void onItemClick(View view, int position, int eventType) {

    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position, int eventType) {

    }

    /**
     * Posts one page request for the given range and page. The callback merges the rows into the
     * shared list according to mLoadType, advances mOffset, updates the adapter's has-more state
     * and switches between the list and the empty view.
     */
    private void getReturnBeanRecords(String sTime, String eTime, int offset) {
        MechanismLoginReturnBean temnimal = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        // organId falls back to "" when no mechanism info is stored or its organ number is empty.
        String organId = "";
        if (temnimal != null) {
            if (!StringUtils.isEmpty(temnimal.getOrganSysNo())) {
                organId = temnimal.getOrganSysNo();
            }
        }
        Map<String, Object> mapParam = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        //设置参数
        jsonObject.put("organId", organId);
        jsonObject.put("startTime", sTime);
        jsonObject.put("endTime", eTime);

        mapParam.put("size", mSize);
        mapParam.put("page", offset);
        mapParam.put("data", jsonObject);
        // The signature is computed from the map as filled so far, which is why size, page and
        // data are put in before sign.
        mapParam.put("sign", ApiSignGateway.getSignAll(mapParam, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_queryPurchaseBackBean;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(mapParam));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean mechanismListReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = mechanismListReturnBean.getCode();
                String message = mechanismListReturnBean.getMessage();
                // The wait dialog is dismissed before the code is checked, so it closes on every
                // response that reaches onSuccess.
                WaitDialog.dismiss();
                // Code 99204 means the login has expired. After the user confirms, the login flag
                // is cleared, the login screen is started and AppManager is asked to finish all
                // activities.
                if (code == 99204) {
                    // 登录已失效，直接跳到登录页
                    MessageDialog.show(ReturnBeanRecordMechanismBMActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            //跳回登录页，清除登录状态
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            Intent intent = new Intent(ReturnBeanRecordMechanismBMActivity.this, LoginMechanismActivity.class);
                            startActivity(intent);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else {
                    // Only code 2000 with status "OK" is read as data; any other code shows the
                    // server's message in a dialog.
                    if (code == 2000 && !StringUtils.isEmpty(mechanismListReturnBean.getStatus()) && "OK".equals(mechanismListReturnBean.getStatus())) {
                        String data = mechanismListReturnBean.getData();
                        // An empty string or "[]" is treated as no rows without being parsed.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            List<ReturnBeanRecordBean> mMerchantFanInfoBeanList = JSON.parseObject(data, new TypeReference<List<ReturnBeanRecordBean>>() {
                            });
                            if (mMerchantFanInfoBeanList != null && mMerchantFanInfoBeanList.size() > 0) {
                                // A page with rows moves mOffset on to the next page; then a
                                // refresh replaces the list and a load-more appends to it.
                                mOffset++;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    if (mMerchantFanInfoBeanAllList.size() > 0) {
                                        mMerchantFanInfoBeanAllList.clear();
                                    }
                                    mMerchantFanInfoBeanAllList.addAll(mMerchantFanInfoBeanList);
                                } else if (mLoadType == 2) {
                                    mMerchantFanInfoBeanAllList.addAll(mMerchantFanInfoBeanList);
                                }
                            } else {
                                // The parsed list was empty or null: a refresh empties the list,
                                // and both modes stop further loading.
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
                            // Has-more is decided from this page's size: 30 rows keeps loading on,
                            // and fewer turns it off.
                            if (mMerchantFanInfoBeanList != null && mMerchantFanInfoBeanList.size() < mSize) {
                                merchantFasAdapter.setHasMore(false);
                                merchantFasAdapter.setLastedStatus();
                            } else {
                                merchantFasAdapter.setHasMore(true);
                            }
                        } else {
                            // Same handling as an empty page: a refresh clears and redraws, while
                            // a load-more only stops loading and keeps the rows already shown.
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
                        // Whichever branch ran, an empty list hides the RecyclerView and shows the
                        // empty view; otherwise the reverse.
                        if (mMerchantFanInfoBeanAllList.size() == 0) {
                            rlvTerminal.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptShow.setVisibility(View.GONE);
                            rlvTerminal.setVisibility(View.VISIBLE);
                        }

                    } else {
                        MessageDialog.show(ReturnBeanRecordMechanismBMActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

        });
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // Stored so that loadMoreData keeps asking for the same range.
        this.startTime = startTime;
        this.endTime = endTime;
        // A new range restarts at page 1 in replace mode, so old rows are dropped when the
        // response arrives.
        mLoadType = 3;
        mOffset = 1;
        getReturnBeanRecords(startTime, endTime, mOffset);
    }

    @Override
    public void loadMoreData() {
        // Requests mOffset, which already points past the last page that returned rows. If the
        // response brings no rows, mOffset is unchanged and the same page is asked for again.
        mLoadType = 2;
        getReturnBeanRecords(startTime, endTime, mOffset);
    }
}
