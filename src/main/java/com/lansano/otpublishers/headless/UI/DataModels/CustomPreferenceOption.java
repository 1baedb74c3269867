/*
 * Plain mutable holder; every value, order and isDefault included, is kept as a string and starts
 * null.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

/** One option of a custom preference. */
public final class CustomPreferenceOption {
    public String id;
    public String consentStatus;
    public String label;
    public String order;
    public String isDefault;
    public String purposeId;
    public String customPreferenceId;
}
