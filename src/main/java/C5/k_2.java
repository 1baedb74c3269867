package C5;

import android.content.Context;

import W2.I_2;

/**
 * The host app's own customisation of the consent screens (its common look, p, and its custom
 * styles, B). This app gives the SDK none, so both are absent and the screens keep the look of
 * the consent data.
 */
public final class k_2 {
    public final int kind;
    public final Context context;

    public k_2(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public I_2 p() {
        return null;
    }

    public Object B() {
        return null;
    }
}
