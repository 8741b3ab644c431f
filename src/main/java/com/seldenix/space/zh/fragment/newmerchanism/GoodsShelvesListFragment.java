/*
 * Shows one paged list of products for a shelf category and keeps it in a single list that the
 * adapter displays. Each page comes from a signed POST request, and its results either replace the
 * list or are appended to it. initView reads the arguments from newInstance and wires the recycler
 * view, the load-more listener and the adapter callbacks. initData or refreshGoods then fetch the
 * first page, and each load-more fetches the page index held in pages. Cart-count changes arrive
 * through EventBus and are written into matching items. Adding to cart can fly a copy of the
 * product image toward a bottom tab, drawn inside the container given to setParentRootView.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsShelvesListFragment extends BaseLazyFragment implements OnRefreshListener {
    private Unbinder unbinder;
    /**
     * Filter values read from the arguments in initView; classifyId and servicelineType go into
     * the request only when non-empty.
     */
    private String navgType, classifyId, servicelineType;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rcySwipeTarget;
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;
    private RelativeLayout reContainer;

    /**
     * The response callback reads this when the reply arrives, so it decides whether that page
     * replaces or extends the list.
     */
    private int loadType = 1; //为1的时候是刷新  2是加载更多
    /**
     * Index of the next page to fetch: reset to 0 on every first load or refresh, and advanced
     * only after a page of at least 10 items arrives.
     */
    private int pages = 0;
    /**
     * Sent as the request's limit; the offset arithmetic in queryBigProductList uses a fixed 10
     * per page, independent of this field.
     */
    private int loadLimit = 10;
    /**
     * One list instance is handed to the adapter and then cleared and refilled in place, so the
     * adapter always sees the current rows.
     */
    private List<HomeProductListBean>
            queryBigProductListAllBeans = new ArrayList<>();
    private ReplenishGoodsListAdapter
            replenishGoodsListAdapter;

    /**
     * Returns the live list itself, so changes made by a caller show up in the adapter after the
     * next notify.
     */
    public List<HomeProductListBean> getQueryBigProductListAllBeans() {
        return queryBigProductListAllBeans;
    }

    public ReplenishGoodsListAdapter getReplenishGoodsListAdapter() {
        return replenishGoodsListAdapter;
    }

    /**
     * The values travel in a Bundle so they survive the system recreating the fragment; initView
     * reads them back under the same keys.
     */
    public static GoodsShelvesListFragment newInstance(String navgType, String classifyId, String servicelineType) {
        Bundle args = new Bundle();
        args.putString("navgType", navgType);
        args.putString("classifyId", classifyId);
        args.putString("servicelineType", servicelineType);
        GoodsShelvesListFragment fragment = new GoodsShelvesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the binder fills the @BindView fields from this view, and the
        // returned Unbinder is kept in unbinder.
        View view = inflater.inflate(R.layout.fragment_goods_shelves_list_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the event bus keeps a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Expects the fragment to have been built by newInstance; otherwise getArguments returns
        // null and this line throws.
        navgType = getArguments().getString("navgType");
        classifyId = getArguments().getString("classifyId");
        servicelineType = getArguments().getString("servicelineType");
        // Pull-to-refresh is off, which is why onRefresh is empty; loads come only from initData,
        // refreshGoods and load-more.
        swipeToLoadLayout.setRefreshEnabled(false);
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcySwipeTarget.setLayoutManager(linearLayoutManager);
        //添加分割线
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_10);
        DividerItemDecorationTopBottom dividerItemDecorationheight10 = new DividerItemDecorationTopBottom(
                drawable, linearLayoutManager.getOrientation(), false);
        rcySwipeTarget.addItemDecoration(dividerItemDecorationheight10);
        // Uses the library's default footer; loadMoreFinish(false, true) marks the list as
        // non-empty with more to come, so reaching the end calls onLoadMore.
        rcySwipeTarget.useDefaultLoadMore();
        rcySwipeTarget.loadMoreFinish(false, true);
        rcySwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sets append mode before the request so the callback adds rows; pages was already
                // advanced when the previous full page arrived.
                loadType = 2;
                queryBigProductList(pages, loadLimit + "");
            }
        });
        // The adapter and its click callbacks are created only for a NormalActivity host; for any
        // other host the adapter field stays null.
        if (getActivity() != null && getActivity() instanceof NormalActivity) {
            NormalActivity mainActivity = (NormalActivity) getActivity();
            replenishGoodsListAdapter = new ReplenishGoodsListAdapter(mainActivity,
                    queryBigProductListAllBeans);
            rcySwipeTarget.setAdapter(replenishGoodsListAdapter);
            replenishGoodsListAdapter.buttonSetOnclick(new ReplenishGoodsListAdapter.ButtonInterface() {
                @Override
                public void checkData() {
                }

                @Override
                public void onGotoDetailed( int position, String sysNo) {
                    Bundle bundle = new Bundle();
                    // GoodsDetailActivity receives the product number as a string under the key
                    // product_SysNo.
                    bundle.putString("product_SysNo", sysNo + "");
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }

                @Override
                public void addCart(View view, String imageUrl) {
                    // The flight animation runs only when the application reports a cart tab
                    // position other than -1 and the host is UserMainActivity; showAnimate uses
                    // that position as its end point.
                    if (((SwapSpaceApplication) getActivity().getApplication()).imdata.getShoppingCartPos() != -1 && getActivity() != null && getActivity() instanceof UserMainActivity) {
                        showAnimate(view, imageUrl);
                    }
                }

                @Override
                public void onUpdateClick(View view, int position) {
                }
            });
        }
    }

    /**
     * Delivered on the main thread because it changes list items and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ReplenishAddCartEvent message) {
        if (replenishGoodsListAdapter != null && replenishGoodsListAdapter.getmDataBeanList() != null) {
            for (int i = 0; i < replenishGoodsListAdapter.getmDataBeanList().size(); i++) {
                HomeProductListBean homeProductListBean = replenishGoodsListAdapter.getmDataBeanList().get(i);
                String productId = homeProductListBean.getProductId()+"";
                // The event's id can be a comma-separated list: for "12,34" every item whose id is
                // 12 or 34 gets the new amount, while a single id such as "12" is compared whole
                // in the else branch.
                String pro[] = message.getProductId().split(",");
                if (pro.length > 1) {
                    for (int j = 0; j < pro.length; j++) {
                        if (productId.equals(pro[j])) {
                            // Integer.parseInt throws NumberFormatException if the event's amount
                            // is not a whole number.
                            homeProductListBean.setProductCartNum(Integer.parseInt(message.getAmount()));
                            replenishGoodsListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (productId.equals(message.getProductId())) {
                        homeProductListBean.setProductCartNum(Integer.parseInt(message.getAmount()));
                        replenishGoodsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Reused buffer that getLocationInWindow fills with the tapped view's x and y; the start point
     * and both translation distances come from it.
     */
    private int[] outLocation = new int[2];


    /**
     * Creates an image view showing imgUrl at the tapped view's position and adds it to
     * reContainer. It then slides the image to the centre of the cart tab and removes it when the
     * slide ends.
     */
    private void showAnimate(View view, String imgUrl) {
        RequestOptions mRrequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
        //构建出一个ImageView
        ImageView flyImage = new ImageView(getActivity());
        Glide.with(mContext).load(imgUrl).error(R.mipmap.default_icon_new).placeholder(R.mipmap.default_icon_new).fallback(R.mipmap.default_icon_new).apply(mRrequestOptions).into(flyImage);

        view.getLocationInWindow(outLocation);
        flyImage.setX(outLocation[0]);
        // Window coordinates include the status bar, so its height is subtracted before the image
        // is placed in reContainer.
        flyImage.setY(outLocation[1] - getStatusBarHeight());

        // reContainer must already be set by setParentRootView; the image takes the tapped view's
        // width and height.
        reContainer.addView(flyImage, view.getWidth(), view.getHeight());
        //创建动画执行的路径
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

        // The cart tab position is zero-based, and the +1 makes it a tab count for the formula
        // below.
        int pos = ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShoppingCartPos() + 1;
        // Centre of the cart tab when the screen width is split evenly across mainTabSize tabs:
        // with a width of 1080, 4 tabs and cart position 2, pos is 3, each tab is 270, and endX =
        // 810 - 135 = 675.
        int endX = (displayMetrics.widthPixels / SwapSpaceApplication.mainTabSize) * pos - (displayMetrics.widthPixels / SwapSpaceApplication.mainTabSize) / 2;
        // The flight ends 55 pixels above the bottom edge of the display.
        int endY = displayMetrics.heightPixels - 55;

        // false keeps each child's own interpolator, so the vertical move accelerates while the
        // horizontal move does not, and the image follows a curve.
        AnimationSet animationSet = new AnimationSet(false);
        // The distances are relative to the image's start: for a view at x = 100 and endX = 675,
        // the image moves 575 pixels to the right.
        TranslateAnimation translateAnimationX = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, endX - outLocation[0], Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        TranslateAnimation translateAnimationY = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, endY - outLocation[1]);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimationX);
        animationSet.addAnimation(translateAnimationY);
        // Set on the whole set, so both moves take 500 ms and end together.
        animationSet.setDuration(500);
        flyImage.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted so it runs after the current draw pass rather than
                // changing the view tree from inside the animation callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //将ImageView移除掉
                        reContainer.removeView(flyImage);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    protected void initData() {
        // isLoadData comes from the base class; it lets the lazy first load run only once, and
        // later reloads go through refreshGoods.
        if (isLoadData)
            return;
        isLoadData = true;
        loadLimit = 10;
        loadType = 1;
        pages = 0;
        rlEmptShow.setVisibility(View.GONE);
        rootEmptShow.setVisibility(View.GONE);
        queryBigProductList(pages, loadLimit + "");
    }


    /**
     * Same reset and first-page fetch as initData but with no once-only guard, so a caller can
     * reload the list at any time.
     */
    public void refreshGoods() {
        loadLimit = 10;
        loadType = 1;
        pages = 0;
        rlEmptShow.setVisibility(View.GONE);
        rootEmptShow.setVisibility(View.GONE);
        queryBigProductList(pages, loadLimit + "");
    }

    /**
     * The parameters shadow the fields of the same names; the callback updates the field pages
     * through GoodsShelvesListFragment.this.
     */
    private void queryBigProductList(int pages, String loadLimit) {
        SkiActivity
                skiActivity = (SkiActivity) getActivity();
        Map<String, Object> parmsMap = new HashMap<>();
        if (!StringUtils.isEmpty(classifyId)) {
            parmsMap.put("homeTypeSecondId", classifyId);
        }
        if (!StringUtils.isEmpty(servicelineType)) {
            parmsMap.put("storeType", servicelineType);
        }
        parmsMap.put("isMaterial", "0");
        parmsMap.put("orderBy", "0");
        // The offset is one-based with 10 rows per page: pages 0 sends "1", and pages 2 sends
        // "21".
        parmsMap.put("offset", (pages * 10 + 1) + "");
        parmsMap.put("limit", loadLimit + "");
        parmsMap.put("organId", skiActivity.getMechanismOrganSysNo());
        // The signature covers every entry put so far, so any new parameter must be added above
        // this line to be signed.
        String sign = ApiSign.getSign(parmsMap, "API_SIGN_KEY");
        parmsMap.put("sign", sign);
        PostRequest<String> stringPostRequest = OkGo
                .<String>post(UrlUtils.API_product_selectProductList)
                .upRequestBody(
                        skiActivity
                                .mapToBody(parmsMap));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String errorMessage = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body shows a dialog and leaves the list, paging state and footer as
                // they were.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(getActivity(), "温馨提示", errorMessage);
                } else {
                    NetJavaApi3 webApi =
                            JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = webApi.getMessage();
                    // Only the status "OK" counts as success; any other status shows the server's
                    // message, or the default text if the message is empty.
                    if (!StringUtils.isEmpty(webApi.getStatus()) && webApi.getStatus().equals("OK")) {
                        String data = webApi.getRows();
                        String status = webApi.getStatus();
                        // A rows string of "[]" is handled like a missing one, by the no-data
                        // branch below.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                            ArrayList<HomeProductListBean> discountGoodsList = JSONObject
                                    .parseObject(data,
                                            new TypeReference<ArrayList<HomeProductListBean>>() {
                                            });
                            if (discountGoodsList != null && discountGoodsList.size() > 0) {
                                if (discountGoodsList != null && discountGoodsList.size() > 0) {
                                    // A first load clears the old rows and adds the new ones,
                                    // while load-more only appends.
                                    if (loadType == 1) {
                                        if (queryBigProductListAllBeans != null
                                                && queryBigProductListAllBeans.size() > 0) {
                                            queryBigProductListAllBeans.clear();
                                        }
                                        queryBigProductListAllBeans.addAll(discountGoodsList);
                                    } else if (loadType == 2) {
                                        queryBigProductListAllBeans
                                                .addAll(discountGoodsList);
                                    }
                                    // A full page means there may be more, so pages advances and
                                    // the footer stays open; a short page of, say, 7 rows closes
                                    // the footer for good.
                                    if (discountGoodsList.size() >= 10) {
                                        GoodsShelvesListFragment.this.pages = GoodsShelvesListFragment.this.pages + 1;
                                        if (rcySwipeTarget != null) {
                                            rcySwipeTarget.loadMoreFinish(false, true);
                                        }
                                    } else {
                                        if (rcySwipeTarget != null) {
                                            rcySwipeTarget.loadMoreFinish(false, false);
                                        }
                                    }
                                }
                                replenishGoodsListAdapter.notifyDataSetChanged();
                            } else {
                                // If the rows parse to an empty list, only load-more closes the
                                // footer; a first load leaves the list as it was.
                                if (loadType == 2) {
                                    if (rcySwipeTarget != null)
                                        rcySwipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            // With no rows, a first load empties the list and marks the footer as
                            // empty, and load-more closes the footer.
                            if (loadType == 1) {
                                if (queryBigProductListAllBeans != null
                                        && queryBigProductListAllBeans.size() > 0) {
                                    queryBigProductListAllBeans
                                            .clear();
                                    replenishGoodsListAdapter
                                            .notifyDataSetChanged();
                                }
                                rcySwipeTarget.loadMoreFinish(true, true);
                            } else {
                                rcySwipeTarget.loadMoreFinish(false, false);
                            }
                            replenishGoodsListAdapter.notifyDataSetChanged();
                        }
                        // Whether the list or the empty view shows depends on the whole
                        // accumulated list, not on this page alone.
                        if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                            if (rcySwipeTarget != null)
                                rcySwipeTarget.setVisibility(View.VISIBLE);
                            if (rlEmptShow != null && rootEmptShow != null) {
                                rlEmptShow.setVisibility(View.GONE);
                                rootEmptShow.setVisibility(View.GONE);
                            }
                        } else {
                            if (rcySwipeTarget != null)
                                rcySwipeTarget.setVisibility(View.GONE);
                            if (rlEmptShow != null && rootEmptShow != null) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                                rootEmptShow.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(message)) {
                            errorMessage = message;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + errorMessage);
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                // After a failed load-more, the footer reopens and pages is unchanged, so the next
                // scroll to the end asks for the same page again.
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                if (loadType == 2 && rcySwipeTarget != null) {
                    rcySwipeTarget.loadMoreFinish(false, true);
                }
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
     * Left empty because refreshing is turned off in initView; reloads go through refreshGoods.
     */
    @Override
    public void onRefresh() {

    }


    /**
     * Sets the container that showAnimate draws the flying image into; the host must call this
     * before any add-to-cart animation.
     */
    public void setParentRootView(RelativeLayout reContainer) {
        this.reContainer = reContainer;
    }
}
