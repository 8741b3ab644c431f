/*
 * Shows one store's POS agreement read-only. onCreate reads the store id from the intent, initView
 * wires the image list and starts queryPosAgreementInfo, and that method posts one signed request
 * whose reply fills the status label and the image list. The urls list is shared by the adapter
 * and the click handler, so the viewer always opens on the images that are on screen. A wait
 * dialog spans the request, and a login-expired reply sends the user to the login screen. Nothing
 * here is editable, so the save, cancel and menu hooks do nothing.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.PosAgreementVerifyAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.PosAgreementVerifyBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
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
 * POS 协议查看：查询店铺的 POS 协议，显示审核状态和协议图片，点击图片全屏查看。
 */
public class PosAgreementVerifyActivity extends NormalActivity {

    /**
     * Only the query reply changes this label, setting both its visibility and its text.
     */
    @BindView(R.id.tv_examine_status)
    TextView tvExamineStatus;

    /**
     * Bound by ButterKnife in onCreate, so it stays null until ButterKnife.bind has run.
     */
    @BindView(R.id.agreementPicRecyclerView)
    RecyclerView agreementPicRecyclerView;

    /**
     * Store whose agreement is shown, sent as storeId in the request; onCreate replaces it from
     * the intent extras.
     */
    private String mStoreId = "";

    /**
     * Image URLs on screen. The same list object is handed to the adapter and to the photo viewer,
     * so it has to be changed in place and never reassigned.
     */
    private ArrayList<String> urls = new ArrayList<>();

    private PosAgreementVerifyAdapter adapter;

    /**
     * Intent extra key under which callers pass the store id.
     */
    public static final String STORE_ID_TAG = "STORE_ID_TAG";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so the base class can use it while
        // it builds the title bar.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_agreement_verify);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        // Sets the title text and bar color. The lines after it make the title bold and black and
        // show the left button with the gray back image.
        showIvMenuHasBack(false, false, "POS协议", R.color.color_fedb01);
        setNavBarColor(getWindow());
        getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);


        // Without the extra, mStoreId stays empty. If the extra lacks the key, getString returns
        // null, which is then put in the request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mStoreId = extras.getString(STORE_ID_TAG);
        }


        // initView also starts the query, so it has to run after ButterKnife.bind and after
        // mStoreId has been read.
        initView();
    }


    private void initView() {

        // Lays the agreement images out in a single vertical column.
        agreementPicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object as the click handler below, so both work on the
        // one list.
        adapter = new PosAgreementVerifyAdapter(PosAgreementVerifyActivity.this, urls);
        agreementPicRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PosAgreementVerifyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String url, int position) {
                // The whole list and the tapped position go to the viewer, so the user can swipe
                // through every image from the tapped one.
                PhotoViewActivity.gotoPhotoViewActivity(PosAgreementVerifyActivity.this, position, urls);
            }
        });


        // The query is sent once per onCreate, and its reply arrives later on the callback.
        queryPosAgreementInfo();
    }


    /**
     * The body has the form {data:{storeId}, sign}. The reply is unwrapped twice: first into the
     * gateway envelope of code, status, message and data, then the data string into a
     * PosAgreementVerifyBean.
     */
    private void queryPosAgreementInfo() {
        //创建集合封装请求参数
        Map<String, Object> mapBody = new HashMap<>();
        JSONObject jsonBody = new JSONObject();

        jsonBody.put("storeId", mStoreId);  //网点id

        mapBody.put("data", jsonBody);
        // The signature is made from the map holding only "data", so "sign" has to be added after
        // signing and not before.
        String sign = ApiSignGateway.getSignAll(mapBody, PosAgreementVerifyActivity.this, 2,
                getAuthorizationAccessToken(), true);
        mapBody.put("sign", sign);

        String stringUrl = UrlUtils.queryPosAgreementInfo;
        // mapToBody serializes the signed map, so the sign computed above goes out together with
        // the data.
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(stringUrl, true, true, this)
                .tag(stringUrl).upRequestBody(mapToBody(mapBody));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responses) {
                // 将gateway返回的第一层json串转换成对象
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(responses.body(), GatewayReturnBean.class);
                // If the body is not valid gateway JSON, parsing can yield null here and this line
                // then throws.
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The wait dialog is closed before any branch, so it never stays open over a
                // result or error dialog.
                WaitDialog.dismiss();

                // 99204 means the login has expired. Confirming clears the login flag, closes
                // every activity and opens the login screen. The return skips all further
                // handling.
                if (code == 99204) {//登录失效
                    MessageDialog.show(PosAgreementVerifyActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    //清除用户机构登录信息
                                    ((SwapSpaceApplication) getApplicationContext())
                                            .imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(PosAgreementVerifyActivity.this,
                                            LoginMechanismActivity.class);
                                }
                            });

                    return;
                }


                // Success needs both code 2000 and status "OK". Any other mix shows the gateway
                // message.
                if (code == 2000 &&
                        !StringUtils.isEmpty(gatewayReturnBean.getStatus()) &&
                        "OK".equals(gatewayReturnBean.getStatus())) {

                    //请求gateway请求成功，并且业务请求也成功，业务正常执行的状态码
                    String businessReturnStr = gatewayReturnBean.getData();
                    // An empty body or "[]" means there is no agreement. The screen is left as it
                    // is, with no message.
                    if (StringUtils.isEmpty(businessReturnStr) || businessReturnStr.equals("[]")) {
                        return;
                    }

                    // 业务工程返回的数据转换成对象
                    PosAgreementVerifyBean posAgreementVerifyBean =
                            JSON.parseObject(businessReturnStr, new TypeReference<PosAgreementVerifyBean>() {
                            });
                    // A null bean leaves the screen unchanged. A type other than 1 updates only
                    // the status label and keeps any images already listed.
                    if (posAgreementVerifyBean != null) {

                        //审核状态， （1:审核成功 ， 0:审核中）
                        if (posAgreementVerifyBean.getExamineStatus() == 0) {
                            // Any status other than 0 or 1 leaves the status text in whatever
                            // state the layout gives it.
                            tvExamineStatus.setVisibility(View.VISIBLE);
                            tvExamineStatus.setText("审核中");
                        } else if (posAgreementVerifyBean.getExamineStatus() == 1) {
                            tvExamineStatus.setVisibility(View.VISIBLE);
                            tvExamineStatus.setText("审核成功");
                        }


                        //类型为1时展示协议图片
                        if (posAgreementVerifyBean.getType() == 1) {

                            // The list is cleared first, so a repeat query replaces the images
                            // instead of appending to them.
                            urls.clear();
                            List<String> tempList = posAgreementVerifyBean.getImgUrlList();

                            // The images are added through the adapter, which holds the same list,
                            // so the click handler sees the new URLs.
                            adapter.addUrls(tempList);
                        }
                    }

                } else {
                    // Covers every code other than 99204 and 2000 with status OK, including 2000
                    // with a missing or different status.
                    MessageDialog.show(PosAgreementVerifyActivity.this, "", "\n" + message);
                }
            }


            @Override
            public void onError(Response<String> response) {
                // A transport failure only closes the wait dialog. This override adds no message
                // of its own, and the status and images stay as they were.
                super.onError(response);

                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

                // The wait dialog opens when the request starts. Both onSuccess and onError close
                // it.
                WaitDialog.show(PosAgreementVerifyActivity.this, "查询中");
            }
        });
    }

    /**
     * The title-bar back button closes only this screen.
     */
    @Override
    public void backFinish() {     //标题栏退出按钮
        finish();
    }

    /**
     * Title-bar hooks the base class requires. This read-only screen has no right-menu, save or
     * cancel action.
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
