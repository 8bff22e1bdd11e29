/*
 * Exposes one shared ExtractorsFactory whose createExtractors returns the extractors built by
 * Ac3Extractor.FACTORY, for ExoPlayer to parse AC-3 streams.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;

public final class Ac3ExtractorFactory implements ExtractorsFactory{

    public static final Ac3ExtractorFactory instance=new Ac3ExtractorFactory();

    @Override
    public final Extractor[] createExtractors(){
        return Ac3Extractor.FACTORY.createExtractors();
    }

}
