/*
 * Runs one card payment from the intent extras to a result code. onCreate reads the merchant, the
 * order and an optional saved card, colours the views from uiTheme, and routes both the cancel
 * button and the back press to cancel(). pay() reads the fields on the main thread, then on a new
 * thread registers the payment and hands either the card data or the saved card's security code to
 * the presenter, which was built with this activity as its PostCardDataListener.
 * onPostCardDataResponse either finishes or swaps the screen for a WebView step. transactionInfo
 * is the state shared between the worker thread and cancel(), and finishWith lets only the first
 * result through.
 */
package eu.quamera.pia.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import base.BaseActivity
import config.Environment
import eu.quamera.pia.PiaInterfaceConfiguration
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.data.model.MerchantInfo
import eu.quamera.pia.data.model.OrderInfo
import eu.quamera.pia.data.model.PiaLanguage
import eu.quamera.pia.data.model.SchemeType
import eu.quamera.pia.data.model.TokenCardInfo
import eu.quamera.pia.data.model.TransactionInfo
import eu.quamera.pia.network.model.PostCardDataResponse
import eu.quamera.pia.ui.themes.uiTheme
import eu.quamera.pia.utils.LogUtils
import eu.quamera.pia.wallets.PiASDK
import java.util.Locale
import presenter.PaymentPresenter
import presenter.PostCardDataListener
import se.sfbio.mobile.android.R

/**
 * The card payment screen that [PiaSDK.start] opens: the amount, the brand's logo and colours, and
 * the card entry (a new card's number, expiry and security code, or a saved card's security code).
 * Paying registers the payment through the app's handler and sends the card data to the terminal.
 * It finishes with RESULT_OK when paid, RESULT_CANCELED when the user cancels, and
 * RESULT_FIRST_USER on an error.
 */
class PaymentActivity : BaseActivity(), PostCardDataListener {
    /**
     * Set once in onCreate from the required extra; its merchantId goes with every presenter call.
     */
    private lateinit var merchantInfo: MerchantInfo
    /**
     * Null means a new card is typed in; non-null switches the layout to saved-card mode and makes
     * pay() call submitSecurityCode instead of postCardData.
     */
    private var tokenCardInfo: TokenCardInfo? = null
    private lateinit var presenter: PaymentPresenter

    /**
     * Written on pay()'s worker thread and read by cancel() on the main thread; volatile so
     * cancel() sees a transaction as soon as it is stored. It stays null until registration
     * returns, and when registration gives null.
     */
    @Volatile
    private var transactionInfo: TransactionInfo? = null

