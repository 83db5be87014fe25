// Stand-in for the store's billing library (not served here). It answers unpaid: it connects, owns
// no purchase and a purchase flow ends without payment; only a test's own call gives it a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val products: List<String>, val purchaseToken: String?, val purchaseState: Int = 1, var isAcknowledged: Boolean = false)

/** Acknowledge parameters: [b] is the purchase token. */
class a(val c: Int) {
    @JvmField var b: String? = null
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>)
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}

class BillingClient private constructor(private val updatedListener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ERROR = 6
    }

    /** The code that every answer carries; a test may set another. */
    var responseCode = BillingResponseCode.OK
    /** Owned purchases; empty until a test's own call adds one. */
    val purchases = ArrayList<Purchase>()
    /** What the next purchase flow ends with; null ends it without payment. */
    var nextPurchase: Purchase? = null
    private var stateListener: BillingClientStateListener? = null

    fun startConnection(listener: BillingClientStateListener) {
        stateListener = listener
        listener.onBillingSetupFinished(BillingResult(responseCode))
    }

    fun disconnect() = stateListener?.onBillingServiceDisconnected()

    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(responseCode), purchases.toList())

    fun acknowledgePurchase(params: a, listener: AcknowledgePurchaseResponseListener) {
        if (responseCode == BillingResponseCode.OK) purchases.filter { it.purchaseToken == params.b }.forEach { it.isAcknowledged = true }
        listener.onAcknowledgePurchaseResponse(BillingResult(responseCode))
    }

    fun launchBillingFlow(activity: Activity, productId: String): BillingResult {
        val purchase = nextPurchase?.takeIf { productId in it.products }
        nextPurchase = null
        if (purchase == null) {
            // The listener runs within this call; the real client reports once the purchase screen
            // closes.
            updatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "No payment"), null)
        } else {
            purchases.add(purchase)
            updatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        }
        // Always OK here, whatever responseCode is set; the real client can return an error.
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, listener: PurchasesUpdatedListener) = BillingClient(listener)
    }
}
