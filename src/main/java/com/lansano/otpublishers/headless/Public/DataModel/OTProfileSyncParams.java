/*
 * A plain mutable holder of four identity strings. Each getter returns its public field as it is,
 * null until set, so callers must check for null.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/** The data-subject identity used to sync consent between devices. */
public final class OTProfileSyncParams {
    public String syncProfile;
    public String syncProfileAuth;
    public String identifier;
    public String identifierType;

    public String getSyncProfile() {
        return syncProfile;
    }

    public String getSyncProfileAuth() {
        return syncProfileAuth;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getIdentifierType() {
        return identifierType;
    }
}
