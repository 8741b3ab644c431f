/*
 * Shows qualified merchants in a two-page pager: page 0 holds a QualifiedMerchantFragment given
 * merchantType 0 and titled "大商户", and page 1 one given merchantType 1 and titled "小商户". The value
 * from getMerchanismType() picks the mode. A value of 1 selects page 0 and 2 selects page 1, each
 * calling setNoScroll(true) and hiding the title switch button. A value of 3 or 0 leaves both
 * pages reachable through that button. In that mode the button's own text is the state: a click
 * reads it to choose the page, and the page-change listener rewrites it, so both must use
 * identical strings.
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
import com.seldenix.space.zh.fragment.newmerchanism.QualifiedMerchantFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合格入驻商户
 */
public class QualifiedMerchantActivity extends NormalActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled in by QualifiedMerchantActivity_ViewBinding during ButterKnife.bind, so it is null
     * before that call.
     */
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    private int merchantType = 1;
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int merchantShowType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Placed ahead of super.onCreate so the value is already set while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_sample_map);
        // Must follow setContentView, because the binding searches the window's decor view for
        // R.id.vp and fails if it is not there yet.
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "合格商户", R.color.merchanism_main_title);
        getBtnTitleSave2().setText("切换小商户");
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getBtnTitleCacle().setText("切换大商户");
        getBtnTitleCacle().setVisibility(View.INVISIBLE);
        mTitles.add("大商户");
        mTitles.add("小商户");
        // Fragment order and title order must stay parallel: index 0 is merchantType 0 and index 1
        // is merchantType 1, and the click handler and page listener below rely on exactly this
        // indexing.
        Bundle big = new Bundle();
        big.putInt("merchantType", 0);
        QualifiedMerchantFragment bigf = new QualifiedMerchantFragment();
        bigf.setArguments(big);

        Bundle small = new Bundle();
        small.putInt("merchantType", 1);
        QualifiedMerchantFragment smallf = new QualifiedMerchantFragment();
        smallf.setArguments(small);

        fragmentList.add(bigf);
        fragmentList.add(smallf);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vp.setAdapter(adapter);

        // A value outside 0 to 3 matches no branch, so the button stays visible with the text set
        // above but gets no click listener here.
        merchantShowType = getMerchanismType();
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
                    // Example: on page 0 the text is "切换小商户", so a click jumps to page 1 without
                    // animation; onPageSelected(1) then sets "切换大商户", and the next click goes back
                    // to page 0.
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
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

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
}
