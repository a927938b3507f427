/*
 * Holds the suspended state of a wrapper VAST document load: the loader, the chain of wrappers
 * gathered so far, the resumed result and a flags word. On resume it stores the result, sets the
 * top bit of flags, and calls the owner's loadAndParseWrapperVastDocument again with itself as the
 * continuation.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdLoaderImpl", f = "VastAdLoader.kt", l = {804, 358, 369}, m = "loadAndParseWrapperVastDocument")
public final class WrapperVastLoadContinuation extends ContinuationImpl {
    public int flags;
    public VastAdLoaderImpl loader;
    public final VastAdLoaderImpl owner;
    public Object result;
    public List wrapperChain;

    public WrapperVastLoadContinuation(VastAdLoaderImpl owner, Continuation<? super WrapperVastLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // For example, flags 2 becomes 0x80000002 before re-entry; the re-entered call is given
        // null for both data arguments and this object.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadAndParseWrapperVastDocument(null, null, this);
    }
}
