package com.lansano.otpublishers.headless.Internal.authenticatedconsent;

/** A stored consent to send for an authenticated user: consent, GPP or TCF, GPP header, added consent, time. */
public final class a {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final long e;

    public a(String consentString, String gppString, String gppHeader, String addtlConsent, long consentTime) {
        this.a = consentString;
        this.b = gppString;
        this.c = gppHeader;
        this.d = addtlConsent;
        this.e = consentTime;
    }
}
