/*
 * Butter Knife view binding for AccountDetaildMerchanismFragment: the constructor finds the six
 * injected views by id in source and assigns them to the fragment, and unbind nulls them again.
 * The fragment's @BindView ids must match these lookups, and a missing or mistyped view throws
 * when binding.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AccountDetaildMerchanismFragment_ViewBinding implements Unbinder {
  private AccountDetaildMerchanismFragment target;

  public AccountDetaildMerchanismFragment_ViewBinding(AccountDetaildMerchanismFragment target,
      View source) {
    this.target = target;

    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.show_text, "field 'showText'", TextView.class);
    target.showText1 = Utils.findRequiredViewAsType(source, R.id.show_text1, "field 'showText1'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountDetaildMerchanismFragment target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException. After unbind, the
    // fragment's view fields are null, which its network callback checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseTime = null;
    target.showText = null;
    target.showText1 = null;
    target.rlEmptShow = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
