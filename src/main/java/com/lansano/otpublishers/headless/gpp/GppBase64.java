/*
 * Pads a string of 0 and 1 characters with trailing zeros to a multiple of six, then maps each
 * six-bit group to one alphabet character. For example, "000001" gives "B", and "1" pads to
 * "100000", which gives "g". An empty input gives an empty result.
 */
package com.lansano.otpublishers.headless.gpp;

/** Encodes a GPP section's bits in the URL-safe base64 alphabet, six bits a character. */
public final class GppBase64 {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private GppBase64() {
    }

    public static String encode(String bits) {
        StringBuilder padded = new StringBuilder(bits);
        while (padded.length() % 6 != 0) {
            padded.append('0');
        }
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < padded.length(); i += 6) {
            encoded.append(ALPHABET.charAt(Integer.parseInt(padded.substring(i, i + 6), 2)));
        }
        return encoded.toString();
    }
}
