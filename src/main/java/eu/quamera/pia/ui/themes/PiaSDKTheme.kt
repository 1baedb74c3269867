/*
 * Declares every colour as a var, so one theme object can be changed in place. PaymentActivity
 * reads its toolbar, label, text field, button and saved-card CVC colours from uiTheme once, in
 * onCreate, so later changes do not reach a screen that is already open.
 */
package eu.quamera.pia.ui.themes

/** Colours of the payment screens, as ARGB ints. */
interface PiaSDKTheme {
    var toolbarColor: Int
    var toolbarTitleColor: Int
    var toolbarItemsColor: Int
    var webViewNavigationBarColor: Int
    var webViewNavigationBarItemsColor: Int
    var webViewLoaderColor: Int
    var backgroundColor: Int
    var labelTextColor: Int
    var textFieldTextColor: Int
    var textFieldBackgroundColor: Int
    var buttonTextColor: Int
    var switchThumbColor: Int
    var switchOnTintColor: Int
    var textFieldHintColor: Int
    var textFieldBorderColor: Int
    var textFieldErrorColor: Int
    var textFieldSuccessColor: Int
    var cardIOBackgroundColor: Int
    var CardIOButtonTextColor: Int
    var cardIOPreviewFrameColor: Int
    var cardIOTextColor: Int
    var tokenCardCVCLayoutBackgroundColor: Int
    var switchOffTintColor: Int
    var buttonBackgroundColor: Int
    var cardIOButtonBackgroundColor: Int
}
