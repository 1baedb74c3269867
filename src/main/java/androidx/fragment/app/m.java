package androidx.fragment.app;

/** A transition effect between fragments; o tells whether it runs for a pop. */
public class m {
    public boolean o;
}
