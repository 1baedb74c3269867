/*
 * Holds an immutable set of 25 theme values, 23 Strings and two int corner radii, with value-based
 * equals, hashCode and toString. The constructor takes them in one positional order, which
 * hashCode and toString follow field by field, while the field declarations are sorted
 * differently; equals checks every field, so two instances compare equal only when all 25 values
 * match.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.preferences.protobuf.p_2;

import strings.Strings;

/**
 * Instances cannot change after construction, since every field is final and assigned once and
 * Strings are immutable, which keeps hashCode stable for use as a map key or set member.
 */
public final class NetsSdkThemeProperties {
    public final String actionButtonBackgroundColor;
    public final String activeTextFieldBorderColor;
    public final String attributedSaveCardText;
    public final String backgroundColor;
    public final String buttonFont;
    /**
     * Ints, unlike the String fields, cannot be null; equals compares the two radii with != and
     * hashCode feeds them through p_2.c rather than Strings.hashStep.
     */
    public final int buttonCornerRadius;
    public final String buttonTextColor;
    /**
     * Last constructor parameter; hashCode adds its hash after the fold instead of multiplying it
     * in, and toString closes with it.
     */
    public final String country;
    public final String labelFont;
    public final String labelTextColor;
    public final String leftNavigationBarItemsColor;
    public final String navigationBarColor;
    public final String rightNavigationBarItemsColor;
    public final String navigationBarTitleColor;
    public final String statusBarColor;
    public final String switchOffTintColor;
    public final String switchOnTintColor;
    public final String switchThumbColor;
    public final String textFieldBackgroundColor;
    public final String textFieldErrorColor;
    public final int textFieldCornerRadius;
    public final String textFieldSuccessColor;
    public final String textFieldPlaceholderColor;
    public final String textFieldFont;
    public final String textFieldTextColor;

    /**
     * The 25 parameters are positional and 23 of them share the type String, so swapping two
     * colour arguments compiles and silently yields a different theme. Example: passing the
     * navigation bar colour in the status bar slot just exchanges those two fields. Parameter
     * order here, not field declaration order, is what hashCode and toString walk.
     */
    public NetsSdkThemeProperties(String statusBarColor, String navigationBarColor, String rightNavigationBarItemsColor, String navigationBarTitleColor, String leftNavigationBarItemsColor, String textFieldSuccessColor, String activeTextFieldBorderColor, int textFieldCornerRadius, String textFieldPlaceholderColor, String textFieldErrorColor, String textFieldBackgroundColor, String labelTextColor, String labelFont, String textFieldTextColor, String textFieldFont, String switchThumbColor, String switchOnTintColor, String switchOffTintColor, String attributedSaveCardText, String backgroundColor, int buttonCornerRadius, String buttonTextColor, String buttonFont, String actionButtonBackgroundColor, String country) {
        // Assignments follow the field declarations, not the parameter list; each parameter is
        // stored as given with no null check.
        this.actionButtonBackgroundColor = actionButtonBackgroundColor;
        this.activeTextFieldBorderColor = activeTextFieldBorderColor;
        this.attributedSaveCardText = attributedSaveCardText;
        this.backgroundColor = backgroundColor;
        this.buttonFont = buttonFont;
        this.buttonCornerRadius = buttonCornerRadius;
        this.buttonTextColor = buttonTextColor;
        this.country = country;
        this.labelFont = labelFont;
        this.labelTextColor = labelTextColor;
        this.leftNavigationBarItemsColor = leftNavigationBarItemsColor;
        this.navigationBarColor = navigationBarColor;
        this.rightNavigationBarItemsColor = rightNavigationBarItemsColor;
        this.navigationBarTitleColor = navigationBarTitleColor;
        this.statusBarColor = statusBarColor;
        this.switchOffTintColor = switchOffTintColor;
        this.switchOnTintColor = switchOnTintColor;
        this.switchThumbColor = switchThumbColor;
        this.textFieldBackgroundColor = textFieldBackgroundColor;
        this.textFieldErrorColor = textFieldErrorColor;
        this.textFieldCornerRadius = textFieldCornerRadius;
        this.textFieldSuccessColor = textFieldSuccessColor;
        this.textFieldPlaceholderColor = textFieldPlaceholderColor;
        this.textFieldFont = textFieldFont;
        this.textFieldTextColor = textFieldTextColor;
    }

