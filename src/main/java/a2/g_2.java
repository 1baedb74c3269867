package a2;

/** Glide's options of a load. */
public final class g_2 {
}
