/*
 * Shows one tab of share coupons and lets the user share a coupon to WeChat as a mini program
 * card. newInstance stores the tab number in the arguments. initView reads it, wires the list,
 * adapter and refresh listener, and then loads the list, and every pull to refresh loads it again.
 * The adapter calls sharedClick with a row position, which opens a bottom dialog. Choosing WeChat
 * friends loads the coupon picture, compresses it into a thumbnail and sends the card through the
 * IWXAPI created in initView.
 */
package com.seldenix.space.zh.fragment.coupon;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.seldenix.space.zh.adapter.coupon.CouponItemAdapter;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.coupon.CouponItemBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import es.dmoral.toasty.Toasty;
import org.apache.commons.lang3.StringUtils;

/**
 * 分享领券：一个标签页（0 未开始、1 进行中、2 已结束）的优惠券列表，由 CouponFgAdapter 按页序创建。
 * 列表取自查询分享优惠券接口，tabType 为页序；分享按钮与搜索页一样分享到微信小程序。
 */
public class CouponFragment extends BaseLazyFragment implements OnRefreshListener, CouponItemAdapter.IAddressEditListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    /**
     * The adapter is given this same list instance, so the screen changes only through clear and
     * addAll on it followed by notifyDataSetChanged.
     */
    private List<CouponItemBean> couponItemBeanAllList = new ArrayList<>();
    private CouponItemAdapter couponItemAdapter;
    /**
     * Stays 0 when the arguments lack "type", so a fragment built without newInstance shows tab 0.
     */
    private int type;//0 未开始；1 进行中；2 已结束
    private IWXAPI api;
    private byte[] thumbDatas = null;
    /**
     * The same drawable stands for both loading and failure, and HIGH priority asks Glide to load
     * the share picture ahead of lower-priority loads.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200_shape)
            .error(R.mipmap.default_200_200_shape)
            .priority(Priority.HIGH);

    Unbinder unbinder;

    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // 与现金现兑列表相同的下拉刷新列表布局
        mRootView = inflater.inflate(R.layout.fragment_cash_exchange_reward, null);
        // The Unbinder is kept so the bindings can be released later; the @BindView fields are
        // null before this line runs.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        Bundle bundles = getArguments();
        if (null != bundles && bundles.containsKey("type")) {
            type = bundles.getInt("type");
        }
        ivEmpty.setImageResource(R.mipmap.empty_no_data);
        tvTips.setText("还没有券相关信息哦~");
        // Created in initView and used later by sendWxUrl, so sharing depends on initView having
        // run.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment passes itself as the listener, which is how taps on a row's share button
        // reach sharedClick.
        couponItemAdapter = new CouponItemAdapter(getActivity(), couponItemBeanAllList, this);
        swipeTarget.setAdapter(couponItemAdapter);
        // The first load runs right after the adapter is attached, so its notifyDataSetChanged
        // reaches the list view.
        queryCouponList();
    }

    @Override
    public void onRefresh() {
        queryCouponList();
    }

    /**
     * 请求本页的优惠券列表
     */
    private void queryCouponList() {
        // The gateway's common parameters come from the host SkiActivity, so the fragment must sit
        // in that activity type or this cast fails.
        SkiActivity mSkiActivity = ((SkiActivity) getActivity());
        Map<String, Object> mapRequestParameter = new HashMap<>();
        mapRequestParameter.putAll(mSkiActivity.getGatewayCommanParameter());
        JSONObject jso = new JSONObject();
        jso.put("tabType", type);
        mapRequestParameter.put("data", jso);
        // Signed after data is in the map and before sign is added, so the sign covers the common
        // parameters and tabType.
        String sign = ApiSignGateway.getSignAll(mapRequestParameter, getContext(), 1, "");
        mapRequestParameter.put("sign", sign);
        String mUrlRequest = UrlUtils.API_queryShareCoupon;
        PostRequest request = OkGo.<String>post(mUrlRequest).tag(mUrlRequest)
                .upRequestBody(mSkiActivity.mapToBody(mapRequestParameter)).headers("sys-id", "2017");
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The spinner stops on every response, including one that fails to parse below.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                try {
                    GatewayReturnBean jo = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (jo.getCode() == 2000 && "OK".equals(jo.getStatus())) {
                        // Cleared only on a successful code, so a failed query keeps showing the
                        // previous coupons.
                        couponItemBeanAllList.clear();
                        String dataBeans = jo.getData();
                        if (!StringUtils.isEmpty(dataBeans)) {
                            JSONObject jsonObject = JSON.parseObject(dataBeans);
                            if (jsonObject != null && jsonObject.containsKey("items")) {
                                String items = jsonObject.getString("items");
                                // An empty string or the literal "[]" leaves the list empty
                                // without parsing.
                                if (!StringUtils.isEmpty(items) && !items.equals("[]")) {
                                    List<CouponItemBean> couponItemBeanList = JSON.parseObject(items, new TypeReference<List<CouponItemBean>>() {
                                    });
                                    if (couponItemBeanList != null) {
                                        couponItemBeanAllList.addAll(couponItemBeanList);
                                    }
                                }
                            }
                        }
                        couponItemAdapter.notifyDataSetChanged();
                    } else if (!StringUtils.isEmpty(jo.getMessage())) {
                        MessageDialog.show(getActivity(), "", "\n" + jo.getMessage());
                    }
                } catch (Exception e) {
                    // Parse failures are printed and swallowed, and the empty-state check below
                    // still runs.
                    e.printStackTrace();
                }
                // Swaps the list for the empty view whenever no coupons are held, for example
                // after a success with no items or after a failed first query.
                if (couponItemBeanAllList.size() == 0) {
                    swipeTarget.setVisibility(View.GONE);
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
                    swipeTarget.setVisibility(View.VISIBLE);
                    rlEmptShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the spinner is reset; the list and the empty view keep their last state.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void sharedClick(int position) {
        // position indexes the same list the adapter shows, so it is valid only while the list and
        // the adapter agree.
        CouponItemBean couponItemBean = couponItemBeanAllList.get(position);
        if (couponItemBean == null) {
            Toasty.normal(getActivity(), "券的信息为空").show();
            return;
        }
        // couponNo is appended as a query parameter: couponNo 123 gives
        // ".../couponShare?couponNo=123".
        String path = "/pages/subPackage/mallPages/couponShare/couponShare" + "?couponNo=" + couponItemBean.getCouponNo();
        String mUrl = couponItemBean.getPictureUrl();
        String webpageUrl = couponItemBean.getSharePaper();
        // Both the picture URL and the share paper must be set; otherwise the user is asked to
        // configure them and nothing is shared.
        if (StringUtils.isEmpty(webpageUrl) || StringUtils.isEmpty(mUrl)) {
            Toasty.normal(getActivity(), "请先后台配置分享资料").show();
            return;
        }
        showShareDialog(path, mUrl, webpageUrl, "");
    }

    /**
     * 分享好友
     */
    private void showShareDialog(String path, String mUrl, String webpageUrl, String secondTitle) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(View.inflate(getActivity(), R.layout.dialog_wx_friend, null));
        Window window = dialog.getWindow();
        // Makes the dialog a bottom sheet: full width, content height, and the menu animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.wx_friends).setOnClickListener(v -> {
            // Without WeChat the share dialog stays open and a message explains why.
            if (WebChatUtils.INSTANCE.isWeChatAvailable(getActivity())) {
                dialog.dismiss();
                // Glide delivers the bitmap asynchronously and the card is sent from
                // onResourceReady, so nothing is shared if the picture fails to load.
                Glide.with(CouponFragment.this).asBitmap().load(mUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            // Compressed by quality toward 120 * 1024 = 122,880 bytes before it is
                            // attached as the thumbnail.
                            thumbDatas = ImgFileUtils.compressByQuality(resource, 120 * 1024, true);
                            sendWxUrl(mUrl, path, webpageUrl, secondTitle, thumbDatas);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.normal(getActivity(), "图片加载失败，请检查网络后重试！").show();
                    }
                });
            } else {
                MessageDialog.show(getActivity(), "", "\n您还没有安装微信，请安装后，再分享！");
            }
        });
        dialog.findViewById(R.id.iv_dialog_closed).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 分享微信小程序
     */
    private void sendWxUrl(String mUrl, final String path, final String title, String description, byte[] thumbBytes) {
        // Builds the mini program card: mUrl goes into webpageUrl, and path selects the page the
        // card opens.
        WXMiniProgramObject webpage = new WXMiniProgramObject();
        webpage.webpageUrl = mUrl;
        webpage.miniprogramType = 0;
        webpage.userName = "YOUR_MINI_PROGRAM_ID";
        webpage.path = path;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbBytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction string.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
