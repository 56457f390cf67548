package app.ui

import android.app.Activity
import android.graphics.Color
import android.view.WindowInsetsController

/** Colours the status and navigation bars; lightBars gives them dark icons. */
fun applySystemBarColors(statusBarColor: String, navigationBarColor: String, activity: Activity, lightBars: Boolean) {
    // parseColor throws IllegalArgumentException on an unknown colour string.
    activity.window.statusBarColor = Color.parseColor(statusBarColor)
    activity.window.navigationBarColor = Color.parseColor(navigationBarColor)
    val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    // The mask names both flags, so false clears them; windowInsetsController needs API 30.
    activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(if (lightBars) light else 0, light)
}
