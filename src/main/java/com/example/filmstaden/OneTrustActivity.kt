/*
 * Shows consent screens in their own activity. onCreate registers a ConsentReceiver for the
 * OTConsentUpdated broadcast, then reads the action extra and runs a OneTrustUiRunnable with the
 * SDK from OneTrustSdkHolder. The receiver stays registered until onDestroy. A later intent
 * delivered to the running activity can open the preference center again.
 */
package com.example.filmstaden

import app.consent.ConsentReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import compat.AndroidCompat
import app.consent.OneTrustSdkHolder
import app.consent.OneTrustUiRunnable

class OneTrustActivity : AppCompatActivity() {
    var consentReceiver: ConsentReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consentReceiver = ConsentReceiver(5, this)

        val consentIntentFilter = IntentFilter("OTConsentUpdated")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AndroidCompat.registerReceiver(
                this,
                consentReceiver!!,
                consentIntentFilter
            )
        } else {
            registerReceiver(consentReceiver, consentIntentFilter)
        }

        // Any other or missing action still registers the receiver but opens no screen.
        val showBanner = intent.getStringExtra("action") == "showBanner"

        if (showBanner) {
            val otPublishersHeadlessSDK = OneTrustSdkHolder.getSdk(applicationContext)
            // onCreate already runs on the UI thread, so runOnUiThread executes the runnable
            // immediately instead of queuing it.
            runOnUiThread(
                OneTrustUiRunnable(
                    otPublishersHeadlessSDK,
                    this,
                    1
                )
            )
        } else if (intent.getStringExtra("action") == "showPreferenceCenter") {
            val otPublishersHeadlessSDK = OneTrustSdkHolder.getSdk(applicationContext)
            runOnUiThread(
                OneTrustUiRunnable(
                    otPublishersHeadlessSDK,
                    this,
                    2
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips unregistering when no receiver was created.
        consentReceiver?.let { unregisterReceiver(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only showPreferenceCenter is handled here, so a showBanner intent reaching a running
        // activity is ignored. The runnable gets 0 as its third argument, unlike the 2 passed from
        // onCreate.
        if(intent?.getStringExtra("action") == "showPreferenceCenter") {
            val otPublishersHeadlessSDK = OneTrustSdkHolder.getSdk(applicationContext)
            runOnUiThread(
                OneTrustUiRunnable(
                    otPublishersHeadlessSDK,
                    this,
                    0
                )
            )
        }
    }
}
