/*
 * Static wrappers over android.util.Log: logD and logE log under the caller's tag, and logI always
 * logs under the fixed PiaSDK tag.
 */
package eu.quamera.pia.utils

import android.util.Log

object LogUtils {
    private const val TAG = "PiaSDK"

    @JvmStatic
    fun logD(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logI(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
