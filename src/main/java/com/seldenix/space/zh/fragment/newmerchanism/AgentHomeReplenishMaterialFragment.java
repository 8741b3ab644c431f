/*
 * Shows the list of material-only replenishment products, with a two-tab sort bar (default and
 * price), pull-to-refresh and load-more paging. initData, onRefresh, a tab click and load-more
 * each set loadType and pages and then call loadInfo. loadInfo posts a signed request, and its
 * callback replaces the shared queryBigProductListAllBeans list when loadType is 1 or appends to
 * it when it is 2, then notifies the adapter. pages advances only after a full page comes back.
 * The add-to-cart callback flies a thumbnail toward the cart tab inside the container given
 * through setParentRootView, which must be set before the first animation runs.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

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
import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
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
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 商业机构端 上方tab选择 首页数据-补货部分
 */
public class AgentHomeReplenishMaterialFragment extends BaseLazyFragment implements OnRefreshListener {
    @BindView(R.id.wuLiao_tabLayout)
    TabLayout wuLiaoTabLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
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

    /**
     * Tab captions; initTabView appends to this list, so each tab's index matches its list index
     * and the tag set on its view.
     */
    private List<String> tabs = new ArrayList<>();
    private ReplenishGoodsListAdapter replenishGoodsListAdapter;
    /**
     * 1 means the next response replaces the list (first load, refresh, tab change) and 2 means it
     * is appended (load-more); the response callback reads this field when the response arrives,
     * not a value captured when the request was sent.
     */
    private int loadType = 1;
    /**
     * Page size sent as limit; a response with at least this many rows is taken to mean another
     * page may exist.
     */
    private int loadLimit = 10;
    /**
     * Next page number sent as offset; set to 1 before every replacing load and incremented only
     * after a full page arrives. Example: the first load asks for page 1 and gets 10 rows, pages
     * becomes 2, and load-more then asks for page 2.
     */
    private int pages = 1;
    /**
     * Sort code sent as orderBy: 0 for the default tab, and 1 or 2 toggled by taps on the price
     * tab.
     */
    private int priceSortType = 0;
    private String searchText = "";
    /**
     * Null until setParentRootView is called; showAnimate adds to it directly, so it must be set
     * before the first add-to-cart animation.
     */
    private RelativeLayout reContainer;  //根布局，用于动画添加所用的ViewGroup
    /**
     * Passed to the adapter at construction; afterwards it is only cleared or appended in place
     * before notifyDataSetChanged, so the same list object stays in use.
     */
    private List<HomeProductListBean> queryBigProductListAllBeans = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static AgentHomeReplenishMaterialFragment newInstance() {
        Bundle args = new Bundle();
        AgentHomeReplenishMaterialFragment fragment = new AgentHomeReplenishMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始话控件
     *
     * @return 返回当前View
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_agent_home_wuliao, null);
        // Fills the @BindView fields from the inflated view; initView and loadInfo use them, so
        // binding must happen here, before either runs.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Tabs are built first so their custom views and tags exist before any click can reach
        // tabIcon.
        initTabView();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The host activity is cast to NormalActivity here, and loadInfo casts the same activity
        // to SkiActivity, so the host must be an instance of both types.
        replenishGoodsListAdapter = new ReplenishGoodsListAdapter((NormalActivity) getActivity(), queryBigProductListAllBeans);
        swipeTarget.setAdapter(replenishGoodsListAdapter);
        replenishGoodsListAdapter.buttonSetOnclick(new ReplenishGoodsListAdapter.ButtonInterface() {
            @Override
            public void checkData() {

            }

            @Override
            public void onGotoDetailed(int position, String productSysNo) {
                // Opens the goods detail screen, passing the product number as a string under the
                // key product_SysNo.
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", "" + productSysNo);
                goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onUpdateClick(View v, int position) {
            }

            @Override
            public void addCart(View v, String pic) {
                // Nothing happens when the application reports the cart tab position as -1;
                // otherwise the fly-to-cart animation plays, but only when the host is
                // UserMainActivity.
                if (((SwapSpaceApplication) getActivity().getApplication()).imdata.getShoppingCartPos() == -1) {
                    return;
                } else {
                    if (getActivity() != null && getActivity() instanceof UserMainActivity) {
                        showAnimate(v, pic);
                    }
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.useDefaultLoadMore();
        // Starts with load-more enabled (not empty, more available), so scrolling to the end can
        // trigger onLoadMore.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append; pages already holds the next page because it was
                // incremented after the previous full page.
                loadType = 2;
                //请求商品列表
                loadInfo(searchText, priceSortType, "" + pages, "" + loadLimit);
            }
        });
    }

    /**
     * 初始化Tab视图
     */
    private void initTabView() {
        // Index 0 is the default sort and index 1 the price sort; tabIcon relies on these
        // positions through the view tags.
        tabs.add("默认");
        tabs.add("价格");
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = wuLiaoTabLayout.newTab();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_top, wuLiaoTabLayout, false);
            TextView txtSearchName = view.findViewById(R.id.tv_search_name);
            ImageView ivSearchIcon = view.findViewById(R.id.iv_search_icon);
            txtSearchName.setText(tabs.get(i));
            // Initial look: the default tab is highlighted and has no icon.
            if (i == 0) {
                ivSearchIcon.setImageBitmap(null);
                txtSearchName.setTextColor(getResources().getColor(R.color.color_f9db4a));
            } else if (i == 2) {
                ivSearchIcon.setImageResource(R.mipmap.price_default);
            }
            tab.setCustomView(view);
            // The tag and click listener go on the custom view's parent, the tab's own view, so a
            // tap anywhere on the tab reaches tabIcon with the tab's index.
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(mTabOnClickListener);
            wuLiaoTabLayout.addTab(tab, i);
        }
    }

    /**
     * tab标签点击事件
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    /**
     * 切换排序方式，设置图标并重新加载
     *
     * @param v 点击的Tab
     */
    private void tabIcon(View v) {
        // The tag is the tab index set in initTabView.
        int tag = (int) v.getTag();
        // A tab tap always reloads from page 1 and replaces the list.
        loadType = 1;
        if (loadType == 1) {
            pages = 1;
        }
        if (tag == 0) {
            priceSortType = 0;
            pages = 1;
        } else if (tag == 1) {
            pages = 1;
            // The price tab toggles between 2 and 1, and the first tap coming from the default
            // sort (0) selects 2. Example: 0, tap price, 2, tap again, 1, tap again, 2.
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }
        // Restyles every tab: the tapped one gets the highlight colour and an icon for the current
        // price direction, and the others get the normal colour, with the neutral price icon on
        // the price tab.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == tag) {
                TextView tvSearchText = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView ivSearchIconNew = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tvSearchText.setTextColor(getResources().getColor(R.color.color_f9db4a));
                if (tag == 0) {
                    ivSearchIconNew.setImageBitmap(null);
                } else if (tag == 1) {
                    // The icon follows the current code: 1 uses yellow_price_sheng and 2 uses
                    // yellow_price_jian.
                    if (priceSortType == 1) {
                        ivSearchIconNew.setImageResource(R.mipmap.yellow_price_sheng);
                    } else if (priceSortType == 2) {
                        ivSearchIconNew.setImageResource(R.mipmap.yellow_price_jian);
                    }
                } else if (tag == 2) {
                    ivSearchIconNew.setImageResource(R.mipmap.yellow_price_jian);
                }
            } else {
                ImageView ivSearchIconNew = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tvSearchName = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tvSearchName.setTextColor(getResources().getColor(R.color.color_333333));
                if (i == 0) {
                    ivSearchIconNew.setImageBitmap(null);
                } else if (i == 1) {
                    ivSearchIconNew.setImageResource(R.mipmap.price_default);
                }
            }
        }
        // Reloads with the new sort; the list is replaced when the response arrives.
        loadInfo(searchText, priceSortType, "" + pages, "" + loadLimit);
    }


    /**
     * Posts a request for one page with the search text, sort code, material flag, page, page size
     * and organisation id, then handles the outcome in the callbacks below. The parameter named
     * pages hides the field of the same name.
     */
    public void loadInfo(String searchText, int orderBy, String pages, String pageSize) {
        // Captured once; the callbacks use this reference for dialogs and the progress indicator
        // after checking getActivity().
        SkiActivity activity = (SkiActivity) getActivity();
        Map<String, String> params = new HashMap<>();
        params.put("searchText", searchText);
        params.put("orderBy", "" + orderBy);
        params.put("isMaterial", "1");
        params.put("offset", pages);//当前页码
        params.put("limit", "" + pageSize);//每页显示数目
        String organ_sysNo = getMechanismOrganSysNo();
        params.put("organId", organ_sysNo);
        // The signature covers only the parameters already in the map, so sign is added
        // afterwards, and any parameter put in after this line would not be signed.
        String sign = ApiSign.getSign(params, "API_SIGN_SALT_PLACEHOLDER");
        params.put("sign", sign);
        PostRequest postRequest = OkGo.post(UrlUtils.API_product_selectProductList)
                .upRequestBody(activity.mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Skips all UI work if the fragment no longer has an activity or the activity is
                // destroyed.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    activity.dismissProgressDialog();
                    swipeToLoadLayout.setRefreshing(false);
                    // An empty body shows an alert and leaves the list unchanged.
                    if (StringUtils.isEmpty(response.body().toString())) {
                        com.kongzue.dialog.v2.MessageDialog.show(activity, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }
                    // The body is an envelope holding a message, a status and a rows string that
                    // itself contains a JSON array.
                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    //请求成功返回 三个参数
                    // 1.返回信息 中文
                    String message = netJavaApi.getMessage();
                    // 2.返回状态 英文
                    String status = netJavaApi.getStatus();
                    // 3.具体数据内容
                    String retMap = netJavaApi.getRows();
                    // Any status other than OK shows the server message, or a fallback text when
                    // the message is empty, and leaves the list untouched.
                    if (StringUtils.isEmpty(status) || !status.equals("OK")) {
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        com.kongzue.dialog.v2.MessageDialog.show(activity , "" , "\n" +message);
                        return;
                    }
                    // No rows: a replacing load empties the list and turns load-more off, while an
                    // append only turns load-more off.
                    if (StringUtils.isEmpty(retMap) || retMap.equals("[]")) {
                        if (loadType == 1) {
                            if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                queryBigProductListAllBeans.clear();
                                replenishGoodsListAdapter.notifyDataSetChanged();
                            }
                            //没有数据了 就隐藏加载更多
                            swipeTarget.loadMoreFinish(true, true);
                        } else {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                        replenishGoodsListAdapter.notifyDataSetChanged();
                    } else {
                        // Parses the rows string into a list of HomeProductListBean.
                        List<HomeProductListBean> queryBigProductListBeans = JSONObject.parseObject(retMap, new TypeReference<ArrayList<HomeProductListBean>>() {
                        });
                        if (queryBigProductListBeans != null && queryBigProductListBeans.size() > 0) {
                            if (queryBigProductListBeans != null && queryBigProductListBeans.size() > 0) {
                                // Replaces the accumulated list on loadType 1 and appends to it on
                                // 2.
                                if (loadType == 1) {
                                    if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                                        queryBigProductListAllBeans.clear();
                                    }
                                    queryBigProductListAllBeans.addAll(queryBigProductListBeans);
                                } else if (loadType == 2) {
                                    queryBigProductListAllBeans.addAll(queryBigProductListBeans);
                                }
                                // A full page (at least loadLimit rows) increments pages and keeps
                                // load-more on; a shorter page turns it off. Example: with a limit
                                // of 10, 10 rows move pages from 1 to 2, while 7 rows leave it at
                                // 1 and end paging.
                                if (queryBigProductListBeans.size() >= loadLimit) {
                                    // Qualified with the class name because the method's pages
                                    // parameter hides the field.
                                    AgentHomeReplenishMaterialFragment.this.pages++;
                                    //有数据就显示加载更多
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }
                                } else {
                                    //没有数据了 就隐藏加载更多
                                    if (swipeTarget != null) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                            replenishGoodsListAdapter.notifyDataSetChanged();
                        } else {
                            if (loadType == 2) {
                                //没有数据了 就隐藏加载更多
                                if (swipeTarget != null) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            }
                        }
                    }
                    // Shows either the list or the empty-state layout, depending on whether the
                    // accumulated list has rows after this response.
                    if (queryBigProductListAllBeans != null && queryBigProductListAllBeans.size() > 0) {
                        if (swipeTarget != null) {
                            swipeTarget.setVisibility(View.VISIBLE);
                        }
                        if (rlEmptShow != null) {
                            if (rlEmptShow != null) {
                                rlEmptShow.setVisibility(View.GONE);
                                rlEmptShow.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (swipeTarget != null) {
                            swipeTarget.setVisibility(View.GONE);
                        }
                        if (rlEmptShow != null) {
                            if (rlEmptShow != null) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the list is kept. An append turns load-more back on so the same page
                // can be asked for again, since pages was not advanced.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    activity.dismissProgressDialog();
                    swipeToLoadLayout.setRefreshing(false);
                    if (loadType == 2 && swipeTarget != null) {
                        swipeTarget.loadMoreFinish(false, true);
                    }
                    com.kongzue.dialog.v2.MessageDialog.show(activity, "网络提示", "网络连接超时");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    // The progress dialog shown here is dismissed in onSuccess or onError.
                    activity.showProgressDialog();
                }
            }
        });
    }

    /**
     * Reused buffer for the tapped view's window coordinates, x then y.
     */
    private int[] outLocation = new int[2];

    //执行动画 --参数1：点击的View 参数2 传递来的图片url
    private void showAnimate(View v, String pic_url) {
        //设置图片圆角角度
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
        // Temporary image that is added to reContainer, animated, and removed once the animation
        // ends.
        final ImageView ball = new ImageView(getActivity());
        Glide.with(mContext)
                .load(pic_url)
                .error(R.mipmap.default_icon_new)//异常时候显示的图片
                .placeholder(R.mipmap.default_icon_new)//加载成功前显示的图片
                .fallback(R.mipmap.default_icon_new)//url为空的时候,显示的图片
                .apply(options)
                .into(ball);

        //1、对小球执行平移动画
        // 2.1 获得当前点击的图标在屏幕上的坐标
        v.getLocationInWindow(outLocation);

        //小球初始位置在 手指点的位置
        ball.setX(outLocation[0]);
        ball.setY(outLocation[1] - getStatusBarHeight());

        // 3.1 将小球存储到父容器
        reContainer.addView(ball, v.getWidth(), v.getHeight());

        //3.2 计算小球终点位置
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();

        //小球结束的位置
        int endX = (metrics.widthPixels / SwapSpaceApplication.mainTabSize) * (((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getShoppingCartPos() + 1) - (metrics.widthPixels / SwapSpaceApplication.mainTabSize) / 2;
        // The end point is the centre of the cart tab in the bottom bar. Example: with a width of
        // 1080, a mainTabSize of 4 and a cart position of 2, each tab is 270 px wide and endX =
        // 270 * 3 - 135 = 675. endY is 55 px above the bottom of the display.
        int endY = metrics.heightPixels - 55;

        // false lets each child keep its own interpolator, so x moves at a steady rate while y
        // accelerates, which bends the path into a curve.
        AnimationSet animationSet = new AnimationSet(false);

        //x轴的移动
        //0 , endX - outLocation[0]表示 x轴 整体移动（终点坐标 - 起点坐标）
        //0 , 0  表示小球始终以最小高度平移，不存在上下浮动
        TranslateAnimation anim1 = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, endX - outLocation[0],
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        //y轴的抛物线运动
        //X坐标匀速递增
        TranslateAnimation anim2 = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, endY - outLocation[1]);

        //加减速通过插值器完成
        AccelerateInterpolator interpolator = new AccelerateInterpolator();  //加速插值器
        anim2.setInterpolator(interpolator);

        //动画集合，将两个动画添加到集合中
        animationSet.addAnimation(anim1);
        animationSet.addAnimation(anim2);

        // The duration set on the set applies to both translations, so they finish together.
        animationSet.setDuration(500);
        ball.startAnimation(animationSet);

        //添加动画执行监听器
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画执行完成后，父容器 移除ball
                Handler handler = new Handler();
                // The removal is posted to the current thread's looper instead of running inside
                // the animation callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        reContainer.removeView(ball);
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
        // First lazy load: page 1, replacing the list.
        loadType = 1;
        pages = 1;
        //请求商品列表
        loadInfo(searchText, priceSortType, "" + pages, "" + loadLimit);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        //刷新
        loadType = 1;
        pages = 1;
        // Pull-to-refresh resets paging so the response replaces the list; the spinner stops in
        // onSuccess or onError.
        loadInfo(searchText, priceSortType, "" + pages, "" + loadLimit);
    }

    public void setParentRootView(RelativeLayout uiRootView) {
        // Sets the container that showAnimate draws the flying image into.
        reContainer = uiRootView;
    }


}
