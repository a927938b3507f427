package com.ixvonix.lib;

/**
 * Forwards each child source event to the owner, tagged with the payload given at construction.
 */
public final class OwnerEventListener implements ChildSource.Listener {
	public final SourceOwner owner;
	public final Object payload;

	@Override
	public final void onEvent(ChildSource event, SourceInfo state) {
		owner.onChildSourceEvent(payload, event, state);
	}

	public OwnerEventListener(SourceOwner owner, Object payload) {
		this.owner = owner;
		this.payload = payload;
	}
}
