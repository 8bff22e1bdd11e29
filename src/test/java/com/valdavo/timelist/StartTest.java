/*
 * Drives the first start of the app. Agreeing to the consent dialog over the splash screen stores
 * consent and leads to the login screen after a 500 ms countdown. Disagreeing finishes the splash
 * and leaves no activity. The dialog's buttons and text must also fit inside its window. The
 * second launch in the first test relies on the consent stored by the first launch in the same
 * test.
 */
package com.valdavo.timelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.valdavo.timelist.module.login.LoginActivity;
import com.valdavo.timelist.module.privacy.PrivacyDialog;
import com.valdavo.timelist.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/** The first start: privacy consent over the splash screen, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /**
   * Returns null when no dialog is shown, as happens once consent is stored.
   */
  private static PrivacyDialog privacyDialog(Activity splash) {
    return (PrivacyDialog) ((FragmentActivity) splash).getSupportFragmentManager()
        .findFragmentByTag("privacy_dialog");
  }

  @Test
  public void agreeingStoresConsentAndOpensLoginAfterCountdown() {
    AppDriver driver = new AppDriver();
    Activity splash = driver.launch();
    assertTrue(splash instanceof SplashActivity);
    PrivacyDialog dialog = privacyDialog(splash);
    assertNotNull(dialog);
    assertFalse(PrivacyDialog.Companion.isAccepted());

    dialog.getView().findViewById(R.id.enterBtn).performClick();
    // Consent is stored at the moment of the click, before the looper runs.
    assertTrue(PrivacyDialog.Companion.isAccepted());
    // the countdown runs 500 ms before the next screen opens
    assertTrue(driver.settle() instanceof SplashActivity);
    // Moving the clock by the full 500 ms lets the countdown finish and open login.
    assertTrue(driver.advance(500) instanceof LoginActivity);

    // a second start skips the dialog
    AppDriver second = new AppDriver();
    Activity again = second.launch();
    // The second driver shows no dialog because the consent stored above is still there.
    assertNull(privacyDialog(again));
    assertTrue(second.advance(500) instanceof LoginActivity);
  }

  @Test
  public void disagreeingClosesTheApp() {
    AppDriver driver = new AppDriver();
    Activity splash = driver.launch();
    privacyDialog(splash).getView().findViewById(R.id.exitBtn).performClick();
    assertTrue(splash.isFinishing());
    // advance returns null here because no activity is left on top.
    assertNull(driver.advance(1000));
    assertFalse(PrivacyDialog.Companion.isAccepted());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void consentButtonsAndTextLieInsideTheWindow() throws IOException {
    View decor = privacyDialog(new AppDriver().launch()).requireDialog().getWindow().getDecorView();
    AppDriver.screenshot(decor, new File("target/screens/consent.png"));
    // A button must end inside both the dialog window and the display, so the limit is the smaller
    // of the two heights.
    int screen = decor.getResources().getDisplayMetrics().heightPixels;
    for (int id : new int[] {R.id.enterBtn, R.id.exitBtn}) {
      View button = decor.findViewById(id);
      int[] at = new int[2];
      button.getLocationInWindow(at);
      // at[1] is the button's top in window coordinates; adding its height gives its bottom edge.
      assertTrue(at[1] + button.getHeight() <= Math.min(decor.getHeight(), screen));
    }
    // scrolled to its end, the text's last line lies inside the scrolled area
    View content = decor.findViewById(R.id.contentLayout);
    ScrollView scroll = (ScrollView) content.getParent();
    // Asking for the full content height; ScrollView limits the scroll to its maximum.
    scroll.scrollTo(0, content.getHeight());
    // A positive scroll shows the text is taller than the view, so the check below tests something
    // real.
    assertTrue(scroll.getScrollY() > 0);
    // The content's bottom minus the scroll offset is where its last line sits within the visible
    // area.
    assertTrue(content.getBottom() - scroll.getScrollY() <= scroll.getHeight());
  }
}
