/*
 * Hosts the merchant account-opening fragment declared in its layout and passes it the launch
 * options. onCreate reads optional extras that describe a child account and its parent. initView
 * then styles the toolbar, hides the fragment's own title and hands it the three values.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.bd.OnlineOpenAccountFragment;
import com.seldenix.space.zh3721.organization.R;

// 线上开户
public class OnlineOpenAccountActivity extends NormalActivity
{
    private boolean isChildOpenAccount;
    private String parentStoreName;
    private String parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_open_account);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b != null)
        {
            // Each key is read only if present, so a missing key leaves isChildOpenAccount false
            // and the parent fields null.
            if(b.containsKey("isChildOpenAccount"))
            {
                isChildOpenAccount = b.getBoolean("isChildOpenAccount",false);
            }
            if(b.containsKey("parentStoreName"))
            {
                parentStoreName = b.getString("parentStoreName");
            }
            if(b.containsKey("parentId"))
            {
                parentId = b.getString("parentId");
            }
        }
        initView();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private void initView() {
        showIvMenuHasBack(true, false,"商户开户",R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this,R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        // The fragment is found by id in the layout inflated by setContentView, so this lookup
        // must run after it.
        OnlineOpenAccountFragment fragment = (OnlineOpenAccountFragment)getSupportFragmentManager().findFragmentById(R.id.framgnet_online_open_acccount);
        // The activity's toolbar already shows the title, so the fragment's own title is hidden.
        fragment.hideTitle();
        fragment.setChildOpenAccountInfo(isChildOpenAccount,parentStoreName,parentId);
    }
}
