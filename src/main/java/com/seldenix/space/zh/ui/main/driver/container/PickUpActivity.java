/*
 * Lets a driver take goods out of one slot of a container cabinet. The cabinet and the driver work
 * id come from the launching intent's extras. The user picks a slot in SelectContainerCodeActivity
 * and enters a quantity, and the commit button checks both before asking the gateway to open that
 * slot's door. The chosen slot is held in mContainerItemBean: onActivityResult sets it and a
 * finished take-out clears it, so commit is refused until a slot is picked again. When the
 * open-door reply carries a non-empty reqNo, waitCallback polls a second endpoint every two
 * seconds until the state is no longer 1 or the retry counter runs out.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.ContainerItemBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Relies on NormalActivity for the title bar helpers, gotoActivity, mapToBody and the access token
 * used when signing requests.
 */
public class PickUpActivity extends NormalActivity {
    @BindView(R.id.txt_pick_up_container_name)
    TextView mTxtContainerName;    //柜子名称
    /**
     * Shows the chosen slot's code; initData fills it and cleanPageData empties it.
     */
    @BindView(R.id.edt_pick_up_good_no)
    TextView mTxtNo;
    @BindView(R.id.txt_pick_up_good_no_title)
    TextView mTxtNoTitle;
    /**
     * Display only; commint checks the quantity against the selected bean's productNum, not
     * against this text.
     */
    @BindView(R.id.txt_pick_up_good_stock)
    TextView mTxtGoodStock;
    /**
     * Editable only for container type 2; for type 1 the field keeps its current text, which
     * cleanPageData resets to "1".
     */
    @BindView(R.id.edt_pick_up_good_num)
    EditText mEdtGoodNum;           //要取出的商品数量
    @BindView(R.id.txt_pick_up_good_name)
    TextView mTxtGoodsName;
    @BindView(R.id.ll_pick_up_choose_gezi_no)
    LinearLayout mLlGeZiNoShow;  //选择格子/货道
    @BindView(R.id.btn_pick_up_commit)
    ShapeButton mBtnCommit;

    /**
     * Null until the selection screen returns a slot, and null again after a successful take-out.
     * commint tests for null before openContainerItemDoor and waitCallback read it.
     */
    private ContainerItemBean mContainerItemBean;
    /**
     * initView reads this without a null check, so the launching intent must supply it under
     * STORE_CONTAINER_ITEM_TAG.
     */
    private ContainerBean mContainerBean;
    /**
     * If the extras lack this key, Bundle.getString replaces the "" default with null, and that
     * value is forwarded and sent as storeDriverWorkId.
     */
    private String mStoreDriverWorkId = "";

