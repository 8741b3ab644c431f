// Stand-in for the DingXiang captcha SDK's com.dx.mobile.captcha.DXCaptchaListener, the listener type
// the app's screens implement. It is the same listener as com.obrevo.mobile.captcha.DXCaptchaListener,
// which the captcha view in the tree takes, under the package its callers import.
package com.dx.mobile.captcha;

public interface DXCaptchaListener extends com.obrevo.mobile.captcha.DXCaptchaListener {
}
