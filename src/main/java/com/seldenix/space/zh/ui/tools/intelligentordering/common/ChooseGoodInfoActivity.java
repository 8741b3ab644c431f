/*
 * Lets the user pick dishes for a set meal from two linked lists, then hands the checked dishes
 * back to the caller. onCreate builds both adapters over the shared homeChooseBeanArrayList and
 * loads the dish data from the server once. It also merges in any earlier picks passed under
 * "setMealList" so their quantity and add-on price are restored. Tapping a category scrolls the
 * dish list to that category's first dish, and scrolling the dish list highlights the category of
 * its top dish; isChangeByCategoryClick keeps these two paths from undoing each other. The Done
 * button, the back key and backFinish all leave through backInfo, which sets result code 10060.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.intelligentordering.common.CategoryChooseAdapter;
import com.seldenix.space.zh.adapter.intelligentordering.common.TeamsAndHeaderChooseAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean;
import com.seldenix.space.zh.bean.intelligentordering.home.HomeChooseBean;
import com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting.ChooseVarietyTypeActivity;
import com.seldenix.space.zh.ui.tools.intelligentordering.tablemanagement.TableManagementActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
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
 * 选择菜品
 *
 */
public class ChooseGoodInfoActivity  extends NormalActivity implements CategoryChooseAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Category column; each row is an entry of homeChooseBeanArrayList whose selected flag
     * changeSelected toggles.
     */
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerviewCategory;
    /**
     * Dish column, one item per dish, with category headers drawn by a sticky-header decoration.
     */
    @BindView(R.id.recyclerview_teams)
    RecyclerView recyclerviewTeams;

    private PopupWindow mPopupWindowMemu;

    /**
     * Passed to both adapters in initViews and filled in place by getAllGoodHome, so a category
     * row position is also an index into this list.
     */
    private List<HomeChooseBean> homeChooseBeanArrayList = new ArrayList<>();
    private TeamsAndHeaderChooseAdapter teamsAndHeaderAdapter;
    private CategoryChooseAdapter categoryAdapter;
    /**
     * Index of the category currently marked selected; changeSelected clears this one before
     * marking the new one, so at least one category must be loaded before the first change.
     */
    private int oldSelectedPosition=0;
    private LinearLayoutManager mTeamsLayoutManager;
    private LinearLayoutManager mCategoryLayoutManager;
    /**
     * Set only by the far-target branch of moveToPosition and consumed by the next scroll
     * callback, together with movePosition.
     */
    private boolean needMove = false;//目标位置超出可见范围时，滚动后需要再校正一次
    /**
     * True right after a category tap, so the following scroll callback does not re-derive the
     * category from the top dish; that callback resets it.
     */
    private boolean isChangeByCategoryClick = false;
    /**
     * Adapter position in the dish list of the target dish, summed in moveToThisSortFirstItem.
     */
    private int movePosition;
    /**
     * Earlier picks from the caller; getAllGoodHome matches them against the fresh data to restore
     * selection, quantity and add-on price.
     */
    private ArrayList<CategoryListChooseBean> categoryListChooseBeanOldArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_good_info);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false,"选择套餐菜品", R.color.merchant_main_title);
        onlyTvRight("完成", com.just.agentweb.R.color.white);

        // Must run before getAllGoodHome, because the request callback notifies the adapters
        // created here.
        initViews();
        Drawable drawable = getResources().getDrawable(R.mipmap.down_whilte);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            if (extras.containsKey("setMealList")){
                categoryListChooseBeanOldArrayList = extras.getParcelableArrayList("setMealList");
            }
        }
        // -1 leaves the status parameter out of the request.
        getAllGoodHome(-1);

        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false: a result is set only when at least one dish is checked; otherwise the
                // activity finishes without calling setResult.
                backInfo(false);
            }
        });

        //导航栏颜色
        setNavBarColor(getWindow());

    }

    /**
     * With isNoOpreation true (back key or backFinish) the checked list is always returned, even
     * if empty, marked "NoOperation"; with false (Done) it is returned with an empty marker only
     * when non-empty. Both paths finish through AppManager.
     */
    private void backInfo(boolean isNoOpreation) {
        if (isNoOpreation) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ArrayList<CategoryListChooseBean> listChooseBeans = teamsAndHeaderAdapter.getCheckData();
            bundle.putParcelableArrayList("CHOOSE_GOOD_INFO", listChooseBeans);
            bundle.putString("NoOperation", "NoOperation");
            intent.putExtras(bundle);
            setResult(10060, intent);
        }else {
            ArrayList<CategoryListChooseBean> listChooseBeans = teamsAndHeaderAdapter.getCheckData();
            if (listChooseBeans!=null && listChooseBeans.size()>0){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("NoOperation", "");
                bundle.putParcelableArrayList("CHOOSE_GOOD_INFO", listChooseBeans);
                intent.putExtras(bundle);
                setResult(10060, intent);
            }
        }
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets the result and finishes before the default key handling below runs.
            backInfo(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backFinish() {
        backInfo(true);
    }

    /**
     * Uses two scroll-listener variants because View.setOnScrollChangeListener exists only from
     * API 23 (M); both run the same alignment and category-sync logic.
     */
    private void initViews() {
        mTeamsLayoutManager = new LinearLayoutManager(this);
        mCategoryLayoutManager = new LinearLayoutManager(this);
        recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);
        categoryAdapter = new CategoryChooseAdapter(this,homeChooseBeanArrayList);
        categoryAdapter.setOnItemClickListener(this);
        recyclerviewCategory.setAdapter(categoryAdapter);
        teamsAndHeaderAdapter = new TeamsAndHeaderChooseAdapter(this,homeChooseBeanArrayList);
        recyclerviewTeams.setAdapter(teamsAndHeaderAdapter);
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(teamsAndHeaderAdapter);
        recyclerviewTeams.addItemDecoration(decoration);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerviewTeams.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (needMove) {
                        needMove = false;
                        // Converts the adapter position into an index among the laid-out children.
                        // Example: movePosition 40 with first visible 37 gives n = 3, and the list
                        // scrolls by child 3's top minus 28dp, so the dish sits 28dp below the top
                        // edge.
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (n >= 0 && n < recyclerviewTeams.getChildCount()) {
                            int top = recyclerviewTeams.getChildAt(n).getTop() - dip2px(ChooseGoodInfoActivity.this,28);
                            recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    // Highlights the category of the first fully visible dish, except for the one
                    // scroll that a category tap caused.
                    if (!isChangeByCategoryClick) {
                        int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int sortType = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                        changeSelected(sortType);
                    } else {
                        // Skips this callback only, so the next user scroll syncs the category
                        // again.
                        isChangeByCategoryClick = false;
                    }
                }
            });
        } else {
            // Pre-M path with the same two steps as the listener above.
            recyclerviewTeams.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (needMove) {
                        needMove = false;

                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (n >= 0 && n < recyclerviewTeams.getChildCount()) {
                            int top = recyclerviewTeams.getChildAt(n).getTop() - dip2px(ChooseGoodInfoActivity.this,28);
                            recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    if (!isChangeByCategoryClick) {
                        int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();

                        int sortType = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                        changeSelected(sortType);
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        }
    }

    /**
     * Picks one of three cases. A target at or above the first visible item is scrolled to
     * directly. A target already on screen is aligned in one scrollBy: with items 10 to 18 visible
     * and n = 14, child 4's top minus 28dp is scrolled. A target below the screen is only made
     * visible by scrollToPosition, so needMove defers the final alignment to the next scroll
     * callback.
     */
    private void moveToPosition(int n) {
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerviewTeams.scrollToPosition(n);
        } else if (n <= lastItem) {
            // n - firstItem turns the adapter position into an index among the visible child
            // views.
            int top = recyclerviewTeams.getChildAt(n - firstItem).getTop();
            recyclerviewTeams.scrollBy(0, top-dip2px(ChooseGoodInfoActivity.this,28));
        } else {
            recyclerviewTeams.scrollToPosition(n);
            movePosition = n;
            needMove = true;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Highlights the tapped category first, then scrolls. The flag then makes the next scroll
        // callback skip re-deriving the category.
        changeSelected(position);
        moveToThisSortFirstItem(position);
        isChangeByCategoryClick = true;
    }

    /**
     * Sums the dish counts of all categories before the tapped one. Example: counts 3, 5 and 2
     * with position 2 give movePosition 8, the first dish of the third category. The sticky
     * headers are decorations, not adapter items, so they add nothing to the count.
     */
    private void moveToThisSortFirstItem(int position) {
        movePosition = 0;
        for (int i = 0; i < position; i++) {
            String goodsCount = teamsAndHeaderAdapter.getCategoryList().get(i).getCategoryList().size() + "";
            movePosition = movePosition + Integer.valueOf(goodsCount);
        }
        moveToPosition(movePosition);
    }
    /**
     * Shared by taps and scroll sync: moves the selected flag, keeps the category row in view and
     * refreshes the whole category list.
     */
    private void changeSelected(int position) {
        homeChooseBeanArrayList.get(oldSelectedPosition).setSeleted(false);
        homeChooseBeanArrayList.get(position).setSeleted(true);
        recyclerviewCategory.scrollToPosition(position);
        oldSelectedPosition = position;
        categoryAdapter.notifyDataSetChanged();
    }
    /**
     * Rounds to the nearest pixel for positive values: 28dp at density 3.0 gives 84.5, which
     * becomes 84.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Overridden with an empty body, so this base hook does nothing on this screen; the same holds
     * for btnCancle and btnSave.
     */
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
     * Below API 24 the popup drops down from the anchor; from API 24 on it sits at the top right,
     * offset by the anchor height plus the status bar height.
     */
    public void show(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mPopupWindowMemu.showAsDropDown(v, 0, 0);
        } else {
            mPopupWindowMemu.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 0, v.getHeight()+getStatusBarHeight());
        }
    }

    /**
     * Clears the field after dismissing, so repeated calls do nothing.
     */
    private void closePopMenu() {
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Opens one of three management screens; clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.btn_classified_management:
                //分类管理
                gotoActivity(this, ClassificationManagerActivity.class);
                break;
            case R.id.btn_table_management:
                //桌台管理
                gotoActivity(this, TableManagementActivity.class);
                break;
            case R.id.btn_variety_of_dishes:
                //菜品种类管理
                gotoActivity(this, ChooseVarietyTypeActivity.class);
                break;
        }
    }

    /**
     * 获取套餐可选的菜品数据
     * status 为 -1 时不传该参数
     */
    private void getAllGoodHome(int status) {
        // The common parameters carry the current timestamp; storeId and the optional status are
        // added before signing so they are covered by the signature.
        Map<String, String> p = new HashMap<String, String>();
        //公共参数
        p.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //非公共参数

        p.put("storeId",getStoreId());
        if (status != -1) {
            p.put("status", status + "");
        }
        String sign = ApiSign.getSign(p,"YOUR_SIGN_KEY");
        // The sign is added last, so it is not part of its own input.
        p.put("sign", sign);
        // The same map is passed to params and, serialized as JSON, to upRequestBody.
        String jsonString = JSON.toJSONString(p);
        //创建requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        OkGo.
                post(UrlUtils.api_stoDish_getPackageSelectDishList).params(p).upRequestBody(requestBody).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog from onStart is dismissed on both success and error.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Only status "OK" carries data, as a JSON array string in the message;
                        // any other status shows the message in a dialog.
                        if (netJavaApi3.getStatus().equals("OK")) {


                            String normalguigelist = netJavaApi3.getMessage();
                            // An empty message or "[]" leaves both lists unchanged.
                            if (!StringUtils.isEmpty(normalguigelist)
                                    && !normalguigelist.equals("[]")) {
                                List<HomeChooseBean> addHeaderCategoryList = JSON.parseObject(normalguigelist, new TypeReference<ArrayList<HomeChooseBean>>() {
                                });
                                if (addHeaderCategoryList != null && addHeaderCategoryList.size() > 0) {
                                    // For each earlier pick, every dish in every category is
                                    // scanned. A dish matches when it has the same stoDishId and
                                    // either both optional names are non-empty and equal, or the
                                    // old name is empty. A match copies select, number and
                                    // addPrice. Example: an old pick of dish 12 with no name marks
                                    // every variant of dish 12 as selected with the old quantity.
                                    if (categoryListChooseBeanOldArrayList!=null && categoryListChooseBeanOldArrayList.size()>0){
                                        boolean isSelect = false;
                                        for (int i = 0; i < categoryListChooseBeanOldArrayList.size(); i++) {
                                            CategoryListChooseBean categoryListChooseBean = categoryListChooseBeanOldArrayList.get(i);
                                            String oldChlidOptionalName = categoryListChooseBean.getChlirdOptionalName();

                                            for (int k = 0; k < addHeaderCategoryList.size(); k++) {
                                                HomeChooseBean homeChooseBean = addHeaderCategoryList.get(k);
                                                List<CategoryListChooseBean> categoryList = homeChooseBean.getCategoryList();
                                                for (int j = 0; j < categoryList.size(); j++) {
                                                    CategoryListChooseBean categoryListChooseBean1 = categoryList.get(j);
                                                    String newChlidOptionalName = categoryListChooseBean1.getChlirdOptionalName();
                                                    //菜品 id 与属性都一致时，沿用原来的数量和加价
                                                    if (categoryListChooseBean.getStoDishId()==categoryListChooseBean1.getStoDishId() && !StringUtils.isEmpty(oldChlidOptionalName)  && !StringUtils.isEmpty(newChlidOptionalName)  &&  newChlidOptionalName.equals(oldChlidOptionalName)){
                                                        isSelect = true;
                                                        categoryListChooseBean1.setSelect(true);
                                                        categoryListChooseBean1.setNumber(categoryListChooseBean.getNumber());
                                                        categoryListChooseBean1.setAddPrice(categoryListChooseBean.getAddPrice());
                                                        categoryList.set(j,categoryListChooseBean1);
                                                    }else {
                                                        //原来没有属性 但是是同一个菜品的 也选中
                                                        if (categoryListChooseBean.getStoDishId()==categoryListChooseBean1.getStoDishId() && StringUtils.isEmpty(oldChlidOptionalName)){
                                                            isSelect = true;
                                                            categoryListChooseBean1.setSelect(true);
                                                            categoryListChooseBean1.setNumber(categoryListChooseBean.getNumber());
                                                            categoryListChooseBean1.setAddPrice(categoryListChooseBean.getAddPrice());
                                                            categoryList.set(j,categoryListChooseBean1);
                                                        }

                                                    }
                                                }
                                                if (isSelect){
                                                    homeChooseBean.setCategoryList(categoryList);
                                                    addHeaderCategoryList.set(k,homeChooseBean);
                                                }
                                            }
                                        }

                                        homeChooseBeanArrayList.addAll(addHeaderCategoryList);
                                    }else {
                                        homeChooseBeanArrayList.addAll(addHeaderCategoryList);
                                    }
                                    // The category adapter is notified first; the dish adapter is
                                    // then given the list that moveToThisSortFirstItem reads
                                    // through getCategoryList.
                                    categoryAdapter.notifyDataSetChanged();
                                    teamsAndHeaderAdapter.setCategoryList(homeChooseBeanArrayList);
                                    teamsAndHeaderAdapter.notifyDataSetChanged();

                                }
                            }
                        } else {
                            MessageDialog.show(ChooseGoodInfoActivity.this, "", "\n" + netJavaApi3.getMessage());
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
                        // Shown when the request starts; both terminal callbacks above dismiss it.
                        WaitDialog.show(ChooseGoodInfoActivity.this, "加载中");
                    }

                });
    }

}
