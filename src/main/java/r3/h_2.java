package r3;

/** A kotlin-reflect descriptor. */
public class h_2 {
}
