/*
 * Exposes one shared ExtractorsFactory whose createExtractors returns the extractors built by
 * AdtsExtractor.FACTORY, for ExoPlayer to parse ADTS AAC streams.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

public final class AdtsExtractorFactory implements ExtractorsFactory{

    public static final AdtsExtractorFactory instance=new AdtsExtractorFactory();

    @Override
    public final Extractor[] createExtractors(){
        return AdtsExtractor.FACTORY.createExtractors();
    }

}
