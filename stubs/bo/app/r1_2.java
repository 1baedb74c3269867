// Stand-in for the Braze SDK's internal class bo.app.r1 (the SDK is not in this build).
package bo.app;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class r1_2 {
    public static String a(String text) {
        return "r1_2.a " + text;
    }

    public static String a(ib source) {
        return "r1_2.a " + source;
    }

    public static String a(r1_2 owner, JSONArray array) {
        return "r1_2.a " + owner + " " + array;
    }

    public static String a(r1_2 owner, JSONObject json) {
        return "r1_2.a " + owner + " " + json;
    }

    public static String a(r1_2 owner, List items) {
        return "r1_2.a " + owner + " " + items;
    }

    public static String a(r1_2 owner, mc source) {
        return "r1_2.a " + owner + " " + source;
    }

    public static String b() {
        return "r1_2.b";
    }

    public static String b(a8 source) {
        return "r1_2.b " + source;
    }

    public static String b(r1_2 owner, List items) {
        return "r1_2.b " + owner + " " + items;
    }

    public static String d() {
        return "r1_2.d";
    }
}
