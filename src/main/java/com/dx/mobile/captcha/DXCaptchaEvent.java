package com.dx.mobile.captcha;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries the text form of a captcha event; most events have a before_ and after_
 * variant alongside the plain one.
 */
public enum DXCaptchaEvent {

    DXCAPTCHA_RENDER("render"),

    DXCAPTCHA_BEFORE_RENDER("before_render"),
    DXCAPTCHA_AFTER_RENDER("after_render"),

    DXCAPTCHA_READY("ready"),

    DXCAPTCHA_BEFORE_READY("before_ready"),
    DXCAPTCHA_AFTER_READY("after_ready"),

    DXCAPTCHA_LOADFAIL("loadFail"),

    DXCAPTCHA_BEFORE_LOADFAIL("before_loadFail"),
    DXCAPTCHA_AFTER_LOADFAIL("after_loadFail"),

    DXCAPTCHA_DRAGSTART("dragStart"),

    DXCAPTCHA_BEFORE_DRAGSTART("before_dragStart"),
    DXCAPTCHA_AFTER_DRAGSTART("after_dragStart"),

    DXCAPTCHA_DRAGGING("dragging"),

    DXCAPTCHA_BEFORE_DRAGGING("before_dragging"),
    DXCAPTCHA_AFTER_DRAGGING("after_dragging"),

    DXCAPTCHA_DRAGEND("dragEnd"),

    DXCAPTCHA_BEFORE_DRAGEND("before_dragEnd"),
    DXCAPTCHA_AFTER_DRAGEND("after_dragEnd"),

    DXCAPTCHA_VERIFY("verify"),

    DXCAPTCHA_BEFORE_VERIFY("before_verify"),
    DXCAPTCHA_AFTER_VERIFY("after_verify"),

    DXCAPTCHA_VERIFYDONE("verifyDone"),

    DXCAPTCHA_BEFORE_VERIFYDONE("before_verifyDone"),
    DXCAPTCHA_AFTER_VERIFYDONE("after_verifyDone"),

    DXCAPTCHA_VERIFYSUCCESS("verifySuccess"),

    DXCAPTCHA_BEFORE_VERIFYSUCCESS("before_verifySuccess"),
    DXCAPTCHA_AFTER_VERIFYSUCCESS("after_verifySuccess"),

    DXCAPTCHA_VERIFYFAIL("verifyFail"),

    DXCAPTCHA_BEFORE_VERIFYFAIL("before_verifyFail"),
    DXCAPTCHA_AFTER_VERIFYFAIL("after_verifyFail"),

    DXCAPTCHA_PASSBYSERVER("passByServer"),

    DXCAPTCHA_BEFORE_PASSBYSERVER("before_passByServer"),
    DXCAPTCHA_AFTER_PASSBYSERVER("after_passByServer"),

    DXCAPTCHA_SUCCESS("success"),
    DXCAPTCHA_FAIL("fail");

    /**
     * The text must be unique across constants, because the lookup map is keyed by it and a
     * repeated text would make one constant unreachable.
     */
    DXCaptchaEvent(String eventText) {
        this.eventText = eventText;
    }

    /**
     * Returns null for any text that matches no constant, including null input.
     */
    public static DXCaptchaEvent fromString(String text) {
        return stringToEnum.get(text);
    }

    public String getEventText() {
        return eventText;
    }

    /**
     * Returns the event text rather than the constant name, so the lookup map is keyed by texts
     * such as "dragStart".
     */
    @Override
    public String toString() {
        return eventText;
    }

    private static final Map<String, DXCaptchaEvent> stringToEnum =
            new HashMap<String, DXCaptchaEvent>();

    static {
        // Runs after all constants exist, so values() is complete here.
        for (DXCaptchaEvent value : values())
            stringToEnum.put(value.toString(), value);
    }

    private String eventText;
}
