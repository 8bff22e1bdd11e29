package galvatix;

import javax.annotation.Nullable;

import v8.ImageFormat;

/**
 * May return null, so callers must handle a format that gets no transcoder.
 */
public interface ImageTranscoderFactory {
    @Nullable
    ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled);
}
