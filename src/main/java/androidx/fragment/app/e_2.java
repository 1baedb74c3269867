package androidx.fragment.app;

/** An animation effect of a fragment operation; c holds the operation it belongs to. */
public class e_2 {
    public Info c;

    public static class Info {
        public y0_2 a;
    }
}
