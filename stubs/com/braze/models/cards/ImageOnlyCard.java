// Stand-in for the Braze SDK's ImageOnlyCard class (the SDK is not in this build).
package com.braze.models.cards;

public class ImageOnlyCard {
}
