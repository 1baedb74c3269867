// Stand-in for Firebase messaging's intent service base (Firebase is not in this build): the
// service hands each intent it gets to handleIntent.
package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Not a Service, unlike Firebase's.
 */
public abstract class EnhancedIntentService {
    public abstract void handleIntent(Intent intent);
}
