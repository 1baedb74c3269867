package theme

/** A brand's look for the payment screens: its logo's drawable name and its theme properties. */
data class ThemeRequest(val logoName: String?, val themeProperties: Any?)
