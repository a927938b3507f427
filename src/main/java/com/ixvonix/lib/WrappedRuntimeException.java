/*
 * Unchecked exception whose three constructors pass a message, a message with cause, or a cause
 * straight to RuntimeException.
 */
package com.ixvonix.lib;

public class WrappedRuntimeException extends RuntimeException {
	public static final long serialVersionUID = -4086729973971783390L;

	public WrappedRuntimeException(String string) {
		super(string);
	}

	public WrappedRuntimeException(String string, Throwable throwable) {

		super(string, throwable);
	}

	public WrappedRuntimeException(Exception e) {

		super(e);
	}
}
