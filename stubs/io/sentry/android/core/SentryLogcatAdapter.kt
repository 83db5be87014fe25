// Stand-in for Sentry's logcat adapter (not served here): writes to android.util.Log.
package io.sentry.android.core

import android.util.Log

/**
 * Only logs; Sentry's adapter also records a breadcrumb.
 */
object SentryLogcatAdapter {
    @JvmStatic fun e(tag: String, msg: String) = Log.e(tag, msg)
    @JvmStatic fun e(tag: String, msg: String, throwable: Throwable) = Log.e(tag, msg, throwable)
    @JvmStatic fun w(tag: String, msg: String) = Log.w(tag, msg)
}
