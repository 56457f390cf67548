// Stand-in for Play in-app update's constants (not served here): only those this app uses.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object AppUpdateType {
    const val IMMEDIATE = 1
}
