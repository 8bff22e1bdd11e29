/*
 * Contract for building an image transcoder from an image format and a resize flag;
 * implementations may return null.
 */
package galvatix;

import javax.annotation.Nullable;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;

public interface ImageTranscoderFactory {
    @Nullable
    ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled);
}
