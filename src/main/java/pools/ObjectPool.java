package pools;

/** Keeps released objects for reuse. */
public interface ObjectPool {
}
