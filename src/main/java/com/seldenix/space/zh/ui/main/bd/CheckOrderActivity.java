/*
 * Shows the order-lookup screen by hosting a CheckOrderFragment declared in its layout, hiding the
 * base toolbar and then calling showTile on that fragment.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.bd.CheckOrderFragment;
import com.seldenix.space.zh3721.organization.R;

/**
 * 查单
 */
public class CheckOrderActivity extends NormalActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.base_theme_color);
        setContentView(R.layout.activity_check_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getToolbar().setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        // Looked up after setContentView because the layout declares the fragment. The id must
        // hold a CheckOrderFragment, or the cast fails; if nothing is found, the result is null
        // and the next call throws.
        CheckOrderFragment mCheckOrderFragment = (CheckOrderFragment) fm.findFragmentById(R.id.framgnet_online_open_acccount);
        mCheckOrderFragment.showTile();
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

    @Override
    public void backFinish() {
        finish();
    }

}
