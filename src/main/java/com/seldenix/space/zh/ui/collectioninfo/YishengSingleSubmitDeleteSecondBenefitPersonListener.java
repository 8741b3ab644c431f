package com.seldenix.space.zh.ui.collectioninfo;

import android.content.DialogInterface;

class YishengSingleSubmitDeleteSecondBenefitPersonListener implements DialogInterface.OnClickListener {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitDeleteSecondBenefitPersonListener(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Deleting the second entry needs the first visible; if a third exists it moves up into
        // the second slot.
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
