/*
 * Static helpers that the phone consent dialogs call while they are set up and drawn: one keeps a
 * single dialog per fragment tag, one opens a bottom sheet fully, one picks a theme mode from the
 * night setting, and the rest style texts, switches and spoken labels. None of them keep state
 * between calls.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.SdkUtils;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import se.sfbio.mobile.android.R;

/** Helpers of the phone consent dialogs: set-up, sheet layout, theme mode and text and switch styling. */
public final class OTDialogUtils {
    public final int kind;

    public OTDialogUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Keeps one consent dialog per tag in the activity: another dialog already shown under the
     * tag is closed.
     */
    public static void setupDialogFragment(Fragment fragment, FragmentActivity activity, String tag) {
        // With no activity there is no fragment manager to search, so nothing is closed.
        if (activity == null) {
            return;
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment itself and non-dialog fragments under the tag are left alone;
        // dismissAllowingStateLoss also works after the activity has saved its state.
        if (shown != null && shown != fragment && shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        }
    }

    /** Opens the sheet of a shown dialog fully, without the half-open step. */
    public static void updateDialogLayout(FragmentActivity activity, BottomSheetDialog dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        // If the sheet container is not found, the sheet is left as it is.
        FrameLayout sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
            // With collapsed skipped, a drag down from expanded hides the sheet instead of
            // stopping half open.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** The theme mode of the consent data's colours: 11 (dark) in night mode, else 22. */
    public static int prepareContext(Context context, OTConfiguration configuration) {
        // The mask keeps only the night bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // fall to the else branch.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 11 : 22;
    }

    /** Shows a text of the consent data, which may hold HTML markup. */
    public static void setFormattedText(Context context, TextView view, String text) {
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines, e.g. "<p>A</p><p>B</p>"
        // shows A and B two lines apart; null shows an empty text.
        view.setText(text == null ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** Tints a switch's thumb and track with the given colours; an empty colour keeps the part's own. */
    public static void setSwitchColors(Context context, SwitchCompat view, String thumbColor, String trackColor) {
        // Each part is tinted on its own, so a thumb colour alone leaves the track as it was; a
        // non-empty colour that parseColor cannot read throws.
        if (!SdkUtils.isNullOrEmpty(thumbColor) && view.getThumbDrawable() != null) {
            view.getThumbDrawable().setTint(Color.parseColor(thumbColor));
        }
        if (!SdkUtils.isNullOrEmpty(trackColor) && view.getTrackDrawable() != null) {
            view.getTrackDrawable().setTint(Color.parseColor(trackColor));
        }
    }

    /** Whether a screen reader is on (spoken feedback with explore by touch). */
    public static boolean isScreenReaderOn(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Accessibility that is on while touch exploration is off counts as off, and so does a
        // missing manager.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Puts a label (such as the vendor's name) before the spoken text of a view in the layout. */
    public static void labelSwitch(Context context, String label, LinearLayout layout, int viewId) {
        View view = layout.findViewById(viewId);
        if (view != null) {
            CharSequence description = view.getContentDescription();
            // A missing or empty description becomes the label alone, e.g. "Ads"; otherwise "Ads"
            // and "On" give "Ads On". Each call prepends again, so a view labelled twice reads
            // "Ads Ads On".
            view.setContentDescription(description == null || description.length() == 0 ? label : label + " " + description);
        }
    }

    /** Aligns a text "left", "center" or "right" as the consent data says; no alignment keeps the view's. */
    public static void setTextAlignment(TextView view, String alignment) {
        // Matching is exact and case-sensitive, so "Center" changes nothing; "left" and "right"
        // map to view start and end, which swap in a right-to-left layout.
        if ("center".equals(alignment)) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else if ("right".equals(alignment)) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        } else if ("left".equals(alignment)) {
            view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
    }
}
