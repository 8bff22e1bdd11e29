/*
 * Checks that saving a theme name through ThemeManager changes both the style it reports and the
 * checked-icon tint that a newly built bottom bar takes. The helper builds a fresh activity and
 * bar on each call, so each reading reflects whatever theme is current at that moment. It is read
 * once before saving, expecting the app's primary colour, and once after, expecting opaque white.
 */
package com.valdavo.timelist.common;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.valdavo.timelist.R;
import com.valdavo.timelist.base.TLBaseActivity;
import com.valdavo.timelist.theme.TLBottomNavigationView;
import com.valdavo.timelist.theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme the user picks is kept and every screen opened afterwards wears it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
  private static final int[] CHECKED = {android.R.attr.state_checked};

  private static int checkedIconColor() {
    TLBaseActivity screen = Robolectric.buildActivity(TLBaseActivity.class).setup().get();
    TLBottomNavigationView bar = new TLBottomNavigationView(screen);
    bar.reloadTheme();
    ColorStateList tint = bar.getItemIconTintList();
    // A fallback of 0 is returned when the list has no checked-state entry, and that value fails
    // both colour assertions.
    return tint.getColorForState(CHECKED, 0);
  }

  @Test
  public void pickedThemeIsKeptAndApplied() {
    TLBaseActivity first = Robolectric.buildActivity(TLBaseActivity.class).setup().get();
    assertEquals(ContextCompat.getColor(first, R.color.tl_primary), checkedIconColor());

    ThemeManager.Companion.saveThemeName("经典蓝");
    assertEquals(R.style.TLThemeColor, ThemeManager.Companion.getInstance().getCurrentThemeStyle());
    assertEquals(0xFFFFFFFF, checkedIconColor());
  }
}
