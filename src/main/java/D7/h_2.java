package D7;

import android.content.Context;

/** The theme mode of the consent data's colours (see OTDialogUtils.prepareContext) in a context. */
public final class h_2 {
    public final int uiMode;
    public final Context context;

    public h_2(int uiMode, Context context) {
        this.uiMode = uiMode;
        this.context = context;
    }
}
