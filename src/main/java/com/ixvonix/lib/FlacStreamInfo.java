package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.util.Collections;

/**
 * Holder for FLAC metadata block.
 */
public final class FlacStreamInfo {

  /** Smallest possible valid block size, in samples. */
  public final int minBlockSize;
  /** Largest possible valid block size, in samples. */
  public final int maxBlockSize;
  /** Smallest possible valid frame size, in bytes. */
  public final int minFrameSize;
  /** Largest possible valid frame size, in bytes. */
  public final int maxFrameSize;
  /** Sample rate of stream in Hz. */
  public final int sampleRate;
  /** Int identifier for sample rate. */
  public final int sampleRateCode;
  /** Number of channels in stream. */
  public final int channels;
  /** Bits per sample. */
  public final int bitsPerSample;
  /** Int identifier for bit depth. */
  public final int bitDepthCode;
  /** Total number of interchannel samples in stream. */
  public final long totalSamples;
  /** Seek points of the stream. */
  @Nullable public final SeekTable seekTable;
  /** Metadata for the FLAC stream */
  @Nullable public final Metadata metadata;

  /**
   * Constructs the stream info from a byte array.
   *
   * @param data Stream info data.
   * @param offset Byte offset in {@code data} at which parsing starts.
   */
  public FlacStreamInfo(byte[] data, int offset) {
    // The parser spans the whole array and starts at offset. It reads 16+16+24+24+20+3+5+36 = 144
    // bits, so data needs offset + 18 bytes.
    ParsableBitArray scratch = new ParsableBitArray(data, data.length);
    // The position is in bits, so offset 4 skips 32 bits.
    scratch.setPosition(offset * 8);
    minBlockSize = scratch.readBits(16);
    maxBlockSize = scratch.readBits(16);
    minFrameSize = scratch.readBits(24);
    maxFrameSize = scratch.readBits(24);
    sampleRate = scratch.readBits(20);
    sampleRateCode = sampleRateToCode(sampleRate);
    // Channels and bit depth are stored minus one. That gives 1–8 channels and 1–32 bits.
    channels = scratch.readBits(3) + 1;
    bitsPerSample = scratch.readBits(5) + 1;
    bitDepthCode = bitDepthToCode(bitsPerSample);
    // We bitwise & with 0XFFFFFFFFL to make sure result is unsigned.
    totalSamples = (long) scratch.readBits(4) << 32 | (scratch.readBits(32) & 0xFFFFFFFFL);

    // Built from raw bytes, the stream never has a seek table or metadata.
    seekTable = null;
    metadata = null;
  }

  public FlacStreamInfo(
      int minBlockSize,
      int maxBlockSize,
      int minFrameSize,
      int maxFrameSize,
      int sampleRate,
      int channels,
      int bitsPerSample,
      long totalSamples,
      @Nullable SeekTable seekTable,
      @Nullable Metadata metadata) {
    this.minBlockSize = minBlockSize;
    this.maxBlockSize = maxBlockSize;
    this.minFrameSize = minFrameSize;
    this.maxFrameSize = maxFrameSize;
    this.sampleRate = sampleRate;
    this.sampleRateCode = sampleRateToCode(sampleRate);
    this.channels = channels;
    this.bitsPerSample = bitsPerSample;
    this.bitDepthCode = bitDepthToCode(bitsPerSample);
    this.totalSamples = totalSamples;
    this.seekTable = seekTable;
    this.metadata = metadata;
  }

  /** Returns stream duration in microseconds, or the unset time value if the length is unknown. */
  public final long getDurationUs() {
    // A count of 0 means the length is unknown. For example, 441000 samples at 44100 Hz gives
    // 10,000,000 µs. A 36-bit count times 1,000,000 stays within long range. A sampleRate of 0
    // with a nonzero count throws ArithmeticException.
    return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000L / sampleRate;
  }

  /** Parses sample rate int from {@link #sampleRate}. */
  public static int sampleRateToCode(int sampleRate) {
    // Rates not listed map to -1.
    switch (sampleRate) {
      case 88200:
        return 1;
      case 176400:
        return 2;
      case 192000:
        return 3;
      case 8000:
        return 4;
      case 16000:
        return 5;
      case 22050:
        return 6;
      case 24000:
        return 7;
      case 32000:
        return 8;
      case 44100:
        return 9;
      case 48000:
        return 10;
      case 96000:
        return 11;
      default:
        return -1;
    }
  }

  /** Parses bit depth int from {@link #bitsPerSample}. */
  public static int bitDepthToCode(int bitsPerSample) {
    // Depths not listed map to -1. Code 3 is never returned.
    switch (bitsPerSample) {
      case 8:
        return 1;
      case 12:
        return 2;
      case 16:
        return 4;
      case 20:
        return 5;
      case 24:
        return 6;
      default:
        return -1;
    }
  }

  /** Converts this object into a {@link Format} with the provided metadata. */
  public final Format toFormat(byte[] binaryMetadata, @Nullable Metadata id3Metadata) {

    // Sets the high bit of the block header byte.
    binaryMetadata[4] = (byte) 0x80;
    // A maxFrameSize of 0 means unknown and becomes -1.
    int maxInputSize = maxFrameSize > 0 ? maxFrameSize : -1;
    // If both are present, the result is this.metadata with the ID3 entries appended. Otherwise it is
    // whichever is non-null, or null.
    Metadata metadata = this.metadata != null ? id3Metadata != null
            ? this.metadata.copyWithAppendedEntriesFrom(id3Metadata) : this.metadata : id3Metadata;
    Format.Builder aVar = new Format.Builder();
        aVar.setSampleMimeType("audio/flac");
        aVar.setMaxInputSize(maxInputSize);
        aVar.setChannelCount(channels);
        aVar.setSampleRate(sampleRate);
        // The list wraps the caller's array, including the byte changed above.
        aVar.setInitializationData(Collections.singletonList(binaryMetadata));
        aVar.setMetadata(metadata);
    return aVar.build();
  }

  /**
   * Seek points of the stream.
   */
  public static final class SeekTable {
    /**
     * Timestamps and offsets pair up by index. Their lengths are not checked.
     */
    public final long[] timestamps;

    public final long[] offsets;

    public SeekTable(long[] timestamps, long[] offsets) {
      this.timestamps = timestamps;
      this.offsets = offsets;
    }
  }
}
