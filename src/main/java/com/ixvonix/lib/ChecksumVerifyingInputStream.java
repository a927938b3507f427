/*
 * Wraps an input stream so that at most a declared number of bytes can be read, feeding every byte
 * read into a CRC32 and throwing an IOException once the limit is used up and the checksum differs
 * from the expected value. Every read, skip and close call routes through readByte, readBytes,
 * skipByte and closeInput, which share the remaining count and the checksum state.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public final class ChecksumVerifyingInputStream extends InputStream {
    public final Checksum checksum = new CRC32();
    public final long expectedChecksum;
    /**
     * Bytes still allowed; it starts at the declared length and only goes down.
     */
    public long remaining;
    public final InputStream wrapped;

    public ChecksumVerifyingInputStream(InputStream wrapped, long length, long expectedChecksum) {
        this.wrapped = wrapped;
        this.expectedChecksum = expectedChecksum;
        this.remaining = length;
    }

    public final void verifyChecksum() throws IOException {
        // The check fires only when the limit is used up, so while remaining is above zero no
        // comparison is made.
        if (this.remaining <= 0 && this.expectedChecksum != this.checksum.getValue()) {
            throw new IOException("Checksum verification failed");
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] b) throws IOException {
        return readBytes(b, 0, b.length);
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        closeInput();
    }

    public final void closeInput() throws IOException {
        this.wrapped.close();
    }

    public final int readByte() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int read = this.wrapped.read();
        if (read >= 0) {
            this.checksum.update(read);
            this.remaining--;
        }
        // Verification runs after every read, so a mismatch surfaces on the read that consumes the
        // final allowed byte.
        verifyChecksum();
        return read;
    }

    public final int readBytes(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length request returns 0 before the end check, as the InputStream contract
        // requires.
        if (length == 0) {
            return 0;
        }
        if (this.remaining <= 0) {
            return -1;
        }
        // The request is clamped to remaining; e.g. length 8192 with remaining 100 asks the
        // wrapped stream for at most 100 bytes. The int cast cannot overflow because the minimum
        // never exceeds length.
        int read = this.wrapped.read(buffer, offset, (int) Math.min(length, this.remaining));
        if (read >= 0) {
            this.checksum.update(buffer, offset, read);
            // Reads are capped at the expected length, so remaining stops at zero.
            this.remaining -= read;
        }
        verifyChecksum();
        return read;
    }

    public final long skipByte(long n) throws IOException {
        // Skips at most one byte whatever n is, and that byte still goes into the checksum; the
        // result is 1 or 0.
        int read = readByte();
        if (read >= 0) {
            return 1L;
        }
        return 0L;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        return readByte();
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        return readBytes(bArr, i, i2);
    }

    @Override // java.io.InputStream
    public long skip(long j) throws IOException {
        return skipByte(j);
    }
}
