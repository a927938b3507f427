/*
 * Detects and feeds AC-3 style audio to ExoPlayer's Ac3Reader. sniff skips leading ID3 tags, then
 * looks for four back-to-back sync frames within 8192 bytes of the audio start. init registers the
 * tracks as unseekable. Each read pushes up to one buffer of raw bytes into the reader, and seek
 * only resets the packet-start flag.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;

public final class Mp3Extractor implements Extractor {
    public final Ac3Reader reader = new Ac3Reader((String) null);
    /**
     * Set after the first read so packetStarted is called once per stream or per seek.
     */
    public boolean started;
    /**
     * Reused for every read, so data from the previous read is overwritten.
     */
    public final ParsableByteArray buffer = new ParsableByteArray(2786);

    @Override
    public final boolean sniff(ExtractorInput mediaInput) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(10);
        // Total bytes of ID3 tags seen so far, i.e. where the audio search begins.
        int i = 0;
        while (true) {
            byte[] bArr = scratch.getData();
            DefaultExtractorInput input = (DefaultExtractorInput) mediaInput;
            input.peekFully(bArr, 0, 10, false);
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                input.resetPeekPosition();
                input.advancePeekPosition(i, false);
                int i2 = 0;
                // Candidate start of the first sync frame; i2 counts how many consecutive frames
                // matched from it.
                int i3 = i;
                // look for four consecutive sync frames (sync word 0x0B77)
                while (true) {
                    input.peekFully(scratch.getData(), 0, 6, false);
                    scratch.setPosition(0);
                    if (scratch.readUnsignedShort() != 2935) {
                        input.resetPeekPosition();
                        i3++;
                        // After a mismatch, the search restarts one byte past the last candidate,
                        // and the frame count drops to zero. It gives up once the candidate is
                        // 8192 bytes past the audio start.
                        if (i3 - i >= 8192) {
                            return false;
                        }
                        input.advancePeekPosition(i3, false);
                        i2 = 0;
                        continue;
                    }
                    if (++i2 >= 4) {
                        return true;
                    }
                    byte[] header = scratch.getData();
                    int frameSize;
                    if (header.length < 6) {
                        frameSize = -1;
                    } else if ((header[5] & 0xf8) >> 3 > 10) {
                        frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
                    } else {
                        byte b = header[4];
                        frameSize = SyncFrameUtil.frameSize((b & 0xc0) >> 6, b & 0x3f);
                    }
                    if (frameSize == -1) {
                        return false;
                    }
                    // Six header bytes were already peeked, so only the rest of the frame is
                    // skipped to reach the next sync word.
                    input.advancePeekPosition(frameSize - 6, false);
                }
            }
            scratch.skipBytes(3);
            // The tag size follows the three marker bytes and three more header bytes; the whole
            // tag is that size plus its 10-byte header.
            int t = scratch.readSynchSafeInt();
            i += t + 10;
            input.advancePeekPosition(t, false);
        }
    }

    @Override
    public final int read(ExtractorInput mediaInput, PositionHolder seekPosition) throws IOException {
        byte[] bArr = this.buffer.getData();
        int read = ((DefaultExtractorInput) mediaInput).read(bArr, 0, 2786);
        // -1 is passed on as end of input; 0 tells the caller to keep reading.
        if (read == -1) {
            return -1;
        }
        this.buffer.setPosition(0);
        this.buffer.setLimit(read);
        if (!this.started) {
            // Timestamps start at 0 for the first chunk after creation or after any seek.
            this.reader.packetStarted(0L, 4);
            this.started = true;
        }
        this.reader.consume(this.buffer);
        return 0;
    }

    @Override
    public final void seek(long j, long j2) {
        this.started = false;
        this.reader.seek();
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
        // The stream cannot seek and has an unset duration.
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
