/*
 * Looks up each of the activity's 26 annotated views by id in a root view and stores it in the
 * matching field, then sets all of them back to null on unbind. The one-argument constructor uses
 * the window's decor view as that root. Both constructors must run after the layout is in place,
 * because each lookup is required and fails when an id is absent or has another view type.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class TrainingFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * This holds the bound activity until unbind; after that it is null, which marks the binding
     * as cleared.
     */
    private TrainingFeedbackActivity target;

    public TrainingFeedbackActivity_ViewBinding(TrainingFeedbackActivity target) {
        // Searching the decor view only finds these ids once setContentView has inflated the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public TrainingFeedbackActivity_ViewBinding(TrainingFeedbackActivity target, View source) {
        this.target = target;

        // Each lookup passes a description naming its field, so if an id is missing or is the
        // wrong type the resulting exception says which field could not be bound.
        target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_training_feedback_store_name, "field 'mTxtStoreName'", TextView.class);
        target.mTxtStoreAddres = Utils.findRequiredViewAsType(source, R.id.txt_training_feedback_store_address, "field 'mTxtStoreAddres'", TextView.class);
        target.mEdtPeiXunNum = Utils.findRequiredViewAsType(source, R.id.edt_training_feedback_peixun_user_num, "field 'mEdtPeiXunNum'", EditText.class);
        target.mRbtServiceAwardYes = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_award_yes, "field 'mRbtServiceAwardYes'", RadioButton.class);
        target.mRbtServiceAwardNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_award_no, "field 'mRbtServiceAwardNo'", RadioButton.class);
        target.mRbtServiceEnthusiasmGood = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_enthusiasm_good, "field 'mRbtServiceEnthusiasmGood'", RadioButton.class);
        target.mRbtServiceEnthusiasmCommonly = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_enthusiasm_commonly, "field 'mRbtServiceEnthusiasmCommonly'", RadioButton.class);
        target.mRbtServiceEnthusiasmDifference = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_enthusiasm_difference, "field 'mRbtServiceEnthusiasmDifference'", RadioButton.class);
        target.mRbtBossCooperationGood = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_boss_cooperation_good, "field 'mRbtBossCooperationGood'", RadioButton.class);
        target.mRbtBossCooperationCommonly = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_boss_cooperation_commonly, "field 'mRbtBossCooperationCommonly'", RadioButton.class);
        target.mRbtBossCooperationDifference = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_service_boss_cooperation_difference, "field 'mRbtBossCooperationDifference'", RadioButton.class);
        target.mEdtTaiKaNum = Utils.findRequiredViewAsType(source, R.id.edt_training_feedback_taika_num, "field 'mEdtTaiKaNum'", EditText.class);
        target.mRbtTaiKaYes = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_taika_shifou_yes, "field 'mRbtTaiKaYes'", RadioButton.class);
        target.mRbtTaiKaNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_taika_shifou_no, "field 'mRbtTaiKaNo'", RadioButton.class);
        target.mEdtHaiBaoNum = Utils.findRequiredViewAsType(source, R.id.edt_training_feedback_haibao_num, "field 'mEdtHaiBaoNum'", EditText.class);
        target.mRbtHaiBaoYes = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_haibao_shifou_yes, "field 'mRbtHaiBaoYes'", RadioButton.class);
        target.mRbtHaiBaoNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_haibao_shifou_no, "field 'mRbtHaiBaoNo'", RadioButton.class);
        // These two duika ids feed the TuiTou fields, whose checked state becomes the duiTou value
        // in the request.
        target.mRbtTuiTouHave = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_duika_have, "field 'mRbtTuiTouHave'", RadioButton.class);
        target.mRbtTuiTouHaveNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_duika_have_no, "field 'mRbtTuiTouHaveNo'", RadioButton.class);
        target.mRbtYiWangDaJinYes = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_yiwangdajing_have, "field 'mRbtYiWangDaJinYes'", RadioButton.class);
        target.mRbtYiWangDaJinNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_yiwangdajing_no, "field 'mRbtYiWangDaJinNo'", RadioButton.class);
        // The "yes" id here has no _yes suffix, unlike its partner on the next line.
        target.mRbtQidongYes = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_shifou_qidong, "field 'mRbtQidongYes'", RadioButton.class);
        target.mRbtQidongNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_shifou_qidong_no, "field 'mRbtQidongNo'", RadioButton.class);
        target.mRbtDaoGouYes = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_daogou_daochang_yes, "field 'mRbtDaoGouYes'", RadioButton.class);
        target.mRbtDaoGouNo = Utils.findRequiredViewAsType(source, R.id.rbt_training_feedback_daogou_daochang_no, "field 'mRbtDaoGouNo'", RadioButton.class);
        target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.sbtn_training_feedback_daogou_commint, "field 'mBtnCommint'", ShapeButton.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field set to null before the views are cleared,
        // so a second unbind hits the check above and throws.
        TrainingFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any code in the activity that still reads these view fields
        // gets null.
        target.mTxtStoreName = null;
        target.mTxtStoreAddres = null;
        target.mEdtPeiXunNum = null;
        target.mRbtServiceAwardYes = null;
        target.mRbtServiceAwardNo = null;
        target.mRbtServiceEnthusiasmGood = null;
        target.mRbtServiceEnthusiasmCommonly = null;
        target.mRbtServiceEnthusiasmDifference = null;
        target.mRbtBossCooperationGood = null;
        target.mRbtBossCooperationCommonly = null;
        target.mRbtBossCooperationDifference = null;
        target.mEdtTaiKaNum = null;
        target.mRbtTaiKaYes = null;
        target.mRbtTaiKaNo = null;
        target.mEdtHaiBaoNum = null;
        target.mRbtHaiBaoYes = null;
        target.mRbtHaiBaoNo = null;
        target.mRbtTuiTouHave = null;
        target.mRbtTuiTouHaveNo = null;
        target.mRbtYiWangDaJinYes = null;
        target.mRbtYiWangDaJinNo = null;
        target.mRbtQidongYes = null;
        target.mRbtQidongNo = null;
        target.mRbtDaoGouYes = null;
        target.mRbtDaoGouNo = null;
        target.mBtnCommint = null;
    }
}
