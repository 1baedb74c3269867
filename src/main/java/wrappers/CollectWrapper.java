/*
 * Holds a downstream collector and a transform, both fixed at construction; transform is an
 * untyped Object, and nothing rejects null.
 */
package wrappers;

import functions.FlowCollector;

/** A collector that hands a flow's values on to another collector, through transform when given. */
public final class CollectWrapper implements FlowCollector {
    public final FlowCollector downstream;
    public final Object transform;

    public CollectWrapper(FlowCollector downstream, Object transform) {
        this.downstream = downstream;
        this.transform = transform;
    }
}