    /**
     * Returns true only when obj is a NetsSdkThemeProperties whose every field matches this one; a
     * null obj fails the instanceof test and gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference skips the 25 field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof would also accept subclasses, but the class is final, so only exact instances
        // pass.
        if (!(obj instanceof NetsSdkThemeProperties)) {
            return false;
        }
        NetsSdkThemeProperties netsSdkThemeProperties = (NetsSdkThemeProperties) obj;
        // All 25 fields take part: the two int radii are compared by value and the Strings through
        // Intrinsics.areEqual. A field added to the class must also go here and into hashCode, or
        // equal objects can hash differently.
        if (!Intrinsics.areEqual(this.actionButtonBackgroundColor, netsSdkThemeProperties.actionButtonBackgroundColor) || !Intrinsics.areEqual(this.activeTextFieldBorderColor, netsSdkThemeProperties.activeTextFieldBorderColor) || !Intrinsics.areEqual(this.attributedSaveCardText, netsSdkThemeProperties.attributedSaveCardText) || !Intrinsics.areEqual(this.backgroundColor, netsSdkThemeProperties.backgroundColor) || !Intrinsics.areEqual(this.buttonFont, netsSdkThemeProperties.buttonFont) || this.buttonCornerRadius != netsSdkThemeProperties.buttonCornerRadius || !Intrinsics.areEqual(this.buttonTextColor, netsSdkThemeProperties.buttonTextColor) || !Intrinsics.areEqual(this.country, netsSdkThemeProperties.country) || !Intrinsics.areEqual(this.labelFont, netsSdkThemeProperties.labelFont) || !Intrinsics.areEqual(this.labelTextColor, netsSdkThemeProperties.labelTextColor) || !Intrinsics.areEqual(this.leftNavigationBarItemsColor, netsSdkThemeProperties.leftNavigationBarItemsColor) || !Intrinsics.areEqual(this.navigationBarColor, netsSdkThemeProperties.navigationBarColor) || !Intrinsics.areEqual(this.rightNavigationBarItemsColor, netsSdkThemeProperties.rightNavigationBarItemsColor) || !Intrinsics.areEqual(this.navigationBarTitleColor, netsSdkThemeProperties.navigationBarTitleColor) || !Intrinsics.areEqual(this.statusBarColor, netsSdkThemeProperties.statusBarColor) || !Intrinsics.areEqual(this.switchOffTintColor, netsSdkThemeProperties.switchOffTintColor) || !Intrinsics.areEqual(this.switchOnTintColor, netsSdkThemeProperties.switchOnTintColor) || !Intrinsics.areEqual(this.switchThumbColor, netsSdkThemeProperties.switchThumbColor) || !Intrinsics.areEqual(this.textFieldBackgroundColor, netsSdkThemeProperties.textFieldBackgroundColor) || !Intrinsics.areEqual(this.textFieldErrorColor, netsSdkThemeProperties.textFieldErrorColor) || this.textFieldCornerRadius != netsSdkThemeProperties.textFieldCornerRadius || !Intrinsics.areEqual(this.textFieldSuccessColor, netsSdkThemeProperties.textFieldSuccessColor) || !Intrinsics.areEqual(this.textFieldPlaceholderColor, netsSdkThemeProperties.textFieldPlaceholderColor) || !Intrinsics.areEqual(this.textFieldFont, netsSdkThemeProperties.textFieldFont) || !Intrinsics.areEqual(this.textFieldTextColor, netsSdkThemeProperties.textFieldTextColor)) {
            // The || chain stops at the first differing field, so the cost is lowest when an early
            // field such as actionButtonBackgroundColor differs.
            return false;
        }
        return true;
    }

    /**
     * Combines every field in constructor parameter order, handing each step the running value and
     * 31, so instances that equals accepts as equal, which agree on all 25 fields, yield the same
     * number.
     */
    @Override
    public final int hashCode() {
        // statusBarColor is dereferenced directly, so a null there throws NullPointerException
        // here although equals accepts it. The chain starts from its hash times 31: a hash of 2
        // gives a starting value of 62.
        int hashCode = this.statusBarColor.hashCode() * 31;
        hashCode = Strings.hashStep(this.navigationBarColor, hashCode, 31);
        hashCode = Strings.hashStep(this.rightNavigationBarItemsColor, hashCode, 31);
        hashCode = Strings.hashStep(this.navigationBarTitleColor, hashCode, 31);
        hashCode = Strings.hashStep(this.leftNavigationBarItemsColor, hashCode, 31);
        hashCode = Strings.hashStep(this.textFieldSuccessColor, hashCode, 31);
        hashCode = Strings.hashStep(this.activeTextFieldBorderColor, hashCode, 31);
        // The int radii go through p_2.c with the same running value and multiplier as the String
        // steps.
        hashCode = p_2.c(this.textFieldCornerRadius, hashCode, 31);
        hashCode = Strings.hashStep(this.textFieldPlaceholderColor, hashCode, 31);
        hashCode = Strings.hashStep(this.textFieldErrorColor, hashCode, 31);
        hashCode = Strings.hashStep(this.textFieldBackgroundColor, hashCode, 31);
        hashCode = Strings.hashStep(this.labelTextColor, hashCode, 31);
        hashCode = Strings.hashStep(this.labelFont, hashCode, 31);
        hashCode = Strings.hashStep(this.textFieldTextColor, hashCode, 31);
        hashCode = Strings.hashStep(this.textFieldFont, hashCode, 31);
        hashCode = Strings.hashStep(this.switchThumbColor, hashCode, 31);
        hashCode = Strings.hashStep(this.switchOnTintColor, hashCode, 31);
        hashCode = Strings.hashStep(this.switchOffTintColor, hashCode, 31);
        hashCode = Strings.hashStep(this.attributedSaveCardText, hashCode, 31);
        hashCode = Strings.hashStep(this.backgroundColor, hashCode, 31);
        hashCode = p_2.c(this.buttonCornerRadius, hashCode, 31);
        hashCode = Strings.hashStep(this.buttonTextColor, hashCode, 31);
        hashCode = Strings.hashStep(this.buttonFont, hashCode, 31);
        hashCode = Strings.hashStep(this.actionButtonBackgroundColor, hashCode, 31);
        // country is added last without a further multiply, and like statusBarColor it must be
        // non-null or hashCode throws; int overflow simply wraps, which is harmless for a hash
        // value.
        return this.country.hashCode() + hashCode;
    }

