/*
 * Hands each accepted value to the sink chosen by kind: kind 0 appends a PendingEntry to a
 * LinkedList, kind 1 passes a Location to an androidx Consumer, and any other kind sets the BitSet
 * bit at the Integer's index.
 */
package com.ixvonix.lib;

import android.location.Location;

import java.util.BitSet;
import java.util.LinkedList;
import java.util.function.Consumer;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object sink;

    public DispatchingConsumer(Object sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((LinkedList) sink).addLast((PendingEntry) value);
                return;
            case 1:
                ((androidx.core.util.Consumer) sink).accept((Location) value);
                return;
            default:
                ((BitSet) sink).set(((Integer) value).intValue());
                return;
        }
    }
}
