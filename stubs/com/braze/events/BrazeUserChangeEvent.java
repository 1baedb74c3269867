// Stand-in for the Braze SDK's BrazeUserChangeEvent class (the SDK is not in this build).
package com.braze.events;

public class BrazeUserChangeEvent {
}
