package y2;

/** Glide's pool factory: makes a new instance for a pool. */
public interface a {
    Object r();
}
