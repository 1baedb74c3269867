/*
 * Static helpers shared by the consent screens. sendEvent forwards a UIEvent to the listener, or
 * only logs when there is none. A static tag map holds weak references to the container fragments,
 * so a lookup by tag does not keep a destroyed fragment alive. The kind field is only stored.
 */
package events;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Event.UIEvent;
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** Sends the consent screens' events and knows the container fragment each tag names. */
public final class EventSender {
    /**
     * Shared across the whole process and not synchronized. Registering a tag again replaces the
     * earlier fragment, and entries are never removed; only their fragments can be collected.
     */
    private static final HashMap<String, WeakReference<Fragment>> containers = new HashMap<>();

    public final int kind;

    public EventSender(int kind) {
        this.kind = kind;
    }

    public static void sendEvent(UIEvent event, UIEventListener listener) {
        if (listener != null) {
            listener.onEvent(event);
        } else {
            // With a null listener the event is dropped after this log line; nothing is thrown.
            OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
        }
    }

    /** Remembers the fragment that holds the screens under the tag, for the activity. */
    public static void registerContainer(Fragment fragment, FragmentActivity activity, String tag) {
        containers.put(tag, new WeakReference<>(fragment));
        // The activity is used only in this log message.
        OTLogger.b(3, "OTTV", "Container " + tag + " registered for " + activity);
    }

    /** The container fragment registered under the tag, or null. */
    public static Fragment container(String tag) {
        WeakReference<Fragment> reference = containers.get(tag);
        // Once the fragment has been garbage collected, get() returns null, so a collected
        // fragment looks the same as a tag that was never registered.
        return reference == null ? null : reference.get();
    }
}
