// Stand-in for Fetch2's enqueue task of FetchImpl (compiled into the app under this name): there is
// no network here, so each request is answered with NO_NETWORK_CONNECTION.
package com.ixvonix.lib;

import com.tonyodev.fetch2.Request;

import java.util.ArrayList;
import java.util.List;

public final class EnqueueTask implements Runnable {
    public final DownloadManager fetch;
    public final Func errorCallback;
    public final Func resultCallback;
    public final List<Request> requests;

    public EnqueueTask(DownloadManager fetch, Func errorCallback, Func resultCallback, List<Request> requests) {
        this.fetch = fetch;
        this.errorCallback = errorCallback;
        this.resultCallback = resultCallback;
        this.requests = requests;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        List<PairValue<Request, DownloadError>> results = new ArrayList<>();
        for (Request request : requests) {
            results.add(new PairValue<>(request, DownloadError.NO_NETWORK_CONNECTION));
        }
        resultCallback.call(results);
    }
}
