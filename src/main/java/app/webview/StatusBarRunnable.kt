/*
 * Applies a status bar style to the host activity's window: icon appearance from the theme string,
 * an optional bar color, and entering or leaving full screen. Each part uses the insets APIs on
 * newer Android versions and the systemUiVisibility flags on older ones. A single run settles all
 * three parts from the constructor values.
 */
package app.webview

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

/**
 * Only "light" and "dark" change the icon appearance, and a null color leaves the bar color as it
 * is. fullScreen has no neutral value, so every run either enters or leaves full screen.
 */
class StatusBarRunnable constructor(
    @JvmField val host: WebAppHost,
    @JvmField val theme:String,
    @JvmField val statusbarColor: Int?,
    @JvmField val fullScreen:Boolean
) : Runnable {
    override fun run() {
        val activity = host.activity
        val screen = host.screen
        val window = activity.window
        val decorView = window.decorView
        if (theme == "light") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = activity.window.decorView.windowInsetsController
                // The mask limits the change to the light-status-bar bit, so passing 0 clears only
                // that bit and keeps the other appearance bits. The safe call skips the change
                // when no controller is returned.
                insetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // AND with the inverted flag removes only the light-status-bar bit and keeps every
                // other visibility flag.
                decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
        } else if (theme == "dark") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = activity.window.decorView.windowInsetsController
                insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        //set status bar color
        statusbarColor?.let {
            window.statusBarColor =
                it
        }
        // The > Q test picks the same devices as the >= R tests above, since R is the level after
        // Q.
        if (fullScreen) {
            /////////////////// fullscreen ////////////////////////
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // On entry the bar is hidden before the flag is set to true. On exit the flag is
                // cleared before the bar is shown again.
                screen.systemBarsController?.hide(WindowInsets.Type.statusBars())
                screen.cacheState.statusBarVisible.value = true
            } else {
                // On these versions the flags only let content lay out under the status bar. They
                // do not hide the bar.
                decorView.systemUiVisibility =
                    (decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        } else {
            ///////////////// exit full screen /////////////////////////
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                screen.cacheState.statusBarVisible.value = false
                screen.systemBarsController?.show(WindowInsets.Type.statusBars())
            } else {
                decorView.systemUiVisibility =
                    (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()) and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
            }
        }
    }
}
