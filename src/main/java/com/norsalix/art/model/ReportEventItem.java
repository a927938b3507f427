/*
 * Counts views and taps for one picture; Gson uses the empty constructor, and callers raise the
 * counts through the setters.
 */
package com.norsalix.art.model;

/** How often one picture was seen and tapped since the last event report upload (Gson). */
public class ReportEventItem {
    private int view;
    private int click;

    /**
     * Leaves both counts at zero.
     */
    public ReportEventItem() {
    }

    public ReportEventItem(int view, int click) {
        this.view = view;
        this.click = click;
    }

    public int getView() { return view; }
    public void setView(int view) { this.view = view; }
    public int getClick() { return click; }
    public void setClick(int click) { this.click = click; }
}
