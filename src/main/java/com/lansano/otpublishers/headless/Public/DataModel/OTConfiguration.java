package com.lansano.otpublishers.headless.Public.DataModel;

/** The host app's own configuration of the consent screens; this app sets none. */
public class OTConfiguration {
}
