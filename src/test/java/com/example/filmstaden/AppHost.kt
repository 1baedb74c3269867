/*
 * Drives the app under Robolectric as one process start. init prepares the servers, launches
 * MainActivity, installs a Dart handler and waits for the consent SDK's thread; after that, stack
 * mirrors the back stack. settle drains the main looper and builds each app activity that was
 * started, call sends one Dart call and then settles, and finishTop pops the top activity and
 * delivers its result to the one below.
 */
package com.example.filmstaden

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import app.consent.OneTrustSdkHolder
import consentserver.ConsentServer
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import terminal.PaymentTerminal

/**
 * Runs the app under Robolectric as Android would: launches MainActivity from the launcher, plays
 * the Dart side on its channels, starts the activities that the app starts, and hands a finished
 * activity's result back to the one that started it.
 */
class AppHost(bannerWanted: Boolean = false, consentServerUp: Boolean = true) {
    val main: MainActivity
    /**
     * Its first element is the launched MainActivity and its last is the top, which both top and
     * finishTop rely on.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    init {
        // The payment terminal and consent server stand-ins serve on this machine; the settings
        // point the app at them. With bannerWanted false the consent data asks for no banner;
        // with consentServerUp false nothing answers there.
        System.setProperty("pia.terminal.url", PaymentTerminal.start())
        // The companion outlives each AppHost, so the server from the previous start is stopped
        // before a new one starts.
        consentServer?.stop()
        consentServer = ConsentServer.start(bannerWanted)
        // Starting and then stopping leaves consentServer set while nothing serves.
        if (!consentServerUp) consentServer!!.stop()
        // A new process: no consent SDK yet, no Flutter channel kept from an earlier start.
        OneTrustSdkHolder.sdk = null
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("se.sfbio.mobile.android", MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        stack += controller
        main = controller.get()
        // The Dart side's handler of the consent channel: it notes the platform's calls.
        main.flutterEngine.dartExecutor.setDartHandler(main.consentChannelId) { call, result ->
            heard += call.method
            result.success(null)
        }
        settle()
        // The consent SDK fetches its data on a thread of its own, then calls back on the main thread.
        Thread.getAllStackTraces().keys.filter { it.name == "OTStartSDK" }.forEach { it.join(20000) }
        // Runs the callback that the joined thread posted; each join waits at most 20 seconds.
        settle()
    }

    val top: Activity get() = stack.last().get()

    /** The methods that the app called on the Dart side of the consent channel, in order. */
    val heard = mutableListOf<String>()

    /** The Dart side's call on a channel; the reply, if any, is in the returned [Reply]. */
    fun call(channel: String, method: String, arguments: Any? = null): Reply {
        // The reply may be filled later: the card payment tests read it only after the payment
        // screen has finished.
        val reply = Reply()
        main.flutterEngine.dartExecutor.dartCall(channel, MethodCall(method, arguments), reply)
        settle()
        return reply
    }

    /** Runs what is posted to the main thread, then starts each app activity that an activity started. */
    fun settle() {
        while (true) {
            ShadowLooper.idleMainLooper()
            // Every stack entry is checked, not just the top, and the first one with a pending
            // start wins; when none is pending, the loop returns.
            val starter = stack.map { shadowOf(it.get()) }.firstOrNull { it.peekNextStartedActivityForResult() != null } ?: return
            // Taking the intent removes it from the shadow's queue, which is what lets the loop
            // end.
            val started = starter.nextStartedActivityForResult
            // A system screen, such as the permission request, is not the app's to start.
            val component = started.intent.component ?: continue
            val cls = Class.forName(component.className).asSubclass(Activity::class.java)
            // A single-top activity already on top gets the intent through onNewIntent.
            val singleTop = main.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
            if (singleTop && cls == top.javaClass) {
                stack.last().newIntent(started.intent)
            } else {
                stack += Robolectric.buildActivity(cls, started.intent).setup()
            }
        }
    }

    /** Takes the top activity off the stack once it has finished, and hands its result back. */
    fun finishTop() {
        // Removed before top is read, so top below is the activity that is now uncovered.
        val finished = stack.removeAt(stack.size - 1)
        val shadow = shadowOf(finished.get())
        finished.pause().stop().destroy()
        // finished.intent is the intent that started it, which Robolectric matches to the request
        // code the new top used.
        shadowOf(top).receiveResult(finished.intent, shadow.resultCode, shadow.resultIntent)
        settle()
    }

    /** Writes a PNG of what the top window shows. */
    fun screenshot(file: File) {
        // A dialog on top (the consent screens are one) has a window of its own.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val view = (dialog?.window ?: top.window).decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** What the platform answered to one Dart call. */
    class Reply : MethodChannel.Result {
        /**
         * answered tells a success carrying null apart from no reply at all.
         */
        var answered = false
        var value: Any? = null
        var notImplemented = false
        var error: String? = null

        override fun success(result: Any?) {
            answered = true
            value = result
        }

        override fun notImplemented() {
            answered = true
            notImplemented = true
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            answered = true
            error = errorCode
        }

        override fun toString() = when {
            !answered -> "(no reply)"
            notImplemented -> "not implemented"
            error != null -> "error: $error"
            else -> "success: $value"
        }
    }

    companion object {
        /** The consent server of the latest start. */
        var consentServer: ConsentServer? = null
    }
}
