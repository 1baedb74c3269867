/*
 * Routes Flutter method-channel calls either to a card payment flow or to a consent flow, picked
 * by the kind given at construction: 0 means payment and any other value means consent. Payment
 * calls read a map of arguments and copy the ids and redirect URL onto the activity. They then
 * build merchant and order bundles plus a theme and start the payment SDK on the activity. When a
 * payment starts, the result is not answered here but left in activity.pendingResult. Consent
 * calls either open OneTrustActivity for a request code or return the consent script for a web
 * view.
 */
package app.consent

import android.content.Intent
import android.os.Bundle
import com.example.filmstaden.MainActivity
import com.example.filmstaden.OneTrustActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.bridge.TaggedHolder
import eu.quamera.pia.PiaInterfaceConfiguration
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.data.model.MerchantInfo
import eu.quamera.pia.data.model.OrderInfo
import eu.quamera.pia.data.model.SchemeType
import eu.quamera.pia.data.model.TokenCardInfo
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Locale
import theme.PiaThemeFactory

/**
 * Each instance serves one kind for every call, and both kinds read and write state on the same
 * activity.
 */
class PaymentConsentHandler(
    val activity: MainActivity,
    val kind: Int
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = when (kind) {
        0 -> handlePaymentCall(call, result)
        else -> handleConsentCall(call, result)
    }

    private fun handlePaymentCall(call: MethodCall, result: MethodChannel.Result) {
        var transactionId: String?
        var merchantId: String?
        var redirectUrl: String?
        activity.pendingResult = result
        // A null or non-map argument makes this cast throw before any branch runs.
        val mapArguments = call.arguments as Map<*, *>

        val method: String = call.method
        val piaSdk: PiaSDK = activity.piaSdk

        if (method == "payWithNewCard") {
            transactionId = mapArguments["transactionId"] as? String
            // The ids are written to the activity even if validation below fails, so the activity
            // always holds the latest call's values.
            activity.transactionId = transactionId
            merchantId = mapArguments["merchantId"] as? String
            activity.merchantId = merchantId
            redirectUrl = mapArguments["redirectUrl"] as? String
            activity.redirectUrl = redirectUrl
            // Only a Double passes this cast. Any other number type leaves amount null, and the
            // call is answered with an error instead of a payment.
            val amount = mapArguments["amount"] as? Double
            val currency = mapArguments["currency"] as? String
            val paymentType = mapArguments["paymentType"] as? String
            val companyOwner = mapArguments["companyOwner"] as? String ?: ""

            if (amount != null && currency != null && merchantId != null && redirectUrl != null
                && transactionId != null && paymentType != null
            ) {
                val isTest = mapArguments["isTest"] as? Boolean
                // If isTest is missing or not a Boolean, the earlier test mode is kept.
                activity.testMode = isTest ?: activity.testMode
                // merchantId was checked non-null above and is the value just stored, so the !!
                // holds here.
                val merchantInfo = MerchantInfo(activity.merchantId!!, activity.testMode)

                val orderInfo =
                    OrderInfo(Math.rint(amount), currency)
                val payInfo = Bundle()
                payInfo.putParcelable(
                    "BUNDLE_MERCHANT_INFO",
                    merchantInfo
                )
                payInfo.putParcelable(
                    "BUNDLE_ORDER_INFO",
                    orderInfo
                )

                // Uppercasing with Locale.ROOT gives the same key on every device locale, so "abc"
                // becomes "ABC". A missing owner gives an empty name.
                val theme = PiaThemeFactory(1).create(
                    companyOwner.uppercase(
                        Locale.ROOT
                    )
                )
                activity.configureTheme(theme)
                // The holder passes paymentType, redirect URL, merchant id and transaction id,
                // taken from the activity fields set by this call.
                piaSdk.start(
                    activity,
                    payInfo,
                    TaggedHolder(
                        paymentType,
                        activity.redirectUrl!!,
                        activity.merchantId!!,
                        activity.transactionId!!
                    )
                )
            } else {
                result.error("INVALID_ARGUMENTS", "payWithNewCard needs amount, currency, merchantId, redirectUrl, transactionId and paymentType", null)
            }
        } else if (method == "payWithSavedCard") {
            transactionId = mapArguments["transactionId"] as? String
            activity.transactionId = transactionId
            merchantId = mapArguments["merchantId"] as? String
            activity.merchantId = merchantId
            // Refreshed like the ids, so the result JSON never carries an earlier payment's URL.
            redirectUrl = mapArguments["redirectUrl"] as? String
            activity.redirectUrl = redirectUrl
            val amount = mapArguments["amount"] as? Double
            val currency = mapArguments["currency"] as? String
            val paymentType = mapArguments["paymentType"] as? String
            val companyOwner = mapArguments["companyOwner"] as? String ?: ""
            val easyPaymentCardType = mapArguments["easyPaymentCardType"] as? String
            val easyPaymentExpireDate = mapArguments["easyPaymentExpireDate"] as? String
            val easyPaymentMaskedCard = mapArguments["easyPaymentMaskedCard"] as? String

            // Unlike the new-card branch, redirectUrl is not required here.
            if (amount != null && currency != null && merchantId != null && paymentType != null
                && transactionId != null
            ) {
                val isTest = mapArguments["isTest"] as? Boolean
                activity.testMode = isTest ?: activity.testMode
                val merchantInfo = MerchantInfo(activity.merchantId!!, activity.testMode)

                val orderInfo = OrderInfo(
                    Math.rint(amount), currency
                )

                // The card type is matched in lower case, so "Visa" and "VISA" both give VISA.
                // Null or any unlisted name falls to OTHER.
                val schemeType: SchemeType = when (easyPaymentCardType?.lowercase(Locale.ROOT)) {
                    "visa" -> SchemeType.VISA
                    "mastercard" -> SchemeType.MASTER_CARD
                    "jcb" -> SchemeType.JCB
                    "amex" -> SchemeType.AMEX
                    "dinersclubinternational" -> SchemeType.DINERS_CLUB_INTERNATIONAL
                    "maestro" -> SchemeType.MAESTRO
                    "dancard" -> SchemeType.DANKORT
                    else -> SchemeType.OTHER
                }
                // The masked card and expiry date are passed as read, and may be null.
                val cardInfo = TokenCardInfo(easyPaymentMaskedCard, schemeType, easyPaymentExpireDate, true)
                // This sets the confirmation step on the shared configuration instance before the
                // SDK starts. It stays set for later starts as well.
                PiaInterfaceConfiguration.getInstance().setSkipConfirmationSelected(false)

                val payInfo = Bundle()
                payInfo.putParcelable("BUNDLE_MERCHANT_INFO", merchantInfo)
                payInfo.putParcelable("BUNDLE_ORDER_INFO", orderInfo)
                payInfo.putParcelable("BUNDLE_TOKEN_CARD_INFO", cardInfo)

                val theme = PiaThemeFactory(1).create(
                    companyOwner.uppercase(
                        Locale.ROOT
                    )
                )
                activity.configureTheme(theme)
                piaSdk.start(
                    activity,
                    payInfo,
                    TaggedHolder(
                        paymentType,
                        "",
                        activity.merchantId!!,
                        activity.transactionId!!
                    )
                )
            } else {
                result.error("INVALID_ARGUMENTS", "payWithSavedCard needs amount, currency, merchantId, transactionId and paymentType", null)
            }
        } else {
            println("ERROR CALL METHOD****")
        }
    }

    private fun handleConsentCall(call: MethodCall, result: MethodChannel.Result) {
        // The SDK is fetched on every consent call, even for names that end in notImplemented.
        val oTSdk: OTPublishersHeadlessSDK = OneTrustSdkHolder.getSdk(activity.applicationContext)

        if (call.method == "forceShowConsent") {
            val intent = Intent(activity, OneTrustActivity::class.java)
            intent.putExtra(
                "action",
                "showPreferenceCenter"
            )
            // The request code lets the activity recognise this screen's result. The channel is
            // answered true right after the launch, not when the user finishes.
            activity.startActivityForResult(intent, activity.consentRequestCode)
            result.success(true)
        } else if (call.method == "getConsentJS") {
            // The consent script is fetched only while consentDataReady is true. Otherwise, or
            // when the SDK returns null, the reply is an empty string.
            if (!activity.consentDataReady) {
                result.success("")
            } else {
                val oTConsentJSForWebView = oTSdk.getOTConsentJSForWebView()

                if (oTConsentJSForWebView != null) {
                    result.success(oTConsentJSForWebView)
                } else {
                    result.success("")
                }
            }
        } else {
            // Any other method name is reported as not implemented.
            result.notImplemented()
        }
    }
}
