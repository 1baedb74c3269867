/*
 * Holds one flag, false by default, telling whether the transition runs for a pop.
 */
package androidx.fragment.app;

/** A transition effect between fragments; isPop tells whether it runs for a pop. */
public class TransitionEffect {
    public boolean isPop;
}
