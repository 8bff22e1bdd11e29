/*
 * An SoSource where unpacking always throws and loading returns 1 without loading anything.
 */
package nativeloader;

import android.os.StrictMode;

import com.facebook.soloader.SoSource;

import java.io.File;

public class TestUnpacker extends SoSource {
  @Override
  public File unpackLibrary(String tempFileName) {
    throw new UnsupportedOperationException("unpacking not supported in test mode");
  }

  @Override
  public int loadLibrary(String soName, int flags, StrictMode.ThreadPolicy oldPolicy) {
    // Ignores soName, flags and oldPolicy, and returns 1.
    return 1;
  }
}
