/*
 * Shows the shopping-guide task fragment as a screen of its own, with the toolbar hidden and a
 * spacer the height of the status bar at the top. onCreate reuses a ShoppingguideMainFragment the
 * fragment manager already holds, or creates and loads one. onResume asks that fragment to show
 * its left title image each time the screen comes back.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.shoppingguide.ShoppingguideMainFragment;
import com.seldenix.space.zh3721.organization.R;

/**
 * 导购任务
 * Holds the shopping-guide task list (ShoppingguideMainFragment); the fragment's left fish icon
 * closes this screen.
 */
public class ShoppingguideMyTaskActivity extends NormalActivity {

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    private ShoppingguideMainFragment mShoppingguideMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setContentView(R.layout.activity_shoppingguide_my_task);
        ButterKnife.bind(this);
        getToolbar().setVisibility(android.view.View.GONE);

        // The top view is sized to the status bar height so the content starts below the status
        // bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(params);

        // After the activity is recreated the framework restores the fragment, so it is looked up
        // first to avoid loading a second copy.
        mShoppingguideMainFragment = findFragment(ShoppingguideMainFragment.class);
        if (mShoppingguideMainFragment == null) {
            mShoppingguideMainFragment = ShoppingguideMainFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_shoppingguide_my_task, 0, mShoppingguideMainFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment's views exist from the activity's start on; its fish icon closes this screen.
        mShoppingguideMainFragment.showLeftTitleImg();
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
}
