/*
 * Peeks at consecutive ID3 tags from the current input position. Only the first tag is decoded
 * into Metadata, and the rest are skipped. The peek position is then left just past all of them.
 * Each pass reads a 10-byte header into the reused buffer, and a non-ID3 header or end of input
 * ends the loop.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Reader {
  public final ParsableByteArray buffer = new ParsableByteArray(10);

  @Nullable
  public final Metadata parse(ExtractorInput input, @Nullable Id3Decoder.FramePredicate id3FramePredicate)
      throws IOException {
    Metadata result = null;
    int totalFramesSize = 0;
    while (true) {
      try {
        input.peekFully(buffer.getData(), 0, 10, false);
      } catch (EOFException e) {
        // End of input reached.
        break;
      }
      buffer.setPosition(0);
      int tagId = buffer.readUnsignedInt24();
      // 4801587 is "ID3" read as a 24-bit value.
      if (tagId != 4801587) {
        // Not an ID3 tag.
        break;
      }
      buffer.skipBytes(3); // version, flags
      // The frames size is synchsafe, so each byte carries 7 bits, and the whole tag adds the 10
      // header bytes.
      int framesSize = buffer.readSynchSafeInt();
      int tagSize = 10 + framesSize;
      if (result == null) {
        byte[] id3Data = new byte[tagSize];
        System.arraycopy(buffer.getData(), 0, id3Data, 0, 10);
        // The header bytes already peeked are copied first, so the decoder gets the complete tag
        // in one array.
        input.peekFully(id3Data, 10, framesSize, false);
        result = new Id3Decoder(id3FramePredicate).decode(id3Data, tagSize);
      } else {
        // Later tags are passed over without decoding, but their sizes still count toward the
        // total.
        input.advancePeekPosition(framesSize, false);
      }
      totalFramesSize += tagSize;
    }
    // Resetting and then advancing by the summed sizes skips every tag seen. Two tags with 100 and
    // 50 frame bytes give 110 + 60 = 170.
    input.resetPeekPosition();
    input.advancePeekPosition(totalFramesSize, false);
    return result;
  }
}
