/*
 * A Function1 that returns Unit for any input. It is the no-op end of the reply chain built in
 * DownloadRunnable and in TargetArgumentRunnable kind 0.
 */
package webview.flutter.pigeon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result callback of a call to the Dart side whose outcome the caller does not use: it takes
 * the result and does nothing with it, whatever the kind.
 */
public final class ReplyHandler implements Function1<Object, Unit> {
    public final int kind;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
