/*
 * Two static methods take a Transformer.Listener and a MediaItem, the error one also an Exception,
 * and return without using their arguments.
 */
package media.transform;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.transformer.Transformer;

public final class TransformerCallbacks {
    public static void notifyStarted(Transformer.Listener listener, MediaItem mediaItem) {
    }

    public static void notifyError(Transformer.Listener listener, MediaItem mediaItem, Exception exc) {
    }
}
