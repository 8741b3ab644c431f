/*
 * Shows a store's dishes for editing, with a category column beside a dish list that has sticky
 * category headers, both backed by one list of HomeBean categories. getAllGoodHome fills that list
 * from the server under a shelf-status filter chosen in a slide-down panel. A successful status
 * change, or a return from a child screen with a listed request code, reloads it with the current
 * filter. The two lists are kept in step: tapping a category scrolls the dishes to that category's
 * first dish, and scrolling the dishes selects the category of the first fully visible dish, with
 * isChangeByCategoryClick keeping the two paths from undoing each other. At start a second request
 * fetches dishes whose price changed and may show them in a dialog, which the user closes by
 * reporting the changes as seen.
 */
package com.seldenix.space.zh.ui.main.intelligentordering;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.steven.androidsequenceanimations.library.base.EasyAnimation;
import com.seldenix.space.zh.adapter.intelligentordering.CategoryAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.OriginalPriceAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.TeamsAndHeaderAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.home.HomeBean;
import com.seldenix.space.zh.bean.intelligentordering.home.OriginalPriceBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.ClassificationManagerActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.common.GoodSortActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddCommonFoodActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddSetMealActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.AddWeighFoodActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.ChooseVarietyTypeActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.function.NumberOfChargesActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.function.PropertyManagementActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.search.GoodSearchActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement.TableManagementActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DrawableCenterTextView;
import com.seldenix.space.zh.view.MyDividerItemDecoration;
import com.seldenix.space.zh.view.SeePriceDialog;
import com.seldenix.space.zh3721.organization.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @描述：智能点餐
 */
public class IntelligentOrderingActivity extends NormalActivity implements CategoryAdapter.OnItemClickListener, View.OnClickListener, TeamsAndHeaderAdapter.ButtonCallBack {

