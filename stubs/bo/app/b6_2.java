// Stand-in for the Braze SDK's internal class bo.app.b6 (the SDK is not in this build).
package bo.app;

import java.util.Set;

public class b6_2 {
    public static String a(Class type, Set set) {
        return "b6_2.a " + type + " " + set;
    }
}
