package engine;

/** Glide's options of a load. */
public final class LoadOptions {
}
