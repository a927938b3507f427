package com.ixvonix.lib;

import android.os.IInterface;

/** A binder callback a remote task service answers through. */
public interface RemoteResultCallback extends IInterface {
}
