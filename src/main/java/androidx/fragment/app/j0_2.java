package androidx.fragment.app;

/** Fragment transitions: a is the implementation in use. */
public final class j0_2 {
    public static final o0_2 a = new o0_2();
}
