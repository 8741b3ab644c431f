/*
 * Shows the details of one material application. onCreate reads the application id, store id and
 * store name from the launching intent's extras, binds the views, and sets up the toolbar and a
 * vertical list. Every onResume posts a signed query for that application, and a wait dialog stays
 * open from the start of the request until a reply or an error arrives. A successful reply hands
 * its first record to initData, which fills the text views, picks which sections are visible from
 * the status code, and puts the product list into an adapter. A session-expired code instead
 * clears the login flag, closes all activities and opens the login screen.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.ApplicationMateriaRecoderDetailsAdpater;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.MaterialApplyBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 物料申领明细页面
 */
public class ApplicationMateriaRecoderDetailsActivity extends NormalActivity {

    /**
     * Extra keys a caller uses to pass the application id, store id and store name. onCreate reads
     * each one with getString, so a missing key leaves the field null.
     */
    public static final String APPLAY_ID = "APPLAY_ID";
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";
    /**
     * Both ids start empty. If the intent carries no extras, the ids stay empty and the store name
     * stays null, and the query is still sent with the empty ids.
     */
    private String mStoreId = "";
    private String mMaterialApplyId = "";             //物料申请主键Id
    private String mStoreName;                        //网点名称



    /**
     * The view fields below stay null until ButterKnife.bind runs in onCreate. Binding looks up
     * each one by id and throws if the layout lacks it.
     */
    @BindView(R.id.recy_application_material_recoder_details_show)
    RecyclerView rcyRecoderDetails;
    @BindView(R.id.txt_application_material_recoder_details_statue)
    TextView txtState;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_type_num)
    TextView txtTypeName;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_total_num)
    TextView txtTotalNum;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_applay_reson)
    TextView txtApplayReson;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_applay_time)
    TextView txtApplayTime;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_shenhe_time_title)
    TextView txtShenheTimeTitle;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_shenhe_time)
    TextView txtShenheTime;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_siji_name)
    TextView txtSijiName;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_siji_name_title)
    TextView txtSijiNameTitle;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_siji_phone_ttile)
    TextView txtSiJiPhoneTitle;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_siji_phone)
    TextView txtSiJiPhone;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_songda_time_title)
    TextView txtSongDaTimeTitle;
    @BindView(R.id.txt_applicaiton_matera_recoder_details_songda_time)
    TextView txtSongDaTime;
    @BindView(R.id.txt_application_material_recoder_details_reson)
    TextView txtReson;

    /**
     * These views show the real species and piece totals inside constraintRealMaterialTotal, which
     * initData makes visible only for status 6.
     */
    @BindView(R.id.tv_realMaterialTotalSpeciesNum_title)
    TextView tvRealMaterialTotalSpeciesNumTitle;
    @BindView(R.id.tv_realMaterialTotalSpeciesNum)
    TextView tvRealMaterialTotalSpeciesNum;
    @BindView(R.id.tv_realMaterialTotalPieceNum)
    TextView tvRealMaterialTotalPieceNum;
    @BindView(R.id.constraint_realMaterialTotal)
    ConstraintLayout constraintRealMaterialTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicatioin_material_recoder_details);
        // The ids are copied before the first onResume, because that is when the query that uses
        // them runs.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mMaterialApplyId = b.getString(APPLAY_ID);
            mStoreId = b.getString(STORE_ID);
            mStoreName = b.getString(STORE_NAME);
        }
        // Binding has to follow setContentView, since the views are found in the inflated layout.
        // initView comes after binding because it uses rcyRecoderDetails.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title text, colours and back icon, and gives the list a vertical, non-reversed
     * layout manager. The adapter is attached later, by initData.
     */
    private void initView() {
        showIvMenuHasBack(true, false, "物料单详情", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);

        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        rcyRecoderDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate reloads the details each time the screen comes
        // back to the foreground.
        queryMaterialApplyList();

    }

    /**
     * 查询物料申请详情
     */
    private void queryMaterialApplyList() {

        // The body's data entry holds the store and application ids. The signature is computed
        // over the map while it holds only data, and sign is added after that.
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", mStoreId);                     //网点Id
        data.put("materialApplyId", mMaterialApplyId);


        map.put("data", data);
        String sign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(),true);
        map.put("sign", sign);
        // The URL also serves as the request tag.
        String tagRecy = UrlUtils.API_geteway_queryMaterialApplyList;
        OkGo.<String>post(tagRecy, true, true, this)
                .tag(tagRecy)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(json, GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        // Dismissing before any branch means the wait dialog opened in onStart
                        // closes whatever code comes back.
                        WaitDialog.dismiss();
                        // Code 99204 is handled as an expired login. Confirming the dialog marks
                        // the user as logged out, finishes every activity and opens the login
                        // screen. The early return skips the normal handling.
                        if (99204 == code) {
                            MessageDialog.show(ApplicationMateriaRecoderDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication myapp = (SwapSpaceApplication) getApplicationContext();
                                    myapp.imdata.setMechanismIsLogin(false);
                                    // 退出到登录页面
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(ApplicationMateriaRecoderDetailsActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        // Only code 2000 together with status "OK" counts as success. Any other
                        // reply shows the gateway's message in a dialog.
                        if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String resultData = gatewayReturnBean.getData();
                            // An empty or "[]" data string leaves the screen unchanged, still
                            // showing whatever an earlier load put there.
                            if (StringUtils.isEmpty(resultData) || resultData.equals("[]")) {
                                return;
                            }
                            // The data string is parsed as a JSON array of applications, and only
                            // the first element is shown.
                            List<MaterialApplyBean> materialApplyBeans = JSON.parseObject(resultData, new TypeReference<List<MaterialApplyBean>>() {
                            });
                            if (materialApplyBeans.size() < 1) {
                                return;
                            }
                            MaterialApplyBean materialApplyBean = (materialApplyBeans.get(0));
                            initData(materialApplyBean);
                        } else {
                            MessageDialog.show(ApplicationMateriaRecoderDetailsActivity.this, "", "\n" + msg);
                        }
                    }

                    // A failed request only closes the wait dialog. No message is shown and the
                    // views keep their current contents.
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
                        super.onStart(request);
                        WaitDialog.show(ApplicationMateriaRecoderDetailsActivity.this, "查询中");
                    }
                });

    }

    /**
     * Derives the status text and icon from getStatus, sets every text field, then shows or hides
     * sections by status. Texts are set even on hidden views, so they already hold values if a
     * later load makes them visible.
     */
    private void initData(MaterialApplyBean materialApplyBean) {
        int typeStatus = materialApplyBean.getStatus();
        // Statuses 1, 2, 3, 4 and 6 each get their own label, and any other value, 5 included,
        // reads as delivered. For example, status 3 gives 待分配司机 and status 5 gives 已送达.
        String typeShow = typeStatus == 1 ? "待总部审核" : typeStatus == 2 ? "审核不通过" : typeStatus == 3 ? "待分配司机" : typeStatus == 4 ? "待送达" : typeStatus == 6 ? "审核通过" : "已送达";
        // The icon has its own case for statuses 1 to 4 only. Every other status, 6 included, gets
        // the delivered icon.
        int selectIcon = typeStatus == 1 ? R.mipmap.icon_state_daishenhe : typeStatus == 2 ? R.mipmap.icon_state_shenhe_no : typeStatus == 3 ? R.mipmap.icon_state_daifenpei_siji : typeStatus == 4 ? R.mipmap.icon_state_daisongda : R.mipmap.icon_state_yisongda;
        // 设置当前物料申请的状态
        txtState.setText(typeShow);
        txtState.setCompoundDrawablesRelativeWithIntrinsicBounds(selectIcon, 0, 0, 0);
        // 设置物料申请的种类数，总数等
        txtTypeName.setText(String.valueOf(materialApplyBean.getMaterialTotalSpeciesNum()));
        txtTotalNum.setText(String.valueOf(materialApplyBean.getMaterialTotalPieceNum()));
        txtApplayReson.setText(materialApplyBean.getApplyReason());
        txtApplayTime.setText(materialApplyBean.getApplyTimeString());
        txtStoreName.setText(mStoreName);

        // 根据当前物料单的状态判断审核时间是否显示
        if (typeStatus == 2 || typeStatus == 3 || typeStatus == 4 || typeStatus == 5 || typeStatus == 6) {
            txtShenheTime.setVisibility(View.VISIBLE);
            txtShenheTimeTitle.setVisibility(View.VISIBLE);
            if (6 == typeStatus) {
                constraintRealMaterialTotal.setVisibility(View.VISIBLE);
                tvRealMaterialTotalSpeciesNum.setText(String.valueOf(materialApplyBean.getRealMaterialTotalSpeciesNum()));
                tvRealMaterialTotalPieceNum.setText(String.valueOf(materialApplyBean.getRealMaterialTotalPieceNum()));
            } else {
                constraintRealMaterialTotal.setVisibility(View.GONE);
            }
        } else {
            constraintRealMaterialTotal.setVisibility(View.GONE);
            txtShenheTime.setVisibility(View.GONE);
            txtShenheTimeTitle.setVisibility(View.GONE);
        }
        txtShenheTime.setText(materialApplyBean.getAuditTimeString());
        //根据状态判断是否显示审核不通过的原因
        if (typeStatus == 2) {
            txtReson.setVisibility(View.VISIBLE);
        } else {
            txtReson.setVisibility(View.GONE);
        }
        txtReson.setText(materialApplyBean.getNoPassReason());
        //根据状态判断司机信息是否展示
        if (typeStatus == 4 || typeStatus == 5) {
            txtSijiNameTitle.setVisibility(View.VISIBLE);
            txtSijiName.setVisibility(View.VISIBLE);
            txtSiJiPhoneTitle.setVisibility(View.VISIBLE);
            txtSiJiPhone.setVisibility(View.VISIBLE);
        } else {
            txtSijiNameTitle.setVisibility(View.GONE);
            txtSijiName.setVisibility(View.GONE);
            txtSiJiPhoneTitle.setVisibility(View.GONE);
            txtSiJiPhone.setVisibility(View.GONE);
        }
        //状态判断送达时间是否展示
        if (typeStatus == 5) {
            txtSongDaTimeTitle.setVisibility(View.VISIBLE);
            txtSongDaTime.setVisibility(View.VISIBLE);
        } else {
            txtSongDaTimeTitle.setVisibility(View.GONE);
            txtSongDaTime.setVisibility(View.GONE);
        }

        txtSijiName.setText(materialApplyBean.getDriverName());
        txtSiJiPhone.setText(materialApplyBean.getDriverPhone());
        txtSongDaTime.setText(materialApplyBean.getConfirmCreateTimeString());

        // With a null product list no adapter is set, so the list keeps any earlier adapter or
        // stays empty. The adapter also receives the status code.
        if (null != materialApplyBean.getProductList()) {
            ApplicationMateriaRecoderDetailsAdpater adpater = new ApplicationMateriaRecoderDetailsAdpater(this, materialApplyBean.getProductList(), typeStatus);
            rcyRecoderDetails.setAdapter(adpater);
        }

    }

    /**
     * These are empty overrides of the base activity's toolbar and button hooks, because this
     * screen has no right-menu, save or cancel action.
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
     * Back only finishes this activity, returning to whatever screen launched it.
     */
    @Override
    public void backFinish() {
        finish();
    }
}
