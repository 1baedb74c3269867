// Stand-in for the Braze SDK's ShortNewsCardView class (the SDK is not in this build).
package com.braze.ui.widget;

import android.view.View;

import com.braze.models.cards.ShortNewsCard;

public class ShortNewsCardView {
    public static void i(ShortNewsCardView owner, ShortNewsCard card, View view) {
    }
}
