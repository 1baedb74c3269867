/*
 * Turns consent-management JSON into UI property objects for a banner, a preference center,
 * per-category details, a vendor list, an SDK list screen and a purpose list. The vendor, UCP and
 * banner entry points read their JSON strings from shared preferences resolved by
 * getDefaultUserPreferences, while the other entry points take JSON objects from the caller. Most
 * colors are resolved from a light and a dark value against themeMode, through
 * ColorParser.getColor or getColorForMode. Small helpers such as parseTextProperty, parseLink,
 * parseButtonProperty and parseBackButton build the shared pieces. applyCategoryData reads fonts
 * from the dialog properties already held by its PcData, so that data must be filled first.
 */
package com.lansano.otpublishers.headless.cmp;

import accessibility.AccessibilityText;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.media.session.e_2;
import android.util.Log;
import android.view.View;

import androidx.datastore.preferences.protobuf.p_2;

import color.ColorParser;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.OTHelper;
import com.lansano.otpublishers.headless.Internal.Preferences.c_2;
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceContent;
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreferenceOption;
import com.lansano.otpublishers.headless.UI.DataModels.PurposeContent;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerDataProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.BannerProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.DialogUIProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.FilterProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.UcpDataProperty;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ItemListData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PcData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PolicyModel;

import consent.util.ConsentUtils;

import json.JsonUtils;

import menu.MenuProperty;

import parsers.ButtonParser;

import preferencecenter.PcUiProperty;

import props.PropertyHolder;

import text.StringUtils2;

import uiutil.TextAlignments;
import uiutil.VendorListUiProperty;

