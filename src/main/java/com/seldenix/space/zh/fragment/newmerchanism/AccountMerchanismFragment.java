/*
 * Hosts the account screen by placing two AccountDetaildMerchanismFragment instances in a
 * ViewPager behind a sliding tab bar: one created with type 0 for income and one with type 1 for
 * expenses. Choosing a tab reloads the selected child for the current month, the back button
 * closes the host activity, and a spacer view is sized to the status bar height. All wiring
 * happens in bindLayout; initData and initView do nothing.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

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
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class AccountMerchanismFragment extends BaseLazyFragment {

    @BindView(R.id.iv_shop_left)
    ImageButton ivShopLeft;
    @BindView(R.id.tv_shop_right)
    TextView tvShopRight;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    private Unbinder unbinder;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the last selected tab, used to pick which child in fragmentList to reload.
     */
    private int leftPointion = 0 ;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_merchanism_new_account, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Titles and fragmentList are filled in the same order, so tab 0 is income (type 0) and
        // tab 1 is expenses (type 1). refreshData relies on that indexing.
        mTitles.add("收入");
        mTitles.add("支出");

        Bundle b1=new Bundle();
        b1.putInt("type",0);
        AccountDetaildMerchanismFragment fragmentInfoMechanism1 =new AccountDetaildMerchanismFragment();
        fragmentInfoMechanism1.setArguments(b1);

        Bundle b2=new Bundle();
        b2.putInt("type",1);
        AccountDetaildMerchanismFragment accountDetaildMerchanismFragment2 =new AccountDetaildMerchanismFragment();
        accountDetaildMerchanismFragment2.setArguments(b2);

        fragmentList.add(fragmentInfoMechanism1);
        fragmentList.add(accountDetaildMerchanismFragment2);
        String[] mTitlesArray = new String[mTitles.size()];
        String[] mTitles2 = mTitles.toArray(mTitlesArray);
        tl2.setViewPager(vp, mTitles2, getActivity(), fragmentList);
        SimpleFragmentPagerAdapter adapter= new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
        vp.setAdapter(adapter);
        // onTabSelect reloads the newly selected child; reselecting the current tab does nothing.
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                leftPointion = position;
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ivShopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The host must be a SkiActivity or this cast throws. Its status bar height becomes the
        // spacer's height, filled with the title colour.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        int mStatusBarHeight = skiActivity.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                mStatusBarHeight);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        tvAllTopView.setLayoutParams(layoutParams);
        return mRootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Calls getReData on the child at the stored index, resetting it to the current month and page
     * 1. Indices other than 0 and 1 cause no reload.
     */
    private void refreshData() {
        if (leftPointion == 0) {
            ((AccountDetaildMerchanismFragment) fragmentList.get(leftPointion)).getReData();
        }else if(leftPointion == 1){
            ((AccountDetaildMerchanismFragment) fragmentList.get(leftPointion)).getReData();
        }
    }
}
