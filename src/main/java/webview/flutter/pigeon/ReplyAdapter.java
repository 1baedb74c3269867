package webview.flutter.pigeon;

/** Waits for a value that a deferred provider has not provided yet. */
public interface ReplyAdapter {
}
