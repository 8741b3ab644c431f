/*
 * Runs the app headlessly under Robolectric so its screens can be inspected from the console.
 * Before the test, a BackendStandIn server starts on a free port over stubs/server/data, and its
 * base URL is published as the backend.standin system property for the application's client. The
 * single test then walks the screens. Each pass builds the activity named by the pending intent,
 * lets the main looper settle, and prints the decor view tree. The intent that settle returns
 * becomes the next pass's intent. An optional PNG of the last window follows, and the finally
 * block always clears the property and stops the server.
 */
package com.seldenix.space.zh.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/**
 * "Starts the program" under Robolectric: starts the back-end stand-in (stubs/server) on its data,
 * launches the manifest's LAUNCHER activity, follows the activities each screen starts
 * (-Drunapp.screens=N, 4 by default), prints each one's visible view tree (TextViews/Buttons with
 * their text) and, with -Drunapp.screenshot=FILE.png, writes a PNG of the last window (NATIVE
 * graphics); -Drunapp.qualifiers=w360dp-h640dp-xhdpi sets the
 * screen. Not picked up by surefire's default includes; run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

  /** Same thing from a plain java command line (still JUnit underneath: Robolectric needs its runner). */
  public static void main(String[] args) {
    // JUnitCore runs the class with its @RunWith runner, so the Robolectric sandbox and the
    // @BeforeClass server start happen just as they do under Maven.
    org.junit.runner.Result r = JUnitCore.runClasses(RunApp.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    // The exit status is 0 only when every test passed; the failure traces have already gone to
    // stderr.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    String qualifiers = System.getProperty("runapp.qualifiers"); // e.g. w360dp-h640dp-xhdpi
    // Only a non-empty property changes the qualifiers; otherwise the runner's default screen is
    // kept.
    if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
    try {
      Application app = RuntimeEnvironment.getApplication();
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // Fails at once when the manifest has no launcher entry, since the loop needs a component to
      // build.
      if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
      // Integer.getInteger falls back to 4 when the property is missing or not a number; 0 or less
      // prints nothing and leaves last null, so no screenshot is written either.
      int screens = Integer.getInteger("runapp.screens", 4);
      View last = null;
      // Stops after the requested count, or as soon as settle finds no further started screen.
      for (int i = 0; i < screens && launch != null; i++) {
        Class<? extends Activity> cls =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the decor view is attached and laid
        // out before it is dumped.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup();
        // Settling right after setup lets network answers reach the views before the dump, and the
        // returned intent drives the next pass.
        launch = settle(app);
        Activity activity = c.get();
        last = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        out.append("=== ").append(app.getPackageName()).append(" / ").append(cls.getName())
            .append(" (application ").append(app.getClass().getName()).append(") ===\n");
        dump(last, 0, out);
        System.out.print(out);
      }
      String shot = System.getProperty("runapp.screenshot");
      if (shot != null && !shot.isEmpty() && last != null) {
        // The bitmap takes the decor view's laid-out size; with NATIVE graphics the draw below
        // produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(last.getWidth(), last.getHeight(), Bitmap.Config.ARGB_8888);
        last.draw(new Canvas(bitmap));
        File file = new File(shot).getAbsoluteFile();
        // getAbsoluteFile guarantees a parent even for a bare file name, and mkdirs creates any
        // missing folders.
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + file + " (" + last.getWidth() + "x" + last.getHeight() + ")");
      }
    } finally {
      // Runs even when a screen throws, so later tests in the same JVM do not see the old URL and
      // the server's port is released.
      System.clearProperty("backend.standin");
      server.stop();
    }
  }

  private static BackendStandIn server;

  /** The back-end stand-in answers every request from its data files; the Application's client is
   *  built before the test runs, so the setting goes in first. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    // Port 0 lets the system choose a free port; the data folder is resolved against the working
    // directory, so the command has to run from the module root.
    server = BackendStandIn.start(0, Paths.get("stubs", "server", "data").toAbsolutePath());
    System.setProperty("backend.standin", server.baseUrl());
  }

  /** Runs the main looper (timers and network answers) until the screen starts another one, or about 5 s. */
  private static Intent settle(Application app) throws InterruptedException {
    for (int i = 0; i < 50; i++) {
      // Each pass advances the paused main looper by 100 ms, firing due timers and posted
      // callbacks; 50 passes give about 5 s of looper time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(app).getNextStartedActivity();
      // getNextStartedActivity consumes what it returns, so an intent without a component is
      // dropped and the wait goes on.
      if (next != null && next.getComponent() != null) return next;
      // A real sleep gives background threads, such as the HTTP client's, time to post their
      // answers onto the looper.
      Thread.sleep(50);
    }
    return null;
  }

  /** Prints visible views that carry text or an id, indented by printed depth. */
  private static void dump(View v, int depth, StringBuilder out) {
    // A hidden view hides its whole subtree, so nothing below it is printed.
    if (v.getVisibility() != View.VISIBLE) return;
    boolean text = v instanceof TextView; // Button, EditText, CheckBox... are TextViews
    // The root always prints, so each screen's dump has a first line; unnamed layout wrappers are
    // skipped.
    boolean print = text || depth == 0 || v.getId() != View.NO_ID;
    if (print) {
      out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
      String id = idName(v);
      if (id != null) out.append(" #").append(id);
      if (text) out.append(" \"").append(((TextView) v).getText()).append('"');
      if (!v.isEnabled()) out.append(" (disabled)");
      out.append('\n');
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Children of a skipped view keep its depth, so indentation counts only printed ancestors: a
      // TextView inside an unnamed layout under the root prints at depth 1.
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), print ? depth + 1 : depth, out);
    }
  }

  private static String idName(View v) {
    if (v.getId() == View.NO_ID) return null;
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (Resources.NotFoundException e) {
      // Ids with no resource entry, such as ones generated at runtime, fall back to hex, so an id
      // of 255 prints as ff.
      return Integer.toHexString(v.getId());
    }
  }
}
