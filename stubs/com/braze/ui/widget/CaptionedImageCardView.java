// Stand-in for the Braze SDK's CaptionedImageCardView class (the SDK is not in this build).
package com.braze.ui.widget;

import android.view.View;

import com.braze.models.cards.CaptionedImageCard;

public class CaptionedImageCardView {
    public static void i(CaptionedImageCardView owner, CaptionedImageCard card, View view) {
    }
}
