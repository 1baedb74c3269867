// Stand-in for the Braze SDK's BrazeFlushPushDeliveryReceiver class (the SDK is not in this build).
package com.braze;

import android.content.Intent;

public class BrazeFlushPushDeliveryReceiver {
    public static String a(Intent intent) {
        return "BrazeFlushPushDeliveryReceiver.a " + intent;
    }
}
