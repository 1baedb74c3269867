/*
 * A bare mutable slot: value starts as null, and any holder of the object may read or replace it.
 */
package util;

/** A slot whose value may be set and cleared later. */
public final class Holder {
    public Object value;
}
