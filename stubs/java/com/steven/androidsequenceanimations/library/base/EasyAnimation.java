// Stand-in for the unserved AndroidSequenceAnimations library
// (com.steven.androidsequenceanimations): moveYTo makes a step that moves a view's translationY to
// a value over a duration, sequence runs steps one after another, and with(...).playOn(view)
// plays them on the view.
package com.steven.androidsequenceanimations.library.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EasyAnimation {

    /** One step, or a sequence of steps, to play on a view. */
    public interface Step {
        Animator create(View target);
    }

    private final Step mStep;

    private EasyAnimation(Step step) {
        mStep = step;
    }

    public static EasyAnimation with(Step step) {
        return new EasyAnimation(step);
    }

    public static Step sequence(Step... steps) {
        return target -> {
            List<Animator> animators = new ArrayList<>();
            for (Step step : steps) {
                animators.add(step.create(target));
            }
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(animators);
            return set;
        };
    }

    public static Step moveYTo(int duration, float y) {
        return target -> ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, y).setDuration(duration);
    }

    public void playOn(View target) {
        mStep.create(target).start();
    }
}
