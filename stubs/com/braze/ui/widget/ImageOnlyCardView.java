// Stand-in for the Braze SDK's ImageOnlyCardView class (the SDK is not in this build).
package com.braze.ui.widget;

import android.view.View;

import com.braze.models.cards.ImageOnlyCard;

public class ImageOnlyCardView {
    public static void i(ImageOnlyCardView owner, ImageOnlyCard card, View view) {
    }
}
