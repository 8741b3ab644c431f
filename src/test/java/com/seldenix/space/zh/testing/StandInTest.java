package com.seldenix.space.zh.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh3721.organization.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import standin.BackendStandIn;

/**
 * Base of the tests that run the app's screens against the back-end stand-in: a server over a
 * private copy of stubs/server/data for the test class, the {@code backend.standin} setting, data
 * files a test adds, and the main-looper driving that network answers need.
 */
public abstract class StandInTest {

    protected static BackendStandIn server;
    private static Path data;

    @BeforeClass
    public static void startStandIn() throws IOException {
        data = Files.createTempDirectory("standin");
        Path shipped = Paths.get("stubs", "server", "data").toAbsolutePath();
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(shipped.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to);
                }
            }
        }
        server = BackendStandIn.start(0, data);
        System.setProperty("backend.standin", server.baseUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty("backend.standin");
        server.stop();
    }

    @Before
    public void resetJournal() {
        server.reset();
    }

    /**
     * A wait dialog still up when a test ends is closed while its window is alive. The stand-in
     * keeps it in a static field, so the next test's first wait dialog would otherwise close a
     * window of a torn-down test, which throws.
     */
    @After
    public void closeWaitDialog() {
        WaitDialog.dismiss();
    }

    /** The answer to requests for {@code hostAndFile}, e.g. {@code "gw.platform.example/1009/x.json"}. */
    protected static void answer(String hostAndFile, String body) throws IOException {
        Path file = data.resolve(hostAndFile);
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes the stand-in keeps for the object uploaded to {@code url} (its host, then its path). */
    protected static byte[] stored(String url) throws IOException {
        HttpUrl at = HttpUrl.get(url);
        return Files.readAllBytes(data.resolve(at.host()).resolve(String.join("/", at.pathSegments())));
    }

    /**
     * Taps a photo slot, picks 从相册选择 in the dialog it opens and hands a small picture back from
     * the picker (see returnPhoto); returns the picture's file.
     */
    protected static File pickPhoto(Activity screen, View slot) throws Exception {
        return pickPhoto(screen, slot, ".png");
    }

    /** As pickPhoto, with the picture's file name ending in suffix. */
    protected static File pickPhoto(Activity screen, View slot, String suffix) throws Exception {
        openPicker(slot);
        return returnPhoto(screen, suffix);
    }

    /** Taps a photo slot and picks 从相册选择 in the dialog it opens, which starts the picture picker. */
    protected static void openPicker(View slot) throws InterruptedException {
        Thread.sleep(850); // the picker ignores a second open within 0.8 s (wall clock)
        slot.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle(300);
    }

    /**
     * A finger on a photo slot that opens the picture picker straight away, with the camera and
     * storage allowed; hands a small picture back (see returnPhoto) and returns its file.
     */
    protected static File touchPhotoSlot(Activity screen, View slot) throws Exception {
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(850); // the picker ignores a second open within 0.8 s (wall clock)
        touch(screen.getWindow().getDecorView(), slot);
        return returnPhoto(screen);
    }

    /**
     * Hands a small picture back from the picture picker the screen started last, as the picker does
     * (as its path and compressed path), and returns the picture's file.
     */
    protected static File returnPhoto(Activity screen) throws IOException {
        return returnPhoto(screen, ".png");
    }

    /** As returnPhoto, with the picture's file name ending in suffix (a camera may save it as ".JPEG"). */
    protected static File returnPhoto(Activity screen, String suffix) throws IOException {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        if (picker == null) {
            throw new AssertionError("no picture picker started");
        }
        File photo = File.createTempFile("photo", suffix, screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return photo;
    }

    /** The last request whose path ends with {@code pathSuffix}, or null. */
    protected static BackendStandIn.Exchange posted(String pathSuffix) {
        return server.last(pathSuffix);
    }

    /** How many requests to a path ending in pathSuffix had a body containing every one of parts. */
    protected static int asked(String pathSuffix, String... parts) {
        int count = 0;
        for (BackendStandIn.Exchange exchange : server.journal()) {
            if (exchange.path != null && exchange.path.endsWith(pathSuffix) && exchange.body != null
                    && Stream.of(parts).allMatch(exchange.body::contains)) {
                count++;
            }
        }
        return count;
    }

    /** The session a completed login leaves behind, with these permission codes. */
    protected static MechanismLoginReturnBean loginAs(String menuIds) {
        MechanismLoginReturnBean bean = new MechanismLoginReturnBean();
        bean.setAuthorizationAccessToken("at-test");
        bean.setAuthorizationRefreshToken("rt-test");
        bean.setMenuIds(menuIds);
        bean.setOrganid("1001");
        bean.setOrganuserid("2001");
        bean.setOrganUserCode("U2001");
        bean.setOrganUserName("测试员");
        bean.setCellPhone("13800138000");
        SwapSpaceApplication app = SwapSpaceApplication.getInstance();
        app.setLoginReturnMechanismBean(bean);
        app.setMechanismIsLogin(true);
        return bean;
    }

    /** Runs the main looper (timers, network answers) for about {@code millis} ms of app time. */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    protected interface Check {
        boolean holds() throws Exception;
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** Runs the step with the back end unreachable (a closed port on this machine), then points back at the stand-in. */
    protected static void offline(Step step) throws Exception {
        java.net.ServerSocket gone = new java.net.ServerSocket(0);
        gone.close();
        System.setProperty("backend.standin", "http://127.0.0.1:" + gone.getLocalPort());
        try {
            step.run();
        } finally {
            System.setProperty("backend.standin", server.baseUrl());
        }
    }

    /** Runs the main looper until the check holds, or fails after about 8 s. */
    protected static void until(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (check.holds()) {
                return;
            }
            idle(100);
            Thread.sleep(40);
        }
        throw new AssertionError("not reached; last toast: " + ShadowToast.getTextOfLatestToast()
                + "; journal: " + server.journal());
    }

    /** Runs the main looper until a screen starts another one (its intent), or about 6 s: null. */
    protected static Intent settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Taps what a user sees showing exactly this word: the visible view with that text, or the
     * nearest of its parents that takes taps. Fails when nothing visible shows the word.
     */
    protected static void tap(View root, String word) {
        View at = shown(root, word);
        if (at == null) {
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            throw new AssertionError("nothing visible shows " + word + "; shown: " + texts);
        }
        while (!at.isClickable() && at.getParent() instanceof View) {
            at = (View) at.getParent();
        }
        at.performClick();
    }

    /** Scrolls view into sight, as a user would, and tells whether it then shows more than 0 px. */
    protected static boolean scrolledIntoView(View view) {
        Rect shownPart = new Rect(0, 0, view.getWidth(), view.getHeight());
        view.requestRectangleOnScreen(shownPart, true);
        return view.getGlobalVisibleRect(shownPart) && shownPart.height() > 0;
    }

    /**
     * A finger's tap on the middle of target, sent down through root as the screen would send it,
     * after scrolling target into view.
     */
    protected static void touch(View root, View target) {
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        int[] at = new int[2];
        int[] from = new int[2];
        target.getLocationInWindow(at);
        root.getLocationInWindow(from);
        float x = at[0] - from[0] + target.getWidth() / 2f;
        float y = at[1] - from[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finger drags up over the shown part of scrolling, sent through root, until it can scroll no further (at most 10 drags). */
    protected static void scrollToEnd(View root, View scrolling) throws InterruptedException {
        Rect seen = new Rect();
        for (int i = 0; i < 10 && scrolling.canScrollVertically(1); i++) {
            scrolling.getGlobalVisibleRect(seen);
            drag(root, seen.centerX(), seen.bottom - 20, 40 - seen.height());
        }
    }

    /** Finger drags down over the shown part of scrolling, sent through root, until it can scroll no further back (at most 10 drags). */
    protected static void scrollToStart(View root, View scrolling) throws InterruptedException {
        Rect seen = new Rect();
        for (int i = 0; i < 10 && scrolling.canScrollVertically(-1); i++) {
            scrolling.getGlobalVisibleRect(seen);
            drag(root, seen.centerX(), seen.top + 20, seen.height() - 40);
        }
    }

    /**
     * In a goods sheet whose first row counts 3, the row's minus lowers it to 2; the goods are
     * scrolled to their end and back, and the first row still shows 2.
     */
    protected static void firstCountLoweredToTwoStaysScrolledAwayAndBack(Dialog sheet) throws Exception {
        View root = sheet.getWindow().getDecorView();
        RecyclerView goods = sheet.findViewById(R.id.smrv_shopping_cart);
        until(() -> goods.getChildCount() > 0);
        AddSubUtils2 first = goods.getChildAt(0).findViewById(R.id.add_sub_shopping_car);
        touch(root, first.getBtnJIan());
        assertEquals("2", first.getEtInput().getText().toString());

        scrollToEnd(root, goods);
        scrollToStart(root, goods);
        View again = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", ((AddSubUtils2) again.findViewById(R.id.add_sub_shopping_car)).getEtInput().getText().toString());
    }

    /** A finger's slow drag by dy px (up when negative) from (x, y), sent through root. */
    protected static void drag(View root, int x, int y, int dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(100);
    }

    /** A finger's pull down by 390 px from just below the top of list, 100 px in from its left, sent through root. */
    protected static void pullDown(View root, View list) throws InterruptedException {
        int[] top = new int[2];
        int[] from = new int[2];
        list.getLocationInWindow(top);
        root.getLocationInWindow(from);
        pullDown(root, top[0] - from[0] + 100, top[1] - from[1]);
    }

    /** A finger's pull down by 390 px from just below (x, top), sent through root. */
    protected static void pullDown(View root, int x, int top) throws InterruptedException {
        drag(root, x, top + 10, 390);
    }

    /** The top of view on the phone's screen, in px. */
    protected static int screenTop(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Appends every shown text under view, each in brackets. */
    protected static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible view under root whose text is exactly this word, or null. */
    protected static TextView shown(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The item the first visible picker wheel (NumberPicker) under root shows, or null. Under
     * Robolectric a wheel's text box keeps the number, so the displayed value is read instead.
     */
    protected static String wheelItem(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] items = wheel.getDisplayedValues();
            return items == null ? String.valueOf(wheel.getValue()) : items[wheel.getValue() - wheel.getMinValue()];
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String item = wheelItem(((ViewGroup) view).getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
