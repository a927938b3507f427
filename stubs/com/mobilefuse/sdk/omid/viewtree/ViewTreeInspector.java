// Stand-in for com.mobilefuse.sdk.omid.viewtree.ViewTreeInspector of the MobileFuse SDK: no network; only the members that the app's code uses.
package com.mobilefuse.sdk.omid.viewtree;

public class ViewTreeInspector {
    public int inspections;

    public static void a(ViewTreeInspector inspector) { inspector.inspections++; }
}
