/*
 * Mirrors the owned in-app products into the "owned" set of the "iap" preferences, from the
 * purchases in state 1.
 */
package l;

import app.greencart.android.MainApplication;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.Set;

public final class IapSyncer {

    public static void syncLocalPurchases(MainApplication app, BillingClient client) {
        client.queryPurchasesAsync("inapp", (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // A failed query leaves the stored set as it was.
                return;
            }
            Set<String> owned = new HashSet<>();
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    owned.addAll(purchase.getProducts());
                }
            }
            // The set is replaced, not merged. A product with no state-1 purchase drops out, and
            // with none at all the set is empty.
            app.getSharedPreferences("iap", 0).edit().putStringSet("owned", owned).apply();
        });
    }
}
