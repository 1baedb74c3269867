/*
 * A plain mutable holder; both codes are null until set.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/** A country and state (region) code. */
public final class OTGeolocationModel {
    public String country;
    public String state;
}