    @BindView(R.id.tv_all_good)
    TextView tvAllGood;
    @BindView(R.id.tv_shelf_good)
    TextView tvShelfGood;
    @BindView(R.id.tv_wait_good)
    TextView tvWaitGood;
    @BindView(R.id.tv_sell_out)
    TextView tvSellOut;
    @BindView(R.id.btn_classified_management)
    DrawableCenterTextView btnClassifiedManagement;
    @BindView(R.id.btn_table_management)
    DrawableCenterTextView btnTableManagement;
    @BindView(R.id.btn_variety_of_dishes)
    DrawableCenterTextView btnVarietyOfDishes;
    @BindView(R.id.ll_delivery_clerk)
    LinearLayout llDeliveryClerk;
    @BindView(R.id.ll_dismiss)
    LinearLayout llDismiss;
    @BindView(R.id.ll_setting_menu)
    LinearLayout llSettingMenu;
    @BindView(R.id.btn_printer)
    DrawableCenterTextView btnPrinter;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    @BindView(R.id.recyclerview_teams)
    RecyclerView recyclerviewTeams;
    /**
     * Layout manager of the dish list; its first and last visible positions drive moveToPosition
     * and the scroll listener's category sync.
     */
    private LinearLayoutManager mTeamsLayoutManager;
    /**
     * Categories with their dishes, shared by the category adapter and the dish adapter. It is
     * cleared and refilled in place on each load instead of being reassigned, so the object handed
     * to both adapters in initViews stays the one that changes.
     */
    private List<HomeBean> homeBeanAllList = new ArrayList<>();
    /**
     * Dishes with changed prices shown by the price dialog; refilled in place by
     * getTheOriginalPriceList.
     */
    private List<OriginalPriceBean> mOriginalPriceBeanAllList=new ArrayList<>();
    private LinearLayoutManager mCategoryLayoutManager;
    private LinearLayoutManager moriginalPriceLayoutManager;
    /**
     * Index of the category whose selected flag is set; changeSelected clears this one before
     * setting the new one, so it must stay a valid index into homeBeanAllList.
     */
    private int oldSelectedPosition = 0;
    private CategoryAdapter categoryAdapter;
    private TeamsAndHeaderAdapter teamsAndHeaderAdapter;
    private EditText editTextSearch;
    private PopupWindow mPopupWindowMemu;
    /**
     * Created only by showDialog, so it is null until the first price dialog is built.
     */
    private OriginalPriceAdapter originalPriceAdapter=null;
    /**
     * Decides how getTheOriginalPriceList reacts: while true, the price dialog opens only when the
     * server's isShow is "0", and an empty list raises no notice.
     */
    private boolean  isFristShow=true;
    private int fristShowsType=0;
    private int userType=0;
    /**
     * Category to restore after a reload; set by changeSelected and reset to 0 by getAllGoodHome
     * when the new data has fewer categories or none.
     */
    private int oldPos =0;
    private int goodStatus=-1;    //0--待上架 1--已上架 2--已售罄  其他---全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_intelligent_ordering);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, true, "惠点餐", R.color.merchant_main_title);
        getTvTitle().setVisibility(View.GONE);
        LinearLayout ll_basetitle_second = getLl_basetitle_second();
        ll_basetitle_second.setVisibility(View.VISIBLE);
        // The base title's search field is reused as a non-focusable, centred label that shows the
        // current filter; tapping it or its row toggles the filter panel instead of typing.
        editTextSearch = getSearch();
        ll_basetitle_second.setBackground(null);
        editTextSearch.setText("全部商品");
        editTextSearch.setFocusable(false);
        editTextSearch.setTextColor(Color.WHITE);
        editTextSearch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        editTextSearch.setGravity(Gravity.CENTER);
        getIblefthomemenu().setImageResource(R.mipmap.icon_home_search);
        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIblefthomemenu().setBackground(null);

        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.icon_home_search);
        getIbRightomemenu().setBackground(null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextSearch.setLayoutParams(params);
        editTextSearch.setFocusable(false);
        editTextSearch.setCompoundDrawablePadding(5);
        ll_basetitle_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingMenu();
            }
        });
        // The search icon opens the dish search with request code 10068, so onActivityResult
        // reloads the dishes when it returns.
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(IntelligentOrderingActivity.this, GoodSearchActivity.class, true, 10068);
            }
        });
        editTextSearch.setCursorVisible(false);
        editTextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextSearch.setFocusable(false);
                settingMenu();
            }
        });
        recyclerviewCategory = findViewById(R.id.recyclerview_category);
        recyclerviewTeams = findViewById(R.id.recyclerview_teams);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.more_whilte);
        // The more button builds a fresh popup menu on every tap, since closePopMenu drops the old
        // one.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initmPopupWindowView();
            }
        });

        // initViews creates the adapters and the header decoration that the success handler of
        // getAllGoodHome uses, so it has to run before the loads below.
        initViews();

        // A down arrow on the label means the filter panel is closed; settingMenu swaps it for the
        // up arrow when opening.
        Drawable drawable = getResources().getDrawable(R.mipmap.down_whilte);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editTextSearch.setCompoundDrawables(null, null, drawable, null);

        setNavBarColor(getWindow());

        // The first load uses goodStatus -1, so no status parameter is sent and all dishes are
        // listed.
        getAllGoodHome(goodStatus);
        getTheOriginalPriceList();

        // Users of type 1 get no printer button. usertype must parse as an integer, or parseInt
        // throws NumberFormatException; with no login info the button stays.
        MechanismLoginReturnBean info = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (info != null) {
            if (Integer.parseInt(info.getUsertype()) == 1) {
                btnPrinter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the filter panel, using the visibility of llDeliveryClerk as the open or closed
     * state. Closing slides llSettingMenu to -150 on Y and hides the container only after 300 ms,
     * the same value passed first to moveYTo, so the slide can be seen. Opening shows the
     * container at once and slides the menu back to 0. The arrow on the label follows the state.
     */
    private void settingMenu() {
        if (llDeliveryClerk.getVisibility() == View.VISIBLE) {//关闭
            Drawable drawable = getResources().getDrawable(R.mipmap.down_whilte);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            editTextSearch.setCompoundDrawables(null, null, drawable, null);
            EasyAnimation.with(
                    EasyAnimation.sequence(EasyAnimation.moveYTo(300, -150f))).playOn(llSettingMenu);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llDeliveryClerk.setVisibility(View.GONE);
                }
            }, 300);
        } else {//打开
            EasyAnimation.with(EasyAnimation.sequence(EasyAnimation.moveYTo(300, 0))).playOn(llSettingMenu);
            Drawable drawable = getResources().getDrawable(R.mipmap.up_whlite);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            editTextSearch.setCompoundDrawables(null, null, drawable, null);
            llDeliveryClerk.setVisibility(View.VISIBLE);
        }
        // Re-applied after each toggle to keep the label from taking focus.
        editTextSearch.setFocusable(false);
    }


    /**
     * Back in the title bar closes the screen; the right-menu, save and cancel hooks of the base
     * class do nothing here.
     */
    @Override
    public void backFinish() {
        this.finish();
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
    //=================================初始 化基本数据END

    private boolean needMove = false;
    /**
     * needMove and movePosition carry a pending scroll. When moveToPosition has to bring an
     * off-screen target in with scrollToPosition, the next scroll callback finishes the move by
     * lifting that item to the top.
     */
    private int movePosition;
    /**
     * Binds both lists to homeBeanAllList, adds the sticky header decoration to the dish list and
     * installs the scroll listener that keeps the category column in step with the dishes.
     */
    private void initViews() {
        MechanismLoginReturnBean info = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();

        // A local userType is passed to the dish adapter: 0 when there is no login info, otherwise
        // the parsed usertype. The field of the same name is not touched.
        int  userType=0;
        if(info!=null){
            userType=Integer.parseInt(info.getUsertype());
        }
        mTeamsLayoutManager = new LinearLayoutManager(this);
        mCategoryLayoutManager = new LinearLayoutManager(this);
        moriginalPriceLayoutManager=new LinearLayoutManager(this);
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);
        categoryAdapter = new CategoryAdapter(this, homeBeanAllList);
        categoryAdapter.setOnItemClickListener(this);
        recyclerviewCategory.setAdapter(categoryAdapter);
        teamsAndHeaderAdapter = new TeamsAndHeaderAdapter(this, homeBeanAllList, this,userType,this);
        recyclerviewTeams.setAdapter(teamsAndHeaderAdapter);
        // Kept in a field so getAllGoodHome can invalidate the cached headers after the data
        // changes.
        stickyRecyclerHeadersDecoration = new  StickyRecyclerHeadersDecoration(teamsAndHeaderAdapter);
        recyclerviewTeams.addItemDecoration(stickyRecyclerHeadersDecoration);
        // API 23 and later use View.setOnScrollChangeListener; older versions get the RecyclerView
        // scroll listener below with the same body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerviewTeams.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Second half of moveToPosition's third case. Once the target is among the
                    // laid-out children, n is its child index, and scrolling by its top minus 28dp
                    // leaves it 28dp below the list's top. Example: target 12 with first visible 9
                    // uses child 3; at density 2, with that child's top at 400, the list scrolls
                    // by 400 - 56 = 344.
                    if (needMove) {
                        needMove = false;
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (n >= 0 && n < recyclerviewTeams.getChildCount()) {
                            //获取要置顶的项顶部离RecyclerView顶部的距离
                            int top = recyclerviewTeams.getChildAt(n).getTop() - dip2px(IntelligentOrderingActivity.this, 28);
                            //最后的移动
                            recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    // A scroll by hand moves the category selection to the category of the first
                    // fully visible dish. The next scroll event after a category tap skips this
                    // once and clears the flag, so the tapped category is not overwritten.
                    if (!isChangeByCategoryClick) {
                        int firstPosition = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int sortType = teamsAndHeaderAdapter.getSortType(firstPosition);
                        changeSelected(sortType);
                    } else {
                        isChangeByCategoryClick = false;
                    }

                }
            });
        } else {
            // Same steps as the listener above, for versions before API 23.
            recyclerviewTeams.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (needMove) {
                        needMove = false;
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (n >= 0 && n < recyclerviewTeams.getChildCount()) {
                            //获取要置顶的项顶部离RecyclerView顶部的距离
                            int top = recyclerviewTeams.getChildAt(n).getTop() - dip2px(IntelligentOrderingActivity.this, 28);
                            //最后的移动
                            recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    if (!isChangeByCategoryClick) {
                        int firstPosition = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int sortType = teamsAndHeaderAdapter.getSortType(firstPosition);
                        changeSelected(sortType);
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        }

        // All buttons and filter tabs share onClick below, which switches on the view id.
        btnClassifiedManagement.setOnClickListener(this);
        btnTableManagement.setOnClickListener(this);
        btnVarietyOfDishes.setOnClickListener(this);
        llDismiss.setOnClickListener(this);
        btnPrinter.setOnClickListener(this);
        tvAllGood.setOnClickListener(this);
        tvShelfGood.setOnClickListener(this);
        tvWaitGood.setOnClickListener(this);
        tvSellOut.setOnClickListener(this);
    }

    /**
     * 移动到指定项
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        // Three cases. A target at or above the first visible item is jumped to with
        // scrollToPosition, which brings it in at the top. A visible target is scrolled up by its
        // top minus 28dp. A target below the screen is jumped to, which only brings it in at the
        // bottom, so needMove lets the scroll listener finish the move.
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerviewTeams.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerviewTeams.getChildAt(n - firstItem).getTop();
            // The child index is n minus the first visible position; with items 2 to 9 on screen,
            // n = 5 uses child 3. Subtracting 28dp stops the item just below the top edge instead
            // of at 0.
            recyclerviewTeams.scrollBy(0, top - dip2px(IntelligentOrderingActivity.this, 28));
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerviewTeams.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            movePosition = n;
            // Set after scrollToPosition; the listener reads both fields on the next scroll
            // callback and clears needMove.
            needMove = true;
        }
    }

    /**
     * Tap in the category column: highlights the category, scrolls the dishes to its first dish,
     * and marks the resulting scroll so the listener does not reselect from the dish list.
     */
    @Override
    public void onItemClick(int position) {
        changeSelected(position);
        moveToThisSortFirstItem(position);
        //标记接下来的滚动由分类点击引起
        isChangeByCategoryClick = true;
    }

    /**
     * Turns a category index into a dish-list position by adding up the dish counts of all earlier
     * categories. Example: categories with 3, 5 and 2 dishes and n = 2 give 3 + 5 = 8, the first
     * dish of the third category. n = 0 gives 0, and n must not exceed homeBeanAllList.size().
     */
    private void moveToThisSortFirstItem(int n) {
        //使用目标项前面list的长度 +前面的项数n
        movePosition = 0;
        for (int i = 0; i < n; i++) {
            //次数就是前面list的总数
            movePosition += homeBeanAllList.get(i).getCategoryList().size();
        }
        moveToPosition(movePosition);
    }
    private StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration =null;
    /**
     * 滚动是否由分类点击引起
     */
    private boolean isChangeByCategoryClick = false;

    /**
     * Moves the selected flag from oldSelectedPosition to position and records position in oldPos,
     * but only when the list is non-empty and both indexes are non-negative, so a -1 from
     * getSortType changes no flag. The category column is still scrolled and redrawn, and
     * oldSelectedPosition is updated, in every case.
     */
    private void changeSelected(int position) {
        if (homeBeanAllList != null && homeBeanAllList.size() > 0 && oldSelectedPosition > -1 && position > -1) {
            homeBeanAllList.get(oldSelectedPosition).setSeleted(false);
            homeBeanAllList.get(position).setSeleted(true);
            oldPos=position;
        }
        recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        categoryAdapter.notifyDataSetChanged();

    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast. Example: 28dp at density
        // 2.75 gives 77 + 0.5, cast to 77; 15dp at density 1.5 gives 22.5 + 0.5 = 23.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Below API 24 the menu drops down under the anchor. From API 24 it is placed at the top right
     * of the window, pushed down by the anchor's height plus the status bar height so it starts
     * just under the toolbar.
     */
    public void show(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindowMemu.showAsDropDown(view, 0, 0);
        } else {
            mPopupWindowMemu.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, view.getHeight() + getStatusBarHeight());
        }
    }

    /**
     * Visibility flags of the popup menu entries, keyed "1" to "6"; rebuilt by
     * checkMenuPermission.
     */
    private Map<String, Boolean> mapShowMenu = new HashMap<>();

    /**
     * 关闭菜单
     */
    private void closePopMenu() {
        // Also called by the popup's dismiss listener, so both closing paths end with the field
        // cleared, and the next tap on the more button builds a new popup.
        if (null != mPopupWindowMemu) {
            mPopupWindowMemu.dismiss() ;
            mPopupWindowMemu=null;
        }
    }


    private void checkMenuPermission() {
        // Rebuilds the map with keys "1" to "6", all false, after dropping any old entries. The
        // more button is then shown only if some entry is true; otherwise it becomes invisible but
        // keeps its space.
        if (null != mapShowMenu && mapShowMenu.size() == 0) {
            for (int i = 0; i < 6; i++) {
                mapShowMenu.put("" + (i + 1), false);
            }
        } else {
            mapShowMenu.clear();
            for (int i = 0; i < 6; i++) {
                mapShowMenu.put("" + (i + 1), false);
            }
        }
        boolean isShow = false;
        for (String key : mapShowMenu.keySet()) {
            if (mapShowMenu.get(key) == true) {
                isShow = true;
            }
        }
        if (isShow) {
            getibRight().setVisibility(View.VISIBLE);
        } else {
            getibRight().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the more menu from popview_order_item, with three active rows and three hidden ones,
     * and shows it under the toolbar.
     */
    public void initmPopupWindowView() {
        // 获取自定义布局文件popview_order_item.xml的视图
        final View customView = getLayoutInflater().inflate(R.layout.popview_order_item, null, false);
        TableRow ll_food_sorting = customView.findViewById(R.id.ll_food_sorting);
        TableRow ll_number_charges = customView.findViewById(R.id.ll_number_charges);
        TableRow ll_property_management = customView.findViewById(R.id.ll_property_management);
        TableRow ll_see_price = customView.findViewById(R.id.ll_see_price);
        TableRow ll_order_record = customView.findViewById(R.id.ll_order_record);
        TableRow ll_set = customView.findViewById(R.id.ll_set);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // The width is a third of the screen plus a third of an eighth, with integer division: a
        // 1080 px screen gives 360 + 45 = 405 px.
        int width = wm.getDefaultDisplay().getWidth();
        // 创建PopupWindow实例，宽度按屏幕宽度计算，高度自适应
        mPopupWindowMemu = new PopupWindow(customView, width / 3 + (width / 8) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a background and outside touches enabled, so a tap outside the popup
        // dismisses it.
        mPopupWindowMemu.setFocusable(true);
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowMemu.setOutsideTouchable(true);
        mPopupWindowMemu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopMenu();
            }
        });
        // Each row closes the menu before starting its screen. Only dish sorting waits for a
        // result, with 1188, which reloads the dishes on return.
        ll_food_sorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Intent intent = new Intent(IntelligentOrderingActivity.this, GoodSortActivity.class);
                //具体页面的 ActivityCode
                startActivityForResult(intent, 1188);
            }
        });

        ll_number_charges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Intent intent = new Intent(IntelligentOrderingActivity.this, NumberOfChargesActivity.class);
                startActivity(intent);
            }
        });
        ll_property_management.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Intent intent = new Intent(IntelligentOrderingActivity.this, PropertyManagementActivity.class);
                startActivity(intent);
            }
        });

        // The price, order record and settings rows stay hidden.
        ll_see_price.setVisibility(View.GONE);
        ll_order_record.setVisibility(View.GONE);
        ll_set.setVisibility(View.GONE);
        //显示PopupWindow
        show(getToolbar());
    }



    @Override
    public void onClick(View v) {
        // Every filter tab follows one pattern. It closes the panel, stores the status in
        // goodStatus and reloads with it, then shows the tab's name in the label and the title and
        // highlights only the chosen tab.
        switch (v.getId()) {
            // 分类管理
            case R.id.btn_classified_management:
                // Request codes 10069 and 10068 make onActivityResult reload the dishes when these
                // screens return; table management is started without a result.
                gotoActivity(IntelligentOrderingActivity.this, ClassificationManagerActivity.class, true, 10069);
                break;
            // 餐桌管理
            case R.id.btn_table_management:
                gotoActivity(IntelligentOrderingActivity.this, TableManagementActivity.class);
                break;
            // 菜品种类
            case R.id.btn_variety_of_dishes:
                gotoActivity(IntelligentOrderingActivity.this, ChooseVarietyTypeActivity.class, true, 10068);
                break;
            // Toggles the panel, which closes it when it is open.
            case R.id.ll_dismiss:
                settingMenu();
                break;
            case R.id.tv_all_good:
                settingMenu();
                // The field is set as well as passed because editStoDishStatus and
                // onActivityResult reload with it later.
                goodStatus=-1;
                getAllGoodHome(-1);
                getTvTitle().setText("全部商品");
                tvAllGood.setTextColor(0xFFCF1432);
                tvShelfGood.setTextColor(Color.BLACK);
                tvWaitGood.setTextColor(Color.BLACK);
                tvSellOut.setTextColor(Color.BLACK);
                editTextSearch.setText("全部商品");
                break;
            case R.id.tv_shelf_good:
                settingMenu();
                goodStatus=1;
                getAllGoodHome(1);
                getTvTitle().setText("已上架");
                tvShelfGood.setTextColor(0xFFCF1432);
                tvAllGood.setTextColor(Color.BLACK);
                tvWaitGood.setTextColor(Color.BLACK);
                tvSellOut.setTextColor(Color.BLACK);
                editTextSearch.setText("已上架");
                break;
            case R.id.tv_wait_good:
                settingMenu();
                goodStatus=0;
                getAllGoodHome(0);
                getTvTitle().setText("待上架");
                tvWaitGood.setTextColor(0xFFCF1432);
                tvAllGood.setTextColor(Color.BLACK);
                tvShelfGood.setTextColor(Color.BLACK);
                tvSellOut.setTextColor(Color.BLACK);
                editTextSearch.setText("待上架");
                break;
            case R.id.tv_sell_out:
                settingMenu();
                goodStatus=2;
                getAllGoodHome(2);
                getTvTitle().setText("已售罄");
                tvWaitGood.setTextColor(Color.BLACK);
                tvAllGood.setTextColor(Color.BLACK);
                tvShelfGood.setTextColor(Color.BLACK);
                tvSellOut.setTextColor(0xFFCF1432);
                editTextSearch.setText("已售罄");
                break;
        }
    }


    //================访问网络
    private void getAllGoodHome(final  int goodStatus) {
        // Loads all categories with their dishes for the store. The parameter shadows the field:
        // -1 leaves out the status parameter so every dish is listed, and any other value is sent
        // as the filter.
        Map<String, String> params = new HashMap<>();
        Map<String, String> smap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(smap);
        params.put("storeId", getStoreId());
        if(goodStatus!=-1){
              params.put("status", ""+goodStatus);
        }
        // The signature is computed over the map as it stands, with the shared time-based
        // parameters, store and optional status, before sign itself is added.
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);

        // The signed map is serialized to JSON and posted as a UTF-8 JSON body.
        String jsonStr = JSON.toJSONString(params);
        // 得到MediaType
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        // 根据mediaType、jsonStr生成requestBody
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_stoDish_getStoDishIndex).params(params);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is closed on both success and error.
                WaitDialog.dismiss();
                NetJavaApi3 mNetApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                // Only status OK is processed; otherwise the server's message is shown in a dialog
                // and the lists keep their content.
                if (mNetApi.getStatus().equals("OK")) {
                    //获取getMessage
                    String message = mNetApi.getMessage();
                    // An empty message leaves the current lists and selection unchanged; "[]"
                    // (no dish under this filter) empties them below.
                    if (!StringUtils.isEmpty(message)) {
                        // message holds a JSON array of categories, each with its dishes.
                        List<HomeBean> mHomeBeanList = JSON.parseObject(message, new TypeReference<ArrayList<HomeBean>>() {
                        });
                        if (null != mHomeBeanList && mHomeBeanList.size() > 0) {
                            if (null != homeBeanAllList && homeBeanAllList.size() > 0) {
                                homeBeanAllList.clear();
                            }
                            homeBeanAllList.addAll(mHomeBeanList);
                            // A reload (another filter) may bring fewer categories than the one
                            // chosen before; the first category is chosen then.
                            if (oldPos >= homeBeanAllList.size()) {
                                oldPos = 0;
                            }
                            // Selection is restored to the previously chosen category when it
                            // still exists.
                            oldSelectedPosition = oldPos;
                            categoryAdapter.notifyDataSetChanged();
                            // The dish adapter is given the refreshed list, and the sticky header
                            // cache is dropped so headers match the new categories.
                            teamsAndHeaderAdapter.setCategoryList(homeBeanAllList);
                            stickyRecyclerHeadersDecoration.invalidateHeaders();
                            // Reselecting and scrolling wait 400 ms so the new data has been laid
                            // out before positions are read.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    changeSelected(oldPos);
                                    moveToThisSortFirstItem(oldPos);
                                    // Marks the scroll this triggers so the listener does not
                                    // change the selection again.
                                    isChangeByCategoryClick = true;
                                }
                            }, 400);
                        }else{
                            // The parsed list is empty (or null) here. The category list is cleared,
                            // the adapter is given the empty list, and a later reload starts at the
                            // first category.
                            homeBeanAllList.clear();
                            oldPos = 0;
                            categoryAdapter.notifyDataSetChanged();
                            teamsAndHeaderAdapter.setCategoryList(homeBeanAllList);
                            teamsAndHeaderAdapter.notifyDataSetChanged();
                            stickyRecyclerHeadersDecoration.invalidateHeaders();
                            // With an empty list, changeSelected only scrolls and redraws the
                            // category column, since its guard skips the flags.
                            changeSelected(oldPos);
                            moveToThisSortFirstItem(oldPos);
                            isChangeByCategoryClick = true;
                        }
                    }
                } else {
                    MessageDialog.show(IntelligentOrderingActivity.this, "", "\n" + mNetApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the wait dialog; the lists keep their old content.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(IntelligentOrderingActivity.this, "加载中");
            }
        });
    }
    /**
     * Fetches the dishes whose price changed for the store. message is a JSON object with
     * dishList, an array, and isShow, a string flag. This request carries only storeId, without
     * the shared parameters or a sign.
     */
    private void getTheOriginalPriceList() {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", getStoreId());

        String jsonStr = JSON.toJSONString(params);
        // 得到MediaType
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        // 根据mediaType、jsonStr生成requestBody
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_dishPriceUpdateLog_getTheOriginalPriceList).params(params);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 mNetApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (mNetApi.getStatus().equals("OK")) {
                    //获取getMessage
                    //判断是否显示
                    String message = mNetApi.getMessage();
                    JSONObject jsonOB=  JSONObject.parseObject(message);
                    String dishList=jsonOB.getString("dishList");
                    String isShow=jsonOB.getString("isShow");
                    // An empty dishList, or "[]", counts as no price changes.
                    if (!StringUtils.isEmpty(dishList) && !dishList.equals("[]")) {
                        List<OriginalPriceBean> mHomeBeanList = JSON.parseObject(dishList, new TypeReference<ArrayList<OriginalPriceBean>>() {
                        });
                        if(null!=mHomeBeanList&&mHomeBeanList.size()>0){
                            // While isFristShow is true, the dialog opens only when isShow is "0".
                            // Otherwise it opens whenever there are dishes, and isFristShow is set
                            // back to true.
                            if(isFristShow){
                                if(!StringUtils.isEmpty(isShow)&&isShow.equals("0")){
                                    if(null!=mOriginalPriceBeanAllList&&mOriginalPriceBeanAllList.size()>0){
                                        mOriginalPriceBeanAllList.clear() ;
                                    }
                                    // showDialog must run before notifyDataSetChanged because it
                                    // creates originalPriceAdapter, which is null until then.
                                    showDialog() ;
                                    mOriginalPriceBeanAllList.addAll(mHomeBeanList) ;
                                    originalPriceAdapter.notifyDataSetChanged();
                                }
                            }else{
                                if (null != mOriginalPriceBeanAllList && mOriginalPriceBeanAllList.size() > 0) {
                                    mOriginalPriceBeanAllList.clear();
                                }
                                showDialog() ;
                                mOriginalPriceBeanAllList.addAll(mHomeBeanList);
                                originalPriceAdapter.notifyDataSetChanged();
                                isFristShow=true;
                            }
                        }
                    }else{
                        // The no-change notice appears only when isFristShow is false.
                        if(!isFristShow) {
                            MessageDialog.show(IntelligentOrderingActivity.this, "温馨提示", "\n暂无菜品价格变动");
                        }
                    }
                } else {
                    MessageDialog.show(IntelligentOrderingActivity.this, "", "\n" + mNetApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(IntelligentOrderingActivity.this, "加载中");
            }
        });
    }
    /**
     * Tells the server the price changes were seen, signed over storeId. Success changes nothing
     * on screen; a status other than OK shows the server's message.
     */
    private void updateDishIsShow() {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", getStoreId());
        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        String jsonStr = JSON.toJSONString(params);
        // 得到MediaType
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        // 根据mediaType、jsonStr生成requestBody
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_dishPriceUpdateLog_updateDishIsShow).params(params);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 mNetApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (!mNetApi.getStatus().equals("OK")) {
                    MessageDialog.show(IntelligentOrderingActivity.this, "", "\n" + mNetApi.getMessage());

                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(IntelligentOrderingActivity.this, "加载中");
            }
        });
    }
    /**
     * Creates and shows the price dialog, then sets up its list with a vertical layout manager, a
     * divider and a new OriginalPriceAdapter over mOriginalPriceBeanAllList, which replaces any
     * earlier adapter in the field. Both the close icon and the acknowledge button report the
     * changes as seen and dismiss the dialog.
     */
    private void showDialog() {
        SeePriceDialog.Builder builder = new SeePriceDialog.Builder(this);
        final SeePriceDialog mSeePriceDialog = builder.create();
        mSeePriceDialog.show();
        RecyclerView listView = builder.getListView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // LinearLayoutManager(context) is vertical by default, so the divider built from
        // getOrientation here matches the orientation set below.
        MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this,layoutManager.getOrientation(), false);
        myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_white1_device_list_1dp));
        listView.addItemDecoration(myDividerItemDecoration);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        originalPriceAdapter=new OriginalPriceAdapter(this,mOriginalPriceBeanAllList);
        listView.setAdapter(originalPriceAdapter);
        builder.getImgDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDishIsShow() ;//更新滴菜品状态为不在显示
                if(null!=mSeePriceDialog){
                    mSeePriceDialog.dismiss();
                }
            }
        });
        builder.getBtnKonw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDishIsShow() ;//更新滴菜品状态为不在显示
                if(null!=mSeePriceDialog){
                    mSeePriceDialog.dismiss();
                }
            }
        });
    }
    //=======================================访问网络END

    @Override
    public void buttonEdit(int position) {//编辑
        // Edit button of a dish row. position indexes the adapter's flat dish list and must be in
        // range, or get throws IndexOutOfBoundsException; a null or empty list, or a null dish,
        // does nothing.
        List<HomeBean.CategoryListBean> teams = teamsAndHeaderAdapter.getTeamList();
        if (teams == null || teams.size() <= 0) {
            return;
        }
        HomeBean.CategoryListBean mCategoryListBean = teams.get(position);
        if (mCategoryListBean == null) {
            return;
        }
        // Status 0 and status 2 open the dish's editor; for status 1 this button marks the dish
        // sold out instead.
        int status = mCategoryListBean.getStatus();
        if (status == 0) { //点击编辑进行的操作
            int dishType = mCategoryListBean.getDishType() ;
            int  stoDishId =  mCategoryListBean.getStoDishId() ;
            // dishType picks the editor: 10 or 11 the common dish screen, 20 the weighed dish, 30
            // or 31 the set meal, and any other type opens nothing. Each editor gets oprateType 2
            // and the id as a string, and its request code (10061, 10062 or 10063) reloads the
            // list on return.
            if (dishType == 10 ||dishType == 11) {//处理常规菜逻辑
                Bundle bundle = new Bundle() ;
                bundle.putInt("oprateType",2) ;
                bundle.putString("stoDishId",stoDishId+"") ;
                gotoActivity(IntelligentOrderingActivity.this, AddCommonFoodActivity.class, bundle,true,10061);
            }  else if (dishType == 20) {//处理称重菜逻辑
                Bundle bundle = new Bundle() ;
                bundle.putInt("oprateType",2) ;
                bundle.putString("stoDishId",stoDishId+"") ;
                gotoActivity(IntelligentOrderingActivity.this, AddWeighFoodActivity.class,bundle,true,10062);
            } else if (dishType == 30||dishType==31) {//处理套餐逻辑
                Bundle bundle = new Bundle() ;
                bundle.putInt("oprateType",2) ;
                bundle.putString("stoDishId",stoDishId+"") ;
                gotoActivity(IntelligentOrderingActivity.this, AddSetMealActivity.class,  bundle,true,10063);
            }
        } else if (status == 1) {//已上架
            // Users of type 1 get a no-permission dialog; others set the dish to status 2. Without
            // login info nothing happens.
            MechanismLoginReturnBean info = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
            if (info != null) {
                if (Integer.parseInt(info.getUsertype()) == 1) {
                    MessageDialog.show(IntelligentOrderingActivity.this, "", "\n您无权限使用此功能！", "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    editStoDishStatus("" + mCategoryListBean.getStoDishId(), 2, "售罄");
                }
            }
        } else if (status == 2) {//点击编辑进行的操作
            // Same editor choice by dishType as for status 0.
            int dishType = mCategoryListBean.getDishType() ;
            int  stoDishId =  mCategoryListBean.getStoDishId() ;
            if (dishType == 10 ||dishType == 11) {//处理常规菜逻辑
                Bundle bundle = new Bundle() ;
                bundle.putInt("oprateType",2) ;
                bundle.putString("stoDishId",stoDishId+"") ;
                gotoActivity(IntelligentOrderingActivity.this, AddCommonFoodActivity.class, bundle,true,10061);
            }  else if (dishType == 20) {//处理称重菜逻辑
                Bundle bundle = new Bundle() ;
                bundle.putInt("oprateType",2) ;
                bundle.putString("stoDishId",stoDishId+"") ;
                gotoActivity(IntelligentOrderingActivity.this, AddWeighFoodActivity.class,bundle,true,10062);
            } else if (dishType == 30||dishType==31) {//处理套餐逻辑
                Bundle bundle = new Bundle() ;
                bundle.putInt("oprateType",2) ;
                bundle.putString("stoDishId",stoDishId+"") ;
                gotoActivity(IntelligentOrderingActivity.this, AddSetMealActivity.class,  bundle,true,10063);
            }
        }
    }

    @Override
    public void buttonUpDownShelf(int position) {
        // Shelf button: dishes with status 0 or 2 are put on the shelf with status 1; a dish
        // already at status 1 is left alone here.
        List<HomeBean.CategoryListBean> teams = teamsAndHeaderAdapter.getTeamList();
        if (teams == null || teams.size() <= 0) {
            return;
        }
        HomeBean.CategoryListBean mCategoryListBean = teams.get(position);
        if (mCategoryListBean == null) {
            return;
        }
        int status = mCategoryListBean.getStatus();
        if (status == 0) {//点击进行上架操作
            editStoDishStatus("" + mCategoryListBean.getStoDishId(), 1, "上架");
        } else if (status == 2) {//点击进行上架操作
            editStoDishStatus("" + mCategoryListBean.getStoDishId(), 1, "上架");
        }

    }

    /**
     * Sends a new status for one dish, signed the same way as the dish list request. dialogStr
     * names the action in both the wait text and the success tip.
     */
    private void editStoDishStatus(String stoDishId, final int status, final String dialogStr) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> smap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        params.putAll(smap);
        params.put("storeId", getStoreId());
        params.put("stoDishId", stoDishId);
        params.put("status", "" + status);

        String sign = ApiSign.getSign(params, "YOUR_API_SIGN_KEY");
        params.put("sign", sign);
        String jsonStr = JSON.toJSONString(params);
        // 得到MediaType
        MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
        // 根据mediaType、jsonStr生成requestBody
        RequestBody requestBody = RequestBody.create(JSON_TYPE, jsonStr);
        PostRequest request = OkGo.post(UrlUtils.api_stoAttributeValue_editStoDishStatus).params(params);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 mNetApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (mNetApi.getStatus().equals("OK")) {
                    // Marking a dish sold out, status 2, reloads without a success tip.
                    if (status != 2) {
                        TipDialog.show(IntelligentOrderingActivity.this, "菜品" + dialogStr + "成功", 2);
                    }
                    // Uses the goodStatus field, not a parameter, so the reload keeps the filter
                    // tab the user is on.
                    getAllGoodHome(goodStatus);
                } else {
                    MessageDialog.show(IntelligentOrderingActivity.this, "", "\n" + mNetApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(IntelligentOrderingActivity.this, dialogStr + "中，请稍等");
            }
        });
    }

    /**
     * Each listed request code reloads the dishes with the current filter whatever resultCode is,
     * so a cancelled child screen also refreshes; other codes are ignored. 10068 is shared by the
     * search screen and the dish type screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1188:
                getAllGoodHome(goodStatus);
            break ;
            case 10061://常规菜
                getAllGoodHome(goodStatus);
                break ;
            case  10062://称重菜
                getAllGoodHome(goodStatus);
                break ;
            case 10063://套菜
                getAllGoodHome(goodStatus);
                break ;
            case 10068:
                getAllGoodHome(goodStatus);
                break ;
            case  10069://分类管理
                getAllGoodHome(goodStatus);
                break;


        }
    }
}
