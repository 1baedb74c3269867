package consent.bridge;

import android.view.View;

import androidx.collection.ArrayMap;

import app.transition.TransitionValues;

/** The values that a transition captured at one end, by view. */
public final class i_2 {
    public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
}
