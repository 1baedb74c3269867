/*
 * Each capture pass makes one of these per view. The transition's hooks fill values under string
 * keys, and createAnimator reads them back.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/** The values of one view that transitions capture, and the transitions that captured them. */
public final class TransitionValues {
    public final View view;
    public final HashMap<String, Object> values = new HashMap<>();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }
}
