/*
 * Handles the answer to a purchase acknowledgement in one of two modes, and the mode depends on
 * which public constructor built the listener. Mode 0 logs only on success, then passes the
 * purchase to PremiumAccessHelper.syncPurchase whatever the response code. Mode 1 logs success or
 * failure, then reports the purchase as completed to the application's purchase callback, if one
 * is set.
 */
package billing

import android.util.Log

import app.greencart.android.MainApplication

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import io.sentry.android.core.SentryLogcatAdapter

import l.PremiumAccessHelper

internal class AcknowledgeListener private constructor(
    private val mode: Int,
    private val application: MainApplication,
    private val purchase: Purchase,
) : AcknowledgePurchaseResponseListener {

    /**
     * Argument order picks the mode: application first gives mode 1 (callback), purchase first
     * gives mode 0 (sync), so swapping the two arguments changes the behaviour.
     */
    constructor(application: MainApplication, purchase: Purchase) : 
        this(1, application, purchase)

    constructor(purchase: Purchase, application: MainApplication) : 
        this(0, application, purchase)

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        when (mode) {
            0 -> {
                if (result.responseCode == BillingResponseCode.OK) {
                    Log.d(
                        "BillingClient",
                        "Acknowledged purchase during sync: ${purchase.products}",
                    )
                }
                PremiumAccessHelper.syncPurchase(application, purchase)
            }
            else -> {
                if (result.responseCode == BillingResponseCode.OK) {
                    Log.d(
                        "BillingClient",
                        "Success to acknowledge purchase: ${result.responseCode}",
                    )
                } else {
                    SentryLogcatAdapter.e(
                        "BillingClient",
                        "Failed to acknowledge purchase: ${result.debugMessage}",
                    )
                }
                application.purchaseCallback?.onPurchaseCompleted(purchase)
            }
        }
    }
}
