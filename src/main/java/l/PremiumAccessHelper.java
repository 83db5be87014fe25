/*
 * Drives the premium purchase and reports purchases to the backend. purchase raises
 * purchaseLoading, sets a one-shot PurchaseCallback on MainApplication and launches the billing
 * flow for the settings' premium_product. Either callback method clears the flag and the callback.
 * syncPurchase posts a purchase's products and token to the purchases path, and
 * isBackendSyncEnabled reads whether the settings ask for that.
 */
package l;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.greencart.android.MainApplication;
import app.greencart.android.network.APIData;
import app.greencart.android.network.response.settingsResponse.SettingsResponse;
import app.greencart.android.ui.activities.HomeActivity;
import app.greencart.android.ui.fragments.IapOrderDetailsFragment;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.Map;

/** The premium purchase flow and its sync to the backend. */
public final class PremiumAccessHelper {

    /** The purchase button's loading state. */
    public static final MutableLiveData<Boolean> purchaseLoading = new MutableLiveData<>(false);

    public static boolean isBackendSyncEnabled(SettingsResponse settings) {
        return settings.getBackend_purchase_sync();
    }

    public static void syncPurchase(MainApplication app, Purchase purchase) {
        Map<String, Object> body = new HashMap<>();
        body.put("products", purchase.getProducts());
        body.put("token", purchase.getPurchaseToken());
        // post does blocking network I/O, so it runs on its own thread. Its outcome only shows in
        // APIData.online.
        new Thread(() -> APIData.getInstance().post(app, "purchases", body)).start();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public static void clearPurchaseLoading() {
        purchaseLoading.setValue(false);
    }

    /** Buys the premium product; a completed purchase shows its order details. */
    public static void purchase(Activity activity) {
        // activity must be a HomeActivity of a MainApplication. The second cast fails only once a
        // purchase completes.
        MainApplication app = (MainApplication) activity.getApplication();
        purchaseLoading.setValue(true);
        // The application holds one callback, so starting a second purchase replaces the first's
        // handler.
        app.setPurchaseCallback(new MainApplication.PurchaseCallback() {
            @Override
            public void onPurchaseCompleted(Purchase purchase) {
                clearPurchaseLoading();
                // Removed at once, so this handler deals with only one outcome.
                app.setPurchaseCallback(null);
                ((HomeActivity) activity).loadFragment(IapOrderDetailsFragment.newInstance(purchase));
            }

            @Override
            public void onPurchaseFailed() {
                clearPurchaseLoading();
                app.setPurchaseCallback(null);
            }
        });
        // The product id comes from the settings, which are read from settings.json if they are
        // not cached yet.
        app.getBillingClient().launchBillingFlow(activity, APIData.getInstance().getSettingsData(app).getPremium_product());
    }
}
