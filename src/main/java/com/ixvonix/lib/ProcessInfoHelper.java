/*
 * Builds Crashlytics process details for the running app. getAppProcesses asks ActivityManager for
 * running processes and keeps those with the app's uid. It marks as default the one whose name
 * equals the application's process name. getCurrentProcessDetails picks the entry with the current
 * pid. If none matches, it builds one from the platform-reported process name.
 */
package com.ixvonix.lib;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ProcessInfoHelper {
    @NotNull
    public static final ProcessInfoHelper INSTANCE = new ProcessInfoHelper();

    // Bits in mask select the default pid (2) and importance (4).
    public static CrashlyticsReport.Session.Event.Application.ProcessDetails createProcessDetails$default(ProcessInfoHelper processInfoHelper, String processName, int pid, int importance, int mask) {
        // Only bits 2 and 4 are tested. With the mask 12 used by getCurrentProcessDetails, bit 4
        // is set, so importance becomes 0, and bit 2 is clear, so the pid passes through.
        if ((mask & 2) != 0) {
            pid = 0;
        }
        if ((mask & 4) != 0) {
            importance = 0;
        }
        // This path always marks the process as not the default one.
        CrashlyticsReport.Session.Event.Application.ProcessDetails build = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(false).build();
        KotlinChecks.checkNotNullExpressionValue(build, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
        return build;
    }

    @NotNull
    public static ArrayList getAppProcesses(@NotNull Context context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        // A missing or unexpected service leaves activityManager null, which later yields an empty
        // process list instead of an exception.
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        // A null list from ActivityManager is replaced by an empty list, so both loops simply add
        // nothing.
        List mutableList = CollectionUtils.toMutableList(runningAppProcesses == null ? EmptyList.INSTANCE : runningAppProcesses);
        ArrayList arrayList = new ArrayList();
        Iterator it = mutableList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Processes belonging to other uids are dropped, so only this app's processes are
            // reported.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                arrayList.add(next);
            }
        }
        // The output list is presized to the number of filtered processes.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it2.next();
            // A process is default when its name equals the application's process name, e.g. the
            // main process rather than a named secondary process.
            arrayList2.add(CrashlyticsReport.Session.Event.Application.ProcessDetails.builder().setProcessName(runningAppProcessInfo.processName).setPid(runningAppProcessInfo.pid).setImportance(runningAppProcessInfo.importance).setDefaultProcess(KotlinChecks.areEqual(runningAppProcessInfo.processName, processName)).build());
        }
        return arrayList2;
    }

    @NotNull
    public final CrashlyticsReport.Session.Event.Application.ProcessDetails getCurrentProcessDetails(@NotNull Context context) {
        Object obj;
        KotlinChecks.checkNotNullParameter(context, "context");
        int myPid = Process.myPid();
        Iterator it = getAppProcesses(context).iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The first entry with the current pid wins; obj stays null when no entry matches.
            if (((CrashlyticsReport.Session.Event.Application.ProcessDetails) next).getPid() == myPid) {
                obj = next;
                break;
            }
        }
        CrashlyticsReport.Session.Event.Application.ProcessDetails processDetails = (CrashlyticsReport.Session.Event.Application.ProcessDetails) obj;
        // Reached when the current pid is not in the list, for example when ActivityManager is
        // unavailable or returns no processes.
        if (processDetails == null) {
            String processName;
            // API 33 and later read the name directly, API 28 to 32 use Application.getProcessName
            // with null mapped to "", and older releases fall back to "".
            if (Build.VERSION.SDK_INT >= 33) {
                processName = Process.myProcessName();
                KotlinChecks.checkNotNullExpressionValue(processName, "{\n      Process.myProcessName()\n    }");
            } else if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            // Mask 12 zeroes the importance while keeping myPid, e.g. pid 4321 gives details with
            // pid 4321, importance 0 and default false.
            processDetails = createProcessDetails$default(this, processName, myPid, 0, 12);
        }
        return processDetails;
    }
}
