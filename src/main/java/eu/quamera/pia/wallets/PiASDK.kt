package eu.quamera.pia.wallets

import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import eu.quamera.pia.card.CardProcess
import eu.quamera.pia.card.CardProcessActivityLauncherInput
import eu.quamera.pia.card.MerchantDetails
import eu.quamera.pia.card.PayPalActivityLauncherInput
import eu.quamera.pia.card.PaymentRegistration
import eu.quamera.pia.card.PaytrailActivityLauncherInput
import eu.quamera.pia.ui.themes.NetsTheme
import eu.quamera.pia.ui.themes.PiaSDKTheme

import tracking.TrackedReference
import androidx.activity.result.ActivityResultLauncher
import base.BaseActivity

import java.lang.ref.WeakReference

/**
 * Object representing the SDK. Contains a couple of utility methods.
 */
object PiASDK {

    /**
     * The currently running activity.
     */
    private var currentActivity: WeakReference<BaseActivity>? = null

    /**
     * Use this method to register the currently running activity.
     */
    @JvmStatic
    fun setCurrentRunningActivity(baseActivity: BaseActivity?) {
        // Only a weak reference is held, so the activity can still be collected. The wrapper stays
        // set after that, so isTransactionInProgress keeps returning true until null is passed
        // here.
        currentActivity =
            if (baseActivity == null) null else WeakReference(baseActivity)
    }


    /**
     * Use this method to launch the card process activity.
     */
    @JvmStatic
    fun startCardProcess(
        activityResultLauncher: ActivityResultLauncher<CardProcessActivityLauncherInput>,
        cardProcess: CardProcess,
        isCVCRequired: Boolean
    ) {
        activityResultLauncher.launch(
            CardProcessActivityLauncherInput(
                cardProcess,
                isCVCRequired
            )
        )
    }

    /**
     * Use this method to launch the paypal activity.
     */
    @JvmStatic
    fun startPayPalActivity(
        activityResultLauncher: ActivityResultLauncher<PayPalActivityLauncherInput>,
        merchantDetails: MerchantDetails,
        paymentRegistration: PaymentRegistration
    ) {
        // The registration is passed wrapped in a TrackedReference, the same wrapping
        // WalletAppLifecycle uses for its payloads.
        activityResultLauncher.launch(
            PayPalActivityLauncherInput(
                merchantDetails,
                TrackedReference(paymentRegistration)
            )
        )
    }

    /**
     * Use this method to launch the paytrail activity.
     */
    @JvmStatic
    fun startPaytrailActivity(
        activityResultLauncher: ActivityResultLauncher<PaytrailActivityLauncherInput>,
        merchantDetails: MerchantDetails,
        paymentRegistration: PaymentRegistration
    ) {
        activityResultLauncher.launch(
            PaytrailActivityLauncherInput(
                merchantDetails,
                TrackedReference(paymentRegistration)
            )
        )
    }

