package r3;

/** A visitor of kotlin-reflect descriptors. */
public interface a {
    Object d(h_2 descriptor);
}
