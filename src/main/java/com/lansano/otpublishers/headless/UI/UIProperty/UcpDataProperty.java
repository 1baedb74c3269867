/*
 * Holds the universal consent purposes screen's texts and purpose list;
 * PreferenceCenterTitleDialogFragment reads mContentList to build one row per purpose.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import com.lansano.otpublishers.headless.UI.DataModels.PurposeContent;

import java.util.ArrayList;

/** The texts and purposes of the universal consent purposes screen. */
public final class UcpDataProperty {
    public final int kind;
    public String mUcpData;
    public String mGeneralHeader;
    public String mGeneralNavigationHeader;
    public Object mBrightSummaryTitle = new TextProperty();
    public Object mBrightSummaryDesc = new TextProperty();
    public ArrayList<PurposeContent> mContentList = new ArrayList<>();

    public UcpDataProperty(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Prints the count, not the purposes: header "Privacy" with three purposes gives
        // UcpDataProperty{header=Privacy, purposes=3}.
        return "UcpDataProperty{header=" + mGeneralHeader + ", purposes=" + mContentList.size() + "}";
    }
}
