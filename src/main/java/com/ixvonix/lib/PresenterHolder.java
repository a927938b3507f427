/*
 * Keeps one presenter reference as a Connector listener and declares no listener methods itself.
 */
package com.ixvonix.lib;

public final class PresenterHolder implements Connector.Listener {
	public final PresenterType presenter;

	public PresenterHolder(PresenterType presenter) {
		this.presenter = presenter;
	}
}
