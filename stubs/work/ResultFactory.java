// Stand-in for the web-view plugin's pigeon result helper (the Flutter plugin is not in this
// build): a success reply to the Dart side is a list that holds the result alone.
package work;

import java.util.Collections;
import java.util.List;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static List<Object> success(Object result) {
        return Collections.singletonList(result);
    }
}
