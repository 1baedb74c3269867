// Stand-in for the Braze SDK's BrazeNotificationPayload class (the SDK is not in this build).
package com.braze.models.push;

public class BrazeNotificationPayload {
}
