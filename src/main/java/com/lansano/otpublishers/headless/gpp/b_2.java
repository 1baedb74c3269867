/*
 * Builds fixed-width binary fields: a(5, 4) gives "0101". A value wider than the field keeps only
 * its low bits, so a(5, 2) gives "01".
 */
package com.lansano.otpublishers.headless.gpp;

/** Fixed-width bit fields of a GPP section. */
public final class b_2 {
    private b_2() {
    }

    /** The value in binary, padded with zeros to the given number of bits. */
    public static String a(int value, int bits) {
        StringBuilder field = new StringBuilder(Integer.toBinaryString(value));
        while (field.length() < bits) {
            field.insert(0, '0');
        }
        return field.substring(field.length() - bits);
    }
}
