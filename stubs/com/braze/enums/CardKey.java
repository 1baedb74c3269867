// Stand-in for the Braze SDK's CardKey class (the SDK is not in this build).
package com.braze.enums;

public class CardKey {
    public static class Provider {
    }
}
