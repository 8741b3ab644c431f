/*
 * Shows one product's details inside GoodsDetailActivity and lets the user buy it at once or add
 * it to the organisation's cart. newInstance stores the product id, activity id and a material
 * flag as arguments, onAttach reads them, and initData sends one signed POST (selectProductById)
 * whose JSON reply fills goodDetailsBean, the banner URL list, the image-detail views and
 * stockNumber. The bottom quantity dialog, addShopFg and exchangeFg all read those shared fields.
 * exchangeFg turns the chosen quantity into a product string and totals for settlementCheck, which
 * opens the order-confirm screen when the server answers OK. The host is cast to both
 * GoodsDetailActivity and SkiActivity, so it must be both, or a ClassCastException follows.
 */
package com.seldenix.space.zh.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.jmf.addsubutils.AddSubUtils2;
import com.jmf.addsubutils.InputFilterMinMax;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.newmerchanism.GoodDetailsBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.replenish.StoreShopGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.Banner;
import com.seldenix.space.zh.view.EasyCountDown3SpikeTextureView;
import com.seldenix.space.zh.view.EasyCountDownSpikeTextureView;
import com.seldenix.space.zh.view.PageScrollView;
import com.seldenix.space.zh.view.PullUpToLoadMore;
import com.seldenix.space.zh.view.SDAdaptiveTextView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodDetailsFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Set by ButterKnife.bind in bindLayout and released in onDestroyView, so the bound views
     * below are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.banner_vm)
    Banner bannerVm;
    @BindView(R.id.tv_spike_center)
    TextView tvSpikeCenter;
    @BindView(R.id.right_gray_iv)
    ImageView right_gray_iv;
    @BindView(R.id.shop_name_tv)
    TextView shop_name_tv;
    @BindView(R.id.shop_freight_tv)
    TextView shop_freight_tv;
    @BindView(R.id.shop_addr_tv)
    TextView shop_addr_tv;
    @BindView(R.id.shop_ll)
    LinearLayout shop_ll;
    @BindView(R.id.tv_spike_price)
    TextView tvSpikePrice;
    @BindView(R.id.tv_old_spike_price)
    TextView tvOldSpikePrice;
    @BindView(R.id.ecdtv_time_pintuan)
    EasyCountDownSpikeTextureView ecdtvTimePintuan;
    @BindView(R.id.ll_huodong)
    LinearLayout llHuodong;
    @BindView(R.id.tv_show_tip)
    TextView tvShowTip;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_pintuan_people)
    TextView tvPintuanPeople;
    @BindView(R.id.tv_pintuan_surplus_people)
    TextView tvPintuanSurplusPeople;
    @BindView(R.id.civ1)
    ShapeableImageView civ1;
    @BindView(R.id.civ2)
    ShapeableImageView civ2;
    @BindView(R.id.civ3)
    ShapeableImageView civ3;
    @BindView(R.id.civ4)
    ShapeableImageView civ4;
    @BindView(R.id.civ5)
    ShapeableImageView civ5;
    @BindView(R.id.ll_shengyu_time)
    LinearLayout llShengyuTime;
    @BindView(R.id.tv_pintuan5)
    TextView tvPintuan5;
    @BindView(R.id.tv_canyu)
    TextView tvCanyu;
    @BindView(R.id.btn_goto_pintuan)
    Button btnGotoPintuan;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    @BindView(R.id.tv_good_detail_name)
    SDAdaptiveTextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.view_guige)
    View viewGuige;
    @BindView(R.id.tv_good_show_info)
    TextView tvGoodShowInfo;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.ll_canshu)
    LinearLayout llCanshu;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.pageOne)
    PageScrollView pageOne;
    @BindView(R.id.ptlm)
    PullUpToLoadMore ptlm;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_daoshiji)
    LinearLayout llDaoshiji;
    @BindView(R.id.ecdtv_time)
    EasyCountDown3SpikeTextureView ecdtvTime;
    @BindView(R.id.ll_iv5)
    RelativeLayout llIv5;
    @BindView(R.id.ll_fahuo_time)
    LinearLayout llFahuoTime;
    @BindView(R.id.ll_spike_good_info)
    LinearLayout llSpikeGoodInfo;
    @BindView(R.id.ll_show_good)
    LinearLayout llShowGood;
    @BindView(R.id.tv_product_time)
    TextView tv_product_time;
    @BindView(R.id.line_v1)
    View line_v1;
    /**
     * Static, so it is shared by every instance: newInstance overwrites it for all fragments, and
     * onStop or onDestroy of any one instance clears it for all.
     */
    private static IShowNumberCallBack iShowNumberCallBack;
    /**
     * Product id taken from the product_SysNo argument; it is sent to the detail query and the
     * cart call, and exchangeFg parses it with Integer.parseInt, so buy-now needs a numeric id or
     * a NumberFormatException is thrown.
     */
    private String productId = "";
    private String productUrl = "";
    /**
     * Receives each ImageView that the detail-HTML loop creates, in the same order as
     * networkImages.
     */
    private ArrayList<ImageView> ivList = new ArrayList<ImageView>();
    /**
     * Stays null until the detail query succeeds; the dialog body and the two getters at the end
     * check for null first, while exchangeFg and getGoodsData read it directly.
     */
    GoodDetailsBean goodDetailsBean = null;
    private int count = 10;
    /**
     * Cancelled and set to null in onStop, so a later user has to create a new Timer.
     */
    private Timer timer = null;
    private int showCount = 0;
    private TimerTask task = null;
    /**
     * Kept as the decimal text of the int argument, for example 5 becomes "5".
     */
    private String activityId = "";

    private int orderType = 0;


    @BindView(R.id.agent_store_tv)
    TextView agent_store_tv;

    @BindView(R.id.wuliao_label_tv)
    TextView wuliaoLabelTv;

    /**
     * activity区分的  1：秒杀页面，2：拼团页面
     */
    private int goodModel = 0;
    /**
     * Filled from the isWuliao argument in onAttach; when true, bindLayout hides the host's home,
     * shop and left change button.
     */
    boolean isWuliao = false;

    /**
     * Banner image URLs appended from productImageList after the detail query; its first entry
     * also serves as the dialog thumbnail and the order picture in exchangeFg.
     */
    private List<String> list = new ArrayList<>();


    /**
     * The product id travels as text and the activity id as an int; the callback does not go into
     * the Bundle but into the static field, so it does not survive recreation of the fragment from
     * its arguments.
     */
    public static GoodDetailsFragment newInstance(String product_SysNo, int _activityId, boolean isWuliao, IShowNumberCallBack iShowNumberCallBack) {
        GoodDetailsFragment fragment = new GoodDetailsFragment();
        Bundle args = new Bundle();
        //传递参数
        args.putString("product_SysNo", product_SysNo);
        args.putInt("activityId", _activityId);
        args.putBoolean("isWuliao", isWuliao);
        fragment.setArguments(args);
        GoodDetailsFragment.iShowNumberCallBack = iShowNumberCallBack;
        return fragment;
    }

    /**
     * Arguments are read here, before the view is built, so bindLayout can already rely on
     * isWuliao; each key is checked with containsKey so the field defaults ("" and false) remain
     * when a key is absent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("product_SysNo")) {
            productId = arguments.getString("product_SysNo");
        }
        if (arguments != null && arguments.containsKey("activityId")) {
            activityId = arguments.getInt("activityId") + "";
        }

        if (arguments != null && arguments.containsKey("isWuliao")) {
            isWuliao = arguments.getBoolean("isWuliao", false);
        }

        // The host must be a GoodsDetailActivity; any other activity fails this cast.
        GoodsDetailActivity homeActivity = (GoodsDetailActivity) getActivity();
        homeActivity.getibRight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates with a null parent and binds the annotated fields to the new root; the unbinder
     * must be kept for onDestroyView.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_change_shop_good_detailed, null);
        unbinder = ButterKnife.bind(this, mRootView);
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(R.mipmap.default_200_200)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888);

        // goodModel 1 hides the activity strip and 2 shows it; any other value, including the
        // default 0, leaves the layout's own visibility.
        if (goodModel == 1) {//秒杀的
            llHuodong.setVisibility(View.GONE);
        } else if (goodModel == 2) {//拼团
            llHuodong.setVisibility(View.VISIBLE);
        }

        // For material goods the host's home, shop and left change buttons are hidden as soon as
        // the view exists, before any product data arrives.
        if (isWuliao) {
            GoodsDetailActivity homeActivity = (GoodsDetailActivity) getActivity();
            homeActivity.getLlHome().setVisibility(View.GONE);
            homeActivity.getLlShop().setVisibility(View.GONE);
            homeActivity.getBtnChangeLeft().setVisibility(View.GONE);
        }
        return mRootView;
    }

    /**
     * Set true when PullUpToLoadMore reports its second page and never set back to false here, so
     * after the first switch getIsBottom keeps returning true.
     */
    private boolean isBottom = false;

    /**
     * Registers the click handlers and the page-change listener; pageOne is left empty, so
     * returning to the first page does not clear isBottom.
     */
    @Override
    public void initView() {
        initListener();
        ptlm.setOnPageChanged(new PullUpToLoadMore.IPageChange() {
            @Override
            public void pageOne() {

            }

            @Override
            public void pageTwo() {
                isBottom = true;
            }
        });
    }

    /**
     * isLoadData comes from the base class and is set before the request goes out, so repeated
     * lazy-load calls do not start a second query; the query's onError sets it back to false so
     * the next initData tries again.
     */
    @Override
    protected void initData() {
        if (!isLoadData) {
            isLoadData = true;
            selectProductById(productId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views must not be touched after this, though
        // network callbacks can still arrive later.
        unbinder.unbind();
    }


    /**
     * Clears the static callback and stops the timer each time the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(iShowNumberCallBack != null){
            iShowNumberCallBack = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The banner is destroyed and dropped before super.onDestroy, and the static callback is
     * cleared again in case onStop did not run.
     */
    @Override
    public void onDestroy() {
        //销毁时调用
        if (bannerVm != null) {
            bannerVm.destroy();
            bannerVm = null;
        }
        if(iShowNumberCallBack != null){
            iShowNumberCallBack = null;
        }
        super.onDestroy();
    }

    private void initListener() {
        tvGoodsPictureLook.setOnClickListener(this);
        llCanshu.setOnClickListener(this);
        shop_ll.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns the current local time formatted as yyyy-MM-dd HH:mm:ss, the same pattern that
     * getDistanceTime and getDistanceTime2 parse.
     */
    public String getSysTimeyymmddhhmmssSpikeTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * 获取两个日期之间的间隔，并用它启动秒杀倒计时
     *
     * @param param1
     * @param param2
     * @return 返回相差的时、分、秒
     */
    public String getDistanceTime(String param1, String param2) {
        // Both arguments must use the yyyy-MM-dd HH:mm:ss pattern; a new formatter is made on each
        // call.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(param1);
            two = df.parse(param2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            // The absolute difference is taken, so the order of the two arguments does not matter.
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            // Each unit is the remainder after the larger units; for diff 93,784,000 ms: day = 1,
            // hour = 26 - 24 = 2, min = 1563 - 1440 - 120 = 3, sec = 93784 - 86400 - 7200 - 180 =
            // 4.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The countdown view gets all four parts, including days, and is started before its
        // listener is attached; every listener callback is empty.
        ecdtvTime.setTimeDay((int) day);
        ecdtvTime.setTimeHour((int) hour);
        ecdtvTime.setTimeMinute((int) min);
        ecdtvTime.setTimeSecond((int) sec);
        ecdtvTime.start();
        ecdtvTime.setEasyCountDownListener(new EasyCountDown3SpikeTextureView.EasyCountDownListener() {
            @Override
            public void onCountDownStart() {
            }

            @Override
            public void onCountDownCompleted() {
            }

            @Override
            public void onCountDownTimeError() {
            }

            @Override
            public void onCountDownStop(long leftTime) {
            }
        });
        // The returned text holds hours, minutes and seconds only; the day part reaches the view
        // but not this string.
        return hour + "小时" + min + "分" + sec + "秒";
    }

    // param2 加上 hours 小时后与 param1 的间隔，用于拼团倒计时
    public String getDistanceTime2(String param1, String param2, float hours) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(param1);
            two = df.parse(param2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff = 0;
            // Converts the float hour limit to milliseconds, for example 1.5 hours becomes
            // 5,400,000 ms.
            long warehouseLimitTime = (long) (hours * 60 * 60 * 1000);
            // The deadline is param2 plus the limit, and the result is its absolute distance from
            // param1, so a passed deadline gives a positive overdue time rather than a negative
            // one.
            diff = time2 + warehouseLimitTime;
            if (time1 < diff) {
                diff = diff - time1;
            } else {
                diff = time1 - diff;
            }
            // Split into day, hour, minute and second the same way as in getDistanceTime; for a
            // 25-hour gap, day = 1 and hour = 1.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the hour, minute and second parts go to the group-buy countdown view.
        ecdtvTimePintuan.setTimeHour((int) hour);
        ecdtvTimePintuan.setTimeMinute((int) min);
        ecdtvTimePintuan.setTimeSecond((int) sec);
        ecdtvTimePintuan.start();
        return hour + "小时" + min + "分" + sec + "秒";
    }

    @Override
    public void onClick(View v) {
        // Only shop_ll is registered in initListener; the first two cases just look up the input
        // method service.
        switch (v.getId()) {
            case R.id.ll_show_hide_click2:
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                break;
            case R.id.iv_close_menu:
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                break;
            case R.id.shop_ll:
                // The store page opens only for goods whose sendGoodType is non-null and non-zero;
                // type 0 does nothing here, which matches the hidden right arrow set in the detail
                // query.
                if (goodDetailsBean != null && goodDetailsBean.getSendGoodType() != null && goodDetailsBean.getSendGoodType() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vendorId", goodDetailsBean.getVendorId() + "");
                    bundle.putInt("sendGoodType", goodDetailsBean.getSendGoodType());
                    goToActivity(getActivity(), StoreShopGoodsListActivity.class, bundle);
                }

                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is created on each showButtomDialog call and set to null after a buy or add
     * action.
     */
    Dialog bottomDialog = null;
    /**
     * Last quantity chosen in the dialog; it starts at 1 and is updated by the change listener, so
     * reopening the dialog restores the previous count.
     */
    private int beforeChooseNumber = 1;
    /**
     * Stock count parsed from productNum in the detail query and again when the dialog opens; it
     * caps the dialog quantity, and 0 blocks addShopFg and exchangeFg.
     */
    int stockNumber = 0;

    /**
     * pos 1 makes the buying button buy at once; any other pos makes that same button add to the
     * cart, while the add-cart button always adds.
     */
    public void showButtomDialog(int pos) {
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog_menu);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_good_choose_change_shop, null);
        bottomDialog.setContentView(contentView);
        // Stretches the content to the full screen width with wrapped height, so the dialog spans
        // the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        ImageView iv_close_menu = contentView.findViewById(R.id.iv_close_menu);
        ImageView iv_goods_pic = contentView.findViewById(R.id.iv_goods_pic);
        TextView tv_details_menu_show_beans = contentView.findViewById(R.id.tv_details_menu_show_beans);
        TextView tv_stock = contentView.findViewById(R.id.tv_stock_menu);
        AddSubUtils2 add_sub_menu = contentView.findViewById(R.id.add_sub_menu);
        Button btn_dialog_add_cart = contentView.findViewById(R.id.btn_dialog_add_cart);
        TextView btn_dialog_buying = contentView.findViewById(R.id.btn_dialog_buying);
        TextView good_name_tv = contentView.findViewById(R.id.good_name_tv);
        TextView tv1 = contentView.findViewById(R.id.tv1);

        // Gravity and animation are set on the window before show so the dialog slides in at the
        // bottom.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Closing also hides the soft keyboard, which may be open from typing a quantity.
        iv_close_menu.setOnClickListener(v -> {
            bottomDialog.dismiss();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(iv_close_menu.getWindowToken(), 0);
        });
        //加载图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH)
                .fitCenter();
        // Without loaded details the dialog opens with no picture, price or quantity limits,
        // though its buttons are still wired below.
        if (goodDetailsBean != null) {
            // Uses the first banner URL as the thumbnail; with no images the placeholder stays.
            if (list != null && list.size() > 0) {
                String s = list.get(0);
                Glide.with(getActivity())
                        .load(s)
                        .apply(options)
                        .into(iv_goods_pic);
            }

            //库存
            String stock = goodDetailsBean.getProductNum() + "";
            // productNum is turned into text and parsed; a stock of 0 or less shows the restocking
            // state and anything above it the normal state.
            int stock_number = 0;
            if (!StringUtils.isEmpty(stock)) {
                stock_number = Integer.parseInt(stock);
            }

            if (!StringUtils.isEmpty(stock)) {
                stockNumber = Integer.parseInt(stock);
            }

            if (stock_number <= 0) {
                tv_stock.setText("库存状态：备货中");
            } else {
                tv_stock.setText("库存状态：正常");
            }

            //title
            good_name_tv.setText(goodDetailsBean.getProductName() + "");
            //价格
            double cb = goodDetailsBean.getProductPoint();
            // Same price rule as the detail header: sendGoodType 0 shows the plain formatted
            // amount with tv1 visible, and every other value, null included, shows a currency sign
            // and hides tv1.
            if (goodDetailsBean.getSendGoodType() != null && goodDetailsBean.getSendGoodType() == 0) {
                //供货的
                tv_details_menu_show_beans.setText(MoneyUtils.formatDouble(cb));
                tv1.setVisibility(View.VISIBLE);
            } else {
                //代发的
                tv1.setVisibility(View.GONE);
                tv_details_menu_show_beans.setText("￥" + MoneyUtils.formatDouble(cb));
            }


            // The widget allows 0 through stockNumber, which is why the buy and add handlers still
            // reject a count of 0.
            add_sub_menu.setBuyMin(0);
            add_sub_menu.setBuyMax(stockNumber);
            add_sub_menu.setCurrentNumber(beforeChooseNumber);
            // Keeps the current count in beforeChooseNumber for the next time the dialog opens.
            add_sub_menu.setOnChangeValueListener((currentValue, beforeValue) -> {
                beforeChooseNumber = currentValue;
            });

            // Both branches give the typed input the same 0..stockNumber filter.
            if (stockNumber > 1) {
                add_sub_menu.getEtInput().setFilters(new InputFilter[]{new InputFilterMinMax(0, stockNumber)});
            } else {
                add_sub_menu.getEtInput().setFilters(new InputFilter[]{new InputFilterMinMax(0, stockNumber)});
            }
            // The plus button replaces the widget's own handling: with stock 3, a count of 2
            // becomes 3, and a count of 3 stays 3 and shows a toast naming the stock.
            add_sub_menu.getBtnJIa().setOnClickListener(v -> {
                int number = add_sub_menu.getNumber();
                if (number < stockNumber) {
                    ++number;
                    add_sub_menu.setCurrentNumber(number);
                } else {
                    Toasty.normal(getActivity(), "库存为" + stockNumber + "件").show();
                }
            });

            // The minus button stops at 1 even though the range starts at 0, so 0 can only be
            // reached by typing.
            add_sub_menu.getBtnJIan().setOnClickListener(v -> {
                int number = add_sub_menu.getNumber();
                if (number > 1) {
                    --number;
                    add_sub_menu.setCurrentNumber(number);
                } else {
                    Toasty.normal(getActivity(), "单次购买最少为1件").show();
                }
            });
        }

        btn_dialog_buying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On buy-now a positive count closes the dialog and hands the count to exchangeFg;
                // 0 shows a toast and keeps the dialog open.
                if (pos == 1) {
                    int number = add_sub_menu.getNumber();
                    if (number > 0) {
                        bottomDialog.dismiss();
                        bottomDialog = null;
                        //立即购买
                        exchangeFg(number);
                    } else {
                        Toasty.normal(getActivity(), "单次购买最少为1件").show();
                    }
                } else {
                    //加入购物车
                    int number = add_sub_menu.getNumber();
                    // A count of 0 leaves the dialog open; any other count closes it before the
                    // cart request starts.
                    if (number == 0) {
                        Toasty.normal(getActivity(), "单次购买最少为1件").show();
                        return;
                    }
                    bottomDialog.dismiss();
                    bottomDialog = null;
                    addShopFg(number);
                }
            }
        });
        // The add-cart button ignores pos and always takes the cart path.
        btn_dialog_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = add_sub_menu.getNumber();
                if (number == 0) {
                    Toasty.normal(getActivity(), "单次购买最少为1件").show();
                    return;
                }
                bottomDialog.dismiss();
                bottomDialog = null;
                addShopFg(number);
            }
        });
    }


    /**
     * True once the user has pulled up to the second page.
     */
    public boolean getIsBottom() {
        return isBottom;
    }

    //加入购物车
    public void addShopFg(int number) {
        // Only a stock of exactly 0 is rejected here; the dialog's upper bound is what keeps
        // number at or below stockNumber.
        if (stockNumber == 0) {
            Toasty.normal(getActivity(), "库存不足").show();
            return;
        }
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, String> params = new HashMap<>();
        // The common parameters go in first, so the request-specific keys put afterwards override
        // any key with the same name.
        Map<String, String> listnewParams = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(listnewParams);//封装公共参数

        params.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());
        params.put("Number", number + "");
        params.put("ProductSysNo", productId);//商品SysNo
        params.put("marge", "1");
        params.put("isSelected", "1");
        // The signature is computed over every parameter before sign itself is added, so sign is
        // not part of its own input.
        String str_sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");//执行签名方法
        params.put("sign", str_sign);
        // The map is turned into the request body by the host activity's mapToBody.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew).upRequestBody(skiActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                String body = response.body();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                if (netJavaApi3 == null) {
                    Toasty.normal(getActivity(), "添加失败").show();
                    return;
                }
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // A missing status is treated as a failure.
                if ("OK".equals(status)) {
                    // On success the app's member-cart flag is set to 2, a ReplenishAddCartEvent
                    // with the product id and count is posted, and the host refreshes its cart
                    // count.
                    Toasty.success(getActivity(), "添加成功").show();
                    SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();
                    app.imdata.setMenberShoppingCarIsUpdate(2);

                    if (!TextUtils.isEmpty(productId)) {
                        EventBus.getDefault().post(new ReplenishAddCartEvent(productId + "", number + ""));
                    }

                    if (getActivity() != null && getActivity() instanceof GoodsDetailActivity) {
                        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                        goodsDetailActivity.qureyCartNum();
                    }
                } else {
                    // On a status other than OK the server message is shown as is; a null message
                    // prints as the text null.
                    Toasty.normal(getActivity(), message + "").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any transport error is reported as a timeout, whatever its cause.
                Toasty.normal(getActivity(), "网络连接超时，添加失败").show();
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

    public void exchangeFg(int number) {
        // As in addShopFg, only a stock of exactly 0 stops the purchase.
        if (stockNumber == 0) {
            Toasty.normal(getActivity(), "库存不足").show();
            return;
        }
        ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = new ArrayList<>();
        ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
        // Builds the single order line from the loaded details and the chosen count; a non-numeric
        // productId throws here.
        prodeceAllInfoBean.setProductSysNo(Integer.parseInt(productId));
        prodeceAllInfoBean.setProductName(goodDetailsBean.getProductName());
        prodeceAllInfoBean.setPrice_CurrentPoint(goodDetailsBean.getProductPoint() + "");
        prodeceAllInfoBean.setQty(number);//设置数量

        String picUrl = "";
        if (goodDetailsBean != null && list != null && list.size() > 0) {
            picUrl = list.get(0);
        }

        // An empty picture URL is stored as "" rather than left unset.
        if (!StringUtils.isEmpty(picUrl)) {
            prodeceAllInfoBean.setPicUrl(picUrl);
        } else {
            prodeceAllInfoBean.setPicUrl("");
        }

        // The list holds one entry, so the product string is id&qty, for example productId 1024
        // with 2 units gives 1024&2; further entries would be joined with #.
        produceOtherInfoBeanArrayList.add(prodeceAllInfoBean);
        if (produceOtherInfoBeanArrayList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                if (i == 0) {
                    sb.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "&" + produceOtherInfoBeanArrayList.get(i).getQty()); //字符拼接
                } else {
                    sb.append("#" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "&" + produceOtherInfoBeanArrayList.get(i).getQty()); //字符拼接
                }
            }
            // Only one total is filled: sendGoodType 0 puts price times count into totalMoney, any
            // other type into totalPrice, and the other stays 0.00; for example a price of 12.5
            // and 3 units gives 37.5 before formatting.
            double totalMoney = 0.00;
            double totalPrice = 0.00;
            if (goodDetailsBean.getSendGoodType() != null && goodDetailsBean.getSendGoodType() == 0) {
                //供货的
                double cb = goodDetailsBean.getProductPoint();
                totalMoney = cb * number;
            } else {
                //代发
                double cb = goodDetailsBean.getProductPoint();
                totalPrice = cb * number;
            }
            settlementCheck(sb.toString(), MoneyUtils.formatDouble(totalMoney), MoneyUtils.formatDouble(totalPrice), produceOtherInfoBeanArrayList);
        } else {
            Toasty.warning(getActivity(), "商品编号为空").show();
        }
    }

    /**
     * 查询商品详情
     */

    private void selectProductById(String productId) {
        // The parameters are only organId and productId plus the signature; no common parameters
        // are added here, unlike addShopFg.
        Map<String, String> params = new HashMap<>();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        params.put("organId", skiActivity.getMechanismOrganSysNo());
        params.put("productId", productId);
        String str_sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");//执行签名方法
        params.put("sign", str_sign);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_product_selectProductById).upRequestBody(skiActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the host is gone or destroyed is dropped before any
                // view is touched.
                if (getActivity() == null || getActivity().isDestroyed()) return;
                // An empty body opens a notice dialog and stops, leaving the page blank.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                String body = response.body();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();

                if (status.equals("OK")) {
                    // An OK status with an empty message returns with nothing filled in.
                    if (StringUtils.isEmpty(message)) return;
                    goodDetailsBean = JSON.parseObject(message, new TypeReference<GoodDetailsBean>() {
                    });

                    if (goodDetailsBean != null) {
                        String isMaterial = goodDetailsBean.getIsMaterial();
                        // isMaterial equal to "1" shows the material label; the host's right
                        // change button is hidden in both branches.
                        if (!StringUtils.isEmpty(isMaterial) && isMaterial.equals("1")) {
                            GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                            goodsDetailActivity.getBtnChangeRight().setVisibility(View.GONE);
                            wuliaoLabelTv.setVisibility(View.VISIBLE);
                        } else {
                            GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                            goodsDetailActivity.getBtnChangeRight().setVisibility(View.GONE);
                            wuliaoLabelTv.setVisibility(View.GONE);
                        }
                        //商品名字
                        String productName = goodDetailsBean.getProductName();
                        if (StringUtils.isEmpty(productName)) {
                            tvGoodDetailName.setText("");

                        } else {
                            tvGoodDetailName.setText(productName + "");
                            try {
                                // The adaptive text is posted so it runs after layout; the plain
                                // text set just before stays if that call throws.
                                tvGoodDetailName.post(() -> tvGoodDetailName.setAdaptiveText(productName));
                            } catch (Exception e) {

                            }
                        }

                        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) getActivity();
                        // The back-home control is hidden only for goods with a non-null, non-zero
                        // sendGoodType and no customer service phone; every other case shows it.
                        if (goodDetailsBean.getSendGoodType() != null && goodDetailsBean.getSendGoodType() != 0 && TextUtils.isEmpty(goodDetailsBean.getCustomerServicePhone())) {
                            goodsDetailActivity.hideBackHome();
                        } else {
                            goodsDetailActivity.showBackHome();
                        }


                        //兑换豆
                        double d = goodDetailsBean.getProductPoint();
                        if (goodDetailsBean.getSendGoodType() != null && goodDetailsBean.getSendGoodType() == 0) {
                            //供货的
                            tvGoodDetailBeans.setText(MoneyUtils.formatDouble(d) + "");
                            tv1.setVisibility(View.VISIBLE);
                        } else {
                            //代发的
                            tv1.setVisibility(View.GONE);
                            tvGoodDetailBeans.setText("￥" + MoneyUtils.formatDouble(d));
                        }

                        // Any priceStatus other than 3 hides the host's bottom buy and cart
                        // controls.
                        if (goodDetailsBean.getPriceStatus() != 3) {
                            if (getActivity() instanceof GoodsDetailActivity) {
                                GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                                activity.hideBottomOperateUI();
                            }
                        }

                        //生产日期与到期日期
                        String expirationDate = goodDetailsBean.getExpirationDate();
                        String productionDate = goodDetailsBean.getProductionDate();
                        try {
                            if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
                                tv_product_time.setVisibility(View.VISIBLE);
                                long productionDate1 = DateUtils.dateToStamp1(productionDate);
                                long expirationDate1 = DateUtils.dateToStamp1(expirationDate);
                                long stmp = ReplenishGoodsListAdapter.getZeroClockTimestamp(System.currentTimeMillis());
                                long zeroClockTimestamp = Math.max(productionDate1, stmp);
                                long newTime = expirationDate1 + 24 * 60 * 60 * 1000;
                                long goodTime = newTime - zeroClockTimestamp;
                                // For example, expiry at today's midnight T gives end T +
                                // 86,400,000 ms and a positive span, so the line shows; expiry one
                                // day earlier gives end T and span 0, so it hides.
                                if (goodTime > 0) {
                                    // Timestamps are divided by 1000 because timeStamp2Date
                                    // receives seconds; the remaining-days figure comes from the
                                    // server's remainDate, not from this span.
                                    String productionTime = DateUtils.timeStamp2Date(productionDate1 / 1000 + "", "yyyy.MM.dd");
                                    String expirationTime = DateUtils.timeStamp2Date(expirationDate1 / 1000 + "", "yyyy.MM.dd");
                                    tv_product_time.setText("余" + goodDetailsBean.getRemainDate() + "天|" + productionTime + "生产-" + expirationTime + "到期");
                                } else {
                                    tv_product_time.setVisibility(View.GONE);
                                }
                            } else {
                                tv_product_time.setVisibility(View.GONE);
                            }
                        } catch (ParseException exception) {

                        }


                        // The sale count becomes text, so a null count yields the string null,
                        // which is caught here and shown as 0 sold.
                        String productSoldCount = goodDetailsBean.getProductSaleCount() + "";
                        if (!StringUtils.isEmpty(productSoldCount) && !productSoldCount.equals("null")) {
                            tvGoodDetailEvaluate.setText("已售" + productSoldCount + "件");
                        } else {
                            tvGoodDetailEvaluate.setText("已售0件");
                        }


                        //库存
                        String stock = goodDetailsBean.getProductNum() + "";
                        // stockNumber is set here as well, so the stock limits are in place before
                        // the dialog is first opened.
                        if (!StringUtils.isEmpty(stock)) {
                            stockNumber = Integer.parseInt(stock);
                        }

                        // The profit label shows only when profitBean is non-empty, not 0.00, not
                        // negative and the current user is an agent.
                        if (!TextUtils.isEmpty(goodDetailsBean.getProfitBean()) && !"0.00".equals(goodDetailsBean.getProfitBean()) && !goodDetailsBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
                            agent_store_tv.setText("赚" + goodDetailsBean.getProfitBean());
                            agent_store_tv.setVisibility(View.VISIBLE);
                        } else {
                            agent_store_tv.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(goodDetailsBean.getSupplierStoreName())) {
                            shop_name_tv.setText(goodDetailsBean.getSupplierStoreName());
                        } else {
                            shop_name_tv.setText("");
                        }

                        // The right arrow is shown only for goods that shop_ll can open, meaning
                        // sendGoodType is non-null and non-zero.
                        if (goodDetailsBean.getSendGoodType() != null && goodDetailsBean.getSendGoodType() == 0) {
                            right_gray_iv.setVisibility(View.GONE);
                        } else {
                            right_gray_iv.setVisibility(View.VISIBLE);
                        }

                        // The divider hides only when there is neither a city nor a freight flag.
                        if (TextUtils.isEmpty(goodDetailsBean.getCityName()) && goodDetailsBean.getFreeShippingVendor() == null) {
                            line_v1.setVisibility(View.GONE);
                        } else {
                            line_v1.setVisibility(View.VISIBLE);
                        }

                        if (!TextUtils.isEmpty(goodDetailsBean.getCityName())) {
                            shop_addr_tv.setText("发货：" + goodDetailsBean.getCityName());
                        } else {
                            shop_addr_tv.setText("");
                        }

                        // freeShippingVendor 1 shows free shipping, 0 shows cash on delivery, and
                        // null hides the view; any other value leaves the view as it was.
                        if (goodDetailsBean.getFreeShippingVendor() == null) {
                            shop_freight_tv.setVisibility(View.GONE);
                        } else {
                            if (goodDetailsBean.getFreeShippingVendor() == 1) {
                                shop_freight_tv.setVisibility(View.VISIBLE);
                                shop_freight_tv.setText("快递：包邮");
                            } else if (goodDetailsBean.getFreeShippingVendor() == 0) {
                                shop_freight_tv.setVisibility(View.VISIBLE);
                                shop_freight_tv.setText("快递：到付");
                            }
                        }

                        //设置轮播图
                        studentLists = goodDetailsBean.getProductImageList();
                        // Image URLs are appended to list, which is not cleared first.
                        if (studentLists != null && studentLists.size() > 0) {
                            for (int i = 0; i < studentLists.size(); i++) {
                                GoodDetailsBean.ProductImageListBean productImageListBean = studentLists.get(i);
                                list.add(productImageListBean.getPic());
                            }
                        }
                        //设置banner
                        if (list != null && list.size() > 0) {
                            bannerVm.setDataList(list);
                            bannerVm.startBanner();
                        }
                        //设置图文详情
                        String detailForApp = goodDetailsBean.getDetailForApp();
                        // The detail HTML is parsed with jsoup and the src of every img tag is
                        // collected; jsoup returns "" for an img without src, and that still gets
                        // a view.
                        if (!StringUtils.isEmpty(detailForApp)) {
                            //使用jsoup-对 html字符串进行解析
                            org.jsoup.nodes.Document document = Jsoup.parseBodyFragment(detailForApp);
                            //取出所有的img标签
                            Elements elements = document.select("img");
                            if (elements != null && elements.size() > 0) {
                                for (int i = 0; i < elements.size(); i++) {
                                    //遍历出来的img标签
                                    Element element = elements.get(i);
                                    //解析出img标签后的src(图片地址)
                                    String attr = element.attr("src");
                                    networkImages.add(attr);//将解析出来的图片地址存入集合
                                }
                            }

                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_icon)
                                    .error(R.mipmap.default_icon)
                                    .priority(Priority.HIGH)
                                    .fitCenter();
                            // Each URL gets its own ImageView added to llShareDetails;
                            // adjustViewBounds makes the height follow the image's aspect ratio
                            // across the full width.
                            for (int i = 0; i < networkImages.size(); i++) {
                                ImageView imageView = new ImageView(getActivity());
                                imageView.setAdjustViewBounds(true);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                ivList.add(imageView);
                                llShareDetails.addView(imageView);
                                String url = networkImages.get(i);
                                Glide.with(getActivity())
                                        .load(url)
                                        .apply(options)
                                        .into(imageView);
                            }
                        }
                    }
                } else if (status.equals("ERROR")) {
                    String emptyContent = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        emptyContent = message;
                    }

                    String finalEmptyContent = emptyContent;
                    MessageDialog.show(getContext(), "", "\n" + finalEmptyContent, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (getActivity() == null || getActivity().isDestroyed()) return;
                            if (getActivity() instanceof GoodsDetailActivity) {
                                GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                                activity.finish();
                            }
                        }
                    });
                }
            }

            // Network errors on the detail query allow a later reload and show a message.
            @Override
            public void onError(Response<String> response) {
                isLoadData = false;
                if (getActivity() == null) return;
                Toasty.normal(getActivity(), "网络连接超时").show();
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
     * Holds the image list from the most recent detail reply; its pictures are copied into list.
     */
    private List<GoodDetailsBean.ProductImageListBean> studentLists = null;
    /**
     * img src URLs taken from the detail HTML, one per ImageView in llShareDetails.
     */
    private ArrayList<String> networkImages = new ArrayList<String>();

    /**
     * 结算校验，通过后进入确认订单页
     */
    private void settlementCheck(String Product, String totalMoney, String totalPrice, ArrayList<ProdeceAllInfoBean> settlementBeanList) {
        // Both cart-update flags are set to 2 before the request is sent, so they change even when
        // the check later fails.
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        application.imdata.setMenberShoppingCarIsUpdate(2);
        application.setMechanismBigMerchantShoppingCarIsUpdate(2);

        // The totals arrive already formatted by MoneyUtils, and the signature again covers every
        // parameter except sign.
        Map<String, String> params = new HashMap<>();
        params.put("organId", skiActivity.getMechanismOrganSysNo());
        params.put("product", Product);
        params.put("totalMoney", totalMoney);
        params.put("totalPrice", totalPrice);
        String str_sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");//执行签名方法
        params.put("sign", str_sign);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_order_settlementCheck).upRequestBody(skiActivity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // On OK the confirm screen receives the product string, both totals, the first
                // line's quantity and the converted store/goods list under the
                // produceOtherInfoBeanArrayList key.
                if ("OK".equals(status)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product", Product);
                    bundle.putString("totalMoney", totalMoney);
                    bundle.putString("totalPrice", totalPrice);
                    if (settlementBeanList != null && settlementBeanList.size() > 0)
                        bundle.putInt("totalNumber", settlementBeanList.get(0).getQty());
                    bundle.putSerializable("produceOtherInfoBeanArrayList", getGoodsData(settlementBeanList));
                    goToActivity(getActivity(), OrderMechantimConfirmAcitivyt.class, bundle);
                } else {
                    // Any status other than OK shows the server message in a dialog, and the user
                    // stays on this page.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport errors are reported as a network timeout.
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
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
     * Wraps the order lines in one selected store entry built from goodDetailsBean; each line
     * becomes a cart bean whose name, price and dates come from the details and whose picture,
     * count and id come from the line.
     */
    private ArrayList<ShoppingCarDataBean.DatasBean> getGoodsData(ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList) {
        ArrayList<ShoppingCarDataBean.DatasBean> datasList = new ArrayList<>();
        ShoppingCarDataBean.DatasBean datasBean = new ShoppingCarDataBean.DatasBean();
        datasBean.setStore_name(goodDetailsBean.getSupplierStoreName());
        datasBean.setStore_id(goodDetailsBean.getVendorId() + "");
        datasBean.setSourceImg(goodDetailsBean.getLogoImg());
        datasBean.setSendGoodType(goodDetailsBean.getSendGoodType());
        datasBean.setSelect_shop(true);
        // The empty goods list is replaced by beanList further down.
        datasBean.setGoods(new ArrayList<>());

        List<MechanismBMShopCarBean> beanList = new ArrayList<>();
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            ProdeceAllInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(i);
            MechanismBMShopCarBean bean = new MechanismBMShopCarBean();
            bean.setTitle(goodDetailsBean.getProductName());
            bean.setImgPath(produceOtherInfoBean.getPicUrl());
            bean.setCb(goodDetailsBean.getProductPoint());
            bean.setSendGoodType(goodDetailsBean.getSendGoodType());
            bean.setCount(produceOtherInfoBean.getQty());
            bean.setSysNo(produceOtherInfoBean.getProductSysNo());
            bean.setProfitBean(goodDetailsBean.getProfitBean());
            bean.setExpirationDate(goodDetailsBean.getExpirationDate());
            bean.setProductionDate(goodDetailsBean.getProductionDate());
            bean.setRemainDate(goodDetailsBean.getRemainDate());
            beanList.add(bean);
        }
        datasBean.setGoods(beanList);
        datasList.add(datasBean);
        return datasList;
    }

    public Integer getSendGoodType() {
        // Returns null until the detail query has filled goodDetailsBean.
        if (goodDetailsBean == null) return null;
        return goodDetailsBean.getSendGoodType();
    }

    public String getCustomerServicePhone() {
        // Returns "" before the details load; after that it returns the bean's value, which may
        // itself be empty.
        if (goodDetailsBean == null) return "";
        return goodDetailsBean.getCustomerServicePhone();
    }
}
