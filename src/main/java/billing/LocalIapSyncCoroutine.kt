/*
 * Runs IapSyncer.syncLocalPurchases with the application's billing client and logs any Exception
 * it throws instead of passing it on to the calling coroutine.
 */
package billing

import app.greencart.android.MainApplication

import io.sentry.android.core.SentryLogcatAdapter

import l.IapSyncer

@Suppress("TooGenericExceptionCaught")
internal suspend fun runLocalIapSync(application: MainApplication) {
    try {
        IapSyncer.syncLocalPurchases(
            application,
            application.getBillingClient(),
        )
    } catch (e: Exception) {
        SentryLogcatAdapter.e(
            "BillingClient",
            "Local IAP sync failed",
            e,
        )
    }
}
