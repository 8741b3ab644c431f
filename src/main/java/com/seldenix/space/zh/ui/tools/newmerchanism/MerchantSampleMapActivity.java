/*
 * Shows sample-effect pages for large and small merchants in a two-page pager, with page 0 built
 * with merchantType 0 and page 1 with merchantType 1. getMerchanismType picks the mode: 1 fixes
 * the pager on page 0, 2 on page 1, and 3 or 0 lets the title button switch pages. The button
 * label is the state the click handler reads, and both the handler and a page-scroll listener
 * rewrite it. The title stays "效果呈现" in every mode.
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
import com.seldenix.space.zh.fragment.newmerchanism.MerchantSimpleMapFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 样图展示
 * */
public class MerchantSampleMapActivity extends NormalActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.vp)
    NoScrollViewPager vp;

    private int merchantType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_sample_map);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "效果呈现", R.color.merchanism_main_title);

        // The button starts visible with the label for page 0, and the fixed modes hide it below.
        getBtnTitleSave2().setText("切换小商户");
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        getBtnTitleCacle().setText("切换小商户");
        getBtnTitleCacle().setVisibility(View.INVISIBLE);

        // Titles and fragments share one order, so index 0 is the large merchant in both.
        mTitles.add("大商户");
        mTitles.add("小商户");


        Bundle bundle0 = new Bundle();
        bundle0.putInt("merchantType", 0);
        MerchantSimpleMapFragment merchantSimpleMapFragmentt0 = new MerchantSimpleMapFragment();
        merchantSimpleMapFragmentt0.setArguments(bundle0);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("merchantType", 1);
        MerchantSimpleMapFragment merchantSimpleMapFragmentt1 = new MerchantSimpleMapFragment();
        merchantSimpleMapFragmentt1.setArguments(bundle1);

        fragmentList.add(merchantSimpleMapFragmentt0);
        fragmentList.add(merchantSimpleMapFragmentt1);

        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);

        vp.setAdapter(simpleFragmentPagerAdapter);

        // Any type other than 0 to 3 leaves the button visible with no click handler.
        merchantShowType = getMerchanismType();

        if (merchantShowType == 1) {//大商户

            getBtnTitleSave2().setText("切换小商户");
            getBtnTitleCacle().setText("切换小商户");

            getBtnTitleSave2().setVisibility(View.INVISIBLE);

            vp.setCurrentItem(0, false);
            vp.setNoScroll(true);


        } else if (merchantShowType == 2) {//小商户

            getBtnTitleSave2().setText("切换大商户");
            getBtnTitleCacle().setText("切换大商户");

            getBtnTitleSave2().setVisibility(View.INVISIBLE);

            vp.setCurrentItem(1, false);
            vp.setNoScroll(true);

        } else if ((merchantShowType == 3) || (merchantShowType == 0)) {//商户


            // The cancel button's label is kept in step, but the button stays invisible.
            getBtnTitleSave2().setText("切换小商户");
            getBtnTitleCacle().setText("切换小商户");

            getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler sets the new label itself right after switching, so the next tap
                    // reads the opposite text even before the scroll listener runs.
                    String textData = getBtnTitleSave2().getText().toString().trim();

                    if (textData.equals("切换小商户")) {
                        vp.setCurrentItem(1, false);

                        getBtnTitleSave2().setText("切换大商户");
                    } else if (textData.equals("切换大商户")) {
                        vp.setCurrentItem(0, false);
                        getBtnTitleSave2().setText("切换小商户");
                    }
                }
            });

        }


        // Added in every mode, so in the fixed modes it still rewrites the hidden button's label.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // i is the index of the first page in view. While scrolling from page 0 toward
                // page 1 it stays 0, so the label reads "切换小商户" until page 1 settles and i becomes
                // 1. Values other than 0 and 1 leave the label alone.
                if (i == 0) {

                    getBtnTitleSave2().setText("切换小商户");


                } else if (i == 1) {

                    getBtnTitleSave2().setText("切换大商户");


                }
            }

            // Selection and scroll-state changes are not used.
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Initialised at construction, before onCreate, so onCreate can fill them even though they are
     * declared later.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int merchantShowType = 0;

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
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
