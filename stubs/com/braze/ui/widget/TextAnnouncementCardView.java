// Stand-in for the Braze SDK's TextAnnouncementCardView class (the SDK is not in this build).
package com.braze.ui.widget;

import android.view.View;

import com.braze.models.cards.TextAnnouncementCard;

public class TextAnnouncementCardView {
    public static void i(TextAnnouncementCardView owner, TextAnnouncementCard card, View view) {
    }
}
