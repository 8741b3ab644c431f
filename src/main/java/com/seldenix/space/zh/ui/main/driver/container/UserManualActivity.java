/*
 * Shows a static user manual screen: it inflates its layout and styles the title bar in the theme
 * colour with a grey back icon and a black title, loading no data.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * @Description: 使用手册
 */
public class UserManualActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, in the same order TestSystemActivity
        // uses.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true,false,"使用手册", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Back closes only this screen, returning to the one that opened it.
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

}
