/*
 * Plain mutable holder of one public field, which starts null.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** An SDK of the SDK list: a is its id. */
public final class SdkItem {
    public String a;
}
