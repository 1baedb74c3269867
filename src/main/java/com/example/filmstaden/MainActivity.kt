/*
 * Hosts the Flutter UI and connects it to a payment SDK and a consent SDK. Dart reaches native
 * code over two method channels, each served by a PaymentConsentHandler that holds this activity.
 * configureTheme writes the logo, language and colours into the global PiaSDK configuration. A
 * payment outcome returns through onActivityResult under request code 1000, where buildResultJson
 * turns the stored transaction and merchant ids into JSON for the waiting pendingResult. A result
 * for the consent request code instead runs setupNotifications, which creates a notification
 * channel chosen by package name and asks for any missing permissions.
 */
package com.example.filmstaden

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import eu.quamera.pia.PiaInterfaceConfiguration
import eu.quamera.pia.PiaSDK
import eu.quamera.pia.data.model.PiaLanguage
import theme.ThemeRequest
import java.io.IOException
import java.io.StringWriter
import io.flutter.embedding.android.FlutterActivity
import compat.AndroidCompat
import se.sfbio.mobile.android.R
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import app.consent.ConsentReceiver
import app.carousel.DeferredActionRunnable
import app.consent.NetsSdkThemeProperties
import app.consent.PaymentConsentHandler
import app.consent.ResultStatus

class MainActivity: FlutterActivity() {
    val piaAppId = "YOUR_PIA_APP_ID"
    val piaSdk = PiaSDK.getInstance()

    var testMode: Boolean = false
    /**
     * transactionId and merchantId feed buildResultJson; if either is null when a payment result
     * arrives, Dart receives the JSON literal null instead of a response object.
     */
    var transactionId: String? = null
    var merchantId: String? = null
    /**
     * redirectUrl may stay null; buildResultJson then sends an empty string in its place.
     */
    var redirectUrl: String? = null

    /**
     * Answered by onActivityResult when request code 1000 comes back; if no call is waiting, the
     * result is dropped.
     */
    var pendingResult: MethodChannel.Result? = null

    /** True once the consent SDK has its data (its start callback sets it). */
    var consentDataReady = false
    /** True once the consent SDK's start returned; its data may still be on the way. */
    @JvmField var consentSdkStarted = false

    /**
     * Channel names must equal the ones the Dart side opens, or its calls find no handler.
     */
    val consentChannelId = "oneTrustChannel"
    val paymentChannelId = "paymentChannel"
    @JvmField val consentRequestCode = 1001

