package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

/**
 * Confirm handler for removing the third benefit person; it only hides the slot and shows the
 * second entry's add button again.
 */
class CollectionYiShenSubmitActivity$29 implements DialogInterface.OnClickListener {
    final CollectionYiShenSubmitActivity activity;

    CollectionYiShenSubmitActivity$29(CollectionYiShenSubmitActivity activity) {
        this.activity = activity;
    }

    /**
     * The third entry's data is not cleared here, unlike in the other delete handlers.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.benefitPersonThirdLayout.setVisibility(8);
        this.activity.secondBenefitPersonAdd.setVisibility(0);
        this.activity.updateBenefitPersonLayout();
    }
}
