// Stand-in for the unserved ConvenientBanner library (com.bigkoo.convenientbanner): one banner
// page's view holder; the app's NetWorkImageHolderView extends it and fills the page in updateUI.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    protected final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void updateUI(T data);
}
