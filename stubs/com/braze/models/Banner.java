// Stand-in for the Braze SDK's Banner class (the SDK is not in this build).
package com.braze.models;

public class Banner {
}
