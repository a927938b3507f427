package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ParsableByteArray;

/**
 * Metadata entry holding a string read from the remaining bytes of a buffer.
 */
public final class NameAtom implements MetadataEntry {

    public final String name;

    private NameAtom(String name) {
        this.name = name;
    }

    /**
     * Reads all bytes left in the given buffer as the entry's string.
     *
     * @param data The buffer to read from.
     * @return The parsed {@link NameAtom}.
     */
    public static NameAtom parseFrom(ParsableByteArray data) {
        // Consumes the buffer to its end, so nothing after this entry can be read from the same
        // buffer; an empty remainder yields an empty string.
        String name = data.readString(data.bytesLeft());

        return new NameAtom(name);
    }

    @Override
    public int getType() {
        return 1852994675;
    }

}
