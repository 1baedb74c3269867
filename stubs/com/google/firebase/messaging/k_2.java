// Stand-in for Firebase messaging's intent router (Firebase is not in this build; the code names it
// k_2): a(intent) handles one intent that the messaging service got.
package com.google.firebase.messaging;

import android.content.Intent;

public abstract class k_2 {
    public abstract void a(Intent intent);
}
