/*
 * Checks that ChecksumVerifyingInputStream passes the wrapped bytes through unchanged when the
 * expected length and CRC32 match. It also checks that the stream throws IOException once that
 * length has been read and the checksum differs. Both tests take their expected value from crc
 * over the same DATA.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import org.junit.Test;

public class ChecksumVerifyingInputStreamTest {
    private static final byte[] DATA = "colour by number".getBytes();

    /**
     * Returns the CRC32 of the whole array, which is the value the stream is given as its expected
     * checksum.
     */
    private static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    @Test
    public void readsWholeStreamWhenChecksumMatches() throws IOException {
        ChecksumVerifyingInputStream in = new ChecksumVerifyingInputStream(
                new ByteArrayInputStream(DATA), DATA.length, crc(DATA));
        byte[] out = new byte[DATA.length];
        int n = 0;
        // A read may return fewer bytes than asked for, so the loop keeps filling the rest of the
        // buffer until all DATA.length bytes are in.
        while (n < out.length) {
            n += in.read(out, n, out.length - n);
        }
        assertArrayEquals(DATA, out);
    }

    @Test
    public void failsOnceTheExpectedLengthIsReadWithAnotherChecksum() {
        ChecksumVerifyingInputStream in = new ChecksumVerifyingInputStream(
                new ByteArrayInputStream(DATA), DATA.length, crc(DATA) + 1);
        assertThrows(IOException.class, () -> {
            while (in.read() >= 0) { }
        });
    }
}
