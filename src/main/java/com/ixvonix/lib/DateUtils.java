/*
 * Static helpers that format and parse the app's date strings. Each formatter is built fresh per
 * call with Locale.US, while todayParts uses the device's default calendar.
 */
package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the app stores them: days as "yyyy-MM-dd", months as "yyyy.M". */
public final class DateUtils {
    private DateUtils() {
    }

    /** Today as "yyyy-MM-dd". */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * A time as text. The time is in seconds (or in milliseconds when it is too large to be
     * seconds). Style 2 is the day, "yyyy-MM-dd"; style 1 the month, "yyyy.M"; any other the day
     * and time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String format(long time, int style) {
        return formatDate(time, style);
    }

    /**
     * format only calls this, so the two always agree.
     */
    public static String formatDate(long time, int style) {
        // Values under 100 billion are read as seconds, so 1_700_000_000 becomes 1_700_000_000_000
        // ms, while a 13-digit millisecond value is used as is.
        long millis = time < 100_000_000_000L ? time * 1000L : time;
        String pattern = style == 2 ? "yyyy-MM-dd" : style == 1 ? "yyyy.M" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** Today as {year, month (1 to 12), day}. */
    public static int[] todayParts() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** The date of a "yyyy-MM-dd" text, or null when it does not parse. */
    public static java.util.Date parseDate(String text) {
        try {
            // SimpleDateFormat is not thread-safe, and a new one per call is never shared between
            // threads.
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /**
     * "2024.5" as {2024, 5}, and a day "2024.5.17" as {2024, 5, 17}; a missing or unreadable part
     * reads as 0.
     */
    public static int[] parseDateParts(String text) {
        // A null text gives no parts, and "" splits into one empty part that reads as 0, so both
        // give {0, 0}.
        String[] parts = text == null ? new String[0] : text.trim().split("\\.");
        int[] result = new int[parts.length > 2 ? 3 : 2];
        for (int i = 0; i < result.length && i < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ignored) {
                result[i] = 0;
            }
        }
        return result;
    }
}
