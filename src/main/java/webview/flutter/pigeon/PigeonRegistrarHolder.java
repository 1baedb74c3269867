/*
 * Holds a PigeonRegistrar that is checked for null when it is built; the holder only keeps that
 * reference.
 */
package webview.flutter.pigeon;

import kotlin.jvm.internal.Intrinsics;
import registrar.PigeonRegistrar;

public final class PigeonRegistrarHolder {
    public final PigeonRegistrar pigeonRegistrar;

    /**
     * Every case of kind runs the same null check and assignment, so kind does not change what is
     * stored. A null registrar makes the Kotlin intrinsic throw a NullPointerException naming
     * "pigeonRegistrar", so the field is never null after construction.
     */
    public PigeonRegistrarHolder(PigeonRegistrar pigeonRegistrar, int kind) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            case 2:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            case 3:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            case 4:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(pigeonRegistrar, "pigeonRegistrar");
                this.pigeonRegistrar = pigeonRegistrar;
                return;
        }
    }
}
