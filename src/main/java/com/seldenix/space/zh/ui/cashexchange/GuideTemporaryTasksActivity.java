/*
 * Hosts four task-list pages under a sliding tab strip, each a GuideTemporaryTasksFragment created
 * with an argument from 1 to 4. One fragment list feeds both the tab strip and the pager adapter,
 * with titles from a string array matched by index. Picking a tab moves the pager to that page and
 * asks its fragment to refresh.
 */
package com.seldenix.space.zh.ui.cashexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.cashexchange.GuideTemporaryTasksFragment;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Description 
 *  导购- 临时任务
 */

public class GuideTemporaryTasksActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the pages in tab order; tab positions index straight into it, so index 0 to 3 hold the
     * fragments made with 1 to 4.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Starts the tab screen with no extras.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, GuideTemporaryTasksActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_temporary_task);
        ButterKnife.bind(this);
        showIvMenu(true, false, "临时导购任务");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        initView();
    }

    private void initView() {
        GuideTemporaryTasksFragment allFragment = GuideTemporaryTasksFragment.newInstance(1);
        GuideTemporaryTasksFragment notStartFragment = GuideTemporaryTasksFragment.newInstance(2);
        GuideTemporaryTasksFragment ingFragment = GuideTemporaryTasksFragment.newInstance(3);
        GuideTemporaryTasksFragment finishedFragment = GuideTemporaryTasksFragment.newInstance(4);


        fragmentList.add(allFragment);
        fragmentList.add(notStartFragment);
        fragmentList.add(ingFragment);
        fragmentList.add(finishedFragment);

        // Titles are paired with fragments by position, for both the tab strip and the adapter, so
        // the array should list four entries in the same order.
        String[] pagerTitles = CommonUtils.getStringArray(R.array.guide_temporary_guide_titles);
        tl2.setViewPager(vp, pagerTitles, this, fragmentList);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(pagerTitles));
        vp.setAdapter(adapter);

        // Tab strip and pager both start on the first page.
        tl2.setCurrentTab(0);
        vp.setCurrentItem(0);

        // Example: tapping the third tab gives position 2, which shows and refreshes the fragment
        // made with 3. Tapping the tab already selected does nothing.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tl2.setCurrentTab(position);
                vp.setCurrentItem(position);
                ((GuideTemporaryTasksFragment) fragmentList.get(position)).onRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    public void rightMenu() {
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
