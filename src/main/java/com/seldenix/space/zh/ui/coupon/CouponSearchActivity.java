/*
 * Searches the shareable coupons by keyword, shows them in a list, and shares a chosen coupon to
 * WeChat as a mini-program card. Submitting a search, pulling to refresh and scrolling to the list
 * end each call getMyOrders, which posts a signed gateway request. On success it refills
 * couponItemBeanAllList, the list handed to the adapter, and switches between the list and the
 * empty view. sharedClick, the listener callback given to the adapter, takes a row position and
 * checks that coupon's share fields. It then opens a bottom dialog, loads the picture with Glide,
 * compresses it into a thumbnail and passes it to sendWxUrl, which sends through the IWXAPI
 * created in onCreate.
 */
package com.seldenix.space.zh.ui.coupon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.coupon.CouponItemAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.coupon.CouponItemBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ImgFileUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.WebChatUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the refresh listener for swipeToLoadLayout and as the adapter's listener, so network
 * callbacks and share clicks work on the same list and fields.
 */
public class CouponSearchActivity extends NormalActivity implements OnRefreshListener, CouponItemAdapter.IAddressEditListener {

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.ll_top_coupon)
    LinearLayout llTopCoupon;
    @BindView(R.id.iv_menu_left)
    ImageView ivMenuLeft;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Page size handed to every getMyOrders call; nothing in this class changes it.
     */
    private int limit = 10;
    /**
     * Starts at 0; a submitted search and a pull-to-refresh both set it to 1, and load-more reuses
     * whatever value it holds.
     */
    private int offset = 0;
    /**
     * Records what started the last request: 1 for a submitted search, 2 for load-more, 3 for
     * pull-to-refresh.
     */
    private int loadType = 1;

    private IWXAPI api;
    /**
     * Rows given to the adapter in onCreate; getMyOrders clears and refills it, and sharedClick
     * reads from it by position.
     */
    private List<CouponItemBean> couponItemBeanAllList = new ArrayList<>();

    private CouponItemAdapter payOrderAdapter = null;
    /**
     * Text of the last submitted search. Typing alone does not change it, so refresh and load-more
     * repeat the last submitted search. When empty, no keyword filter is sent.
     */
    private String keywords = "";
    /**
     * Thumbnail bytes from the most recent share; each share overwrites them.
     */
    private byte[] thumbDatas = null;
    /**
     * The same image serves as placeholder and error fallback, so a failed load looks like a
     * still-loading one.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_search);
        ButterKnife.bind(this);
        this.showIvMenu(true, false, "优惠券搜索");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // The toolbar is hidden and llTopCoupon acts as the header, so its top margin is set to
        // the status bar height to keep it below the status bar.
        getToolbar().setVisibility(View.GONE);
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rl.topMargin = getStatusBarHeight();
        llTopCoupon.setLayoutParams(rl);
        setNavBarColor(getWindow());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The divider takes the layout manager's orientation, which is already vertical by
        // default, so setOrientation below does not change it.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(CouponSearchActivity.this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        tvTips.setText("还没有券相关信息哦~");
        // Created once here and used by sendWxUrl for every share from this screen.
        api = WXAPIFactory.createWXAPI(CouponSearchActivity.this, "YOUR_WX_APP_ID", false);
        payOrderAdapter = new CouponItemAdapter(CouponSearchActivity.this, couponItemBeanAllList, this);
        swipeTarget.setAdapter(payOrderAdapter);
        swipeToLoadLayout.setOnRefreshListener(CouponSearchActivity.this);
        swipeTarget.useDefaultLoadMore();
        // Sets the load-more footer's starting state before any results arrive.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends the current offset and keywords again; results still replace the
                // list rather than append to it.
                loadType = 2;
                getMyOrders(limit, offset);
            }
        });
        ivMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSearch.getText().toString();
                    hideKeyboard();
                    loadType = 1;
                    // A new search snapshots the field into keywords and sets offset to 1, the
                    // same value onRefresh uses.
                    offset = 1;
                    getMyOrders(limit, offset);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tempName = s.toString();
                // The clear icon is shown for any non-empty text and hidden otherwise.
                if (!StringUtils.isEmpty(tempName)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the search field does
                    // not change width as the user types.
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with empty text, which hides the icon. keywords and
                // the shown results stay as they were until the next search.
                etSearch.setText("");
            }
        });

    }

    /**
     * 关闭键盘事件
     */
    protected void hideKeyboard() {
        // Uses the search field's window token, so it works while that field holds focus; flags 0
        // means no special hide conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }


    /**
     * 按关键字搜索可分享的优惠券
     */
    private void getMyOrders(int limit, int offset) {
        // The body is the common gateway parameters plus a "data" object, then a "sign" entry
        // computed over them.
        Map<String, Object> mapRequestParameter = new HashMap<>();
        mapRequestParameter.putAll(getGatewayCommanParameter());
        com.alibaba.fastjson.JSONObject jso = new JSONObject();
        // With no keywords the data object goes out empty, as {}.
        if (!StringUtils.isEmpty(keywords)) {
            jso.put("keywords", keywords);
        }
        mapRequestParameter.put("data", jso);
        // The sign is computed before "sign" is put into the map, so it covers the common
        // parameters and data but not itself. Any entry added after this line would not be signed.
        String sign = ApiSignGateway.getSignAll(mapRequestParameter, CouponSearchActivity.this, 1, "");
        mapRequestParameter.put("sign", sign);
        UrlUtils urlUtils = new UrlUtils();
        String mUrlRequest = urlUtils.API_queryShareCoupon;
        // The request is tagged with its URL and carries the sys-id header alongside the signed
        // body.
        PostRequest request = OkGo.<String>post(mUrlRequest).tag(mUrlRequest)
                .upRequestBody(mapToBody(mapRequestParameter)).headers("sys-id", "2017");
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners stop on every successful HTTP response, whatever gateway code
                // comes back.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try {
                    SwapSpaceApplication info = (SwapSpaceApplication) getApplicationContext();
                    GatewayReturnBean jo = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = jo.getMessage();
                    int code = jo.getCode();
                    // Gateway code 2000 means the call was handled; the status field then says
                    // whether it succeeded ("OK") or failed with a message ("ERROR"). Any other
                    // status changes nothing.
                    if (code == 2000) {
                        WaitDialog.dismiss();
                        if (jo.getStatus().equals("OK")) {
                            String dataBeans = jo.getData();
                            if (!StringUtils.isEmpty(dataBeans)) {
                                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(dataBeans);
                                if (jsonObject != null && jsonObject.containsKey("items")) {
                                    String items = jsonObject.getString("items");
                                    // The list is cleared and the adapter is notified before
                                    // parsing, so an "items" value that fails to parse leaves an
                                    // empty list.
                                    couponItemBeanAllList.clear();
                                    payOrderAdapter.notifyDataSetChanged();
                                    // An empty string or the literal "[]" is treated as having no
                                    // items. In that case the list stays cleared.
                                    if (!StringUtils.isEmpty(items) && !items.equals("[]")) {
                                        List<CouponItemBean> couponItemBeanList = com.alibaba.fastjson.JSON.parseObject(items, new TypeReference<List<CouponItemBean>>() {
                                        });
                                        if (couponItemBeanList != null && couponItemBeanList.size() > 0) {
                                            // Each successful page replaces the old contents,
                                            // which were cleared above.
                                            couponItemBeanAllList.addAll(couponItemBeanList);
                                            payOrderAdapter.notifyDataSetChanged();
                                            // Called only when a non-empty page arrived, marking
                                            // the footer as having no further page.
                                            swipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                            } else {
                                // A blank data field clears the list. A data object without
                                // "items" leaves the old results shown.
                                couponItemBeanAllList.clear();
                                swipeTarget.loadMoreFinish(false, false);
                                payOrderAdapter.notifyDataSetChanged();
                            }
                        } else if (jo.getStatus().equals("ERROR")) {
                            // The server's message is shown as-is, with a leading line break for
                            // spacing.
                            MessageDialog.show(CouponSearchActivity.this, "", "\n" + message);
                        }
                    } else if (code == 99204) {
                        WaitDialog.dismiss();
                        MessageDialog.show(CouponSearchActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The login flag is cleared only after the user taps the
                                        // button, and this activity stays on the back stack under
                                        // the login screen.
                                        info.setMechanismIsLogin(false);
                                        Intent intent = new Intent(CouponSearchActivity.this, LoginMechanismActivity.class);
                                        startActivity(intent);
                                    }
                                });
                    } else {
                        // Any other code only closes the wait dialog, leaving the list untouched.
                        WaitDialog.dismiss();
                    }
                } catch (Exception e) {
                }

                // Runs after every success, including when parsing threw, since the catch does
                // nothing. For example, zero rows hides the list and shows the "还没有券相关信息哦~" tips
                // view.
                if (couponItemBeanAllList != null && couponItemBeanAllList.size() == 0) {
                    swipeTarget.setVisibility(View.GONE);
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
                    swipeTarget.setVisibility(View.VISIBLE);
                    rlEmptShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure only the spinners stop; the list, the empty view and the
                // footer keep their previous state.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the stored keywords, not the field's current text, with offset
        // reset to 1 as in a new search.
        loadType = 3;
        offset = 1;
        getMyOrders(limit, offset);
    }


    @Override
    public void backFinish() {
        // Finishes the activity, the same as the left menu icon.
        this.finish();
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

    /**
     * 分享事件
     */
    @Override
    public void sharedClick(int position) {
        // position must be a valid index into couponItemBeanAllList; otherwise get throws before
        // the null check runs.
        CouponItemBean couponItemBean = couponItemBeanAllList.get(position);
        if (couponItemBean == null) {
            Toasty.normal(CouponSearchActivity.this, "券的信息为空").show();
            return;
        }
        // The coupon number is appended as a query parameter: couponNo "C1" gives
        // "/pages/subPackage/mallPages/couponShare/couponShare?couponNo=C1". A null number is
        // concatenated as the text "null".
        String path = "/pages/subPackage/mallPages/couponShare/couponShare" + "?couponNo=" + couponItemBean.getCouponNo();
        String mUrl = couponItemBean.getPictureUrl();
        String webpageUrl = couponItemBean.getSharePaper();
        // Both sharePaper and pictureUrl must be non-empty, and either missing shows the same
        // toast, so the message does not say which one is missing.
        if (StringUtils.isEmpty(webpageUrl)) {
            Toasty.normal(CouponSearchActivity.this, "请先后台配置分享资料").show();
            return;
        }
        if (StringUtils.isEmpty(mUrl)) {
            Toasty.normal(CouponSearchActivity.this, "请先后台配置分享资料").show();
            return;
        }
        // sharedClick always passes "" here, which becomes the shared message's description.
        showShareDialog(path, mUrl, webpageUrl, "");
    }

    /**
     * 分享好友
     */
    private void showShareDialog(String path, String mUrl, String webpageUrl, String secondTitle) {
        // Bottom-anchored, full-width dialog with the share buttons; it is shown before the click
        // handlers are attached.
        final Dialog dialog = new Dialog(CouponSearchActivity.this, R.style.DialogTheme);
        dialog.setContentView(View.inflate(CouponSearchActivity.this, R.layout.dialog_wx_friend, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the image loads, so a slow or failed load gives
                // feedback only through the toast in onLoadFailed.
                if (WebChatUtils.INSTANCE.isWeChatAvailable(CouponSearchActivity.this)) {
                    dialog.dismiss();
                    Glide.with(CouponSearchActivity.this).asBitmap().load(mUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                // The picture is compressed with a limit argument of 120 * 1024 =
                                // 122,880 bytes before it is used as the thumbnail.
                                thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, true);
                                // The arguments shift roles: path becomes the mini-program path
                                // (the type parameter), webpageUrl becomes the title, and
                                // secondTitle becomes the description.
                                sendWxUrl(mUrl, path, webpageUrl, secondTitle, thumbDatas, resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure nothing is sent to WeChat; the user has to tap share
                            // again.
                            Toasty.normal(CouponSearchActivity.this, "图片加载失败，请检查网络后重试！").show();
                        }
                    });
                } else {
                    // Without WeChat the dialog stays open, so the user can close it or try again.
                    MessageDialog.show(CouponSearchActivity.this, "", "\n您还没有安装微信，请安装后，再分享！");
                }
            }
        });
        dialog.findViewById(R.id.iv_dialog_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog sends nothing.
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享微信小程序
     */
    public void sendWxUrl(String mUrl, final String type, final String title, String description, byte[] thumbBytes, Bitmap bitmap) {
        WXMiniProgramObject webpage = new WXMiniProgramObject();
        // webpageUrl receives the coupon picture URL passed in as mUrl.
        webpage.webpageUrl = mUrl;
        SwapSpaceApplication info = (SwapSpaceApplication) getApplicationContext();
        // miniprogramType 0 selects the release build of the mini program.
        webpage.miniprogramType = 0;
        webpage.userName = "YOUR_MINI_PROGRAM_ID";
        webpage.path = type;
        // 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbBytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // 分享到会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用 api 接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * Returns a per-send transaction id, the type followed by the current time in milliseconds;
     * for type "a" at time 42 the result is "a42", and a null type gives just "42".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
