package media.matroska;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.List;
import java.util.Map;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {
    /**
     * The factory holds no fields, so this one shared instance can serve every caller.
     */
    public static final MatroskaExtractorsFactory INSTANCE = new MatroskaExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The Uri and header overload hands this factory to the interface default instead of building its own
        // list.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
