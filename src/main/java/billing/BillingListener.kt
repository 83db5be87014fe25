/*
 * Receives Play Billing purchase results for two flows. onQueryPurchasesResponse handles a query
 * of owned purchases: it starts the local IAP sync, or, when backend sync is enabled in settings,
 * acknowledges or syncs each purchased item. onPurchasesUpdated handles the result of a purchase
 * flow and turns each outcome into a purchase-callback call or a cleared loading state. Both flows
 * hand unacknowledged purchases to AcknowledgeListener, and the constructor order selects sync
 * mode for the query and callback mode for the purchase flow.
 */
package billing

import android.util.Log

import app.greencart.android.MainApplication
import app.greencart.android.network.APIData

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.a
import com.appmysite.baselibrary.utils.CommonUtils

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import l.PremiumAccessHelper

public class BillingListener(
    public val application: MainApplication,
) : PurchasesUpdatedListener, PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        val responseCode: Int = result.responseCode
        // Response code 0 is BillingResponseCode.OK; any other code only logs the debug message.
        if (responseCode == 0) {
            Log.d("BillingClient", "Syncing purchases to backend. Found ${purchases.size} purchases")
            // With backend sync disabled, the queried list is not used here. runLocalIapSync runs
            // on a new IO coroutine scope, and this method returns without waiting for it.
            if (!PremiumAccessHelper.isBackendSyncEnabled(APIData.instance
                    .getSettingsData(application))
            ) {
                CoroutineScope(Dispatchers.IO).launch {
                    runLocalIapSync(application)
                }
            } else {
                for (purchase in purchases) {
                    // Only state 1 (PURCHASED) is handled; pending and unspecified purchases are
                    // skipped in this sync.
                    if (purchase.purchaseState == 1) {
                        Log.d(
                            "BillingClient",
                            "Found completed purchase: ${purchase.products}, " +
                                "Acknowledged: ${purchase.isAcknowledged}",
                        )
                        // Acknowledge it if it hasn't been
                        if (!purchase.isAcknowledged) {
                            val purchaseToken = requireNotNull(purchase.purchaseToken) {
                                "Purchase token must be set"
                            }
                            val acknowledgePurchaseParams: a = a(1)
                            acknowledgePurchaseParams.b = purchaseToken
                            // The purchase-first constructor gives the listener mode 0, which
                            // syncs the purchase to the backend once the acknowledgement answers,
                            // whatever its response code.
                            application.getBillingClient().acknowledgePurchase(
                                acknowledgePurchaseParams,
                                AcknowledgeListener(purchase, application),
                            )
                        } else {
                            // Ensure backend knows about it
                            PremiumAccessHelper.syncPurchase(application, purchase)
                        }
                    }
                }
            }
        } else {
            SentryLogcatAdapter.e(
                "BillingClient",
                "Failed to query purchases for sync: ${result.debugMessage}",
            )
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                // Each purchase in the list goes through the branches below separately, so a list
                // with several purchases can call the purchase callback several times.
                if (!purchases.isNullOrEmpty()) {
                    for (purchase in purchases) {
                        when (purchase.purchaseState) {
                            // State 0 is reported to the UI as a failed purchase.
                            0 -> {
                                SentryLogcatAdapter.w(
                                    "BillingClient",
                                    "Purchase in unknown state: Products=${purchase.products}, " +
                                        "State=UNSPECIFIED_STATE",
                                )
                                application.purchaseCallback?.onPurchaseFailed()
                            }

                            1 -> {
                                Log.d(
                                    "BillingClient",
                                    "Purchase completed: Products=${purchase.products}, State=PURCHASED",
                                )
                                // An unacknowledged purchase is reported as completed only by
                                // AcknowledgeListener mode 1, after the acknowledgement answers.
                                // An already acknowledged purchase is reported at once.
                                if (!purchase.isAcknowledged) {
                                    val purchaseToken = requireNotNull(purchase.purchaseToken) {
                                        "Purchase token must be set"
                                    }
                                    val acknowledgePurchaseParams: a = a(1)
                                    acknowledgePurchaseParams.b = purchaseToken
                                    application.getBillingClient().acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        AcknowledgeListener(
                                            application,
                                            purchase,
                                        ),
                                    )
                                } else {
                                    application.purchaseCallback?.onPurchaseCompleted(purchase)
                                }
                                // This runs right after the acknowledge request is sent, not after
                                // its answer, so the backend sync can start before the
                                // acknowledgement finishes.
                                PremiumAccessHelper.syncPurchase(application, purchase)
                            }

                            2 -> {
                                Log.d(
                                    "BillingClient",
                                    "Purchase pending approval: Products=${purchase.products}, " +
                                        "State=PENDING",
                                )
                                // A pending purchase calls neither onPurchaseCompleted nor
                                // onPurchaseFailed. Only the button's loading state is cleared,
                                // and only when a callback is registered.
                                if (application.purchaseCallback != null) {
                                    Log.d(
                                        "PremiumAccessHelper",
                                        "Purchase pending — clearing purchase button loading",
                                    )
                                    PremiumAccessHelper.clearPurchaseLoading()
                                }
                            }
                        }
                    }
                } else {
                    Log.d(
                        "BillingClient",
                        "PurchasesUpdatedListener OK with empty list; " +
                            "treating as flow end for UI",
                    )
                    application.purchaseCallback?.onPurchaseFailed()
                }
            }

            BillingResponseCode.USER_CANCELED -> application.purchaseCallback?.onPurchaseFailed()

            // Unlike the other error codes, unavailable billing does not call onPurchaseFailed.
            // With a callback set it logs and clears the loading state; with none it does nothing.
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                if (application.purchaseCallback != null) {
                    SentryLogcatAdapter.e("PremiumAccessHelper", "Billing failed")
                    CommonUtils.showLogsError("[IAP Feature] Billing failed")
                    PremiumAccessHelper.clearPurchaseLoading()
                }
            }

            else -> {
                // Handle any other error codes.
                application.purchaseCallback?.onPurchaseFailed()
                SentryLogcatAdapter.e(
                    "PurchasesUpdatedListener",
                    "Error: ${result.debugMessage}",
                )
            }
        }
    }
}
