/*
 * Each test shows a dialog in the fragment manager of a freshly set-up TLBaseActivity and taps a
 * button found by id. It then idles the main looper so that fragment transactions and click
 * handlers run, and reads what the callbacks appended to a shared StringBuilder.
 */
package com.valdavo.timelist.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.valdavo.timelist.R;
import com.valdavo.timelist.base.TLBaseActivity;
import com.valdavo.timelist.common.ui.TLAlertDialog;
import com.valdavo.timelist.common.ui.TLNumberPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The common dialogs hand the user's answer on through their confirm and cancel buttons (the
 * buttons of tl_base_dialog_bottom_action_layout): deleting and archiving ask through
 * TLAlertDialog, the focus settings through TLNumberPickerDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
  /**
   * The field initializer runs once per test instance, so each test gets its own activity and
   * fragment manager.
   */
  private final FragmentManager fm =
      Robolectric.buildActivity(TLBaseActivity.class).setup().get().getSupportFragmentManager();

  /**
   * Every callback appends here; the alert test clears it between its two halves.
   */
  private final StringBuilder answer = new StringBuilder();

  private TLAlertDialog showAlert() {
    new TLAlertDialog.Builder(fm).setMessage("确定删除任务？")
        .setPositiveButton("删除", (d, w) -> answer.append("delete"))
        .setNegativeButton("取消", (d, w) -> answer.append("keep"))
        .show();
    // show commits the fragment asynchronously, so the looper must idle before findFragmentByTag
    // can find it.
    shadowOf(Looper.getMainLooper()).idle();
    return (TLAlertDialog) fm.findFragmentByTag("alert_dialog");
  }

  @Test
  public void alertRunsTheActionOfTheButtonTapped() {
    TextView confirm = showAlert().requireView().findViewById(R.id.confirm_text);
    assertEquals("删除", confirm.getText().toString());
    confirm.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("delete", answer.toString());
    // After the confirm tap the dialog removes itself from the fragment manager.
    assertNull(fm.findFragmentByTag("alert_dialog"));

    // Cleared so that the second half sees only the cancel answer.
    answer.setLength(0);
    showAlert().requireView().findViewById(R.id.cancel_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("keep", answer.toString());
  }

  @Test
  public void numberPickerReportsThePickedValueOnConfirmOnly() {
    TLNumberPickerDialog picker = new TLNumberPickerDialog();
    picker.setSelectedValue("25");
    picker.setValueCallback(value -> {
      answer.append(value);
      // The callback is a Kotlin function type returning Unit, so the Java lambda must return
      // Unit.INSTANCE.
      return kotlin.Unit.INSTANCE;
    });
    picker.show(fm, "picker");
    shadowOf(Looper.getMainLooper()).idle();
    picker.requireView().findViewById(R.id.cancel_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Cancel reports nothing, so the builder is still empty.
    assertEquals("", answer.toString());

    // The same instance is shown again after the cancel tap dismissed it; with no wheel change,
    // confirm reports the preset "25".
    picker.show(fm, "picker");
    shadowOf(Looper.getMainLooper()).idle();
    picker.requireView().findViewById(R.id.confirm_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("25", answer.toString());
  }
}
