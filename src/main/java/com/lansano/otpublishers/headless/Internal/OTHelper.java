/*
 * Static text helpers: a null-or-empty test and date formatting.
 */
package com.lansano.otpublishers.headless.Internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Small text helpers of the consent SDK. */
public final class OTHelper {
    private OTHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        // Only zero length counts as empty, so a string of spaces is not empty.
        return value == null || value.length() == 0;
    }

    /** The date of a time in milliseconds, with the time of day when withTime is set. */
    public static String formatDate(long timeInMillis, boolean withTime, TimeZone timeZone) {
        // A new SimpleDateFormat is made on each call, since that class is not thread-safe. For
        // example, formatDate(0, true, UTC) gives "1970-01-01 00:00".
        SimpleDateFormat format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(timeInMillis));
    }
}
