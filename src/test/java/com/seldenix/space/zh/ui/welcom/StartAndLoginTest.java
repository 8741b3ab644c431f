/*
 * Drives the app through Robolectric against the BackendStandIn server held in the inherited
 * `server`, using its shipped data. Each test builds WelcomeActivity and takes the intent that the
 * inherited settle() returns. It then builds the next screen from that intent and types and clicks
 * as a user would. Results are checked three ways: the target class of the next intent, the latest
 * toast and the application's login state, and the server journal of requested URLs through
 * journalHas. openLoginFromStart always goes through the splash first, so the login screen gets
 * exactly the intent the splash produced.
 */
package com.seldenix.space.zh.ui.welcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.testing.StandInTest;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.BackendStandIn;

/**
 * The start and the login, through the back-end stand-in on its shipped data (stubs/server/data):
 * the splash shows the version, finds no update and opens the login screen; a login with the phone
 * and the SMS code the stand-in accepts (123456) reaches the main screen; a wrong code shows the
 * server's message and stays on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends StandInTest {

    /**
     * The same number is typed in the captcha step and in fillAndSubmit, and it must come back
     * from getPlaintextCellPhone after a successful login.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void startShowsSplashThenLogin() throws Exception {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView version = splash.get().findViewById(R.id.tv_app_version);
        // The shown text is also the failure message, so a failing run reports what the splash
        // displayed.
        assertTrue(version.getText().toString(), version.getText().toString().startsWith("V"));

        // As these tests use it, settle() gives the intent of the screen that was started next, or
        // null when none was started.
        Intent next = settle();
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginMechanismActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The update check must have reached the server; journalHas matches any URL that contains
        // this name.
        assertTrue(journalHas("updataOrgan.json"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void loginFromStartReachesMainScreen() throws Exception {
        LoginMechanismActivity login = openLoginFromStart();

        // 获取验证码：滑块验证（stand-in 的 “完成验证”）通过后请求发送短信
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        login.findViewById(R.id.btn_bing_send).performClick();
        // Idling runs the work the click posted, so the captcha dialog exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertNotNull("no captcha dialog", captcha);
        // The control is found by type in the dialog's view tree, not by id.
        CheckBox done = findFirst(captcha.getWindow().getDecorView(), CheckBox.class);
        assertNotNull("no captcha control", done);
        // The box is touched rather than set with setChecked, so the next assertion proves the
        // touch was delivered.
        touch(captcha.getWindow().getDecorView(), done);
        assertTrue("the captcha box was not ticked by a finger", done.isChecked());
        // Both the SMS request and the success toast must appear before the code is submitted; a
        // submit before them would race the send.
        until(() -> journalHas("/1014/getMsgAuthCode"));
        until(() -> "验证码已发送，请注意查收！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // This is the code the server's data accepts; wrongCodeShowsServerMessage uses a rejected
        // one.
        fillAndSubmit(login, "123456");

        Intent next = settle();
        assertNotNull("login opened no screen; last toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());

        // The login answer is read back from the application singleton, where the tokens, menu ids
        // and role must have been stored from the server's reply.
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        assertTrue(app.getMechanismIsLogin());
        MechanismLoginReturnBean info = app.getMechanismInfo();
        assertNotNull(info);
        assertEquals("at-standin-0001", info.getAuthorizationAccessToken());
        assertEquals("rt-standin-0001", info.getAuthorizationRefreshToken());
        assertEquals("1,2,3,4,5,43,46", info.getMenuIds());
        assertEquals("501", info.getUserRoleId());
        assertEquals(PHONE, app.getPlaintextCellPhone());
        // After the login call, the home info request must also follow before the main screen
        // opens.
        assertTrue(journalHas("/1014/msgLogin"));
        assertTrue(journalHas("/1009/getLoginOkHomeInfo"));
    }

    @Test
    public void mainScreenOpensAfterLogin() throws Exception {
        LoginMechanismActivity login = openLoginFromStart();
        fillAndSubmit(login, "123456");
        Intent next = settle();
        assertNotNull("login opened no screen; last toast: " + ShadowToast.getTextOfLatestToast(), next);

        // The main screen is built from the login intent so that it receives whatever extras the
        // login put there.
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class, next).setup();
        // Half a second of looper time lets delayed start-up work run; the screen must still not
        // be finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        LoginMechanismActivity login = openLoginFromStart();
        fillAndSubmit(login, "000000");

        Intent next = settle();
        // Null means the rejected login started no screen.
        assertNull(next);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(SwapSpaceApplication.getInstance().getMechanismIsLogin());
        assertFalse(login.isFinishing());
    }

    private LoginMechanismActivity openLoginFromStart() throws Exception {
        // The controller is discarded; only the intent the splash starts is needed.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = settle();
        assertNotNull(next);
        return Robolectric.buildActivity(LoginMechanismActivity.class, next).setup().get();
    }

    private static void fillAndSubmit(LoginMechanismActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_verification_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.checked_login_mechainsm_xieyi)).setChecked(true);
        login.findViewById(R.id.btn_login_login).performClick();
    }

    /**
     * Depth-first, parent before children: the view itself counts, the first match in child order
     * wins, and null means no view of the type anywhere below.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A substring match, so a path fragment or a file name both work; false on an empty journal,
     * and entries with a null URL are skipped.
     */
    private static boolean journalHas(String pathPart) {
        for (BackendStandIn.Exchange exchange : server.journal()) {
            if (exchange.url != null && exchange.url.contains(pathPart)) {
                return true;
            }
        }
        return false;
    }
}
