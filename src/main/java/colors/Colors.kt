/*
 * Catching the IllegalArgumentException from parseColor turns malformed text into defaultColor
 * instead of an exception. isNullOrEmpty smart-casts color to non-null for the call.
 */
package colors

import android.graphics.Color

/** The colour of a "#RRGGBB" or "#AARRGGBB" text, or defaultColor when it is missing or not a colour. */
fun parseColorOrDefault(defaultColor: Int, color: String?): Int {
    if (color.isNullOrEmpty()) {
        return defaultColor
    }
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}
