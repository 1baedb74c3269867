/*
 * Hosts one wallet app switch: on first start it takes the result receiver and wallet data from
 * its Intent, opens the wallet app and waits, then reports one RedirectResult. A later Intent
 * without a result receiver is the wallet's redirect and counts as success, a resume without one
 * counts as an interruption, and a missing wallet app counts as failure. dismissWithResult sends
 * the result through HostApp's result receiver while the listener is alive, otherwise starts the
 * host's stored receiver activity, and then finishes. Subclasses supply the content view, the
 * wallet and how to open it.
 */
package eu.quamera.pia.wallets

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.assertDebug
import java.lang.ref.WeakReference

/** Base activity that switches to a mobile wallet app and relays the redirect result */

abstract class AppSwitchActivity:Activity() {

  abstract fun setAppswitchActivityContentView()

  /** Abstract to know which wallet is being used */
  abstract fun getMobileWallet():MobileWallet

  open fun launchApp(mobileWalletIntentData: WalletIntentData?) {
    if (mobileWalletIntentData == null) { return }

    // A wallet URL with no scheme is checked as the literal string "null".
    if (canOpenAppForScheme(mobileWalletIntentData.walletURL.scheme.toString())) {
      openApp(mobileWalletIntentData)
      // Set only after the wallet app opens. A resume after a later pause, without a redirect,
      // then counts as an interruption.
      isWaitingForRedirect = true
    } else {
      val error = MobileWalletError.WALLET_APP_NOT_FOUND
        .reported("The wallet app for scheme: ${mobileWalletIntentData.walletURL.scheme} is not found in the device")
      didFailToLaunchWalletApp(error)
    }
  }

  /**
   * Asks the package manager for activities handling ACTION_VIEW on "<scheme>://" with
   * MATCH_DEFAULT_ONLY, and any match gives true; API 33 and above need the ResolveInfoFlags
   * overload.
   */
  open fun canOpenAppForScheme(scheme: String) :Boolean {
    val browserIntent = Intent(Intent.ACTION_VIEW)
    browserIntent.data = Uri.parse("$scheme://")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      packageManager.queryIntentActivities(
        browserIntent,
        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
      )
    }
    else
    {
      @Suppress("DEPRECATION")
      packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
    }.let { if (it.isNotEmpty()) return true }
    return false
  }

  /** Abstract to be used by mobile wallet to open wallet app with given URL */
  abstract fun openApp(mobileWalletIntentData: WalletIntentData)

  fun didFailToLaunchWalletApp(error: MobileWalletError) {
    dismissWithResult(MobileWalletFailure(error))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    instance = WeakReference(this)

    setAppswitchActivityContentView()

    didReceiveIntent(intent)

    if (HostApp.showsSDKProgressIndicator) {
      PiaSDK.addProgressIndicator(this)
    }

    assertDebug(this, intent.walletAppLifecycle() != null, "WalletAppLifecycle must be set")

    intent.walletAppLifecycle()?.launchFrom(this)
  }

  private fun didReceiveIntent(intent: Intent?) {
    // While PiASDK reports a transaction in progress, the Intent is ignored and the activity
    // closes.
    if (PiASDK.isTransactionInProgress())
    { finish(); return; }
    // Only the launching Intent carries a result receiver, so an Intent without one is taken as
    // the wallet's redirect back.
    if (intent?.resultReceiver() != null) {
      HostApp.setResultReceiver(intent.resultReceiver())
      val walletIntentData = intent.walletData()
      launchApp(walletIntentData)
    } else {
      didOpenFromRedirect()
    }
  }

  /**
   * Android calls onNewIntent before onResume, so a redirect clears isWaitingForRedirect before
   * the resume check runs.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    didReceiveIntent(intent)
  }

  private fun didOpenFromRedirect() {
    dismissWithResult(MobileWalletSuccess)
  }

  override fun onPause() {
    super.onPause()
    pausedWhileWaiting = isWaitingForRedirect
  }

  override fun onResume() {
    super.onResume()
    // Coming back, after the wallet app took the screen, while a redirect is still awaited is
    // reported as an interruption; the resume that follows onCreate is not.
    if (isWaitingForRedirect && pausedWhileWaiting) { didInterruptRedirect() }
  }

  open fun didInterruptRedirect() {
    dismissWithResult(MobileWalletInterruption)
  }

  fun <Result : RedirectResult> dismissWithResult(result: Result) {
    // Cleared first so that the resume following a redirect does not also report an interruption.
    isWaitingForRedirect = false
    val resultReceiver = HostApp.resultReceiver
    val appSwitchListener = HostApp.appSwitchListener

    // With a live listener the result goes back through the stored receiver; once the listener is
    // gone, the host's receiver activity is started instead.
    if (appSwitchListener?.get() != null) {
      val bundle = Bundle()
      bundle.setRedirectResult(result)
      resultReceiver?.send(1004, bundle)
    } else {
      launchHostActivityWith(result)
    }
    finish()
  }

  private fun <Result : RedirectResult> launchHostActivityWith(result: Result) {
    val receiverActivityClassName = HostApp.redirectReceiverActivityName(getMobileWallet(), this)
    // With no name stored for this wallet nothing is launched, and dismissWithResult only
    // finishes.
    if (receiverActivityClassName != null) {
      val activityClass = Class.forName(receiverActivityClassName)
      val intent = Intent(this, activityClass).apply {
        setFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK
        )
        setRedirectResultLaunchedBy(getMobileWallet(), result)
      }
      startActivity(intent)
      if (HostApp.showsSDKProgressIndicator) {
        PiaSDK.addProgressIndicator(this@AppSwitchActivity)
      }
    }
  }

  private var isWaitingForRedirect = false
  private var pausedWhileWaiting = false

  companion object {
    /**
     * Held weakly, so it never keeps a finished activity from being collected.
     */
    var instance: WeakReference<AppSwitchActivity>? = null
  }
}
