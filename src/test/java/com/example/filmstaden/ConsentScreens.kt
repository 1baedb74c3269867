/*
 * Test helpers that work the consent screens of the activity on top of an AppHost through focus
 * and key events, and wait for the SDK's background work. press gives a view focus, sends a
 * down/up key pair to its window's root, then runs the main looper a second ahead, so delayed
 * focus moves land before the next step. row and rows match list rows by the visible text that
 * texts gathers. await spins the main looper against a 20 s deadline, and awaitConsentSaved builds
 * on it to wait for the consent activity to finish and return the one logged consent.
 */
package com.example.filmstaden

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Drives the consent screens as a TV user does: the D-pad moves focus to a view, then a key goes
// to the window that holds it.

/** The consent screens over the activity on top. */
val AppHost.screens: TvMainFragment
    get() = (top as FragmentActivity).supportFragmentManager.findFragmentByTag("OT_TV_CONTAINER") as TvMainFragment

/** Moves focus to the view, then presses the key (select by default) on its window. */
fun AppHost.press(view: View, key: Int = KeyEvent.KEYCODE_DPAD_CENTER) {
    // The key goes to the root of the view's window, so it reaches whatever view holds focus
    // there, as a hardware key would.
    val window = view.rootView
    // requestFocusFromTouch leaves touch mode so the view can take focus; if it refuses, the
    // assertion stops the test before a key lands on another view.
    assertTrue("focus on $view", view.requestFocusFromTouch())
    settle()
    // A full down/up pair is sent, so views that act on key up or on a click see the whole press.
    window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
    window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
    // The next key comes a second later: some screens move focus after a delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    settle()
}

/** The row of a list that shows the text. */
fun RecyclerView.row(text: String): View =
    (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

/** The texts a list shows, row by row. */
fun RecyclerView.rows(): List<String> = (0 until childCount).map { texts(getChildAt(it)).joinToString(" ") }

/**
 * Collects the texts of visible TextViews under the view, depth first in child order. A hidden or
 * gone view drops its whole subtree, so row and rows match only what a user can see. Example: a
 * row with a title 'A' and a state 'På' gives ['A', 'På'], and rows joins it as 'A På'.
 */
private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Waits for the saved choice (saved on a thread of its own) to close the consent activity, checks
 * that the Dart side heard of it, and answers the consent as the consent-log server got it.
 */
fun AppHost.awaitConsentSaved(): JSONObject {
    // Captured first so the wait keeps watching the consent activity even if top changes
    // meanwhile.
    val activity = top
    await { activity.isFinishing }
    finishTop()
    // heard must hold exactly one consentChanged and nothing else for one saved choice.
    assertEquals(listOf("consentChanged"), heard)
    // single() fails unless the server logged exactly one consent, so a test that saves twice
    // fails here.
    return AppHost.consentServer!!.consentLog.single()
}

/** Runs the main thread until the condition holds: the consent SDK loads and saves on threads of its own. */
fun AppHost.await(condition: () -> Boolean) {
    // A 20 second deadline: when it passes, the loop ends and the assertion below fails instead of
    // hanging.
    val deadline = System.currentTimeMillis() + 20000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the SDK's own threads time to post their work before the looper is idled again.
        Thread.sleep(20)
    }
    assertTrue(condition())
    settle()
}

/** The consent as stored on the device: what an SDK made now reads. */
fun stored() = OTPublishersHeadlessSDK(RuntimeEnvironment.getApplication())

/** A PNG of the screen on top, under target/screens, with its checkboxes at rest (not mid-animation). */
fun AppHost.shot(name: String) {
    // With no dialog shown, the null-safe chain skips the state jump and the screenshot is still
    // taken.
    ShadowDialog.getLatestDialog()?.window?.decorView?.jumpDrawablesToCurrentState()
    screenshot(File("target/screens/$name.png"))
}
