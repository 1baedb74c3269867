/*
 * Holds the SharedElementCallback of a fragment's enter transition. The getter returns the field
 * as set, which is null until assigned.
 */
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

/** The fragment of a special-effects operation, with the callback of its shared-element enter transition. */
public class EffectFragment {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
