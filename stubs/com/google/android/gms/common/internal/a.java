// Stand-in for Play services' base API client (not in this build): q() gives its service.
package com.google.android.gms.common.internal;

public class a {
    public Object service;

    public Object q() {
        return service;
    }
}
