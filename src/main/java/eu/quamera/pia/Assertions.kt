/*
 * A failed condition is only logged, tagged with the caller's simple class name; nothing is
 * thrown, so execution carries on.
 */
@file:JvmName("Assertions")

package eu.quamera.pia

import android.util.Log

/** Reports a broken expectation of the SDK without stopping the app. */
fun assertDebug(caller: Any, condition: Boolean, message: String) {
    if (!condition) {
        Log.e(caller.javaClass.simpleName, "Assertion failed: $message")
    }
}
