package webview.flutter.pigeon;

import providers.Value;

/** Waits for a value that a deferred provider has not provided yet. */
public interface ReplyAdapter {
    void handle(Value value);
}
