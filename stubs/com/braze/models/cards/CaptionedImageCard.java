// Stand-in for the Braze SDK's CaptionedImageCard class (the SDK is not in this build).
package com.braze.models.cards;

public class CaptionedImageCard {
}
