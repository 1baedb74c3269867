/*
 * Each create method builds a notification channel, and its matching apply method sets that
 * channel's description. Callers pair createAlternateChannel with applyAlternateChannel and
 * createDefaultChannel with applyDefaultChannel. No method here registers a channel with the
 * NotificationManager.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import app.braze.dispatch.NotificationChannels;

/**
 * API 26 and 33 platform calls of the host activities: the notification channel of each app and
 * the registration of a receiver for the app's own broadcasts.
 */
public final class AndroidCompat {
    private AndroidCompat() {
    }

    /** Nothing needs preparing before a channel is built on this platform level. */
    public static void prepareChannelSetup() {
    }

    public static NotificationChannel createAlternateChannel() {
        // The platform keeps a channel's importance once the channel exists, so a changed value
        // here does not reach channels already created under this id.
        return new NotificationChannel("se.sfbio.mobile.android.notifications", "Notiser", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyAlternateChannel(NotificationChannel channel) {
        channel.setDescription("Biljetter och erbjudanden");
    }

    public static NotificationChannel createDefaultChannel() {
        return NotificationChannels.createDefaultChannel("Varsler");
    }

    public static void applyDefaultChannel(NotificationChannel channel) {
        channel.setDescription("Billetter og tilbud");
    }

    /** The receiver hears only broadcasts sent to this package. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED needs API 33. The returned Intent is the current sticky broadcast
        // matching the filter, or null.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
