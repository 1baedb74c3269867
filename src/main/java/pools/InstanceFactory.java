package pools;

/** Glide's pool factory: makes a new instance for a pool. */
public interface InstanceFactory {
    Object create();
}
