package d2;

/** Glide's resource: holds a loaded value. */
public interface y_2 {
    Object get();
}
