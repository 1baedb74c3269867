/*
 * Holds a fixed array of CertData, compared by content; the class cannot be instantiated.
 */
package app.helpers.accessibility;

/** The certificates of Google's own packages; one empty placeholder stands for them, which no signature matches. */
public final class TrustedCerts {
    public static final CertData[] certs = {new CertData(new byte[0])};

    private TrustedCerts() {
    }
}
