package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

/**
 * Confirm handler for removing the second benefit person.
 */
class CollectionYiShenSubmitActivity$27 implements DialogInterface.OnClickListener {
    final CollectionYiShenSubmitActivity activity;

    CollectionYiShenSubmitActivity$27(CollectionYiShenSubmitActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // When the third entry is shown, its data moves into the second slot and the third slot is
        // hidden, so the second layout stays visible.
        if (this.activity.benefitPersonThirdLayout.getVisibility() == 0 && this.activity.benefitPersonFirstLayout.getVisibility() == 0) {
            this.activity.setBenefitThirdDataToSecondData();
            this.activity.benefitPersonThirdLayout.setVisibility(8);
            this.activity.secondBenefitPersonAdd.setVisibility(0);
            this.activity.secondBenefitPersonDelete.setVisibility(0);
            this.activity.clearThirdBenefitInfoData();
        } else if (this.activity.benefitPersonThirdLayout.getVisibility() == 8 && this.activity.benefitPersonFirstLayout.getVisibility() == 0) {
            this.activity.clearSecondBenefitInfoData();
            this.activity.benefitPersonSecondLayout.setVisibility(8);
            this.activity.firstBenefitPersonAdd.setVisibility(0);
            this.activity.firstBenefitPersonDelete.setVisibility(8);
        }
        this.activity.updateBenefitPersonLayout();
    }
}
