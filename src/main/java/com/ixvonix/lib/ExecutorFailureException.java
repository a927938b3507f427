/*
 * Unchecked exception that wraps a failure thrown by an executor, or carries no cause.
 */
package com.ixvonix.lib;

public final class ExecutorFailureException extends RuntimeException {
    public ExecutorFailureException() {
    }

    public ExecutorFailureException(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