import java.time.Instant;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CmpUiParser {

    /**
     * Used only to reach shared preferences, either directly through getDefaultUserPreferences or
     * by handing it to the helper parsers that parsePcUi and parseBannerData create.
     */
    public final Context context;
    /**
     * Passed, directly or as a local copy, to the color lookups of the instance methods;
     * getColorForMode picks the dark value when this equals 11, otherwise the light one.
     */
    public final int themeMode;

    /**
     * Keeps the theme mode and context that every later parse reads; nothing is parsed at
     * construction time.
     */
    public CmpUiParser(int themeMode, int variant, Context context) {
        this.context = context;
        this.themeMode = themeMode;
    }

    /**
     * Rebuilds vendor-list labels from the JSON string stored under OT_CMP_VENDOR_DATA. Returns
     * null when nothing is stored, when vendorListUIData is missing, or when any of appConfig,
     * vendorListUIData.general or vendorDetailsUIData is absent; a PolicyModel is built only when
     * all three exist. Each label is read with optString, so a missing key becomes an empty string
     * rather than an error. A malformed stored string raises JSONException, which escapes
     * unchecked through sneakyThrow.
     */
    public PolicyModel getVendorListData() {
        try {
            SharedPreferences sharedPreferences = getDefaultUserPreferences(context);
            String vendorData = sharedPreferences.getString("OT_CMP_VENDOR_DATA", "");
            if (vendorData == null || vendorData.length() == 0)
                return null;

            JSONObject vendorDataJson = new JSONObject(vendorData);
            // Styled vendor-list properties are parsed first, with no more-info source and no
            // PcData, so the title keeps its own text; the result travels inside the PolicyModel
            // as its last argument.
            VendorListUiProperty vendorListUiProperty = parseVendorListUi(vendorDataJson, false, null);
            if (vendorDataJson.has("vendorListUIData")) {
                // UI Data
                JSONObject vendorListUIData = vendorDataJson.getJSONObject("vendorListUIData");
                JSONObject vendorListData = vendorListUIData.optJSONObject("vendorDetailsUIData");
                final JSONObject appConfig = vendorDataJson.optJSONObject("appConfig");
                final JSONObject vendorListGeneralData = vendorListUIData.optJSONObject("general");

                // All three objects are needed because the labels come from vendorDetailsUIData,
                // the RTL and general-vendor settings from general, and the template check from
                // appConfig; dropping one of them makes the method return null below.
                if (vendorListGeneralData != null && vendorListData != null && appConfig != null) {
                    boolean rtlProperty = vendorListGeneralData.optBoolean("useRTL");
                    String consentText = vendorListData.optString("consentPurposes");
                    String legInes = vendorListData.optString("legitimateInterestPurposesText");
                    String billingFeatureText = vendorListData.optString("features");
                    String billingSpecialFeatureText = vendorListData.optString("specialFeatures");
                    String specialPurposesText = vendorListData.optString("specialPurposes");
                    String labelLifeSpanText = vendorListData.optString("lifespan");
                    String labelLifeSpanDay = vendorListData.optString("lifespanDay");
                    String labelLifeSpanDays = vendorListData.optString("lifespanDays");
                    String labelLifespanMonth = vendorListData.optString("lifespanMonth");
                    String labelLifespanMonths = vendorListData.optString("lifespanMonths");
                    String privacyPolicyText = vendorListData.optString("vendorsPolicyText");
                    String legitimateIntClaimPolicyText = vendorListData.optString("legIntClaimPolicyText");
                    String vendorsPolicyLabelDisclosure = vendorListData.optString(
                            "disclosureTitle");
                    String nonCookieAccess = vendorListData.optString(
                            "nonCookieUsageText");
                    String identifierText = vendorListData.optString(
                            "storageIdentifierText");
                    String identifierType = vendorListData.optString(
                            "storageIdentifierType");
                    String  purpose = vendorListData.optString(
                            "storagePurposes");
                    String domainId = vendorListData.optString(
                            "storageDomain");
                    String vendorsPolicyLabelDeclaration = vendorListData.optString(
                            "dataDeclarationText");
                    String vendorsPolicyLabelRetention = vendorListData.optString(
                            "dataRetentionText");
                    String stdRetention = vendorListData.optString(
                            "dataStdRetentionText");
                    String dSDomainsUsed = vendorListData.optString(
                            "domainsUsed");
                    String dSUse = vendorListData.optString(
                            "domainUse");
                    // A missing templateType defaults to an empty string, so checkIab2V2 can only
                    // become true when appConfig names the IAB2V2 template.
                    final boolean checkIab2V2 = StringUtils2.equals(appConfig.optString("templateType", ""), "IAB2V2", true);
                    String sdkListManageSdkText = vendorListData.optString("sdkListText");
                    String generalVendorPolicyText = vendorListGeneralData.optString("generalVendorsPolicyText");
                    // optBoolean with an explicit false default leaves the flag false unless the
                    // general block sets it.
                    boolean showTogglesForGeneralVendors = vendorListGeneralData.optBoolean("showTogglesForGeneralVendors", false);
                    return new PolicyModel(
                            rtlProperty,
                            checkIab2V2,
                            privacyPolicyText, legitimateIntClaimPolicyText,
                            consentText, legInes,
                            specialPurposesText, billingSpecialFeatureText,
                            billingFeatureText, labelLifeSpanText,
                            labelLifeSpanDay, labelLifeSpanDays,
                            labelLifespanMonth, labelLifespanMonths,
                            vendorsPolicyLabelDisclosure, nonCookieAccess,
                            purpose,
                            domainId,
                            identifierText,identifierType,
                            vendorsPolicyLabelRetention, vendorsPolicyLabelDeclaration,
                            stdRetention,
                            dSDomainsUsed,
                            dSUse, sdkListManageSdkText,generalVendorPolicyText, showTogglesForGeneralVendors, vendorListUiProperty);
                }
            }
            return null;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Fills pcData.categoryUiProperty and pcData.itemListData for one purpose group, mixing
     * styling from pcResponse.pcUIData with the group's own texts from groupData. pcResponse must
     * contain a pcUIData object, because has() is called on the result straight away. The title
     * font comes from pcData.dialogUIProperty.summaryTitle, so that dialog data has to be
     * populated before this runs. With isPCFragment false the consent checkbox texts are copied as
     * well.
     */
    public void applyCategoryData(JSONObject pcResponse,
                                  JSONObject groupData,
                                  PcData pcData,
                                  boolean isPCFragment) throws JSONException {
        // Every section below only overwrites fields of this PcUiProperty(1), so sections absent
        // from the JSON leave whatever the constructor set.
        PcUiProperty pcUiProperty = new PcUiProperty(1);
        JSONObject pcUIData = pcResponse.optJSONObject("pcUIData");

        if (pcUIData.has("general")) {
            final JSONObject pcGeneralData = pcUIData.getJSONObject("general");
            // A back button under general is parsed here first; a non-empty backButton under
            // buttons, handled later inside the purposeTree branch, replaces it.
            if (pcGeneralData.has("backButton")) {
                final JSONObject backBtnData = pcGeneralData.getJSONObject("backButton");
                pcUiProperty.auxiliaryItem = parseBackButton(backBtnData);
            }

            pcUiProperty.backgroundColor = ColorParser.getColor(themeMode, pcGeneralData.optString("backgroundColor"),
                    pcGeneralData.optString("backgroundColorDark"));

            pcUiProperty.activeColor = ColorParser.getColor(themeMode, pcGeneralData.optString("toggleActiveColor"),
                    pcGeneralData.optString("toggleActiveColorDark"));

            pcUiProperty.inactiveColor = ColorParser.getColor(themeMode, pcGeneralData.optString("toggleInactiveColor"),
                    pcGeneralData.optString("toggleInactiveColorDark"));
        }

        // Empty objects as defaults let the links, fragment and itemListData reads further down
        // return empty strings when purposeTree or its styling lacks the matching block.
        JSONObject itemDetailsData = new JSONObject();
        JSONObject itemTitleData = new JSONObject();
        JSONObject itemDescriptionData = new JSONObject();
        JSONObject consentCheckboxData = new JSONObject();

        if (pcUIData.has("purposeTree")) {
            final JSONObject purposeDataObj = pcUIData.getJSONObject("purposeTree").optJSONObject("styling");
            if (purposeDataObj != null){
                JSONObject groupName = purposeDataObj.optJSONObject("itemTitle");
                if (groupName != null) {
                    itemTitleData = groupName;
                }

                JSONObject itemDetailsLinks = purposeDataObj.optJSONObject("itemDetailsLinks");
                if (itemDetailsLinks != null) {
                    itemDetailsData = itemDetailsLinks;
                }

                JSONObject itemDescription = purposeDataObj.optJSONObject("itemDescription");
                if (itemDescription != null) {
                    itemDescriptionData = itemDescription;
                }

                // Unlike the three blocks above, this read assigns the variable directly and then
                // restores an empty object, so a missing itemDetailsConsentCheckboxInfo still
                // leaves a non-null object for the checkbox text reads.
                consentCheckboxData = purposeDataObj.optJSONObject("itemDetailsConsentCheckboxInfo");
                if (consentCheckboxData == null) {
                    consentCheckboxData = new JSONObject();
                }
            }

            // parseTextProperty uses getString for textColor, textColorDark, textAlign and
            // fontSize, so an itemTitle style lacking any of them, including the empty default
            // when styling has no itemTitle, throws JSONException here.
            TextProperty titleProperty = parseTextProperty(itemTitleData);
            // Title and header share the group name; the title's font is then swapped for the
            // summary title's font from the already-parsed dialog data, while the header keeps the
            // itemTitle font.
            String groupName = (String) (titleProperty.text = groupData.optString("groupName"));
            titleProperty.fontProperty = (FilterProperty) pcData.dialogUIProperty.summaryTitle.fontProperty;
            pcUiProperty.titleProperty = titleProperty;

            TextProperty headerProperty = parseTextProperty(itemTitleData);
            headerProperty.text = groupName;
            pcUiProperty.headerProperty = headerProperty;

            // The description prefers descriptionLegal and falls back to groupDescription: with
            // descriptionLegal "" and groupDescription "Ads", the text becomes "Ads"; with
            // descriptionLegal "Legal" it becomes "Legal".
            TextProperty descriptionProperty = parseTextProperty(itemDescriptionData);
            String groupDescription = groupData.optString("groupDescription");
            String stringDescriptionLegal = groupData.optString("descriptionLegal");
            descriptionProperty.text = stringDescriptionLegal != null && stringDescriptionLegal.length() != 0
                    ? stringDescriptionLegal : groupDescription;
            pcUiProperty.descriptionProperty = descriptionProperty;

            // Only a backButton that JsonUtils.isEmpty does not reject overrides the one taken
            // from general, so an empty buttons.backButton keeps the general version.
            final JSONObject buttonObj = pcUIData.optJSONObject("buttons");
            if (buttonObj != null && !JsonUtils.isEmpty(buttonObj.optJSONObject("backButton"))) {
                final JSONObject buttonType = buttonObj.optJSONObject("backButton");
                pcUiProperty.auxiliaryItem = parseBackButton(buttonType);
            }

            // Gives a plain new TextProperty when styling lacks alwaysActiveLabel; otherwise a
            // shown label with its own text, color and size.
            pcUiProperty.labelProperty = parseAlwaysActiveLabel(purposeDataObj);

            // consentText and legitInterestText reuse the itemDescription styling; without a
            // general block they keep only that styling and no text.
            final JSONObject pcGeneralObj = pcUIData.optJSONObject("general");
            TextProperty consentProperty = parseTextProperty(itemDescriptionData);
            if (pcGeneralObj != null) {
                consentProperty.text = pcGeneralObj.optString("consentText");
            }
            pcUiProperty.contentProperty = consentProperty;

            TextProperty legitInterestProperty = parseTextProperty(itemDescriptionData);
            if (pcGeneralObj != null) {
                legitInterestProperty.text = pcGeneralObj.optString("legitInterestText");
            }
            pcUiProperty.extraContent = legitInterestProperty;
        }

        // All three link properties are parsed from the same policyLink entry, giving them its
        // URL, voice-over and style; their text is then replaced by sdkListText, vendorListText
        // and fullLegalText from itemDetailsLinks.
        if (pcUIData.has("links")) {
            final JSONObject pcObj = pcUIData.getJSONObject("links");
            LinkProperty sdkListLink = parseLink("policyLink", pcObj);
            LinkProperty vendorListLink = parseLink("policyLink", pcObj);
            LinkProperty fullLegalLink = parseLink("policyLink", pcObj);

            String sdkListText = itemDetailsData.optString("sdkListText");
            TextProperty sdkListTextProperty = (TextProperty) sdkListLink.textProperty;
            // Visibility follows the text alone and overrides what parseLink set: "" gives
            // View.GONE, any non-empty label View.VISIBLE. The same rule is applied to the
            // vendor-list and full-legal texts below.
            if (sdkListText != null && sdkListText.length() != 0) {
                sdkListTextProperty.visibility = View.VISIBLE;
            } else {
                sdkListTextProperty.visibility = View.GONE;
            }
            ((TextProperty) sdkListLink.textProperty).text = sdkListText;

            String vendorListText = itemDetailsData.optString("vendorListText");
            TextProperty vendorListTextProperty = (TextProperty) vendorListLink.textProperty;
            vendorListTextProperty.text = vendorListText;
            if (vendorListText != null && vendorListText.length() != 0) {
                vendorListTextProperty.visibility = View.VISIBLE;
            } else {
                vendorListTextProperty.visibility = View.GONE;
            }

            String fullLegalText = itemDetailsData.optString("fullLegalText");
            TextProperty fullLegalTextProperty = (TextProperty) fullLegalLink.textProperty;
            fullLegalTextProperty.text = fullLegalText;
            if (fullLegalText != null && fullLegalText.length() != 0) {
                fullLegalTextProperty.visibility = View.VISIBLE;
            } else {
                fullLegalTextProperty.visibility = View.GONE;
            }

            // Slots map as primary to the SDK-list link, secondary to the vendor-list link and
            // tertiary to the full legal text link.
            pcUiProperty.primaryItem = sdkListLink;
            pcUiProperty.secondaryItem = vendorListLink;
            pcUiProperty.tertiaryItem = fullLegalLink;
        }

        // Checkbox texts are copied only outside the preference-center fragment; without checkbox
        // info they become empty strings from the empty default object.
        if (!isPCFragment) {
            pcUiProperty.labelText = consentCheckboxData.optString("activeText");
            pcUiProperty.inactiveText = consentCheckboxData.optString("inActiveText");
            pcUiProperty.choiceText = consentCheckboxData.optString("interactionChoiceText");
            pcUiProperty.headerText = consentCheckboxData.optString("subCategoryHeaderText");
        }

        // groupData is handed to e_2.itemListData; the returned object then receives position and
        // detail texts from itemDetailsLinks, with generalVendorListText defaulting to an empty
        // string.
        ItemListData itemListData = e_2.itemListData(groupData);
        itemListData.position = itemDetailsData.optString("position");
        itemListData.descriptionDetails = itemDetailsData.optString("descriptionDetails");
        itemListData.generalVendorListText = itemDetailsData.optString("generalVendorListText", "");

        // Both results are stored on pcData last, so a JSONException thrown earlier leaves
        // pcData's previous category values untouched.
        pcData.categoryUiProperty = pcUiProperty;
        pcData.itemListData = itemListData;
    }

    /**
     * Builds the preference-center PcData from a response holding pcUIData and appConfig. An empty
     * response object skips all UI parsing and yields a fresh DialogUIProperty with empty texts
     * and false flags, because pcGeneralObj stays an empty JSONObject. A non-empty response must
     * contain pcUIData, or getJSONObject throws. With general present, it drives colors, labels
     * and DS ID details; isAllVendorConsentShow false adds focus colors, filter, menu and
     * accessibility labels. checkIab2V2 is decided only from appConfig.templateType at the end.
     */
    public PcData parsePcResponseData(
            JSONObject pcUiData, boolean isAllVendorConsentShow) throws JSONException {
        DialogUIProperty pcGeneralUiProperty = new DialogUIProperty();
        JSONObject pcGeneralObj = new JSONObject();
        boolean checkIab2V2;

        if (pcUiData.length() > 0) {
            final JSONObject pcUIData = pcUiData.getJSONObject("pcUIData");

            if (pcUIData.has("general")) {
                pcGeneralObj = pcUIData.getJSONObject("general");

                pcGeneralUiProperty.backgroundColor = ColorParser.getColor(themeMode, pcGeneralObj.optString("backgroundColor"),
                        pcGeneralObj.optString("backgroundColorDark"));

                pcGeneralUiProperty.toggleActiveColor = ColorParser.getColor(themeMode, pcGeneralObj.optString("toggleActiveColor"),
                        pcGeneralObj.optString("toggleActiveColorDark"));

                pcGeneralUiProperty.toggleInactiveColor = ColorParser.getColor(themeMode, pcGeneralObj.optString("toggleInactiveColor"),
                        pcGeneralObj.optString("toggleInactiveColorDark"));

                // showLineBreak and lineBreakColor are set only for a non-empty lineBreakColor; an
                // empty string leaves both at their defaults.
                if (pcGeneralObj.has("lineBreakColor")) {

                    String lineBreakColor = pcGeneralObj.optString("lineBreakColor");

                    if (lineBreakColor != null && lineBreakColor.length() != 0) {
                        pcGeneralUiProperty.showLineBreak = "true";
                        pcGeneralUiProperty.lineBreakColor = ColorParser.getColor(themeMode, pcGeneralObj.optString("lineBreakColor"),
                                pcGeneralObj.optString("lineBreakColorDark"));
                    }
                }

                pcGeneralUiProperty.consentText = pcGeneralObj.optString("consentText");

                // Stored as the string "true" or "false", matching the string-typed show flags
                // used across these properties; a missing key gives "false".
                pcGeneralUiProperty.sdkLevelOptOutShow = String.valueOf(pcGeneralObj.optBoolean("sdkLevelOptOutShow"));
                pcGeneralUiProperty.useRTL = pcGeneralObj.optBoolean("useRTL");

                pcGeneralUiProperty.regionAriaLabel = pcGeneralObj.optString("regionAriaLabel");

                // purposeTree.styling.headerTitle is required once general exists: getJSONObject
                // throws JSONException if any level is missing, and applyTextStyle plus
                // getString("text") need the style keys and the text.
                final JSONObject purposeDataObj = pcUIData.getJSONObject("purposeTree").getJSONObject("styling");
                final JSONObject headerTitleData = purposeDataObj.getJSONObject("headerTitle");
                TextProperty headerTitle = new TextProperty();
                applyTextStyle(headerTitleData, headerTitle);
                headerTitle.text = headerTitleData.getString("text");
                pcGeneralUiProperty.headerTitle = headerTitle;
                // dsIdTitle and timestampTitle start with header styling here; their text is
                // filled later only when dsIdDetails exists under an itemTitle style.
                pcGeneralUiProperty.dsIdTitle = parseTextProperty(headerTitleData);
                pcGeneralUiProperty.timestampTitle = parseTextProperty(headerTitleData);

                // The vendor-list link text is shown only for a non-empty vendorsListLabel; this
                // header-styled version is replaced further down when itemTitle styling exists.
                TextProperty list = new TextProperty();
                String vendorListLabel;
                if (pcGeneralObj.has("vendorsListLabel") && (vendorListLabel = pcGeneralObj.optString("vendorsListLabel")) != null
                        && vendorListLabel.length() != 0) {
                    applyTextStyle(headerTitleData, list);
                    list.text = pcGeneralObj.optString("vendorsListLabel");
                } else {
                    list.visibility = View.GONE;
                }
                pcGeneralUiProperty.vendorListLink.textProperty = list;

                if (pcGeneralObj.has("sdkListManageServicesLabel")) {
                    final String sdkListManageServices = pcGeneralObj.optString("sdkListManageServicesLabel");
                    // The manage-services label needs a non-empty label and either sdkListShow
                    // true or a visible vendor-list link from the step above. getBoolean throws
                    // when sdkListShow is missing, before the visibility test is reached, so a
                    // label without sdkListShow aborts parsing.
                    if (sdkListManageServices != null && sdkListManageServices.length() != 0
                            && (pcGeneralObj.getBoolean("sdkListShow")
                            || ((TextProperty) pcGeneralUiProperty.vendorListLink.textProperty).visibility == View.VISIBLE)
                    ) {
                        final TextProperty textProperty = new TextProperty();
                        textProperty.text = pcGeneralObj.optString("sdkListManageServicesLabel");
                        applyTextStyle(headerTitleData, textProperty);
                        textProperty.show = "true";
                        pcGeneralUiProperty.sdkListManageServices = textProperty;
                    }
                }

                // The SDK-list link follows sdkListShow alone; optBoolean turns a missing key into
                // false, which hides the link.
                TextProperty sdkList = new TextProperty();

                if (pcGeneralObj.has("sdkListShow") && pcGeneralObj.optBoolean("sdkListShow")) {
                    applyTextStyle(headerTitleData, sdkList);
                    sdkList.text = pcGeneralObj.optString("sdkListLabel");
                } else {
                    sdkList.visibility = View.GONE;
                }
                pcGeneralUiProperty.sdkListLink.textProperty = sdkList;

                pcGeneralUiProperty.showOTLogo = pcGeneralObj.optBoolean("showOTLogo");

                // Accessibility strings fall back to fixed English defaults when absent; the ones
                // given "" as default stay empty.
                pcGeneralUiProperty.clearButtonAnnouncement = pcGeneralObj.optString("clearButtonAnnouncement", "Filters cleared, no items selected");

                pcGeneralUiProperty.alphabeticFilterAriaLabel = pcGeneralObj.optString("alphabeticFilterAriaLabel", "Filter <X> through <Y>");

                pcGeneralUiProperty.copyConfirmationAriaLabel = pcGeneralObj.optString("copyConfirmationAriaLabel", "Data copied to clipboard");

                pcGeneralUiProperty.openNewViewAriaLabel = pcGeneralObj.optString("openNewViewAriaLabel", "");

                pcGeneralUiProperty.pcLinkScreenReaderAriaLabel = pcGeneralObj.optString("pcLinkScreenReaderAriaLabel", "");

                if (purposeDataObj.has("alwaysActiveLabel")) {
                    pcGeneralUiProperty.alwaysActiveLabel = parseAlwaysActiveLabel(purposeDataObj);
                }

                // Summary specific UI Parsing
                if (pcUIData.has("summary")) {
                    final JSONObject summaryDataObj = pcUIData.getJSONObject("summary");
                    // Summary description is parsed twice so dsIdDescription gets its own
                    // TextProperty; changing its text or visibility later does not touch
                    // summaryDescription.
                    pcGeneralUiProperty.summaryTitle = parseOptionalTextProperty("title", summaryDataObj);
                    pcGeneralUiProperty.summaryDescription = parseOptionalTextProperty("description", summaryDataObj);
                    pcGeneralUiProperty.dsIdDescription = parseOptionalTextProperty("description", summaryDataObj);
                }

                // itemTitle styling supplies the title color copied into titleColor and styles
                // every DS ID value created below; without itemTitle the DS ID fields and both
                // link texts keep what was set above.
                if (purposeDataObj.has("itemTitle")) {
                    final JSONObject groupNameData = purposeDataObj.getJSONObject("itemTitle");
                    pcGeneralUiProperty.itemTitle = parseTextProperty(groupNameData);
                    String titleColor = (String) pcGeneralUiProperty.itemTitle.textColor;
                    if (titleColor != null) {
                        pcGeneralUiProperty.titleColor = titleColor;
                    }

                    // For DS ID
                    boolean hasDsIdDetails = pcUIData.has("dsIdDetails");
                    AccessibilityText copyButton = pcGeneralUiProperty.copyButton;
                    if (hasDsIdDetails) {
                        pcGeneralUiProperty.showDsId = "true";
                        final JSONObject dsIdDetails = pcUIData.getJSONObject("dsIdDetails");
                        pcGeneralUiProperty.dsIdText = parseTextProperty(groupNameData);
                        pcGeneralUiProperty.dsIdText.text = dsIdDetails.optString("dsidText");

                        pcGeneralUiProperty.timestampValue = parseTextProperty(groupNameData);
                        pcGeneralUiProperty.notYetConsented = parseTextProperty(groupNameData);

                        pcGeneralUiProperty.dsIdTitle.text = dsIdDetails.optString("titleText");
                        // An empty timestampTitleText hides both the timestamp title and its
                        // value, even though timestampValue.text is still filled below.
                        String timeStampText = dsIdDetails.optString("timestampTitleText");
                        if (timeStampText != null && timeStampText.length() != 0) {
                            pcGeneralUiProperty.timestampTitle.text = timeStampText;
                        } else {
                            pcGeneralUiProperty.timestampTitle.visibility = View.GONE;
                            pcGeneralUiProperty.timestampValue.visibility = View.GONE;
                        }
                        pcGeneralUiProperty.showDividerBar = dsIdDetails.optBoolean("showDividerBar");
                        pcGeneralUiProperty.notYetConsented.text = dsIdDetails.optString("notYetConsentedText");
                        // An empty descriptionText hides dsIdDescription instead of showing the
                        // summary description it was copied from.
                        String descriptionText = dsIdDetails.optString("descriptionText");
                        if (descriptionText != null && descriptionText.length() != 0) {
                            pcGeneralUiProperty.dsIdDescription.text = descriptionText;
                        } else {
                            pcGeneralUiProperty.dsIdDescription.visibility = View.GONE;
                        }
                        copyButton.voiceOverText = dsIdDetails.optString("copyButtonVoiceOverLabel");

                        // The last consent time is read from OT_CMP_LAST_CONSENTED_DATE as an
                        // ISO-8601 instant. Below Build.VERSION_CODES.O, or when nothing is
                        // stored, timeInMillis stays 0 and notYetConsentedText is shown instead. A
                        // stored value that Instant.parse rejects throws DateTimeParseException,
                        // which is unchecked and passes through this method's JSONException
                        // declaration.
                        SharedPreferences sharedPreferences = getDefaultUserPreferences(context);
                        String lastConsentedDateText;
                        String formattedDateTime = sharedPreferences.getString("OT_CMP_LAST_CONSENTED_DATE", null);
                        long timeInMillis;

                        if (formattedDateTime != null && !OTHelper.isNullOrEmpty(formattedDateTime)
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            timeInMillis = Instant.parse(formattedDateTime).toEpochMilli();
                        } else {
                            timeInMillis = 0L;
                        }

                        // Zero doubles as the not-consented marker, so a stored instant exactly at
                        // the epoch is also shown as not yet consented.
                        if (timeInMillis != 0L) {
                            lastConsentedDateText = OTHelper.formatDate(timeInMillis, true, TimeZone.getDefault());
                            // If timeInMillis is 0, then consent is not given (else part)
                        } else {
                            lastConsentedDateText = dsIdDetails.optString("notYetConsentedText");
                        }
                        pcGeneralUiProperty.timestampValue.text = lastConsentedDateText;
                    } else {
                        pcGeneralUiProperty.dsIdText.visibility = View.GONE;
                        pcGeneralUiProperty.timestampValue.visibility = View.GONE;
                        pcGeneralUiProperty.notYetConsented.visibility = View.GONE;
                        pcGeneralUiProperty.dsIdTitle.visibility = View.GONE;
                        pcGeneralUiProperty.timestampTitle.visibility = View.GONE;
                        pcGeneralUiProperty.notYetConsented.visibility = View.GONE;
                        pcGeneralUiProperty.dsIdDescription.visibility = View.GONE;
                        copyButton.visibility = View.GONE;
                    }

                    // Both link texts are rebuilt with itemTitle styling, replacing the
                    // header-styled versions from above; the label tests are the same, so only the
                    // style changes.
                    TextProperty vendorList = new TextProperty();
                    String itemVendorListLabel;
                    if (pcGeneralObj.has("vendorsListLabel") && (itemVendorListLabel = pcGeneralObj.optString("vendorsListLabel")) != null
                            && itemVendorListLabel.length() != 0) {
                        applyTextStyle(groupNameData, vendorList);
                        vendorList.text = pcGeneralObj.optString("vendorsListLabel");
                    } else {
                        vendorList.visibility = View.GONE;
                    }
                    pcGeneralUiProperty.vendorListLink.textProperty = vendorList;

                    TextProperty itemSdkList = new TextProperty();
                    if (pcGeneralObj.has("sdkListShow") && pcGeneralObj.optBoolean("sdkListShow")) {
                        applyTextStyle(groupNameData, itemSdkList);
                        itemSdkList.text = pcGeneralObj.optString("sdkListLabel");
                    } else {
                        itemSdkList.visibility = View.GONE;
                    }
                    pcGeneralUiProperty.sdkListLink.textProperty = itemSdkList;
                }
            }

            // Logo Property Parsing
            FilterProperty logoProperty = new FilterProperty(2);
            // Both branches set checkIab2V2 false so it is definitely assigned before the
            // appConfig check; the logo label holds the string "true", value the url and
            // description the voice-over text.
            if (pcUIData.has("logo")) {
                logoProperty.label = "true";
                checkIab2V2 = false;
                logoProperty.visibility = View.VISIBLE;
                final JSONObject logoPropertyObject = pcUIData.getJSONObject("logo");
                logoProperty.value = logoPropertyObject.optString("url", "");
                logoProperty.description = logoPropertyObject.optString("logoVoiceOverText", "");
            } else {
                checkIab2V2 = false;
                logoProperty.visibility = View.GONE;
            }
            pcGeneralUiProperty.logoProperty = logoProperty;

            // When buttons exists, acceptAll, rejectAll and savePreferencesButton are each parsed
            // even if absent, and parseButtonProperty returns a GONE button for a missing one, so
            // the focus code below has an object to write to.
            if (pcUIData.has("buttons")) {
                final JSONObject buttonData = pcUIData.getJSONObject("buttons");

                pcGeneralUiProperty.acceptAllButton = parseButtonProperty("acceptAll", buttonData);
                pcGeneralUiProperty.rejectAllButton = parseButtonProperty("rejectAll", buttonData);
                pcGeneralUiProperty.savePreferencesButton = parseButtonProperty("savePreferencesButton", buttonData);
                pcGeneralUiProperty.closeButton = parseCloseButton(buttonData);

                if (buttonData.has("backButton")) {
                    final JSONObject backBtnData = buttonData.getJSONObject("backButton");
                    pcGeneralUiProperty.backButton = parseBackButton(backBtnData);
                }
            }

            if (pcUIData.has("links")) {
                final JSONObject linkData = pcUIData.getJSONObject("links");
                pcGeneralUiProperty.policyLink = parseLink("policyLink", linkData);
            }

            // Focus and filter styling, menu colors and the remaining accessibility labels are
            // parsed only when isAllVendorConsentShow is false.
            if (!isAllVendorConsentShow) {
                final boolean isButtonBorderVisible = pcGeneralObj.optBoolean("buttonBorderShow");

                // buttonFocusColor is copied as a raw string, with no dark-mode variant, onto the
                // three dialog buttons and the close text button.
                if (pcGeneralObj.has("buttonFocusColor")) {
                    String buttonFocusColor = pcGeneralObj.optString("buttonFocusColor");
                    pcGeneralUiProperty.savePreferencesButton.focusColor = buttonFocusColor;
                    pcGeneralUiProperty.acceptAllButton.focusColor = buttonFocusColor;
                    pcGeneralUiProperty.rejectAllButton.focusColor = buttonFocusColor;
                    pcGeneralUiProperty.closeButton.textButton.focusColor = buttonFocusColor;
                }

                if (pcGeneralObj.has("buttonFocusTextColor")) {
                    String buttonFocusTextColor = pcGeneralObj.optString("buttonFocusTextColor");
                    ButtonProperty saveButton = pcGeneralUiProperty.savePreferencesButton;
                    saveButton.focusTextColor = buttonFocusTextColor;
                    ButtonProperty acceptAllButton = pcGeneralUiProperty.acceptAllButton;
                    acceptAllButton.focusTextColor = buttonFocusTextColor;
                    ButtonProperty rejectAllButton = pcGeneralUiProperty.rejectAllButton;
                    rejectAllButton.focusTextColor = buttonFocusTextColor;
                    ButtonProperty closeTextButton = pcGeneralUiProperty.closeButton.textButton;
                    closeTextButton.focusTextColor = buttonFocusTextColor;
                    // With buttonBorderShow true, the focus border takes the focus text color and
                    // each normal border takes the button's own text color; a save button with
                    // text color "#333333" gets that as its border. The close button is skipped
                    // when its text color is empty.
                    if (isButtonBorderVisible) {
                        saveButton.focusBorderColor = buttonFocusTextColor;
                        acceptAllButton.focusBorderColor = buttonFocusTextColor;
                        rejectAllButton.focusBorderColor = buttonFocusTextColor;
                        closeTextButton.focusBorderColor = buttonFocusTextColor;

                        String saveButtonColor = saveButton.textColor;
                        if (saveButtonColor != null) {
                            saveButton.borderColor = saveButtonColor;
                        }
                        String acceptAllColor = acceptAllButton.textColor;
                        if (acceptAllColor != null) {
                            acceptAllButton.borderColor = acceptAllColor;
                        }
                        String rejectAllColor = rejectAllButton.textColor;
                        if (rejectAllColor != null) {
                            rejectAllButton.borderColor = rejectAllColor;
                        }
                        String closeBtnColor = closeTextButton.textColor;
                        if (closeBtnColor != null && closeBtnColor.length() > 0) {
                            pcGeneralUiProperty.closeButton.textButton.borderColor = closeBtnColor;
                        }
                    }
                }

                // filterClearText is set only when JsonUtils.isEmpty does not reject the filter
                // block.
                final JSONObject filterData = pcUIData.optJSONObject("filter");
                if (!JsonUtils.isEmpty(filterData))
                    pcGeneralUiProperty.filterClearText = filterData != null ? filterData.optString("filterClearText") : null;

                // Menu colors are copied as raw strings with no light/dark resolution, into a
                // fresh MenuProperty(4).
                if (pcUIData.has("menu")) {
                    final JSONObject menuData = pcUIData.getJSONObject("menu");

                    pcGeneralUiProperty.menuProperty = new MenuProperty(4);
                    pcGeneralUiProperty.menuProperty.color = menuData.optString("color");
                    pcGeneralUiProperty.menuProperty.textColor = menuData.optString("textColor");
                    pcGeneralUiProperty.menuProperty.focusColor = menuData.optString("focusColor");
                    pcGeneralUiProperty.menuProperty.focusTextColor = menuData.optString("focusTextColor");
                    pcGeneralUiProperty.menuProperty.activeColor = menuData.optString("activeColor");
                    pcGeneralUiProperty.menuProperty.activeTextColor = menuData.optString("activeTextColor");
                }

                if (pcGeneralObj.has("iabVendorsLabel")) {
                    pcGeneralUiProperty.iabVendorsLabel = pcGeneralObj.optString("iabVendorsLabel");
                }

                if (pcGeneralObj.has("googleVendorsLabel")) {
                    pcGeneralUiProperty.googleVendorsLabel = pcGeneralObj.optString("googleVendorsLabel");
                }

                pcGeneralUiProperty.qrCodeAriaLabel = pcGeneralObj.optString("qrCodeAriaLabel",
                        "QR Code Image");

                pcGeneralUiProperty.headingAriaLabel = pcGeneralObj.optString("headingAriaLabel", "");

                pcGeneralUiProperty.filterAriaLabel = pcGeneralObj.optString("filterAriaLabel", "Filter");

                pcGeneralUiProperty.selectedAriaLabel = pcGeneralObj.optString("selectedAriaLabel", "Selected");

            }
        } else {
            checkIab2V2 = false;
        }

        // These reads run on pcGeneralObj even when general was missing or the response was empty;
        // the empty default object turns them into empty strings and false.
        final JSONObject appConfig = pcUiData.optJSONObject("appConfig");
        boolean rtlProperty = pcGeneralObj.optBoolean("useRTL");
        final String consentText = pcGeneralObj.optString("consentText");
        final String legitInterestText = pcGeneralObj.optString("legitInterestText");
        final String illustrationsTitle = pcGeneralObj.optString("illustrationsTitleText");
        final String allowAllConsentText = pcGeneralObj.optString("allowAllConsentText");
        boolean showOTLogo = pcGeneralObj.optBoolean("showOTLogo");
        String ottGVSdkListText = pcGeneralObj.optString("sdkListLabel");
        boolean sdkLevelOptOutShow = pcGeneralObj.optBoolean("sdkLevelOptOutShow");
        final boolean isButtonBorderVisible = pcGeneralObj.optBoolean("buttonBorderShow");
        // checkIab2V2 becomes true only for templateType equal to IAB2V2 ignoring case, so
        // "iab2v2" also counts; every branch above left it false.
        if (appConfig != null) {
            String templateType = appConfig.optString("templateType", "");
            if (templateType != null && templateType.equalsIgnoreCase("IAB2V2")) {
                checkIab2V2 = true;
            }
        }
        return new PcData(rtlProperty, checkIab2V2, consentText,
                legitInterestText, illustrationsTitle, allowAllConsentText, sdkLevelOptOutShow, ottGVSdkListText,
                isButtonBorderVisible, showOTLogo, pcGeneralUiProperty);
    }

    /**
     * Builds the filter and vendor-list screen properties from the preference-center response and
     * the vendor-list data. Either pcUIData or vendorListUIData may be absent, in which case its
     * section is skipped, but vendorListData itself must be non-null. pcUIData requires general
     * and purposeTree.styling. The page header text is written into the holder created in the
     * pcUIData branch, so that branch runs first. JSONException is rethrown unchecked through
     * sneakyThrow.
     */
    public BannerDataProperty parseUiData(JSONObject pcResponse,
                                          JSONObject vendorListData, boolean isAllVendorConsentShow) {
        try {
            BannerDataProperty bannerDataProperty = new BannerDataProperty();

            final JSONObject pcUIData = pcResponse.optJSONObject("pcUIData");
            final JSONObject vendorListUIDataObject = vendorListData.optJSONObject("vendorListUIData");

            DialogUIProperty dialogUIProperty = new DialogUIProperty();
            int themeMode = this.themeMode;

            if (pcUIData != null) {
                final JSONObject general = pcUIData.getJSONObject("general");
                bannerDataProperty.backgroundColor = ColorParser.getColor(themeMode, general.optString("backgroundColor"),
                        general.optString("backgroundColorDark"));

                bannerDataProperty.lineBreakColor = ColorParser.getColor(themeMode, general.optString("lineBreakColor"),
                        general.optString("lineBreakColorDark"));

                bannerDataProperty.toggleActiveColor = ColorParser.getColor(themeMode, general.optString("toggleActiveColor"),
                        general.optString("toggleActiveColorDark"));

                bannerDataProperty.toggleInactiveColor = ColorParser.getColor(themeMode, general.optString("toggleInactiveColor"),
                        general.optString("toggleInactiveColorDark"));

                final JSONObject purposeDataObj = pcUIData.getJSONObject("purposeTree").getJSONObject("styling");
                String titleColor;
                // itemTitle needs textColor, textColorDark, textAlign and fontSize through
                // getString; its color becomes titleColor for most text properties built below, or
                // titleColor is "" without itemTitle.
                if (purposeDataObj.has("itemTitle")) {
                    JSONObject itemTitleData = purposeDataObj.getJSONObject("itemTitle");
                    TextProperty titlePCUIProperty = new TextProperty();
                    String color = ColorParser.getColor(themeMode, itemTitleData.getString("textColor"),
                            itemTitleData.getString("textColorDark"));
                    titlePCUIProperty.textColor = color;
                    titlePCUIProperty.textAlignment = TextAlignments.parseTextAlignment(itemTitleData.getString("textAlign"));
                    ((FilterProperty) titlePCUIProperty.fontProperty).value = itemTitleData.getString("fontSize");
                    dialogUIProperty.itemTitle = titlePCUIProperty;
                    titleColor = String.valueOf((String) titlePCUIProperty.textColor);
                    String allowAllConsentText = general.optString("allowAllConsentText");
                    // buildTextPropertyWithValue shows the all-consent text only when it is
                    // non-empty.
                    bannerDataProperty.allowAllConsentProperty = buildTextPropertyWithValue(dialogUIProperty, titleColor, allowAllConsentText);
                    general.optString("allowAllConsentText");
                } else {
                    titleColor = "";
                }

                final JSONObject filterData = pcUIData.optJSONObject("filter");
                if (filterData != null) {
                    bannerDataProperty.filterOnColor = ColorParser.getColor(
                            themeMode,
                            filterData.optString("onColor"),
                            filterData.optString("onColorDark"));

                    bannerDataProperty.filterColor = ColorParser.getColor(
                            themeMode,
                            filterData.optString("color"),
                            filterData.optString("colorDark"));

                    // Buttons are read only inside the filter branch, so a response without filter
                    // leaves the save, apply, close and back properties at their defaults.
                    final JSONObject buttonsData = pcUIData.optJSONObject("buttons");
                    if (buttonsData != null) {

                        if (buttonsData.has("savePreferencesButton")) {
                            // saveBtnData is the live object inside pcResponse: the save button is
                            // parsed first, then its text is overwritten for the apply button and
                            // again for the close text. After this call the response's
                            // savePreferencesButton text holds filterCloseText, so a later parse
                            // of the same object sees the changed text.
                            final JSONObject saveBtnData = buttonsData.getJSONObject("savePreferencesButton");
                            bannerDataProperty.saveButton = ButtonParser.parseButton(saveBtnData, themeMode);

                            saveBtnData.put("text", filterData.optString("filterApplyText"));
                            bannerDataProperty.applyFilterButton = ButtonParser.parseButton(saveBtnData, themeMode);

                            saveBtnData.put("text", filterData.optString("filterCloseText"));
                            bannerDataProperty.filterCloseProperty = buildTextPropertyFromJson(dialogUIProperty, titleColor, saveBtnData);
                        }

                        if (buttonsData.has("backButton")) {
                            final JSONObject backBtnData = buttonsData.getJSONObject("backButton");

                            // Built inline the same way parseBackButton builds it: color from
                            // color and colorDark, plus the voice-over text.
                            AccessibilityText accessibilityText = new AccessibilityText(2, (byte) 0);

                            accessibilityText.color = ColorParser.getColor(themeMode,
                                    backBtnData.optString("color"),
                                    backBtnData.optString("colorDark"));

                            accessibilityText.voiceOverText = backBtnData.optString("backBtnVoiceOverText");

                            bannerDataProperty.backButton = accessibilityText;
                        }
                    }
                }
                // titleColor is reused for the title, vendor title and header colors; the two
                // buildTextProperty calls add the itemTitle font size when it is set.
                bannerDataProperty.titleColor = titleColor;
                bannerDataProperty.vendorTitleColor = titleColor;
                bannerDataProperty.itemTitleProperty = buildTextProperty(dialogUIProperty, titleColor);
                bannerDataProperty.vendorNameProperty = buildTextProperty(dialogUIProperty, titleColor);
                bannerDataProperty.headerTitleColor = titleColor;

                PropertyHolder pageHeaderHolder = new PropertyHolder(17);
                TextProperty pageHeaderTitle = new TextProperty();
                // The page header holder gets the item title color here; its text is filled later
                // from the vendor-list general data.
                String itemTitleColor = (String) dialogUIProperty.itemTitle.textColor;
                if (itemTitleColor != null) {
                    pageHeaderTitle.textColor = itemTitleColor;
                }
                pageHeaderHolder.value = pageHeaderTitle;
                bannerDataProperty.pageHeaderHolder = pageHeaderHolder;
            }

            if (vendorListUIDataObject != null) {
                // vendorListUIData must contain general, or getJSONObject throws JSONException.
                final JSONObject general = vendorListUIDataObject.getJSONObject("general");
                final JSONObject searchData = general.optJSONObject("searchBar");
                if (searchData != null) {
                    bannerDataProperty.searchBarProperty = parseSearchBar(searchData, themeMode);

                    bannerDataProperty.searchBarProperty.noResultsText = searchData.optString("searchNoResultsFoundText");
                }

                bannerDataProperty.pageHeaderTitle = general.optString("pageHeaderTitle");
                ((TextProperty) bannerDataProperty.pageHeaderHolder.value).text = general.optString("pageHeaderTitle");

                bannerDataProperty.iabVendorsTitle = general.optString("iabVendorsTitle");
                bannerDataProperty.googleVendorsTitle = general.optString("googleVendorsTitle");
                bannerDataProperty.generalVendorsTitle = general.optString("generalVendorsTitle");

                // Filter title and icon are set only when isAllVendorConsentShow is false; a
                // missing showFilterIcon makes the icon View.GONE.
                if (!isAllVendorConsentShow) {
                    bannerDataProperty.filterVendorListTitle = general.optString("filterVendorListTitle");
                    int filterIconVisibility = general.optBoolean("showFilterIcon") ? View.VISIBLE : View.GONE;
                    bannerDataProperty.filterIcon.visibility = filterIconVisibility;
                }
            }
            return bannerDataProperty;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Builds vendor-detail styling from vendorListUIData.vendorDetailsUIData; without either level
     * the result keeps its constructor values. When isMoreInfoSource is true and pcData is given,
     * a non-null illustrationsTitleText replaces the title text. Four properties reuse the
     * description style: the description, a secondary description and the consent and
     * legitimate-interest toggle labels, each a separate object with its own text.
     */
    public VendorListUiProperty parseVendorListUi(JSONObject vendorListData, boolean isMoreInfoSource, PcData pcData) throws JSONException {
        VendorListUiProperty vendorListUiProperty = new VendorListUiProperty(1);
        if (vendorListData.has("vendorListUIData")) {
            final JSONObject vendorList = vendorListData.getJSONObject("vendorListUIData");
            final JSONObject vendorDetails = vendorList.optJSONObject("vendorDetailsUIData");

            if (vendorDetails != null) {

                final TextProperty titleText = parseOptionalTextProperty("title", vendorDetails);
                if (isMoreInfoSource && pcData != null) {
                    String illustrationsTitleText = pcData.illustrationsTitleText;
                    if (illustrationsTitleText != null) {
                        titleText.text = illustrationsTitleText;
                    }
                }
                vendorListUiProperty.title = titleText;

                vendorListUiProperty.description = parseOptionalTextProperty("description", vendorDetails);

                vendorListUiProperty.secondaryDescription = parseOptionalTextProperty("description", vendorDetails);

                final TextProperty vendorConsentText = parseOptionalTextProperty("description", vendorDetails);
                vendorConsentText.text = vendorDetails.optString("consentToggleText");
                vendorListUiProperty.consentToggle = vendorConsentText;

                final TextProperty vendorLITText = parseOptionalTextProperty("description", vendorDetails);
                vendorLITText.text = vendorDetails.optString("legitInterestToggleText");
                vendorListUiProperty.legitInterestToggle = vendorLITText;

                vendorListUiProperty.link = parseLink("link", vendorDetails);

                // Colors and the back button come from vendorListUIData.general; without that
                // block they stay at their defaults while the texts above are still set.
                final JSONObject general = vendorList.optJSONObject("general");
                if (general != null) {
                    vendorListUiProperty.backgroundColor = ColorParser.getColor(themeMode, general.optString("backgroundColor"),
                            general.optString("backgroundColorDark"));

                    vendorListUiProperty.toggleActiveColor = ColorParser.getColor(themeMode, general.optString("toggleActiveColor"),
                            general.optString("toggleActiveColorDark"));

                    vendorListUiProperty.toggleInactiveColor = ColorParser.getColor(themeMode, general.optString("toggleInactiveColor"),
                            general.optString("toggleInactiveColorDark"));

                    String lineBreakColor = general.optString("lineBreakColor");

                    if (lineBreakColor != null && lineBreakColor.length() != 0) {
                        ColorParser.getColor(themeMode, general.optString("lineBreakColor"),
                                general.optString("lineBreakColorDark"));
                    }

                    // The back button here sits under general.buttons, not under a top-level
                    // buttons block as in the other parsers.
                    final JSONObject buttonsData = general.optJSONObject("buttons");
                    if (buttonsData != null) {
                        final JSONObject backBtnData = buttonsData.optJSONObject("backButton");
                        if (backBtnData != null) {
                            vendorListUiProperty.backButton = parseBackButton(backBtnData);
                        }
                    }
                }
            }
        }

        return vendorListUiProperty;
    }

    /**
     * Parses SDK-list screen styling from a preference-center response into PcUiProperty(2). Its
     * generic slots get: auxiliaryItem the filter aria labels, contentProperty the search bar,
     * secondaryItem the apply button, labelProperty the close text, tertiaryItem the back button,
     * and the title, header and description properties. Nothing is parsed without
     * pcUIData.general, and JSONException is rethrown unchecked.
     */
    public PcUiProperty parsePcUi(JSONObject pcData) {
        try {
            PcUiProperty pcUiProperty = new PcUiProperty(2);

            final JSONObject pcUiData = pcData.optJSONObject("pcUIData");

            int themeMode = this.themeMode;
            // A second parser with the same themeMode and context does the text-style and
            // back-button parsing, so its colors resolve the same way as this instance's.
            CmpUiParser cmpUiParser = new CmpUiParser(themeMode, 1, context);

            DialogUIProperty dialogUIProperty = new DialogUIProperty();

            if (pcUiData != null && pcUiData.has("general")) {

                final JSONObject general = pcUiData.getJSONObject("general");
                pcUiProperty.backgroundColor = ColorParser.getColor(themeMode, general.optString("backgroundColor"),
                        general.optString("backgroundColorDark"));

                pcUiProperty.lineBreakColor = ColorParser.getColor(themeMode, general.optString("lineBreakColor"),
                        general.optString("lineBreakColorDark"));

                pcUiProperty.labelText = general.optString("filterSDKListTitle");

                String filterAriaLabel = general.optString("filterAriaLabel");
                // The cast needs the PcUiProperty(2) constructor to have put a FilterProperty in
                // auxiliaryItem; its label, value and description then carry the filter aria
                // labels.
                FilterProperty filterProperty = (FilterProperty) pcUiProperty.auxiliaryItem;
                filterProperty.label = filterAriaLabel;

                final JSONObject searchData = pcUiData.optJSONObject("searchBar");
                if (searchData != null) {
                    SearchBarProperty searchBarProperty = parseSearchBar(searchData, themeMode);
                    pcUiProperty.contentProperty = searchBarProperty;

                    searchBarProperty.noResultsText = searchData.optString("searchNoResultsFoundText");
                }

                // purposeTree and its styling are required: getJSONObject throws JSONException
                // when either key is missing.
                final JSONObject pcUiObj = pcUiData.getJSONObject("purposeTree");
                final JSONObject purposeDataObj = pcUiObj != null ? pcUiObj.getJSONObject("styling") : null;

                String titleColor;
                if (purposeDataObj != null && purposeDataObj.has("itemTitle")) {
                    JSONObject itemTitleData = purposeDataObj.getJSONObject("itemTitle");

                    dialogUIProperty.itemTitle = cmpUiParser.parseTextProperty(itemTitleData);
                    titleColor = String.valueOf((String) dialogUIProperty.itemTitle.textColor);
                    final JSONObject groupHeaderTitleData = purposeDataObj.getJSONObject("headerTitle");

                    TextProperty groupHeaderTile = new TextProperty();
                    if (groupHeaderTitleData != null) {
                        cmpUiParser.applyTextStyle(groupHeaderTitleData, groupHeaderTile);
                    }

                    if (groupHeaderTitleData != null) {
                        String headerText = groupHeaderTitleData.getString("text");
                        if (headerText != null) {
                            groupHeaderTile.text = headerText;
                        }
                    }
                    // headerProperty keeps only groupHeaderTile's color, plus the itemTitle font
                    // size added by buildTextProperty.
                    pcUiProperty.headerProperty = buildTextProperty(dialogUIProperty, String.valueOf((String) groupHeaderTile.textColor));

                    // Set all vendor consent text
                    final String allVendorConsentText = general.optString("allowAllConsentText");
                    pcUiProperty.descriptionProperty = buildTextPropertyWithValue(dialogUIProperty, titleColor, allVendorConsentText);
                } else {
                    titleColor = "";
                }

                if (purposeDataObj != null && purposeDataObj.has("itemDetailsLinks")) {
                    final JSONObject linkData = purposeDataObj.getJSONObject("itemDetailsLinks");
                    pcUiProperty.sdkListText = linkData != null ? linkData.optString("sdkListText") : null;
                }

                // Here headerText gets interactionChoiceText and choiceText gets activeText,
                // whereas applyCategoryData stores interactionChoiceText in choiceText and
                // activeText in labelText.
                if (purposeDataObj != null && purposeDataObj.has("itemDetailsConsentCheckboxInfo")) {
                    final JSONObject inActiveData = purposeDataObj.getJSONObject("itemDetailsConsentCheckboxInfo");
                    pcUiProperty.headerText = inActiveData != null ? inActiveData.optString("interactionChoiceText") : null;
                    pcUiProperty.choiceText = inActiveData != null ? inActiveData.optString("activeText") : null;
                    pcUiProperty.inactiveText = inActiveData != null ? inActiveData.optString("inActiveText") : null;
                }

                final JSONObject filterData = pcUiData.optJSONObject("filter");
                // Filter on and off colors become the active and inactive colors, and the filter's
                // selected and unselected aria labels go into the FilterProperty.
                if (filterData != null) {
                    pcUiProperty.activeColor = ColorParser.getColor(themeMode, filterData.optString("onColor"),
                            filterData.optString("onColorDark"));

                    pcUiProperty.inactiveColor = ColorParser.getColor(themeMode, filterData.optString("color"),
                            filterData.optString("colorDark"));

                    filterProperty.value = filterData.optString("filterSelectedAriaLabel");

                    filterProperty.description = filterData.optString("filterUnSelectedAriaLabel");
                }

                final JSONObject buttonsData = pcUiData.optJSONObject("buttons");
                if (buttonsData != null) {
                    // filterData may be null here; JSONObject.put with a null value removes the
                    // "text" key, so the apply button is parsed without text and
                    // buildTextPropertyFromJson leaves the close text unset. Either way the
                    // response object itself is changed.
                    if (buttonsData.has("savePreferencesButton")) {
                        final JSONObject saveBtnData = buttonsData.getJSONObject("savePreferencesButton");
                        saveBtnData.put("text", filterData != null ? filterData.optString("filterApplyText") : null);
                        pcUiProperty.secondaryItem = ButtonParser.parseButton(saveBtnData, themeMode);

                        saveBtnData.put("text", filterData != null ? filterData.optString("filterCloseText") : null);
                        pcUiProperty.labelProperty = buildTextPropertyFromJson(dialogUIProperty, titleColor, saveBtnData);
                    }

                    if (buttonsData.has("backButton")
                            && !JsonUtils.isEmpty(buttonsData.getJSONObject("backButton"))) {
                        final JSONObject backBtnData = buttonsData.getJSONObject("backButton");
                        pcUiProperty.tertiaryItem = cmpUiParser.parseBackButton(backBtnData);
                    }
                }

                // extraContent receives the bare title color string here, whereas
                // applyCategoryData stores a TextProperty in the same slot.
                pcUiProperty.titleColor = titleColor;

                pcUiProperty.extraContent = titleColor;

                pcUiProperty.primaryItem = buildTextProperty(dialogUIProperty, titleColor);

                pcUiProperty.titleProperty = buildTextProperty(dialogUIProperty, titleColor);
            }

            return pcUiProperty;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Requires textColor, textColorDark, textAlign and fontSize, since getString throws
     * JSONException on any missing one; show is the optional boolean as a string, "false" when
     * absent. The text itself is left to the caller.
     */
    public void applyTextStyle(JSONObject dataObject, TextProperty textProperty) throws JSONException {
        // Apply Text Color
        final String textColor = dataObject.getString("textColor");
        final String textColorDark = dataObject.getString("textColorDark");

        String color;
        color = ColorParser.getColor(themeMode, textColor, textColorDark);
        textProperty.textColor = color;

        textProperty.show = String.valueOf(dataObject.optBoolean("show"));

        // Apply Text Alignment
        textProperty.textAlignment = TextAlignments.parseTextAlignment(dataObject.getString("textAlign"));

        // Apply Text FontSize
        ((FilterProperty) textProperty.fontProperty).value = dataObject.getString("fontSize");
    }

    /**
     * Without alwaysActiveLabel the result is a plain new TextProperty; otherwise text, color,
     * colorDark and fontSize are all required, show is "true", and alignment is left unset.
     */
    public TextProperty parseAlwaysActiveLabel(JSONObject purposeDataObj) throws JSONException {
        if (!purposeDataObj.has("alwaysActiveLabel")) {
            return new TextProperty();
        }
        final JSONObject alwaysActiveLabelData = purposeDataObj.getJSONObject("alwaysActiveLabel");

        TextProperty alwaysActiveTextProperty = new TextProperty();
        alwaysActiveTextProperty.show = "true";
        alwaysActiveTextProperty.text = alwaysActiveLabelData.getString("text");

        // get data from json
        final String activeTextColor = alwaysActiveLabelData.getString("color");
        final String activeTextColorDark = alwaysActiveLabelData.getString("colorDark");
        alwaysActiveTextProperty.textColor = ColorParser.getColor(themeMode, activeTextColor, activeTextColorDark);

        ((FilterProperty) alwaysActiveTextProperty.fontProperty).value = alwaysActiveLabelData.getString("fontSize");
        return alwaysActiveTextProperty;
    }

    /**
     * Text, hint, icon and border share one color chosen by getColorForMode from textColor and
     * textColorDark. The background block is entered only when backgroundColorDark exists and then
     * passes both background values to getColorForMode.
     */
    public static SearchBarProperty parseSearchBar(JSONObject searchBarData, int themeMode) {
        SearchBarProperty searchBarProperty = new SearchBarProperty();

        // Apply Text Color
        if (searchBarData.has("textColor")) {
            String searchBarColor = getColorForMode(themeMode, searchBarData.optString("textColor"),
                    searchBarData.optString("textColorDark"));
            searchBarProperty.textColor = searchBarColor;
            searchBarProperty.hintColor = searchBarColor;
            searchBarProperty.iconColor = searchBarColor;
            searchBarProperty.borderColor = searchBarColor;
        }

        // Apply Background Color
        if (searchBarData.has("backgroundColorDark")) {
            String backgroundColor = getColorForMode(themeMode, searchBarData.optString("backgroundColor"),
                    searchBarData.optString("backgroundColorDark"));

            searchBarProperty.backgroundColor = backgroundColor;
        }

        // Apply Search Placeholder Text
        searchBarProperty.placeholderText = searchBarData.optString("searchPlaceholderText");
        return searchBarProperty;
    }

    /**
     * Requires mPcUIData.itemTitle to be non-null with a FilterProperty font; a null font size
     * leaves the fresh FilterProperty(1) value in place. No text is set.
     */
    public static TextProperty buildTextProperty(DialogUIProperty mPcUIData,
                                                 String textColor) {
        TextProperty titleProperty = new TextProperty();
        titleProperty.textColor = textColor;

        FilterProperty textSize = new FilterProperty(1);
        String fontSize = ((FilterProperty) mPcUIData.itemTitle.fontProperty).value;
        if (fontSize != null) {
            textSize.value = fontSize;
        }
        titleProperty.fontProperty = textSize;

        return titleProperty;
    }

    /**
     * Same color and size rules as buildTextProperty; text is set and show becomes "true" only
     * when OTHelper.isNullOrEmpty rejects allVendorConsentText.
     */
    public static TextProperty buildTextPropertyWithValue(DialogUIProperty mPcUIData,
                                                          String textColor, String allVendorConsentText) {
        TextProperty titleProperty = new TextProperty();
        titleProperty.textColor = textColor;

        FilterProperty textSize = new FilterProperty(1);
        String fontSize = ((FilterProperty) mPcUIData.itemTitle.fontProperty).value;
        if (fontSize != null) {
            textSize.value = fontSize;
        }
        titleProperty.fontProperty = textSize;

        if (!OTHelper.isNullOrEmpty(allVendorConsentText)) {
            titleProperty.show = "true";
            titleProperty.text = allVendorConsentText;
        }

        return titleProperty;
    }

    /**
     * Text is copied only when the JSON has a "text" key, so a key removed by put with a null
     * value leaves the text unset.
     */
    public static TextProperty buildTextPropertyFromJson(DialogUIProperty mPcUIData,
                                                         String textColor, JSONObject headerTitleObj) {
        TextProperty titleProperty = new TextProperty();
        titleProperty.textColor = textColor;

        FilterProperty textSize = new FilterProperty(1);
        String fontSize = ((FilterProperty) mPcUIData.itemTitle.fontProperty).value;
        if (fontSize != null) {
            textSize.value = fontSize;
        }
        titleProperty.fontProperty = textSize;

        if (headerTitleObj.has("text")) {
            titleProperty.text = headerTitleObj.optString("text", "");
        }

        return titleProperty;
    }

    /**
     * Reads the JSON stored under OT_CMP_UCP_DATA and, when it has ucPurposesData, sets mUcpData
     * to "true" and fills the header, summary and purpose list. With nothing stored, the fresh
     * UcpDataProperty(1) is returned as is. Each purpose becomes a PurposeContent with nested
     * custom preferences and options; numeric fields are stored as strings, so a missing
     * consentStatus becomes "0". Malformed JSON is rethrown unchecked.
     */
    public static UcpDataProperty parseUcpData(Context context) {
        try {
            UcpDataProperty mUcpData = new UcpDataProperty(1);

            SharedPreferences sharedPreferences = getDefaultUserPreferences(context);

            String mUcpPayload = sharedPreferences.getString("OT_CMP_UCP_DATA", "");

            if (mUcpPayload != null && mUcpPayload.length() != 0) {
                JSONObject ucpPayload = new JSONObject(mUcpPayload);
                if (ucpPayload.has("ucPurposesData")) {
                    JSONObject ucpPurposesData = ucpPayload.getJSONObject("ucPurposesData");
                    mUcpData.mUcpData = "true";

                    if (ucpPurposesData.has("general")) {
                        JSONObject generalData = ucpPurposesData.getJSONObject("general");
                        mUcpData.mGeneralHeader = generalData.optString("pageHeader");
                        mUcpData.mGeneralNavigationHeader = generalData.optString("cpOptionsTitle");
                    }

                    if (ucpPurposesData.has("summary")) {
                        JSONObject mSummary = ucpPurposesData.getJSONObject("summary");
                        JSONObject titleTextProperty = mSummary.optJSONObject("title");
                        JSONObject descTextProperty = mSummary.optJSONObject("description");

                        // Summary title and description are marked shown only when their JSON
                        // objects are not empty per JsonUtils.isEmpty; otherwise show is "false"
                        // and the text is untouched.
                        if (!JsonUtils.isEmpty(titleTextProperty)) {
                            ((TextProperty) mUcpData.mBrightSummaryTitle).text = titleTextProperty.optString("text");
                            ((TextProperty) mUcpData.mBrightSummaryTitle).show = "true";
                        } else {
                            ((TextProperty) mUcpData.mBrightSummaryTitle).show = "false";
                        }

                        if (!JsonUtils.isEmpty(descTextProperty)) {
                            ((TextProperty) mUcpData.mBrightSummaryDesc).text = descTextProperty.optString("text");
                            ((TextProperty) mUcpData.mBrightSummaryDesc).show = "true";
                        } else {
                            ((TextProperty) mUcpData.mBrightSummaryDesc).show = "false";
                        }
                    }

                    if (ucpPurposesData.has("purposes")) {
                        JSONArray purposes = ucpPurposesData.getJSONArray("purposes");
                        ArrayList<PurposeContent> contentList = new ArrayList<>();
                        int purposeCount = purposes.length();

                        // mContentList is assigned the same list on every pass, so an empty
                        // purposes array leaves it at its constructor value.
                        for (int purposeIndex = 0; purposeIndex < purposeCount; purposeIndex++) {
                            JSONObject purposeDto = purposes.getJSONObject(purposeIndex);
                            final ArrayList<CustomPreferenceContent> customPreferenceList = new ArrayList<>();

                            PurposeContent mContent = new PurposeContent();
                            mContent.id = purposeDto.optString("id");
                            mContent.label = purposeDto.optString("label");
                            mContent.description = purposeDto.optString("description");
                            mContent.consentStatus = String.valueOf(purposeDto.optInt("consentStatus"));
                            mContent.displayConsentStatus = String.valueOf(purposeDto.optInt("consentStatus"));
                            mContent.version = String.valueOf(purposeDto.optInt("version"));
                            mContent.consentLifeSpan = String.valueOf(purposeDto.optLong("consentLifeSpan"));

                            if (purposeDto.has("customPreferences")) {
                                JSONArray customPreferenceDTOList = purposeDto.getJSONArray("customPreferences");
                                int customPreferenceCount = customPreferenceDTOList.length();
                                for (int preferenceIndex = 0; preferenceIndex < customPreferenceCount; preferenceIndex++) {
                                    JSONObject customPreferenceDTO = customPreferenceDTOList.getJSONObject(preferenceIndex);

                                    CustomPreferenceContent mCustomPrefContent = new CustomPreferenceContent();
                                    mCustomPrefContent.id = customPreferenceDTO.optString("id");
                                    mCustomPrefContent.name = customPreferenceDTO.optString("name");
                                    mCustomPrefContent.description = customPreferenceDTO.optString("description");
                                    mCustomPrefContent.displayAs = customPreferenceDTO.optString("displayAs");

                                    // Any custom preference switches the purpose's
                                    // displayConsentStatus to "OPT_IN", while consentStatus keeps
                                    // the raw value unless options replace it.
                                    mContent.displayConsentStatus = "OPT_IN";

                                    String purposeId = purposeDto.optString("id");

                                    if (customPreferenceDTO.has("options")) {
                                        JSONArray customPreferenceOptionList = customPreferenceDTO.getJSONArray("options");
                                        final ArrayList<CustomPreferenceOption> optionList = new ArrayList<>();
                                        int optionCount = customPreferenceOptionList.length();
                                        for (int optionIndex = 0; optionIndex < optionCount; optionIndex++) {
                                            JSONObject customPreferenceOptionDTO = customPreferenceOptionList.getJSONObject(optionIndex);
                                            CustomPreferenceOption optionListContent = new CustomPreferenceOption();
                                            optionListContent.id = customPreferenceOptionDTO.optString("id");

                                            // Each option overwrites the purpose-level
                                            // consentStatus, so the last option wins: options with
                                            // statuses 1 then 0 leave the purpose at "0"; across
                                            // several custom preferences the final option of the
                                            // last one decides.
                                            mContent.consentStatus = String.valueOf(customPreferenceOptionDTO.optInt("consentStatus"));
                                            optionListContent.consentStatus = String.valueOf(customPreferenceOptionDTO.optInt("consentStatus"));

                                            optionListContent.label = customPreferenceOptionDTO.optString("label");
                                            optionListContent.order = String.valueOf(customPreferenceOptionDTO.optInt("order"));
                                            optionListContent.isDefault = String.valueOf(customPreferenceOptionDTO.optBoolean("isDefault"));
                                            // Each option carries the ids of both its purpose and
                                            // its custom preference alongside its own id.
                                            optionListContent.purposeId = purposeId;
                                            optionListContent.customPreferenceId = customPreferenceDTO.optString("id");
                                            optionList.add(optionListContent);
                                        }

                                        mCustomPrefContent.options = optionList;

                                    }
                                    customPreferenceList.add(mCustomPrefContent);
                                }
                                mContent.customPreferences = customPreferenceList;
                            }
                            contentList.add(mContent);
                            mUcpData.mContentList = contentList;
                        }
                    }

                    OTLogger.b(Log.DEBUG, "OTCMP", "UCP Data : " + mUcpData);
                }
            }
            return mUcpData;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Builds the banner from JSON stored under OT_CMP_BANNER_DATA. Returns null when nothing is
     * stored or the string has at most one character; otherwise returns a BannerProperty, left at
     * its defaults when bannerUIData is missing. isCmpLayout picks between two close-button
     * parsers and skips hiding missing buttons, while focus colors, layout and additional
     * description placement apply only when it is false.
     */
    public BannerProperty parseBannerData(boolean isCmpLayout) {
        try {
            BannerProperty bannerProperty = new BannerProperty();
            SharedPreferences sharedPreferences = getDefaultUserPreferences(context);
            String bannerData = sharedPreferences.getString("OT_CMP_BANNER_DATA", null);
            if (bannerData != null && bannerData.length() > 1) {
                JSONObject bannerUIData = new JSONObject(bannerData).optJSONObject("bannerUIData");
                if (bannerUIData != null) {
                    int themeMode = this.themeMode;
                    if (bannerUIData.has("buttons")) {
                        JSONObject buttonsData = bannerUIData.getJSONObject("buttons");
                        // Outside the CMP layout a missing button is hidden with View.GONE; in the
                        // CMP layout it keeps its default visibility.
                        if (buttonsData.has("acceptAll")) {
                            bannerProperty.acceptAllButton = ButtonParser.parseButton(buttonsData.getJSONObject("acceptAll"), themeMode);
                        } else if (!isCmpLayout) {
                            bannerProperty.acceptAllButton.visibility = View.GONE;
                        }
                        if (buttonsData.has("rejectAll")) {
                            bannerProperty.rejectAllButton = ButtonParser.parseButton(buttonsData.getJSONObject("rejectAll"), themeMode);
                        } else if (!isCmpLayout) {
                            bannerProperty.rejectAllButton.visibility = View.GONE;
                        }
                        if (buttonsData.has("showPreferences")) {
                            JSONObject showPreferencesData = buttonsData.getJSONObject("showPreferences");
                            ButtonProperty showPreferencesButton = ButtonParser.parseButton(showPreferencesData, themeMode);
                            if (showPreferencesData.has("showAsLink")) {
                                showPreferencesButton.showAsLink = String.valueOf(showPreferencesData.getBoolean("showAsLink"));
                            }
                            // In the CMP layout the preferences button border takes the text color
                            // chosen by getColorForMode from the light and dark values.
                            String textColor = getColorForMode(themeMode, showPreferencesData.optString("textColor"),
                                    showPreferencesData.optString("textColorDark"));
                            if (isCmpLayout) {
                                showPreferencesButton.borderColor = textColor;
                            }
                            bannerProperty.showPreferencesButton = showPreferencesButton;
                            // vendorListButton is parsed here from the showPreferences data only
                            // when a vendorList entry exists, and its text, colors and position
                            // are then overwritten from vendorList below; without vendorList it is
                            // hidden.
                            if (buttonsData.has("vendorList")) {
                                bannerProperty.vendorListButton = ButtonParser.parseButton(showPreferencesData, themeMode);
                            } else {
                                bannerProperty.vendorListButton.visibility = View.GONE;
                            }
                        } else if (!isCmpLayout) {
                            bannerProperty.showPreferencesButton.visibility = View.GONE;
                        }
                        if (buttonsData.has("vendorList")) {
                            JSONObject vendorListData = buttonsData.getJSONObject("vendorList");
                            ButtonProperty vendorListButton = bannerProperty.vendorListButton;
                            vendorListButton.text = vendorListData.optString("text");
                            // These vendorList values are copied raw with no dark-mode pick, and a
                            // missing position becomes 0.
                            vendorListButton.textColor = vendorListData.optString("textColor");
                            vendorListButton.backgroundColor = vendorListData.optString("color");
                            vendorListButton.position = vendorListData.optInt("position");
                        }
                        // The CMP layout parses the close button with
                        // AccessibilityText.parseCloseButton and hides it when its text button is
                        // marked showAsLink; other layouts use parseCloseButton through a fresh
                        // parser with the same theme, which also handles a missing closeButton.
                        if (isCmpLayout) {
                            if (buttonsData.has("closeButton")) {
                                JSONObject closeBtnData = buttonsData.getJSONObject("closeButton");
                                CloseButtonProperty closeButtonProperty = AccessibilityText.parseCloseButton(closeBtnData, themeMode);
                                closeButtonProperty.show = "true";
                                closeButtonProperty.imageColor = getColorForMode(themeMode, closeBtnData.optString("imgcolor"),
                                        closeBtnData.optString("imgcolorDark"));
                                String closeText = closeBtnData.optString("text");
                                ButtonProperty textButton = closeButtonProperty.textButton;
                                textButton.text = closeText;
                                if (Boolean.parseBoolean(textButton.showAsLink)) {
                                    closeButtonProperty.textButton.show = "false";
                                    closeButtonProperty.visibility = View.GONE;
                                } else {
                                    closeButtonProperty.textButton.show = "true";
                                }
                                bannerProperty.closeButton = closeButtonProperty;
                            }
                        } else {
                            bannerProperty.closeButton = new CmpUiParser(themeMode, 1, context).parseCloseButton(buttonsData);
                        }
                        if (buttonsData.has("vendorList")) {
                            JSONObject vendorListData = buttonsData.getJSONObject("vendorList");
                            // Link text prefers textNonIAB and falls back to text; textNonIAB ""
                            // with text "Vendors" gives "Vendors". The link is marked shown only
                            // when the chosen text is non-empty.
                            LinkProperty vendorListLink = AccessibilityText.parseLink(vendorListData, themeMode, true);
                            String vendorListText = vendorListData.optString("textNonIAB", "");
                            String defaultText = vendorListData.optString("text", "");
                            if (OTHelper.isNullOrEmpty(vendorListText)) {
                                vendorListText = defaultText;
                            }
                            ((TextProperty) vendorListLink.textProperty).text = vendorListText;
                            if (!OTHelper.isNullOrEmpty(vendorListText)) {
                                vendorListLink.show = "true";
                            }
                            bannerProperty.vendorListLink = vendorListLink;
                        }
                    }
                    JSONObject general = bannerUIData.optJSONObject("general");
                    if (general != null) {
                        bannerProperty.backgroundColor = getColorForMode(themeMode, general.optString("backgroundColor"),
                                general.optString("backgroundColorDark"));
                        // layoutHeight and the two aria labels apply in both layouts; layout,
                        // focus colors, borders and additionalDescriptionPlacement only outside
                        // the CMP layout.
                        if (general.has("layoutHeight")) {
                            bannerProperty.layoutHeight = general.optString("layoutHeight");
                        }
                        if (general.has("bannerLinkScreenReaderAriaLabel")) {
                            bannerProperty.bannerLinkScreenReaderAriaLabel = general.getString("bannerLinkScreenReaderAriaLabel");
                        }
                        if (general.has("openNewViewAriaLabel")) {
                            bannerProperty.openNewViewAriaLabel = general.getString("openNewViewAriaLabel");
                        }
                        if (!isCmpLayout) {
                            boolean isButtonBorderVisible = general.optBoolean("buttonBorderShow");
                            if (general.has("layout")) {
                                bannerProperty.layout = general.optString("layout");
                            }
                            // The focus color goes onto all five banner buttons, including the
                            // vendor-list button and the close text button.
                            if (general.has("buttonFocusColor")) {
                                String buttonFocusColor = general.optString("buttonFocusColor");
                                bannerProperty.acceptAllButton.focusColor = buttonFocusColor;
                                bannerProperty.rejectAllButton.focusColor = buttonFocusColor;
                                bannerProperty.showPreferencesButton.focusColor = buttonFocusColor;
                                bannerProperty.vendorListButton.focusColor = buttonFocusColor;
                                bannerProperty.closeButton.textButton.focusColor = buttonFocusColor;
                            }
                            if (general.has("buttonFocusTextColor")) {
                                String buttonFocusTextColor = general.optString("buttonFocusTextColor");
                                ButtonProperty acceptAllButton = bannerProperty.acceptAllButton;
                                acceptAllButton.focusTextColor = buttonFocusTextColor;
                                ButtonProperty rejectAllButton = bannerProperty.rejectAllButton;
                                rejectAllButton.focusTextColor = buttonFocusTextColor;
                                ButtonProperty showPreferencesButton = bannerProperty.showPreferencesButton;
                                showPreferencesButton.focusTextColor = buttonFocusTextColor;
                                ButtonProperty closeTextButton = bannerProperty.closeButton.textButton;
                                closeTextButton.focusTextColor = buttonFocusTextColor;
                                ButtonProperty vendorListButton = bannerProperty.vendorListButton;
                                vendorListButton.focusTextColor = buttonFocusTextColor;
                                // With buttonBorderShow true each button's border takes its own
                                // text color, and the close button only when that color is
                                // non-empty, the same rule the preference-center parser applies.
                                if (isButtonBorderVisible) {
                                    acceptAllButton.focusBorderColor = buttonFocusTextColor;
                                    rejectAllButton.focusBorderColor = buttonFocusTextColor;
                                    showPreferencesButton.focusBorderColor = buttonFocusTextColor;
                                    closeTextButton.focusBorderColor = buttonFocusTextColor;
                                    vendorListButton.focusBorderColor = buttonFocusTextColor;
                                    String acceptAllColor = acceptAllButton.textColor;
                                    if (acceptAllColor != null) {
                                        acceptAllButton.borderColor = acceptAllColor;
                                    }
                                    String rejectAllColor = rejectAllButton.textColor;
                                    if (rejectAllColor != null) {
                                        rejectAllButton.borderColor = rejectAllColor;
                                    }
                                    String showPreferencesColor = showPreferencesButton.textColor;
                                    if (showPreferencesColor != null) {
                                        showPreferencesButton.borderColor = showPreferencesColor;
                                    }
                                    String closeBtnColor = closeTextButton.textColor;
                                    if (closeBtnColor != null && closeBtnColor.length() != 0) {
                                        bannerProperty.closeButton.textButton.borderColor = closeBtnColor;
                                    }
                                    ButtonProperty currentVendorListButton = bannerProperty.vendorListButton;
                                    String vendorListColor = currentVendorListButton.textColor;
                                    if (vendorListColor != null) {
                                        currentVendorListButton.borderColor = vendorListColor;
                                    }
                                }
                            }
                            if (general.has("additionalDescriptionPlacement")) {
                                bannerProperty.additionalDescriptionPlacement = general.getString("additionalDescriptionPlacement");
                            }
                        }
                    }
                    if (bannerUIData.has("logo")) {
                        JSONObject logoPropertyObject = bannerUIData.getJSONObject("logo");
                        FilterProperty logoProperty = new FilterProperty(2);
                        // label becomes "true" only for a non-empty url, while value takes the url
                        // as stored; without a url key the logo keeps its FilterProperty(2)
                        // defaults.
                        if (logoPropertyObject.has("url")) {
                            String url = logoPropertyObject.getString("url");
                            if (!OTHelper.isNullOrEmpty(url)) {
                                logoProperty.label = "true";
                            }
                            logoProperty.value = url;
                        }
                        bannerProperty.logo = logoProperty;
                    }
                    // Each summary text is optional and parsed by ButtonParser.parseText with the
                    // theme mode; absent ones keep their defaults.
                    JSONObject summaryData = bannerUIData.optJSONObject("summary");
                    if (summaryData != null) {
                        if (summaryData.has("title")) {
                            bannerProperty.title = ButtonParser.parseText(summaryData.getJSONObject("title"), themeMode);
                        }
                        if (summaryData.has("description")) {
                            bannerProperty.description = ButtonParser.parseText(summaryData.getJSONObject("description"), themeMode);
                        }
                        if (summaryData.has("dpdTitle")) {
                            bannerProperty.dpdTitle = ButtonParser.parseText(summaryData.getJSONObject("dpdTitle"), themeMode);
                        }
                        if (summaryData.has("dpdDescription")) {
                            bannerProperty.dpdDescription = ButtonParser.parseText(summaryData.getJSONObject("dpdDescription"), themeMode);
                        }
                        if (summaryData.has("additionalDescription")) {
                            bannerProperty.additionalDescription = ButtonParser.parseText(summaryData.getJSONObject("additionalDescription"), themeMode);
                        }
                    }
                    if (bannerUIData.has("links")) {
                        JSONObject linksData = bannerUIData.getJSONObject("links");
                        if (linksData.has("policyLink")) {
                            JSONObject policyLinkData = linksData.getJSONObject("policyLink");
                            LinkProperty policyLink = new LinkProperty();
                            if (policyLinkData.has("url")) {
                                policyLink.url = policyLinkData.getString("url");
                            }
                            // A missing show flag means the policy link is shown.
                            if (policyLinkData.has("show")) {
                                policyLink.show = String.valueOf(policyLinkData.getBoolean("show"));
                            } else {
                                policyLink.show = "true";
                            }
                            policyLink.textProperty = ButtonParser.parseLinkText(policyLinkData, themeMode, true, null);
                            policyLink.voiceOverText = policyLinkData.optString("linkVoiceOverText");
                            bannerProperty.policyLink = policyLink;
                            // The policy link's alignment is copied onto the vendor-list link
                            // text, which must already hold a TextProperty, either its default or
                            // the one set in the buttons block above.
                            String alignment = (String) ((TextProperty) policyLink.textProperty).textAlignment;
                            if (alignment != null) {
                                ((TextProperty) bannerProperty.vendorListLink.textProperty).textAlignment = alignment;
                            }
                        }
                    }
                }
                return bannerProperty;
            }
            return null;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Returns a View.GONE button when type is missing; otherwise a visible one whose text, color,
     * colorDark, textColor, textColorDark, borderRadius and fontSize are all required through
     * getString. positionAfterPurpose is offset by 10 and replaces positionBeforePurpose unless it
     * is 0: before 2 and after 3 gives 13, before 2 and after 0 keeps 2.
     */
    public ButtonProperty parseButtonProperty(
            String type,
            JSONObject buttonsData) throws JSONException {
        ButtonProperty buttonProperty = new ButtonProperty();
        boolean hasButton = buttonsData.has(type);
        buttonProperty.visibility = View.GONE;

        if (hasButton) {
            final JSONObject buttonObj = buttonsData.getJSONObject(type);
            buttonProperty.visibility = View.VISIBLE;
            buttonProperty.show = "true";

            if (buttonObj.has("positionBeforePurpose"))
                buttonProperty.position = buttonObj.getInt("positionBeforePurpose");

            if (buttonObj.has("positionAfterPurpose")) {
                int position = buttonObj.getInt("positionAfterPurpose");
                if (position != 0) {
                    position += 10;
                    buttonProperty.position = position;
                }
            }

            buttonProperty.text = buttonObj.getString("text");

            // get data from json
            final String backgroundTextColor = buttonObj.getString("color");
            final String backgroundTextColorDark = buttonObj.getString("colorDark");

            String buttonColor = ColorParser.getColor(themeMode, backgroundTextColor, backgroundTextColorDark);
            buttonProperty.backgroundColor = buttonColor;

            String textColor = ColorParser.getColor(themeMode, buttonObj.getString("textColor"), buttonObj.getString("textColorDark"));
            buttonProperty.textColor = textColor;

            buttonProperty.borderRadius = buttonObj.getString("borderRadius");
            buttonProperty.fontProperty.value = buttonObj.getString("fontSize");
        }

        return buttonProperty;
    }

    /**
     * Reads dataObj.closeButton. With showText true it builds a text button, hidden with show
     * "false" when showAsLink is set, and hides the icon; otherwise it shows an icon with imgcolor
     * and voice-over and hides the text button. Without closeButton the property, text button and
     * icon are all View.GONE. Every field read uses opt methods, so missing fields give empty
     * strings or false.
     */
    public CloseButtonProperty parseCloseButton(JSONObject dataObj) throws JSONException {
        CloseButtonProperty closeButtonProperty = new CloseButtonProperty();
        closeButtonProperty.show = "true";
        if (dataObj.has("closeButton")) {
            final JSONObject closeBtnData = dataObj.getJSONObject("closeButton");

            boolean isCloseBtnText = closeBtnData.optBoolean("showText");
            boolean isCloseBtnAsLinkText = closeBtnData.optBoolean("showAsLink");

            if (isCloseBtnText) {
                ButtonProperty buttonProperty = new ButtonProperty();

                buttonProperty.text = closeBtnData.optString("text");
                buttonProperty.textColor = ColorParser.getColor(themeMode,
                        closeBtnData.optString("textColor"),
                        closeBtnData.optString("textColorDark"));

                buttonProperty.fontProperty.value = closeBtnData.optString("fontSize");
                if (isCloseBtnAsLinkText) {
                    // showAsLink hides the text button and flags the close property show "false";
                    // background color and corner radius are read only for a real button.
                    closeButtonProperty.showAsLink = true;
                    buttonProperty.visibility = View.GONE;
                    closeButtonProperty.show = "false";
                } else {
                    buttonProperty.backgroundColor = ColorParser.getColor(themeMode,
                            closeBtnData.optString("color"),
                            closeBtnData.optString("colorDark"));
                    buttonProperty.borderRadius = closeBtnData.optString("borderRadius");
                }

                closeButtonProperty.textButton = buttonProperty;
                closeButtonProperty.iconProperty.visibility = View.GONE;
            } else {
                AccessibilityText accessibilityText = new AccessibilityText(2, (byte) 0);

                accessibilityText.visibility = View.VISIBLE;
                closeButtonProperty.textButton.visibility = View.GONE;

                accessibilityText.color = ColorParser.getColor(themeMode,
                        closeBtnData.optString("imgcolor"),
                        closeBtnData.optString("imgcolorDark"));

                accessibilityText.voiceOverText = closeBtnData.optString("closeBtnVoiceOverText");

                closeButtonProperty.iconProperty = accessibilityText;
            }
        } else {
            closeButtonProperty.visibility = View.GONE;
            closeButtonProperty.textButton.visibility = View.GONE;
            closeButtonProperty.iconProperty.visibility = View.GONE;
        }
        return closeButtonProperty;
    }

    /**
     * Reads pcObj[type]; a non-empty object gives a shown, visible link with url, voice-over and a
     * new styled TextProperty, all through opt reads so missing fields are empty. A missing or
     * empty object hides the link and the default text property it already holds.
     */
    public LinkProperty parseLink(String type,
                                  JSONObject pcObj) {
        LinkProperty linkProperty = new LinkProperty();

        final JSONObject linkObj = pcObj.optJSONObject(type);

        if (!JsonUtils.isEmpty(linkObj)) {
            // get data from json
            linkProperty.show = "true";
            linkProperty.visibility = View.VISIBLE;
            linkProperty.url = linkObj.optString("url");

            linkProperty.voiceOverText = linkObj.optString("linkVoiceOverText");

            TextProperty textProperty = new TextProperty();
            textProperty.text = linkObj.optString("text");

            // get data from json
            final String titleColor = linkObj.optString("textColor");
            final String titleColorDark = linkObj.optString("textColorDark");

            textProperty.textColor = ColorParser.getColor(themeMode, titleColor, titleColorDark);

            // Apply Text Alignment
            textProperty.textAlignment = TextAlignments.parseTextAlignment(linkObj.optString("textAlign"));

            // Apply Text FontSize
            ((FilterProperty) textProperty.fontProperty).value = linkObj.optString("fontSize");

            linkProperty.textProperty = textProperty;
        } else {
            linkProperty.visibility = View.GONE;
            ((TextProperty) linkProperty.textProperty).visibility = View.GONE;
        }

        return linkProperty;
    }

    public AccessibilityText parseBackButton(JSONObject backBtnData) {
        // Apply Back Button Icon Color
        AccessibilityText accessibilityText = new AccessibilityText(2, (byte) 0);

        // Missing color fields reach ColorParser.getColor as empty strings, and a missing
        // voice-over becomes "".
        final String color = backBtnData.optString("color");
        final String colorDark = backBtnData.optString("colorDark");

        accessibilityText.color = ColorParser.getColor(themeMode, color, colorDark);
        accessibilityText.voiceOverText = backBtnData.optString("backBtnVoiceOverText");
        return accessibilityText;
    }

    // Parses the text property stored under the given key; "show" reflects whether the key exists
    public TextProperty parseOptionalTextProperty(String type,
                                                  JSONObject pcObj) throws JSONException {
        // show is the string "true" or "false"; visibility is set only when the key exists and
        // otherwise keeps the TextProperty default. getJSONObject throws if the key maps to
        // something that is not an object.
        TextProperty titleProperty = new TextProperty();
        boolean buttonKeyBoolean = pcObj.has(type);
        titleProperty.show = String.valueOf(buttonKeyBoolean);

        if (buttonKeyBoolean) {
            final JSONObject buttonObj = pcObj.getJSONObject(type);

            titleProperty.visibility = View.VISIBLE;
            titleProperty.text = buttonObj.optString("text");
            ((FilterProperty) titleProperty.fontProperty).value = buttonObj.optString("fontSize");
            String titleColor = ColorParser.getColor(themeMode,
                    buttonObj.optString("textColor"),
                    buttonObj.optString("textColorDark"));

            titleProperty.textColor = titleColor;
            titleProperty.textAlignment = TextAlignments.parseTextAlignment(buttonObj.optString("textAlign"));

        }
        return titleProperty;
    }

    public TextProperty parseTextProperty(JSONObject textData) throws JSONException {
        // All four style keys are required through getString; text, show and visibility keep their
        // defaults for the caller to fill.
        TextProperty textProperty = new TextProperty();

        String textColor = textData.getString("textColor");
        String textColorDark = textData.getString("textColorDark");

        String color;
        color = ColorParser.getColor(themeMode, textColor, textColorDark);

        textProperty.textColor = color;

        textProperty.textAlignment = TextAlignments.parseTextAlignment(textData.getString("textAlign"));

        ((FilterProperty) textProperty.fontProperty).value = textData.getString("fontSize");

        return textProperty;
    }

    // Picks the dark color for theme mode 11 and the light color otherwise; an empty value yields "".
    private static String getColorForMode(int themeMode, String color, String colorDark) {
        // There is no fallback between modes: themeMode 11 with colorDark "" and color "#FFFFFF"
        // returns "", and any other mode with color "" returns "" even when colorDark is set.
        String result = "";
        if (themeMode == 11) {
            if (!OTHelper.isNullOrEmpty(colorDark)) {
                result = colorDark;
            }
        } else if (!OTHelper.isNullOrEmpty(color)) {
            result = color;
        }
        return result;
    }

    // Resolves the default user preferences, switching to the active profile when multi-profile is enabled.
    private static SharedPreferences getDefaultUserPreferences(Context context) {
        // The base file is opened with mode 0, which is Context.MODE_PRIVATE; it is also where
        // OT_ACTIVE_PROFILE_ID is read, with "" when unset.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
        // ConsentUtils.useCmpDefaultUser is read again at the end. Both reads must agree so that the profile
        // preferences built in the matching branch are the ones returned.
        boolean cmpMode = ConsentUtils.useCmpDefaultUser;
        boolean useProfile = true;
        SharedPreferences cmpProfilePreferences = null;
        SharedPreferences profilePreferences = null;
        profileLookup:
        {
            // With cmpMode set and the p_2.v check true, a Preferences.a built from the base file,
            // the active profile id and a final argument 0 goes into cmpProfilePreferences, and
            // the labeled break skips the second lookup.
            if (cmpMode) {
                SharedPreferences defaultUserPreferences = (cmpMode
                        ? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
                        : new c_2(0, context, "OTT_DEFAULT_USER")).b();
                if (p_2.v(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.b(Log.DEBUG, "OTCMP", "activeprofileId = " + activeProfileId);
                    cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 0);
                    break profileLookup;
                }
            }
            // Reached when cmpMode is false or the first check failed; a true check builds
            // profilePreferences with a final argument 1, otherwise useProfile is cleared so the
            // base file is returned.
            SharedPreferences defaultUserPreferences = (ConsentUtils.useCmpDefaultUser
                    ? new c_2(0, context, ".OT_CMP_DEFAULT_USER")
                    : new c_2(0, context, "OTT_DEFAULT_USER")).b();
            if (p_2.v(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 1);
            } else {
                useProfile = false;
            }
        }
        if (ConsentUtils.useCmpDefaultUser && useProfile) {
            sharedPreferences = cmpProfilePreferences;
        } else if (useProfile) {
            sharedPreferences = profilePreferences;
        }
        return sharedPreferences;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original exception, such as a JSONException,
        // is thrown unchanged; callers write throw sneakyThrow(e) so that no return statement is
        // needed after the call.
        throw (T) thrown;
    }
}
