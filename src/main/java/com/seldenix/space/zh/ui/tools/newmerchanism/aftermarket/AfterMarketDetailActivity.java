/*
 * Opens an after-sale detail screen: it sets up a title bar with a back button, registers itself
 * with AppManager and stores the orderReturnId string passed in the launching Intent.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.aftermarket;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

public class AfterMarketDetailActivity extends NormalActivity {
    private String orderReturnId;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class's onCreate already sees layout type 2.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_market_detail);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "售后详情", cn.ljuns.logcollector.R.color.colorPrimary);
        AppManager.getAppManager().addActivity(this);
        // Null when the Intent carries no such extra.
        orderReturnId = getIntent().getStringExtra("orderReturnId");
    }
}
