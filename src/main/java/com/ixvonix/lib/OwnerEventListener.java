/*
 * Forwards each source-info refresh to the owner together with the payload fixed at construction,
 * so listeners that share one owner can be told apart by their payload.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class OwnerEventListener implements MediaSource.MediaSourceCaller {
	public final SourceOwner owner;
	public final Object payload;

	@Override
	public final void onSourceInfoRefreshed(MediaSource event, Timeline state) {
		owner.onChildSourceEvent(payload, event, state);
	}

	public OwnerEventListener(SourceOwner owner, Object payload) {
		this.owner = owner;
		this.payload = payload;
	}
}