    /**
     * Builds a one-line description listing every field as name=value in constructor parameter
     * order; null Strings passed to append appear as the text null.
     */
    @Override
    public final String toString() {
        // Log output starts with this prefix, not the Java class name, so searches in logs must
        // match its spelling.
        StringBuilder sb = new StringBuilder("NetsSDKThemeProperties(statusBarColor=");
        sb.append(this.statusBarColor);
        sb.append(", navigationBarColor=");
        sb.append(this.navigationBarColor);
        sb.append(", rightNavigationBarItemsColor=");
        sb.append(this.rightNavigationBarItemsColor);
        sb.append(", navigationBarTitleColor=");
        sb.append(this.navigationBarTitleColor);
        sb.append(", leftNavigationBarItemsColor=");
        sb.append(this.leftNavigationBarItemsColor);
        sb.append(", textFieldSuccessColor=");
        sb.append(this.textFieldSuccessColor);
        sb.append(", activeTextFieldBorderColor=");
        sb.append(this.activeTextFieldBorderColor);
        sb.append(", textFieldCornerRadius=");
        // The int radii are appended as decimal text through the append(int) overload.
        sb.append(this.textFieldCornerRadius);
        sb.append(", textFieldPlaceholderColor=");
        sb.append(this.textFieldPlaceholderColor);
        sb.append(", textFieldErrorColor=");
        sb.append(this.textFieldErrorColor);
        sb.append(", textFieldBackgroundColor=");
        sb.append(this.textFieldBackgroundColor);
        sb.append(", labelTextColor=");
        sb.append(this.labelTextColor);
        sb.append(", labelFont=");
        sb.append(this.labelFont);
        sb.append(", textFieldTextColor=");
        sb.append(this.textFieldTextColor);
        sb.append(", textFieldFont=");
        sb.append(this.textFieldFont);
        sb.append(", switchThumbColor=");
        sb.append(this.switchThumbColor);
        sb.append(", switchOnTintColor=");
        sb.append(this.switchOnTintColor);
        sb.append(", switchOffTintColor=");
        sb.append(this.switchOffTintColor);
        sb.append(", attributedSaveCardText=");
        sb.append(this.attributedSaveCardText);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", buttonCornerRadius=");
        sb.append(this.buttonCornerRadius);
        sb.append(", buttonTextColor=");
        sb.append(this.buttonTextColor);
        sb.append(", buttonFont=");
        sb.append(this.buttonFont);
        sb.append(", actionButtonBackgroundColor=");
        sb.append(this.actionButtonBackgroundColor);
        sb.append(", country=");
        // Strings.finishToString receives the builder, the last field and the closing parenthesis
        // and supplies the returned text.
        return Strings.finishToString(sb, this.country, ")");
    }
}
