/*
 * Exposes one shared ExtractorsFactory whose createExtractors returns the extractors built by
 * TsExtractor.FACTORY, for ExoPlayer to parse MPEG transport streams.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

public final class TsExtractorFactory implements ExtractorsFactory{

    public static final TsExtractorFactory instance=new TsExtractorFactory();

    @Override
    public final Extractor[] createExtractors(){
        return TsExtractor.FACTORY.createExtractors();
    }

}
