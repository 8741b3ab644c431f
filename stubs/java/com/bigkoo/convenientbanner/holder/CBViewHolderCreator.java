// Stand-in for the unserved ConvenientBanner library (com.bigkoo.convenientbanner): makes a banner
// page, from the layout it names, and the Holder that fills it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
