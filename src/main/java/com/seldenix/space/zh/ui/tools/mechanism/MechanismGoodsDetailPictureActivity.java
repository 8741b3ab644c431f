/*
 * Shows the picture-and-text detail page for one product that a merchant is viewing. onCreate
 * reads the product number, the selected count and a parcelable product list from the starting
 * intent. It starts two network calls. checkIsActivityProduct sets isActivity, which blocks adding
 * to the cart, and may call getBigTopPic a second time. getBigTopPic downloads the product's
 * description HTML, pulls out every img src with Jsoup, and adds one Glide-loaded ImageView per
 * URL to llShareDetails. Two radio buttons switch between the details scroll view and the
 * evaluation panel. The two bottom buttons either send a signed add-to-cart request or open order
 * confirmation with the same product list.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.ActivityProductBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetWorkApi2Bean;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.ProduceOtherInfoBean;
import com.seldenix.space.zh.bean.ProductDescribeBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MechanismGoodsDetailPictureActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Uses the runtime class name, so every log line from this screen carries the full class name
     * as its tag.
     */
    String TAG = getClass().getName();
    @BindView(R.id.rb_good_detail_picture_details)
    RadioButton rbGoodDetailPictureDetails;
    @BindView(R.id.rb_good_detail_picture_evaluate)
    RadioButton rbGoodDetailPictureEvaluate;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;


    /**
     * Taken from the extra "product_SysNo". The same value is sent as productSysNo in the
     * description request, as product_SysNo in the activity check and as ProductSysNo in the cart
     * request.
     */
    String product_SysNo = null;

    ProduceOtherInfoBean mProduceOtherInfoBean = null;

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    @BindView(R.id.ll_good_detail_picture_evaluate)
    LinearLayout llGoodDetailPictureEvaluate;

    /**
     * Read from the extra "pic_product_show_add_car_btn"; it defaults to false when the extra is
     * absent.
     */
    boolean isShowAddCarBtn = false;  //是否显示按钮

    @BindView(R.id.btn_join_shoppingcart_pic)
    Button btnJoinShoppingcartPic;
    @BindView(R.id.btn_exchange_pic)
    Button btnExchangePic;

    /**
     * Passed on unchanged to the order confirmation screen, and the order button does nothing but
     * warn while it is null or empty.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;

    /**
     * Holds the img src values of the latest description response in document order; it is cleared
     * before each successful parse.
     */
    private ArrayList<String> networkImages;

    /**
     * Read from the extra "product_selected_count" with a default of 1, and sent as the cart
     * Number, so a count of 3 becomes the string "3".
     */
    int selectedCount = 1;

    /**
     * Tracks exactly the ImageViews this screen added to llShareDetails, so a later response can
     * remove them without touching any other child of that container.
     */
    ArrayList<ImageView> ivList = new ArrayList<>();

    /**
     * Starts false and only turns true when the activity check's response reports ShoppingCart ==
     * -1. A cart click made before that response arrives is therefore not blocked.
     */
    boolean isActivity = false;

    //生命周期=======================================================================================================================================生命周期开始

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_goods_details_picture);
        // Binding must follow setContentView; before it every @BindView field is still null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "图文详情");
        setIvLeftMenuIcon();
        networkImages = new ArrayList<>();
        Intent intent = getIntent();
        // The starting intent must carry extras, because getExtras returns null otherwise and the
        // next line would then throw.
        Bundle extras = intent.getExtras();
        product_SysNo = extras.getString("product_SysNo");
        isShowAddCarBtn = intent.getBooleanExtra("pic_product_show_add_car_btn", false);
        selectedCount = intent.getIntExtra("product_selected_count", 1);
        //获取商品信息
        produceOtherInfoBeanArrayList = extras.getParcelableArrayList("produceOtherInfoBeanArrayList");

        // This request runs asynchronously. If its response has an empty JudgeActivity it fetches
        // the description again, on top of the fetch started below.
        checkIsActivityProduct();

        // 监听单选事件
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        // Listeners are registered before setChecked(true), so that call fires onCheckedChanged
        // and shows the details view while hiding the evaluation panel.
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);
        btnJoinShoppingcartPic.setOnClickListener(this);
        btnExchangePic.setOnClickListener(this);

        // 默认选中详情
        rbGoodDetailPictureDetails.setChecked(true);
        // 变色
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        // The status bar gets the same colour as the toolbar so that the top of the screen reads
        // as one band.
        StatusBarUtil.setStatusBarColor(MechanismGoodsDetailPictureActivity.this, getResources().getColor(R.color.merchanism_main_title));

        //从网络获取图文详情
        getBigTopPic(product_SysNo);

        // An empty StateListDrawable draws nothing, which removes the radio circle and leaves only
        // the button's text and background as the tab.
        rbGoodDetailPictureDetails.setButtonDrawable(new StateListDrawable());
        rbGoodDetailPictureEvaluate.setButtonDrawable(new StateListDrawable());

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

    //生命周期=======================================================================================================================================生命周期结束

    //=======================================================================================================================================从网络获取图文详情开始
    private void getBigTopPic(String productSysNo) {


        // The body carries "data" with the product number, plus a "sign" computed over the map.
        // The sign is computed while the map holds only "data", so it has to be added last.
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        params.put("productSysNo", productSysNo);
        map.put("data",params);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),true));
        final String url = UrlUtils.API_geteway_getProductDescribe;
        // The URL doubles as the request tag, so requests can be matched or cancelled by URL.
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the "查询中" dialog opened in onStart. checkIsActivityProduct also
                        // dismisses the same shared dialog when its own response comes back.
                        WaitDialog.dismiss();
                        GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = mGatewayReturnBean.getCode();
                        String message = mGatewayReturnBean.getMessage();
                        // Code 99204 leads to a dialog whose confirm button clears the merchant
                        // login flag, opens the login screen and finishes every managed activity.
                        // Nothing on this page is updated in that case.
                        if (code == 99204) {
                            MessageDialog.show(MechanismGoodsDetailPictureActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    gotoActivity(MechanismGoodsDetailPictureActivity.this, LoginMechanismActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        } else if (code == 2000 && !StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && "OK".equals(mGatewayReturnBean.getStatus())) {
                            String data = mGatewayReturnBean.getData();
                            // An empty data string or an unparsable description ends quietly and
                            // keeps whatever images an earlier response produced.
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            ProductDescribeBean productDescribeBean = JSON.parseObject(data, ProductDescribeBean.class);
                            if (productDescribeBean == null) {
                                return;
                            }
                            // The HTML is parsed as a body fragment, so a bare run of tags without
                            // html or body elements still yields a document to select from.
                            String imgsRegHtml = productDescribeBean.getDetailForApp();
                            // Old views must be removed before the lists are cleared, because
                            // ivList is the only record of which children belong to the previous
                            // response.
                            for (ImageView oldView : ivList) {
                                llShareDetails.removeView(oldView);
                            }
                            ivList.clear();
                            networkImages.clear();
                            Document doc = Jsoup.parseBodyFragment(imgsRegHtml);
                            Elements img = doc.select("img");
                            // For example, HTML holding two img tags gives two URLs, which later
                            // become two ImageViews stacked in the same order.
                            if (img != null && img.size() > 0)
                                for (int i = 0; i < img.size(); i++) {
                                    Element element = img.get(i);
                                    String src = element.attr("src");
                                    // Images are appended to lists cleared above, so handling
                                    // this response twice (see checkIsActivityProduct) replaces
                                    // the earlier pictures.
                                    networkImages.add(src);
                                }

                            // One options object serves every image: default_icon shows while
                            // loading and on failure, loads run at high priority, and each image
                            // is fitted with fitCenter.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_icon)
                                    .error(R.mipmap.default_icon)
                                    .priority(Priority.HIGH)
                                    .fitCenter();
                            for (int i = 0; i < networkImages.size(); i++) {
                                ImageView mImageView = new ImageView(MechanismGoodsDetailPictureActivity.this);
                                // With adjustViewBounds the view can size itself to the picture's
                                // aspect ratio, so FIT_XY fills the view without visible
                                // stretching.
                                mImageView.setAdjustViewBounds(true);
                                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                ivList.add(mImageView);
                                llShareDetails.addView(mImageView);
                                String imageUrl = networkImages.get(i);
                                Glide.with(MechanismGoodsDetailPictureActivity.this)
                                        .load(imageUrl)
                                        .apply(options)
                                        .into(mImageView);
                            }
                        } else {
                            // Every other outcome shows the server's message; a null message is
                            // concatenated as the text "null".
                            MessageDialog.show(MechanismGoodsDetailPictureActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog and shows no error, so the
                        // page stays blank or keeps its earlier images.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MechanismGoodsDetailPictureActivity.this, "查询中");
                    }
                });
    }
    //=======================================================================================================================================从网络获取图文详情结束

    @Override
    public void backFinish() {
        // Leaves without setting a result.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join_shoppingcart_pic:    //加入购物车
                addShoppingCar(product_SysNo, "" + selectedCount);
                break;
            case R.id.btn_exchange_pic:     //下单
                // The order path needs at least one product entry; otherwise a toast warns that
                // the product quantity is 0.
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    gotoActivity(this, OrderMechantimConfirmAcitivyt.class, bundle);
                } else {
                    Toasty.warning(MechanismGoodsDetailPictureActivity.this, "商品数量为0").show();
                }


                break;

        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onItemClick(int position) {

    }

    //=======================================================================================================================================单选监听器开始

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked event acts. When the user switches tabs, the newly checked button's
        // event sets both visibilities. INVISIBLE keeps each panel's layout space, so the panels
        // do not shift.
        if (buttonView.getId() == R.id.rb_good_detail_picture_details) { // 详情
            if (isChecked) {
                scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
            }
        } else if (buttonView.getId() == R.id.rb_good_detail_picture_evaluate) { // 评价

            if (isChecked) {
                scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
            }
        }
    }
    //=======================================================================================================================================单选监听器结束

    public void addShoppingCar(String id, final String number) {
        // Activity products are refused locally and no request is sent. This depends on
        // checkIsActivityProduct having already answered.
        if (isActivity) {
            Toasty.warning(MechanismGoodsDetailPictureActivity.this, "活动商品，不允许加入兑换箱").show();
            return;
        }
        final String product_SysNo = id;

        // If there is no merchant info or no organisation number, OrganSysNo is sent as an empty
        // string.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();

        String organizationId = "";
        if (mechanismInfo != null && !StringUtils.isEmpty(mechanismInfo.getOrganSysNo())) {


            organizationId = mechanismInfo.getOrganSysNo();
        }

        final Map<String, String> map = new HashMap<>();
        // The common parameters come first, built with the current time, then the cart fields. The
        // sign is computed over all of them and must stay the final put, or the added fields would
        // be unsigned.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", organizationId);
        map.put("ProductSysNo", product_SysNo);
        map.put("Number", number);

        map.put("sign", SingUtils.getSing(map));


        OkGo.<String>get(UrlUtils.API_SetOrganShopCar)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String singMap = response.body();
                        WaitDialog.dismiss();
                        NetWorkApi2Bean mNetWorkApi2Bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean mResult = mNetWorkApi2Bean.getResult();
                        // Only code 1001 with content true counts as added. The shared cart-update
                        // flag is then set to 2, so other screens can tell the cart changed.
                        if (mResult.getCode() == 1001) {
                            if (mNetWorkApi2Bean.getContent()) {
                                Toasty.success(MechanismGoodsDetailPictureActivity.this, "添加成功").show();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMenberShoppingCarIsUpdate(2);
                            } else {
                                // Code 1001 with content false means the server rejected the
                                // addition without a message, so a fixed failure text is shown.
                                Toasty.warning(MechanismGoodsDetailPictureActivity.this, "添加失败：").show();
                            }
                        } else {
                            Toasty.warning(MechanismGoodsDetailPictureActivity.this, mResult.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        WaitDialog.dismiss();
                        // Any transport failure is reported as a timeout, whatever the actual
                        // cause.
                        Toasty.warning(MechanismGoodsDetailPictureActivity.this, "网络连接超时，添加失败").show();

                    }

                    @Override
                    public void onFinish() {

                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);
                        // Shows "添加中" while the cart request runs; onSuccess or onError closes it.
                        WaitDialog.show(MechanismGoodsDetailPictureActivity.this, "添加中");
                    }
                });
    }

    /**
     * Asks the server whether the product belongs to an activity. Only the first JudgeActivity
     * entry decides isActivity. An empty JudgeActivity instead triggers another getBigTopPic. No
     * wait dialog is shown, yet both callbacks dismiss the shared one, which may close the
     * description request's dialog early.
     */
    public void checkIsActivityProduct() {

        final Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", product_SysNo);
        map.put("sign", SingUtils.getSing(map));


        OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is logged at error level so it stays visible under common log
                        // filters.
                        Log.e(TAG, "onSuccess:  response = " + response.body().toString());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            // Content is itself a JSON string, so it is parsed a second time to
                            // reach the JudgeActivity field.
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String jsonArray = jsonObject.getString("JudgeActivity");
                            if (!StringUtils.isEmpty(jsonArray)) {
                                ArrayList<ActivityProductBean> details = JSON.parseObject(jsonArray, new TypeReference<ArrayList<ActivityProductBean>>() {
                                });


                                if (details != null && details.size() > 0) {
                                    // Only the first entry is read; an array like
                                    // [{ShoppingCart:-1},{ShoppingCart:0}] makes the product an
                                    // activity product.
                                    ActivityProductBean productBean = details.get(0);
                                    if (productBean.getShoppingCart() == -1) {
                                        //-1 为活动商品，不能加入兑换箱
                                        isActivity = true;
                                    } else {
                                        isActivity = false;
                                    }
                                }
                            } else {
                                // A missing product number is only logged, so no description
                                // request is made from this path.
                                if (product_SysNo != null)
                                    getBigTopPic(product_SysNo);
                                else
                                    Log.e(TAG, "onCreate: 商品编号为空");
                            }
                        } else {
                            // Any code other than 1001 shows the server's message and leaves
                            // isActivity unchanged.
                            Toasty.warning(MechanismGoodsDetailPictureActivity.this, netWorkApiBean.getResult().getMsg()).show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {

                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        // Unlike the other requests, this one opens no wait dialog when it starts.
                        super.onStart(request);
                    }
                });


    }

}
