// Stand-in for Google Play services' advertising id client, which cannot be had here. There is no
// Play services on this machine, so the device reports that ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * Ignores context, always reports tracking not limited; Play services' call may throw.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(false);
    }

    /** Whether the user limited ad tracking. */
    public static final class Info {
        private final boolean limitAdTracking;

        public Info(boolean limitAdTracking) {
            this.limitAdTracking = limitAdTracking;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
