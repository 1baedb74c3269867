/*
 * Compares certificates by byte content: equals uses Arrays.equals and hashCode uses
 * Arrays.hashCode, so equal certificates hash alike. The array is stored as given, so changing it
 * after use as a key changes its hash.
 */
package app.helpers.accessibility;

import java.util.Arrays;

/** A signing certificate, equal to another with the same bytes. */
public class CertData {
    public final byte[] bytes;

    public CertData(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CertData && Arrays.equals(bytes, ((CertData) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
