/*
 * A plain data holder whose public fields its JSON mapper reads and writes directly, using the
 * no-argument constructor; count is 0 and date null until set.
 */
package com.norsalix.art.viewmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** How many pictures were finished on a day (LoganSquare, in the preferences). */
@JsonObject
public class CurrentDailyTask {
    @JsonField
    public long count;
    /** The day, in the daily view model's date format. */
    @JsonField
    public String date;

    public CurrentDailyTask() {
    }

    public CurrentDailyTask(long count) {
        this.count = count;
    }

    public long getCount() { return count; }
    public void setCount(long count) { this.count = count; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}
