// Stand-in for DevUtils (io.github.afkt:DevJava) dev.utils.common.DateUtils: "yyyy-MM-dd HH:mm:ss" formatting and parsing.
package dev.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Formats milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(final long millis) {
        return formatTime(millis, yyyyMMddHHmmss);
    }

    public static String formatTime(final long millis, final String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        } catch (Exception e) {
            return null;
        }
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" into milliseconds; -1 when it does not parse. */
    public static long parseLong(final String time) {
        return parseLong(time, yyyyMMddHHmmss);
    }

    public static long parseLong(final String time, final String pattern) {
        if (time == null) return -1L;
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? -1L : date.getTime();
        } catch (Exception e) {
            return -1L;
        }
    }
}
