/*
 * Writes one log line. String.valueOf turns a null message into "null", since Log.println rejects
 * null.
 */
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/** The consent SDK's log: one line at the given android.util.Log priority. */
public final class OTLogger {
    private OTLogger() {
    }

    public static void b(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
