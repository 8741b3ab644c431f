/*
 * Shows one product's detail page for an organisation account. From it the user can pick a
 * quantity, open the picture page, go to order confirmation or add the product to the cart.
 * onCreate reads the product number from the launching intent and starts three independent
 * requests: a signed gateway POST for the banner pictures, a signed gateway POST for name, stock
 * and price, and a signed GET that says whether the product is in a promotion. Their responses
 * fill the shared fields studentLists, mProduceOtherInfoBean and activityProductBean in whatever
 * order they arrive. The click handlers build the outgoing product bean from those fields, so the
 * buttons that need product data do nothing or warn until the detail response has been stored.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.com.statusbarutil.StatusBarUtil;
import com.jmf.addsubutils.AddSubUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.ActivityProductBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetWorkApi2Bean;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.PicBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ProduceOtherInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismGoodsDetailPictureActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.NetWorkImageHolderView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click listener for the banner pages (OnItemClickListener, left empty) and for
 * the page's buttons and panels (View.OnClickListener), which onClick dispatches by view id.
 */
public class MechanismGoodsDetailActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.cnb_good_detail)
    ConvenientBanner cnbGoodDetail;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.tv_beans_type)
    TextView tvBeansType;
    @BindView(R.id.tv_orders_type)
    TextView tvOrdersType;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.view_middle_line)
    View viewMiddleLine;
    /**
     * Picture URLs behind the banner. initData hands this same list instance to the banner, so
     * getBigTopPic appends to it and calls notifyDataSetChanged rather than replacing it. It is
     * created in onCreate before initData runs, which would otherwise pass null to setPages.
     */
    private ArrayList<String> networkImages;

    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    /**
     * Quantity stepper used by the selection panel, the cart button and both bean builders in
     * onClick. onCreate sets its minimum and start to 1, and the detail response caps it at the
     * available stock.
     */
    @BindView(R.id.add_sub)
    AddSubUtils addSub;
    @BindView(R.id.iv_close_menu)
    ImageView ivCloseMenu;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    /**
     * Quantity selection panel, switched between VISIBLE and INVISIBLE by the cases in onClick.
     */
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;

    @BindView(R.id.ll_show_hide_click1)
    LinearLayout llShowHideClick1;
    @BindView(R.id.ll_show_hide_click2)
    LinearLayout llShowHideClick2;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;

    /**
     * Product number from the intent extra. It stays null when the extra is missing; onCreate then
     * skips both gateway requests, but checkIsActivityProduct still sends it.
     */
    private String product_SysNo = null;
    /**
     * Read from the intent only when product_SysNo is present. It decides whether the cart button
     * and its divider are shown, and it is forwarded to the picture page.
     */
    private boolean isShowAddCarBtn = false;
    /**
     * First entry of the promotion list, or null when the product has no promotion or that request
     * has not answered yet. When set, its prices take precedence over the regular ones, both on
     * screen and in the beans sent onward.
     */
    private ActivityProductBean activityProductBean;

    /**
     * Parsed banner pictures, set by getBigTopPic. The detail response also reads this list to
     * load its first picture into ivGoodsPic.
     */
    private List<PicBean> studentLists = null;//图片数据

    /**
     * Parsed detail response. It stays null until parsing succeeds, and the picture and exchange
     * buttons check it before building a bean.
     */
    private ProduceOtherInfoBean mProduceOtherInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_goods_details);
        ButterKnife.bind(this);
        // Registering with AppManager lets backFinish, onKeyDown and the re-login path close this
        // page through the same manager.
        AppManager.getAppManager().addActivity(this);
        showIvMenu(true, false, "商品详情");
        setIvLeftMenuIcon();

        networkImages = new ArrayList<>();

        // Listener and banner setup need the views ButterKnife just bound, and initData needs
        // networkImages to exist already.
        initListener();
        initData();

        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.merchanism_main_title));
        setIvLeftMenuIcon();

        // Minimum and starting quantity are 1; the maximum is set later from available stock.
        addSub.setBuyMin(1);
        addSub.setCurrentNumber(1);

        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        if (mBundle != null) {
            // The add-to-cart flag is read only inside this check, so an intent that carries the
            // flag without product_SysNo leaves the cart button hidden.
            if (mBundle.containsKey("product_SysNo")) {
                product_SysNo = mIntent.getStringExtra("product_SysNo");
                isShowAddCarBtn = mIntent.getBooleanExtra("product_show_add_car_btn", false);
            }
        }

        if (isShowAddCarBtn) {
            btnGoodDetailAddShoppingCar.setVisibility(View.VISIBLE);
            viewMiddleLine.setVisibility(View.VISIBLE);
        } else {
            btnGoodDetailAddShoppingCar.setVisibility(View.GONE);
            viewMiddleLine.setVisibility(View.GONE);
        }

        if (product_SysNo != null) {
            // Both gateway calls are started one after the other without waiting for each other,
            // so their responses can arrive in either order.
            getBigTopPic(product_SysNo);
            getProductOtherInfo(product_SysNo);
        }

        // Runs even when product_SysNo is null. Its response may come before or after the detail
        // response, and getProductOtherInfo checks activityProductBean to decide which price to
        // show.
        checkIsActivityProduct();

        setNavBarColor(getWindow());
    }

    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        llGoodDetailView3.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
        ivCloseMenu.setOnClickListener(this);
    }

    private void initData() {
        // Binds the banner to networkImages with a holder that loads each URL into the
        // item_localimage layout. The list starts empty and is filled by getBigTopPic.
        cnbGoodDetail.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView, MechanismGoodsDetailActivity.this.getApplicationContext());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.drawable.round_red50, R.drawable.bg_round_red_t})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    //开始自动翻页
    @Override
    protected void onStart() {
        super.onStart();
        //开始自动翻页
        cnbGoodDetail.startTurning();
    }

    //停止自动翻页
    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        cnbGoodDetail.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cnbGoodDetail.stopTurning();
    }

    @Override
    public void backFinish() {//点击左侧返回键
        // The toolbar back button closes the page through AppManager, the same path the hardware
        // back key takes in onKeyDown.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page through AppManager. The method returns true for every key code, so
        // no key event reaches the default Activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return true;
    }

    //获取顶部图片适配
    private void getBigTopPic(String productSysNo) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        JSONObject jb = new JSONObject();
        jb.put("productSysNo", productSysNo);

        infoMap.put("data", jb);
        infoMap.put("sign", ApiSignGateway.getSignAll(infoMap, this, 2, getAuthorizationAccessToken(), true));

        String postingLogin = UrlUtils.API_geteway_getProductBigPictures;
        OkGo.post(postingLogin, true, false, this).tag(postingLogin)
                .upRequestBody(mapToBody(infoMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 99204 shows a re-login dialog and returns. 2000 with status OK parses data as a
                // PicBean list. Any other code, or 2000 without OK, shows the server message.
                GatewayReturnBean mResultBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = mResultBean.getCode();
                String message = mResultBean.getMessage();

                WaitDialog.dismiss();

                if (code == 99204) {
                    {
                        MessageDialog.show(MechanismGoodsDetailActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                gotoActivity(MechanismGoodsDetailActivity.this, LoginMechanismActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    }
                    return;
                }
                if (code == 2000) {

                    // The status must be non-empty and exactly "OK"; any other status falls to the
                    // message dialog.
                    if (!StringUtils.isEmpty(mResultBean.getStatus()) && "OK".equals(mResultBean.getStatus())) {
                        studentLists = JSONArray.parseObject(mResultBean.getData(), new TypeReference<ArrayList<PicBean>>() {
                        });
                        // Each PicBean's pic is appended in server order; for example, three
                        // pictures give three banner pages. The first one is what
                        // getProductOtherInfo later shows in ivGoodsPic.
                        for (int i = 0; i < studentLists.size(); i++) {
                            networkImages.add(studentLists.get(i).getPic());
                        }
                        // The banner holds the list by reference, so notifying it is enough to
                        // show the new pages.
                        cnbGoodDetail.notifyDataSetChanged();
                    } else {
                        {
                            MessageDialog.show(MechanismGoodsDetailActivity.this, "", "\n" + message);
                        }
                    }
                } else {
                    {
                        MessageDialog.show(MechanismGoodsDetailActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the wait dialog is closed, and the banner stays empty.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts and is closed in onSuccess or
                // onError.
                WaitDialog.show(MechanismGoodsDetailActivity.this, "查询中");
            }
        });
    }

    //获取商品详情
    private void getProductOtherInfo(String productSysNo) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        JSONObject jb = new JSONObject();
        jb.put("productSysNo", productSysNo);

        infoMap.put("data", jb);

        infoMap.put("sign", ApiSignGateway.getSignAll(infoMap, this, 2, getAuthorizationAccessToken(), true));
        String postingLogin = UrlUtils.API_geteway_getProductOtherInfo;
        OkGo.post(postingLogin, true, true, this).tag(postingLogin)
                .upRequestBody(mapToBody(infoMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean mResultBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = mResultBean.getCode();
                String message = mResultBean.getMessage();

                WaitDialog.dismiss();

                if (code == 99204) {
                    {
                        MessageDialog.show(MechanismGoodsDetailActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                gotoActivity(MechanismGoodsDetailActivity.this, LoginMechanismActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            }
                        });
                    }
                    return;
                }
                if (code == 2000) {
                    if (!StringUtils.isEmpty(mResultBean.getStatus()) && "OK".equals(mResultBean.getStatus())) {
                        String data = mResultBean.getData();
                        if (TextUtils.isEmpty(data)) {//商品已经下架了
                            MessageDialog.show(MechanismGoodsDetailActivity.this, "下架提示", "该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MechanismGoodsDetailActivity.this.finish();
                                }
                            });
                            // Returning here leaves mProduceOtherInfoBean null, so the picture and
                            // exchange buttons stay inactive behind the dialog.
                            return;
                        }
                        mProduceOtherInfoBean = JSON.parseObject(data, ProduceOtherInfoBean.class);
                        // A null parse result likewise leaves the labels unfilled and the buttons
                        // inactive.
                        if (mProduceOtherInfoBean == null) {
                            return;
                        }
                        tvGoodDetailName.setText(mProduceOtherInfoBean.getProductName());
                        tvGoodDetailStock.setText(mProduceOtherInfoBean.getAvailableQty());
                        tvGoodDetailEvaluate.setText(mProduceOtherInfoBean.getComments());

                        // The regular price is written only when no promotion has been stored yet.
                        // If the promotion response arrives later, checkIsActivityProduct
                        // overwrites these same text views, so the promotion price ends up shown
                        // in either order.
                        if (activityProductBean == null) {
                            String payType = mProduceOtherInfoBean.getPayType();
                            // payType "1" shows the point price and "2" the golden price; any
                            // other value leaves the price labels as the layout or the promotion
                            // set them.
                            switch (payType) {
                                case "1":
                                    tvBeansType.setText("豆价");
                                    tvGoodDetailBeans.setText(mProduceOtherInfoBean.getPriceCurrentPoint());
                                    tvDetailsMenuShowBeans.setText(mProduceOtherInfoBean.getPriceCurrentPoint());
                                    break;
                                case "2":
                                    tvBeansType.setText("金豆价");
                                    tvGoodDetailBeans.setText(mProduceOtherInfoBean.getPriceCurrentGolden());
                                    tvDetailsMenuShowBeans.setText(mProduceOtherInfoBean.getPriceCurrentGolden());
                                    break;
                            }
                        }

                        String availableQty = mProduceOtherInfoBean.getAvailableQty();//最大值
                        if (!StringUtils.isEmpty(availableQty)) {
                            // Stock caps the stepper; for example, availableQty "5" allows 1 to 5.
                            // An empty value leaves the maximum unchanged.
                            addSub.setBuyMax(Integer.parseInt(availableQty));
                        }

                        // The thumbnail uses the first banner picture, so it loads only if the
                        // picture response was handled first. Otherwise ivGoodsPic keeps its
                        // layout image.
                        if (studentLists != null && studentLists.size() > 0) {
                            String url = studentLists.get(0).getPic();
                            if (!StringUtils.isEmpty(url)) {
                                // icon_test is both the placeholder and the error image; fitCenter
                                // scales the whole picture to fit inside the view.
                                RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_test)
                                        .error(R.mipmap.icon_test)
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                Glide.with(MechanismGoodsDetailActivity.this).load(url).apply(options).into(ivGoodsPic);
                            }
                        }

                    } else {
                        {
                            MessageDialog.show(MechanismGoodsDetailActivity.this, "", "\n" + message);
                        }
                    }
                } else {
                    {
                        MessageDialog.show(MechanismGoodsDetailActivity.this, "", "\n" + message);
                    }
                }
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
                super.onStart(request);
                WaitDialog.show(MechanismGoodsDetailActivity.this, "查询中");
            }
        });
    }

    //判断是否是活动商品
    public void checkIsActivityProduct() {
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", product_SysNo);
        String singStr = SingUtils.getSing(map);
        map.put("sign", singStr);
        OkGo.get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            // content is a JSON string parsed a second time, and JudgeActivity
                            // inside it is in turn parsed as a JSON array.
                            JSONObject object = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String activityProduct = object.getString("JudgeActivity");
                            if (!StringUtils.isEmpty(activityProduct)) {
                                // Only the first promotion entry is used, even when several are
                                // returned.
                                ArrayList<ActivityProductBean> lists = JSON.parseObject(activityProduct, new TypeReference<ArrayList<ActivityProductBean>>() {
                                });
                                if (lists != null && lists.size() > 0) {
                                    activityProductBean = lists.get(0);
                                    if (activityProductBean != null) {
                                        // mailType 0 sets the order-type label; other values keep
                                        // the layout text.
                                        int mailType = activityProductBean.getMailType();
                                        if (mailType == 0) {
                                            tvOrdersType.setText(" 机构采购商品 ");
                                        }

                                        int price_payType = activityProductBean.getPrice_PayType();
                                        // Price_PayType picks both the label and the amount. 0 and
                                        // 1 both show CurrencyPoint under different labels, 2
                                        // shows GoldenPoint and 3 shows GoldenSpecialPoint. Other
                                        // values leave the regular-price labels in place.
                                        switch (price_payType) {
                                            case 0://现金+豆
                                                tvBeansType.setText("现金");
                                                tvGoodDetailBeans.setText("" + activityProductBean.getCurrencyPoint());
                                                tvDetailsMenuShowBeans.setText("" + activityProductBean.getCurrencyPoint());
                                                break;
                                            case 1://豆
                                                tvBeansType.setText("豆价");
                                                tvGoodDetailBeans.setText("" + activityProductBean.getCurrencyPoint());
                                                tvDetailsMenuShowBeans.setText("" + activityProductBean.getCurrencyPoint());
                                                break;
                                            case 2://金豆价
                                                tvBeansType.setText("金豆价");
                                                tvGoodDetailBeans.setText("" + activityProductBean.getGoldenPoint());
                                                tvDetailsMenuShowBeans.setText("" + activityProductBean.getGoldenPoint());
                                                break;
                                            case 3:// 金豆+价
                                                tvBeansType.setText("金豆+价");
                                                tvGoodDetailBeans.setText("" + activityProductBean.getGoldenSpecialPoint());
                                                tvDetailsMenuShowBeans.setText("" + activityProductBean.getGoldenSpecialPoint());
                                                break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any code other than 1001 shows the server message as a warning.
                            // onError is empty, so a failed request leaves activityProductBean
                            // null and the regular price in use.
                            Toasty.warning(MechanismGoodsDetailActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good_detail_choose_classify://选择分类
                // Opens the quantity panel.
                llGoodDetailView3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_goods_picture_look://查看大图
                if (mProduceOtherInfoBean != null) {
                    // Builds a one-element product list for the picture page from the stored
                    // detail and, when present, the promotion. This runs only once the detail
                    // response has been stored.
                    ArrayList<ProdeceAllInfoBean> beens = new ArrayList<>();

                    ProduceOtherInfoBean infoBean = mProduceOtherInfoBean;
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    // product_SysNo is parsed as an int here, so it has to be a numeric string.
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(infoBean.getAvailableQty());
                    if (activityProductBean != null) {
                        // The promotion pay type is sent as its number in text; for example, 2
                        // becomes "2".
                        prodeceAllInfoBean.setPayType("" + activityProductBean.getPrice_PayType());
                        // The activity prices are passed in the same form as they are shown on
                        // the page. The regular-price branch passes the
                        // server strings unchanged.
                        prodeceAllInfoBean.setPrice_CurrentPoint("" + activityProductBean.getCurrencyPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden("" + activityProductBean.getGoldenPoint());
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial("" + activityProductBean.getGoldenSpecialPoint());//设置金豆加价
                    } else {
                        // Without a promotion only the point and golden prices are copied; the
                        // special golden price is left unset.
                        prodeceAllInfoBean.setPayType(infoBean.getPayType());
                        prodeceAllInfoBean.setPrice_CurrentPoint(infoBean.getPriceCurrentPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden(infoBean.getPriceCurrentGolden());
                    }
                    prodeceAllInfoBean.setProductName(infoBean.getProductName());
                    beens.add(prodeceAllInfoBean);

                    if (beens.size() > 0) {
                        Bundle bundle = new Bundle();

                        bundle.putString("product_SysNo", product_SysNo);
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", beens);
                        bundle.putBoolean("pic_product_show_add_car_btn", isShowAddCarBtn);
                        // The count sent to the picture page is never below 1: a stepper value of
                        // 0 gives 1, and 3 gives 3.
                        int prodceAllInfoBeans_size = addSub.getNumber() > 1 ? addSub.getNumber() : 1;
                        bundle.putInt("product_selected_count", prodceAllInfoBeans_size);

                        gotoActivity(this, MechanismGoodsDetailPictureActivity.class, bundle);
                    } else {
                        Toasty.warning(this, "商品数量为0").show();
                    }
                }
                break;
            case R.id.ll_good_detail_view3:
                // Tapping the panel only reopens it when it is hidden. When it is visible the tap
                // does nothing, so taps inside it don't close it.
                if (llGoodDetailView3.getVisibility() == View.INVISIBLE) {
                    llGoodDetailView3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_good_detail_cxchange://兑换
                // Builds the same bean as for the picture page, but order confirmation receives
                // only the list, without the product number, selected count or cart flag.
                if (mProduceOtherInfoBean != null) {
                    ArrayList<ProdeceAllInfoBean> beens = new ArrayList<>();

                    ProduceOtherInfoBean infoBean = mProduceOtherInfoBean;
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(infoBean.getAvailableQty());

                    if (activityProductBean != null) {
                        prodeceAllInfoBean.setPayType("" + activityProductBean.getPrice_PayType());
                        prodeceAllInfoBean.setPrice_CurrentPoint("" + activityProductBean.getCurrencyPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden("" + activityProductBean.getGoldenPoint());
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial("" + activityProductBean.getGoldenSpecialPoint());//设置金豆加价
                    } else {
                        prodeceAllInfoBean.setPayType(infoBean.getPayType());
                        prodeceAllInfoBean.setPrice_CurrentPoint(infoBean.getPriceCurrentPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden(infoBean.getPriceCurrentGolden());
                    }
                    prodeceAllInfoBean.setProductName(infoBean.getProductName());
                    beens.add(prodeceAllInfoBean);

                    if (beens.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", beens);
                        gotoActivity(this, OrderMechantimConfirmAcitivyt.class, bundle);
                    } else {
                        Toasty.warning(this, "商品数量为0").show();
                    }
                } else {
                    // Shown whenever mProduceOtherInfoBean is null, for example before the detail
                    // response arrives or after the delisted dialog.
                    Toasty.warning(this, "商品编号为空").show();
                }
                break;
            case R.id.btn_good_detail_add_shopping_car://添加进购物车
                // Quantities of 1 or less are sent as "1"; for example, 0 gives "1" and 4 gives
                // "4".
                int number = addSub.getNumber();
                if (number > 1) {
                    addShoppingCar(product_SysNo, "" + number);
                } else {
                    addShoppingCar(product_SysNo, "1");
                }
                break;
            case R.id.ll_show_hide_click1:
            case R.id.iv_close_menu:
                // Hiding uses INVISIBLE, which the panel's own click case checks for, and the soft
                // keyboard is closed for the panel's window.
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //添加商品到购物车
    public void addShoppingCar(String product_SysNo, String num) {
        String organSysNo = "";//机构编号
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            if (!TextUtils.isEmpty(mechanismInfo.getOrganSysNo())) {
                organSysNo = mechanismInfo.getOrganSysNo();
            }
        }

        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", organSysNo);
        map.put("ProductSysNo", product_SysNo);
        map.put("Number", num);
        String singStr = SingUtils.getSing(map);
        map.put("sign", singStr);
        OkGo.get(UrlUtils.API_SetOrganShopCar)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String params = response.body();
                        WaitDialog.dismiss();
                        NetWorkApi2Bean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean result = mNetWorkApiBean.getResult();
                        if (result.getCode() == 1001) {
                            boolean content = mNetWorkApiBean.getContent();
                            if (content) {
                                Toasty.success(MechanismGoodsDetailActivity.this, "添加成功").show();

                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMenberShoppingCarIsUpdate(2);

                            } else {
                                Toasty.warning(MechanismGoodsDetailActivity.this, "添加失败：").show();
                            }
                        } else {
                            Toasty.warning(MechanismGoodsDetailActivity.this, "" + result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(MechanismGoodsDetailActivity.this, "网络连接超时，添加失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is dismissed in both onSuccess and onError.
                        WaitDialog.show(MechanismGoodsDetailActivity.this, "添加中");
                    }
                });
    }
}
