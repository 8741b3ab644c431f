/*
 * Wires the eight view fields of BriefUserListActivity to views in its layout, and nulls them
 * again on unbind. Each lookup finds the view by id and casts it to the field's type through
 * findRequiredViewAsType. The labelled field names are passed along to identify a lookup that
 * fails.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

//编译时注解
public class BriefUserListActivity_ViewBinding implements Unbinder {
  private BriefUserListActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the activity's whole
   * view tree.
   */
  public BriefUserListActivity_ViewBinding(BriefUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can be given any root view; all eight fields are assigned here, before the activity uses them.
   */
  public BriefUserListActivity_ViewBinding(BriefUserListActivity target, View source) {
    this.target = target;

    //绑定ID资源为view
    target.searchStoreEt = Utils.findRequiredViewAsType(source, R.id.searchStoreEt, "field 'searchStoreEt'", EditText.class);
    target.searchStoreTv = Utils.findRequiredViewAsType(source, R.id.searchStoreTv, "field 'searchStoreTv'", TextView.class);

    target.recently_rcv = Utils.findRequiredViewAsType(source, R.id.recently_rcv, "field 'recently_rcv'", RecyclerView.class);

    target.orter_user_rcv = Utils.findRequiredViewAsType(source, R.id.orter_user_rcv, "field 'orter_user_rcv'", RecyclerView.class);
    target.select_num_tv = Utils.findRequiredViewAsType(source, R.id.select_num_tv, "field 'select_num_tv'", TextView.class);
    target.brief_share_tv = Utils.findRequiredViewAsType(source, R.id.brief_share_tv, "field 'brief_share_tv'", TextView.class);

    target.recently_tv = Utils.findRequiredViewAsType(source, R.id.recently_tv, "field 'recently_tv'", TextView.class);
    target.orter_user_tv = Utils.findRequiredViewAsType(source, R.id.orter_user_tv, "field 'orter_user_tv'", TextView.class);


  }

  @Override
  public void unbind() {
    BriefUserListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call hit the check above.
    this.target = null;

    target.searchStoreEt = null;
    target.searchStoreTv = null;
    target.recently_rcv = null;

    target.orter_user_rcv = null;
    target.select_num_tv = null;
    target.brief_share_tv = null;
    target.recently_tv = null;

    target.orter_user_tv = null;
  }
}
