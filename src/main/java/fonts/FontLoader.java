package fonts;

import android.graphics.Typeface;

/** Hears that a requested font has loaded. */
public interface FontLoader {
    void onFontLoaded(Typeface typeface);
}
