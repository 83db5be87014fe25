// Stand-in for the app store's in-app update library (not served here). It reports no update
// unless a test's own call sets one; starting the flow marks the update as in progress.
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import java.util.WeakHashMap

class AppUpdateInfo(private val availability: Int, private val versionCode: Int, private val allowedTypes: Set<Int>) {
    fun updateAvailability() = availability
    fun availableVersionCode() = versionCode
    fun isUpdateTypeAllowed(type: Int) = type in allowedTypes
}

class Task<T>(private val result: T) {
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        listener(result)
        return this
    }
}

class AppUpdateOptions private constructor(val appUpdateType: Int, val allowAssetPackDeletion: Boolean) {
    class Builder(private val type: Int) {
        private var allowDeletion = false
        fun setAllowAssetPackDeletion(allow: Boolean) = apply { allowDeletion = allow }
        fun build() = AppUpdateOptions(type, allowDeletion)
    }

    companion object {
        @JvmStatic
        fun newBuilder(type: Int) = Builder(type)
    }
}

class AppUpdateManager {
    /** 1 no update, 2 available, 3 in progress. */
    var availability = 1
    var versionCode = 0
    var allowedTypes = emptySet<Int>()
    var flowsStarted = 0

    val appUpdateInfo get() = Task(AppUpdateInfo(availability, versionCode, allowedTypes))

    fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<*>, options: AppUpdateOptions): Boolean {
        // Play Core leaves availability to the store; this stub sets it to in progress.
        availability = 3
        flowsStarted++
        return true
    }
}

object AppUpdateManagerFactory {
    private val managers = WeakHashMap<Context, AppUpdateManager>()

    @JvmStatic
    fun create(context: Context): AppUpdateManager = managers.getOrPut(context.applicationContext) { AppUpdateManager() }
}
