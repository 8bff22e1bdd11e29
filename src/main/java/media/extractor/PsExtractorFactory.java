/*
 * Exposes one shared ExtractorsFactory whose createExtractors returns the extractors built by
 * PsExtractor.FACTORY, for ExoPlayer to parse MPEG program streams.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

public final class PsExtractorFactory implements ExtractorsFactory{

    public static final PsExtractorFactory instance=new PsExtractorFactory();

    @Override
    public final Extractor[] createExtractors(){
        return PsExtractor.FACTORY.createExtractors();
    }

}
