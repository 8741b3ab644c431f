/*
 * Shows an organization's stock in a list with pull-to-refresh and load-more, and lets the user
 * add an item to the cart or open its detail page. Every fetch goes through getOrganStockList,
 * which posts the organization number, page size, offset, optional keyword and sort order, then
 * replaces or extends stockBeanAllList according to loadDataType. Between calls, index holds the
 * paging offset and priceSortType the sort: refresh and tab taps reset the offset to 0, each page
 * of 10 or more rows advances it by 10, and the quantity tab toggles the sort. StockAdapter is
 * handed the same list and this fragment as its callback.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.StockAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NewStockBean;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.decoration.RecycleViewDivider;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 机构库存
 */

public class GoodStockFragment extends BaseLazyFragment implements StockAdapter.ButtonInterfaceCallBack, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.iv_menu_right)
    TextView ivMenuRight;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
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
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    /**
     * Labels of the sort tabs in tab order; a tab's position in this list is the tag its view
     * carries.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * 1 makes the next successful response replace the list, 2 makes it append to the list.
     */
    private int loadDataType = 1;
    /**
     * Offset sent with the next request; it grows by 10 after each response that returns at least
     * 10 rows.
     */
    private int index = 1;
    /**
     * Sent as orderBy: 0 for the default order, 1 for ascending and 2 for descending quantity.
     */
    private int priceSortType = 0;
    private int limit = 10;
    /**
     * Never reassigned in this class, so requests go out without a keyword.
     */
    private String searchText = "";
    /**
     * Backing list given to stockAdapter, so it is changed in place and never replaced, with the
     * adapter notified after each change.
     */
    private List<NewStockBean> stockBeanAllList = new ArrayList<>();
    private StockAdapter stockAdapter = null;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_stock, null);
        // ButterKnife.bind fills the @BindView fields through GoodStockFragment_ViewBinding, so it
        // must run before any of those fields is used below.
        unbinder = ButterKnife.bind(this, mRootView);
        swipeTarget.useDefaultLoadMore();
        // 添加搜索顶部TAB
        tabs.add("默认");
        tabs.add("数量");
        // Each tab gets a custom view holding a label and an icon; the first tab's icon is
        // cleared.
        for (int tiIdex = 0; tiIdex < tabs.size(); tiIdex++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();  //得到每一个tab
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tvSearchName = view.findViewById(R.id.tv_search_name);
            ImageView imIcon = view.findViewById(R.id.iv_search_icon);
            tvSearchName.setText(tabs.get(tiIdex));
            if (tiIdex == 0) {
                imIcon.setImageBitmap(null);
            } else if (tiIdex == 2) {
                imIcon.setImageResource(R.mipmap.price_default);
            }
            tab.setCustomView(view);
            // After setCustomView the custom view sits inside the tab's own view; that parent is
            // tagged with the tab position and given the click handler, which is how tabIcon
            // learns which tab was tapped.
            View viewOne = (View) tab.getCustomView().getParent();
            viewOne.setTag(tiIdex);
            viewOne.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, tiIdex);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // 添加分割线。
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(llm);
        // The host activity must be a NormalActivity or this cast throws; the adapter gets
        // stockBeanAllList itself, so later clear and addAll calls on that list are what it
        // displays.
        stockAdapter = new StockAdapter((NormalActivity) getActivity(), stockBeanAllList, GoodStockFragment.this);
        swipeTarget.setAdapter(stockAdapter);
        //设置加载更多监听
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more appends the page at the current offset instead of replacing the list.
                loadDataType = 2;
                getOrganStockList(searchText, index, limit);
            }
        });
        // Pull-to-refresh calls onRefresh on this fragment.
        swipeToLoadLayout.setOnRefreshListener(this);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {

    }


    // 排序标签点击
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tabIcon(view);
        }
    };

    /**
     * Handles a tap on a sort tab: restarts paging from offset 0, updates the sort, restyles every
     * tab and refetches the first page in replace mode.
     */
    private void tabIcon(View view) {
        // The tag is the tab's position, set in bindLayout.
        int tag = (int) view.getTag();
        loadDataType = 1;
        loadDataType = 1;
        if (loadDataType == 1) {
            index = 0;
        }
        if (tag == 0) {
            // 默认排序
            priceSortType = 0;
            index = 0;
        } else if (tag == 1) {
            // 按数量排序，升降序切换
            index = 0;
            // Tapping the quantity tab flips between descending (2) and ascending (1); coming from
            // the default order (0) it starts at descending, so three taps give 2, 1, 2.
            if (priceSortType == 1) {
                priceSortType = 2; // 降序
            } else if (priceSortType == 2) {
                priceSortType = 1;  // 升序
            } else {
                priceSortType = 2;  // 降序
            }
        }
        // The tapped tab gets the highlight color and, for the quantity tab, an arrow matching the
        // new order; every other tab returns to the normal color and its neutral icon.
        for (int tiIdex = 0; tiIdex < tabs.size(); tiIdex++) {
            if (tiIdex == tag) {
                TextView tvSearchName = (TextView) tablayoutSearch.getTabAt(tiIdex).getCustomView().findViewById(R.id.tv_search_name);
                ImageView imIcon = (ImageView) tablayoutSearch.getTabAt(tiIdex).getCustomView().findViewById(R.id.iv_search_icon);
                tvSearchName.setTextColor(getResources().getColor(R.color.search_price));
                if (tag == 0) {
                    imIcon.setImageBitmap(null);
                } else if (tag == 1) {
                    if (priceSortType == 1) {
                        imIcon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        imIcon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (tag == 2) {
                    imIcon.setImageResource(R.mipmap.price_jian);
                }
            } else {
                ImageView imIcon = (ImageView) tablayoutSearch.getTabAt(tiIdex).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tvSearchName = (TextView) tablayoutSearch.getTabAt(tiIdex).getCustomView().findViewById(R.id.tv_search_name);
                tvSearchName.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (tiIdex == 0) {
                    imIcon.setImageBitmap(null);
                } else if (tiIdex == 1) {
                    imIcon.setImageResource(R.mipmap.price_default);
                }
            }
        }
        // Fetches with the reset offset so the list is rebuilt under the new order.
        if (tag == 0 || tag == 1) {
            loadDataType = 1;
            getOrganStockList(searchText, index, limit);
        }
    }


    /**
     * Posts a request adding one unit of the product to the organization's cart; on status OK it
     * shows a tip, sets the application's member shopping-car update value to 2 and posts a
     * ReplenishAddCartEvent on EventBus, and on ERROR it shows the server message.
     */
    public void addToShop(String productSysNo) {
        // Assumes the host is a SkiActivity, which supplies the organization number and turns the
        // map into a request body.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());
        map.put("ProductSysNo", productSysNo);
        map.put("Number", "1");
        map.put("marge", "1");
        map.put("isSelected", "1");
        // The sign is computed from the entries already in the map, so it is added last.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew);
        (postRequest.upRequestBody(skiActivity.mapToBody(map))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                NetJavaApi3 responseData = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                String status = responseData.getStatus();
                String message = responseData.getMessage();
                // A status other than OK or ERROR only dismisses the wait dialog.
                if (status.equals("OK")) {
                    TipDialog.show(skiActivity, "加入购物车成功", 2);
                    ((SwapSpaceApplication) (mContext.getApplicationContext())).imdata.setMenberShoppingCarIsUpdate(2);
                    if (!TextUtils.isEmpty(productSysNo)) {
                        ReplenishAddCartEvent cartEvent = new ReplenishAddCartEvent("" + productSysNo, "1");
                        EventBus.getDefault().post(cartEvent);
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show((SkiActivity) getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is dismissed in onSuccess or onError.
                WaitDialog.show(mContext, "加载中");
            }
        });

    }

    @Override
    public void onRefresh() {
        // Restarts from offset 0 in replace mode, so a refresh rebuilds the list from the first
        // page.
        index = 0;
        loadDataType = 1;
        getOrganStockList(searchText, 0, limit);
    }


    /**
     * 加入购物车
     */
    @Override
    public void gotoHome(int position, int customerType) {
        // The position indexes stockBeanAllList, the list the adapter shows; the product's system
        // number is sent as a string.
        if (stockBeanAllList != null) {
            NewStockBean product = stockBeanAllList.get(position);
            if (product != null) {
                addToShop("" + product.getProduct_SysNo());
            } else {
                Toasty.normal(getActivity(), "商品信息为空").show();
            }
        }
    }

    /**
     * 跳转商品详情
     */
    @Override
    public void onProductPicture(int position) {
        if (stockBeanAllList != null && stockBeanAllList.size() > 0) {
            NewStockBean product = stockBeanAllList.get(position);
            if (product != null) {
                Bundle extras = new Bundle();
                // The product number is passed as a string under the key product_SysNo.
                extras.putString("product_SysNo", "" + product.getProduct_SysNo());
                goToActivity(getActivity(), GoodsDetailActivity.class, extras);
            } else {
                Toasty.normal(getActivity(), "商品信息为空").show();
            }
        } else {
            Toasty.normal(getActivity(), "商品信息为空").show();
        }
    }

    /**
     * 直营店库存
     */
    private void getOrganStockList(String search, final int index, int limit) {
        final SkiActivity skiActivity = (SkiActivity) getActivity();
        // Without an attached activity there is no organization number to read, so the request is
        // skipped.
        if (skiActivity == null) {
            return;
        }
        // The label 全部商品 means no filter: it becomes an empty keyword and the keyword parameter is
        // left out.
        if (!StringUtils.isEmpty(search) && search.equals("全部商品")) {
            search = "";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("organsysno", skiActivity.getMechanismOrganSysNo());
        map.put("limit", limit);
        map.put("offset", index);
        if (!StringUtils.isEmpty(search)) {
            map.put("keyword", search);
        }
        map.put("orderBy", priceSortType);
        // Added after every other parameter so the signature is computed over all of them.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        PostRequest postRequest = OkGo.<String>post(UrlUtils.API_organStock_organStockList);
        (postRequest.upRequestBody(skiActivity.mapToBody(map))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // An empty body shows a notice and returns before parsing, leaving the list and
                // the empty-state view unchanged.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，" + "\n" + "请联系相关人员！");
                    return;
                }
                // The message field carries the stock rows as a JSON array string; an empty string
                // or [] means no rows.
                NetJavaApi3 responseData = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = responseData.getMessage();
                responseData.getRows();
                String status = responseData.getStatus();
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                        List<NewStockBean> stockBean = JSON.parseObject(message, new TypeReference<ArrayList<NewStockBean>>() {
                        });
                        if (stockBean != null && stockBean.size() > 0) {
                            // At least 10 rows means more may follow, so the offset advances by 10
                            // and load-more stays on; for example 10 rows from offset 0 make the
                            // next load-more ask for offset 10, and a later page of 4 rows leaves
                            // the offset at 10 and ends load-more.
                            if (stockBean.size() >= 10) {
                                GoodStockFragment.this.index = GoodStockFragment.this.index + 10;
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                            // Replace mode clears the old rows before adding the new ones; append
                            // mode only adds.
                            if (loadDataType == 1) {
                                // 刷新
                                if (stockBeanAllList.size() > 0) {
                                    stockBeanAllList.clear();
                                    stockAdapter.notifyDataSetChanged();
                                }
                                stockBeanAllList.addAll(stockBean);
                            } else if (loadDataType == 2) {
                                stockBeanAllList.addAll(stockBean);
                            }
                            stockAdapter.notifyDataSetChanged();
                        } else {
                            WaitDialog.dismiss();
                            Toasty.normal(getActivity(), "没有数据").show();
                        }
                    } else {
                        // No rows: replace mode empties the list, append mode tells load-more
                        // there is nothing further.
                        if (loadDataType == 1) {
                            stockBeanAllList.clear();
                        } else {
                            swipeTarget.loadMoreFinish(false, false);
                        }
                        //如果本次执行查询后返回数据Value  ==  null  刷新UI
                        stockAdapter.notifyDataSetChanged();
                        WaitDialog.dismiss();
                    }
                }
                //后台接口返回空值 判断显示空值无数据状态
                if (stockBeanAllList != null && stockBeanAllList.size() > 0) {
                    // The empty-state view follows the list's size after every parsed response,
                    // whatever its status.
                    rlEmptShow.setVisibility(View.INVISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // Retry reruns the request with the current field offset and the last
                // loadDataType, so a failed load-more retries as a load-more.
                SelectDialog.show(getActivity(), "网络提示", "网络连接超时！", "重连", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getOrganStockList(searchText, GoodStockFragment.this.index, limit);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Dismissed again in onSuccess or onError.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }


}
