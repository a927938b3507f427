/*
 * Delivers a listener-registry event to a PlaybackListener, chosen by kind: kind 0 makes no
 * callback, and any other kind passes the stored DecoderStats to onDecoderStats.
 */
package com.ixvonix.lib;

public final class CallbackAdapter implements ListenerRegistry.Event {
    public final int kind;
    public final DecoderStats counters;

    public CallbackAdapter(int i, PlaybackListener.EventInfo eventInfo, DecoderStats counters) {
        this.kind = i;
        this.counters = counters;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                DecoderStats counters = this.counters;
                ((PlaybackListener) obj).onDecoderStats(counters);
                return;
        }
    }
}
