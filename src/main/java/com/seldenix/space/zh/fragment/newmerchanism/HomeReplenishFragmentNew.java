/*
 * Shows a product listing screen: a header with a banner and store-type tabs sits above a paged
 * product list, with pull-to-refresh and load-more. Three fields drive the list. servicelineType
 * picks the store-type filter, page is the offset of the next request, and loadType tells the
 * response handler whether to replace or append the results. initData, the tab clicks and the
 * load-more listener set these fields and then call selectProductList, whose callback merges the
 * rows into the list the adapter shares. Pull-to-refresh reloads the banner from an HTML page and
 * refreshes the merchant-type values held in the application's imdata.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ImageAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.HomeProductListNewAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.DataBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.OrganAgentTypeBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.search.SearchMerchanismBigMerchantActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.TDevice;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HomeReplenishFragmentNew extends BaseLazyFragment implements
        View.OnClickListener, OnRefreshListener, HomeProductListNewAdapter.ButtonCallBack {
    Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeSearchMini;
    Banner banner;
    GridView gvMiniTop, gvMiniMenu;
    LinearLayout lin_all, lin_big_store, lin_small_store, lin_pro_shang, lin_pro_xia;
    TextView tv_all, tv_big_store, tv_small_store, tv_pro_shang, tv_pro_xia;
    ImageView iv_pic_all, iv_pic_big_store, iv_pic_small_store, iv_pic_pro_shang, iv_pic_pro_xia;

    /**
     * Sent as the storeType parameter; onClick sets it to "1" to "4", and an empty value leaves
     * the parameter out of the request.
     */
    String servicelineType = "";// 机构商品列表的店铺类型（空为全部）
    /**
     * Sent as the request's offset value; it starts at 1 and grows by 10 after each non-empty
     * batch, so it already points past the loaded rows when load-more fires.
     */
    int page = 1;
    /**
     * selectProductList's callback reads this flag: with 1 it replaces the list, with 2 it appends
     * to it.
     */
    int loadType = 1; // 1，普通加载；2，加载更多

    /**
     * The adapter receives this same list in bindLayout, so the list is changed in place and each
     * change is followed by notify calls instead of being swapped for a new list.
     */
    public ArrayList<HomeProductListBean> homeProductListBeanAllList = new ArrayList();
    HomeProductListNewAdapter homeGoodListAdapter = null;
    /**
     * Banner image URLs, cleared and filled again on each successful banner load, then wrapped
     * into DataBean slides.
     */
    private ArrayList networkImages = new ArrayList();//轮播的地址
    /**
     * Maps each banner image URL to the name attribute read from its slide's spans; a repeated URL
     * keeps the later name.
     */
    private HashMap<String, String> topProduceNoMap = new HashMap<String, String>();
    TextView et_search, tvAllTopView;
    RelativeLayout reContainer;

    boolean isCheckUpdate = false;

    RequestOptions options = new RequestOptions().placeholder(R.mipmap.change_shop_banner)
            .error(R.mipmap.change_shop_banner).priority(Priority.HIGH);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the root layout, binds views, and sets up the recycler view with its header and
     * load-more listener, before initView adds the click and refresh listeners to these views.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root view's layout params come from the base fragment
        // that attaches it.
        mRootView = inflater.inflate(R.layout.fragment_home_replenish_new, null);

        // Only swipeToLoadLayout and swipe_target are bound here; the header views live in a
        // separately inflated layout and are looked up from it further down.
        unbinder = ButterKnife.bind(this, mRootView);

        et_search = mRootView.findViewById(R.id.et_search);
        tvAllTopView = mRootView.findViewById(R.id.tv_all_top_view);
        reContainer = mRootView.findViewById(R.id.re_container);

        // The host must be a SkiActivity or the cast throws. Its status bar height sizes the
        // spacer view so the content below it starts under the status bar.
        SkiActivity activity = (SkiActivity) getActivity();
        int statusHeight = activity.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        tvAllTopView.setLayoutParams(layoutParams);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        swipeSearchMini.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeSearchMini.setLayoutManager(mLayoutManager);
        homeGoodListAdapter = new HomeProductListNewAdapter(getActivity(), (SkiActivity) getActivity(), homeProductListBeanAllList, this);
        swipeSearchMini.setAdapter(homeGoodListAdapter);
        swipeSearchMini.setHasFixedSize(true);// 当内容确定的时候使用这个方法可以提升RecyclerView的性能
        // The default load-more footer is enabled, and loadMoreFinish(false, true) marks the list
        // as not empty with more to load, so the first scroll to the end can trigger onLoadMore.
        swipeSearchMini.useDefaultLoadMore();
        swipeSearchMini.loadMoreFinish(false, true);
        // Load-more sends the current page as the offset. That value was already advanced by the
        // previous successful batch, and loadType 2 makes the callback append instead of replace.
        swipeSearchMini.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                selectProductList(servicelineType, page + "");
            }
        });

        // The header scrolls with the list because it is added as a recycler header view, so its
        // child views must be found through this inflated view and not through mRootView.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.item_fragment_replenish_home_first_header, null);
        swipeSearchMini.addHeaderView(inflate);

        //初始化控件
        banner = inflate.findViewById(R.id.banner);
        gvMiniTop = inflate.findViewById(R.id.gv_mini_top);
        gvMiniMenu = inflate.findViewById(R.id.gv_mini_menu);

        lin_all = inflate.findViewById(R.id.lin_all);
        tv_all = inflate.findViewById(R.id.tv_all);
        iv_pic_all = inflate.findViewById(R.id.iv_pic_all);

        lin_big_store = inflate.findViewById(R.id.lin_big_store);
        tv_big_store = inflate.findViewById(R.id.tv_big_store);
        iv_pic_big_store = inflate.findViewById(R.id.iv_pic_big_store);

        lin_small_store = inflate.findViewById(R.id.lin_small_store);
        tv_small_store = inflate.findViewById(R.id.tv_small_store);
        iv_pic_small_store = inflate.findViewById(R.id.iv_pic_small_store);

        lin_pro_shang = inflate.findViewById(R.id.lin_pro_shang);
        tv_pro_shang = inflate.findViewById(R.id.tv_pro_shang);
        iv_pic_pro_shang = inflate.findViewById(R.id.iv_pic_pro_shang);

        lin_pro_xia = inflate.findViewById(R.id.lin_pro_xia);
        tv_pro_xia = inflate.findViewById(R.id.tv_pro_xia);
        iv_pic_pro_xia = inflate.findViewById(R.id.iv_pic_pro_xia);

        // The search field only acts as a button that opens the search screen; nothing typed here
        // is passed along.
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(getActivity(), SearchMerchanismBigMerchantActivity.class);
            }
        });

        return mRootView;
    }

    /**
     * Registers the refresh and tab listeners, shows only the tabs that match the merchant type,
     * and highlights the "all" tab to match the empty initial filter.
     */
    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);

        lin_all.setOnClickListener(this);
        lin_big_store.setOnClickListener(this);
        lin_small_store.setOnClickListener(this);
        lin_pro_shang.setOnClickListener(this);
        lin_pro_xia.setOnClickListener(this);

        //判断商户类型
        // 商户类型（1：大店版商户，2：小店版商户，3：专供商户）
        SkiActivity skiActivity = (SkiActivity) getActivity();
        // Each optional tab is shown only when getOrganType(n) returns n itself, which is the same
        // n-to-n form getOrganAgentType stores. Type 3 shows both lin_pro_shang and lin_pro_xia,
        // and lin_all is left as the layout sets it.
        int skiActivity1 = skiActivity.getOrganType(1);
        if (skiActivity1 == 1) {
            lin_big_store.setVisibility(View.VISIBLE);
        }
        int skiActivity2 = skiActivity.getOrganType(2);
        if (skiActivity2 == 2) {
            lin_small_store.setVisibility(View.VISIBLE);
        }
        int skiActivity3 = skiActivity.getOrganType(3);
        if (skiActivity3 == 3) {
            lin_pro_shang.setVisibility(View.VISIBLE);
            lin_pro_xia.setVisibility(View.VISIBLE);
        }

        showDate(0);

        String[] mTitles = {"新品", "组合", "预定", "抢单", "全部"};
        ArrayList mylist = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mTitles.length; i++) {
            Map<String, String> mget = new HashMap<String, String>();
            mget.put("title", mTitles[i]);
            mylist.add(mget);
        }
    }

    /**
     * Runs on a lazy load of the fragment. It fetches again on the first load, or when the
     * application's update flag is 2, and then sets the flag back to 1 so later visits skip the
     * fetch until something sets it to 2 again.
     */
    @Override
    protected void initData() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        if (!isLoadData
                || application.imdata.getMenberShoppingCarHomeIsUpdate() == 2) {//首次加载或需要更新时重新加载
            isLoadData = true;

            loadTopInfo(); //加载轮播图

            // page and loadType are reset so that the callback replaces any existing rows with the
            // first batch.
            page = 1;
            loadType = 1;
            application.imdata.setMenberShoppingCarHomeIsUpdate(1);
            selectProductList(servicelineType, page + "");//根据店铺类型查询机构商品列表
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts a signed, paged product query filtered by store type and organ, then merges the
     * response into homeProductListBeanAllList according to loadType. For example, the big-store
     * tab sends storeType=1, offset=1, limit=10 and organId.
     */
    public void selectProductList(String servType, String pageIndex) {
        SkiActivity skiactivity = (SkiActivity) getActivity();

        Map<String, String> stringMap = new HashMap<>();
        // An empty type leaves storeType out entirely, so the request covers all store types.
        if (!StringUtils.isEmpty(servType)) {
            stringMap.put("storeType", servType); //店铺类型
        }
        stringMap.put("offset", pageIndex);
        stringMap.put("limit", "10");
        stringMap.put("organId", skiactivity.getMechanismOrganSysNo());
        // The signature is computed over the map as filled so far, so every other parameter must
        // be put before this line or it is not covered by the sign.
        stringMap.put("sign", ApiSign.getSign(stringMap, "SIGN_KEY_PLACEHOLDER"));
        OkGo.<String>post(UrlUtils.API_product_selectProductList)//
                .upRequestBody(skiactivity.mapToBody(stringMap))
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in both onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The null check covers the case where the bound layout is no longer
                        // present when the response arrives.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        // With an empty body the current list is left unchanged and only an alert
                        // is shown.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        String msgStr = netJavaApi3.getMessage();
                        String rows = netJavaApi3.getRows();
                        String status = netJavaApi3.getStatus();

                        // Only an "OK" status touches the list; any other status shows the server
                        // message and keeps the rows already shown.
                        if (status.equals("OK")) {
                            // Empty rows on a first-page load clear the list. On load-more they
                            // keep the current items and set the footer to "no more data" with
                            // loadMoreFinish(false, false).
                            if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                                if (loadType == 1) {//加载首页
                                    homeProductListBeanAllList.clear();
                                    homeGoodListAdapter.notifyDataSetChanged();
                                } else if (loadType == 2) {  //加载更多
                                    swipeSearchMini.loadMoreFinish(false, false);
                                    homeGoodListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                List<HomeProductListBean> list = JSONObject.parseObject(rows, new TypeReference<List<HomeProductListBean>>() {
                                });
                                // A rows string that parses to no items clears the list whatever
                                // loadType is.
                                if (list == null || list.size() <= 0) {
                                    homeProductListBeanAllList.clear();
                                    homeGoodListAdapter.notifyDataSetChanged();
                                } else {
                                    // The offset advances by the batch size of 10 after each
                                    // non-empty batch: 1, then 11, then 21, and so on.
                                    page += 10;

                                    // When replacing, the old rows are cleared before the new
                                    // batch is added, so a tab switch never shows rows from the
                                    // previous filter.
                                    if (loadType == 1) {//清空数据，然后从刷新
                                        if (!(homeProductListBeanAllList == null || homeProductListBeanAllList.size() <= 0)) {
                                            homeProductListBeanAllList.clear();
                                            homeGoodListAdapter.notifyDataSetChanged();
                                            homeGoodListAdapter.notifyItemRangeChanged(0, homeProductListBeanAllList.size());
                                        }
                                        homeProductListBeanAllList.addAll(list);
                                        homeGoodListAdapter.notifyDataSetChanged();
                                        homeGoodListAdapter.notifyItemRangeChanged(0, homeProductListBeanAllList.size());
                                    } else if (loadType == 2) {//加载更多就追加数据
                                        homeProductListBeanAllList.addAll(list);
                                        homeGoodListAdapter.notifyDataSetChanged();
                                        homeGoodListAdapter.notifyItemRangeChanged(0, homeProductListBeanAllList.size());
                                    }

                                    // A full batch of 10 means more rows may exist and load-more
                                    // stays on. A short batch, for example 7 rows, turns it off.
                                    if (list.size() >= 10) {
                                        swipeSearchMini.loadMoreFinish(false, true);
                                    } else {
                                        swipeSearchMini.loadMoreFinish(false, false);
                                    }

                                }
                            }
                        } else {
                            MessageDialog.show(getActivity(), "加载信息提示", "" + msgStr);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any failure is reported as a timeout. The list and page are left as they
                        // were, so a retry repeats the same offset.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Each tab highlights itself, stores its storeType, resets the paging and requests the first
     * batch. The showDate index and storeType differ for two tabs: index 3 sends "4" and index 4
     * sends "3".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_all: {
                showDate(0);
                servicelineType = "";
                page = 1;
                loadType = 1;
                // The "all" tab passes an empty literal, the same value just stored in
                // servicelineType, so storeType is omitted.
                selectProductList("", page + "");
                break;
            }
            case R.id.lin_big_store: {
                showDate(1);
                servicelineType = "1";
                page = 1;
                loadType = 1;
                selectProductList(servicelineType, page + "");
                break;
            }
            case R.id.lin_pro_shang: {
                showDate(3);
                servicelineType = "4";
                page = 1;
                loadType = 1;
                selectProductList(servicelineType, page + "");
                break;
            }
            case R.id.lin_pro_xia: {
                showDate(4);
                servicelineType = "3";
                page = 1;
                loadType = 1;
                selectProductList(servicelineType, page + "");
                break;
            }
            case R.id.lin_small_store: {
                showDate(2);
                servicelineType = "2";
                page = 1;
                loadType = 1;
                selectProductList(servicelineType, page + "");
                break;
            }
        }
    }

    /**
     * Highlights tab i (0 all, 1 big store, 2 small store, 3 and 4 the two pro tabs): the chosen
     * label goes to size 14 and the others to 12. Only the chosen indicator is visible, and the
     * others use INVISIBLE so they keep their layout space. Any other i changes nothing.
     */
    private void showDate(int i) {

        if (0 == i) {
            tv_all.setTextSize(14);
            tv_big_store.setTextSize(12);
            tv_small_store.setTextSize(12);
            tv_pro_shang.setTextSize(12);
            tv_pro_xia.setTextSize(12);

            iv_pic_all.setVisibility(View.VISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        } else if (1 == i) {
            tv_all.setTextSize(12);
            tv_big_store.setTextSize(14);
            tv_small_store.setTextSize(12);
            tv_pro_shang.setTextSize(12);
            tv_pro_xia.setTextSize(12);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.VISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        }
        if (2 == i) {
            tv_all.setTextSize(12);
            tv_big_store.setTextSize(12);
            tv_small_store.setTextSize(14);
            tv_pro_shang.setTextSize(12);
            tv_pro_xia.setTextSize(12);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.VISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        }
        if (3 == i) {
            tv_all.setTextSize(12);
            tv_big_store.setTextSize(12);
            tv_small_store.setTextSize(12);
            tv_pro_shang.setTextSize(14);
            tv_pro_xia.setTextSize(12);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.VISIBLE);
            iv_pic_pro_xia.setVisibility(View.INVISIBLE);
        }
        if (4 == i) {
            tv_all.setTextSize(12);
            tv_big_store.setTextSize(12);
            tv_small_store.setTextSize(12);
            tv_pro_shang.setTextSize(12);
            tv_pro_xia.setTextSize(14);

            iv_pic_all.setVisibility(View.INVISIBLE);
            iv_pic_big_store.setVisibility(View.INVISIBLE);
            iv_pic_small_store.setVisibility(View.INVISIBLE);
            iv_pic_pro_shang.setVisibility(View.INVISIBLE);
            iv_pic_pro_xia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches an HTML page for the banner. A random ran query value makes each URL different, and
     * the common parameters are built from the current time. The slides found in the page become
     * the banner images.
     */
    private void loadTopInfo() {
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        OkGo.<String>get(UrlUtils.URL_Aread + "机构商品列表页轮播图APP.html" + "?ran=" + (Math.random() * 100 + 1))
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        // Clearing first stops repeated refreshes from adding the same slides
                        // again.
                        if (networkImages != null && networkImages.size() > 0) {
                            networkImages.clear();
                        }

                        String replace = null;
                        String s = response.body().toString();

                        if (!TextUtils.isEmpty(s)) {
                            // When the text contains "|", the "|"-stripped text is used only if it
                            // has no newline. Otherwise the newlines are removed from the original
                            // text and the "|" characters stay. For example, "a|b" becomes "ab",
                            // while "a|b\nc" becomes "a|bc".
                            if (s.contains("|")) {
                                replace = s.replaceAll("\\|", "");
                                if (replace.contains("\n")) {
                                    s = s.replaceAll("\\\n", "");
                                } else {
                                    s = replace;
                                }
                            }
                        } else {
                            s = "";
                        }

                        // The page is parsed as a body fragment, and each element with class
                        // swiper-slide is one slide. The first img inside the first span gives the
                        // URL, and Elements.attr returns the name of the first span that has one.
                        org.jsoup.nodes.Document doc = Jsoup.parseBodyFragment(s);

                        Elements elementsByClass = doc.getElementsByClass("swiper-slide");
                        if (elementsByClass != null && elementsByClass.size() > 0) {
                            for (int i = 0; i < elementsByClass.size(); i++) {
                                Element element = elementsByClass.get(i);
                                Elements span = element.select("span");
                                Elements imgs = span.get(0).select("img");
                                String img_url = imgs.get(0).attr("src");


                                String id = span.attr("name");
                                networkImages.add(img_url);
                                topProduceNoMap.put(img_url, id);

                            }
                        }


                        //计算轮播图尺寸
                        int sWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
                        sWidth = sWidth - (int) TDevice.dipToPx(getResources(), 30);

                        int sHeight = sWidth * 260 / 700;
                        LinearLayout.LayoutParams re_layout_head_gd_img_paramsFx = new LinearLayout.LayoutParams(sWidth, sHeight);
                        re_layout_head_gd_img_paramsFx.setMargins((int) TDevice.dipToPx(getResources(), 15), 0, (int) TDevice.dipToPx(getResources(), 15), 0);
                        List<DataBean> slides = new ArrayList<>();
                        for (Object url : networkImages) {
                            DataBean bean = new DataBean();
                            bean.setImageUrl((String) url);
                            slides.add(bean);
                        }
                        // A new adapter is set on every load, so the banner always shows exactly
                        // the current networkImages.
                        banner.setAdapter(new ImageAdapter(slides));
                        banner.setLayoutParams(re_layout_head_gd_img_paramsFx);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the previous banner adapter stays in place and networkImages
                        // is untouched, though the spinner is still stopped.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Reloads the banner and the merchant types and resets page and loadType; the product list
     * itself is not requested here. The refresh spinner is stopped by loadTopInfo's callbacks.
     */
    @Override
    public void onRefresh() {
        loadTopInfo();

        getOrganAgentType();

        page = 1;
        loadType = 1;
    }


    /**
     * The position indexes homeProductListBeanAllList directly. The product id is passed as a
     * string under "product_SysNo" to the detail screen.
     */
    @Override
    public void goToOrderDetailed(int position) {
        int product_SysNo = homeProductListBeanAllList.get(position).getProductId();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_SysNo + "");
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void gotoLiveData(int position) {
    }

    /**
     * Fetches update info and reads its "Android" object. Only when the installed version compares
     * as -1 against newVersion and updateUser is 1 does it open ForcedToUpdateActivity with url
     * and force. It needs the host to be a MainMechanismNewTActivity.
     */
    private void getupdate() {
        OkGo.<String>get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JSONObject jsonObject = JSONObject.parseObject(body);
                        String android = jsonObject.getString("Android");
                        if (!StringUtils.isEmpty(android)) {
                            MainMechanismNewTActivity main = (MainMechanismNewTActivity) getActivity();
                            JSONObject objects = JSONObject.parseObject(android);
                            String url = objects.getString("url");
                            String force = objects.getString("force");
                            if (objects.containsKey("newVersion")) {
                                String newVersion = objects.getString("newVersion");
                                // Appending "" turns a null version into the text "null", which is
                                // why the check below rejects both an empty value and "null".
                                String newVersion2 = newVersion + "";
                                String versionName = "";
                                try {
                                    // If the version name cannot be read it stays "", and that
                                    // empty string is what compareVersion receives.
                                    versionName = main.getVersionName();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!StringUtils.isEmpty(newVersion2) && !newVersion2.equals("null")) {
                                    int i = main.compareVersion(versionName, newVersion2);
                                    switch (i) {
                                        case -1: {
                                            int stype = objects.getIntValue("updateUser");
                                            if (stype == 1) {
                                                Intent intent = new Intent(getActivity(), ForcedToUpdateActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", url);
                                                bundle.putString("force", force);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                // Passing 0, 0 opens the update screen without a
                                                // transition animation.
                                                getActivity().overridePendingTransition(0, 0);
                                            }
                                            break;
                                        }
                                        case 0: {
                                            break;
                                        }
                                        case 1: {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Reads the organ's agent types and stores each one in the application's imdata as
     * setOrganType(n, n), the form initView checks to decide which tabs to show.
     */
    public void getOrganAgentType() { // 查询機構類型

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("organId", ((SkiActivity) getActivity()).getMechanismOrganSysNo());
        // As in selectProductList, organId must be put before the sign is computed so that it is
        // covered by the signature.
        stringMap.put("sign", ApiSign.getSign(stringMap, "SIGN_KEY_PLACEHOLDER"));
        OkGo.<String>get(UrlUtils.API_getOrganAgentType)//
                .params(stringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        // Only the first bean's agentType is used. It may be one number or a
                        // comma-separated list such as "1,3".
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        String msg = netJavaApi3.getMessage();
                        String rows = netJavaApi3.getRows();
                        String status = netJavaApi3.getStatus();
                        if (status.equals("OK")) {
                            if (StringUtils.isEmpty(rows) || rows.equals("[]")) {
                                Toasty.normal(getActivity(), "网络不佳！").show();
                                return;
                            } else {
                                List<OrganAgentTypeBean> organAgentTypeBeanList = JSON.parseObject(rows, new TypeReference<List<OrganAgentTypeBean>>() {
                                });
                                if (organAgentTypeBeanList.size() > 0) {
                                    OrganAgentTypeBean organAgentTypeBean = organAgentTypeBeanList.get(0);
                                    String agentType = organAgentTypeBean.getAgentType();
                                    if (!StringUtils.isEmpty(agentType)) {
                                        // All three types are reset to 0 first, so types missing
                                        // from the new answer are cleared. For example, "1,3"
                                        // leaves type 1 as 1, type 2 as 0 and type 3 as 3.
                                        SwapSpaceApplication app = (SwapSpaceApplication) getActivity().getApplicationContext();
                                        app.imdata.setOrganType(1, 0);
                                        app.imdata.setOrganType(2, 0);
                                        app.imdata.setOrganType(3, 0);
                                        if (agentType.contains(",")) {
                                            String[] split = agentType.split("\\,");
                                            if (split == null || split.length <= 0) {
                                            } else {
                                                for (int i = 0; i < split.length; i++) {
                                                    String s = split[i];
                                                    if (!StringUtils.isEmpty(s)) {
                                                        try {
                                                            // A piece that is not a number is logged and
                                                            // skipped, and the other pieces are still stored.
                                                            app.imdata.setOrganType(Integer.parseInt(s), Integer.parseInt(s));
                                                        } catch (Exception e) {
                                                            Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                                        }

                                                    }
                                                }
                                            }

                                        } else {
                                            try {
                                                // Without a comma the whole value is parsed as one
                                                // type; if that fails, all three types stay at 0.
                                                app.imdata.setOrganType(Integer.parseInt(agentType), Integer.parseInt(agentType));
                                            } catch (Exception e) {
                                                Log.e("=", "onSuccess: 缓存机构类型异常，请修改... ...");
                                            }

                                        }
                                    } else {
                                        // A blank agentType leaves the stored types as they were
                                        // and only shows a notice.
                                        Toasty.normal(getActivity(), "商户类型为空，请联系管理员！").show();
                                    }
                                }
                            }

                        } else {
                            Toasty.normal(getActivity(), "网络不佳！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toasty.normal(getActivity(), "网络不佳！").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
