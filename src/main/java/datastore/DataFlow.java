/*
 * collect takes its Continuation as an explicit argument, making it a suspending function as seen
 * from Java; getData is a plain synchronous call.
 */
package datastore;

import functions.FlowCollector;
import kotlin.coroutines.Continuation;
import results.DataResult;

/** Stored data as a flow: collect hands each new value to a collector; getData reads the data. */
public interface DataFlow {
    Object collect(FlowCollector collector, Continuation continuation);

    DataResult getData();
}
