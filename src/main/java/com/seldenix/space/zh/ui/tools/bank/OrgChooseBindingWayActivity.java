/*
 * Shows the same two-row choice screen and styling as ChooseBindingWayActivity, with empty click
 * handlers on both rows. It also registers itself with AppManager in onCreate. Both the title-bar
 * back action and the hardware back key close the screen through AppManager.finishActivity() with
 * no arguments, not through finish() on this activity.
 */
package com.seldenix.space.zh.ui.tools.bank;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * 选择绑定方式
 */
public class OrgChooseBindingWayActivity extends NormalActivity {

  @BindView(R.id.ll_choose_bing_alipay)
  LinearLayout llChooseBingAlipay;
  @BindView(R.id.ll_choose_bing_bank)
  LinearLayout llChooseBingBank;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_bing_way);
    ButterKnife.bind(this);
    showIvMenu(true, false, "选择绑定方式");
    setIvLeftMenuIcon();
    // Registration with AppManager comes before the close calls below, which go through the same
    // manager.
    AppManager.getAppManager().addActivity(this);
    setStatusBarColor(this, R.color.merchanism_main_title);
    setToolbarColor(R.color.merchanism_main_title);
    llChooseBingAlipay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
    llChooseBingBank.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
    setNavBarColor(getWindow());
  }

  @Override public void backFinish() {
    // Uses the no-argument finishActivity, so which activity closes is decided by AppManager, not
    // by passing this.
    AppManager.getAppManager().finishActivity();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // After finishing through AppManager, the key is still passed to the superclass, so the
      // default back handling runs as well.
      AppManager.getAppManager().finishActivity();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void rightMenu() {

  }

  @Override public void btnSave() {

  }

  @Override public void btnCancle() {

  }
}
