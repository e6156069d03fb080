package com.galderel.family.test.usageinfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTransUtils {
    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's zone.
     */
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(stamp));
    }
}
