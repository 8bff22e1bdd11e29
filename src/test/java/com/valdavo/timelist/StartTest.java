package com.valdavo.timelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.valdavo.timelist.module.login.LoginActivity;
import com.valdavo.timelist.module.privacy.PrivacyDialog;
import com.valdavo.timelist.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start: privacy consent over the splash screen, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    assertTrue(PrivacyDialog.Companion.isAccepted());
    // the countdown runs 500 ms before the next screen opens
    assertTrue(driver.settle() instanceof SplashActivity);
    assertTrue(driver.advance(500) instanceof LoginActivity);

    // a second start skips the dialog
    AppDriver second = new AppDriver();
    Activity again = second.launch();
    assertNull(privacyDialog(again));
    assertTrue(second.advance(500) instanceof LoginActivity);
  }

  @Test
  public void disagreeingClosesTheApp() {
    AppDriver driver = new AppDriver();
    Activity splash = driver.launch();
    privacyDialog(splash).getView().findViewById(R.id.exitBtn).performClick();
    assertTrue(splash.isFinishing());
    assertNull(driver.advance(1000));
    assertFalse(PrivacyDialog.Companion.isAccepted());
  }
}
