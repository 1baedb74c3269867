/*
 * An immutable value: all five fields are final and set once by the constructor. Four of the
 * parameters share the String type, so callers must pass them in the order the class comment
 * lists.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent;

/** A stored consent to send for an authenticated user: consent, GPP or TCF, GPP header, added consent, time. */
public final class AuthenticatedConsent {
    public final String consentString;
    public final String gppString;
    public final String gppHeader;
    public final String addtlConsent;
    public final long consentTime;

    public AuthenticatedConsent(String consentString, String gppString, String gppHeader, String addtlConsent, long consentTime) {
        this.consentString = consentString;
        this.gppString = gppString;
        this.gppHeader = gppHeader;
        this.addtlConsent = addtlConsent;
        this.consentTime = consentTime;
    }
}
