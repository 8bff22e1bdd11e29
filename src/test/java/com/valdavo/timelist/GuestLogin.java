package com.valdavo.timelist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valdavo.timelist.module.login.LoginActivity;
import com.valdavo.timelist.module.privacy.PrivacyDialog;

/**
 * The first start up to the main screen as a trial user, through the app's own screens: privacy
 * dialog agree, 500 ms countdown, login agreement, 其他登录方式, 试用.
 */
public final class GuestLogin {
  private GuestLogin() {}

  public static Activity toMain(AppDriver driver) {
    FragmentActivity splash = (FragmentActivity) driver.launch();
    PrivacyDialog privacy =
        (PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("privacy_dialog");
    privacy.getView().findViewById(R.id.enterBtn).performClick();
    FragmentActivity login = (FragmentActivity) driver.advance(500);
    login.findViewById(R.id.privacyLayout).performClick();
    login.findViewById(R.id.otherLogin).performClick();
    driver.settle();
    DialogFragment list =
        (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login_dialog");
    clickText(list.getView(), "试用");
    return waitWhile(driver, LoginActivity.class);
  }

  /** Runs the looper until the top screen is no longer of the given class (server calls run on other threads). */
  public static Activity waitWhile(AppDriver driver, Class<? extends Activity> cls) {
    for (int i = 0; i < 200 && cls.isInstance(driver.current()); i++) {
      driver.advance(50);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    return driver.current();
  }

  /** Clicks the clickable view that holds the given text. */
  public static void clickText(View root, String text) {
    View hit = find(root, text);
    if (hit == null) throw new AssertionError("no view shows " + text);
    while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
    hit.performClick();
  }

  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View hit = find(g.getChildAt(i), text);
        if (hit != null) return hit;
      }
    }
    return null;
  }
}
