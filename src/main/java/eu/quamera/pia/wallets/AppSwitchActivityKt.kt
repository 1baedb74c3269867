/*
 * Helpers that check whether a wallet app is installed and that store and read the SDK's Intent
 * and Bundle extras under fixed keys. Reads use the typed getParcelable overloads on API 33 and
 * above and the older untyped ones below. AppSwitchActivity reads the result receiver, wallet data
 * and lifecycle that its launcher writes with the setters, and the redirect result travels back
 * through the same helpers.
 */
@file:JvmName("AppSwitchActivityKt")

package eu.quamera.pia.wallets

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver

fun Context.canOpenAppForWallet(mobileWallet: MobileWallet): Boolean {
    // MobilePay wallets are always reported as available
    if (mobileWallet == MobileWallet.MOBILEPAY || mobileWallet == MobileWallet.MOBILEPAY_TEST) {
      return true
    }
    // getPackageInfo throws when no installed package has the wallet's scheme as its name;
    // tryOrNull turns that into null and so into false.
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      tryOrNull {
        packageManager.getPackageInfo(mobileWallet.scheme, PackageManager.PackageInfoFlags.of(0))
      }
    } else {
      tryOrNull {
        packageManager.getPackageInfo(mobileWallet.scheme, 0)
      }
    }
    return packageInfo != null
}

/**
 * Catches every Throwable, errors included, so any failure gives null.
 */
inline fun <T> tryOrNull(expression: () -> T): T? {
  return try {
    expression()
  }
  catch (t: Throwable) { null }
}

val LAUNCHER_REDIRECT_INTENT_KEY: String get() = "LAUNCHER_REDIRECT_INTENT_KEY"
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
  Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
  else -> @Suppress("DEPRECATION") getParcelable(key)
}
inline fun <reified T : Parcelable> Intent.parcelableExtra(key: String): T? = when {
  Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
  else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}

private val redirectResultKey: String get() = "redirectResultKey"
internal fun Intent.setRedirectResultLaunchedBy(wallet: MobileWallet, result: RedirectResult) {
  // The key ends with the wallet's string form, so a reader must pass the same wallet to find the
  // result.
  putExtra("${LAUNCHER_REDIRECT_INTENT_KEY}_$wallet" , result)
}
internal fun Intent.redirectResultLaunchedBy(wallet: MobileWallet): RedirectResult? { return parcelableExtra("${LAUNCHER_REDIRECT_INTENT_KEY}_$wallet") }

private val walletDataKey: String get() = "WalletIntentData"
internal fun Intent.setWalletData(walletData: WalletIntentData) { putExtra(walletDataKey, walletData) }
internal fun Intent.walletData(): WalletIntentData? { return parcelableExtra(walletDataKey) }

internal fun Bundle.setRedirectResult(result: RedirectResult) { putParcelable(redirectResultKey, result) }
/**
 * Reads a Parcelable and then safe-casts it, so an extra of another type gives null instead of
 * throwing.
 */
internal fun Bundle.redirectResult(): RedirectResult? { return parcelable<Parcelable>(redirectResultKey) as? RedirectResult }

private val resultReceiverKey: String get() = "resultReceiverKey"
internal fun Intent.resultReceiver(): ResultReceiver? { return parcelableExtra(resultReceiverKey) }
internal fun Intent.setResultReceiver(resultReceiver: ResultReceiver) { putExtra(resultReceiverKey, resultReceiver) }

private val walletAppLifecycleKey: String get() = "walletAppLifecycleKey"
internal fun Intent.setWalletAppLifecycle(walletAppLifecycle: WalletAppLifecycle) { putExtra(walletAppLifecycleKey, walletAppLifecycle) }
/**
 * Uses the same read-then-cast as redirectResult.
 */
internal fun Intent.walletAppLifecycle(): WalletAppLifecycle? { return parcelableExtra<Parcelable>(walletAppLifecycleKey) as? WalletAppLifecycle }