    /**
     * Runs before onCreate, so every resource the screen loads resolves in the chosen language;
     * for example NORWEGIAN gives the tag "nb". A null language keeps the device's configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = when (PiaInterfaceConfiguration.getInstance().piaLanguage) {
            PiaLanguage.SWEDISH -> "sv"
            PiaLanguage.NORWEGIAN -> "nb"
            null -> null
        }
        if (language == null) {
            super.attachBaseContext(newBase)
        } else {
            // Works on a copy, so the base context's own configuration is left unchanged.
            val configuration = Configuration(newBase.resources.configuration)
            configuration.setLocale(Locale(language))
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pia_activity_payment)
        // The merchant and order extras are required: if either is missing, the !! throws a
        // NullPointerException and onCreate fails. The saved card extra may be absent.
        merchantInfo = intent.getParcelableExtra(BUNDLE_MERCHANT_INFO)!!
        val orderInfo: OrderInfo = intent.getParcelableExtra(BUNDLE_ORDER_INFO)!!
        val card: TokenCardInfo? = intent.getParcelableExtra(BUNDLE_TOKEN_CARD_INFO)
        tokenCardInfo = card
        // Environment.isTest is static state shared with other code; it is set from the merchant
        // before the presenter is created.
        Environment.isTest = merchantInfo.testMode
        presenter = PaymentPresenter(this)
        // Registered here and cleared again in onDestroy.
        PiASDK.setCurrentRunningActivity(this)

        val theme = uiTheme
        findViewById<View>(R.id.pia_root)!!.setBackgroundColor(theme.backgroundColor)
        findViewById<View>(R.id.pia_toolbar)!!.setBackgroundColor(theme.toolbarColor)
        findViewById<ImageView>(R.id.pia_logo)!!.setImageDrawable(PiaInterfaceConfiguration.getInstance().logoDrawable)
        findViewById<TextView>(R.id.pia_title)!!.setTextColor(theme.toolbarTitleColor)
        val cancel = findViewById<Button>(R.id.pia_cancel)!!
        cancel.setTextColor(theme.toolbarItemsColor)
        cancel.setOnClickListener { cancel() }
        // A back press takes the same path as the cancel button, so it also cancels a registered
        // transaction and returns RESULT_CANCELED instead of only closing the screen.
        onBackPressedDispatcher.addCallback(this) { cancel() }

        val amount = findViewById<TextView>(R.id.pia_amount)!!
        // Locale.ROOT keeps a dot as the decimal separator, even when attachBaseContext has
        // switched to Swedish or Norwegian, whose formats use a comma.
        amount.text = String.format(Locale.ROOT, "%.2f %s", orderInfo.amount / 100, orderInfo.currencyCode)
        amount.setTextColor(theme.labelTextColor)
        // All three entry fields get the same colours, including the ones that saved-card mode
        // hides below.
        for (id in intArrayOf(R.id.pia_card_number, R.id.pia_expiry, R.id.pia_cvc)) {
            val field = findViewById<EditText>(id)!!
            field.setTextColor(theme.textFieldTextColor)
            field.setHintTextColor(theme.textFieldHintColor)
            field.setBackgroundColor(theme.textFieldBackgroundColor)
        }
        // In saved-card mode the number and expiry fields are hidden and read as empty. The CVC
        // field shows only when cvcRequired; when it is hidden, pay() sends an empty security
        // code.
        if (card != null) {
            val savedCard = findViewById<TextView>(R.id.pia_saved_card)!!
            // A null masked number or expiry shows as empty text, with the two spaces still in
            // place.
            savedCard.text = "${card.maskedCardNumber ?: ""}  ${card.expiryDate ?: ""}"
            savedCard.setTextColor(theme.labelTextColor)
            savedCard.visibility = View.VISIBLE
            findViewById<View>(R.id.pia_card_number)!!.visibility = View.GONE
            findViewById<View>(R.id.pia_expiry)!!.visibility = View.GONE
            val cvc = findViewById<View>(R.id.pia_cvc)!!
            cvc.setBackgroundColor(theme.tokenCardCVCLayoutBackgroundColor)
            cvc.visibility = if (card.cvcRequired) View.VISIBLE else View.GONE
        }
        val pay = findViewById<Button>(R.id.pia_pay)!!
        pay.backgroundTintList = ColorStateList.valueOf(theme.buttonBackgroundColor)
        pay.setTextColor(theme.buttonTextColor)
        pay.setOnClickListener { pay() }
    }

    /**
     * Returns the field's text with surrounding whitespace trimmed. A hidden field still exists,
     * so it reads as empty rather than failing.
     */
    private fun text(id: Int) = findViewById<EditText>(id)!!.text.toString().trim()

    /** Registers the payment (off the main thread, as the app's handler may ask its backend), then sends the card data. */
    private fun pay() {
        // Disabled first, so a second tap cannot start a second registration while this one runs.
        findViewById<View>(R.id.pia_pay)!!.isEnabled = false
        PiaSDK.addProgressIndicator(this)
        // The views are read here on the main thread, and only the plain values are captured by
        // the worker thread below.
        val card = tokenCardInfo
        // Inner spaces are removed as well: "4111 1111 1111 1111" becomes "4111111111111111",
        // which schemeOf maps to VISA.
        val pan = text(R.id.pia_card_number).replace(" ", "")
        val expiry = text(R.id.pia_expiry)
        val securityCode = text(R.id.pia_cvc)
        // The handler is read once. With no handler the transaction is null and the payment ends
        // with RESULT_FIRST_USER.
        val handler = PiaSDK.registerPaymentHandler
        Thread {
            val transaction = handler?.doRegisterPaymentRequest(false)
            transactionInfo = transaction
            when {
                // A null transaction covers both a missing handler and a handler that returned
                // nothing. The finish is posted to the main thread, while the presenter calls
                // below are made from this worker thread; their outcome comes back through
                // onPostCardDataResponse.
                transaction == null -> runOnUiThread { finishWith(RESULT_FIRST_USER) }
                card == null -> presenter.postCardData(
                    transaction, merchantInfo.merchantId, pan, expiry, securityCode, schemeOf(pan).name
                )
                else -> presenter.submitSecurityCode(transaction, merchantInfo.merchantId, securityCode)
            }
        }.start()
    }

