/*
 * Static helpers shared by generated hashCode and toString code, SharedPreferences access and
 * logging through android.util.Log. The preference helpers build file names from a caller's
 * StringBuilder prefix and pair a default-user file with a profile's file. The logging helpers q,
 * r and logError all write the text plus the exception message at a priority.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

/** Small helpers that compiled code shares. Not a class of the datastore library. */
public final class p_2 {
    private p_2() {
    }

    /** Adds an int to the running hash of a generated hashCode, then multiplies by the factor. */
    public static int c(int value, int hash, int factor) {
        // For example, c(5, 1, 31) gives (1 + 5) * 31 = 186. Int overflow wraps, which a hash
        // tolerates.
        return (hash + value) * factor;
    }

    /** An inflater whose views take the given theme. */
    public static LayoutInflater themedInflater(Context context, int themeRes, LayoutInflater inflater) {
        // cloneInContext gives a new inflater, so the caller's inflater keeps its own theme.
        return inflater.cloneInContext(new ContextThemeWrapper(context, themeRes));
    }

    /** The end of a generated toString: the text, then the closing character. */
    public static String l(StringBuilder builder, String text, char end) {
        // For example, a builder holding "Item(id=" with text "7" and end ')' gives "Item(id=7)".
        // The builder itself keeps the appended text.
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply() writes in the background and reports no failure.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Logs an exception's message after the text, at the given log priority. */
    public static void q(String text, Throwable e, int priority, String tag) {
        // A null message prints as "null", as in "Failed: null"; e itself must be non-null.
        Log.println(priority, tag, text + e.getMessage());
    }

    public static void r(String text, Throwable e, int priority, String tag) {
        q(text, e, priority, tag);
    }

    public static void logError(String text, Throwable e, String tag) {
        q(text, e, Log.ERROR, tag);
    }

    /** A flag stored as the text "true" or "false"; the default when it is missing. */
    public static boolean v(Boolean defaultValue, SharedPreferences preferences, String key) {
        // The flag is read with getString, so a value stored under the same key by putBoolean
        // makes SharedPreferences throw ClassCastException. defaultValue must be non-null. For
        // example, a missing key with false gives "false" and so false.
        return Boolean.parseBoolean(preferences.getString(key, defaultValue.toString()));
    }

    /** A consent profile's preference file: the prefix, then the profile's file id. */
    public static SharedPreferences f(StringBuilder prefix, String fileId, Context context, int mode) {
        // append changes the caller's builder, so reusing one prefix builder for a second file
        // would carry the first file id along.
        return context.getSharedPreferences(prefix.append(fileId).toString(), mode);
    }

    /** A default-user file paired with a profile's file (see f). */
    public static com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferencePair t(StringBuilder prefix, String fileId,
            Context context, int mode, SharedPreferences base) {
        // The base file is passed first and the profile's file second.
        return new com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferencePair(base, f(prefix, fileId, context, mode));
    }

    /** Logs the text and value at the priority, then starts a builder with the given start. */
    public static StringBuilder logAndStartBuilder(int priority, String text, String value, String tag, String start) {
        Log.println(priority, tag, text + value);
        return new StringBuilder(start);
    }
}
