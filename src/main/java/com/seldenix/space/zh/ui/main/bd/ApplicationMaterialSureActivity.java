/*
 * Shows a confirmation screen for a material request and submits it to the gateway. Extras from
 * the launching intent supply the store id, store name, pd sys number and the chosen product list;
 * initView derives the species and piece totals from that list, fills the summary views and the
 * list, and wires the commit button. Commit goes through showDialog, which insists on a reason and
 * asks for confirmation, then applyMaterial builds the signed request and handles the reply. The
 * store and pd values are fields set in initView and read again in applyMaterial.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.ApplicationMaterialSureAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.MaterialProductBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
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

/**
 * 确认物料申请单
 */
public class ApplicationMaterialSureActivity extends NormalActivity {
    @BindView(R.id.txt_application_material_sure_material_type)
    TextView txtType;
    @BindView(R.id.txt_application_material_sure_number)
    TextView txtNumber;
    @BindView(R.id.txt_application_material_sure_material_store_name)
    TextView txtStoreName;
    @BindView(R.id.edt_application_material_sure_material_reson)
    EditText edtReson;
    @BindView(R.id.rcy_application_material_sure)
    RecyclerView recShow;
    @BindView(R.id.txt_application_material_sure_material_commint)
    TextView txtCommit;
    /**
     * Stay empty strings when the intent carries no extras; applyMaterial later parses mStoreId
     * and mPdSysNo as integers.
     */
    private String mStoreId = "";
    private String mStoreName = "";
    private String mPdSysNo = "";
    /**
     * Bundle keys the launching screen must use; DATA_TAG must hold a serializable List of
     * MaterialProductBean.
     */
    public static final String DATA_TAG = "DATA_TAG";
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";
    public static final String PD_SYS_NO = "PD_SYS_NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicatioin_material_sure);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "确认申请单", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is filled and no click listener is set, so the commit button does
        // nothing.
        if (null != bundle) {
            mStoreId = bundle.getString(STORE_ID);
            mStoreName = bundle.getString(STORE_NAME);
            mPdSysNo = bundle.getString(PD_SYS_NO);
            List<MaterialProductBean> materialData = (List<MaterialProductBean>) bundle.getSerializable(DATA_TAG);
            // Species count is the list size and piece count is the sum of input numbers; for
            // example two products entered as 3 and 5 give 2 species and 8 pieces.
            int typeNumber = materialData.size();
            txtType.setText(typeNumber + "");
            int countNumber = 0;
            for (MaterialProductBean materialProductBean : materialData) {
                countNumber = countNumber + materialProductBean.getInputNum();
            }
            txtNumber.setText(countNumber + "");
            txtStoreName.setText(mStoreName);
            // Copied into a final local because the lambda below can only capture effectively
            // final values, and countNumber is reassigned in the loop.
            int finalCountNumber = countNumber;
            txtCommit.setOnClickListener(v -> showDialog(materialData, typeNumber, finalCountNumber));
            recShow.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recShow.setAdapter(new ApplicationMaterialSureAdapter(this, materialData));
        }
    }

    /**
     * 显示dialog
     *
     * @param typeNumber       物料种类数
     * @param finalCountNumber 物料总件数
     */
    private void showDialog(List<MaterialProductBean> materialData,
                            int typeNumber, int finalCountNumber) {
        // The reason is read at click time, not when the screen opens, so later edits are
        // included.
        String resonText = edtReson.getText().toString();
        // Only a zero-length reason is rejected; a reason of just spaces passes and reaches the
        // confirmation dialog.
        if (TextUtils.isEmpty(resonText)) {
            Toasty.error(this, "请输入原因").show();
        } else {

            // Cancel does nothing, leaving the screen open for edits; only the confirm button
            // sends the request.
            SelectDialog.build(this, "", "\n确定后，本物料单不可再添加新的物料了，且会通知中台进行审核。您确认要提交申请吗？", "确认",
                    (dialog, which) -> applyMaterial(materialData, typeNumber, finalCountNumber, resonText), "取消", (dialog, which) -> {
                    }).showDialog();
        }
    }

    /**
     * 申请物料
     *
     * @param typeNumber       物料种类数
     * @param finalCountNumber 物料总件数
     */
    private void applyMaterial(List<MaterialProductBean> materialData,
                               int typeNumber,
                               int finalCountNumber,
                               String resonText) {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject map = new JSONObject();
        JSONArray productArray = new JSONArray();
        for (MaterialProductBean materialProductBean : materialData) {
            JSONObject object=new JSONObject();
            object.put("productId",materialProductBean.getProductId());
            object.put("productNum",materialProductBean.getInputNum());
            productArray.add(object);
        }
        // productList is sent as JSON text inside data rather than as a nested array, with every
        // backslash removed from that text.
        map.put("productList",productArray.toString().replace("\\",""));
        // mPdSysNo, mStoreId and the user code must be decimal integer strings; otherwise
        // Integer.parseInt throws here and no request is sent.
        map.put("pdSysNo",Integer.parseInt(mPdSysNo));
        map.put("materialTotalSpeciesNum",typeNumber);
        map.put("materialTotalPieceNum",finalCountNumber);
        map.put("storeId",Integer.parseInt(mStoreId));
        map.put("storeName",mStoreName);
        // Line breaks are stripped from the reason before it is sent.
        map.put("applyReason",resonText.replaceAll("\n",""));
        map.put("userId",Integer.parseInt(SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code()));
        paramsMap.put("data", map);
        // The sign is computed from paramsMap after data is put in, so data must be complete
        // before this call.
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, ApplicationMaterialSureActivity.this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_applyMaterial;
        // Tagged with the URL and posted with the body that mapToBody builds from data and sign.
        OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // Replies are parsed as GatewayReturnBean, and the wait dialog is closed before
                // the code is checked.
                int code = bean.getCode();
                String message=bean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 clears the login flag, finishes every activity tracked by AppManager
                // and opens the login screen.
                if (code == 99204) {//登录失效
                    MessageDialog.show(ApplicationMaterialSureActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                            v.dismiss();
                            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                            application.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(ApplicationMaterialSureActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000) {
                    //status  OK: 提交成功
                    if (!StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                        Toasty.success(ApplicationMaterialSureActivity.this, "提交成功").show();
                        finish();
                    } else {
                        MessageDialog.show(ApplicationMaterialSureActivity.this,"","\n"+message);
                    }
                } else {
                    MessageDialog.show(ApplicationMaterialSureActivity.this,"","\n"+message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or parse errors only close the wait dialog; no message is shown and the
                // screen stays open for retry.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts; both onSuccess and onError dismiss it.
                WaitDialog.show(ApplicationMaterialSureActivity.this, "查询中");
            }
        });
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // The back action just closes this screen without submitting.
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }
}
