/*
 * Formats dates for display down to the minute.
 */
package com.dorbelia.tmz.service.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatMinute(Date date) {
        // The formatter uses the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
