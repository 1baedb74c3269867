/*
 * Static helpers the consent screens share: turning group JSON into ItemListData, mapping TV
 * remote keys to small codes, styling buttons, links and icons from ButtonProperty colours, and
 * closing the TV screens after saving consent. Styling goes through paint, which sets the text
 * colour and calls background. background builds a fresh GradientDrawable with the property's
 * corner radius and an optional border one dp wide. Colour strings go through
 * ColorsKt.parseColorOrDefault with a fallback colour per use, while the icon's focus colours go
 * through Color.parseColor directly. Callers pick the focus, selected or plain colour set, and the
 * helpers apply it.
 */
package android.support.v4.media.session;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import colors.ColorsKt;

import com.lansano.otpublishers.headless.Internal.Event.UIEvent;
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TVDataStore;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ItemListData;

import menu.MenuProperty;

import events.EventSender;

import org.json.JSONArray;
import org.json.JSONObject;

/** Static helpers of the consent screens. */
public final class e_2 {
    private e_2() {
    }

    /** How a preference-center group shows, from its data. */
    public static ItemListData itemListData(JSONObject group) {
        // The opt readers give false, -1 or null for a missing key, so an empty group comes out as
        // a toggleable group without SDKs.
        ItemListData data = new ItemListData();
        JSONArray cookies = group.optJSONArray("firstPartyCookies");
        data.isIabPurpose = group.optBoolean("isIabPurpose");
        data.showPolicyLink = group.optBoolean("showPolicyLink");
        // A consentToggleStatus of 2 gives isAlwaysActive true and showConsent false. A value of
        // 1, or a missing key (read as -1), gives the reverse.
        data.isAlwaysActive = group.optInt("consentToggleStatus", -1) == 2;
        data.showConsent = !data.isAlwaysActive;
        // Only the key's presence counts, not its value, so "legIntStatus": 0 still sets
        // hasLegitInterest.
        data.hasLegitInterest = group.has("legIntStatus");
        // A missing or empty firstPartyCookies array gives no SDK list; one entry is enough to
        // show it.
        data.hasSdks = cookies != null && cookies.length() > 0;
        data.showSdkList = data.hasSdks;
        return data;
    }

