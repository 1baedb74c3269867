/*
 * A Runnable meant to be posted for later. When run, it calls ProfileInstaller.writeProfile with
 * the stored context; run does not read kind.
 */
package actions;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's baseline profile once the app has settled; the kind does not change that. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Context context;

    public DelayedAction(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
