// Stand-in for Fetch2's OutputResourceWrapper: the file a download is written to.
package com.ixvonix.lib;

import java.io.IOException;
import java.io.RandomAccessFile;

public class OutputResource {
    private final RandomAccessFile file;

    public OutputResource(RandomAccessFile file) {
        this.file = file;
    }

    public void setWriteOffset(long offset) throws IOException {
        file.seek(offset);
    }

    public void write(byte[] buffer, int length) throws IOException {
        file.write(buffer, 0, length);
    }

    public void close() throws IOException {
        file.close();
    }
}
