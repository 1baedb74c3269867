// Stand-in for the Braze SDK's internal class bo.app.l3 (the SDK is not in this build).
package bo.app;

import java.util.Set;

import kotlin.jvm.internal.Ref;

public class l3_2 {
    public static String a(Ref.ObjectRef reference, l3_2 owner) {
        return "l3_2.a " + reference + " " + owner;
    }

    public static String a(Set first, Set second) {
        return "l3_2.a " + first + " " + second;
    }
}
