/*
 * Shows the stock screen by placing a StockFragment in the fr_kucun frame under a title bar with
 * only a back button, in the base theme color. The fragment's own title is hidden on a later
 * main-thread pass. The activity also exposes showRightTitleBar and setRightTitleName, which
 * adjust the second save button in its title bar.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.StockFragment;
import com.seldenix.space.zh3721.organization.R;

/**
 * 库存
 */

public class KucunActivity extends NormalActivity {

    @BindView(R.id.fr_kucun)
    FrameLayout mFlContent;


    /**
     * Static launcher that starts the screen with no extras.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, KucunActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kucun);
        ButterKnife.bind(this);
        initView();
        initFragment();
    }


    private void initView() {
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, false, "库存", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The title text color comes from the dialog library's black color resource.
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);
    }

    public void showRightTitleBar(boolean isShow) {
        if (isShow) {
            getBtnTitleSave2().setVisibility(View.VISIBLE);
        } else {
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the same name on the left text view and on the second save button; initView leaves the
     * left text view invisible.
     */
    public void setRightTitleName(String name) {
        getLeftTv().setText(name);
        getBtnTitleSave2().setText(name);
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        StockFragment stockFragment = new StockFragment();
        // commitAllowingStateLoss schedules the replace rather than running it at once and does
        // not throw if state was already saved, so hideTitle is posted to the frame's queue
        // instead of being called here directly.
        manager.beginTransaction().replace(R.id.fr_kucun, stockFragment).commitAllowingStateLoss();

        mFlContent.post(stockFragment::hideTitle);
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

    @Override
    public void rightMenu() {

    }
}
