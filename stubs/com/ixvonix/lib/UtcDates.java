// Stand-in for Material's package-private date picker helper UtcDates (compiled into the app under
// this name): today's date as a UTC calendar at midnight.
package com.ixvonix.lib;

import java.util.Calendar;
import java.util.TimeZone;

public final class UtcDates {
    private UtcDates() {
    }

    public static Calendar getTodayCalendar() {
        Calendar today = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