    /**
     * Registers the payment channel and the consent channel (which the consent screens' receiver
     * also uses to tell the Dart side of a changed consent).
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Both handlers get this activity and differ only in their second constructor argument.
        MethodChannel(flutterEngine.dartExecutor, paymentChannelId).setMethodCallHandler(PaymentConsentHandler(this, 0))
        val consentChannel = MethodChannel(flutterEngine.dartExecutor, consentChannelId)
        consentChannel.setMethodCallHandler(PaymentConsentHandler(this, 1))
        // Kept in a shared static slot and reassigned on every engine configuration, so the most
        // recently configured channel is the one the receiver uses.
        ConsentReceiver.channel = consentChannel
    }

    /** Starts the consent SDK once the activity is up. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posting to the main looper queues the runnable, so it runs after onCreate has returned
        // rather than inside it.
        Handler(Looper.getMainLooper()).post(DeferredActionRunnable(1, this))
    }

    /**
     * Overwrites global PiaSDK settings. Save-card and card scanning are always turned off here.
     */
    fun configureTheme(request: ThemeRequest) {
        PiaInterfaceConfiguration.getInstance().disableSaveCardOption = true
        PiaInterfaceConfiguration.getInstance().disableCardIO = true

        // The cast fails if logoName is null. An unrecognised name falls to the empty branch and
        // leaves whatever logo the shared configuration already had.
        when (request.logoName as String) {
            "filmstaden_logo" -> {
                val logo = resources.getDrawable(R.drawable.filmstaden_logo, null)
                PiaInterfaceConfiguration.getInstance().setLogoDrawable(logo)
            }

            "svenskabio_logo" -> {
                val logo = resources.getDrawable(R.drawable.svenskabio_logo, null)
                PiaInterfaceConfiguration.getInstance().setLogoDrawable(logo)
            }

            "cinemascenen_logo" -> {
                val logo = resources.getDrawable(R.drawable.cinemascenen_logo, null)
                PiaInterfaceConfiguration.getInstance().setLogoDrawable(logo)
            }

            "odeon_logo" -> {
                val logo = resources.getDrawable(R.drawable.odeon_logo, null)
                PiaInterfaceConfiguration.getInstance().setLogoDrawable(logo)
            }

            else -> {}
        }

        // The cast throws if themeProperties is of another type. A country other than sweden or
        // norway keeps the language that was set before.
        val config = request.themeProperties as NetsSdkThemeProperties
        when (config.country) {
            "sweden" -> {
                PiaInterfaceConfiguration.getInstance().setPiaLanguage(PiaLanguage.SWEDISH)
            }

            "norway" -> {
                PiaInterfaceConfiguration.getInstance().setPiaLanguage(PiaLanguage.NORWEGIAN)
            }
        }

        // Starts from the SDK's standard day theme and overrides its colours. Color.parseColor
        // accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for a
        // string it cannot parse; that aborts the method after the logo and language have already
        // been applied.
        val piaSDKTheme = PiaSDK.netsStandardThemeForUIMode(Configuration.UI_MODE_NIGHT_NO, this)
        piaSDKTheme.toolbarColor = Color.parseColor(config.navigationBarColor)
        piaSDKTheme.toolbarTitleColor = Color.parseColor(config.navigationBarTitleColor)
        piaSDKTheme.toolbarItemsColor = Color.parseColor(config.rightNavigationBarItemsColor)
        piaSDKTheme.webViewNavigationBarColor = Color.parseColor(config.navigationBarColor)
        piaSDKTheme.webViewNavigationBarItemsColor = Color.parseColor(config.rightNavigationBarItemsColor)
        piaSDKTheme.textFieldSuccessColor = Color.parseColor(config.textFieldSuccessColor)
        piaSDKTheme.textFieldErrorColor = Color.parseColor(config.textFieldErrorColor)
        piaSDKTheme.textFieldBackgroundColor = Color.parseColor(config.textFieldBackgroundColor)
        piaSDKTheme.labelTextColor = Color.parseColor(config.labelTextColor)
        piaSDKTheme.textFieldTextColor = Color.parseColor(config.textFieldTextColor)
        piaSDKTheme.switchThumbColor = Color.parseColor(config.switchThumbColor)
        piaSDKTheme.switchOnTintColor = Color.parseColor(config.switchOnTintColor)
        piaSDKTheme.switchOffTintColor = Color.parseColor(config.switchOffTintColor)
        piaSDKTheme.backgroundColor = Color.parseColor(config.backgroundColor)
        piaSDKTheme.buttonTextColor = Color.parseColor(config.buttonTextColor)
        piaSDKTheme.buttonBackgroundColor = Color.parseColor(config.actionButtonBackgroundColor)
        // The card-scanning screen reuses the button text and action-button colours, and the CVC
        // area for a stored card reuses the text field background.
        piaSDKTheme.CardIOButtonTextColor = Color.parseColor(config.buttonTextColor)
        piaSDKTheme.cardIOButtonBackgroundColor = Color.parseColor(config.actionButtonBackgroundColor)
        piaSDKTheme.cardIOTextColor = Color.parseColor(config.buttonTextColor)
        piaSDKTheme.tokenCardCVCLayoutBackgroundColor = Color.parseColor(config.textFieldBackgroundColor)

        // The same theme object is set for the day and night UI modes, so both look identical.
        PiaSDK.setThemeForUIMode(piaSDKTheme, Configuration.UI_MODE_NIGHT_NO)
        PiaSDK.setThemeForUIMode(piaSDKTheme, Configuration.UI_MODE_NIGHT_YES)
    }

