/*
 * type and subType are fixed at construction. The other fields are set afterwards only as an event
 * needs them, so listeners must allow null or zero in them.
 */
package com.lansano.otpublishers.headless.Internal.Event;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/**
 * What a consent screen reports to the app: its type (e.g. 3 banner allow all, 11 group
 * legitimate interest, 15 vendor consent, 17 screen closed), the interaction, the reason a screen
 * showed, and for a toggle the item's id and its new status (1 on, 0 off).
 */
public final class UIEvent {
    public final int type;
    public final int subType;
    public String interactionType;
    public OTUIDisplayReason displayReason;
    public String itemId;
    /**
     * Stays 0 (off) when never set.
     */
    public int consentStatus;

    public UIEvent(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }
}
