/*
 * Hosts a five-tab order screen. onCreateView inflates the layout, binds its views, builds one
 * page per title (four OperateOrderFragment pages, then an OperateRefuseOrderFragment at index 4)
 * and wires them into the ViewPager and SlidingTabLayout. Each page gets its tab index and the
 * role string from mRoleTypeMe, so setRoleTypeMe must run before the first onCreateView for the
 * pages to see it. Host activities call regetUserOrder, showTitleFish and getOrderSourceType
 * afterwards, and these branch on the concrete activity type.
 */
package com.seldenix.space.zh.fragment.operate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.fragment.operate.order.OperateOrderFragment;
import com.seldenix.space.zh.fragment.operate.order.OperateRefuseOrderFragment;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.main.operate.OperateMainActivity;
import com.seldenix.space.zh.ui.main.operate.UserOrderActivity;
import com.seldenix.space.zh.ui.search.operate.SearchInputRegActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class OperateHomeFragment extends BaseFragment {


    @BindView(R.id.tv_user_order_switch)
    TextView tvUserOrderSwitch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.ll_operate_home_title)
    LinearLayout llHomeTitle;
    @BindView(R.id.img_operate_home_fish)
    ImageView imgFish;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; it is the object that can
     * later clear the view fields.
     */
    Unbinder unbinder;
    /**
     * Titles and pages stay index-aligned: entry i of mTitles labels entry i of fragmentList, and
     * index 4 is the refund page that regetUserOrder casts.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * 用户角色类型
     */
    private String mRoleTypeMe="";

    /**
     * 用户角色类型
     */
    public void setRoleTypeMe(String roleTypeMe) {
        // Only the value present when onCreateView first fills fragmentList is copied into the
        // pages' arguments, so a later call does not reach pages already built.
        this.mRoleTypeMe = roleTypeMe;
    }

    public static OperateHomeFragment newInstance() {
        OperateHomeFragment fragment = new OperateHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set true by onAttach and never reset in this class, so it tells whether the fragment has
     * been attached at least once, not whether it is attached now.
     */
    private boolean isOnAttach = false;

    public boolean getIsOnAttach() {
        return isOnAttach;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isOnAttach = true;
    }

    /**
     * 当前为退款/售后页时刷新该页
     */
    public void regetUserOrder() {
        // Needs onCreateView to have run first, because tl2 is bound and fragmentList filled
        // there. Tab 4 is the only position holding an OperateRefuseOrderFragment, so the cast
        // holds only under this check, and other tabs are left as they are.
        int currentTabPosition = tl2.getCurrentTab();
        if (currentTabPosition == 4) {
            ((OperateRefuseOrderFragment) fragmentList.get(currentTabPosition)).regetData();
        }
    }

    public void showTitleFish() {
        // Once visible, a tap on this image finishes the host activity, through the listener set
        // in onCreateView.
        imgFish.setVisibility(View.VISIBLE);
    }

    public void regetData() {
        SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
        imdata.imdata.getMechanismIsLogin();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_operate_home, null);
        unbinder = ButterKnife.bind(this, view);
        // The spacer is sized to the status-bar height and then set GONE, so it takes no space
        // unless something makes it visible.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(params);
        tvAllTopView.setVisibility(View.GONE);
        // These add calls are guarded, so if onCreateView runs again on the same instance the
        // titles and pages built the first time are reused.
        if (mTitles.isEmpty()) {
        mTitles.add("新订单");
        mTitles.add("待提货");
        mTitles.add("已完成");
        mTitles.add("已取消");
        mTitles.add("退款/售后");
        // For example, i = 0 to 3 give OperateOrderFragment pages with tabNo 0 to 3, and i = 4
        // gives the refund/after-sale page. Every Bundle carries "tabNo" and "USER_ROLE_TYPE" for
        // the page to read.
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == 4) {
                OperateRefuseOrderFragment humanOrderFragment = OperateRefuseOrderFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("tabNo", i);
                bundle.putString("USER_ROLE_TYPE", mRoleTypeMe);
                humanOrderFragment.setArguments(bundle);
                fragmentList.add(humanOrderFragment);
            } else {
                OperateOrderFragment humanOrderFragment = OperateOrderFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("tabNo", i);
                bundle.putString("USER_ROLE_TYPE", mRoleTypeMe);
                humanOrderFragment.setArguments(bundle);
                fragmentList.add(humanOrderFragment);

            }
        }
        }
        //viewpager加载adapter
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragmentList, mTitles);
        // The pages sit under the child fragment manager. setViewPager comes after setAdapter so
        // the tab layout can take its tab titles from the adapter.
        vp.setAdapter(pagerAdapter);
        tl2.setViewPager(vp);
        // tabNo starts at 0 and is not changed in this class, so each view creation selects the
        // first tab.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
        ivSearch.setOnClickListener(view1 -> goToActivity(getActivity(), SearchInputRegActivity.class));
        // Only OperateMainActivity and UserOrderActivity hosts react, both with openChoose(1, 1).
        // In any other host the tap does nothing.
        ivChoose.setOnClickListener(v -> {
            if (getActivity() instanceof OperateMainActivity) {
                ((OperateMainActivity) getActivity()).openChoose(1, 1);
            } else if (getActivity() instanceof UserOrderActivity) {
                ((UserOrderActivity) getActivity()).openChoose(1, 1);
            }
        });
        imgFish.setOnClickListener(v -> {
            getActivity().finish();
        });
        return view;
    }

    private int tabNo = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
    }


    /**
     * 获取订单来源类型
     */
    public int getOrderSourceType() {
        // Returns the host's own value for OperateMainActivity and UserOrderActivity, and a fixed
        // 1 for UserMainActivity. Any other host falls to the last branch and is cast to
        // UserOrderActivity; getActivity() must be non-null, so call this only while attached.
        if (getActivity() instanceof OperateMainActivity) {
           return ((OperateMainActivity) getActivity()).getOrderSourceTypeOut();
        } else if (getActivity() instanceof UserMainActivity) {
            return 1;
        } else {
            return ((UserOrderActivity) getActivity()).getOrderSourceTypeOut();
        }

    }


}
