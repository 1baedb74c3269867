package http;

/** One HTTP call. */
public class HttpCall {
    /** The underlying call, which knows whether it was cancelled. */
    public retrofit2.Call control;
}
