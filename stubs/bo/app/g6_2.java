// Stand-in for the Braze SDK's internal class bo.app.g6 (the SDK is not in this build).
package bo.app;

import java.util.Set;

public class g6_2 {
    public static String b(Set items) {
        return "g6_2.b " + items;
    }

    public static String b(d7_2 source) {
        return "g6_2.b " + source;
    }
}
