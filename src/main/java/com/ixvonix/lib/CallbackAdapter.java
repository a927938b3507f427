package com.ixvonix.lib;

public final class CallbackAdapter implements ListenerNotifier.Event {
    public final int kind;
    public final DecoderStats counters;

    /**
     * The event info argument is not kept; only the kind and the counters decide what invoke does.
     */
    public CallbackAdapter(int i, PlaybackEventListener.EventInfo eventInfo, DecoderStats counters) {
        this.kind = i;
        this.counters = counters;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 only touches the listener so a null one still throws; every other kind forwards
        // the decoder counters.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) obj).getClass();
                return;
            default:
                DecoderStats counters = this.counters;
                ((PlaybackEventListener) obj).onDecoderStats(counters);
                return;
        }
    }
}
