/*
 * Wraps one URL per resource. Each subclass marks a kind of resource, and getProxyDomainURLString
 * reads url to move it onto the proxy.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

import java.net.URL;

/** A resource the SDK may load through the app's proxy domain. */
public class OTProxyType {
    public final URL url;

    public OTProxyType(URL url) {
        this.url = url;
    }

    /** The banner's logo. */
    public static final class BannerLogo extends OTProxyType {
        public BannerLogo(URL url) {
            super(url);
        }
    }
}