    private fun cancel() {
        // Only a transaction that has already been registered is cancelled with the terminal;
        // before that, the screen just finishes.
        transactionInfo?.let { presenter.cancelTransaction(it, merchantInfo.merchantId) }
        finishWith(RESULT_CANCELED)
    }

    /**
     * The outcome may arrive off the main thread, so all handling is posted with runOnUiThread.
     * The progress indicator is dismissed on every status. THREEDSECURE and PAYPAL continue in the
     * web step, and any status other than those and SUCCESS is logged with its error and outcome
     * and returns RESULT_FIRST_USER.
     */
    override fun onPostCardDataResponse(response: PostCardDataResponse) {
        runOnUiThread {
            PiaSDK.dismissProgressIndicator()
            when (response.status) {
                PostCardDataResponse.Status.SUCCESS -> finishWith(RESULT_OK)
                PostCardDataResponse.Status.THREEDSECURE, PostCardDataResponse.Status.PAYPAL -> showWebStep(response)
                else -> {
                    LogUtils.logE(TAG, "payment failed: ${response.error} ${response.errorOutcome}")
                    finishWith(RESULT_FIRST_USER)
                }
            }
        }
    }

    /**
     * The terminal's web step (3-D Secure page, or PayPal), until it leads to the redirect URL
     * (paid when its responseCode is OK) or to the cancel URL.
     */
    private fun showWebStep(response: PostCardDataResponse) {
        // The WebView is built in code. Its client ends the payment on the first URL that starts
        // with the OK or the cancel redirect.
        val web = WebView(this)
        web.webViewClient = object : WebViewClient() {
            // The match is by prefix, so added query parameters still count: the OK redirect
            // followed by ?responseCode=OK gives RESULT_OK, and any other or missing responseCode
            // gives RESULT_FIRST_USER. Returning true stops a matched redirect from loading, since
            // the activity finishes; false lets other URLs load as usual.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                when {
                    // A null redirect URL makes let yield null, which is not == true, so that
                    // branch is skipped.
                    response.redirectOkUrl?.let { url.startsWith(it) } == true -> finishWith(
                        if (request.url.getQueryParameter("responseCode") == "OK") RESULT_OK else RESULT_FIRST_USER
                    )
                    response.redirectCancelUrl?.let { url.startsWith(it) } == true -> finishWith(RESULT_CANCELED)
                    else -> return false
                }
                return true
            }
        }
        // Replaces the whole form, toolbar and cancel button included. After this only the back
        // press, still routed to cancel(), or a matching URL ends the screen.
        setContentView(web)
        // An absent redirectHtml becomes an empty string.
        val page = response.redirectHtml ?: ""
        // For PAYPAL, redirectHtml is loaded as a URL; otherwise it is HTML markup shown inline
        // with a null base URL.
        if (response.status == PostCardDataResponse.Status.PAYPAL) {
            web.loadUrl(page)
        } else {
            web.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
        }
    }

    private fun finishWith(resultCode: Int) {
        // After finish(), isFinishing is true, so a later call, such as a response arriving after
        // cancel(), changes neither the result nor the state: the first result code stands.
        if (isFinishing) return
        setResult(resultCode)
        finish()
    }

    override fun onDestroy() {
        // Clears the presenter's listener holder before the activity goes away, so the presenter
        // no longer refers to this screen.
        presenter.listenerHolder.value = null
        PiASDK.setCurrentRunningActivity(null)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "PaymentActivity"
        /**
         * Intent extra keys: the merchant and order extras are required, and the saved card extra
         * is optional.
         */
        const val BUNDLE_MERCHANT_INFO = "BUNDLE_MERCHANT_INFO"
        const val BUNDLE_ORDER_INFO = "BUNDLE_ORDER_INFO"
        const val BUNDLE_TOKEN_CARD_INFO = "BUNDLE_TOKEN_CARD_INFO"

        /** The card scheme by the number's first digits; the terminal is told it as cardschemeid. */
        private fun schemeOf(pan: String) = when {
            // The prefixes do not overlap, so the order of the checks does not matter. For example
            // "378282…" gives AMEX, "2221…" gives MASTER_CARD, and "6011…" or an empty number
            // gives OTHER.
            pan.startsWith("4") -> SchemeType.VISA
            pan.startsWith("34") || pan.startsWith("37") -> SchemeType.AMEX
            pan.startsWith("5") || pan.startsWith("2") -> SchemeType.MASTER_CARD
            else -> SchemeType.OTHER
        }
    }
}
