// Stand-in for Crashlytics' session reporting coordinator (compiled into the app under this name).
package com.ixvonix.lib;

public class ReportCoordinator {
}
