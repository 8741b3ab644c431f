/*
 * Shows a titled screen with two choice rows, using title layout type 2, the merchanism title
 * colour for the status bar and toolbar, and a coloured navigation bar. Both rows get click
 * listeners with empty bodies, so tapping either one has no effect yet. The title-bar back action
 * finishes the activity directly; the save, cancel and right-menu hooks do nothing.
 */
package com.seldenix.space.zh.ui.tools.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * 选择绑定方式
 */
public class ChooseBindingWayActivity extends NormalActivity {

  @BindView(R.id.ll_choose_bing_alipay)
  LinearLayout llChooseBingAlipay;
  @BindView(R.id.ll_choose_bing_bank)
  LinearLayout llChooseBingBank;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_bing_way);
    // Binding must follow setContentView so both row ids exist in the window; otherwise the
    // required lookups throw.
    ButterKnife.bind(this);
    showIvMenu(true, false, "选择绑定方式");
    setIvLeftMenuIcon();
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
    // Closes only this activity and sets no result.
    finish();
  }

  @Override public void rightMenu() {

  }

  @Override public void btnSave() {

  }

  @Override public void btnCancle() {

  }
}
