/*
 * Wraps either an Activity or a Fragment, so wallet code can get an activity and a context and
 * start activities the same way for both hosts.
 */
package eu.quamera.pia.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

internal class Presenter {
    private val activity: Activity?
    private val fragment: Fragment?

    constructor(activity: Activity) {
        this.activity = activity
        this.fragment = null
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
        this.activity = null
    }

    /**
     * Exactly one field is non-null, set by the constructor used; for a fragment the activity is
     * fetched again through requireActivity on every call.
     */
    fun activity(): Activity {
        if (activity == null && fragment?.requireActivity() == null) {
            throw IllegalAccessError("The fragment activity returned null. $fragment")
        }
        return activity ?: fragment!!.requireActivity()
    }

    fun context(): Context {
        if (activity == null && fragment?.requireActivity() == null) {
            throw IllegalAccessError("The fragment context returned null. $fragment")
        }
        // With a fragment this returns the activity's baseContext, not the activity itself.
        return activity ?: fragment!!.requireActivity().baseContext
    }

    fun startActivity(intent: Intent) {
        activity?.startActivity(intent)
        fragment?.startActivity(intent)
    }
}
