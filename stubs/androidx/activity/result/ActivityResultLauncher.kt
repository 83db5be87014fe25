// Stand-in for androidx.activity (Google's repository is not reachable): the launcher's type only.
package androidx.activity.result

/**
 * Unlike androidx, this stub declares no launch or unregister methods.
 */
abstract class ActivityResultLauncher<I>
