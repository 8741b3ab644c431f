/*
 * Shows one second-level category's products as a paged, pull-to-refresh list and keeps the cart
 * counts on those rows in step with cart events. onCreate reads the category from the intent, and
 * initView wires the list and makes the first request. queryBigProductList is the single loader;
 * loadType and pages, set by onRefresh or the load-more listener before each call, decide whether
 * a response replaces or extends mDataBeanList. handleEvent, registered on EventBus in onCreate
 * and unregistered in onDestroy, patches counts in place, and onResume reloads after a pause when
 * the application reports a cart change.
 */
package com.seldenix.space.zh.ui.replenish;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ClassifyGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.search.SearchMerchanismBigMerchantActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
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

//分类商品列表
public class ClassifyGoodsListActivity extends NormalActivity implements OnRefreshListener {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.iv_back_left_search)
    ImageButton iv_back_left_search;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.root_empt_show)
    NestedScrollView rootEmptShow;


    @BindView(R.id.tv_search_input)
    TextView tv_search_input;

    @BindView(R.id.root_view_rl)
    RelativeLayout root_view_rl;//添加购物车飞入动画rootView

    /**
     * Created in initView, so it is null until then; handleEvent checks for that.
     */
    private ClassifyGoodsListAdapter classifyGoodsListAdapter;

    /**
     * Rows handed to the adapter; a refresh response replaces them and a load-more response
     * appends to them.
     */
    List<HomeProductListBean> mDataBeanList = new ArrayList<>();
    /**
     * 1 means the next response replaces the list (first load and pull-to-refresh), 2 means it
     * appends (load-more); the value stays until one of those callers changes it.
     */
    int loadType = 1;
    /**
     * Zero-based index of the next page to request; it advances only when a full page of 10
     * arrives and onRefresh resets it to 0.
     */
    private int pages = 0;
    /**
     * Sent as the request's limit.
     */
    private int pageCount = 10;

    /**
     * Sent as homeTypeSecondId; it stays null when the intent carries no secondListBean, and the
     * request then leaves that key out.
     */
    private String classifyId;

    private HomeTypeAllBean.FirstClassifyBean.SecondListBean secondListBean;

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_goods_list);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(this, R.color.merchanism_main_title);

        // Registered here and unregistered in onDestroy, so handleEvent receives cart updates for
        // the whole life of the screen.
        EventBus.getDefault().register(this);


        secondListBean = (HomeTypeAllBean.FirstClassifyBean.SecondListBean) getIntent().getSerializableExtra("secondListBean");
        if (secondListBean != null) {
            // Appending an empty string turns the bean's id into text whatever its numeric type.
            classifyId = secondListBean.getId() + "";
        }
        // Runs after classifyId is set because initView already sends the first request.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when returning from a pause while the application-wide flag holds 2;
        // isPause is cleared first, so a later resume without a new pause does not reload again.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        //最后一次添加购物车
        if (isPause && swapSpaceApplication.getMechanismBigMerchantShoppingCarIsUpdate() == 2) {
            isPause = false;
            onRefresh();
        }
    }

    /**
     * Set by onPause and consumed by onResume, so the first resume after creation never reloads.
     */
    private boolean isPause;

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Runs on the main thread because it touches the adapter. The event's productId may hold
     * several ids joined by commas: with more than one, each id is compared with every row; with a
     * single id, the whole string is compared. A matching row takes the event's amount as its cart
     * count. For example, ids "12,40" with amount "3" set rows 12 and 40 to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ReplenishAddCartEvent event) {
        if (classifyGoodsListAdapter != null && classifyGoodsListAdapter.getmDataBeanList() != null) {
            for (int i = 0; i < classifyGoodsListAdapter.getmDataBeanList().size(); i++) {
                HomeProductListBean homeProductListBean = classifyGoodsListAdapter.getmDataBeanList().get(i);
                String mproductId = homeProductListBean.getProductId() + "";
                // The split depends only on the event, yet it is redone for each row.
                String[] products = event.getProductId().split(",");
                if (products.length > 1) {
                    //其他页面 添加购物车数据 更新自己页面数据
                    for (int j = 0; j < products.length; j++) {
                        String productId = products[j];
                        if (mproductId.equals(productId)) {
                            homeProductListBean.setProductCartNum(Integer.parseInt(event.getAmount()));
                            classifyGoodsListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    //当前页面添加 购物车数据
                    if (mproductId.equals(event.getProductId())) {
                        homeProductListBean.setProductCartNum(Integer.parseInt(event.getAmount()));
                        classifyGoodsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        classifyGoodsListAdapter = new ClassifyGoodsListAdapter(this, mDataBeanList);
        swipeTarget.setAdapter(classifyGoodsListAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);


        // Load-more switches to append mode and asks for the current pages value, which the
        // previous full page already advanced.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                queryBigProductList(pages, pageCount);
            }
        });


        // First load: loadType still holds its initial 1 and pages is 0, so the response fills the
        // empty list.
        queryBigProductList(pages, pageCount);


        classifyGoodsListAdapter.buttonSetOnclick(new ClassifyGoodsListAdapter.ButtonInterface() {
            @Override
            public void onGotoDetailed(int position, String productSysNo) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", "" + productSysNo);
                gotoActivity(ClassifyGoodsListActivity.this, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void addCart(View v, String productSysNo) {
                // The second value becomes the image source of the flying view.
                showAnimate(v, productSysNo);
            }

            @Override
            public void clickShop(int position) {
                // The position is checked against the list size before the row is read.
                if (mDataBeanList != null && mDataBeanList.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vendorId", "" + mDataBeanList.get(position).getVendorId());
                    bundle.putInt("sendGoodType", mDataBeanList.get(position).getSendGoodType());
                    gotoActivity(ClassifyGoodsListActivity.this, StoreShopGoodsListActivity.class, bundle);
                }
            }

            @Override
            public void onUpdateClick(View v, int position) {

            }

            @Override
            public void checkData() {

            }
        });

        iv_back_left_search.setOnClickListener(view -> {
            finish();
        });

        tv_search_input.setOnClickListener(view -> {
            gotoActivity(this, SearchMerchanismBigMerchantActivity.class);
        });
    }

    //添加购物车飞入动画
    private int[] outLocation = new int[2];

    /**
     * Builds a temporary image view and loads the given source into it with 8-pixel rounded
     * corners, falling back to default_icon_new. It places the view over the tapped view, slides
     * it toward the top-right, then removes it. outLocation is a reused field that
     * getLocationInWindow fills with the tapped view's window x and y.
     */
    private void showAnimate(View v, String url) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
        ImageView ib = new ImageView(this);
        Glide.with(this).load(url).error(R.mipmap.default_icon_new).apply(requestOptions).into(ib);
        v.getLocationInWindow(outLocation);

        ib.setX(outLocation[0]);
        // Window coordinates include the status bar, so its height is subtracted to place the
        // image within root_view_rl.
        ib.setY(outLocation[1] - getStatusBarHeight());

        // The copy takes the tapped view's width and height.
        root_view_rl.addView(ib, v.getWidth(), v.getHeight());


        DisplayMetrics dm = getResources().getDisplayMetrics();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        // The image ends 80 pixels short of the screen's right edge and at window y 55. For
        // example, with widthPixels 1080 and the tapped view at (200, 900), it moves 800 right and
        // toY is -845.
        int rightWidth = dm.widthPixels - 80;
        int toY = 55 - outLocation[1];

        // false lets each child keep its own interpolator, so the accelerating vertical move and
        // the horizontal move combine into a curved path.
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, rightWidth - outLocation[0],
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);


        //绘制动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, toY);
        animation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(animation);

        // The duration on the set applies to both moves, so they start and end together.
        animationSet.setDuration(500);
        ib.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the callback, so the view leaves
                // root_view_rl after the end has been reported, not during it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        root_view_rl.removeView(ib);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 大型机构
     *
     * @param pageIndex
     * @param pageSzie
     */
    private void queryBigProductList(int pageIndex, int pageSzie) {
        // Requests one page of products for classifyId and merges it into mDataBeanList according
        // to loadType.
        Map<String, String> toMap = new HashMap<String, String>();

        if (!StringUtils.isEmpty(classifyId)) {
            toMap.put("homeTypeSecondId", classifyId);// 二级商品分类id(必传)

        }
        toMap.put("isMaterial", "0");//是否获取 耗材商品（0 正常商品， 1 耗材商品详情）

        //0 销量优先
        //1 价格由低到高
        //2 价格由高到低（补货固定价格）
        //3 上架时间（补货服务时间）
        toMap.put("orderBy", "0");// 0 销量优先  1 价格由低到高  2 价格由高到低（补货固定价格）3 服务时长（补货上架，服务时间）

        // offset is 1-based and steps by 10 per page: pageIndex 0 gives 1, and pageIndex 2 gives
        // 21; limit carries pageSzie separately.
        toMap.put("offset", String.valueOf(pageIndex * 10 + 1));
        toMap.put("limit", String.valueOf(pageSzie));

        toMap.put("organId", getMechanismOrganSysNo());// 机构ID
        // The signature covers every parameter put so far, so all keys must be added before this
        // line, and sign itself is added after it.
        String sig = ApiSign.getSign(toMap, "YOUR_SIGN_KEY");
        toMap.put("sign", sig);
        // Both onSuccess and onError dismiss this dialog.
        showProgressDialog();
        OkGo.<String>post(UrlUtils.API_product_selectProductList)//
                .upRequestBody(mapToBody(toMap))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // Stops the pull-to-refresh spinner whatever the response holds.
                        swipeToLoadLayout.setRefreshing(false);
                        // A blank body only shows a dialog and leaves the list and paging
                        // untouched.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(ClassifyGoodsListActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String errmsg = netJavaApi3.getMessage();
                            String status = netJavaApi3.getStatus();
                            // Only status "OK" counts as success; any other status shows the
                            // server message, or fallback text when that is empty.
                            if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                                String reSultData = netJavaApi3.getRows();
                                // No rows: a refresh empties the list and closes the load-more
                                // footer as empty, while a load-more just closes it with nothing
                                // more to load.
                                if (StringUtils.isEmpty(reSultData) || reSultData.equals("[]")) {
                                    if (loadType == 1) {
                                        if (mDataBeanList != null && mDataBeanList.size() > 0) {
                                            mDataBeanList.clear();
                                            classifyGoodsListAdapter.notifyDataSetChanged();
                                        }
                                        swipeTarget.loadMoreFinish(true, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                    classifyGoodsListAdapter.notifyDataSetChanged();
                                } else {
                                    List<HomeProductListBean> mTempDataBeanList = JSONObject.parseObject(reSultData, new TypeReference<ArrayList<HomeProductListBean>>() {
                                    });
                                    if (mTempDataBeanList != null && mTempDataBeanList.size() > 0) {

                                        if (mTempDataBeanList != null && mTempDataBeanList.size() > 0) {
                                            if (loadType == 1) {
                                                if (mDataBeanList != null && mDataBeanList.size() > 0) {
                                                    mDataBeanList.clear();
                                                }
                                                mDataBeanList.addAll(mTempDataBeanList);
                                            } else if (loadType == 2) {
                                                mDataBeanList.addAll(mTempDataBeanList);
                                            }
                                            // A page shorter than 10 ends paging, and a full page
                                            // advances pages for the next load-more. With 25
                                            // products in all, pages goes 0, 1, 2, and the third
                                            // response of 5 stops load-more.
                                            if (mTempDataBeanList.size() < 10) {
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            } else {
                                                pages++;
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, true);
                                                }
                                            }
                                        }
                                        classifyGoodsListAdapter.notifyDataSetChanged();
                                    } else {
                                        if (loadType == 2) {
                                            if (swipeTarget != null) {
                                                swipeTarget.loadMoreFinish(false, false);
                                            }
                                        }
                                    }
                                }
                                // The list and the empty view are toggled from the merged list, so
                                // a load-more that returns no rows keeps the earlier rows shown.
                                if (mDataBeanList != null && mDataBeanList.size() > 0) {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                        rootEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        rootEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (StringUtils.isEmpty(errmsg)) {
                                    errmsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                // Shown whenever the status is not "OK".
                                MessageDialog.show(ClassifyGoodsListActivity.this, "", "\n"+errmsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the progress and refresh indicators are reset;
                        // loadType and pages keep their values.
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);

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

    @Override
    public void onRefresh() {
        // Starts over from page 0 in replace mode; onResume also calls this.
        loadType = 1;
        pages = 0;
        queryBigProductList(pages, pageCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
