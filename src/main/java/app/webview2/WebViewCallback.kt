/*
 * A two-phase callback that shares one boolean flag: phase 0 handles page-load progress, and any
 * other phase handles a resume.
 */
package app.webview2

import app.js.WebViewCallbackJs
import app.webview.WebAppScreen
import kotlin.jvm.internal.Ref

internal class WebViewCallback(
  private val matched: Ref.BooleanRef,
  private val screen: WebAppScreen,
  private val phase: Int,
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (phase) {
      0 -> {
        val progress = value as Int?
        val connectHandler = screen.orufyConnectHandler!!
        val isVisible = screen.isSplashVisible
        val currentUrl = screen.webView?.url
        val urlMatches = connectHandler.matchUrl(screen, currentUrl)
        matched.element = urlMatches
        // The splash is marked shown only when the page has fully loaded, the URL matches and the
        // screen is in the foreground; otherwise its state is reset.
        if (progress == 100 && matched.element && screen.isForeground) {
          isVisible.shown.value = true
        } else {
          isVisible.resetState()
        }
      }
      else -> {
        // A resume right after a matched load is skipped once.
        if (matched.element) {
          matched.element = false
        } else {
          // Asks the page whether appResumeCallback is defined and passes the result to the
          // JavaScript callback.
          screen.webView?.evaluateJavascript(
            "typeof appResumeCallback === 'function'",
            WebViewCallbackJs(screen),
          )
        }
      }
    }
  }
}
