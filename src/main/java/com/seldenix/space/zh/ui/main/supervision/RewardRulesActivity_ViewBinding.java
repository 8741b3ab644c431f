/*
 * Connects RewardRulesActivity's three view fields to the views found by id under a root view, and
 * clears them again on unbind.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * 激励规则
 */
public class RewardRulesActivity_ViewBinding implements Unbinder {
    private RewardRulesActivity target;

    public RewardRulesActivity_ViewBinding(RewardRulesActivity target) {
        // Uses the decor view as the root, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RewardRulesActivity_ViewBinding(RewardRulesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mLlTopRules = Utils.findRequiredViewAsType(source, R.id.ll_reward_top_rules, "field 'mLlTopRules'", LinearLayout.class);
        target.mTxtRuleHig = Utils.findRequiredViewAsType(source, R.id.reward_rule_high, "field 'mTxtRuleHig'", TextView.class);
        target.mTxtRuleSite = Utils.findRequiredViewAsType(source, R.id.reward_rule_site, "field 'mTxtRuleSite'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardRulesActivity target = this.target;
        // A second unbind throws, since target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTopRules = null;
        target.mTxtRuleHig = null;
        target.mTxtRuleSite = null;
    }
}
