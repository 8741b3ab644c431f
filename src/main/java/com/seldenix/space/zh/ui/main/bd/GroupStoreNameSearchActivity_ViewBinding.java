/*
 * Looks up the seven views of a GroupStoreNameSearchActivity layout by resource id and stores them
 * in that activity's fields, then sets the fields back to null on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches a root view the
 * caller supplies. Each lookup is required, so a missing id or a view of the wrong type throws
 * during construction. unbind may be called once only.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GroupStoreNameSearchActivity_ViewBinding implements Unbinder {
  private GroupStoreNameSearchActivity target;

  public GroupStoreNameSearchActivity_ViewBinding(GroupStoreNameSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupStoreNameSearchActivity_ViewBinding(GroupStoreNameSearchActivity target,
      View source) {
    this.target = target;

    target.tvSerachBack = Utils.findRequiredViewAsType(source, R.id.tv_serach_back, "field 'tvSerachBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.smcv = Utils.findRequiredViewAsType(source, R.id.smcv, "field 'smcv'", SwipeMenuRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupStoreNameSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind reaches the null check above
    // and throws rather than running again.
    this.target = null;

    target.tvSerachBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.smcv = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
  }
}
