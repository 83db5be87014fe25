// Stand-in for the in-app update library's constants (not served here): the values it answers with.
package com.google.android.play.core.install.model

object AppUpdateType {
    /**
     * Play Core also defines FLEXIBLE as 0; this stub omits it.
     */
    const val IMMEDIATE = 1
}

object UpdateAvailability {
    const val UPDATE_AVAILABLE = 2
    const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
}
