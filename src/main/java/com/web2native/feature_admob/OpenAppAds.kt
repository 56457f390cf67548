package com.web2native.feature_admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.admob.AppLifecycleObserver
import app.admob.AppOpenAdManager

/** The application: keeps the current activity and shows the app open ad each time the app comes to the foreground. */
class OpenAppAds : Application(), Application.ActivityLifecycleCallbacks {
    var activity: Activity? = null
    val appOpenAdManager = AppOpenAdManager(this)
    var loadTime = 0L

    override fun onCreate() {
        super.onCreate()
        // Registered in onCreate, so every activity created afterwards is tracked.
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(AppLifecycleObserver(0, this))
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity showing an ad is not the one to show the next ad on.
        if (!appOpenAdManager.isShowingAd) this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** The app open ad unit, set from the config's openAdId when the main activity starts. */
        @JvmField
        var adUnitId: String = ""
    }
}
