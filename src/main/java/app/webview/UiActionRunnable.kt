/*
 * Runs one host UI action on the main thread, chosen by an integer code. Each case touches the
 * window, views, ad controller or cache state held by the host's screen. Some codes are mirror
 * pairs: 7 clears isReady and hides the offline and fullscreen views, while 13 sets isReady and
 * shows them again. Codes 8 and 15 switch the ad controller's showing flag off and on.
 */
package app.webview

import android.view.View
import app.ads.AdController

/**
 * Main-thread Runnable that performs one of a fixed set of UI actions
 * on the host, selected by [action].
 */
internal class UiActionRunnable(
    private val owner: WebAppHost,
    private val action: Int,
) : Runnable {

    /**
     * Builds the runnable for action 1.
     */
    constructor(owner: WebAppHost, url: String) : this(owner, 1)

    override fun run() {
        when (action) {
            0 -> {
                val holder = owner.activityHolder!!
                // A failure to clear the keep-screen-on flag is printed rather than rethrown; a
                // null activity holder still throws before this point.
                try {
                    holder.activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                owner.screen.webView!!.url!!
                owner.pageUrl!!
            }
            2 -> {
                owner.screen.scriptInjector
            }
            3 -> {
                owner.screen.webView!!.url!!
                owner.pageUrl!!
            }
            4 -> {
                // The safe-call chain is true only when config, connect data and restore all exist
                // and restore is enabled; any null along the chain skips the lookup.
                if (owner.screen.appConfig?.connectData?.restore?.enabled == true) {
                    owner.connectHandler?.getRestoreID()
                }
            }
            5 -> {
                owner.screen.versionState
            }
            6 -> {
                owner.screen.viewState
            }
            7 -> {
                owner.screen.isReady = false
                owner.screen.offlineView?.visibility = View.GONE
                owner.screen.fullscreenContainer?.visibility = View.GONE
            }
            8 -> {
                owner.screen.adLoader?.let {
                    (it.tracked as AdController?)?.let { controller -> controller.isShowing.value = false }
                }
            }
            9 -> {
                owner.screen.splashLayout?.visibility = View.GONE
                owner.screen.contentLayout?.visibility = View.GONE
            }
            10 -> {
                owner.screen.cacheState.stateFlow.value = false
            }
            11 -> {
                owner.screen.cacheState.reset()
            }
            12 -> {
                owner.screen.cacheState.setEnabled(false)
            }
            13 -> {
                owner.screen.isReady = true
                owner.screen.fullscreenContainer?.visibility = View.VISIBLE
                owner.screen.offlineView?.visibility = View.VISIBLE
            }
            14 -> {
                owner.screen.tabState
            }
            15 -> {
                owner.screen.isActive = true
                owner.screen.adLoader?.let {
                    (it.tracked as AdController?)?.let { controller -> controller.isShowing.value = true }
                }
            }
            else -> {
                // Every code outside 0 to 15, such as the 16 posted after printing, shows this
                // toast.
                android.widget.Toast.makeText(owner.appContext, "Print Completed", android.widget.Toast.LENGTH_LONG).show()
            }
        }
    }
}
