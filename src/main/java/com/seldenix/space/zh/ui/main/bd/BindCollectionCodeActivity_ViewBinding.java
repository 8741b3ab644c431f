/*
 * Connects the activity's annotated store-name TextView to its layout view and clears it again.
 * The one-argument constructor searches the window's decor view. unbind nulls the field and works
 * once; a second call throws IllegalStateException.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BindCollectionCodeActivity_ViewBinding implements Unbinder {
  private BindCollectionCodeActivity target;

  public BindCollectionCodeActivity_ViewBinding(BindCollectionCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCollectionCodeActivity_ViewBinding(BindCollectionCodeActivity target, View source) {
    this.target = target;

    target.mTxtStore = Utils.findRequiredViewAsType(source, R.id.txt_bind_collection_store, "field 'mTxtStore'", TextView.class);
  }

  @Override
  public void unbind() {
    BindCollectionCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtStore = null;
  }
}
