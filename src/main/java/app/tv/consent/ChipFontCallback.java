/*
 * Reacts to font loads for a chip: kind 0 means target is a Chip, and any other kind means it is a
 * FontLoadState. A finished load makes the chip, or the f_2 behind the state, redraw with the new
 * typeface; only non-zero kinds act on a failure.
 */
package app.tv.consent;

import B3.f_2;

import fonts.FontCallback;

import text.FontLoadState;
import text.FontUpdateTarget;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends FontCallback {
    public final int kind;
    public final Object target;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void reset(int i) {
    }

    @Override
    public final void onFontFailed(int i) {
        // Non-zero kinds mark the state dirty and, while targetRef still yields a target, call u()
        // on it and invalidate it; a target that is not an f_2 throws ClassCastException.
        switch (this.kind) {
            case 0:
                return;
            default:
                FontLoadState fontLoadState = (FontLoadState) this.target;
                fontLoadState.dirty = true;
                FontUpdateTarget fontUpdateTarget = (FontUpdateTarget) fontLoadState.targetRef.get();
                if (fontUpdateTarget != null) {
                    f_2 chipDrawable = (f_2) fontUpdateTarget;
                    chipDrawable.u();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.e;
                // Text is set again, taken from the f_2's E when its J0 flag is set and from the
                // current text otherwise, then the chip is laid out and redrawn.
                chip.setText(chipDrawable.J0 ? chipDrawable.E : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Synchronous loads are ignored; only an asynchronous result marks the state dirty
                // and refreshes the f_2.
                if (!synchronous) {
                    FontLoadState fontLoadState = (FontLoadState) this.target;
                    fontLoadState.dirty = true;
                    FontUpdateTarget fontUpdateTarget = (FontUpdateTarget) fontLoadState.targetRef.get();
                    if (fontUpdateTarget != null) {
                        f_2 chipDrawable2 = (f_2) fontUpdateTarget;
                        chipDrawable2.u();
                        chipDrawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
