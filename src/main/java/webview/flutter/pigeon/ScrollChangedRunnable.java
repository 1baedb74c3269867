/*
 * run builds the message from the host's registrar: it takes the codec and messenger and opens a
 * channel on the WebView onScrollChanged name. It sends a five-item list made of the host followed
 * by the new and old x and y. The reply goes to a kind-13 PigeonReplyHandler that wraps a kind-4
 * ReplyHandler.
 */
package webview.flutter.pigeon;

import registrar.PigeonRegistrar;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.collections.CollectionsKt;

// Sends a scroll change of a WebView over the onScrollChanged channel.
public final class ScrollChangedRunnable implements Runnable {

    public final ViewHostHolder host;

    public final int scrollX;

    public final int scrollY;

    public final int oldScrollX;

    public final int oldScrollY;

    public ScrollChangedRunnable(ViewHostHolder host, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.host = host;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The int offsets are widened to long, so they are boxed as Long in the list.
        long x = scrollX;
        long y = scrollY;
        long oldX = oldScrollX;
        long oldY = oldScrollY;
        ReplyHandler handler = new ReplyHandler(4);
        ViewHostHolder host = this.host;
        DisplayManagerHost manager = host.api;
        // The getClass calls here and below serve only to throw a NullPointerException early if
        // the manager or registrar is null.
        manager.getClass();
        PigeonRegistrar pigeonRegistrar = manager.pigeonRegistrar;
        pigeonRegistrar.getClass();
        MessageCodec codec = pigeonRegistrar.getCodec();
        // The slots are filled in the order host, scrollX, scrollY, oldScrollX, oldScrollY;
        // changing that order changes which value the receiver reads at each position.
        Object[] values = new Object[5];
        values[0] = host;
        BinaryMessenger messenger = (BinaryMessenger) pigeonRegistrar.messenger;
        BasicMessageChannel call =
                new BasicMessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged",
                        codec);
        values[1] = x;
        values[2] = y;
        values[3] = oldX;
        values[4] = oldY;
        call.send(CollectionsKt.listOf(values), new PigeonReplyHandler(13, handler));
    }
}
