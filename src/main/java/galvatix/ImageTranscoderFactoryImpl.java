/*
 * Factory that hands out a new SimpleImageTranscoder on each call, built from the caller's resize
 * flag and the quality value fixed at construction.
 */
package galvatix;

import com.facebook.infer.annotation.Nullsafe;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoder;

@Nullsafe(Nullsafe.Mode.STRICT)
public class ImageTranscoderFactoryImpl implements ImageTranscoderFactory {

  /**
   * Passed unchanged to every transcoder this factory builds.
   */
  private final int quality;

  public ImageTranscoderFactoryImpl(int quality) {
    this.quality = quality;
  }

  @Override
  public ImageTranscoder createImageTranscoder(
      final ImageFormat imageFormat, boolean isResizingEnabled) {

    // Returns a non-null transcoder, which is narrower than the interface's nullable contract.
    return new SimpleImageTranscoder(isResizingEnabled, quality);
  }
}
