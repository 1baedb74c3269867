// Stand-in for the Braze SDK's BrazeNotificationActionUtils class (the SDK is not in this build).
package com.braze.push;

import android.os.Bundle;

public class BrazeNotificationActionUtils {
    public static String h(Bundle bundle) {
        return "BrazeNotificationActionUtils.h " + bundle;
    }
}
