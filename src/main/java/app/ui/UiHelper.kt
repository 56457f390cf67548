package app.ui

import android.app.Activity

/** The system bars' colours. */
object UiHelper {
    /**
     * A null navigation colour takes the status bar's; this variant always asks for dark icons.
     */
    fun applyColorsApi30(navigationBarColor: String?, statusBarColor: String, activity: Activity) =
        applySystemBarColors(statusBarColor, navigationBarColor ?: statusBarColor, activity, true)

    fun applyColorsLegacy(activity: Activity, statusBarColor: String, navigationBarColor: String?, lightBars: Boolean) =
        applySystemBarColors(statusBarColor, navigationBarColor ?: statusBarColor, activity, lightBars)

    /**
     * Sets only the colour; the icon appearance is left as it was.
     */
    fun applyNavigationBar(activity: Activity, color: String) {
        activity.window.navigationBarColor = android.graphics.Color.parseColor(color)
    }

    fun applyStatusBarStyle(activity: Activity, color: String) {
        activity.window.statusBarColor = android.graphics.Color.parseColor(color)
    }
}
