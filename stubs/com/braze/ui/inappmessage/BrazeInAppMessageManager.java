// Stand-in for the Braze SDK's BrazeInAppMessageManager class (the SDK is not in this build).
package com.braze.ui.inappmessage;

public class BrazeInAppMessageManager {
    public static String Y(Integer integer) {
        return "BrazeInAppMessageManager.Y " + integer;
    }
}
