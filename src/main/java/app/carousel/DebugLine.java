package app.carousel;

/** A keyline of the carousel, which the debug decoration draws as a line. */
public final class DebugLine {
}
