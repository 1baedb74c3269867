package http;

/** One HTTP call. */
public class HttpCall {
}
