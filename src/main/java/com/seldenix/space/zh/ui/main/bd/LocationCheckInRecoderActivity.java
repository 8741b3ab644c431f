/*
 * Shows a paged list of store visit records for one user code, filtered by a date range and four
 * multi-select store filters, and lets the user link chosen audio recordings to a record. The date
 * radio buttons, the custom range picker (through timeChoose) and the filter popup all write into
 * shared fields: mStartDate, mEndDate and the four code lists. Each change ends in onRefresh,
 * which resets to page 1 and calls queryStoreSaleList. That method posts a signed request and, in
 * its callback, replaces or appends the list depending on mLoadType and advances mOffset. Pulling
 * to load more reuses the same method with mLoadType 2. Tapping an item's relation control stores
 * that record's id and opens a recording chooser; onActivityResult then posts the link and
 * refreshes.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.LocationCheckInRecoderAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
import com.seldenix.space.zh.bean.bd.StoreSaleBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MyPopWindow;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 拜访记录
 */
public class LocationCheckInRecoderActivity extends NormalActivity implements SkiActivity.ITimeChoose, OnRefreshListener {
    /**
     * The four date buttons share mOnCheckedChangeListener; only the first three set a range
     * there, while the last one opens the custom picker from its click listener.
     */
    @BindView(R.id.rbt_location_check_in_recoder_today)
    RadioButton mRbtToday;
    @BindView(R.id.rbt_location_check_in_recoder_a_week)
    RadioButton mRbtAWeek;
    @BindView(R.id.rbt_location_check_in_recoder_a_mouth)
    RadioButton mRbtAMouth;
    @BindView(R.id.rbt_location_check_in_recoder_a_more)
    RadioButton mRbtAmore;
    /**
     * The record list; its load-more listener fetches the page held in mOffset.
     */
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Empty-state layout, shown instead of the list and the total whenever mStoreSaleBeanList is
     * empty after a successful query.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Shows the server's total count; it is only rewritten when a non-empty page arrives.
     */
    @BindView(R.id.tv_amount_list)
    TextView tv_amount_list;

    /**
     * Backing list shared with the adapter; it is cleared and refilled or appended in place and
     * never replaced, so the adapter keeps seeing the same list.
     */
    private final List<StoreSaleBean> mStoreSaleBeanList = new ArrayList<>();
    /**
     * Page number for the next request. onRefresh sets it to 1 before querying, and each non-empty
     * page adds 1, so after page 1 loads it is 2 and load-more asks for page 2. The initial 0 is
     * overwritten by the first onRefresh before it is ever sent.
     */
    private int mOffset = 0;
    /**
     * Page size sent as "size"; a page with at least this many rows (30) leaves load-more enabled,
     * a shorter one ends it.
     */
    private final int mSize = 30;
    /**
     * How the next response is applied: 2 appends (load more), while 1 and 3 both replace the
     * list; onRefresh sets 3 and nothing in this class sets 1 after the initial value.
     */
    private int mLoadType = 1;
    private LocationCheckInRecoderAdapter mLocationCheckInRecoderAdapter;
    // 开始时间
    private String mStartDate = "";
    // 结束时间
    private String mEndDate = "";
    // 筛选条件
    private final List<String> mStoreType = new ArrayList<>(); // 门店类型
    /**
     * Like mStoreType, these lists hold the string codes ticked in the filter popup; an empty list
     * means no filter, and the key is then left out of the request.
     */
    private final List<String> mStoreNature = new ArrayList<>(); // 连锁/单点
    private final List<String> mSource = new ArrayList<>(); // 摸排/接收
    private final List<String> mScale = new ArrayList<>(); // 规模

