// Stand-in for the unserved SwitchLayout library (com.tandong.switchlayout): slides the activity's
// content in from the bottom of the screen with the given interpolator. The flag is accepted; the
// slide is the same either way.
package com.tandong.switchlayout;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public class SwitchLayout {

    public static void getSlideFromBottom(Activity activity, boolean isAnimType, Interpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(500);
        if (interpolator != null) {
            slide.setInterpolator(interpolator);
        }
        content.startAnimation(slide);
    }
}
