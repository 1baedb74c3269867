/*
 * Logs an exception through OTLogger, with the given tag.
 */
package errors;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/** Logs a failure with its exception. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Exception e, String text, String tag) {
        // The message is the text with the exception's string form appended directly, with no
        // separator.
        OTLogger.b(6, tag, text + e);
    }
}
