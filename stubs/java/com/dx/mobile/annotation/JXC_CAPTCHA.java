// Stand-in for the DingXiang captcha SDK's marker annotation com.dx.mobile.annotation.JXC_CAPTCHA,
// which its captcha view puts on the methods that are implemented in native code.
package com.dx.mobile.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface JXC_CAPTCHA {
}
