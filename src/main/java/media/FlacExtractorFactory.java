/*
 * Supplies ExoPlayer with FLAC extractors only, through a shared stateless instance.
 */
package media;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.List;
import java.util.Map;

public final class FlacExtractorFactory implements ExtractorsFactory {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final FlacExtractorFactory INSTANCE = new FlacExtractorFactory();

    @Override
    public Extractor[] createExtractors() {
        // Returns a fresh array from FlacExtractor's factory on each call.
        return FlacExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(
            Uri uri, Map<String, List<String>> responseHeaders) {
        // The interface default ignores uri and headers and falls back to createExtractors().
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }
}
