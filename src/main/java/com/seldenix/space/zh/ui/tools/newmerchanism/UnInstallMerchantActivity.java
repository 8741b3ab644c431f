/*
 * Shows uninstalled merchants in a two-page pager: page 0 holds an UnInstallMerchantFragment given
 * merchantType 0 and page 1 one given merchantType 1. getMerchanismType() picks the mode. A value
 * of 1 selects page 0 and 2 selects page 1, each calling setNoScroll(true) and hiding the title
 * switch button, while 3 or 0 keep both pages open behind that button. In that mode the button
 * text carries the current choice: the click handler reads it and the page listener rewrites it.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.newmerchanism.UnInstallMerchantFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未安装
 */
public class UnInstallMerchantActivity extends NormalActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled in by UnInstallMerchantActivity_ViewBinding during ButterKnife.bind, and null before
     * that.
     */
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private int merchantType = 1;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    int merchantShowType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed before super.onCreate so the value already exists while the base onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_sample_map);
        // Needs the content view already set, since the binding searches the decor view for
        // R.id.vp.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "不安装商户", R.color.merchanism_main_title);
        getBtnTitleSave2().setText("切换小商户");
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getBtnTitleCacle().setText("切换小商户");
        getBtnTitleCacle().setVisibility(View.INVISIBLE);
        mTitles.add("大商户");
        mTitles.add("小商户");
        // Fragment order and title order must stay parallel: index 0 is the merchantType 0 list
        // titled "大商户" and index 1 the merchantType 1 list, which the switch logic below assumes.
        Bundle big = new Bundle();
        big.putInt("merchantType", 0);
        UnInstallMerchantFragment bigf = new UnInstallMerchantFragment();
        bigf.setArguments(big);

        Bundle small = new Bundle();
        small.putInt("merchantType", 1);
        UnInstallMerchantFragment smallf = new UnInstallMerchantFragment();
        smallf.setArguments(small);

        fragmentList.add(bigf);
        fragmentList.add(smallf);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vp.setAdapter(adapter);
        merchantShowType = getMerchanismType();
        // Values outside 0 to 3 match no branch, so the button stays visible with its earlier text
        // but gets no click listener here.
        if (merchantShowType == 1) {
            getBtnTitleSave2().setText("切换小商户");
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
            vp.setCurrentItem(0);
            vp.setNoScroll(true);
        } else if (merchantShowType == 2) {
            getBtnTitleSave2().setText("切换大商户");
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
            vp.setCurrentItem(1);
            vp.setNoScroll(true);
        } else if (merchantShowType == 3 || merchantShowType == 0) {
            getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: starting on page 0 with "切换小商户", a click moves to page 1 with no
                    // animation, onPageSelected(1) rewrites the text to "切换大商户", and the next
                    // click returns to page 0.
                    String text = getBtnTitleSave2().getText().toString().trim();
                    if (text.equals("切换小商户")) {
                        vp.setCurrentItem(1, false);
                    } else if (text.equals("切换大商户")) {
                        vp.setCurrentItem(0, false);
                    }
                }
            });
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    getBtnTitleSave2().setText(position == 1 ? "切换大商户" : "切换小商户");
                }
            });
        }
        setNavBarColor(getWindow());
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
