// Stand-in for the Braze SDK's internal class bo.app.f6 (the SDK is not in this build).
package bo.app;

import java.util.Set;

public class f6_2 {
    public static String a(f6_2 owner, Set set) {
        return "f6_2.a " + owner + " " + set;
    }

    public static String a(f6_2 owner, d7_2 source) {
        return "f6_2.a " + owner + " " + source;
    }
}
