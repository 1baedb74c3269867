/*
 * Immutable pair of the TV preference center's dialog look and its partners-link flag, both fixed
 * by the constructor.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;

/** What the TV preference center shows: its look and whether its list links to the vendors. */
public final class UIData {
    public final DialogUIProperty pcUIProperty;
    public final boolean isPartnersLinkEnabled;

    public UIData(DialogUIProperty pcUIProperty, boolean isPartnersLinkEnabled) {
        this.pcUIProperty = pcUIProperty;
        this.isPartnersLinkEnabled = isPartnersLinkEnabled;
    }
}
