/*
 * Supplies a fresh extractor array chosen by a fixed type code: 0 delegates to
 * ExtractorsFactory.a(), 1 to FragmentedMp4Extractor.a(), and any other value to Ac4Extractor.a().
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.ts.Ac4Extractor;

public final class ExtractorsFactoryByType implements ExtractorsFactory {

    public final int type;

    public ExtractorsFactoryByType(int type) {
        this.type = type;
    }

    @Override
    public final Extractor[] createExtractors() {
        // type is final, so one instance returns the same kind of extractors on every call.
        switch (this.type) {
            case 0:
                return ExtractorsFactory.a();
            case 1:
                return FragmentedMp4Extractor.a();
            default:
                return Ac4Extractor.a();
        }
    }

}
