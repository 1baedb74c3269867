package functions;

/** Takes the values that a flow emits. */
public interface FlowCollector {
}
