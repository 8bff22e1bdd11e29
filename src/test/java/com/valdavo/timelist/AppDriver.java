package com.valdavo.timelist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android would under Robolectric: launches the manifest's launcher activity, opens
 * every activity the app starts, finishes the ones the app finishes and hands results back to the
 * screen that asked for them.
 */
public class AppDriver {
  private static class Entry {
    final ActivityController<? extends Activity> controller;
    final Entry caller;
    final int requestCode;

    Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
      this.controller = controller;
      this.caller = caller;
      this.requestCode = requestCode;
    }
  }

  private final List<Entry> stack = new ArrayList<>();

  public Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts the server replacement, launches the launcher activity and runs the app until nothing more happens. */
  public Activity launch() {
    // AndroidViewModelFactory keeps the first Application it saw in a static field: a test after
    // the first in this JVM would get view models holding an earlier test's App.
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    try {
      server.TimeListServer.startShared();
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    open(intent, null, -1);
    return settle();
  }

  /** The activity on top. */
  @SuppressWarnings("unchecked")
  public <T extends Activity> T current() {
    return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1).controller.get();
  }

  /** Lets the given time pass on the main looper, then settles the activity stack. */
  public Activity advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    return settle();
  }

  /** Runs what is due on the main looper, opens started activities, closes finished ones. */
  public Activity settle() {
    for (int round = 0; round < 50; round++) {
      shadowOf(Looper.getMainLooper()).idle();
      boolean changed = false;
      // Robolectric keeps one list of starts for the whole app and lists each start twice (with
      // its request code, and plain): the top screen is the one that started it.
      for (int i = stack.size() - 1; i >= 0; i--) {
        Entry e = stack.get(i);
        ShadowActivity.IntentForResult next = shadowOf(e.controller.get()).getNextStartedActivityForResult();
        if (next != null) {
          shadowOf(app()).getNextStartedActivity();
          open(next.intent, e, next.requestCode);
          changed = true;
          break;
        }
      }
      if (!changed) {
        Intent fromApp = shadowOf(app()).getNextStartedActivity();
        if (fromApp != null) {
          open(fromApp, null, -1);
          changed = true;
        }
      }
      if (!changed) {
        for (int i = stack.size() - 1; i >= 0; i--) {
          Entry e = stack.get(i);
          if (e.controller.get().isFinishing()) {
            close(e);
            changed = true;
            break;
          }
        }
      }
      if (!changed) {
        return current();
      }
    }
    throw new IllegalStateException("the app does not settle");
  }

  /** Re-creates the top activity as a rotation does: its view models are kept. */
  public Activity recreate() {
    stack.get(stack.size() - 1).controller.recreate();
    return settle();
  }

  /** Presses back on the top activity. */
  public Activity back() {
    current().onBackPressed();
    return settle();
  }

  private void open(Intent intent, Entry caller, int requestCode) {
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && clearTop(intent)) {
      return;
    }
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      for (Entry e : new ArrayList<>(stack)) {
        e.controller.get().finish();
        destroy(e);
      }
      stack.clear();
    }
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException ex) {
      throw new IllegalStateException(ex);
    }
    if (!stack.isEmpty()) {
      ActivityController<? extends Activity> top = stack.get(stack.size() - 1).controller;
      if (!top.get().isFinishing()) top.pause();
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    if (caller != null && requestCode >= 0) {
      // started for a result: the screen knows who asked (getCallingActivity)
      shadowOf(controller.get()).setCallingActivity(caller.controller.get().getComponentName());
    }
    stack.add(new Entry(controller, caller, requestCode));
    controller.setup();
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP: the screens above an open one of the intent's class are finished; a
   * single-top one (manifest launchMode or FLAG_ACTIVITY_SINGLE_TOP) then gets the intent in
   * onNewIntent, any other is finished too and started anew. Returns whether the intent arrived.
   */
  private boolean clearTop(Intent intent) {
    String name = intent.getComponent().getClassName();
    for (int i = stack.size() - 1; i >= 0; i--) {
      Entry target = stack.get(i);
      if (!target.controller.get().getClass().getName().equals(name)) continue;
      while (stack.get(stack.size() - 1) != target) {
        Entry above = stack.get(stack.size() - 1);
        above.controller.get().finish();
        close(above);
      }
      if (!singleTop(intent)) {
        target.controller.get().finish();
        close(target);
        return false;
      }
      target.controller.newIntent(intent);
      return true;
    }
    return false;
  }

  private boolean singleTop(Intent intent) {
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) return true;
    try {
      return app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
          != ActivityInfo.LAUNCH_MULTIPLE;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private void close(Entry e) {
    boolean wasTop = stack.get(stack.size() - 1) == e;
    destroy(e);
    stack.remove(e);
    if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller)) {
      ShadowActivity shadow = shadowOf(e.controller.get());
      // by its request code: an intent like it started later (onNewIntent) does not change it
      shadowOf(e.caller.controller.get()).callOnActivityResult(
          e.requestCode, shadow.getResultCode(), shadow.getResultIntent());
    }
    if (wasTop && !stack.isEmpty()) {
      Activity top = current();
      if (!top.isFinishing()) stack.get(stack.size() - 1).controller.resume();
    }
  }

  private void destroy(Entry e) {
    try {
      e.controller.pause().stop().destroy();
    } catch (RuntimeException ignored) {
      // an activity that never got past create
      e.controller.destroy();
    }
  }

  /** Draws the top activity's window into a PNG file. */
  public File screenshot(File file) throws IOException {
    screenshot(current().getWindow().getDecorView(), file);
    return file;
  }

  /** Draws a window's decor view (an activity's or a dialog's) into a PNG file; answers the drawing. */
  public static Bitmap screenshot(View decor, File file) throws IOException {
    int w = decor.getWidth() > 0 ? decor.getWidth() : 1080;
    int h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
    if (decor.getWidth() == 0) {
      decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, w, h);
    }
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return bitmap;
  }
}
