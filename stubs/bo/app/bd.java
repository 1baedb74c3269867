// Stand-in for the Braze SDK's internal class bo.app.bd (the SDK is not in this build).
package bo.app;

import java.util.Set;

public class bd {
    public static String b() {
        return "bd.b";
    }

    public static String b(Set items) {
        return "bd.b " + items;
    }

    public static String b(d7_2 source) {
        return "bd.b " + source;
    }

    public static String c() {
        return "bd.c";
    }

    public static String c(d7_2 source) {
        return "bd.c " + source;
    }
}
