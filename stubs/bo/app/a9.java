// Stand-in for the Braze SDK's internal class bo.app.a9 (the SDK is not in this build).
package bo.app;

import kotlin.reflect.KProperty;

public class a9 {
    public static String a(Object value, KProperty property) {
        return "a9.a " + value + " " + property;
    }
}
