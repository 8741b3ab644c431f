/*
 * Shows a BdHomeFragment inside a frame under a styled title bar. gotoActivity starts the screen
 * from any context. onCreate sets the title layout type, inflates the layout and binds frBdHome.
 * It then styles the bar in initView and installs the fragment in initFragment.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.bd.BdHomeFragment;
import com.seldenix.space.zh3721.organization.R;

/**
 * bd主页
 */
public class BdHomeActivity extends NormalActivity{

    @BindView(R.id.fr_bd_home)
    FrameLayout frBdHome;
    public static void gotoActivity(Context context){
        context.startActivity(new Intent(context, BdHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_home);
        // Binding must follow setContentView, because the lookup for frBdHome searches the
        // window's views and fails when the layout is not there yet.
        ButterKnife.bind(this);
        initView();
        initFragment();
    }
    private void initView() {
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, true, "销售系统", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);
    }
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BdHomeFragment fragment = new BdHomeFragment();
        // commitAllowingStateLoss does not throw if the state was already saved, at the cost that
        // this replace may be lost on restore.
        fragmentManager.beginTransaction().replace(R.id.fr_bd_home,fragment).commitAllowingStateLoss();
        // View.post defers hideTitle to a later main-thread message instead of calling it inside
        // onCreate right after the transaction is scheduled.
        frBdHome.post(fragment::hideTitle);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }
    @Override
    public void btnCancle() {

    }
}
