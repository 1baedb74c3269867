/*
 * A CertData subtype. equals accepts any CertData with the same bytes, so a RawCertData can equal
 * a plain CertData.
 */
package app.helpers.accessibility;

/** The certificate a package is signed with. */
public final class RawCertData extends CertData {
    public RawCertData(byte[] bytes) {
        super(bytes);
    }
}
