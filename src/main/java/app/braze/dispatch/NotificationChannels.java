/*
 * Thin static wrappers over Android platform calls. Two pairs look up or build notification
 * channels under fixed ids, and the other three clip a Canvas outside a rectangle or mark a view
 * as focused by default. Every call used was added in API level 26, so callers must guard these
 * methods on older devices.
 */
package app.braze.dispatch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.webkit.WebView;

public abstract class NotificationChannels {
    /**
     * Returns null while no channel with this id has been created, which is how a caller can tell
     * whether it must create one.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        NotificationChannel defaultChannel = notificationManager.getNotificationChannel("com.google.android.gms.availability");
        return defaultChannel;
    }

    public static NotificationChannel createAvailabilityChannel(String str) {
        // Importance 4 is IMPORTANCE_HIGH. The channel is only built here, not registered, so the
        // caller must pass it to createNotificationChannel.
        NotificationChannel mChannel = new NotificationChannel("com.google.android.gms.availability", str, 4);
        return mChannel;
    }

    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        NotificationChannel defaultChannel = notificationManager.getNotificationChannel("com_appboy_default_notification_channel");
        return defaultChannel;
    }

    public static NotificationChannel createDefaultChannel(String str) {
        // Importance 3 is IMPORTANCE_DEFAULT, one step below the availability channel; str becomes
        // the user-visible channel name.
        NotificationChannel mChannel = new NotificationChannel("com_appboy_default_notification_channel", str, 3);
        return mChannel;
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void setViewFocusedByDefault(View view) {
        view.setFocusedByDefault(true);
    }

    public static void setWebViewFocusedByDefault(WebView webView) {
        webView.setFocusedByDefault(true);
    }
}