    /**
     * Set when a row's relation control is tapped and read later in relateStoreSaleAudio, so it
     * must be stored before the chooser opens.
     */
    private String mChooseOrganStoreSaleId = ""; // 选择 关联的 组织销售ID
    private String mUserCode = ""; // 用户code
    /**
     * Extra key another screen can use to choose whose records are listed; without it the
     * logged-in organisation user code is used.
     */
    public static String USER_CODE_TAG = "USER_CODE_TAG"; // 传入用户code的key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is already in place during the base
        // class's creation.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_check_in_recoder);
        ButterKnife.bind(this);
        // getString returns null when the key is absent; queryStoreSaleList treats null and ""
        // alike through TextUtils.isEmpty and falls back to the organisation user code.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserCode = bundle.getString(USER_CODE_TAG);
        }
        initView();
    }

    // 初始化界面
    private void initView() {
        showIvMenuHasBack(true, false, "拜访记录", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // Both ends start at today, so the first load, triggered by onRefresh at the end of this
        // method, covers today only.
        mStartDate = mEndDate = DateUtils.getStringDateNo(new Date());
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);// 字体大小
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);

        getRightTv().setText("筛选");
        // The right title text doubles as the filter button.
        getRightTv().setOnClickListener(v -> showPopDialog());

        // Registers this activity as the ITimeChoose receiver, so a range picked in the custom
        // picker lands in timeChoose.
        setTimeSelectListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);// 布局管理器。
        // The adapter reads mStoreSaleBeanList directly, so positions passed back index that same
        // list.
        mLocationCheckInRecoderAdapter = new LocationCheckInRecoderAdapter(this, mStoreSaleBeanList, new LocationCheckInRecoderAdapter.LocationCheckInRecoderOnLister() {
            @Override
            public void onClick(int pos) {
                // 点击整个item
                Bundle bundle = new Bundle();
                // Opens the detail screen for the tapped record, passing its id under "ID_TAG"
                // with request number 291.
                bundle.putString("ID_TAG", mStoreSaleBeanList.get(pos).getId());
                gotoActivity(LocationCheckInRecoderActivity.this, LocationCheckInRecoderDetailsActivity.class, bundle, true, 291);
            }

            @Override
            public void onRelationOnClick(int pos) {
                // The id is stored before leaving because the chooser's result arrives later in
                // onActivityResult, which has no position to look it up.
                mChooseOrganStoreSaleId = mStoreSaleBeanList.get(pos).getId();
                gotoActivity(LocationCheckInRecoderActivity.this, ChooseMyRecordingActivity.class, true, 292);
            }
        });
        mSwipeTarget.setAdapter(mLocationCheckInRecoderAdapter);
        // Checking one of these buttons sets the date range and refreshes; unchecking is ignored
        // by the listener.
        mRbtToday.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbtAWeek.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbtAMouth.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbtAmore.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Pull-to-refresh calls onRefresh on this activity, which restarts from page 1.
        swipeToLoadLayout.setOnRefreshListener(this);
        // The "more" button opens the picker on every click, even when it is already checked, so
        // the user can pick a new range.
        mRbtAmore.setOnClickListener(v -> initCustomTimePicker());

        DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp),
                linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(itemDecoration);
        // Starts with the list marked as not empty and with more to load, so the load-more footer
        // is active before the first response.
        mSwipeTarget.loadMoreFinish(false, true);
        /* 默认有加载更多 */
        mSwipeTarget.useDefaultLoadMore();
        // Load more keeps the current filters and dates and only asks for the page in mOffset; the
        // response is appended because of mLoadType 2.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryStoreSaleList(mOffset);
        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        // First load; it shows the wait dialog and fills the list for today's range.
        onRefresh();
    }

    /**
     * 显示筛选 弹框
     */
    private void showPopDialog() {
        // The filter selections are cleared every time the popup opens. The checkboxes are new
        // views from a fresh inflate, so the lists must start empty to match them. The previous
        // filter is kept aside and put back if the popup is cancelled.
        final List<String> savedStoreType = new ArrayList<>(mStoreType);
        final List<String> savedStoreNature = new ArrayList<>(mStoreNature);
        final List<String> savedSource = new ArrayList<>(mSource);
        final List<String> savedScale = new ArrayList<>(mScale);
        mStoreType.clear();
        mStoreNature.clear();
        mSource.clear();
        mScale.clear();
        // A new popup and a freshly inflated view are built on every opening, so every checkbox
        // starts unticked, matching the just-cleared lists.
        MyPopWindow myPopWindow = new MyPopWindow();
        View popView = getLayoutInflater().inflate(R.layout.view_pop_location_cjeck_in_recoder_screen, null);
        LinearLayout llPopAvatar = popView.findViewById(R.id.ll_pop_location_checked_in_recoder_screen_show);

        //画父布局背景。popCancle\popSure是关闭popView的控件！
        View popCancle = popView.findViewById(R.id.txt_pop_location_cjecl_in_canle);
        // Cancel closes the popup and puts back the filters saved above, so the list that is shown
        // stays consistent with the filters in effect.
        popCancle.setOnClickListener(v -> {
            myPopWindow.closePopWindow();
            restoreList(mStoreType, savedStoreType);
            restoreList(mStoreNature, savedStoreNature);
            restoreList(mSource, savedSource);
            restoreList(mScale, savedScale);
        });
        // Drawable alpha runs from 0 to 255, so 100 leaves the backing layout translucent.
        llPopAvatar.getBackground().setAlpha(100);

        // The "all" boxes and the arrays below are fields because mOnClickListener reads them;
        // they always point at the views of the most recently opened popup.
        rbtStoreTypeAll = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_typ_all); // 不限
        CheckBox rbtStoreTypeBig = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_typ_big); // 大卖场
        CheckBox rbtStoreTypeSmall = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_typ_small); // 小店
        CheckBox rbtStoreTypeWuye = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_typ_wuye); // 物业
        CheckBox rbtStoreTypeWangdian = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_typ_wangdian); // 网点

        rbtStoreTypeAll.setOnClickListener(mOnClickListener);
        rbtStoreTypeBig.setOnClickListener(mOnClickListener);
        rbtStoreTypeSmall.setOnClickListener(mOnClickListener);
        rbtStoreTypeWuye.setOnClickListener(mOnClickListener);
        rbtStoreTypeWangdian.setOnClickListener(mOnClickListener);
        // Only the specific options go into the array, so checkedFlase can untick them without
        // touching the "all" box.
        rbtStoreType = new CheckBox[]{rbtStoreTypeBig, rbtStoreTypeSmall, rbtStoreTypeWuye, rbtStoreTypeWangdian};

        rbtXingZiAll = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_xingzhi_all);
        CheckBox rbtXingZiLiansuo = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_xingzhi_liansuo);
        CheckBox rbtXingZiDandian = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_xingzhi_dandian);
        rbtXingZiAll.setOnClickListener(mOnClickListener);
        rbtXingZiLiansuo.setOnClickListener(mOnClickListener);
        rbtXingZiDandian.setOnClickListener(mOnClickListener);
        rbtXingZi = new CheckBox[]{rbtXingZiLiansuo, rbtXingZiDandian};

        rbtSouceAll = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_souce_all);
        CheckBox rbtSouceJieshou = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_souce_jieshou);
        CheckBox rbtSouceMobai = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_souce_mobai);
        rbtSouceAll.setOnClickListener(mOnClickListener);
        rbtSouceJieshou.setOnClickListener(mOnClickListener);
        rbtSouceMobai.setOnClickListener(mOnClickListener);
        rbtSouce = new CheckBox[]{rbtSouceJieshou, rbtSouceMobai};

        rbtGuiMoAll = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_guimo_all);
        CheckBox rbtGuiMoDaxing = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_guimo_daxing);
        CheckBox rbtGuiMoZhongxing = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_guimo_zhongxing);
        CheckBox rbtGuiMoXiaoxing = popView.findViewById(R.id.rbt_pop_location_cjecl_in_store_guimo_xiaoxing);
        rbtGuiMoAll.setOnClickListener(mOnClickListener);
        rbtGuiMoDaxing.setOnClickListener(mOnClickListener);
        rbtGuiMoZhongxing.setOnClickListener(mOnClickListener);
        rbtGuiMoXiaoxing.setOnClickListener(mOnClickListener);
        rbtGuiMo = new CheckBox[]{rbtGuiMoDaxing, rbtGuiMoZhongxing, rbtGuiMoXiaoxing};

        // The popup is built from popView against the anchor view, full width and wrapping its
        // content height.
        myPopWindow.loadPopWindows(popView, findViewById(R.id.view_location_check_in_recoder_show),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Setting any click listener makes this layout clickable, so taps on it are consumed here
        // instead of reaching views behind it.
        popView.findViewById(R.id.ll_pop_location_checked_in_recoder_screen_show1).setOnClickListener(v -> {
        });
        View popSure = popView.findViewById(R.id.txt_pop_location_cjecl_in_sure);
        // Confirm keeps whatever the clicks built in the lists and reloads from page 1 with them.
        popSure.setOnClickListener(v -> {
            myPopWindow.closePopWindow();
            onRefresh();
        });
    }

    /**
     * Keeps each code list in step with its checkboxes. A CheckBox toggles its own tick on click,
     * so the list is toggled by contains: a first click on "small" adds "5", a second removes it.
     * Any specific pick unticks that group's "all" box, and "all" clears the list and unticks the
     * specific boxes.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Unlike the other three groups, the store-type "all" box is ticked again here, so
                // clicking it a second time leaves it ticked.
                case R.id.rbt_pop_location_cjecl_in_store_typ_all: // 不限
                    mStoreType.clear();
                    checkedFlase(rbtStoreType);
                    rbtStoreTypeAll.setChecked(true);
                    break;
                // The store-type codes are 0, 5, 4 and 8; they are sent as they stand,
                // comma-joined by getParamStr.
                case R.id.rbt_pop_location_cjecl_in_store_typ_big: // 大卖场
                    if (!mStoreType.contains("0")) {
                        mStoreType.add("0");
                    } else {
                        mStoreType.remove("0");
                    }
                    rbtStoreTypeAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_typ_small: // 小店
                    if (!mStoreType.contains("5")) {
                        mStoreType.add("5");
                    } else {
                        mStoreType.remove("5");
                    }
                    rbtStoreTypeAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_typ_wuye: // 物业
                    if (!mStoreType.contains("4")) {
                        mStoreType.add("4");
                    } else {
                        mStoreType.remove("4");
                    }
                    rbtStoreTypeAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_typ_wangdian: // 网点
                    if (!mStoreType.contains("8")) {
                        mStoreType.add("8");
                    } else {
                        mStoreType.remove("8");
                    }
                    rbtStoreTypeAll.setChecked(false);
                    break;
                // This "all" box is not re-ticked here, so a second click leaves it unticked while
                // the list stays empty, which still means no filter.
                case R.id.rbt_pop_location_cjecl_in_store_xingzhi_all: // 不限
                    checkedFlase(rbtXingZi);
                    mStoreNature.clear();
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_xingzhi_liansuo: // 连锁
                    if (!mStoreNature.contains("1")) {
                        mStoreNature.add("1");
                    } else {
                        mStoreNature.remove("1");
                    }
                    rbtXingZiAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_xingzhi_dandian: // 单点
                    if (!mStoreNature.contains("2")) {
                        mStoreNature.add("2");
                    } else {
                        mStoreNature.remove("2");
                    }
                    rbtXingZiAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_souce_all: // 来源
                    checkedFlase(rbtSouce);
                    mSource.clear();
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_souce_jieshou: // 接收的
                    if (!mSource.contains("2")) {
                        mSource.add("2");
                    } else {
                        mSource.remove("2");
                    }
                    rbtSouceAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_souce_mobai: // 摸排
                    if (!mSource.contains("1")) {
                        mSource.add("1");
                    } else {
                        mSource.remove("1");
                    }
                    rbtSouceAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_guimo_all: // 规模
                    checkedFlase(rbtGuiMo);
                    mScale.clear();
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_guimo_daxing: // 大型
                    if (!mScale.contains("1")) {
                        mScale.add("1");
                    } else {
                        mScale.remove("1");
                    }
                    rbtGuiMoAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_guimo_zhongxing: // 中型
                    if (!mScale.contains("2")) {
                        mScale.add("2");
                    } else {
                        mScale.remove("2");
                    }
                    rbtGuiMoAll.setChecked(false);
                    break;
                case R.id.rbt_pop_location_cjecl_in_store_guimo_xiaoxing: // 小型
                    if (!mScale.contains("3")) {
                        mScale.add("3");
                    } else {
                        mScale.remove("3");
                    }
                    rbtGuiMoAll.setChecked(false);
                    break;
            }
        }
    };
    /**
     * These fields stay null until showPopDialog runs; mOnClickListener only fires from popup
     * views, by which time they are set.
     */
    private CheckBox rbtStoreTypeAll; // 门店类型 不限
    private CheckBox[] rbtStoreType; // 门店类型 选其中一项
    private CheckBox rbtXingZiAll; // 门店 性质
    private CheckBox[] rbtXingZi;
    private CheckBox rbtSouceAll; // 门店来源
    private CheckBox[] rbtSouce;
    private CheckBox rbtGuiMoAll; // 门店规模
    private CheckBox[] rbtGuiMo;

    /**
     * Unticks each box in the array; calling setChecked does not fire the click listeners, so the
     * lists are changed only by the callers.
     */
    private void checkedFlase(CheckBox[] rbtTypes) {
        for (CheckBox rbtType : rbtTypes) {
            rbtType.setChecked(false);
        }
    }

    /**
     * Replaces the contents of target in place, because the target lists are final fields.
     */
    private static void restoreList(List<String> target, List<String> saved) {
        target.clear();
        target.addAll(saved);
    }

    /**
     * Each checked preset writes both dates, resets the custom button label to "更多", and reloads
     * page 1. The event fired for the button being unchecked is dropped, so switching buttons
     * reloads only once.
     */
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = (buttonView, isChecked) -> {
        if (!isChecked) { // 只处理变为选中的控件
            return;
        }
        if (buttonView.getId() == R.id.rbt_location_check_in_recoder_today) {
            mStartDate = DateUtils.getNowDateShort();
            mEndDate = DateUtils.getNowDateShort();
            mRbtAmore.setText("更多");
            onRefresh();
        } else if (buttonView.getId() == R.id.rbt_location_check_in_recoder_a_week) {
            // A week runs from the first day of the current week up to today.
            mStartDate = DateUtils.getStringDateNo(DateUtils.getBeginDayOfWeek());
            mEndDate = DateUtils.getNowDateShort();
            mRbtAmore.setText("更多");
            onRefresh();
        } else if (buttonView.getId() == R.id.rbt_location_check_in_recoder_a_mouth) {
            mStartDate = DateUtils.getStringDateNo(DateUtils.getBeginDayOfMonth());
            mEndDate = DateUtils.getNowDateShort();
            mRbtAmore.setText("更多");
            onRefresh();
        } else if (buttonView.getId() == R.id.rbt_location_check_in_recoder_a_more) {
        }
    };

    /**
     * Back in the title bar just closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Empty overrides required by the base class; this screen has no cancel, save or right-menu
     * action.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Receives the range from the custom picker; both strings are stored and sent as given.
     */
    @Override
    public void timeChoose(String beginDate, String endDate) {
        mStartDate = beginDate;
        mEndDate = endDate;
        // The button label shows the chosen range as "begin - end", which the preset buttons later
        // reset to "更多".
        String datePickClick = beginDate + " - " + endDate;
        mRbtAmore.setText(datePickClick);
        // Puts the down-arrow icon at the end side of the button, leaving the other three sides
        // empty.
        mRbtAmore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                R.mipmap.icon_down_black,
                0);
        onRefresh();
    }

    /**
     * 将筛选数据拼装后台数据
     *
     * @param list 筛选数据
     */
    private String getParamStr(List<String> list) {
        // Joins the codes with commas and no trailing comma: ["0","5"] gives "0,5", one code gives
        // just that code, and an empty list gives "".
        StringBuilder paramSb = new StringBuilder();
        int i = 0;

        for (String select : list) {
            if (i == 0) {
                paramSb.append(select);
            } else {
                paramSb.append(",");
                paramSb.append(select);
            }
            i++;
        }
        return paramSb.toString();
    }

    /**
     * 查询门店销售批量
     */
    private void queryStoreSaleList(int offset) {
        // The request map is signed as a whole, and the filters travel inside "data" as a nested
        // JSON object.
        Map<String, Object> map = new HashMap<>();
        JSONObject rulesDataObject = new JSONObject();

        // An empty or absent passed-in code falls back to the logged-in organisation user code.
        rulesDataObject.put("userCode", TextUtils.isEmpty(mUserCode) ? SwapSpaceApplication.getInstance().
                getMechanismInfo().getOrganUserCode() : mUserCode); // 用户code
        // A filter key is added only when at least one code is ticked, so an empty group sends no
        // key rather than an empty string.
        if (mStoreType.size() > 0) {
            rulesDataObject.put("storeType", getParamStr(mStoreType)); // 门店类型
        }
        if (mStoreNature.size() > 0) {
            rulesDataObject.put("storeNature", getParamStr(mStoreNature)); // 门店性质
        }
        if (mSource.size() > 0) {
            rulesDataObject.put("source", getParamStr(mSource)); // 来源
        }
        if (mScale.size() > 0) {
            rulesDataObject.put("scale", getParamStr(mScale)); // 门店规模
        }
        // The dates are always sent, so the preset, the custom range or today's default is always
        // applied.
        rulesDataObject.put("startDate", mStartDate); // 开始时间
        rulesDataObject.put("endDate", mEndDate); // 结束时间

        map.put("size", mSize);
        map.put("page", offset);
        map.put("data", rulesDataObject);
        // The signature is computed after size, page and data are already in the map, so
        // getSignAll receives all three.
        map.put("sign", ApiSignGateway.getSignAll(
                map, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_queryStoreSaleList;
        // The request is tagged with its URL.
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // Both spinners stop before the code is checked, so they stop on error codes too.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // 99204 means the login has expired: confirming clears the login flag, closes
                // every activity and opens the login screen. The return leaves the list untouched.
                if (code == 99204) {
                    //登录已失效 弹窗
                    MessageDialog.show(LocationCheckInRecoderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(LocationCheckInRecoderActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                // A response counts as a success only with code 2000 and status "OK"; anything
                // else shows the server message and returns, so the list and the empty view keep
                // their previous state.
                if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                    MessageDialog.show(LocationCheckInRecoderActivity.this, "", "\n" + message);
                    return;
                }

                // 三种 加载方式设置
                String data = gatewayReturnBean.getData();
                // An empty body or "[]" means no rows. On a refresh this wipes the old rows and
                // ends load-more; on load-more it only ends load-more, keeping the rows already
                // shown.
                if (StringUtils.isEmpty(data) || data.equals("[]")) { // 针对list数据情况
                    if (mLoadType == 1 || mLoadType == 3) {
                        mStoreSaleBeanList.clear();
                        mLocationCheckInRecoderAdapter.notifyDataSetChanged();
                        mSwipeTarget.loadMoreFinish(false, false);
                    } else if (mLoadType == 2) {
                        mSwipeTarget.loadMoreFinish(false, false);
                    }
                } else {
                    List<StoreSaleBean> lsit =
                            JSON.parseObject(data, new TypeReference<List<StoreSaleBean>>() {
                            });
                    // mOffset only moves forward when rows arrive, so an empty page does not skip
                    // a page number.
                    if (lsit != null && lsit.size() > 0) {
                        mOffset = mOffset + 1;
                        // Refresh replaces the list while load-more appends. For example, after a
                        // refresh of 30 rows and then a load-more of 12, the list holds 42 rows.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mSwipeTarget.setVisibility(View.VISIBLE);
                            if (mStoreSaleBeanList != null && mStoreSaleBeanList.size() > 0) {
                                mStoreSaleBeanList.clear();
                            }
                            mStoreSaleBeanList.addAll(lsit);
                        } else if (mLoadType == 2) {
                            mStoreSaleBeanList.addAll(lsit);
                        }
                        mLocationCheckInRecoderAdapter.notifyDataSetChanged();
                        // The total comes from the server, not from the list size, so it can
                        // exceed the rows loaded so far.
                        tv_amount_list.setText("合计：" + gatewayReturnBean.getTotal() + "条");
                        // Load-more stays on only when the page came back full: 30 rows keep it
                        // on, 12 rows turn it off.
                        mSwipeTarget.loadMoreFinish(false, lsit.size() >= mSize);
                    }
                }

                // Chooses between the list with its total and the empty layout, based on the list
                // after this response has been applied.
                if (mStoreSaleBeanList != null && mStoreSaleBeanList.size() == 0) {
                    mSwipeTarget.setVisibility(View.GONE);
                    mRlEmptShow.setVisibility(View.VISIBLE);
                    tv_amount_list.setVisibility(View.GONE);
                } else {
                    mRlEmptShow.setVisibility(View.GONE);
                    mSwipeTarget.setVisibility(View.VISIBLE);
                    tv_amount_list.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // On a network error the spinners and wait dialog are closed, and the list keeps
                // its previous rows.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens as each query starts and is closed in onSuccess or
                // onError.
                WaitDialog.show(LocationCheckInRecoderActivity.this, "查询中");
            }
        });
    }

    /**
     * 选定录音后，做录音关联
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode: any screen that returns 292 with data sends
        // its "data" list here.
        if (resultCode == 292 && data != null) {
            // Unchecked cast; the extra must be a serialized list of StoreSaleAudioBean, and an
            // empty or missing list sends nothing.
            List<StoreSaleAudioBean> list = (List<StoreSaleAudioBean>) data.getSerializableExtra("data");
            if (list != null && list.size() >= 1) {
                relateStoreSaleAudio(list);
            }
        }
    }

    /**
     * 录音关联组织销售批量
     */
    private void relateStoreSaleAudio(List<StoreSaleAudioBean> list) {
        // Unlike the list query, this map has no size or page, only the signed data.
        Map<String, Object> map = new HashMap<>();
        JSONObject rulesDataObject = new JSONObject();

        // Uses the record id stored when the relation control was tapped.
        rulesDataObject.put("organStoreSaleId", mChooseOrganStoreSaleId); // 组织销售ID
        StringBuilder stringBuilder = new StringBuilder();
        // Each id is followed by a comma, so ids 7 and 9 give "7,9," with a trailing comma.
        for (StoreSaleAudioBean audioBean : list) {
            stringBuilder.append(audioBean.getAudioId()).append(",");
        }
        rulesDataObject.put("audioIds", stringBuilder.toString()); // 音频ids

        map.put("data", rulesDataObject);
        // Signed after "data" is in the map, the same way as the list query.
        map.put("sign", ApiSignGateway.getSignAll(
                map, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_relateStoreSaleAudio;
        PostRequest postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Expired login is handled as in the list query: flag cleared, all activities
                // closed, login screen opened.
                if (code == 99204) {
                    //登录已失效 弹窗
                    MessageDialog.show(LocationCheckInRecoderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(LocationCheckInRecoderActivity.this, LoginMechanismActivity.class);
                        }
                    });
                    return;
                }
                // Success needs code 2000 and status "OK"; it then reloads page 1 so the linked
                // record is shown fresh.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.success(LocationCheckInRecoderActivity.this, "录音关联成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(LocationCheckInRecoderActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                // Closes the wait dialog opened in onStart; the stored record id is kept.
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LocationCheckInRecoderActivity.this, "请稍等。。。");
            }
        });
    }

    /**
     * 刷新列表
     */
    @Override
    public void onRefresh() {
        // Type 3 makes the response replace the list, and page 1 restarts paging; filters and
        // dates are kept.
        mLoadType = 3;
        mOffset = 1;
        queryStoreSaleList(mOffset);
    }

}
