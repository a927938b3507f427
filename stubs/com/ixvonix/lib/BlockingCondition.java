// Stand-in for media3's ConditionVariable as bundled in the BidMachine SDK: a gate that blocks
// until opened.
package com.ixvonix.lib;

public final class BlockingCondition {
    private boolean isOpen;

    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    public synchronized void block() throws InterruptedException {
        while (!isOpen) {
            wait();
        }
    }

    public synchronized void close() {
        isOpen = false;
    }
}
