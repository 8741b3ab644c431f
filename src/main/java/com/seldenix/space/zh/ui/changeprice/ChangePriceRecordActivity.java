/*
 * Shows change price records as three tabbed pages, each a ChangePriceFragment created with index
 * 0, 1 or 2. The fragment list and the title array share one order, so the tab at position i shows
 * fragment i under title i. Both the tab strip and the pager start on position 0. The Enter key is
 * swallowed at the activity level and only hides the soft keyboard.
 */
package com.seldenix.space.zh.ui.changeprice;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.changeprice.ChangePriceFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ChangePriceRecordActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Its order is the tab order; the titles in stringArrays must keep the same order.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private InputMethodManager imm;
    private String keyWord = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_price_record);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "改价记录", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);

        fragmentList.add(ChangePriceFragment.newInstance(0));
        fragmentList.add(ChangePriceFragment.newInstance(1));
        fragmentList.add(ChangePriceFragment.newInstance(2));

        // The titles mean pending review, approved and not approved, matching indexes 0, 1 and 2
        // of fragmentList.
        String[] stringArrays = new String[]{"待审核", "审核通过", "审核不通过"};
        tl2.setViewPager(vp, stringArrays, this, fragmentList);
        //viewpager绑定fragemt
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(stringArrays));
        // Pages and titles come from the same list and array, which keeps the pager in step with
        // the tab strip.
        vp.setAdapter(adapter);

        //默认选择第一个fragment
        tl2.setCurrentTab(0);
        vp.setCurrentItem(0);

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        setNavBarColor(getWindow());
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Closes the screen without setting a result.
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Matches both the down and the up event of Enter, so each press hides the keyboard twice
        // and neither event reaches the focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 强制隐藏键盘
            if (imm.isActive() && getCurrentFocus() != null) {
                // Skipped if nothing has focus, because getCurrentFocus() then returns null.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // Returning true consumes the key, so a focused text field never receives the Enter
            // key event.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
