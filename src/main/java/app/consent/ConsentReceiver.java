/*
 * Runs when its broadcast arrives: each onReceive builds a TargetArgumentRunnable with the target,
 * kind 26 and the current static channel, and runs it on the receiving thread. onReceive does not
 * read the kind field. channel is volatile, so a value set from another thread is seen here.
 */
package app.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.common.MethodChannel;

import webview.flutter.pigeon.TargetArgumentRunnable;

/**
 * Kind 5 hears the consent SDK's "OTConsentUpdated" broadcast for the consent screens' activity
 * (target): the activity finishes and the Dart side hears "consentChanged" on the consent channel.
 */
public final class ConsentReceiver extends BroadcastReceiver {
    /** The consent channel, as MainActivity registers it with the Flutter engine. */
    public static volatile MethodChannel channel;

    public final int kind;
    public final Object target;

    public ConsentReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kind 26 is TargetArgumentRunnable's default: finish the activity, then tell the Dart side.
        new TargetArgumentRunnable(target, 26, channel).run();
    }
}
