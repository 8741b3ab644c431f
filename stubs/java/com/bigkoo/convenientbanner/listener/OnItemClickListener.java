// Stand-in for the unserved ConvenientBanner library (com.bigkoo.convenientbanner): hears a tap
// on a banner page, with the page's position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
