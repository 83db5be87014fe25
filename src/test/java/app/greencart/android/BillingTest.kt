/*
 * Tests billing against the billing client the app holds. They cover reconnecting after a
 * disconnect, syncing owned purchases to the backend or to the device, the purchase flow started
 * from PremiumAccessHelper, and how BillingListener reports each result of a purchase update.
 * Purchases recorded on the backend server are counted through App.recorded.
 */
package app.greencart.android

import app.greencart.android.network.APIData
import billing.BillingListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import l.PremiumAccessHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * Launching home first brings up the app and the backend server; the tests then work with the
     * application object.
     */
    private val app = App.home().let { App.app }
    /**
     * Tests add purchases to this client and set its responses.
     */
    private val client = app.getBillingClient()

    @Test
    fun disconnectReconnectsOnceAndSyncs() {
        client.purchases.add(Purchase(listOf("premium_upgrade"), "t-reconnect", 1, true))
        client.disconnect()
        // The first disconnect reconnects and syncs, which records the purchase once.
        App.await { App.recorded("t-reconnect") == 1 }
        client.disconnect()
        // A second disconnect followed by a 300 ms wait must not record it again.
        Thread.sleep(300)
        assertEquals(1, App.recorded("t-reconnect"))
        // With ERROR as the response, setting up the connection again only logs the setup error.
        client.responseCode = BillingResponseCode.ERROR
        client.startConnection(billing.BillingStateListener(app, 0))
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg.startsWith("Error during BillingClient setup") })
    }

    @Test
    fun syncAcknowledgesAndPostsPurchasedOnly() {
        val open = Purchase(listOf("a"), "t-open", 1, false)
        client.purchases.addAll(listOf(open, Purchase(listOf("b"), "t-acked", 1, true), Purchase(listOf("c"), "t-pending", 2)))
        MainApplication.onBillingConnected(app)
        App.await { App.recorded("t-open") == 1 && App.recorded("t-acked") == 1 }
        // The purchase built with false for its last flag is acknowledged by the sync.
        assertTrue(open.isAcknowledged)
        // The purchase built with state 2 is never recorded.
        assertEquals(0, App.recorded("t-pending"))
    }

    @Test
    fun syncWithBackendOffStoresOwnedPurchasesOnDevice() {
        // With backend_purchase_sync off, owned products go into the iap preferences and nothing
        // is recorded.
        APIData.instance.settings = APIData.instance.getSettingsData(app).copy(backend_purchase_sync = false)
        try {
            client.purchases.add(Purchase(listOf("local"), "t-local", 1, true))
            MainApplication.onBillingConnected(app)
            App.await { app.getSharedPreferences("iap", 0).getStringSet("owned", null) == setOf("local") }
            assertEquals(0, App.recorded("t-local"))
        } finally {
            // Clearing the settings lets later reads load them again.
            APIData.instance.settings = null
        }
    }

    @Test
    fun purchaseFlowFailsUnpaidAndCompletesWhenGiven() {
        val home = App.home()
        PremiumAccessHelper.purchase(home)
        // Without a nextPurchase the purchase fails at once: the callback is cleared and loading
        // ends.
        assertEquals(null, app.purchaseCallback)
        assertFalse(PremiumAccessHelper.purchaseLoading.value!!)
        client.nextPurchase = Purchase(listOf("premium_upgrade"), "t-bought", 1, false)
        PremiumAccessHelper.purchase(home)
        App.await { App.recorded("t-bought") == 1 }
        assertTrue(client.purchases.single().isAcknowledged)
        // The completed purchase is shown with its order, product and Purchased state.
        assertTrue("Order t-bought\npremium_upgrade\nPurchased" in App.shown(home))
    }

    @Test
    fun purchaseUpdatesReportEachBranch() {
        val outcomes = ArrayList<String>()
        val listener = BillingListener(app)
        fun update(code: Int, vararg purchases: Purchase) {
            // Each update installs a new callback and sets loading, then notes the loading value
            // after the listener has run.
            app.purchaseCallback = object : MainApplication.PurchaseCallback {
                override fun onPurchaseCompleted(purchase: Purchase) { outcomes.add("completed") }
                override fun onPurchaseFailed() { outcomes.add("failed") }
            }
            PremiumAccessHelper.purchaseLoading.value = true
            listener.onPurchasesUpdated(BillingResult(code), purchases.toList())
            outcomes.add("loading=" + PremiumAccessHelper.purchaseLoading.value)
        }
        update(BillingResponseCode.OK, Purchase(listOf("p"), "t-acked-update", 1, true))
        update(BillingResponseCode.OK, Purchase(listOf("p"), "t-unspecified", 0))
        update(BillingResponseCode.OK, Purchase(listOf("p"), "t-pending-update", 2))
        update(BillingResponseCode.OK)
        update(BillingResponseCode.USER_CANCELED)
        update(BillingResponseCode.BILLING_UNAVAILABLE)
        update(BillingResponseCode.ERROR)
        // Trace: the acknowledged purchase completes; state 0 fails; pending only ends loading; OK
        // with no purchases, USER_CANCELED and ERROR fail; BILLING_UNAVAILABLE only ends loading.
        // Each failure and the completion leave loading true.
        assertEquals(
            listOf("completed", "loading=true", "failed", "loading=true", "loading=false", "failed", "loading=true",
                "failed", "loading=true", "loading=false", "failed", "loading=true"),
            outcomes,
        )
        // The acknowledged purchase from the first update is also recorded on the backend.
        App.await { App.recorded("t-acked-update") == 1 }
    }
}
