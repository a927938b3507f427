/*
 * Sets the network request a scheduled job requires on a JobInfo.Builder.
 */
package com.ixvonix.lib;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoHelper {

    public static void applyNetworkRequest(JobInfo.Builder jobInfoBuilder, NetworkRequest request) {
        jobInfoBuilder.setRequiredNetwork(request);
    }
}
