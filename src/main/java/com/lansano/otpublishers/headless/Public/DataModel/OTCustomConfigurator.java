/*
 * Rewrites resource addresses onto a static proxy domain shared by the whole process.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/** The app's custom settings of the SDK: a proxy domain for the SDK's downloads, none unless set. */
public final class OTCustomConfigurator {
    public static String proxyDomain;

    private OTCustomConfigurator() {
    }

    /** The resource's address on the proxy domain; the address itself without one. */
    public static String getProxyDomainURLString(OTProxyType type) {
        if (proxyDomain == null || proxyDomain.length() == 0) {
            return type.url.toString();
        }
        // Only the host changes: protocol, path and query stay, and any port in the original
        // address is dropped.
        return type.url.getProtocol() + "://" + proxyDomain + type.url.getFile();
    }
}