    /**
     * The TV screens' key: on release, 21 select (centre or enter), 22 right, 23 back, 24 left,
     * 25 up and 26 down; 0 for a press or any other key.
     */
    public static int d(int keyCode, KeyEvent event) {
        // Only the release counts, so one press-and-release yields one code and the ACTION_DOWN of
        // the same key gives 0. For example, releasing KEYCODE_DPAD_DOWN gives 26.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return 0;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return 21;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return 22;
            case KeyEvent.KEYCODE_BACK:
                return 23;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return 24;
            case KeyEvent.KEYCODE_DPAD_UP:
                return 25;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return 26;
            default:
                return 0;
        }
    }

    /** Styles a button from its property: shown or not, text, colours, corners and text size. */
    public static void styleButton(ButtonProperty property, TextView button) {
        // Visibility is applied first and unconditionally, with the property's int used as a View
        // visibility constant.
        button.setVisibility(property.visibility);
        // Null or empty text leaves whatever the button already shows.
        if (property.text != null && property.text.length() != 0) {
            button.setText(property.text);
        }
        // The font size is a number held as text, and TextView.setTextSize(float) reads it in
        // scaled pixels, so "14" gives 14sp. An unparsable value is logged and the size is left as
        // it was.
        if (property.fontProperty != null && property.fontProperty.value != null && property.fontProperty.value.length() != 0) {
            try {
                button.setTextSize(Float.parseFloat(property.fontProperty.value));
            } catch (NumberFormatException e) {
                OTLogger.b(5, "OTTV", "Font size not a number: " + property.fontProperty.value);
            }
        }
        // The plain, unfocused colours are applied here; C switches to the focus set on focus
        // changes.
        paint(button, property, property.backgroundColor, property.textColor, property.borderColor);
    }

    /** A button's colours with focus (its focus colours, when it has both) and without. */
    public static void C(boolean hasFocus, View button, ButtonProperty property) {
        // A missing view or property leaves the button untouched.
        if (button == null || property == null) {
            return;
        }
        // The focus set is used only when both focusColor and focusTextColor are non-empty; a
        // focused button with only focusColor gets the plain colours. An empty focusBorderColor
        // simply gives no border.
        if (hasFocus && !isEmpty(property.focusColor) && !isEmpty(property.focusTextColor)) {
            paint(button, property, property.focusColor, property.focusTextColor, property.focusBorderColor);
        } else {
            paint(button, property, property.backgroundColor, property.textColor, property.borderColor);
        }
    }

    /** A button shown as a link: with focus as a focused button, else as a link. */
    public static void styleLinkButton(boolean hasFocus, TextView button, ButtonProperty property, String textColor, String backgroundColor) {
        // When unfocused, the button's own colours are ignored in favour of the given link
        // colours.
        if (hasFocus) {
            C(true, button, property);
        } else {
            showAsLink(button, textColor, backgroundColor);
        }
    }

    /** Shows a button as an underlined link in the text colour on the background colour. */
    public static void showAsLink(TextView button, String textColor, String backgroundColor) {
        button.setTextColor(ColorsKt.parseColorOrDefault(Color.BLACK, textColor));
        // OR-ing keeps the existing paint flags and adds the underline. Color.BLACK and
        // Color.TRANSPARENT are passed as the fallback colours.
        button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        button.setBackgroundColor(ColorsKt.parseColorOrDefault(Color.TRANSPARENT, backgroundColor));
    }

    /** An icon button: with focus on the button's focus colours, else clear in the given colour. */
    public static void styleIconButton(boolean focused, ButtonProperty property, ImageView button, String color) {
        // The focus branch needs a non-null property with both focus colours. background paints
        // the shape and returns it so it can be tinted with focusColor, and the icon is tinted
        // with focusTextColor.
        if (focused && property != null && !isEmpty(property.focusColor) && !isEmpty(property.focusTextColor)) {
            background(button, property, property.focusColor, null).setTint(Color.parseColor(property.focusColor));
            button.setImageTintList(ColorStateList.valueOf(Color.parseColor(property.focusTextColor)));
        } else {
            // When unfocused, the background is cleared, and an empty colour keeps the icon's
            // current tint.
            button.setBackgroundColor(Color.TRANSPARENT);
            if (!isEmpty(color)) {
                button.setImageTintList(ColorStateList.valueOf(ColorsKt.parseColorOrDefault(Color.GRAY, color)));
            }
        }
    }

    /**
     * A filter button of a list: focused on the button's focus colours, selected on the list's
     * active colours, else on the button's own.
     */
    public static void s(boolean focused, View view, boolean selected, ButtonProperty property, MenuProperty listProperty) {
        // Without a property nothing changes, even for a selected button.
        if (property == null) {
            return;
        }
        // Focus wins over selection, so a focused, selected button shows focus colours. Selected
        // buttons use the list's activeColor and activeTextColor with no border; a null
        // listProperty falls back to the plain colours.
        if (focused) {
            C(true, view, property);
        } else if (selected && listProperty != null) {
            paint(view, property, listProperty.activeColor, listProperty.activeTextColor, null);
        } else {
            C(false, view, property);
        }
    }

    /** Gives a text's compound drawables (e.g. a status mark) its colour. */
    public static void tintCompoundDrawables(TextView textView, String color) {
        // The colour is parsed once and applied to every non-null relative drawable (start, top,
        // end, bottom).
        int tint = ColorsKt.parseColorOrDefault(Color.GRAY, color);
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setTint(tint);
            }
        }
    }

    /**
     * Shows a logo: the placeholder drawable, as no image is fetched here; the addresses the logo
     * would come from are logged.
     */
    public static void loadImage(int placeholder, ImageView imageView, String proxiedUrl, String url, String tag) {
        imageView.setImageResource(placeholder);
        // proxiedUrl is chosen whenever it is non-null, even if empty; otherwise url is used.
        OTLogger.b(3, tag, "Logo from " + (proxiedUrl != null ? proxiedUrl : url));
    }

    /**
     * Ends the TV screens from a list or the preference center without the host's action code:
     * the choice is saved under its interaction on a background thread, the screens' event is
     * sent and the screens' container is dismissed.
     */
    public static void saveAndDismiss(FragmentActivity activity, OTPublishersHeadlessSDK sdk, UIEventListener listener, String eventName,
                                      TVDataStore dataStore) {
        String interactionType;
        int eventType;
        // The event name picks the interaction text saved with the consent and the UIEvent type.
        // Close and continue-without-accepting names map to display texts, list button names are
        // kept as they are, and any other name passes through with type 17. For example,
        // "SDK_LIST_CLOSE" gives "SDKList - Close" and 26.
        switch (eventName) {
            case "PREFERENCE_CENTER_CLOSE":
                interactionType = "Preference Center - Close";
                eventType = 6;
                break;
            case "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING":
                interactionType = "Preference Center - Continue Without Accepting";
                eventType = 6;
                break;
            case "VENDOR_LIST_CLOSE":
                interactionType = "VendorList - Close";
                eventType = 13;
                break;
            case "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING":
                interactionType = "VendorList - Continue Without Accepting";
                eventType = 13;
                break;
            case "SDK_LIST_CLOSE":
                interactionType = "SDKList - Close";
                eventType = 26;
                break;
            case "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING":
                interactionType = "SDKList - Continue Without Accepting";
                eventType = 26;
                break;
            case "VendorList - Allow All":
                interactionType = eventName;
                eventType = 19;
                break;
            case "VendorList - Reject All":
                interactionType = eventName;
                eventType = 20;
                break;
            case "VendorList - Confirm":
                interactionType = eventName;
                eventType = 14;
                break;
            case "SDKList - Allow All":
                interactionType = eventName;
                eventType = 21;
                break;
            case "SDKList - Reject All":
                interactionType = eventName;
                eventType = 22;
                break;
            case "SDKList - Confirm":
                interactionType = eventName;
                eventType = 23;
                break;
            default:
                interactionType = eventName;
                eventType = 17;
                break;
        }
        // With no activity, nothing is saved, sent or dismissed.
        if (activity == null) {
            return;
        }
        // A new OTPublishersHeadlessSDK is built from the activity when none is given.
        OTPublishersHeadlessSDK consentSdk = sdk != null ? sdk : new OTPublishersHeadlessSDK(activity);
        String interaction = interactionType;
        // The save runs on a new thread, so the event below is sent and the container dismissed
        // without waiting for it.
        new Thread(() -> consentSdk.saveConsent(interaction)).start();
        UIEvent event = new UIEvent(eventType, 0);
        event.interactionType = interactionType;
        EventSender.sendEvent(event, listener);
        // A null data store is skipped; otherwise its currentScreen goes back to 0 before the
        // container closes.
        if (dataStore != null) {
            dataStore.currentScreen = 0;
        }
        // Only a container found under "OT_TV_CONTAINER" that is a DialogFragment still added to
        // its host is dismissed; otherwise the screens stay as they are.
        Fragment container = EventSender.container("OT_TV_CONTAINER");
        if (container instanceof DialogFragment && container.isAdded()) {
            ((DialogFragment) container).dismiss();
        }
    }

    /** A slightly lighter colour of a background ("#RRGGBB"), for dialogs over it; the colour itself when unreadable. */
    public static String lighterColor(String color) {
        // Color.parseColor throws for an unknown or malformed colour, and the catch then returns
        // the input unchanged.
        try {
            int value = Color.parseColor(color);
            // Each channel moves a fifth of the way to 255 using integer division, and alpha is
            // dropped. For example, "#000000" gives 0 + 255/5 = 51 per channel ("#333333"),
            // "#808080" gives 128 + 127/5 = 153 ("#999999"), and white stays white.
            int red = Color.red(value) + (255 - Color.red(value)) / 5;
            int green = Color.green(value) + (255 - Color.green(value)) / 5;
            int blue = Color.blue(value) + (255 - Color.blue(value)) / 5;
            return String.format("#%02X%02X%02X", red, green, blue);
        } catch (RuntimeException e) {
            return color;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    private static void paint(View view, ButtonProperty property, String backgroundColor, String textColor, String borderColor) {
        // An empty background colour keeps the view's current background, border included. The
        // text colour is set only on TextViews.
        if (!isEmpty(backgroundColor)) {
            background(view, property, backgroundColor, borderColor);
        }
        if (view instanceof TextView && !isEmpty(textColor)) {
            ((TextView) view).setTextColor(ColorsKt.parseColorOrDefault(Color.BLACK, textColor));
        }
    }

    private static GradientDrawable background(View view, ButtonProperty property, String color, String borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        // A new drawable is made per call, so views never share one; the fill falls back to
        // Color.LTGRAY.
        drawable.setColor(ColorsKt.parseColorOrDefault(Color.LTGRAY, color));
        float density = view.getResources().getDisplayMetrics().density;
        try {
            if (!isEmpty(property.borderRadius)) {
                // borderRadius is in dp and scaled by the screen density, so "8" at density 2.0
                // gives a 16px radius. A non-numeric radius is logged and the corners stay square.
                // property must be non-null here.
                drawable.setCornerRadius(Float.parseFloat(property.borderRadius) * density);
            }
        } catch (NumberFormatException e) {
            OTLogger.b(5, "OTTV", "Border radius not a number: " + property.borderRadius);
        }
        if (!isEmpty(borderColor)) {
            // The border is one dp, rounded to whole pixels, so density 2.75 gives 3px.
            drawable.setStroke(Math.round(density), ColorsKt.parseColorOrDefault(Color.GRAY, borderColor));
        }
        view.setBackground(drawable);
        // The drawable is returned so styleIconButton can tint the same one.
        return drawable;
    }

    /**
     * Shows a logo from its address, or the fallback address: no image is fetched here, so the
     * view keeps what it shows and the address is logged.
     */
    public static void loadLogo(android.widget.ImageView logo, String url, String fallback) {
        // The logo view is not touched, and a null or empty url falls back to the fallback address
        // for the log text.
        com.lansano.otpublishers.headless.Internal.Log.OTLogger.b(3, "OneTrust", "Logo from " + (url != null && url.length() != 0 ? url : fallback));
    }
}
