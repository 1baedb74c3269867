package N;

/** Per-thread scratch space of the colour blending. */
public final class a {
    public static final ThreadLocal a = new ThreadLocal();
}
