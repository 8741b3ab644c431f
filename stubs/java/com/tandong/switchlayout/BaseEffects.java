// Stand-in for the unserved SwitchLayout library (com.tandong.switchlayout): the interpolator for
// a movement that starts fast and slows down.
package com.tandong.switchlayout;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class BaseEffects {

    public static Interpolator getQuickToSlowEffect() {
        return new DecelerateInterpolator();
    }
}
