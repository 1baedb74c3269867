// Stand-in for the web-view plugin's pigeon error helper (the Flutter plugin is not in this
// build): an error reply to the Dart side is the list [code, message, details], here the error's
// class name, its message and its stack trace.
package consent.bridge;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static List<Object> fromThrowable(Throwable error) {
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(), Log.getStackTraceString(error));
    }
}
