package com.galderel.family.test.usageinfo;

import com.mellalia.basiclibrary.util.DateUtil;

public class DateTransUtils {
    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's zone.
     */
    public static String stampToDate(long stamp) {
        return DateUtil.INSTANCE.formatDateUseNormal(stamp);
    }
}
