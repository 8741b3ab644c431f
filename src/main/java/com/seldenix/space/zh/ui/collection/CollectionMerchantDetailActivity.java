/*
 * Shows one store's collection history on a single pager page and routes the header controls to
 * it. onCreate reads the store code, name and sysNo and an optional reference time from the
 * Intent. It turns that time into whole-day start and end bounds, then sets up the views, the
 * listeners and the fragment in that order, so the fragment is created with those bounds. After
 * that, the filter dialog and the time-picker callback both write query fields directly into the
 * fragment and call its onRefresh. The fragment therefore holds the live filter state.
 */
package com.seldenix.space.zh.ui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.collection.CollectionMerchantDetailFragment;
import com.seldenix.space.zh.interfaces.ICollectionSelectTypeCallBack;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.view.CollectionSelectTypeDialog;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店收款详情
 */
public class CollectionMerchantDetailActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.top_select_tv)
    TextView topSelectTv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.tl_tb)
    SlidingTabLayout tlTb;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.collection_title_tv)
    TextView collection_title_tv;
    private IWXAPI api;

    private String mainTitle, mDownLoadPath, fileName;
    private String secondTitle;
    /**
     * Holds the only page. It stays null until initFragment runs, which is why timeChoose checks
     * it and why the filter click handler depends on onCreate having finished.
     */
    CollectionMerchantDetailFragment collectionMerchantDetailAllFragment;

    //门店code
    private String storeCode;
    //门店sysNo
    private String storeSysNo;
    private String storeName;
    /**
     * firstTime and lastTime are the bounds passed to the fragment. Both stay null when no
     * reference time was given or when DateUtils did not return exactly two values.
     */
    private String firstTime;
    private String lastTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置菜单默认为无
        setTitleLayoutType(2);
        // super.onCreate runs after setTitleLayoutType, so the layout type is already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
        //加载布局
        setContentView(R.layout.activity_collection_merchant_detail);
        ButterKnife.bind(this);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        // The base toolbar is hidden, and the back and filter controls come from this layout's own
        // top bar.
        getToolbar().setVisibility(View.GONE);
        api = WXAPIFactory.createWXAPI(CollectionMerchantDetailActivity.this, "WECHAT_APP_ID_PLACEHOLDER", false);
        Intent intent = getIntent();
        storeCode = intent.getStringExtra("storeCode");
        storeName = intent.getStringExtra("storeName");
        String createTimeBeans = intent.getStringExtra("createTimeBeans");
        // Without a reference time, setStartAndEndTime is skipped and the fragment receives null
        // bounds.
        if (!TextUtils.isEmpty(createTimeBeans)) {
            setStartAndEndTime(createTimeBeans);
        }
        storeSysNo = intent.getStringExtra("storeSysNo");
        // initFragment must run after setStartAndEndTime, because newInstance copies firstTime and
        // lastTime at construction.
        initView();
        initListener();
        initFragment();
    }

    /**
     * Widens the two day strings from DateUtils to full days: a first value X becomes "X 00:00:00"
     * and a second value Y becomes "Y 23:59:59". A null result or a list of any other size leaves
     * both fields untouched.
     */
    private void setStartAndEndTime(String createTimeBeans) {
        //根据传入时间获取起止日期
        List<String> lastOneMonth = DateUtils.getLastOneMonthDay(createTimeBeans);
        if (lastOneMonth != null && lastOneMonth.size() == 2) {
            //第一天
            firstTime = lastOneMonth.get(0) + " 00:00:00";
            //最后一天
            lastTime = lastOneMonth.get(1) + " 23:59:59";
        }
    }

    /**
     * Builds a one-page pager with one tab title and one fragment, created with type 1, the store
     * code and the computed bounds. The tab strip is bound to the pager and then hidden, so only
     * the page itself is visible.
     */
    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();

        tabList.add("历史收款");

        //全部
        collectionMerchantDetailAllFragment = CollectionMerchantDetailFragment.newInstance(1, storeCode, firstTime, lastTime);
        fragmentList.add(collectionMerchantDetailAllFragment);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vp.setAdapter(adapter);
        tlTb.setViewPager(vp);
        vp.setOffscreenPageLimit(2);
        tlTb.setVisibility(View.GONE);
    }

    /**
     * The filter dialog is seeded with the fragment's current collection, withdrawal and business
     * values. Its callback writes back only collection and business, then reloads through
     * onRefresh. The fragment field is read at click time, so the handler relies on initFragment
     * having already set it.
     */
    private void initListener() {
        rlLeftBack.setOnClickListener(v -> CollectionMerchantDetailActivity.this.finish());
        //筛选
        topSelectTv.setOnClickListener(v -> new CollectionSelectTypeDialog(CollectionMerchantDetailActivity.this, "筛选", collectionMerchantDetailAllFragment.collection, collectionMerchantDetailAllFragment.withdrawal,
                collectionMerchantDetailAllFragment.business, new ICollectionSelectTypeCallBack() {
            @Override
            public void typeCallBack(String collection, String business) {
                collectionMerchantDetailAllFragment.business = business;
                collectionMerchantDetailAllFragment.collection = collection;
                collectionMerchantDetailAllFragment.onRefresh();
            }
        }).showDialog(CollectionMerchantDetailActivity.this));
    }


    private void initView() {
        if (!TextUtils.isEmpty(storeName)) {
            collection_title_tv.setText(storeName);
        }
        // Registers this activity with the base class as the time-selection listener, so picks
        // arrive in timeChoose.
        setTimeSelectListener(this);
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Copies the picked range into the fragment even when one end is empty, updates the date label
     * and reloads. For example, a start "A" with an end "B" shows "A 至 B", while a start "A" with
     * an empty end stores both values but shows "- 至 -".
     */
    @Override
    public void timeChoose(String mStartTime, String mEndTime) {
        if (collectionMerchantDetailAllFragment != null) {
            collectionMerchantDetailAllFragment.mStartTime = mStartTime;
            collectionMerchantDetailAllFragment.mEndTime = mEndTime;
            if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                String intervalTime = mStartTime + " 至 " + mEndTime;
                //设置筛选时间为选择的时间段
                if (collectionMerchantDetailAllFragment.selectDateTv != null) {
                    collectionMerchantDetailAllFragment.selectDateTv.setText(intervalTime);
                }
            } else {
                if (collectionMerchantDetailAllFragment.selectDateTv != null) {
                    collectionMerchantDetailAllFragment.selectDateTv.setText("- 至 -");
                }
            }
            collectionMerchantDetailAllFragment.onRefresh();
        }
    }

    /**
     * rightMenu, btnSave and btnCancle are required by the base class and do nothing on this
     * screen.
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

}
