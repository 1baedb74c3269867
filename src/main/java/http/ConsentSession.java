package http;

/** The response of an HTTP call. */
public class ConsentSession {
}
