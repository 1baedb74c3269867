// Stand-in for the Braze SDK's Channel class (the SDK is not in this build).
package com.braze.enums;

public class Channel {
}
