/*
 * Exposes one shared ExtractorsFactory whose createExtractors returns the extractors built by
 * Ac4Extractor.FACTORY, for ExoPlayer to parse AC-4 streams.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

public final class Ac4ExtractorFactory implements ExtractorsFactory{

    public static final Ac4ExtractorFactory instance=new Ac4ExtractorFactory();

    @Override
    public final Extractor[] createExtractors(){
        return Ac4Extractor.FACTORY.createExtractors();
    }

}
