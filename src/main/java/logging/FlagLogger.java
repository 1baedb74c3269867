/*
 * Sends text with the flag appended, so "ready=" with true becomes "ready=true", to OTLogger.b
 * together with priority and tag.
 */
package logging;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/** Logs a text followed by a flag. */
public final class FlagLogger {
    private FlagLogger() {
    }

    public static void log(int priority, String text, String tag, boolean flag) {
        OTLogger.b(priority, tag, text + flag);
    }
}
