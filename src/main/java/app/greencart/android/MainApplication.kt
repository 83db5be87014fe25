/*
 * Application that owns the process's single BillingClient. onCreate creates it with a
 * BillingListener and starts its connection with a BillingStateListener. Other code reaches the
 * client through getBillingClient, and purchaseCallback holds the handler for the current
 * purchase.
 */
package app.greencart.android

import android.app.Application

import billing.BillingListener
import billing.BillingStateListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class MainApplication : Application() {

    /** Told how the running purchase flow ends. */
    interface PurchaseCallback {
        fun onPurchaseCompleted(purchase: Purchase)
        fun onPurchaseFailed()
    }

    var purchaseCallback: PurchaseCallback? = null

    /**
     * Set in onCreate, which runs before any activity, so getBillingClient is only valid from then
     * on.
     */
    private lateinit var client: BillingClient

    override fun onCreate() {
        super.onCreate()
        client = BillingClient.create(this, BillingListener(this))
        client.startConnection(BillingStateListener(this, 0))
    }

    fun getBillingClient(): BillingClient = client

    companion object {
        /**
         * Asks for the owned in-app purchases and sends the answer to a new BillingListener.
         */
        @JvmStatic
        fun onBillingConnected(app: MainApplication) =
            app.getBillingClient().queryPurchasesAsync("inapp", BillingListener(app))
    }
}