    /**
     * Initiates the payment for the provided information.
     *
     * If you're ready to show a progress indication that the user may not leave their wallet-app,
     * set `shouldShowProgressIndicator` to true. Whether the flag at hand, feel free to show/hide an activity
     * indicator to indicate to the user to wait for the redirect for a seamless user experience.
     *
     * @param paymentRegistration Data object containing the required information for the payment.
     * @param walletProcess The wallet process.
     * @param shouldShowProgressIndicator If shouldShowProgressIndicator is true, this flag should control if you're
     * to show or hide your progress indicator.
     */
    @JvmStatic
    fun initiateMobileWallet(
        walletProcess: PaymentProcess.WalletPayment?,
        shouldShowProgressIndicator: Boolean,
        paymentRegistration: WalletPaymentRegistration
    ): Boolean {
        // A null process returns false before any app-switch state is prepared or any activity
        // started. True means the wallet activity was started.
        if (walletProcess == null) {
            return false
        }

        // An explicit receiver class takes precedence. canonicalName is null for local or
        // anonymous classes.
        val redirectActivityName =
            if (walletProcess.redirectReceiverActivityClass != null)
                walletProcess.redirectReceiverActivityClass.canonicalName
            else walletProcess.presenter.activity().componentName.className

        // Prepared before the wallet activity is started below, so this state is in place before
        // the switch begins.
        HostApp.prepareAppSwitch(
            walletProcess.wallet, walletProcess.listener,
            shouldShowProgressIndicator, redirectActivityName, walletProcess.presenter.context()
        )

        val intent = Intent(
            walletProcess.presenter.context(),
            getActivityClass(walletProcess.wallet)
        )
        // The receiver gets only a weak reference, so it does not keep the listener alive.
        intent.setResultReceiver(
            MobileWalletResultReceiver(
                WeakReference(walletProcess.listener), walletProcess.wallet
            )

        )

        // Both payloads go in as TrackedReference. WalletAppLifecycle parcels only their ids and
        // the progress flag.
        intent.setWalletAppLifecycle(
            WalletAppLifecycle(
                TrackedReference(paymentRegistration),
                TrackedReference(walletProcess),
                shouldShowProgressIndicator
            )
        )

        walletProcess.presenter.startActivity(intent)

        return true
    }

    /**
     * Currently there are only two themes that are supported by the sdk : dark and light themes.
     * The function will always return a copy of the selected theme based on [uiMode].
     *
     * @param uiMode [Configuration.uiMode]
     * @param context The android context.
     */
    @JvmStatic
    fun netsThemeForUIMode(uiMode: Int, context: Context): PiaSDKTheme {
        // Only the night bits count, so a raw uiMode with type bits set, such as 0x21, picks dark.
        return (if (uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) NetsTheme(context).dark else NetsTheme(
            context
        ).light).copy()
    }

    /**
     * Stores the [theme] for the provided [uiMode].
     *
     * @param theme The theme that should be saved for the provided [uiMode].
     * @param uiMode [Configuration.uiMode]
     */
    @JvmStatic
    fun setThemeForUIMode(theme: PiaSDKTheme, uiMode: Int) {
        // Keyed by the raw Int. Setting the same key again replaces the earlier theme.
        themes[uiMode] = theme
    }

    internal var themes: MutableMap<Int, PiaSDKTheme?> = mutableMapOf()

    /**
     * Call this method to see if the intent is a redirect from a wallet app.
     */
    @JvmStatic
    fun willHandleRedirectWithIntent(
        intent: Intent?,
        listener: MobileWalletListener
    ): Boolean {

        if (intent == null) {
            return false
        }

        // The first wallet, in MobileWallet declaration order, with a non-null redirect result is
        // taken as the launcher.
        val walletLauncher = MobileWallet.values().firstOrNull {
            intent.redirectResultLaunchedBy(it) != null
        }

        if (walletLauncher == null) {
            return false // This is not a wallet. Not going to handle this.
        }

        // Any recognised wallet returns true, but only the MobilePay variants notify the listener.
        // Other wallets are claimed with no callback.
        if (walletLauncher == MobileWallet.MOBILEPAY_TEST || walletLauncher == MobileWallet.MOBILEPAY) {

            // A result of none of the three types below produces no callback.
            val redirectResult = intent.redirectResultLaunchedBy(walletLauncher)

            if (redirectResult is MobileWalletSuccess) {
                listener.onMobileWalletRedirect(walletLauncher)
            }

            if (redirectResult is MobileWalletFailure) {
                listener.onMobileWalletAppSwitchFailure(walletLauncher, redirectResult.error)
            }

            if (redirectResult is MobileWalletInterruption) {
                listener.onMobileWalletRedirectInterrupted(walletLauncher)
            }
        }

        return true
    }

    /**
     * Can be used to check if a transaction is currently in progress.
     * @return Returns true if [setCurrentRunningActivity] has been called with a non-null activity.
     */
    fun isTransactionInProgress(): Boolean {
        // Checks only that a reference was set, not that its activity is still alive.
        return currentActivity != null
    }
}
