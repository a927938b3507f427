/*
 * Contract for a codec that is configured with a format and hands out nullable input and output
 * buffers.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public interface BufferCodec<I, O, E extends CodecException>
{
    void configure(CodecFormat format) throws CodecException;
    
    void flush();
    
    void release();
    
    @Nullable
    I dequeueInputBuffer() throws E;
    
    @Nullable
    O dequeueOutputBuffer() throws E;
}
