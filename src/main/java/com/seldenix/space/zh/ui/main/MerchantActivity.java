/*
 * Hosts the merchant screen, a title-bar activity whose content container gets a new
 * MerchantsNewFragment each time it is created. Callers start it through gotoActivity, and
 * onCreate styles the bar with inherited helpers. Code holding this activity can then adjust the
 * bar's save button through showRightTitleBar and setRightTitleName.
 */
package com.seldenix.space.zh.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.newmerchanism.MerchantsNewFragment;
import com.seldenix.space.zh3721.organization.R;

public class MerchantActivity extends NormalActivity {
    @BindView(R.id.fr_kucun)
    FrameLayout mFlContent;

    /**
     * Starts this screen from any Context without extras.
     */
    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, MerchantActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kucun);
        ButterKnife.bind(this);
        initView();
        initFragment();
    }

    private void initView() {
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, false, "商户", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // Right text, left text and right image button are hidden; only the save button can be
        // turned back on, through showRightTitleBar.
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);

    }

    @Override
    public void backFinish() {
        finish();
    }

    public void showRightTitleBar(boolean isVisible){
        if(isVisible){
            getBtnTitleSave2().setVisibility(View.VISIBLE);
        }else{
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
        }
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

    /**
     * Writes the same text to the left text view and the save button; the left view stays
     * invisible after initView, so the text only shows on the save button once it is visible.
     */
    public void setRightTitleName(String title){
        getLeftTv().setText(title);
        getBtnTitleSave2().setText(title);
    }

    private void initFragment() {
        FragmentManager fmanger = getSupportFragmentManager();
        MerchantsNewFragment fragment = new MerchantsNewFragment();
        // replace removes any fragment the container already holds, so a recreated activity gets a
        // fresh fragment; commitAllowingStateLoss lets the commit run even after state has been
        // saved.
        fmanger.beginTransaction().replace(R.id.fr_kucun, fragment).commitAllowingStateLoss();
    }

}
