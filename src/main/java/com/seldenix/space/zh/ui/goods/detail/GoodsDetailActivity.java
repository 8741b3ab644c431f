/*
 * Shows one product's details as a two-page pager, a detail fragment and a picture-text fragment,
 * linked to a sliding tab strip that replaces the base activity's title bar. The product id,
 * activityId and isWuliao flag come from the launch Intent extras and are passed on to the
 * fragments, and the flag also picks which bottom action bar is shown. Bottom buttons delegate to
 * the detail fragment for purchase dialogs and contact details. Back presses step from the second
 * tab to the first before closing. The activity also sends webpage shares through the WeChat SDK,
 * first downloading and shrinking a thumbnail when a URL is given, and fetches the cart count into
 * a badge.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.fragment.GoodDetailPicFragment;
import com.seldenix.space.zh.fragment.GoodDetailsFragment;
import com.seldenix.space.zh.interfaces.IScrollListener;
import com.seldenix.space.zh.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh.ui.shop.MerchanismBGShopCarActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends NormalActivity implements IScrollListener, View.OnClickListener, IShowNumberCallBack {
    @BindView(R.id.btn_change_left)
    Button btnChangeLeft;
    @BindView(R.id.btn_change_right)
    Button btnChangeRight;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_goto_shop)
    TextView tvGotoShop;
    /**
     * 详情的
     */
    private String product_SysNo = null;
    /**
     * The tab strip and title view are inflated from item_good_detail_tab in onCreate rather than
     * bound by ButterKnife, so they stay null until that point.
     */
    private SlidingTabLayout tlSearchGoodDetails = null;
    private TextView tv_show_detail_title = null;
    /**
     * tablayout的当前展示的项
     */
    private int currentTabPosition = 0; //默认第一项。

    //ViewPager数据集合
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * 回到首页
     */
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    /**
     * 购物车
     */
    @BindView(R.id.ll_shop)
    RelativeLayout llShop;
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout ll_good_detail_view3;
    @BindView(R.id.btn_dialog_buying)
    TextView btn_dialog_buying;

    @BindView(R.id.shopping_cart_num_tv)
    TextView shopping_cart_num_tv;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    /**
     * Read from the extras. When true, the view3 bottom bar is shown instead of view2, and the
     * flag is also handed to the detail fragment.
     */
    private boolean isWuliao = false;
    /**
     * Stays 0 when the Intent carries no activityId extra.
     */
    private int activityId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detailed);
        // Binding must follow setContentView, because every @BindView field is null until it runs
        // and most later steps in onCreate use them.
        ButterKnife.bind(this);
        setToolbarColor(com.just.agentweb.R.color.white);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        StatusBarCompat.
                setStatusBarColor(this,
                        getResources().getColor(com.just.agentweb.R.color.white),
                        true);
        /**
         * 将标题栏隐藏
         */
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibLeft().setVisibility(View.VISIBLE);

        getibLeft().setBackground(null);
        getTvTitle().setVisibility(View.GONE);
        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLl_basetitle_second().setBackground(null);
        getLl_basetitle_second().setVisibility(View.VISIBLE);



        // This WeChat handle serves both the customer-service chat request in onClick and
        // sendWxUrl, so both depend on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);

        /**
         * 将tab显示出来
         */
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with a null parent, so its layout params are set explicitly before
        // it replaces every child of the second title bar.
        View view_detail_tab = inflater.inflate(R.layout.item_good_detail_tab, null, false);
        tlSearchGoodDetails = view_detail_tab.findViewById(R.id.tl_search_good_details);
        tv_show_detail_title = view_detail_tab.findViewById(R.id.tv_show_detail_title);
        view_detail_tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getLl_basetitle_second().removeAllViews();
        getLl_basetitle_second().addView(view_detail_tab);

        //获取上一页的bundle包
        Intent intents = getIntent();
        Bundle bundle = intents.getExtras();
        // Each extra is read only when present. A missing product id therefore leaves
        // product_SysNo null, and that null is passed to both fragments.
        if (bundle != null && bundle.containsKey("product_SysNo")) {
            product_SysNo = getIntent().getStringExtra("product_SysNo");
        }
        // 传进来的activityId
        if (bundle != null && bundle.containsKey("activityId")) {
            activityId = bundle.getInt("activityId");
        }
        if (bundle != null && bundle.containsKey("isWuliao")) {
            isWuliao = bundle.getBoolean("isWuliao", false);

        }

        if (isWuliao) {
            ll_good_detail_view3.setVisibility(View.VISIBLE);
            llGoodDetailView2.setVisibility(View.GONE);
        } else {
            ll_good_detail_view3.setVisibility(View.GONE);
            llGoodDetailView2.setVisibility(View.VISIBLE);
        }

        // Home and cart entries follow CommonUtils permission checks. The cart check also decides
        // whether the cart-count request runs at the end of onCreate.
        if (CommonUtils.isHaveReplenishPermission()) {
            llHome.setVisibility(View.VISIBLE);
        } else {
            llHome.setVisibility(View.GONE);
        }

        if (CommonUtils.isHaveBuyCarPermission()) {
            llShop.setVisibility(View.VISIBLE);
        } else {
            llShop.setVisibility(View.GONE);
        }
        /** 详情 **/
        GoodDetailsFragment fragment_detail = GoodDetailsFragment.newInstance(product_SysNo, activityId, isWuliao, this);
        /** 图文 **/
        GoodDetailPicFragment fragment_picture = GoodDetailPicFragment.newInstance(product_SysNo, getToolbar().getMeasuredHeight());

        // Insertion order fixes tab order. Position 0 is the detail fragment, which onPageSelected
        // and onClick cast fragmentList.get(0) to, and position 1 is the picture fragment.
        fragmentList.add(fragment_detail);
        fragmentList.add(fragment_picture);

        //tab标题
        String[] titles_array_goods = CommonUtils.getStringArray(R.array.titles_for_goods);
        /**
         * ViewPager和SlidingTabLayout关联
         */
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles_array_goods));
        // Titles from titles_for_goods are matched to the fragments by index.
        vp.setAdapter(simpleFragmentPagerAdapter);
        tlSearchGoodDetails.setViewPager(vp, titles_array_goods, this, fragmentList);
        // Tab clicks only update currentTabPosition, which backFinish and onKeyDown read.
        tlSearchGoodDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabSelectResult(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When the detail fragment reports getIsBottom as true, a move to page 1 leaves
                // currentTabPosition at its old value, while a return to page 0 is still recorded.
                // Otherwise every selection is recorded.
                boolean isBottom = ((GoodDetailsFragment) fragmentList.get(0)).getIsBottom();

                if (isBottom) {
                    if (position == 1) {
                    } else if (position == 0) {
                        setTabSelectResult(position);
                    }

                } else {
                    setTabSelectResult(position);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnChangeLeft.setOnClickListener(this);
        btnChangeRight.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        tvGotoShop.setOnClickListener(this);
        btn_dialog_buying.setOnClickListener(this);
        // The badge is fetched once here, and only for users with cart permission.
        if (CommonUtils.isHaveBuyCarPermission()) {
            //查询购物车数量
            qureyCartNum();
        }
    }

    /**
     * 点击tab的时候回传的参数，当前选中参数
     *
     * @param position
     */
    private void setTabSelectResult(int position) {
        //获取当前位置
        currentTabPosition = position;
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    @Override
    public void scrllHeight(int l, int t, int ol, int ot) {

    }

    /**
     * Hides both bottom bars whatever isWuliao is, overriding the choice made in onCreate.
     */
    public void hideBottomOperateUI() {
        //底部添加购物车和购买，隐藏
        llGoodDetailView2.setVisibility(View.GONE);
        ll_good_detail_view3.setVisibility(View.GONE);
    }

    /**
     * Toolbar back: on tab 0 it closes the activity. On any other recorded tab it resets to 0 and
     * moves both the tab strip and the pager there instead of closing.
     */
    @Override
    public void backFinish() {
        if (currentTabPosition == 0) {
            finish();
        } else if (currentTabPosition == 1) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);
        } else if (currentTabPosition == 2) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);
        }
    }


    /**
     * Mirrors backFinish for the hardware back key and returns true, so the default back handling
     * is skipped. Other keys go to the superclass. For example, on tab 1 one press shows tab 0 and
     * a second press closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        if (currentTabPosition == 0) {
            finish();
        } else if (currentTabPosition == 1) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);
        } else if (currentTabPosition == 2) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);
        }
        return true;

    }

    /**
     * Every purchase action goes to the detail fragment at index 0. The left button opens its
     * bottom dialog with 2, while the right button and the buying button pass 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_left:
                ((GoodDetailsFragment) fragmentList.get(0)).showButtomDialog(2);
                break;
            case R.id.btn_change_right:
                ((GoodDetailsFragment) fragmentList.get(0)).showButtomDialog(1);
                break;
            case R.id.tv_back_home:
                GoodDetailsFragment data = (GoodDetailsFragment) fragmentList.get(0);

                Integer sendGoodType = data.getSendGoodType();
//                    1.如果是0的里面是有，则跳转到微信。
//                    2.使用电话联系实现。
                if (sendGoodType != null && sendGoodType == 0) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "CORP_ID_PLACEHOLDER"; // 必选，企业ID
                    req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"; // 必选，客服链接
                    api.sendReq(req);
                } else {
                    String customerServicePhone = data.getCustomerServicePhone();
                    if (!TextUtils.isEmpty(customerServicePhone)) {
                        isCallPhones(customerServicePhone);
                    }
                }
                break;

            case R.id.tv_goto_shop:
                gotoActivity(this, MerchanismBGShopCarActivity.class);
                break;
            case R.id.btn_dialog_buying:
                ((GoodDetailsFragment) fragmentList.get(0)).showButtomDialog(1);
                break;
            default:
                break;

        }
    }

    public Button getBtnChangeLeft() {
        return btnChangeLeft;
    }

    public Button getBtnChangeRight() {
        return btnChangeRight;
    }

    public TextView getTvGotoShop() {
        return tvGotoShop;
    }

    public LinearLayout getLlHome() {
        return llHome;
    }

    public RelativeLayout getLlShop() {
        return llShop;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showAlreadyNumber(int number) {
        SwapSpaceApplication myAplication = (SwapSpaceApplication) getApplication();

    }

    // 接收传递的数值
    ArrayList<String> producePics = new ArrayList<>();

    /**
     * Stores the list reference as given, replacing the initial empty list. getProducePics returns
     * that same list.
     */
    public void setPicData(ArrayList<String> director) {
        this.producePics = director;
    }

    public ArrayList<String> getProducePics() {
        return producePics;
    }

    /**
     * Null until onCreate creates it.
     */
    private IWXAPI api;
    /**
     * Glide options for share thumbnails: the default icon while loading and on error, requested
     * at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);
    /**
     * thumb keeps the last share thumbnail so onDestroy can recycle it. wxMediaMessage is a field
     * because the asynchronous Glide callbacks read it after sendWxUrl returns, and they send
     * whatever message it holds at that moment.
     */
    Bitmap thumb = null;
    WXMediaMessage wxMediaMessage = null;

    /**
     * @param flag        0分享到聊天界面       其他分享到朋友圈
     * @param title
     * @param description
     * @param url
     * @param thumbUrl
     */
    public void sendWxUrl(final int flag, String title, String description, String url, String thumbUrl) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        if (StringUtils.isEmpty(thumbUrl)) {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.default_200_200);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
            wxMediaMessage.thumbData = baos.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the millisecond clock.
            req.transaction = buildTransaction("webpage");
            req.message = wxMediaMessage;
            if (flag == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession; //聊天界面
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline; //朋友圈
            }
            api.sendReq(req);
        } else {

            // The load uses the application context, so it is not tied to this activity's
            // lifecycle. The request is sent later, from one of the two callbacks.
            Glide.with(getApplicationContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Scaled to exactly 200x200 whatever the source aspect ratio.
                    thumb = scaleImage(resource, 200, 200);
                    wxMediaMessage.setThumbImage(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = wxMediaMessage;
                    if (flag == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }

                    api.sendReq(req);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Uses the same default image and scene choice as the empty-URL path, so a
                    // share is still sent when the download fails.
                    super.onLoadFailed(errorDrawable);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.default_200_200);
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    wxMediaMessage.thumbData = baos.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = wxMediaMessage;
                    if (flag == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }

                    api.sendReq(req);
                }
            });

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the last thumbnail if one exists and is not already recycled, then clears the
        // field.
        if (thumb != null) {
            if (thumb != null && !thumb.isRecycled()) {
                thumb.recycle();
                thumb = null;
            }
        }

    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond timestamp; otherwise the type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 缩放图片
    public static Bitmap scaleImage(Bitmap bm, int newWidth, int newHeight) {
        // Null input returns null rather than reaching getWidth.
        if (bm == null) {
            return null;
        }
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    public NoScrollViewPager getVp() {
        return vp;
    }

    //查询购物车数量
    public void qureyCartNum() {
        Map<String, Object> params = new HashMap<>();
        String userSysNo = getMechanismOrganSysNo();
        String url = UrlUtils.API_queryCartNum;
        params.put("OrganSysNo", userSysNo);
        // The sign is computed from the map while it holds only OrganSysNo, and is then added to
        // the map.
        params.put("sign", ApiSign.getSignObject(params, "SIGN_KEY_PLACEHOLDER"));
        // The request is tagged with its own URL.
        PostRequest params_ = OkGo.post(url, true, true, this).tag(url);
        params_.upRequestBody(mapToBody(params)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 api = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = api.getStatus();
                String data = api.getMessage();
                // The badge updates only when status is OK, the message is non-empty and not "0",
                // and the application's shopping-cart position is not -1. For example, a message
                // of "5" shows 5. The message must parse as a decimal integer.
                if ("OK".equals(status)) {
                    SwapSpaceApplication myAplication = (SwapSpaceApplication) getApplication();
                    if (!TextUtils.isEmpty(data) && !"0".equals(data) && myAplication.imdata.getShoppingCartPos() != -1) {
                        int count_ = Integer.parseInt(data);
                        setShopCartNum(count_);
                    }
                }
            }

            // Errors are ignored, leaving the badge as it was.
            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    //底部购物车数量相关
    public void setShopCartNum(Integer count) {
        // Null or non-positive counts hide the badge. Counts above 99 show "99+": for example, 120
        // becomes "99+" while 42 shows "42".
        if (count == null || count <= 0) {
            shopping_cart_num_tv.setVisibility(View.GONE);
        } else {
            shopping_cart_num_tv.setText(count > 99 ? "99+" : count + "");
            shopping_cart_num_tv.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏回首页
    public void hideBackHome() {
        llHome.setVisibility(View.GONE);
    }

    // 显示回首页
    public void showBackHome() {
        // Only sets visibility, without the replenish-permission check that onCreate applies.
        llHome.setVisibility(View.VISIBLE);
    }
}
