/*
 * Each call returns a new IntPool constructed with the argument 8.
 */
package com.ixvonix.lib;

public final class PoolFactory {
	public static IntPool create() {
		return new IntPool(8);
	}
}
