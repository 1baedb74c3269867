/*
 * Carries a wallet payment from PiASDK.initiateMobileWallet into the app-switch activity, holding
 * tracked references to the payment registration and the wallet process plus the progress flag.
 * launchFrom asks the registration for a wallet URL: on success the wallet app is launched, and on
 * failure the activity finishes and the listener gets an app-switch failure, with both steps
 * posted to the UI thread. Each of these paths releases the wallet-process reference, and
 * launchFrom releases the registration reference once registerPayment returns.
 */
package eu.quamera.pia.wallets

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import tracking.TrackedReference

import eu.quamera.pia.assertDebug
import eu.quamera.pia.PiaSDK

internal class WalletAppLifecycle (
    private val trackedPaymentRegistration: TrackedReference,
    private val trackedWalletProcess: TrackedReference,
    private val shouldShowProgressIndicator: Boolean
): Parcelable {

    companion object CREATOR : Parcelable.Creator<WalletAppLifecycle> {
        override fun createFromParcel(parcel: Parcel): WalletAppLifecycle {
            // Reads in the same order writeToParcel writes: registration id, wallet-process id,
            // then the flag, where any nonzero int reads as true.
            return WalletAppLifecycle(
                TrackedReference.CREATOR.createFromParcel(parcel),
                TrackedReference.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletAppLifecycle?> {
            return arrayOfNulls(size)
        }

        /** The UI-thread part of dismissWithRegistrationError (also run as DispatchRunnable kind 12). */
        @JvmStatic
        fun finishWithRegistrationError(appSwitchActivity: AppSwitchActivity, lifecycle: WalletAppLifecycle, error: MobileWalletError) = with(lifecycle) {
            // The wallet-process reference is released last because the listener and wallet are
            // read through walletProcess before it.
            appSwitchActivity.finish()

            walletProcess.listener.onMobileWalletAppSwitchFailure(walletProcess.wallet, error)
            // The progress indicator is dismissed only when initiateMobileWallet was asked to show
            // one.
            if (shouldShowProgressIndicator) {
                PiaSDK.dismissProgressIndicator()
            }
            trackedWalletProcess.release()
        }

        /** The UI-thread part of launchWithWalletURL (also run as DispatchRunnable kind 13). */
        @JvmStatic
        fun launchWalletApp(lifecycle: WalletAppLifecycle, url: Uri, appSwitchActivity: AppSwitchActivity) = with(lifecycle) {
            // launchApp receives the wallet's scheme together with the URL from the registration.
            appSwitchActivity.launchApp(WalletIntentData(walletProcess.wallet.scheme, url))
            trackedWalletProcess.release()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the references' ids go into the parcel, not the registration or process objects
        // themselves.
        parcel.writeInt(trackedPaymentRegistration.id)
        parcel.writeInt(trackedWalletProcess.id)
        parcel.writeInt(if (shouldShowProgressIndicator) 1 else 0)
    }

    private fun <T: AppSwitchActivity> dismissWithRegistrationError(error: MobileWalletError, appSwitchActivity: T) {
        // Posting with runOnUiThread keeps finishing the activity and calling the listener on the
        // UI thread, whichever thread the callback ran on.
        appSwitchActivity.runOnUiThread(Runnable {
            finishWithRegistrationError(appSwitchActivity, this, error)
        })
    }

    private fun <T: AppSwitchActivity> launchWithWalletURL(url: Uri, appSwitchActivity: T) {
        appSwitchActivity.runOnUiThread(Runnable {
            launchWalletApp(this, url, appSwitchActivity)
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    private val walletProcess: PaymentProcess.WalletPayment
        get() {
            // The !! turns a missing tracked process into a NullPointerException, and the cast
            // fails if the reference holds another type.
            return trackedWalletProcess.get()!! as PaymentProcess.WalletPayment
        }


    // Launches the process for the payload at `trackedReference`.
    fun <T: AppSwitchActivity> launchFrom(appSwitchActivity: T) {
        // If the registration is null, the ?. call below is skipped, so neither a wallet launch
        // nor an error follows, though the reference is still released.
        val paymentRegistration = this.trackedPaymentRegistration.get() as WalletPaymentRegistration?
        assertDebug(
            this,
            paymentRegistration != null,
            "Instance of WalletPaymentRegistration must not be null"
        )

        paymentRegistration?.registerPayment(
            object: WalletURLCallback {
                override fun successWithWalletURL(url: Uri) {
                    launchWithWalletURL(url, appSwitchActivity)
                }

                override fun failureWithError(receivedError: Any?) {
                    // Sets description and data on INVALID_WALLET_URL itself, carrying the
                    // registration's error object as data.
                    dismissWithRegistrationError(MobileWalletError.INVALID_WALLET_URL.apply {
                        description = "Registration failure"; data = receivedError
                    }, appSwitchActivity)
                }

            }
        )

        // This is released as soon as registerPayment returns, not when a callback runs, so the
        // callbacks rely only on the wallet-process reference.
        trackedPaymentRegistration.release()
    }
}
