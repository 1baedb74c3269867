/*
 * Reads the preference-center data saved as JSON and turns it into the UIData the TV screen binds
 * to. The vendors-link flag is decided once, at load time.
 */
package datasource;

import android.content.Context;
import android.view.View;

import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.UIData;

import uidata.UIJsonUtils;

/** Loads what the TV preference center shows from the stored data. */
public final class UIDataProvider {
    private UIDataProvider() {
    }

    /** Null before the SDK has the data; the vendors link shows when the data labels it. */
    public static UIData load(Context context) {
        // The saved JSON is read through UIJsonUtils each time load is called.
        PcData pcData = UIJsonUtils.getPCDataFromSavedJson(context);
        if (pcData == null) {
            return null;
        }
        DialogUIProperty property = pcData.dialogUIProperty;
        // The link's text property is held untyped and cast here; a null property hides the link.
        TextProperty vendorsLink = (TextProperty) property.vendorListLink.textProperty;
        // All three conditions must hold. For example, VISIBLE with null text still hides the
        // link, and so does any visibility other than View.VISIBLE.
        return new UIData(property, vendorsLink != null && vendorsLink.visibility == View.VISIBLE && vendorsLink.text != null);
    }
}
