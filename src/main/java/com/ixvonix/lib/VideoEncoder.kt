/*
 * Turns a series of bitmaps into an H.264 track in an MP4 file through MediaCodec and MediaMuxer.
 * Each frame is scaled to the encoder's size, converted from ARGB into the codec's YUV input image
 * and queued with a time stamp taken from its index at 30 frames per second. After each frame the
 * output is drained without waiting. The muxer gets its track and starts only when the codec first
 * reports its output format. codec and muxer are null before start and after release, and then
 * addFrame, finish and drain do nothing.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File

/**
 * Encodes a painting's replay into an H.264 MP4: [start] opens the file, each [addFrame] adds one
 * bitmap as the next frame (scaled to the video size), [finish] ends the stream, [release] frees
 * the codec and the muxer (safe to call more than once).
 */
class VideoEncoder {
    companion object {
        private const val MIME = MediaFormat.MIMETYPE_VIDEO_AVC
        /**
         * The fixed video width in pixels; the height follows from the aspect ratio given to
         * start.
         */
        private const val WIDTH = 512
        private const val FRAME_RATE = 30
        /**
         * How long one wait for an encoded output buffer lasts, in microseconds (10 ms).
         */
        private const val TIMEOUT_US = 10_000L

        /** The one temp video file the share screens write and share. */
        @JvmStatic
        fun getOutputPath(context: Context): String =
            File(context.externalCacheDir ?: context.cacheDir, "share_video.mp4").absolutePath
    }

    private var codec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    /**
     * The muxer's track for the video; it is -1 until the codec reports its output format.
     */
    private var trackIndex = -1
    /**
     * release reads this flag because MediaMuxer.stop may only follow start; until it is true,
     * encoded samples are not written.
     */
    private var muxerStarted = false
    /**
     * Counts the frames queued since start; it sets each frame's time stamp and the end-of-stream
     * time.
     */
    private var frameIndex = 0L
    private var width = WIDTH
    private var height = WIDTH
    /**
     * Reused for every output buffer that drain dequeues; it holds that buffer's offset, size,
     * flags and time.
     */
    private val bufferInfo = MediaCodec.BufferInfo()

    /** Opens [path] for a video [WIDTH] px wide whose height is the width times [aspectRatio] (height / width). */
    fun start(path: String, aspectRatio: Float) {
        width = WIDTH
        // The height is rounded down to an even number because 4:2:0 chroma covers 2 × 2 pixel
        // blocks. Example: aspect 1.5 gives 768; aspect 0.333 gives round(170.5) = 171, then 85 ×
        // 2 = 170.
        height = (Math.round(WIDTH * aspectRatio) / 2) * 2
        // A zero or negative ratio would give no height, so the video falls back to a 512 × 512
        // square.
        if (height <= 0) height = WIDTH
        val format = MediaFormat.createVideoFormat(MIME, width, height)
        // The flexible YUV format lets addFrame write through getInputImage, whose planes writeYuv
        // fills at their own strides.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
        // The bit rate grows with the frame area: 512 × 768 × 4 = 1,572,864 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
        // One key frame every second, that is every 30 frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        // Any earlier video at the path is removed before the muxer writes a new one there.
        File(path).delete()
        val encoder = MediaCodec.createEncoderByType(MIME)
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        encoder.start()
        codec = encoder
        muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // State from an earlier run is reset, so the encoder can be started again after release.
        trackIndex = -1
        muxerStarted = false
        frameIndex = 0
    }

