/*
 * Exception for a failed media decoder whose message names the codec, or reads "Decoder failed:
 * null" when there is no codec info.
 */
package com.ixvonix.lib;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

/**
 * Thrown when a failure occurs in a MediaCodec decoder.
 */
public class DecoderFailedException extends CodecException {

    @Nullable
    public final String diagnosticInfo;

    public DecoderFailedException(IllegalStateException cause, @Nullable CodecInfo codecInfo) {
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.codecName), cause);
        // Diagnostic text is kept only on API 21 and later, and only when the cause is a
        // MediaCodec.CodecException.
        if (DeviceUtils.SDK_INT >= 21 && (cause instanceof MediaCodec.CodecException)) {
            diagnosticInfo = ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        } else {
            diagnosticInfo = null;
        }
    }

}
