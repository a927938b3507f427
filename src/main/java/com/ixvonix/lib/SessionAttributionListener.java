/*
 * Receives attribution results for a session manager, updates its stored state, and notifies every
 * registered listener of success or failure.
 */
package com.ixvonix.lib;

import java.util.Map;
import java.util.Set;

public final class SessionAttributionListener implements AttributionHandler.Callback {
	public final SessionManager owner;

	public SessionAttributionListener(SessionManager session) {
		this.owner = session;
	}

	@Override
	public final void onSuccess(com.singular.sdk.internal.a result) {
		SessionManager session = this.owner;
		session.resultReceived = true;
		session.store.save(result);
		// The comparison must happen before lastResult is overwritten below, because in the
		// reverse order the two values would always be equal.
		if (result.equals(this.owner.lastResult)) {
			this.owner.resultChanged = false;
		} else {
			this.owner.resultChanged = true;
		}
		session.lastResult = result;
		for (Map.Entry entry : ((Set<Map.Entry>) session.listeners.entrySet())) {
			SessionManager.Listener value = (SessionManager.Listener) entry.getValue();
			boolean changed = this.owner.resultChanged;
			value.onUpdated();
		}
	}

	@Override
	public final void onError() {
		SessionManager session = this.owner;
		// A failure clears inProgress but leaves resultReceived and lastResult as they were.
		session.inProgress = false;
		for (Map.Entry entry : ((Set<Map.Entry>) session.listeners.entrySet())) {
			((SessionManager.Listener) entry.getValue()).onFailed();
		}
	}
}
