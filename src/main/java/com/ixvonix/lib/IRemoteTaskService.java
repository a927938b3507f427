/*
 * Binder interface to start, stop and report results of remote tasks; each call takes a Bundle and
 * a callback and may throw RemoteException.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteTaskService extends IInterface {
    void startTask(Bundle bundle, RemoteTaskCallback callback) throws RemoteException;

    void notifyResult(Bundle bundle, RemoteResultCallback callback) throws RemoteException;

    void stopTask(Bundle bundle, RemoteTaskCallback callback) throws RemoteException;
}
