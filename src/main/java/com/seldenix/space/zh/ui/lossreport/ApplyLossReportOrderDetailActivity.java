/*
 * Shows one loss-report application in detail and lets the user cancel it, recall all of it, or
 * recall single products from it. gotoActivity puts the application id in the launching intent,
 * and onCreate reads it, wires the single operate button and calls applyDamageWhiteRecordDetail.
 * That response sets the status text, the button's label and visibility, and the product list. The
 * button's label then picks between cancelApplyDamageWhite and recallApplyDamageWhite, and the
 * product adapter's callback reaches recallApplyDamageWhite with one product id. Both change
 * requests reload the detail on success, so the screen redraws from the server's new state.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.adapter.lossreport.LossReportGoodDetailAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.lossreport.ApplyLossReportDetailBean;
import com.seldenix.space.zh.bean.lossreport.ApplyLossReportListBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ApplyLossReportOrderDetailActivity extends NormalActivity {

    /**
     * Application id read from the launching intent in onCreate. It stays 0 if the extra is
     * missing, and it is reused by every request and by the adapter callback.
     */
    int applyId;

    /**
     * Bar holding operateTv. The detail load shows it only for states 0 and 2, the two states that
     * still offer an action.
     */
    @BindView(R.id.operateLayout)
    RelativeLayout operateLayout;

    /**
     * Single action button. Its text, set from the state, is what the click handler compares to
     * choose a request, so changing the labels here means changing that comparison too.
     */
    @BindView(R.id.operateTv)
    TextView operateTv;

    @BindView(R.id.damagedGoodRecycler)
    RecyclerView damagedGoodRecycler;

    @BindView(R.id.ll_apply_time)
    LinearLayout applyTimeLayout;

    @BindView(R.id.tv_apply_time_title)
    TextView applyTimeTitleTv;

    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;

    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;

    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;

    @BindView(R.id.tv_apply_phone)
    TextView tvApplyPhone;

    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;

    /**
     * For states 1, 3 and 4 its layout params are replaced with zero-margin MATCH_PARENT ones when
     * the operate bar is hidden.
     */
    @BindView(R.id.loss_report_scrollView)
    NestedScrollView lossReportScrollView;

    /**
     * Created anew on each successful detail load that returns a non-empty product list, with the
     * current state passed in.
     */
    private LossReportGoodDetailAdapter lossReportGoodDetailAdapter;

    /**
     * Starts this screen for one application, putting the id under the key "applyId", the same key
     * onCreate checks before reading it.
     */
    public static void gotoActivity(Context aty, int applyId) {
        Intent intent = new Intent(aty, ApplyLossReportOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("applyId", applyId);
        intent.putExtras(bundle);
        aty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the title layout type is already in place when the base
        // class's onCreate runs.
        this.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_loss_report_order_detail);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout; every later use of those fields depends on this order.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Without the extra, applyId keeps its default of 0, and the detail request is still sent
        // with applyId "0".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("applyId")) {
            applyId = bundle.getInt("applyId");
        }
        // Fast repeat taps are ignored. The label from the last detail load decides the action:
        // "取消申请" (state 0) cancels the pending application, and any other label recalls the whole
        // application. The shown code sets that other label only as "全部撤销" for state 2. The
        // request is sent only from the dialog's confirm button; its cancel button just closes the
        // dialog.
        operateTv.setOnClickListener(view -> {
            if (!DoubleUtils.isFastDoubleClick()) {

                if (operateTv.getText().toString().equals("取消申请")) {
                    SelectDialog.show(this, "\n",
                            "\n您确定要取消申请吗？",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelApplyDamageWhite(applyId);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                } else {
                    SelectDialog.show(this, "\n",
                            "\n确定后，该申请单状态变为已撤销，该商户可能无法再发起报损申请单中的商品。您确定要全部撤销吗？",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Product id 0 selects the whole-application form of the
                                    // recall request.
                                    recallApplyDamageWhite(applyId, 0);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                }
            }
        });
        // Loads the detail once on creation; the cancel and recall requests call it again after
        // they succeed.
        applyDamageWhiteRecordDetail(applyId);
    }

    /**
     * 申请单详情
     */
    private void applyDamageWhiteRecordDetail(int applyId) {
        // Request shape shared by all three requests: the business fields go under "data" as a
        // fastjson object holding the id as a string, so applyId 42 becomes
        // {"data":{"applyId":"42"}}. The sign is computed from that map and only then added under
        // "sign", so the sign value is not part of its own input.
        Map<String, Object> maps = new HashMap<>();
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("applyId", applyId + "");
        maps.put("data", params);
        String sign = ApiSignGateway.getSignAll(maps,
                this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),
                true);
        maps.put("sign", sign);
        String url = UrlUtils.API_geteway_applyDamageWhiteRecordDetail;
        // The progress dialog is dismissed in onSuccess and onError, not in onFinish, so each path
        // that ends the request has to keep its own dismiss call.
        showProgressDialog();
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();
                            // An empty body is reported as a server fault and returns before any
                            // parsing.
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = bean.getMessage();
                            // Only status "OK" reaches the rendering branch. Any other status
                            // shows the server message in a dialog, or a fixed fallback text if
                            // the message is empty.
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                String businessData = bean.getData();
                                String returnCode = bean.getStatus();
                                if (!StringUtils.isEmpty(returnCode) && returnCode.equals("OK")) {
                                    // The gateway envelope carries the business data as a JSON
                                    // string, so it is parsed a second time into the detail bean.
                                    // A null bean leaves the screen exactly as it was.
                                    ApplyLossReportDetailBean applyLossReportDetailBean = com.alibaba.fastjson.JSONObject.parseObject(businessData, ApplyLossReportDetailBean.class);
                                    if (applyLossReportDetailBean != null) {
                                        int state = applyLossReportDetailBean.getState();
                                        String createDate = applyLossReportDetailBean.getCreateDate();
                                        String applyReason = applyLossReportDetailBean.getApplyReason();
                                        String refuseReason = applyLossReportDetailBean.getRefuseReason();
                                        String cancelDate = applyLossReportDetailBean.getCancelDate();
                                        String auditDate = applyLossReportDetailBean.getAuditDate();
                                        String applyUserName = applyLossReportDetailBean.getApplyUserName();
                                        List<ApplyLossReportListBean.ProductInfo> productInfoList = applyLossReportDetailBean.getProductInfo();
                                        // States map as follows: 0 is pending with a cancel
                                        // action; 1 is cancelled and 4 is recalled, both showing
                                        // the cancel date; 2 is approved with a recall-all action;
                                        // 3 is rejected and shows the refuse reason. Any other
                                        // value leaves the status text, button and layout
                                        // unchanged, while the product list and apply fields below
                                        // still update.
                                        if (state == 0) {
                                            tvAuditStatus.setText("待审核");
                                            // A pending application has no audit time yet, so the
                                            // view is hidden.
                                            tvAuditTime.setVisibility(View.GONE);
                                            operateLayout.setVisibility(View.VISIBLE);
                                            operateTv.setText("取消申请");
                                        } else if (state == 1) {
                                            tvAuditStatus.setText("已取消");
                                            tvAuditTime.setText("取消时间:" + cancelDate);
                                            operateLayout.setVisibility(View.GONE);
                                            // With the bar hidden, the scroll view gets new
                                            // MATCH_PARENT params with zero margins. These replace
                                            // whatever margins the layout gave it.
                                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            lp.setMargins(0, 0, 0, 0);
                                            lossReportScrollView.setLayoutParams(lp);
                                        } else if (state == 2) {
                                            tvAuditStatus.setText("审核通过");
                                            tvAuditTime.setText("审核时间:" + auditDate);
                                            operateLayout.setVisibility(View.VISIBLE);
                                            operateTv.setText("全部撤销");
                                        } else if (state == 3) {
                                            tvAuditStatus.setText("审核不通过");
                                            // For a rejection the audit-time view carries the
                                            // refuse reason itself, with no prefix.
                                            tvAuditTime.setText(refuseReason);
                                            operateLayout.setVisibility(View.GONE);
                                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            lp.setMargins(0, 0, 0, 0);
                                            lossReportScrollView.setLayoutParams(lp);
                                        } else if (state == 4) {
                                            tvAuditStatus.setText("已撤销");
                                            tvAuditTime.setText("撤销时间:" + cancelDate);
                                            operateLayout.setVisibility(View.GONE);
                                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            lp.setMargins(0, 0, 0, 0);
                                            lossReportScrollView.setLayoutParams(lp);
                                        }

                                        // Only a non-empty list sets a new adapter. An empty or
                                        // null list leaves the previous adapter and its rows in
                                        // place, which matters when a change request triggers a
                                        // reload.
                                        if (productInfoList != null && productInfoList.size() > 0) {
                                            // The state is handed to the adapter along with the
                                            // products, so the rows are built for the state shown
                                            // in the header.
                                            lossReportGoodDetailAdapter = new LossReportGoodDetailAdapter(ApplyLossReportOrderDetailActivity.this, productInfoList, state);
                                            damagedGoodRecycler.setLayoutManager(new LinearLayoutManager(ApplyLossReportOrderDetailActivity.this));
                                            damagedGoodRecycler.setAdapter(lossReportGoodDetailAdapter);
                                            // The adapter reports a product id. After
                                            // confirmation, that id is sent as a single-product
                                            // recall of this application.
                                            lossReportGoodDetailAdapter.setOnItemClickListener(new LossReportGoodDetailAdapter.OnItemClickListener() {
                                                @Override
                                                public void closeDamageWhite(int productId) {
                                                    if (!DoubleUtils.isFastDoubleClick()) {
                                                        SelectDialog.show(ApplyLossReportOrderDetailActivity.this, "\n",
                                                                "\n确定后，该商户可能无法再发起报损该商品。您确定要撤销该商品吗？",
                                                                "确定", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        recallApplyDamageWhite(applyId, productId);
                                                                    }
                                                                }, "取消", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                    }

                                                }
                                            });
                                        }
                                        // These three fields are filled for every state value,
                                        // including values no branch above handles; applyUserName
                                        // goes into tvApplyPhone.
                                        tvApplyTime.setText(createDate);
                                        tvApplyPhone.setText(applyUserName);
                                        tvApplyReason.setText(applyReason);
                                    }
                                }
                            } else {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request leaves the screen as it was and shows a fixed network
                        // message; nothing is retried.
                        MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "网络提示", "网络不佳");
                        dismissProgressDialog();
                    }

                    // onFinish and onStart only defer to the base callback.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                });
    }


    /**
     * Cancels a pending application in the user's name. The organisation user code joins applyId
     * in the data object, which is signed as in the detail request. On success the server message
     * is toasted and the detail is reloaded, so the new state's label and layout replace the
     * cancel button. On a non-OK status the message, or a fixed fallback, goes to a dialog
     * instead.
     */
    final void cancelApplyDamageWhite(int applyId) {
        String userCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        Map<String, Object> maps = new HashMap<>();
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("applyId", "" + applyId);
        params.put("userCode", userCode);
        maps.put("data", params);
        String sign = ApiSignGateway.getSignAll(maps,
                this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),
                true);
        maps.put("sign", sign);
        String url = UrlUtils.API_geteway_cancelApplyDamageWhite;
        // As in the detail request, the progress dialog is closed at the top of onSuccess and in
        // onError.
        showProgressDialog();
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                String businessData = bean.getData();
                                String returnCode = bean.getStatus();
                                if (!StringUtils.isEmpty(returnCode) && returnCode.equals("OK")) {
                                    // The success toast shows whatever message the server sent; it
                                    // is shown even if that message is empty.
                                    Toasty.normal(ApplyLossReportOrderDetailActivity.this, message).show();
                                    // Reloading is what moves the screen out of state 0. Without
                                    // it, the button would keep its old label, and another tap
                                    // would send the same cancel again.
                                    applyDamageWhiteRecordDetail(applyId);
                                } else {
                                    Toasty.normal(ApplyLossReportOrderDetailActivity.this, message).show();
                                }
                            } else {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "网络提示", "网络不佳");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                });
    }

    /**
     * Recalls an application, either all of it or one product. A productId of 0 stands for the
     * whole application and leaves out the productId key. For example, recall(42, 0) sends applyId
     * "42" and the user code only, while recall(42, 17) also sends productId "17". Response
     * handling matches cancelApplyDamageWhite, including the reload that redraws status, button
     * and list.
     */
    final void recallApplyDamageWhite(int applyId, int productId) {
        String userCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        Map<String, Object> maps = new HashMap<>();
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("applyId", "" + applyId);
        // Because 0 selects the whole-application form, a product whose id is 0 cannot be recalled
        // on its own through this method.
        if (productId != 0) {
            params.put("productId", "" + productId);
        }
        params.put("userCode", userCode);
        maps.put("data", params);
        String sign = ApiSignGateway.getSignAll(maps,
                this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),
                true);
        maps.put("sign", sign);
        String url = UrlUtils.API_geteway_recallApplyDamageWhite;
        // The progress dialog is shown before the request and closed in onSuccess or onError, as
        // in the other two requests.
        showProgressDialog();
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            dismissProgressDialog();
                            if (StringUtils.isEmpty(response.body())) {
                                MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                String businessData = bean.getData();
                                String returnCode = bean.getStatus();
                                if (!StringUtils.isEmpty(returnCode) && returnCode.equals("OK")) {
                                    Toasty.normal(ApplyLossReportOrderDetailActivity.this, message).show();
                                    // The reload uses this method's applyId argument; both callers
                                    // pass the field, so it matches the application on screen.
                                    applyDamageWhiteRecordDetail(applyId);
                                } else {
                                    Toasty.normal(ApplyLossReportOrderDetailActivity.this, message).show();
                                }
                            } else {
                                if (StringUtils.isEmpty(message)) {
                                    message = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                // A non-OK status gets the same dialog and empty-message fallback
                                // as the other two requests.
                                MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "", "\n" + message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure nothing is reloaded, so the screen keeps showing the
                        // state from before the recall attempt.
                        MessageDialog.show(ApplyLossReportOrderDetailActivity.this, "网络提示", "网络不佳");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                });
    }

    /**
     * Back in the title bar just closes the screen; no result is set for the caller.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Title-bar hooks required by NormalActivity. This screen has no right menu, cancel or save
     * action, so they are left empty.
     */
    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {

    }
}
