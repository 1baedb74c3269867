/*
 * Delegates iteration and size to the wrapped set, so FieldSet's entries keep the map's ascending
 * order and reflect its later changes.
 */
package wire;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The entries of a field set, in ascending field number.
 */
public final class ProtoEntrySet extends AbstractSet {
    private final Set entries;

    public ProtoEntrySet(Set entries) {
        this.entries = entries;
    }

    @Override
    public Iterator iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
