/*
 * Produces the current time and formats it as a fourteen-digit year-to-second string with no
 * separators, which is used as the request timestamp.
 */
package com.taltetor.baiteda.attachment.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class TimeUtils {
    
    /**
     * 短日期格式
     */
    public static final String DATE_PATTERN_SHORT = "yyyyMMddHHmmss";

    private TimeUtils() {
    }


    public static String formatTimestampShort(Timestamp timestamp) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
        // uses the JVM's default time zone, and milliseconds are dropped.
        DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_SHORT);
        return dateFormat.format(timestamp.getTime());
    }

    public static Timestamp getCurrentTime() {
        return new Timestamp(System.currentTimeMillis());
    }
}
