package com.valdavo.timelist;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (README): launches the app from its launcher activity under Robolectric, runs
 * it through the splash screen, and writes target/start/screen.png and target/start/activity.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
  @Test
  public void start() throws Exception {
    AppDriver driver = new AppDriver();
    driver.launch();
    Activity shown = driver.advance(1000);
    File dir = new File("target/start");
    driver.screenshot(new File(dir, "screen.png"));
    Files.write(new File(dir, "activity.txt").toPath(),
        (shown.getClass().getName() + "\n").getBytes(StandardCharsets.UTF_8));
    System.out.println("Showing: " + shown.getClass().getName() + " (target/start/screen.png)");
  }
}
