/*
 * Supplies the current time as a Timestamp and formats it into the compact yyyyMMddHHmmss form
 * that HttpUtils signs; a readable pattern is also defined.
 */
package com.taltetor.baiteda.client.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class TimeUtils {

    public static final String DATE_PATTERN_READABLE = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN_SHORT = "yyyyMMddHHmmss";


    private TimeUtils() {
    }


    public static String formatTimestampShort(Timestamp timestamp) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class. It formats in
        // the JVM default time zone.
        DateFormat dateFormat = new SimpleDateFormat(TimeUtils.DATE_PATTERN_SHORT);
        return dateFormat.format(timestamp.getTime());
    }

    public static Timestamp getCurrentTime(){
        return new Timestamp(System.currentTimeMillis());
    }


}
