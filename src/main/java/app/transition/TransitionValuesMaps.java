/*
 * A transition keeps one map for each end and pairs entries of the two by view when it builds
 * animators.
 */
package app.transition;

import android.view.View;

import androidx.collection.ArrayMap;

/** The values that a transition captured at one end, by view. */
public final class TransitionValuesMaps {
    public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
}
