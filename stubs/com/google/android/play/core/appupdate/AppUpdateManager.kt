// Stand-in for Play in-app update (not served here): only the members this app calls. The store reports no update
// unless a test sets AppUpdateManagerFactory.availableVersionCode.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateManagerFactory {
    /** The store's newer version, if a test sets one. */
    @JvmStatic var availableVersionCode: Int? = null

    @JvmStatic fun create(context: Context) = AppUpdateManager()
}

class AppUpdateInfo(private val availableVersionCode: Int?) {
    /**
     * Never unknown or in progress here, unlike Play.
     */
    fun updateAvailability() =
        if (availableVersionCode != null) UpdateAvailability.UPDATE_AVAILABLE else UpdateAvailability.UPDATE_NOT_AVAILABLE
}

class AppUpdateManager {
    val appUpdateInfo get() = Task(AppUpdateInfo(AppUpdateManagerFactory.availableVersionCode))

    /** The store's update screen would open; true when it can. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, updateType: Int, activity: Activity, requestCode: Int) =
        info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
}
