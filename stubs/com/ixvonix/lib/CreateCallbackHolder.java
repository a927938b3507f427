// Stand-in for Google Play services' deferred lifecycle helper, compiled into the app under this name: holds
// the delegate's create callback.
package com.ixvonix.lib;

public final class CreateCallbackHolder {
    public final CreateCallback callback;

    public CreateCallbackHolder(CreateCallback callback) {
        this.callback = callback;
    }
}
