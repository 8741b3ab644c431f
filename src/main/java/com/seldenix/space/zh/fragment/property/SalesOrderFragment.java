/*
 * Hosts the sales-order screen: a tab strip over a ViewPager with five order-status tabs (all,
 * awaiting shipment, awaiting receipt, completed, refund and after-sales), each page a
 * PropretyOrderFragment for its index. bindLayout sizes a top spacer to the status-bar height read
 * from the host activity. initView wires the search button, fills the pager and links the tabs to
 * it. tabNo records the last index reported by either widget.
 */
package com.seldenix.space.zh.fragment.property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.ui.main.property.MainMechanismPropertyNewTActivity;
import com.seldenix.space.zh.ui.tools.property.SearchSalesOrderActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售单
 */
public class SalesOrderFragment extends BaseLazyFragment {
     @BindView(R.id.tl_2)
     SlidingTabLayout tl2;
     @BindView(R.id.vp)
     ViewPager vp;
     @BindView(R.id.iv_search)
     ImageButton ivSearch;
     @BindView(R.id.tv_all_top_view)
     TextView tvAllTopView;
    Unbinder unbinder;

    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the tab to show. It is 0, the all-orders tab, until a tab select or page scroll
     * changes it.
     */
    private int tabNo = 0;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_property_sales_order, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // The host must be MainMechanismPropertyNewTActivity, or this cast throws; the spacer
        // takes the status-bar height and the title colour.
        MainMechanismPropertyNewTActivity activity = (MainMechanismPropertyNewTActivity) getActivity();
        int statusBarHeight = activity.getStatusBarHeight();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        tvAllTopView.setLayoutParams(linearLayoutParams);
        return mRootView;
    }

    @Override
    public void initView() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(getActivity(), SearchSalesOrderActivity.class,null);
            }
        });
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabNo = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the page at the left edge during a swipe, so tabNo
                // follows the pager as well as tab taps.
                tabNo = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTitles.add("全部");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已完成");
        mTitles.add("退款/售后");
        for (int i = 0; i < mTitles.size(); i++) {
            // The index goes both to newInstance and to a new Bundle under tabNo. setArguments
            // replaces whatever Bundle newInstance may have attached, so the child receives this
            // one.
            PropretyOrderFragment fragment = PropretyOrderFragment.newInstance(i);
            Bundle args = new Bundle();
            args.putInt("tabNo", i);
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }
        // The child fragment manager keeps the pages owned by this fragment; titles and fragments
        // are matched by position.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
        vp.setAdapter(adapter);
        // Tabs are linked only after the adapter is set, then the pager opens on tabNo.
        tl2.setViewPager(vp);
        vp.setCurrentItem(tabNo);
    }

    @Override
    protected void initData() {


    }
}
