package webview.flutter.pigeon;

/** The value that FactorySupplier index 0 supplies: a new object on every call. */
public final class DefaultInstance {
}
