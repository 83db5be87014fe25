/*
 * Splash screen that shows activity_main, reads the settings into APIData, starts
 * ClearLanguageCoroutine on the IO dispatcher and runs an AppUpdateController check. When the
 * controller's onNoUpdate calls onLoaded, ActionHandler gets a callback that opens HomeActivity
 * and finishes this activity, so back does not return here.
 */
package app.greencart.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.greencart.android.network.APIData
import app.greencart.android.ui.activities.HomeActivity

import billing.ActionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import q.AppUpdateController
import q.ClearLanguageCoroutine

/** The splash: shows progressOverlay while the settings load and the update check runs. */
class MainActivity : Activity() {

    var isLoadFinished = false

    lateinit var progressOverlay: View

    private lateinit var updateController: AppUpdateController

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        progressOverlay = findViewById<View>(R.id.progressOverlay)!!
        // Reads settings.json on first use and caches it, so later getSettingsData calls return
        // this copy.
        APIData.instance.getSettingsData(this)
        CoroutineScope(Dispatchers.IO).launch(block = ClearLanguageCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        updateController = AppUpdateController(this)
        updateController.check()
    }

    override fun onResume() {
        super.onResume()
        // Queries for an update again each time the splash comes back to the front.
        updateController.resume()
    }

    fun onLoaded() = ActionHandler(0, this, { _: Boolean ->
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }).invoke()
}
