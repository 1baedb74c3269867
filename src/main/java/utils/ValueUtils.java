/*
 * Reads a LiveData's current value and turns null into IllegalStateException, so callers get
 * either a non-null T or an exception.
 */
package utils;

import androidx.lifecycle.LiveData;

public final class ValueUtils {
    private ValueUtils() {
    }

    /** The current value of the live data; throws when it has none. */
    public static <T> T requireValue(LiveData<T> liveData) {
        T value = liveData.getValue();
        if (value == null) {
            throw new IllegalStateException("LiveData has no value");
        }
        return value;
    }
}
