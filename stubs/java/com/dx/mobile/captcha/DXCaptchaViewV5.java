// Stand-in for the DingXiang captcha SDK's com.dx.mobile.captcha.DXCaptchaViewV5, the version-5 UI of
// the captcha view: the same stand-in view as DXCaptchaView (see there), made in code or from a layout.
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;

public class DXCaptchaViewV5 extends DXCaptchaView {

    public DXCaptchaViewV5(Context context) {
        super(context, null);
    }

    public DXCaptchaViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSDKUIVersion() {
        return 5;
    }
}
