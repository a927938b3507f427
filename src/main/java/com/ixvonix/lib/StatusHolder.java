/*
 * Base class holding a shared status provider, along with an exception type built from a message
 * only.
 */
package com.ixvonix.lib;

public abstract class StatusHolder {
    public final StatusProvider status;

    public StatusHolder(StatusProvider status) {
        this.status = status;
    }

    public final static class StatusException extends BaseException {
        public StatusException(String str) {
            super(str, null, false, 1);
        }
    }
}
