/*
 * Matches oldValue as a literal through a regex compiled with LITERAL, so characters such as . or
 * $ match only themselves.
 */
package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Replaces every occurrence of a text, optionally ignoring case. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        int flags = Pattern.LITERAL | (ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        // quoteReplacement keeps $ and \ in newValue literal. With ignoreCase, UNICODE_CASE makes
        // non-ASCII letters fold too, so "Ä" matches "ä".
        return Pattern.compile(oldValue, flags).matcher(text).replaceAll(Matcher.quoteReplacement(newValue));
    }
}
