// Stand-in for androidx.fragment (Google's repository is not reachable): the platform fragment.
package androidx.fragment.app

import android.app.Activity

@Suppress("DEPRECATION")
open class Fragment : android.app.Fragment() {
    fun requireActivity(): Activity = activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")
}
