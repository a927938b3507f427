/*
 * Supplies extractors for media parsing: index 0 returns Matroska extractors, and any other index
 * returns MPEG program stream extractors.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor;
import io.bidmachine.media3.extractor.ts.PsExtractor;

public final class ExtractorFactory implements ExtractorsFactory {
    public final int index;

    public ExtractorFactory(int i) {
        this.index = i;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.index) {
            case 0:
                return MatroskaExtractor.a();
            default:
                return PsExtractor.a();
        }
    }
}