    //页面传递过来的参数
    public static final String STORE_CONTAINER_ITEM_TAG = "STORE_CONTAINER_ITEM_TAG";
    /**
     * Both keys are reused for the bundle forwarded to SelectContainerCodeActivity.
     */
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        // Binding runs after setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mContainerBean = (ContainerBean) bundle.getSerializable(STORE_CONTAINER_ITEM_TAG);
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
        }

        // Runs after the extras are read, because initView uses the cabinet's type and code.
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "取货", R.color.base_theme_color);
        setIvLeftMenuIcon();
        //初始化状态栏
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        String title = "";
        // Type 2 gets lane labels and an editable quantity, and type 1 gets grid labels with the
        // quantity locked. For any other type the title stays empty, so a cabinet coded "A01"
        // shows only "(A01)", while type 1 would show "格子柜(A01)".
        if (2 == mContainerBean.getContainerType()) {
            title = "货道柜";
            mTxtNoTitle.setText("货道编号");
            mEdtGoodNum.setEnabled(true);
        } else if (1 == mContainerBean.getContainerType()) {
            title = "格子柜";
            mTxtNoTitle.setText("格子编号");
            mEdtGoodNum.setEnabled(false);
        }
        title += "(" + mContainerBean.getContainerCode() + ")";
        mTxtContainerName.setText(title);
        // Opens the slot selection screen with request code 291 and hands it the cabinet and work
        // id; the chosen slot comes back through onActivityResult.
        mLlGeZiNoShow.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(STORE_CONTAINER_ITEM_TAG, mContainerBean);
            bundle.putString(STORE_DRIVER_WORK_ID, mStoreDriverWorkId);
            gotoActivity(PickUpActivity.this, SelectContainerCodeActivity.class, bundle, true, 291);
        });
        mBtnCommit.setOnClickListener(v -> {
            commint();
        });

    }

    /**
     * Checks run in this order: a slot is selected, the quantity is filled in, it is above zero,
     * and it is no more than the slot's stock. The first check that fails shows a toast and stops.
     * For example, stock 3 with input "5" passes the first three checks and is rejected by the
     * last.
     */
    private void commint() {
        String goodNumStr = mEdtGoodNum.getText().toString();
        if (mContainerItemBean == null) {
            // The message names a lane for type 2 cabinets and a grid cell for every other type.
            if (2 == mContainerBean.getContainerType()) {
                Toasty.error(this, "请选择货道").show();
            } else {
                Toasty.error(this, "请选择格子").show();
            }
            return;
        }
        if (TextUtils.isEmpty(goodNumStr)) {
            Toasty.error(this, "请输入取出商品的数量").show();
            return;
        }
        int goodNum = Integer.parseInt(goodNumStr);
        if (goodNum <= 0) {
            Toasty.error(this, "取出商品的数量不能小于0").show();
            return;
        }
        if (mContainerItemBean.getProductNum() < goodNum) {
            Toasty.error(this, "取出商品的数量不能大于库存").show();
            return;
        }
        openContainerItemDoor();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is recognised by a result code of 291 and a "data" extra holding the chosen
        // ContainerItemBean; other results leave the current selection unchanged.
        if (291 == resultCode && null != data) {
            if (data.getExtras() != null) {
                ContainerItemBean bean = (ContainerItemBean) data.getExtras().getSerializable("data");
                mContainerItemBean = bean;
                initData(bean);
            }
        }
    }

    /**
     * Copies the slot's code, product name and stock to the screen. The quantity field is left as
     * it was.
     */
    private void initData(ContainerItemBean bean) {
        mTxtNo.setText(bean.getContainerItemCode());
        mTxtGoodsName.setText(bean.getProductName());
        mTxtGoodStock.setText(String.valueOf(bean.getProductNum()));
    }

    /**
     * After a finished take-out this drops the selection so the next commit needs a new pick, and
     * it resets the quantity to "1".
     */
    private void cleanPageData() {
        mContainerItemBean = null;
        mEdtGoodNum.setText("1");
        mTxtGoodsName.setText("");
        mTxtNo.setText("");
        mTxtGoodStock.setText("");
    }

    /**
     * Builds the request body from the entered count (sent as a string), the user code from the
     * application's mechanism info, the slot and cabinet ids, and operationType 2. It then signs
     * the parameters and posts them to the open-door endpoint.
     */
    private void openContainerItemDoor() {
        Map<String, Object> params = new HashMap<>();

        JSONObject dataJsonObj = new JSONObject();
        dataJsonObj.put("takeOutNum", mEdtGoodNum.getText().toString());
        dataJsonObj.put("storeDriverWorkId", mStoreDriverWorkId);
        dataJsonObj.put("takeOutUser", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());
        dataJsonObj.put("storeContainerItemId", mContainerItemBean.getStoreContainerItemId());
        dataJsonObj.put("containerId", mContainerBean.getContainerId());
        dataJsonObj.put("containerItemCode", mContainerItemBean.getContainerItemCode());
        dataJsonObj.put("containerType", mContainerBean.getContainerType());
        dataJsonObj.put("operationType", 2);


        params.put("data", dataJsonObj);
        // The signature is computed from params as it stands here, so every data field has to be
        // in place before this call.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_openTheDoor;
        PostRequest postRequest = OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Code 99204 sends the user back to login: the dialog's button marks the
                        // mechanism as logged out, closes every activity and opens
                        // LoginMechanismActivity.
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String failMsg = bean.getMessage();
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(PickUpActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(PickUpActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        // Success needs both code 2000 and status "OK". Any other reply falls
                        // through to the dialog at the end that shows the server's message. The
                        // data field is itself a JSON string.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            if (TextUtils.isEmpty(data)) {
                                Toasty.error(PickUpActivity.this, "请求失败").show();
                                return;
                            }
                            JSONObject dataJsonObj = JSONObject.parseObject(data);
                            // A data object with no reqNo key, or with an empty reqNo, both count
                            // as the door already being open. Only a non-empty reqNo starts
                            // polling.
                            if (null != dataJsonObj && dataJsonObj.containsKey("reqNo")) {
                                String reqNo = dataJsonObj.getString("reqNo");
                                if (TextUtils.isEmpty(reqNo)) { //说明开锁已成功
                                    cleanPageData();
                                    Toasty.success(PickUpActivity.this, "操作成功").show();
                                    return;
                                }
                                // This wait dialog stays up across every poll, because
                                // waitCallback's onStart shows no dialog of its own.
                                WaitDialog.show(PickUpActivity.this, "开柜中。。。。", true);
                                waitCallback(reqNo);
                            } else {
                                cleanPageData();
                                Toasty.success(PickUpActivity.this, "操作成功").show();
                                return;
                            }
                            return;
                        }
                        MessageDialog.show(PickUpActivity.this, "", "\n" + failMsg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only closes the dialog; no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown as soon as the request starts and dismissed in onSuccess or
                        // onError.
                        WaitDialog.show(PickUpActivity.this, "查询中");
                    }
                });
    }

    /**
     * Counts re-polls for the current reqNo, and is reset to 0 when polling ends with a final
     * state or gives up. Example: if every reply says state 1, twenty re-polls are scheduled about
     * two seconds apart. The twenty-first state-1 reply then shows "查询失败" and closes the dialog.
     */
    private int mFailNumer = 0;

    /**
     * Sends the slot id and the reqNo from the open-door reply, signed the same way, and handles
     * login expiry and non-OK replies the same way as openContainerItemDoor.
     */
    private void waitCallback(String reqNo) {
        Map<String, Object> params = new HashMap<>();
        JSONObject dataJsonObj = new JSONObject();
        dataJsonObj.put("storeContainerItemId", mContainerItemBean.getStoreContainerItemId());
        dataJsonObj.put("reqNo", reqNo);
        params.put("data", dataJsonObj);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_waitCallback;
        PostRequest postRequest = OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String failMsg = bean.getMessage();
                        if (code == 99204) {
                            MessageDialog.show(PickUpActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(PickUpActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            if (TextUtils.isEmpty(data)) {
                                Toasty.error(PickUpActivity.this, "请求失败").show();
                                return;
                            }
                            JSONObject dataJsonObj = JSONObject.parseObject(data);
                            if (null != dataJsonObj && dataJsonObj.containsKey("state")) {
                                int state = dataJsonObj.getInteger("state");
                                if (state == 1) {
                                    // 仍在处理中，2秒后再次查询，最多20次
                                    if (mFailNumer < 20) {
                                        // The re-poll reuses the same reqNo. The counter is
                                        // increased after scheduling, so the check above sees how
                                        // many re-polls have already been queued.
                                        new Handler().postDelayed(() -> {
                                            waitCallback(reqNo);
                                        }, 2000);
                                        mFailNumer++;
                                    } else {
                                        mFailNumer = 0;
                                        Toasty.error(PickUpActivity.this, "查询失败").show();
                                        WaitDialog.dismiss();
                                    }
                                } else {//2 成功，其他为失败
                                    mFailNumer = 0;
                                    WaitDialog.dismiss();
                                    // Only state 2 clears the page. Any other final state keeps
                                    // the selection and the entered quantity, so the user can
                                    // commit again.
                                    if (state == 2) {
                                        Toasty.success(PickUpActivity.this, "操作成功").show();
                                        cleanPageData();
                                    } else {
                                        Toasty.error(PickUpActivity.this, "操作失败").show();
                                    }
                                }
                            }
                            return;
                        }
                        MessageDialog.show(PickUpActivity.this, "", "\n" + failMsg);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // No dialog here, because the one shown by openContainerItemDoor is still
                        // open.
                        super.onStart(request);

                    }
                });
    }

    @Override
    public void backFinish() {
        // Closes the screen without setting a result for the caller.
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
}
