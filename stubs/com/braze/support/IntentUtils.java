// Stand-in for the Braze SDK's IntentUtils class (the SDK is not in this build).
package com.braze.support;

import android.content.ComponentName;
import android.content.Intent;

public class IntentUtils {
    public static String a() {
        return "IntentUtils.a";
    }

    public static String b(ComponentName component, Intent intent) {
        return "IntentUtils.b " + component + " " + intent;
    }
}
