/*
 * Shows a merchant's stock as one of two paged lists: sale goods, fetched by row offset, and SKU
 * stock, fetched by page number. Two large top tabs switch between them, and a second tab row in
 * the list header offers default order, a quantity sort toggle and, for sale goods, a service-type
 * filter popup. Tab clicks, pull-to-refresh, load-more and the keyboard search key all lead to
 * getOrganStockList or getOrderList, chosen by goodProductType. These calls share the fields
 * index, loadDataType, priceSortType, serviceType and searchText: callers set the cursor and mode
 * first, and the success callback advances the cursor and either replaces or appends rows in the
 * current adapter's list. Sale-goods totals come from a separate request, and adapter callbacks
 * add a row's product to the cart or open its detail page.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.StockAdapter;
import com.seldenix.space.zh.adapter.StockNewAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NewStockBean;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.SkuStockBean;
import com.seldenix.space.zh.bean.StockTotalBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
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

public class StockFragment extends BaseLazyFragment implements StockAdapter.ButtonInterfaceCallBack, OnRefreshListener {
    /**
     * Second-level tab row. ButterKnife does not bind it; bindLayout looks it up in the list
     * header view, so it is null until then.
     */
    TabLayout tablayoutSearch;
    @BindView(R.id.tablayout_first_search)
    TabLayout tablayoutFirstSearch;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_menu_right)
    TextView ivMenuRight;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Holds the ButterKnife binding made in bindLayout.
     */
    Unbinder unbinder;
    @BindView(R.id.drawer_layout_search_menu)
    LinearLayout drawerLayoutSearchMenu;
    @BindView(R.id.tv_basetitle_search)
    EditText tvBasetitleSearch;
    @BindView(R.id.ll_basetitle_second_search)
    LinearLayout llBasetitleSecondSearch;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_total_beans)
    TextView tv_total_beans;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_total_amount)
    LinearLayout llTotalAmount;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    /**
     * Titles of the second-level tabs. Positions 0 and 1 are fixed once added; position 2 is the
     * service-type filter tab, which initSecTab adds or removes.
     */
    private List<String> tabs = new ArrayList<String>();
    /**
     * Titles of the two large top tabs. Their positions become the view tags that newTabIcon turns
     * into goodProductType.
     */
    private List<String> first_tabs = new ArrayList<String>();
    /**
     * Filter popup, built anew on each tap of the filter tab and set back to null by closePopMenu.
     */
    private PopupWindow mPopupWindowMemu;
    /**
     * Only the load-more listener sets 2; search, refresh, tab taps and onRefresh set 1, so the
     * next success replaces the list.
     */
    private int loadDataType = 1; //1下啦刷新  2 上拉加载

    /**
     * Paging cursor with two meanings. For sale goods it is a row offset that starts at 0 and
     * grows by 10 per full batch; for SKU stock it is a page number that starts at 1 and grows by
     * 1. Every reset picks the start from goodProductType.
     */
    private int index = 0;
    /**
     * Sent as orderBy or sortType. Only second-level tab 1 changes it, and tab 0 resets it to 0.
     */
    private int priceSortType = 0;  // 0 默认 1升序 2降序
    /**
     * Batch size sent to both list requests. The success callbacks treat a batch of 10 or more
     * rows as full, which matches this default.
     */
    private int limit = 10; //每页条数
    private int goodProductType = 0; //0 批发商品 1 SKU库存
    private String searchText = ""; //搜索文本

    /**
     * Backing list for the sale-goods adapter. It is never reassigned, only cleared and refilled,
     * and the adapter is notified after each change.
     */
    private List<NewStockBean> stockBeanAllList = new ArrayList<NewStockBean>(); //旧的
    private List<SkuStockBean> newStockBeanList = new ArrayList<SkuStockBean>();  //新的
    private StockAdapter stockAdapter = null;  //旧的
    private StockNewAdapter stockNewAdapter = null; //新的
    /**
     * Sent as sendGoodType to the sale-goods list and totals requests. Either large tab resets it
     * to 0, and the filter popup sets it.
     */
    private int  serviceType=0;  //0 全部 1 采购商品 2自拓商品

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("===", "onCreate: 库存 fragment创建");
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from the container.
        // ButterKnife binds right after, so the annotated views are set before any use below.
        mRootView = inflater.inflate(R.layout.fragment_stock, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Assumes the host is a SkiActivity. The top spacer view takes that activity's status bar
        // height as its own height.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        tvAllTopView = mRootView.findViewById(R.id.tv_all_top_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, skiActivity.getStatusBarHeight());
        tvAllTopView.setLayoutParams(params);
        // Gives the list the library's built-in footer, which shows load-more progress and the
        // end-of-data state later passed to loadMoreFinish.
        swipeTarget.useDefaultLoadMore(); // 使用默认的加载更多的View。


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Sale goods is the starting mode, so its adapter is attached first. The SKU adapter is
        // created further down but only newTabIcon attaches it.
        stockAdapter = new StockAdapter((NormalActivity) getActivity(), stockBeanAllList, this);
        swipeTarget.setAdapter(stockAdapter);

        // The second-level tab row lives in a header view that is inflated separately and added to
        // the list, so it scrolls with the rows.
        View transXmlHead = View.inflate(getContext(), R.layout.fragment_stock_head_tab_layout, null);  //fragment_stock_head_tab_layout非直接应用于fragment，以及系统默认的tab样式
        tablayoutSearch = transXmlHead.findViewById(R.id.tablayout_search);
        //商品类型切换 放于顶部
        first_tabs.add("售卖商品");
        first_tabs.add("SKU库存");

        // Builds both large tabs with custom views. Position 0 starts styled as selected, matching
        // the initial goodProductType of 0.
        for (int i = 0; i < first_tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutFirstSearch.newTab();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_first_top, tablayoutSearch, false);
            TextView tv_search_name = inflate.findViewById(R.id.tv_search_name);
            ImageView iv_search_first_icon = inflate.findViewById(R.id.iv_search_first_icon);
            ImageView iv_des_icon = inflate.findViewById(R.id.iv_des_icon);
            tv_search_name.setText(first_tabs.get(i));
            iv_search_first_icon.setImageResource(R.drawable.bg_round_5_yellow);

            if (i == 0) {     //先暂时默认 总是选中第一个位置
                iv_search_first_icon.setVisibility(View.VISIBLE);
                tv_search_name.setTextColor(getResources().getColor(R.color.black_333333));
                tv_search_name.setTextSize(16);
                tv_search_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Each large tab's info icon opens a plain dialog describing that list.
                iv_des_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDesDialog("商户采购的商品信息");
                    }
                });
            } else if (i == 1) {
                iv_search_first_icon.setVisibility(View.INVISIBLE);
                tv_search_name.setTextSize(15);
                iv_des_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDesDialog("仓库中的实物商品信息");
                    }
                });
            }
            tab.setCustomView(inflate);
            // After setCustomView, the custom view's parent is the tab's own view. Tagging that
            // view with the position and replacing its click listener sends taps to newTabIcon,
            // which reads the tag.
            View tabStrip = (View) tab.getCustomView().getParent();
            tabStrip.setTag(i);
            tabStrip.setOnClickListener(mFirstTabOnClickListener);
            tablayoutFirstSearch.addTab(tab);
        }

        // Group 1 with showDefault true may add the filter tab; the organ-type check in initSecTab
        // decides.
        initSecTab(1, true, 1);
        swipeTarget.addHeaderView(transXmlHead);

        // The SKU adapter gets a null callback, unlike the sale-goods adapter, which uses this
        // fragment.
        stockNewAdapter = new StockNewAdapter((NormalActivity) getActivity(), newStockBeanList, null);

        //加载更多
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode. index already points past the last full batch because the previous
                // success advanced it; for example, offset 10 after a first batch of 10 rows.
                loadDataType = 2;
                if (goodProductType == 0) {  //老版
                    getOrganStockList(searchText, index, limit);
                } else { //新版
                    getOrderList(searchText);
                }
            }
        });
        // Pull-to-refresh calls onRefresh on this fragment.
        swipeToLoadLayout.setOnRefreshListener(this);

        tvBasetitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是“搜索”键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) tvBasetitleSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the window of whichever view in the activity has
                    // focus.
                    imm.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is stored in searchText, so later refresh, load-more, tab
                    // and retry calls reuse it.
                    searchText = tvBasetitleSearch.getText().toString().trim();
                    // A search always restarts from the first offset or page, in replace mode.
                    index = goodProductType == 0 ? 0 : 1;
                    loadDataType = 1;
                    // Both branches send the same request for the current mode. An empty query
                    // goes out as an empty string: the sale-goods builder then leaves out keyword,
                    // and the SKU builder sends an empty goodsName.
                    if (!StringUtils.isEmpty(searchText)) {
                        if (goodProductType == 0) {
                            getOrganStockList(searchText, index, limit);
                        } else {
                            getOrderList(searchText);
                        }
                    } else {
                        if (goodProductType == 0) {
                            getOrganStockList("", index, limit);
                        } else {
                            getOrderList("");
                        }
                    }
                    // Returning true consumes the search action; other IME actions return false
                    // and fall through to default handling.
                    return true;
                }
                return false;
            }
        });
        return mRootView;
    }

    /**
     * Shows the content in a dialog with an empty title, a leading line break and one confirm
     * button that only dismisses it.
     */
    private void showDesDialog(String content) {
        MessageDialog.show(getContext(), "", "\n" + content, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建二级Tab
     * group 分组id  showDefault 显示默认的全部
     */
    private void initSecTab(int group, boolean showDefault, int switchToZero) {
        // The two fixed tabs are added only on the first call; later calls reuse them.
        if (tabs.size() == 0) {
            tabs.add("默认");
            tabs.add("数量");
        }
        // The filter tab is added only when switchToZero is not -1, group is 1, showDefault is
        // true, exactly two tabs exist and the logged-in organ type is not "0". It is removed only
        // when switchToZero is not -1, showDefault is false and three tabs exist. Tab taps pass
        // -1, so they never change the count.
        if (switchToZero != -1 && group == 1 && showDefault && tabs.size() == 2 &&
                !"0".equals(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganType())) {
            tabs.add("全部");
        } else if (switchToZero != -1 && !showDefault && tabs.size() == 3) {
            tabs.remove(2);
        }

        // Every call rebuilds all tab views, so views created before the call no longer belong to
        // the row.
        tablayoutSearch.removeAllTabs();  //防止搜索插入相同的tab添加保存
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_top, tablayoutSearch, false);
            TextView tv_search_name = inflate.findViewById(R.id.tv_search_name);
            ImageView iv_search_icon = inflate.findViewById(R.id.iv_search_icon);
            ImageView iv_sigle_icon = inflate.findViewById(R.id.iv_single_icon);
            tv_search_name.setText(tabs.get(i));
            if (i == 0) {     //先暂时默认 总是选中第一个位置
                iv_search_icon.setImageBitmap(null);  //取消默认值的图片显示
            } else if (i == 1) {
                iv_search_icon.setImageResource(R.mipmap.price_default);
            } else if (i == 2) {
                iv_search_icon.setVisibility(View.GONE);
                iv_sigle_icon.setVisibility(View.VISIBLE);
                iv_sigle_icon.setImageResource(R.mipmap.order_record_sanjia);
            }
            tab.setCustomView(inflate);
            View tabStrip = (View) tab.getCustomView().getParent();
            // Uses the same tag-and-listener routing as the large tabs, sending taps to tabIcon
            // with switchToZero -1.
            tabStrip.setTag(i);
            tabStrip.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
    }

    /**
     * Hides the status-bar spacer sized in bindLayout. It is public, so other classes can call it.
     */
    public void hideTitle() {
        Log.e("fxg", "stockFragment hideTitle");
        tvAllTopView.setVisibility(View.GONE);
    }

    /**
     * 页面大号切换标签
     */
    private View.OnClickListener mFirstTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 点击了tab后的操作
            newTabIcon(view);
        }
    };

    /**
     * 大号切换标签
     */
    private void newTabIcon(View view) {
        // The tag is the large-tab position set in bindLayout: 0 selects sale goods, and any other
        // value selects SKU stock.
        int tag = (int) view.getTag();
        if (tag == 0) {  //老数据
            goodProductType = 0;
            serviceType = 0;  //重置
            // Clearing before the adapter is set means no stale rows show until the reload fills
            // the list.
            stockBeanAllList.clear();
            swipeTarget.setAdapter(stockAdapter);
            // Passes the first large tab's view only because its tag is 0, which makes tabIcon act
            // as a tap on the default tab. It rebuilds the tabs with the filter tab allowed,
            // resets sort and cursor, and reloads.
            tabIcon((View) tablayoutFirstSearch.getTabAt(0).getCustomView().getParent(), true, 1);
            llTotalAmount.setVisibility(View.VISIBLE);
        } else { //新数据
            goodProductType = 1;
            serviceType = 0;  //重置
            newStockBeanList.clear();
            swipeTarget.setAdapter(stockNewAdapter);
            // Passes the default second-level tab's view (tag 0) with showDefault false, so
            // initSecTab drops the filter tab before the reset and reload in SKU mode.
            tabIcon((View) tablayoutSearch.getTabAt(0).getCustomView().getParent(), false, 1);
            // The totals bar applies only to sale goods, so it is hidden in SKU mode.
            llTotalAmount.setVisibility(View.GONE);
        }
        // Restyles both large tabs so only the tapped one is bold, larger and marked.
        for (int i = 0; i < first_tabs.size(); i++) {
            TextView tv_search_name = tablayoutFirstSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
            ImageView iv_search_first_icon = tablayoutFirstSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_first_icon);
            if (i == tag) {
                tv_search_name.setTextColor(getResources().getColor(R.color.black_333333));
                tv_search_name.setTextSize(16);
                tv_search_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                iv_search_first_icon.setVisibility(View.VISIBLE);
            } else {
                tv_search_name.setTextSize(15);
                tv_search_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                iv_search_first_icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 通用Tab选中状态
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Plain taps on second-level tabs keep the current tab set, because -1 stops
            // initSecTab from adding or removing the filter tab.
            tabIcon(view, false, -1);
        }
    };

    /**
     * 点击tab后的操作和返回状态
     *
     * @param view        当前view
     * @param showDefault true 显示全部 false 不显示全部
     * @param switchToZero -1 切换二级标签不回到对应值 1 回到对应初始值
     */
    private void tabIcon(View view, boolean showDefault, int switchToZero) {
        // Every tap starts replace mode and resets the cursor to offset 0 or page 1, so sorting
        // and filtering always reload from the start.
        int tag = (int) view.getTag();
        loadDataType = 1;
        if (tag != 0) {
            loadDataType = 1;
        }
        if (loadDataType == 1) {
            // The cursor restarts at offset 0 for the sale-goods list and at page 1 for SKU stock.
            index = goodProductType == 0 ? 0 : 1;
        }

        // Tab 0 resets sorting to the server default. Tab 1 flips between ascending and
        // descending, starting at descending: 0 becomes 2, then 2 becomes 1, then 1 becomes 2.
        if (tag == 0) {
            initSecTab(1, showDefault, switchToZero);
            priceSortType = 0; //重置状态 显示默认
            index = goodProductType == 0 ? 0 : 1;
        } else if (tag == 1) {
            // initSecTab rebuilds the tab views, so the styling loop below looks tabs up by
            // position instead of using the tapped view.
            initSecTab(2, showDefault, switchToZero);
            index = goodProductType == 0 ? 0 : 1;
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }

        // Shows the tapped tab in dark text with its state icon and greys the others. The filter
        // tab's label returns to its default title whenever another tab is tapped.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == tag) {
                TextView tv_search_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                ImageView iv_single_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_single_icon);
                tv_search_name.setTextColor(getResources().getColor(R.color.black_333333));
                if (tag == 0) {  //默认
                    iv_search_icon.setImageBitmap(null);
                } else if (tag == 1) {
                    if (priceSortType == 1) {
                        iv_search_icon.setImageResource(R.mipmap.price_sheng);
                    } else if (priceSortType == 2) {
                        iv_search_icon.setImageResource(R.mipmap.price_jian);
                    }
                } else if (tag == 2) {
                    iv_single_icon.setImageResource(R.mipmap.shuaixuan);  //筛选
                    // Tab 2 sends no request itself; picking an option in the popup opened here
                    // triggers the reload.
                    initComprehensivePopup(tv_search_name);
                }
            } else {
                ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tv_search_name = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView iv_single_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_single_icon);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_search_icon.setImageResource(R.mipmap.price_default);
                } else if (i == 2) {
                    iv_single_icon.setImageResource(R.mipmap.order_record_sanjia);
                    tv_search_name.setText("全部");
                }
            }
        }

        //刷新
        if (tag == 0 || tag == 1) {
            // Only tabs 0 and 1 reload here, using the reset cursor, the current sort and the
            // saved search.
            if (goodProductType == 0) {  //    批发商品
                loadDataType = 1;
                getOrganStockList(searchText, index, limit);
            } else { // SKU库存
                loadDataType = 1;
                getOrderList(searchText);
            }
        }
    }


    /**
     * 全部 等切换
     *
     * @param topItemName
     */
    private void initComprehensivePopup(TextView topItemName) {
        // The popup layout holds two option groups. The first group is hidden, and the stock group
        // with three service-type options is shown.
        View inflate = getLayoutInflater().inflate(R.layout.popview_search_select_layout, null, false);
        LinearLayout search_all_ll = inflate.findViewById(R.id.search_all_ll);
        TextView search_all_tv = inflate.findViewById(R.id.search_all_tv);
        TextView all_tv = inflate.findViewById(R.id.all_tv);
        TextView search_small_store_tv = inflate.findViewById(R.id.search_small_store_tv);
        TextView search_home_online_tv = inflate.findViewById(R.id.search_home_online_tv);
        TextView search_home_offline_tv = inflate.findViewById(R.id.search_home_offline_tv);
        LinearLayout kucun_ll = inflate.findViewById(R.id.kucun_ll);
        TextView kucun_buy_tv = inflate.findViewById(R.id.kucun_buy_tv);
        TextView kucun_self_tv = inflate.findViewById(R.id.kucun_self_tv);

        search_all_ll.setVisibility(View.GONE);
        kucun_ll.setVisibility(View.VISIBLE);
        // Each option relabels the filter tab, stores serviceType and reloads sale goods. tabIcon
        // has already reset the cursor and set replace mode before the popup opened.
        all_tv.setOnClickListener(v -> { //全部
            topItemName.setText("全部");
            serviceType=0;
            getOrganStockList(searchText, index, limit);
            closePopMenu();
        });
        kucun_buy_tv.setOnClickListener(v -> {  //采购商品
            topItemName.setText("采购商品");
            serviceType=1;
            getOrganStockList(searchText, index, limit);
            closePopMenu();
        });
        kucun_self_tv.setOnClickListener(v -> { //自拓商品
            topItemName.setText("自拓商品");
            serviceType=2;
            getOrganStockList(searchText, index, limit);
            closePopMenu();
        });

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        /**
         * 当controlWidth 为 FrameLayout.LayoutParams.FILL_PARENT为全屏 一般用控件的宽度
         * */
        mPopupWindowMemu = new PopupWindow(inflate, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可获得焦点
        mPopupWindowMemu.setFocusable(true);
        // 设置背景
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        mPopupWindowMemu.setOutsideTouchable(true);
        // Every dismissal, including outside taps, goes through closePopMenu, so the field is
        // cleared however the popup closes.
        mPopupWindowMemu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopMenu();
            }
        });
        show(topItemName);
    }


    /**
     * show的时候调用
     *
     * @param view 这个view只是做一个参照 并不是里面的内容
     */
    public void show(View view) {
        // Must be called only after initComprehensivePopup has set mPopupWindowMemu. Below Android
        // 7.0 the popup drops down from the anchor; from 7.0 on it is placed at the window's
        // top-right with its top at the anchor's global visible bottom. For example, an anchor
        // ending at y 640 puts the popup at y 640.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindowMemu.showAsDropDown(view, 0, 0);
        } else {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            mPopupWindowMemu.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, visibleFrame.bottom);
        }
    }

    /**
     * 关闭弹窗
     */
    private void closePopMenu() {
        // After the first call the field is null, so a second call, such as the one from the
        // dismiss listener, does nothing.
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    /**
     * 开始搜索
     *
     * @param search
     */
    private void getSearcheData(String search, int page, final int limit) {
        // Assumes a SkiActivity host. Builds a GET query from the common parameters plus organ,
        // paging, optional keyword and sort, then signs the whole map, so sign must be put last.
        SkiActivity bindFragmentActivity = (SkiActivity) getActivity();
        if (!StringUtils.isEmpty(search)) {
            // The catch-all keyword "全部商品" is sent as no keyword at all.
            if (search.equals("全部商品")) {
                search = "";
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", bindFragmentActivity.getMechanismOrganSysNo());
        map.put("Size", limit);  //每一页长度
        map.put("Page", page);  //当前页码
        if (!StringUtils.isEmpty(search)) {
            map.put("KeyWord", search); //关键字 搜索用
        }
        map.put("orderBy", priceSortType); //排序 0默认  1升序  2降序
        map.put("sign", SingUtils.getSignObject(map));

        OkGo.<String>get(UrlUtils.API_OrganStockListNew).//使用get方式请求
                paramsObject(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success this checks only whether the body is empty. The rows are not
                        // parsed here, and the empty view follows whatever stockBeanAllList
                        // already holds.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            if (stockBeanAllList != null && stockBeanAllList.size() > 0) {
                                rlEmptShow.setVisibility(View.INVISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // The retry dialog reruns this request with the saved search and the
                        // current cursor.
                        SelectDialog.show(getActivity(), "网络提示", "网络连接超时！", "重连", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getSearcheData(searchText, index, limit);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    @Override
    public void initView() {
        initData();
    }

    @Override
    protected void initData() {
        // isLoadData makes the list load only once per instance through this path, while the
        // totals below are requested on every call.
        if (!isLoadData) {  //数据没有加载的时候加载
            isLoadData = true;
            if (goodProductType == 0) {  //    批发商品
                getOrganStockList(searchText, index, limit);
            } else { // SKU库存
                getOrderList(searchText);
            }
        }
        //总数量商品
        getOrganStockTotal(searchText);
    }

    @Override
    public void gotoHome(int position, int updateNumber) {
        // Called by the sale-goods adapter. position must be a valid index into stockBeanAllList,
        // and the product number is sent as a string along with the chosen count.
        if (stockBeanAllList != null) {
            NewStockBean NewStockBean = stockBeanAllList.get(position);
            if (NewStockBean != null) {
                addToShop("" + NewStockBean.getProduct_SysNo(), updateNumber);
            } else {
                Toasty.normal(getActivity(), "商品信息为空").show();
            }
        }
    }

    @Override
    public void onProductPicture(int position) {
        // Opens the detail screen with the row's product number under the key product_SysNo. An
        // empty list or a null row shows a toast instead.
        if (stockBeanAllList != null && stockBeanAllList.size() > 0) {
            NewStockBean stockBean = stockBeanAllList.get(position);
            if (stockBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", "" + stockBean.getProduct_SysNo());
                goToActivity(getActivity(), GoodsDetailActivity.class,
                        bundle);
            } else {
                Toasty.normal(getActivity(), "商品信息为空").show();
            }
        } else {
            Toasty.normal(getActivity(), "商品信息为空").show();
        }
    }

    public void addToShop(String ProductSysNo, int number) {
        // Assumes a SkiActivity host, which also turns the map into the POST body.
        SkiActivity mySubActivity = (SkiActivity) getActivity();
        Map map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("OrganSysNo", mySubActivity.getMechanismOrganSysNo());
        map.put("ProductSysNo", ProductSysNo);
        map.put("Number", "" + number);
        map.put("marge", "2"); //1为合并 2不合并
        map.put("isSelected", "1");
        // The signature covers all earlier entries, so it is computed after every other put.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew).//使用post方式请求
                upRequestBody(mySubActivity.mapToBody(map)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // Status OK shows a success tip, sets the application's cart-update flag
                        // to 2 and broadcasts the product and count. ERROR shows the server
                        // message, and any other status shows nothing.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            TipDialog.show(mySubActivity, "加入购物车成功", 2);
                            SwapSpaceApplication goodsDetailApplication = (SwapSpaceApplication) mContext.getApplicationContext();
                            goodsDetailApplication.imdata.setMenberShoppingCarIsUpdate(2);
                            // The event carries the product number and count as strings and is
                            // posted only when the product number is non-empty.
                            if (!TextUtils.isEmpty(ProductSysNo)) {
                                //发送EventBus
                                EventBus.getDefault().post
                                        (new ReplenishAddCartEvent("" + ProductSysNo, "" + number));
                            }
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show((SkiActivity) getActivity(), "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure only closes the loading dialog and stops the refresh indicator;
                        // no message is shown.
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
                        WaitDialog.show(mContext, "加载中");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at the first offset or page in replace mode and also reloads the totals.
        index = goodProductType == 0 ? 0 : 1;
        loadDataType = 1;
        if (goodProductType == 0) {  //    批发商品
            getOrganStockList(searchText, index, limit);
        } else { // SKU库存
            getOrderList(searchText);
        }
        //总数量商品
        getOrganStockTotal(searchText);
    }

    /**
     * 旧的新机构接口
     * 机构库存列表
     *
     * @param search    关键字搜索
     * @param index     0（index为多少，则从多少之后开始取limit条数据）
     * @param per_count 每页几条,默认按照10条返回
     */
    private void getOrganStockList(String search, final int index, final int per_count) {
        // Returns without sending a request when the fragment is no longer attached, because the
        // host activity supplies the organ number and the body conversion.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        if (skiActivity == null) {
            return;
        }
        if (!StringUtils.isEmpty(search)) {
            if (search.equals("全部商品")) {
                search = "";
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("organsysno", skiActivity.getMechanismOrganSysNo());
        map.put("sendGoodType", serviceType);
        map.put("limit", per_count);
        // offset takes index, which in this mode is a row offset; for example, 20 for the third
        // batch of 10.
        map.put("offset", index);
        if (!StringUtils.isEmpty(search)) {
            map.put("keyword", search);
        }
        map.put("orderBy", priceSortType); //排序 1升序  2降序
        // Signed over all earlier entries, so any new parameter must be put before this line.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));

        OkGo.<String>post(UrlUtils.API_organStock_organStockList).//使用post方式请求
                upRequestBody(skiActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every success first closes the loading dialog and the refresh spinner, whatever
                // the body holds.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                } else {
                    // The rows arrive as a JSON array string inside message, and they are read
                    // only when status is OK.
                    NetJavaApi3 apiBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = apiBean.getMessage();
                    apiBean.getRows();
                    String status = apiBean.getStatus();
                    if (status.equals("OK")) {
                        if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                            List<NewStockBean> stockBean = JSON.parseObject(message, new TypeReference<ArrayList<NewStockBean>>() {
                            });
                            if (stockBean != null && stockBean.size() > 0) {
                                // A batch of 10 or more means more may follow: the field index
                                // (not the parameter) grows by 10 and the footer keeps load-more
                                // on. A shorter batch ends paging and leaves index unchanged. For
                                // example, offset 0 returns 10 rows and index becomes 10; offset
                                // 10 returns 4 rows and paging stops at 10.
                                if (stockBean.size() >= 10) {
                                    StockFragment.this.index = StockFragment.this.index + 10;
                                    swipeTarget.loadMoreFinish(false, true);
                                } else {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                                // Replace mode clears and notifies before adding, so old and new
                                // rows are never shown together; append mode adds to the end.
                                if (loadDataType == 1) {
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
                                // A non-empty message that parses to no rows leaves the list
                                // untouched and only shows a toast.
                                WaitDialog.dismiss();
                                Toasty.normal(getActivity(), "没有数据").show();
                            }
                        } else {
                            // In replace mode an empty result becomes a single placeholder row
                            // with loadType 1 for the adapter to render; in append mode it only
                            // ends paging.
                            if (loadDataType == 1) {
                                // 无数据时放入一条空状态占位
                                if (stockBeanAllList != null) {
                                    stockBeanAllList.clear();
                                    NewStockBean stockStockBean = new NewStockBean();
                                    stockStockBean.setLoadType(1);
                                    stockBeanAllList.add(stockStockBean);
                                    stockAdapter.notifyDataSetChanged();
                                }
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                            stockAdapter.notifyDataSetChanged();
                            WaitDialog.dismiss();
                        }
                    }
                }

                // Runs after every success, including a non-OK status. The empty view shows only
                // when the list has no rows, so a placeholder row keeps it hidden.
                if (stockBeanAllList == null || stockBeanAllList.size() <= 0) {
                    rlEmptShow.setVisibility(View.VISIBLE);
                } else {
                    rlEmptShow.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // The retry uses the current field index, not the index captured by this request,
                // plus the saved search.
                SelectDialog.show(getActivity(), "网络提示", "网络连接超时！", "重连", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getOrganStockList(searchText, StockFragment.this.index, per_count);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * 机构总数商品总金额  等信息
     *
     * @param search 关键字
     */
    private void getOrganStockTotal(String search) {
        // Needs the host activity for the organ number and the body, so it returns early when the
        // fragment is detached.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        if (skiActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("organsysno", skiActivity.getMechanismOrganSysNo());
        // The totals follow the current filter and search but not paging or sort order.
        map.put("sendGoodType", serviceType);
        if (!StringUtils.isEmpty(search)) {  //搜索内容
            map.put("keyword", search);
        }
        map.put("sign", ApiSign.getSignObject(map, "YOUR_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_organStock_organStockTotal).//使用post方式请求
                upRequestBody(skiActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns early if the activity is gone, because the rest of the callback writes
                // to views.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 apiBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = apiBean.getMessage();
                    apiBean.getRows();
                    String status = apiBean.getStatus();
                    if (status.equals("OK")) {
                        // An OK status with an empty or "[]" message leaves the previous totals on
                        // screen.
                        if (StringUtils.isEmpty(message) || message.equals("[]")) return;
                        StockTotalBean stockTotalBean = JSON.parseObject(message, new TypeReference<StockTotalBean>() {
                        });
                        if (stockTotalBean != null) {
                            String totalNum = stockTotalBean.getTotalNum();
                            String TotalBeanAmount = stockTotalBean.getTotalBeanAmount();
                            String TotalAmount = stockTotalBean.getTotalAmount();
                            tv_total_num.setText("总数量:" + totalNum);
                            tv_total_beans.setText("总豆额:" + TotalBeanAmount + "豆");
                            // The money total is hidden when empty or exactly "0". For example,
                            // "0" hides it, while "12.50" shows 总金额:¥12.50.
                            if (!TextUtils.isEmpty(TotalAmount) && !TotalAmount.equals("0")) {
                                tv_total_money.setVisibility(View.VISIBLE);
                                tv_total_money.setText("总金额:¥" + TotalAmount);
                            } else {
                                tv_total_money.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure offers a retry that reloads the list with the saved search and the
                // current cursor; it does not repeat the totals request.
                SelectDialog.show(getActivity(), "网络提示", "网络连接超时！", "重连", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getOrganStockList(searchText, index, limit);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
            }
        });
    }


    /**
     * 加载数据  搜索 类型 页码 limit
     *
     * @param search 搜索词
     */
    private void getOrderList(String search) {
        //商家ID
        String organId = "";
        // The organ id comes from the application's login info and falls back to an empty string
        // when that info or its number is missing.
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismInfo != null) {
            organId = mechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(organId)) {
                organId = "";
            }
        }
        // Returns early if the fragment is detached, because the host supplies the body conversion
        // and is passed to the request helper.
        final NormalActivity nrmbindFragmentActivity = (NormalActivity) getActivity();
        if (nrmbindFragmentActivity == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Filters and sort go in a nested data object, while paging sits at the top level. page is
        // index, which is a page number in this mode.
        JSONObject data = new JSONObject();
        data.put("organId", organId);
        data.put("goodsName", search);
        data.put("sortType", priceSortType);
        map.put("size", limit);
        map.put("page", index);
        map.put("data", data);
        // Signs the whole map, including the nested data, together with the access token from the
        // login info, so it must come after every other put.
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String API_selectSysNosByCondition = UrlUtils.API_selectOrganSkuStock;
        // The request is tagged with its own URL.
        OkGo.<String>post(API_selectSysNosByCondition, true, true, nrmbindFragmentActivity).//使用post方式请求  tag 特殊处理 true
                tag(API_selectSysNosByCondition).upRequestBody(nrmbindFragmentActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null swipe layout means the views are no longer bound, so the callback returns
                // before touching them.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                //根据错误码处理业务流程  99204:登录已失效       2000 成功
                if (code == 99204) {
                    // An expired login shows a dialog whose confirm button clears the login flag,
                    // opens the login screen and finishes the activities tracked by AppManager.
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) { //强制退出
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    nrmbindFragmentActivity.startActivity(new Intent(nrmbindFragmentActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && "OK".equals(gatewayReturnBean.getStatus())) {
                    String rows = gatewayReturnBean.getData();
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<SkuStockBean> bannerBeanList = JSON.parseObject(rows, new TypeReference<List<SkuStockBean>>() {
                        });
                        if (bannerBeanList != null && bannerBeanList.size() > 0) {
                            // Uses the same full-batch test as sale goods, but the cursor is a
                            // page number, so it grows by 1. For example, page 1 with 10 rows
                            // becomes 2, and a batch of 7 ends paging.
                            if (bannerBeanList.size() >= 10) {
                                StockFragment.this.index = StockFragment.this.index + 1;
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }

                            // As for sale goods, replace mode clears and notifies before adding,
                            // and append mode adds to the end.
                            if (loadDataType == 1) {
                                if (newStockBeanList.size() > 0) {
                                    newStockBeanList.clear();
                                    stockNewAdapter.notifyDataSetChanged();
                                }
                                newStockBeanList.addAll(bannerBeanList);
                            } else if (loadDataType == 2) {
                                newStockBeanList.addAll(bannerBeanList);
                            }
                            stockNewAdapter.notifyDataSetChanged();
                        } else {
                            WaitDialog.dismiss();
                            Toasty.normal(getActivity(), "没有数据").show();
                        }
                    } else {
                        // An empty page in replace mode becomes one placeholder row with loadType
                        // 1. In append mode nothing changes, and the footer keeps its earlier
                        // state.
                        if (loadDataType == 1) {
                            if (newStockBeanList != null) {
                                newStockBeanList.clear();
                                SkuStockBean bannerBean = new SkuStockBean();
                                bannerBean.setLoadType(1);
                                newStockBeanList.add(bannerBean);
                                stockNewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Any other code, or code 2000 without status OK, shows the gateway message.
                    MessageDialog.show(getContext(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure clears both indicators and the loading dialog without offering a retry.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();  //关闭
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onStart opens no loading dialog for this request, and this dismiss runs after
                // both success and failure.
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }
}
