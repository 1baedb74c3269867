package http;

import java.util.concurrent.CompletableFuture;

/** The future result of an HTTP call. */
public class CallFuture extends CompletableFuture {
}
