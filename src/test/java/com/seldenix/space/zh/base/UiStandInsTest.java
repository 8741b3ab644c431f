package com.seldenix.space.zh.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh3721.organization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The five most used UI stand-ins (stubs/java) doing their jobs through the app's base classes:
 * a screen on NormalActivity/SkiActivity and fragments on BaseFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class UiStandInsTest {

    /** A plain screen on the app's base activity, the way the app's list screens are built. */
    public static class Screen extends NormalActivity implements OnRefreshListener {
        int refreshes;

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void rightMenu() {
        }

        @Override
        public void backFinish() {
        }

        @Override
        public void btnSave() {
        }

        @Override
        public void btnCancle() {
        }
    }

    /** A fragment on the app's BaseFragment that counts its lazy initialisations. */
    public static class CountingFragment extends BaseFragment {
        int lazyInits;

        @Override
        public void onLazyInitView(android.os.Bundle savedInstanceState) {
            super.onLazyInitView(savedInstanceState);
            lazyInits++;
        }
    }

    public static class OtherFragment extends CountingFragment {
    }

    private static Screen startScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.name = Screen.class.getName();
        info.packageName = app.getPackageName();
        info.applicationInfo = app.getApplicationInfo();
        info.theme = R.style.AppTheme;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectDialogAsksThenDials() {
        Screen screen = startScreen();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.isCallPhones("4005550100");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\n4005550100", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550100", dial.getDataString());
    }

    @Test
    public void swipeToLoadLayoutRefreshesOnPullAndKeepsState() {
        Screen screen = startScreen();
        SwipeToLoadLayout layout = new SwipeToLoadLayout(screen);
        View header = new View(screen);
        header.setId(R.id.swipe_refresh_header);
        View target = new View(screen);
        target.setId(R.id.swipe_target);
        layout.addView(header, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        layout.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOnRefreshListener(screen);
        screen.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        idle();

        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        idle();
        assertTrue(layout.isRefreshing());
        assertEquals(1, screen.refreshes);

        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
        layout.setRefreshing(true);
        idle();
        assertEquals(2, screen.refreshes);
    }

    @Test
    public void toastyShowsAToast() {
        Screen screen = startScreen();
        Toasty.warning(screen, "请选择开始时间").show();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fragmentationShowsOneRootAndInitsLazily() {
        Screen screen = startScreen();
        FrameLayout container = new FrameLayout(screen);
        container.setId(View.generateViewId());
        screen.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CountingFragment first = new CountingFragment();
        OtherFragment second = new OtherFragment();

        screen.loadMultipleRootFragment(container.getId(), 0, first, second);
        idle();
        assertEquals(1, first.lazyInits);
        assertEquals(0, second.lazyInits);
        assertTrue(second.isHidden());

        screen.showHideFragment(second);
        idle();
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
        assertEquals(1, second.lazyInits);

        screen.showHideFragment(first);
        idle();
        assertEquals(1, first.lazyInits);
        assertSame(second, screen.findFragment(OtherFragment.class));
    }

    @Test
    public void timePickerHandsBackTheTurnedDate() throws Exception {
        Screen screen = startScreen();
        String[] chosen = new String[2];
        screen.setTimeSelectListener((startTime, endTime) -> {
            chosen[0] = startTime;
            chosen[1] = endTime;
        });
        screen.initCustomTimePicker();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.et_start_time)).setChecked(true);

        // Turn the year wheel back one year, as a user's scroll does.
        NumberPicker yearWheel = wheels(dialog.getWindow().getDecorView()).get(0);
        int year = yearWheel.getValue();
        yearWheel.setValue(year - 1);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(yearWheel)).onValueChange(yearWheel, year, year - 1);

        dialog.findViewById(R.id.tv_ok).performClick();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(format.format(lastYear.getTime()), chosen[0]);
        assertEquals(format.format(Calendar.getInstance().getTime()), chosen[1]);
        assertFalse(dialog.isShowing());
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
