/*
 * Shows PPT sample pages for large and small merchants in a two-page pager, with page 0 built with
 * merchantType 0 and page 1 with merchantType 1. The merchant type from getMerchanismType picks
 * the mode: 1 fixes the pager on page 0, 2 fixes it on page 1, and 3 or 0 lets the title button
 * switch pages. In the switching mode, the click handler reads the button text to choose the
 * target page, and a page listener rewrites the text and title for the page reached.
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
import com.seldenix.space.zh.fragment.newmerchanism.MerchantPptFragment;
import com.seldenix.space.zh.view.NoScrollViewPager;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/*
 *  PPT 样图
 * */
public class MerchantPptActivity extends NormalActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.vp)
    NoScrollViewPager vp;

    private int merchantType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_sample_map);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "大商户业务PPT", R.color.merchanism_main_title);

        // The button starts visible with the label for page 0, the page a new pager shows first.
        // The fixed modes hide it again below.
        getBtnTitleSave2().setText("切换小商户");
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        // The cancel button is labelled but kept invisible.
        getBtnTitleCacle().setText("切换小商户");
        getBtnTitleCacle().setVisibility(View.INVISIBLE);

        // Titles and fragments are added in the same order, so index 0 is the large merchant and
        // index 1 the small one in both lists.
        mTitles.add("大商户");
        mTitles.add("小商户");

        Bundle bundle0 = new Bundle();
        bundle0.putInt("merchantType", 0);
        MerchantPptFragment merchantSimpleMapFragmentt0 = new MerchantPptFragment();
        merchantSimpleMapFragmentt0.setArguments(bundle0);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("merchantType", 1);
        MerchantPptFragment merchantSimpleMapFragmentt1 = new MerchantPptFragment();
        merchantSimpleMapFragmentt1.setArguments(bundle1);
        fragmentList.add(merchantSimpleMapFragmentt0);
        fragmentList.add(merchantSimpleMapFragmentt1);

        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);

        vp.setAdapter(simpleFragmentPagerAdapter);

        // Any other type matches no branch, so the title stays as set above and no click handler
        // or page listener is added.
        merchantShowType = getMerchanismType();

        if (merchantShowType == 1) {

            getTvTitle().setText("大商户业务PPT");


            getBtnTitleSave2().setText("切换小商户");
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
            vp.setCurrentItem(0);
            vp.setNoScroll(true);

        } else if (merchantShowType == 2) {

            getTvTitle().setText("小商户业务PPT");

            getBtnTitleSave2().setText("切换大商户");
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
            vp.setCurrentItem(1);
            vp.setNoScroll(true);

        } else if ((merchantShowType == 3) || (merchantShowType == 0)) {
            getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current page is taken from the button text. Changing either label breaks
                    // the toggle. The page-change listener below sets both labels for the new page.
                    String textData = getBtnTitleSave2().getText().toString().trim();

                    if (textData.equals("切换小商户")) {
                        vp.setCurrentItem(1, false);
                    } else if (textData.equals("切换大商户")) {
                        vp.setCurrentItem(0, false);
                    }
                }
            });
            // Example: on page 0 the label reads "切换小商户". A tap moves to page 1, onPageSelected(1)
            // sets "切换大商户" and the small-merchant title, and the next tap returns to page 0.
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (position == 1) {
                        getBtnTitleSave2().setText("切换大商户");
                        getTvTitle().setText("小商户业务PPT");
                    } else {
                        getBtnTitleSave2().setText("切换小商户");
                        getTvTitle().setText("大商户业务PPT");
                    }
                }
            });

        }
        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These fields are initialised when the object is constructed, before onCreate runs, so
     * onCreate can fill them even though they are declared below it.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int merchantShowType = 0;

    @Override
    public void rightMenu() {

    }

    /**
     * Required by the refresh and load-more interfaces; both do nothing here.
     */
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
