/*
 * Robolectric tests of the wallet payment flow through PiASDK. pay() starts a payment from a
 * CheckoutActivity that is also the listener, then builds the AppSwitchActivity the checkout
 * started, from the very intent it was started with. The test plays the backend through the
 * callback Registration keeps. It fakes installed wallet apps by giving the shadow package manager
 * an activity with a VIEW filter for the wallet's URL scheme. Outcomes reach the checkout's
 * results list as strings, so each test compares them, error texts included, in order.
 */
package eu.quamera.pia.wallets

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The wallet payment of README's example: the checkout starts it, the wallet's app-switch activity
 * registers the payment and opens the wallet app, and the checkout hears how it ended. The wallet
 * apps are Robolectric's package manager (installed ones answer their URL scheme); the backend's
 * answer to the registration is the test's call on its callback.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPaymentTest {
    /**
     * The checkout hands its own intent to the SDK on create, so a relaunch that carries a wallet
     * result is reported to the new instance.
     */
    class CheckoutActivity : Activity(), MobileWalletListener {
        val results = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            PiASDK.willHandleRedirectWithIntent(intent, this)
        }

        override fun onMobileWalletRedirect(wallet: MobileWallet) { results += "paid with $wallet" }

        override fun onMobileWalletAppSwitchFailure(wallet: MobileWallet, error: MobileWalletError) {
            results += "$wallet failed: $error, ${error.description}, ${error.data}"
        }

        override fun onMobileWalletRedirectInterrupted(wallet: MobileWallet) { results += "$wallet interrupted" }
    }

    /** The backend: the test answers on its callback, or it answers with [url] at once. */
    class Registration(private val url: Uri? = null) : WalletPaymentRegistration {
        /**
         * Set when the SDK registers the payment; reading it before pay() throws
         * UninitializedPropertyAccessException.
         */
        lateinit var callback: WalletURLCallback

        override fun registerPayment(callback: WalletURLCallback) {
            this.callback = callback
            // With a URL, the backend answers at once, during registration.
            url?.let { callback.successWithWalletURL(it) }
        }
    }

    /**
     * JUnit makes a new test class instance for each test, so every test gets a fresh checkout.
     */
    private val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
    /**
     * A var, so a test can swap in a Registration that answers at once before calling pay.
     */
    private var registration = Registration()

    /** Starts the payment as the example does, and the app-switch activity that it starts. */
    private fun pay(wallet: MobileWallet): ActivityController<AppSwitchActivity> {
        // The checkout serves as both the activity and the listener of the WalletPayment.
        assertTrue(PiASDK.initiateMobileWallet(PaymentProcess.WalletPayment(wallet, checkout, checkout), false, registration))
        // The SDK, not the test, starts the app-switch activity; the started intent names its
        // class.
        val started = shadowOf(checkout).nextStartedActivity
        // The class comes from the started intent's component and is cast unchecked; building with
        // that intent lets the activity read what the SDK put into it.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<AppSwitchActivity>, started).setup()
    }

    private fun installWalletApp(packageName: String, urlScheme: String) {
        val app = ComponentName(packageName, "$packageName.PayActivity")
        // An activity with a VIEW filter for the default category and the scheme makes a URL with
        // that scheme resolve, as if the wallet app were installed.
        shadowOf(checkout.packageManager).addActivityIfNotPresent(app)
        shadowOf(checkout.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(urlScheme)
        })
    }

    @Test
    fun walletAppOpensTheRegisteredUrlAndItsRedirectBackIsSuccess() {
        installWalletApp("se.bankgirot.swish", "swish")
        val swish = pay(MobileWallet.SWISH)
        val url = Uri.parse("swish://paymentrequest?token=T1")
        // The backend answers after the activity is up, and the activity then opens the wallet URL
        // as a VIEW intent.
        registration.callback.successWithWalletURL(url)
        assertEquals(url, shadowOf(swish.get()).nextStartedActivity.data)

        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("se.sfbio.mobile.android://swish"))
        // The redirect URL must resolve to SwishActivity in single-task mode, so the return from
        // the wallet reaches the running instance through newIntent instead of a new activity.
        val receiver = checkout.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        assertEquals(SwishActivity::class.java.name to ActivityInfo.LAUNCH_SINGLE_TASK, receiver.name to receiver.launchMode)
        // The redirect goes to the running activity, which reports success and finishes.
        swish.newIntent(redirect)
        assertEquals(listOf("paid with SWISH"), checkout.results)
        assertTrue(swish.get().isFinishing)
    }

    @Test
    fun returnWithoutRedirectIsInterruptionButForVippsSuccess() {
        installWalletApp("se.bankgirot.swish", "swish")
        installWalletApp("no.dnb.vipps", "vipps")
        for ((wallet, url) in listOf(MobileWallet.SWISH to "swish://pay", MobileWallet.VIPPS to "vipps://pay")) {
            val activity = pay(wallet)
            registration.callback.successWithWalletURL(Uri.parse(url))
            // Pause then resume stands for the user coming back with no redirect: SWISH reports an
            // interruption, VIPPS a success.
            activity.pause().resume()
        }
        assertEquals(listOf("SWISH interrupted", "paid with VIPPS"), checkout.results)
    }

    @Test
    fun aWalletAppOpenedAtOnceIsWaitedForUntilTheUserComesBack() {
        installWalletApp("se.bankgirot.swish", "swish")
        registration = Registration(Uri.parse("swish://pay"))
        val swish = pay(MobileWallet.SWISH)
        // The wallet URL is opened during registration, yet nothing is reported until the activity
        // is paused and resumed.
        assertEquals(Uri.parse("swish://pay"), shadowOf(swish.get()).nextStartedActivity.data)
        assertTrue(checkout.results.isEmpty())
        swish.pause().resume()
        assertEquals(listOf("SWISH interrupted"), checkout.results)
    }

    @Test
    fun mobilepayReturnFromTheWalletAppIsSuccess() {
        installWalletApp("dk.danskebank.mobilepay", "mobilepay")
        val mobilepay = pay(MobileWallet.MOBILEPAY)
        registration.callback.successWithWalletURL(Uri.parse("mobilepay://pay"))
        // MOBILEPAY opens the wallet app for a result instead of starting it plainly.
        val opened = shadowOf(mobilepay.get()).nextStartedActivityForResult
        assertEquals(Uri.parse("mobilepay://pay"), opened.intent.data)
        // Even a cancelled result counts as paid: the return itself is the success.
        shadowOf(mobilepay.get()).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("paid with MOBILEPAY"), checkout.results)
    }

    @Test
    fun withTheListenerGoneTheResultRelaunchesTheCheckout() {
        val mobilepay = pay(MobileWallet.MOBILEPAY)
        registration.callback.successWithWalletURL(Uri.parse("mobilepay://pay"))
        // With HostApp's listener cleared, the result cannot go straight to the checkout, so the
        // activity starts the checkout again.
        HostApp.appSwitchListener!!.clear()
        val opened = shadowOf(mobilepay.get()).nextStartedActivityForResult
        shadowOf(mobilepay.get()).receiveResult(opened.intent, Activity.RESULT_OK, null)

        val relaunch = shadowOf(mobilepay.get()).nextStartedActivity
        // The new checkout's onCreate passes the relaunch intent to willHandleRedirectWithIntent,
        // so the result reaches that instance and not the old one.
        val relaunched = Robolectric.buildActivity(CheckoutActivity::class.java, relaunch).setup().get()
        assertEquals(listOf("paid with MOBILEPAY"), relaunched.results)
        assertTrue(checkout.results.isEmpty())
    }

    @Test
    fun missingWalletAppIsFailureWithItsError() {
        // checkActivities(true) makes a start with no resolving activity throw; with no wallet app
        // added, both wallets fail.
        shadowOf(checkout.application).checkActivities(true)
        pay(MobileWallet.SWISH)
        registration.callback.successWithWalletURL(Uri.parse("swish://pay"))
        pay(MobileWallet.MOBILEPAY)
        // Each wallet's not-found error has its own description: the first names the scheme, the
        // second does not.
        registration.callback.successWithWalletURL(Uri.parse("mobilepay://pay"))
        assertEquals(listOf(
            "SWISH failed: WALLET_APP_NOT_FOUND, The wallet app for scheme: swish is not found in the device, null",
            "MOBILEPAY failed: WALLET_APP_NOT_FOUND, The wallet app was not found, null"), checkout.results)
    }

    @Test
    fun registrationFailureIsFailureWithItsError() {
        val swish = pay(MobileWallet.SWISH)
        // A registration failure ends as INVALID_WALLET_URL with the given text as the error data,
        // and the app-switch activity finishes.
        registration.callback.failureWithError("declined")
        assertEquals(listOf("SWISH failed: INVALID_WALLET_URL, Registration failure, declined"), checkout.results)
        assertTrue(swish.get().isFinishing)
    }
}
