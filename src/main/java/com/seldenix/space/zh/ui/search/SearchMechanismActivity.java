/*
 * Shows a searchable product list for the current organization, filled from a signed POST to the
 * product-list endpoint. onCreate reads the search mode and keyword or category from the launching
 * intent, builds the sort tabs and the list, and starts the first request. Sort-tab taps,
 * pull-to-refresh, load-more and a keyword returned from SearchInputActivity all go through
 * loadInfo, sharing pageIndexAll, pageCountALL, priceSortType and searchText. Each caller sets
 * loadDataType first, and the response handler uses it to replace or extend the shared list that
 * the adapter displays. Item taps open GoodsDetailActivity for the tapped product.
 */
package com.seldenix.space.zh.ui.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.com.statusbarutil.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.base.LoadMoreScrollListener;
import com.seldenix.space.zh.adapter.mechanism.MechanismSearchAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Two load-more interfaces are implemented, and onLoadMore and loadMoreData run the same steps;
 * ItemClickOne and SwipeItemClickListener give two separate item-tap paths.
 */
public class SearchMechanismActivity extends NormalActivity implements SwipeItemClickListener
        , OnLoadMoreListener, OnRefreshListener, View.OnClickListener, ILoadMoreListener
        ,MechanismSearchAdapter.ItemClickOne {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Built in onCreate over searchMechanismBMProductBeanAllList, so changes loadInfo makes to
     * that list appear only after notifyDataSetChanged is called.
     */
    MechanismSearchAdapter mAdapter = null;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_menu_right)
    ImageView ivMenuRight;
    @BindView(R.id.tv_basetitle_search)
    TextView tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.iv_back_left_search)
    ImageButton ivBackLeftSearch;
    //交换OR购买
    boolean isExchange = true;
    /**
     * onCreate sets these flags per search type: type 3 sets isExchange false, type 4 sets
     * isGoldenSpecial and isExchange false, and type 5 sets all three true; types 1 and 2 leave
     * the initial values.
     */
    boolean isGolden = true;
    boolean isGoldenSpecial = true;
    //加载方式：1 刷新，2 加载更多
    int loadDataType = -1;
    //所有商品
    int pageIndexAll = 1;
    /**
     * Sent as the request limit and reset to 10 on each new search. pageIndexAll is sent as the
     * offset and grows by 10 after each full page, so successive requests ask for offsets 1, 11,
     * 21 and so on.
     */
    int pageCountALL = 10;
    //分类栏目
    String categorySysNo = "-1";
    //排序的方式
    int priceSortType = 0;
    //搜索的类型
    int searcheType = -1;
    //搜索的关键字
    String searchText = null;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    /**
     * Tab labels; the tab-building loop in onCreate and both tabIcon overloads iterate over its
     * size.
     */
    private final List<String> tabs = new ArrayList<>();

    //所有商品的集合 - 用于刷新 - 加载更多使用
    private final List<HomeProductListBean> searchMechanismBMProductBeanAllList = new ArrayList<>();

    /**
     * 是否是有更多数据的标识
     */
    private boolean isMoreData = true;
    /**
     * Set on each tab's parent view in onCreate; tabIcon(View) reads the tab index back from that
     * view's tag.
     */
    private final View.OnClickListener mTabOnClickListener = view -> tabIcon(view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mechanism_new);
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        rlEmptShow.setVisibility(View.GONE);
        // Only pull-to-refresh is wired to the layout; its load-more gesture is turned off on the
        // next line.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.merchanism_main_title));

        tabs.add("默认");
        tabs.add("价格");
        //先设置进来的搜索类型
        Bundle bundleSearchType = getIntent().getExtras();
        // getExtras is dereferenced directly, so the launching intent must carry extras. Without
        // search_type, searcheType stays -1, none of the load branches below match, and the list
        // starts empty.
        if (bundleSearchType.containsKey("search_type")) {
            searcheType = bundleSearchType.getInt("search_type", 0);
            // Type 1 is a keyword search, type 2 a category search, and types 3 to 5 keyword
            // searches that also set the flags above.
            if (searcheType == 1) {
                //按关键字搜索
                if (!StringUtils.isEmpty(searchText = bundleSearchType.getString("search_key", ""))) {
                    tvBasetitleSearch.setText(searchText);
                }
            } else if (searcheType == 2) {
                //点击了具体的分类
                if (bundleSearchType.containsKey("search_no")) {
                    // With search_no present its value replaces the initial "-1", and getString
                    // falls back to "" when the stored value is null.
                    categorySysNo = bundleSearchType.getString("search_no", "");
                }
            } else if (searcheType == 3) {
                // The assignment inside the test stores the extra even when it is empty, so a
                // missing search_key leaves searchText as "" rather than null; the title is
                // changed only when the keyword is non-empty.
                if (!StringUtils.isEmpty(searchText = bundleSearchType.getString("search_key", ""))) {
                    tvBasetitleSearch.setText(searchText);
                }
                isGoldenSpecial = true;
                isExchange = false;
            } else if (searcheType == 4) {
                if (!StringUtils.isEmpty(searchText = bundleSearchType.getString("search_key", ""))) {
                    tvBasetitleSearch.setText(searchText);
                }
                isGolden = true;
                isGoldenSpecial = false;
                isExchange = false;
            } else if (searcheType == 5) {
                if (!StringUtils.isEmpty(searchText = bundleSearchType.getString("search_key", ""))) {
                    tvBasetitleSearch.setText(searchText);
                }
                isGolden = true;
                isGoldenSpecial = true;
                isExchange = true;
            }
        }
        //将所有的TabLayout添加进来
        for (int i = 0; i < tabs.size(); i++) {
            // Each label gets its own inflated view with a name and an icon; the first tab's icon
            // is cleared because default order shows no arrow.
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_search_name = view.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = view.findViewById(R.id.iv_search_icon);
            tv_search_name.setText(tabs.get(i));
            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(view);
            // The tag and click listener go on the custom view's parent, so a tap anywhere on the
            // tab reaches tabIcon(View), which casts the tag back to the tab index.
            View viewParent = (View) tab.getCustomView().getParent();
            viewParent.setTag(i);
            viewParent.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置分割线
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this
                , LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp);
        swipeTarget.addItemDecoration(recycleViewDivider);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // When the starting sort type is 2, this selects the price tab and draws its arrow through
        // tabIcon(int) without sending a request.
        if (priceSortType == 2) {
            tablayoutSearch.getTabAt(1).select();
            tabIcon(1);
        }

        // The adapter holds the same list object that loadInfo clears and fills, and it reports
        // item taps back through clickOne.
        mAdapter = new MechanismSearchAdapter(this, this, searchMechanismBMProductBeanAllList);
        mAdapter.setBottomViewType(2);
        mAdapter.setItemClickOne(this);
        swipeTarget.setAdapter(mAdapter);
        ivBackLeftSearch.setOnClickListener(this);
        tvBasetitleSearch.setOnClickListener(this);
        // Types 1, 3, 4 and 5 load the first page with the keyword at once; type 2 loads only when
        // categorySysNo is non-empty, so the "-1" default still loads. Any other value loads
        // nothing.
        if (searcheType == 1) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
        } else if (searcheType == 2) {
            if (!StringUtils.isEmpty(categorySysNo)) {
                loadDataType = 1;
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            }
        } else if (searcheType == 3) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
        } else if (searcheType == 4) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
        } else if (searcheType == 5) {
            loadDataType = 1;
            tvBasetitleSearch.setText(searchText);
            loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
        }
        RecyclerView itsSwipeRecyclerView = swipeTarget;
        // Scroll-driven paging goes through LoadMoreScrollListener, because the layout's own
        // load-more gesture was disabled above.
        itsSwipeRecyclerView.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        //设置导航栏颜色
        setNavBarColor(getWindow());
    }

    /**
     * These base-class callbacks are left empty, so they do nothing on this screen.
     */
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
    public void backFinish() {
        finish();
    }

    /**
     * Handles a tap on a sort tab. The position comes from the view tag set in onCreate, and
     * paging restarts at offset 1 with limit 10. Position 0 sets default order (0). Position 1
     * toggles price order: 0 becomes 2 and later taps alternate 2, 1, 2.
     */
    private void tabIcon(View v){
        int position = (int) v.getTag();
        loadDataType = 1;
        pageIndexAll = 1;
        pageCountALL = 10;
        if (position == 0) {
            priceSortType = 0;
            pageIndexAll = 1;
        } else if (position == 1) {
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }
        // Redraws every tab: the tapped one gets black text and an icon for its state (up arrow
        // for 1, down arrow for 2), and the others get the menu colour and their default icons.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_search_name.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
                if (position == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (position == 1) {
                    if (priceSortType == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_search_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (position == 2) {
                    iv_search_icon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView()
                        .findViewById(R.id.iv_search_icon);
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView()
                        .findViewById(R.id.tv_search_name);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_search_icon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    iv_search_icon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }

        // Only search types 1 to 4 reload here; for other types the new sort order is stored and
        // used by the next refresh.
        if (position == 0 || position == 1) {
            if (searcheType == 1) {
                mAdapter.setLoadState(1);
                loadDataType = 1;
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            } else if ( searcheType == 2) {
                mAdapter.setLoadState(1);
                loadDataType = 1;
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            }  else if (searcheType == 4 || searcheType == 3) {
                mAdapter.setLoadState(1);
                loadDataType = 1;
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            }
        }
    }

    /**
     * Redraws the tabs for a given position without sending a request, highlighting the chosen tab
     * in red. For position 1 it toggles priceSortType to choose the arrow, then the swap at the
     * end reverses it. Entering with 2, for example, shows the up arrow for 1 and leaves
     * priceSortType at 2. Position 0 sets 0 and is not swapped back.
     */
    private void tabIcon(int position){
        loadDataType = 1;
        pageIndexAll = 1;
        pageCountALL = 10;
        if (position == 0) {
            priceSortType = 0;
        } else if (position == 1) {
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tv_search_name.setTextColor(getResources().getColor(R.color.color_ec4040));
                if (position == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (position == 1) {
                    if (priceSortType == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_search_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (position == 2) {
                    iv_search_icon.setImageResource(R.mipmap.shuaixuan_choose);
                }
            } else {
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView()
                        .findViewById(R.id.iv_search_icon);
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView()
                        .findViewById(R.id.tv_search_name);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_search_icon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    iv_search_icon.setImageResource(R.mipmap.shuaixuan);
                }
            }
        }
        //维护之后保持一致的默认排序
        if (priceSortType == 1) {
            priceSortType = 2;
        } else if (priceSortType == 2) {
            priceSortType = 1;
        }
    }

    /**
     * 加载产品的信息
     */
    public void loadInfo(String searchText, int orderBy, String offset, String limit) {
        // Offset and limit arrive as strings, orderBy is 0 for default order or 1 or 2 for price
        // order, and isMaterial is always "1".
        Map<String, String> m = new HashMap<String, String>();
        m.put("searchText", searchText);
        m.put("orderBy", "" + orderBy);
        m.put("isMaterial", "1");
        m.put("offset", offset);
        m.put("limit", "" + limit);
        m.put("organId", getMechanismOrganSysNo());
        // The signature is computed before the sign entry is added, so it covers only the six
        // parameters above.
        m.put("sign", ApiSign.getSign(m, "YOUR_SIGN_KEY"));
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_product_selectProductList).upRequestBody(mapToBody(m));
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped on every response, because the same handler serves
                // refresh and load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(SearchMechanismActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    // The envelope's rows field is itself a JSON string and is parsed a second
                    // time into product beans below.
                    NetJavaApi3 netApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = netApi.getMessage();
                    String rows = netApi.getRows();

                    if (netApi.getStatus().equals("OK")) {
                        // An empty rows string and the literal "[]" both mean no products and go
                        // to the else branch.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            List<HomeProductListBean> newsList = JSONObject.parseObject(rows, new TypeReference<List<HomeProductListBean>>() {
                            });
                            if (newsList != null) {
                                if (newsList.size() > 0) {
                                    // Refresh replaces the list and load-more appends to it. With
                                    // any other loadDataType the list is left as is but the
                                    // adapter is still notified.
                                    if (loadDataType == LOAD_DATA_FLAG_1_REFRESH) {
                                        if (searchMechanismBMProductBeanAllList != null && searchMechanismBMProductBeanAllList.size() > 0) {
                                            searchMechanismBMProductBeanAllList.clear();
                                        }
                                        searchMechanismBMProductBeanAllList.addAll(newsList);
                                    } else if (loadDataType == LOAD_DATA_FLAG_2_ADD) {
                                        searchMechanismBMProductBeanAllList.addAll(newsList);
                                    }
                                    mAdapter.notifyDataSetChanged();

                                    // A page of at least 10 rows means more may follow, so the
                                    // offset moves forward by 10. For example, 10 rows at offset 1
                                    // move it to 11; 7 rows end paging and show the adapter's end
                                    // state.
                                    if (newsList.size() >= 10) {
                                        pageIndexAll += 10;
                                        isMoreData = true;
                                        mAdapter.setHasMore(true);
                                    } else {
                                        isMoreData = false;
                                        mAdapter.setHasMore(false);
                                        mAdapter.setLastedStatus();
                                    }
                                }
                            } else {
                                MessageDialog.show(SearchMechanismActivity.this, "加载信息提示", "" + message);
                            }
                        } else {
                            // An empty page ends paging. During a refresh it also empties the
                            // list, so a search with no hits shows no stale rows.
                            isMoreData = false;
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                            if (loadDataType == LOAD_DATA_FLAG_1_REFRESH) {
                                searchMechanismBMProductBeanAllList.clear();
                                mAdapter.notifyDataSetChanged();
                            } else if (loadDataType == LOAD_DATA_FLAG_2_ADD) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A status other than "OK" shows the server's message in a dialog, and the
                        // list is left unchanged.
                        MessageDialog.show(SearchMechanismActivity.this, "加载产品信息", "" + message, "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Any failed request gets the same timeout message, whatever the cause.
                MessageDialog.show(SearchMechanismActivity.this, "网络提示", "网络连接超时");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The back button closes the screen, and the title opens the keyword input screen with
        // request code 10020.
        if (view.getId() == R.id.iv_back_left_search) {
            finish();
        } else if (view.getId() == R.id.tv_basetitle_search) {
            Bundle bundle = new Bundle();
            bundle.putInt("SEARCH_IS_RETURN", 1);
            gotoActivity(this, SearchInputActivity.class, bundle, true, 10020);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at offset 1 and keeps the current sort order and keyword. It sends
        // the request for every search type.
        loadDataType = LOAD_DATA_FLAG_1_REFRESH;
        pageIndexAll = 1;
        mAdapter.setLoadState(1);
        loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
    }

    @Override
    public void loadMoreData() {
        // Once a short or empty page has cleared isMoreData, a warning toast is shown and the
        // spinner stopped, with no request.
        if (!isMoreData) {
            Toasty.warning(this, "没有更多数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            loadDataType = LOAD_DATA_FLAG_2_ADD;
            // Only search types 1 and 2 fetch further pages; for other types loadDataType changes
            // but no request is sent.
            if (searcheType == 1) {
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            } else if (searcheType == 2) {
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            }
        }
    }

    @Override
    public void clickOne(int pos) {
        // The product is taken from the adapter's data at the reported position. With an empty
        // list the detail screen still opens, with a null product id.
        List<HomeProductListBean> list = mAdapter.getData();
        String id ;
        if (list != null && list.size() > 0) {
            id =  list.get(pos).getProductId()+"";
        } else {
            //产品不存在
            id = null ;
        }
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isWuliao", true);
        bundle.putString("product_SysNo", id);
        bundle.putBoolean("product_show_add_car_btn", false);
        gotoActivity(this, GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore() {
        if (!isMoreData) {
            Toasty.warning(this, "没有更多数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            loadDataType = LOAD_DATA_FLAG_2_ADD;
            if (searcheType == 1) {
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            } else if (searcheType == 2) {
                loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
            }
        }
    }

    /**
     * @param view     被点击的控件
     * @param position 被点击的索引
     */
    @Override
    public void onItemClick(View view, final int position) {
        // The id is built by string concatenation, so a null product id becomes the text "null"
        // and passes the empty check; only an empty-string id is stopped.
        String id = "" + searchMechanismBMProductBeanAllList.get(position).getProductId() ;
        final Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", id);
        bundle.putBoolean("product_show_add_car_btn", false);
        bundle.putBoolean("isWuliao", true);
        if (StringUtils.isEmpty(id)) {
            Toasty.warning(this, "商品编号为空!").show();
        } else {
            gotoActivity(this, GoodsDetailActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode rather than requestCode, so the input screen must finish with
        // result code 10020 for the new keyword to be used.
        if (resultCode == 10020) {
            Bundle bundleBack = data.getExtras();
            if (bundleBack != null) {
                if (bundleBack.containsKey("search_key")) {
                    searchText = bundleBack.getString("search_key");
                    tvBasetitleSearch.setText(searchText);
                    pageIndexAll = 1;
                    pageCountALL = 10;
                    loadDataType = LOAD_DATA_FLAG_1_REFRESH;
                    // The list is cleared and the adapter notified before the request, so the
                    // old rows are removed until the response arrives.
                    if (searchMechanismBMProductBeanAllList.size() > 0) {
                        searchMechanismBMProductBeanAllList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Search types 1 to 5 reload with the new keyword from offset 1; any other
                    // type is left with the cleared list.
                    if (searcheType == 1) {
                        loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
                    } else if (searcheType == 2) {
                        loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
                    } else if (searcheType == 4) {
                        loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
                    } else if (searcheType == 3 || searcheType == 5) {
                        loadInfo(searchText, priceSortType, "" + pageIndexAll, "" + pageCountALL);
                    }
                }
            }
        }
    }


    /**
     * 刷新加载，替换已有列表
     */
    private static final int LOAD_DATA_FLAG_1_REFRESH = 1;
    /**
     * 加载更多，追加到已有列表
     */
    private static final int LOAD_DATA_FLAG_2_ADD = 2;
}
