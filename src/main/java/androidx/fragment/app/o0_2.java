package androidx.fragment.app;

/** The implementation of fragment transitions in use. */
public class o0_2 {
}
