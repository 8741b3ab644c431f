/*
 * Shows a product's picture-and-text detail screen. It reads a product number and an optional
 * product list from the launching intent, fetches the product description through a signed gateway
 * POST, pulls image URLs out of the returned HTML fragment and adds one ImageView per URL to a
 * vertical container. Two radio buttons switch between the details scroll view and the evaluation
 * panel. The request callbacks share the networkImages list and the llShareDetails container with
 * onCreate, and the view fields are usable only after ButterKnife.bind in onCreate. A click on the
 * liji_shop view forwards the product list to the order confirmation screen.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ProductDescribeBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MechnismGoodsDetailPicturActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener , CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.rb_good_detail_picture_details)
    RadioButton rbGoodDetailPictureDetails;
    @BindView(R.id.rb_good_detail_picture_evaluate)
    RadioButton rbGoodDetailPictureEvaluate;
    @BindView(R.id.ll_good_detail_picture_evaluate)
    LinearLayout llGoodDetailPictureEvaluate;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;

    /**
     * Filled by the response parser in getBigTopPic; onCreate creates it empty, and after that it
     * is only appended to.
     */
    private ArrayList<String> networkImages;
    /**
     * Product number from the intent; when it is absent, no request is made and the details area
     * stays empty.
     */
    String product_SysNo = null;
    /**
     * Stays null unless the intent carries this key; onClick checks for both null and emptiness
     * before forwarding it.
     */
    ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = null;
    ArrayList<ImageView> ivList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchanim_goods_details_picture);
        // Binding must come after setContentView because it searches the inflated layout; every
        // @BindView field is null before this line.
        ButterKnife.bind(this);
        showIvMenu(true,false,"图文详情");
        setIvLeftMenuIcon();
        AppManager.getAppManager().addActivity(this);

        networkImages = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = extras.getParcelableArrayList("produceOtherInfoBeanArrayList");
        }
        product_SysNo = extras.getString("product_SysNo");
        if (product_SysNo != null) {
            getBigTopPic(product_SysNo);
        }

        // The listeners are attached before the check below, so when that check changes the button
        // state it runs onCheckedChanged and shows the details pane first.
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);
        rbGoodDetailPictureDetails.setChecked(true);
        setNavBarColor(getWindow());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        // Back navigation is routed through AppManager, where onCreate registered this activity,
        // rather than calling finish directly.
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Builds a body of the form {data: {productSysNo}}, signs it with the mechanism access token
     * and posts it. On success it turns the description HTML into image views appended to
     * llShareDetails. A wait dialog covers the request from onStart until onSuccess or onError
     * dismisses it.
     */
    private void getBigTopPic(String productSysNO){
        Map<String, Object> smmap = new HashMap<String, Object>();
        JSONObject smdataMap = new JSONObject();
        smdataMap.put("productSysNo", productSysNO);
        smmap.put("data", smdataMap);
        // The signature is computed before the sign key is added, so it covers only the data
        // entry; putting sign in first would change what is signed.
        String smap = ApiSignGateway.getSignAll(smmap, this, 2,SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        smmap.put("sign", smap);
        String getProductDescribe = UrlUtils.API_geteway_getProductDescribe;
        OkGo.post(getProductDescribe, true, true, this).tag(getProductDescribe).upRequestBody(mapToBody(smmap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();

                        // Code 99204 leads to a dialog whose confirm button marks the mechanism as
                        // logged out, opens the login screen and then calls finishAllActivity on
                        // AppManager.
                        if (code == 99204) {
                            MessageDialog.show(MechnismGoodsDetailPicturActivity.this, "", "\n登录已失效，请重新登录！", "确定", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    gotoActivity(MechnismGoodsDetailPicturActivity.this, LoginMechanismActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                        } else if (code == 2000) {
                            // Only code 2000 with a non-empty status of exactly OK reaches the
                            // parser; every other code or status shows the gateway message in a
                            // dialog.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                                String status = gatewayReturnBean.getStatus();
                                if ("OK".equals(status)) {
                                    String data = gatewayReturnBean.getData();
                                    // An empty data string, or a bean that parses to null, ends
                                    // processing silently with no dialog or toast.
                                    if (TextUtils.isEmpty(data)) {
                                        return;
                                    }
                                    ProductDescribeBean productDescribeBean = JSON.parseObject(data, ProductDescribeBean.class);
                                    if (productDescribeBean == null) {
                                        return;
                                    }
                                    String detailForApp = productDescribeBean.getDetailForApp();
                                    // Splitting on the self-closing tag end gives one fragment per
                                    // tag. For a fragment such as <img src="a.jpg" alt="", the URL
                                    // starts right after the ten-character prefix, and indexEnd
                                    // points at the space before alt. Cutting at indexEnd - 1
                                    // drops the closing quote and yields a.jpg. Fragments without
                                    // both markers are skipped, and text that is null or has no />
                                    // at all shows a warning toast instead.
                                    if (detailForApp != null && detailForApp.indexOf("/>") != -1) {
                                        String[] split = detailForApp.split("/>");
                                        for (int i = 0; i < split.length; i++) {
                                            String s = split[i];
                                            int indexStart = s.indexOf("<img src=\"");
                                            int indexEnd = s.indexOf(" alt=\"\"");
                                            // skip fragments that are not image tags
                                            if (indexStart == -1 || indexEnd == -1) {
                                                continue;
                                            }
                                            String imgUrl = s.substring(indexStart + "<img src=\"".length(), indexEnd - 1);
                                            networkImages.add(imgUrl);
                                        }
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.mipmap.default_icon)//图片加载出来前，显示的图片
                                                .error(R.mipmap.default_icon) //加载失败时显示的图片
                                                .priority(Priority.HIGH)
                                                .fitCenter();

                                        // One ImageView is made per URL, in the order the URLs
                                        // were found; adjustViewBounds lets each view size itself
                                        // to its image's proportions.
                                        for (int i = 0; i < networkImages.size(); i++) {
                                            ImageView imageView = new ImageView(MechnismGoodsDetailPicturActivity.this);

                                            imageView.setAdjustViewBounds(true);
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                                            ivList.add(imageView);
                                            llShareDetails.addView(imageView);
                                            String url = networkImages.get(i);
                                            // Glide ties the load to this activity's lifecycle and
                                            // shows the default icon while the image loads and
                                            // when loading fails.
                                            Glide.with(MechnismGoodsDetailPicturActivity.this)
                                                    .load(url)
                                                    .apply(options)
                                                    .into(imageView);

                                        }
                                    } else {
                                        Toasty.warning(MechnismGoodsDetailPicturActivity.this, "没有商品详情图").show();
                                    }
                                } else {
                                    MessageDialog.show(MechnismGoodsDetailPicturActivity.this, "", "\n" + message);
                                }
                            } else {
                                MessageDialog.show(MechnismGoodsDetailPicturActivity.this, "", "\n" + message);
                            }
                        } else {
                            MessageDialog.show(MechnismGoodsDetailPicturActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only closes the wait dialog; no message is shown and the
                        // details area stays empty.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts, and both outcome
                        // callbacks close it.
                        WaitDialog.show(MechnismGoodsDetailPicturActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The order screen opens only when a non-empty product list came with the intent;
        // otherwise a warning toast is shown.
        if (v.getId() == R.id.liji_shop) {
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                gotoActivity(this, OrderMechantimConfirmAcitivyt.class, bundle);
            } else {
                Toasty.warning(MechnismGoodsDetailPicturActivity.this, "商品数量为0").show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Each radio button acts only on becoming checked, so the uncheck event of the other button
     * does nothing. INVISIBLE rather than GONE keeps the hidden pane's layout space.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.rb_good_detail_picture_details){
            if (isChecked) {
                scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
            }
        }else if(buttonView.getId() == R.id.rb_good_detail_picture_evaluate){
            if (isChecked) {
                scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
            }
        }
    }
}
