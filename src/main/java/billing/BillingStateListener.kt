/*
 * Watches the billing client connection in two modes: mode 0 is the listener for the first
 * connection and mode 1 the listener for a reconnect. Either mode calls
 * MainApplication.onBillingConnected after a successful setup, but only mode 0 logs a setup error.
 */
package billing

import android.util.Log

import app.greencart.android.MainApplication

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import io.sentry.android.core.SentryLogcatAdapter

public class BillingStateListener(
    public val application: MainApplication,
    private val mode: Int
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        when (mode) {
            0 -> {
                if (result.responseCode == BillingResponseCode.OK) {
                    Log.d("BillingClient", "BillingClient setup finished successfully.")
                    MainApplication.onBillingConnected(application)
                } else {
                    SentryLogcatAdapter.e("BillingClient", "Error during BillingClient setup: ${result.debugMessage}")
                }
            }
            else -> {
                // A failed reconnect is not logged.
                if (result.responseCode == BillingResponseCode.OK) {
                    Log.d("BillingClient", "Reconnected successfully.")
                    MainApplication.onBillingConnected(application)
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        when (mode) {
            0 -> {
                // A disconnect seen by mode 0 starts one reconnect with a mode 1 listener. Mode 1
                // ignores disconnects, so a second loss is not retried from here.
                application.getBillingClient().startConnection(
                    BillingStateListener(
                        application,
                        1,
                    ),
                )
            }
            else -> Unit
        }
    }

    private fun noOp() { }
}