    /** Adds [bitmap] as the next frame. */
    fun addFrame(bitmap: Bitmap) {
        val encoder = codec ?: return
        // The bitmap is scaled only when its size differs; only the scaled copy is recycled, never
        // the caller's bitmap.
        val frame = if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, true)
        val pixels = IntArray(width * height)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        if (frame !== bitmap) frame.recycle()
        // A timeout of -1 waits until the codec frees an input buffer, so this call can block the
        // calling thread.
        val index = encoder.dequeueInputBuffer(-1)
        if (index >= 0) {
            val image = encoder.getInputImage(index)
            if (image != null) {
                writeYuv(pixels, image.planes)
            }
            // The size is one 4:2:0 frame, a full luma plane plus two quarter-size chroma planes:
            // 512 × 512 gives 393,216 bytes. The time stamp uses the index before it is increased.
            encoder.queueInputBuffer(index, 0, width * height * 3 / 2, presentationTimeUs(frameIndex++), 0)
        }
        // Passing false takes only the output that is ready, so encoded data does not pile up in
        // the codec while frames keep coming.
        drain(false)
    }

    /** Ends the stream; with [endOfStream] the codec is told so and drained to the end. */
    fun finish(endOfStream: Boolean) {
        val encoder = codec ?: return
        if (endOfStream) {
            // The end-of-stream buffer is empty and carries the time after the last frame; for
            // example, 30 frames give 1,000,000 µs.
            val index = encoder.dequeueInputBuffer(-1)
            if (index >= 0) {
                encoder.queueInputBuffer(index, 0, 0, presentationTimeUs(frameIndex), MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            }
        }
        // With false, nothing is signalled, only ready output is written, and the codec stays
        // open.
        drain(endOfStream)
    }

    fun release() {
        try {
            // stop throws in some codec states; the exception is caught so that the release, the
            // muxer's stop and the nulling still run.
            codec?.stop()
        } catch (e: Exception) {
        }
        codec?.release()
        codec = null
        try {
            // Stopping is skipped when the muxer never started, since MediaMuxer.stop throws in
            // that case.
            if (muxerStarted) muxer?.stop()
        } catch (e: Exception) {
        }
        muxer?.release()
        muxer = null
        muxerStarted = false
    }

    /**
     * Frame n starts at n/30 s: frame 45 gives 45,000,000 / 30 = 1,500,000 µs.
     */
    private fun presentationTimeUs(frame: Long): Long = frame * 1_000_000L / FRAME_RATE

    private fun drain(untilEnd: Boolean) {
        val encoder = codec ?: return
        val output = muxer ?: return
        while (true) {
            val index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
            when {
                // Without untilEnd, an empty wait returns; with it, the loop keeps waiting for the
                // end-of-stream buffer.
                index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!untilEnd) return
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    // The muxer can only take a track once the codec's output format is known, and
                    // it must start after its tracks are added; this happens before the first
                    // encoded frame comes out.
                    trackIndex = output.addTrack(encoder.outputFormat)
                    output.start()
                    muxerStarted = true
                }
                index >= 0 -> {
                    val data = encoder.getOutputBuffer(index)
                    // Codec-config buffers hold the stream's setup data, which reaches the muxer
                    // through the output format, so their size is zeroed and they are not written
                    // as samples.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) bufferInfo.size = 0
                    // Frames that leave the codec before the muxer starts are dropped.
                    if (data != null && bufferInfo.size > 0 && muxerStarted) {
                        data.position(bufferInfo.offset)
                        data.limit(bufferInfo.offset + bufferInfo.size)
                        output.writeSampleData(trackIndex, data, bufferInfo)
                    }
                    encoder.releaseOutputBuffer(index, false)
                    // The end-of-stream buffer is released like any other before the loop returns.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
            }
        }
    }

    /** ARGB pixels into the codec's YUV 4:2:0 planes (BT.601), whatever their strides. */
    private fun writeYuv(pixels: IntArray, planes: Array<android.media.Image.Plane>) {
        // Plane 0 is luma and planes 1 and 2 are U and V; the pixel stride covers both planar (1)
        // and interleaved (2) chroma layouts.
        val yPlane = planes[0]
        val uPlane = planes[1]
        val vPlane = planes[2]
        for (row in 0 until height) {
            for (col in 0 until width) {
                val c = pixels[row * width + col]
                val r = (c shr 16) and 0xff
                val g = (c shr 8) and 0xff
                val b = c and 0xff
                // Integer BT.601 with studio range: white gives (220 × 255 + 128) >> 8 = 219, plus
                // 16 = 235; black gives 16. Alpha is ignored.
                val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                yPlane.buffer.put(row * yPlane.rowStride + col * yPlane.pixelStride, y.coerceIn(0, 255).toByte())
                // Chroma is taken from the top-left pixel of each 2 × 2 block, not averaged; for
                // any grey pixel U and V come out at 128.
                if (row % 2 == 0 && col % 2 == 0) {
                    val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                    val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                    val cr = row / 2
                    val cc = col / 2
                    uPlane.buffer.put(cr * uPlane.rowStride + cc * uPlane.pixelStride, u.coerceIn(0, 255).toByte())
                    vPlane.buffer.put(cr * vPlane.rowStride + cc * vPlane.pixelStride, v.coerceIn(0, 255).toByte())
                }
            }
        }
    }
}
