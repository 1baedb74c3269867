// Stand-in for the Braze SDK's internal class bo.app.id (the SDK is not in this build).
package bo.app;

public class id {
    public static String b(gb source, long value) {
        return "id.b " + source + " " + value;
    }
}