    /**
     * Maps the activity result to JSON for the Dart caller. Only SUCCESS sets success to true with
     * info OK, CANCEL gives cancel, and any other status gives error. For example, SUCCESS with
     * ids T1 and M1 and no redirect URL yields
     * {"success":true,"transactionId":"T1","merchantId":"M1","info":"OK","redirectUrl":""}.
     */
    fun buildResultJson(resultStatus: ResultStatus): String {
        val isSuccess = resultStatus == ResultStatus.SUCCESS
        val info = when (resultStatus) {
            ResultStatus.SUCCESS -> "OK"
            ResultStatus.CANCEL -> "cancel"
            else -> "error"
        }
        // The nested lets yield null unless both ids are set; only redirectUrl is allowed to be
        // missing.
        val netsResponse = transactionId?.let { transactionId ->
            merchantId?.let { merchantId ->
                NetsResponse(
                    isSuccess,
                    transactionId,
                    merchantId,
                    info,
                    redirectUrl ?: ""
                )
            }
        }
        val serializer = Gson()
        // When there is no response, the writer emits the JSON literal null, so the caller always
        // receives a string.
        return if (netsResponse == null) {
            val stringWriter = StringWriter()
            try {
                serializer.toJson(JsonNull.INSTANCE, serializer.newJsonWriter(stringWriter))
            } catch (e: IOException) {
                // IOException is wrapped so callers only deal with JsonIOException.
                throw JsonIOException(e)
            }
            stringWriter.toString()
        } else {
            val stringWriter = StringWriter()
            try {
                serializer.toJson(netsResponse, NetsResponse::class.java, serializer.newJsonWriter(stringWriter))
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
            stringWriter.toString()
        }
    }

    /**
     * Only the four listed package names create a channel: one pair gets the alternate channel and
     * the other pair the default one. Any other package skips channel creation but still reaches
     * the permission request. Both branches go through the same sequence: prepare, create, apply,
     * then register with NotificationManager.
     */
    fun setupNotifications() {
        // Create notification channel (for Android 8.0 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (packageName) {
                "se.sfbio.mobile.android", "se.sfbio.mobile.android.develop" -> {
                    AndroidCompat.prepareChannelSetup()
                    val channel = AndroidCompat.createAlternateChannel()

                    AndroidCompat.applyAlternateChannel(channel)

                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                        channel
                    )
                }

                "com.nordiccinemagroup.mobile.android.norway", "com.nordiccinemagroup.mobile.android.norway.developer" -> {
                    AndroidCompat.prepareChannelSetup()
                    val channel = AndroidCompat.createDefaultChannel()

                    AndroidCompat.applyDefaultChannel(channel)

                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                        channel
                    )
                }
            }

            // Request notification and location permissions when notifications are not yet allowed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Location permissions are asked for only together with a missing notification
                // permission; when notifications are already granted, nothing is requested even if
                // location is not granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val permissionsNeeded = mutableListOf<String>()
                    permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)

                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }

                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    }

                    // All missing permissions go into one request with code 1. The answers arrive
                    // through the permission-result callback, not through onActivityResult.
                    ActivityCompat.requestPermissions(
                        this,
                        permissionsNeeded.toTypedArray(),
                        1
                    )
                }
            }
        }
    }


    /**
     * Dispatches on request code. The consent code runs notification setup whatever the result
     * code, 1000 turns the result code into a ResultStatus for buildResultJson, and other codes do
     * nothing beyond the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == consentRequestCode) {
            setupNotifications()
        } else if (requestCode == 1000) {
            // RESULT_OK maps to SUCCESS, RESULT_CANCELED to CANCEL, and any custom result code to
            // ERROR.
            val resultStatus = when (resultCode) {
                Activity.RESULT_OK -> ResultStatus.SUCCESS
                Activity.RESULT_CANCELED -> ResultStatus.CANCEL
                else -> ResultStatus.ERROR
            }
            val buildResultJson = buildResultJson(resultStatus)
            pendingResult?.success(buildResultJson)
        }
    }
}
