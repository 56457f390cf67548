package ui

import androidx.compose.runtime.Composable
import app.webview.WebAppScreen

/** The menus and navigation of ActionInvoker kinds 6, 8 and 9; their content has no code in this app, so they draw nothing. */
object UiHelper {
    /**
     * All three take their arguments and ignore them, so composing them adds no UI.
     */
    @JvmStatic @Composable fun setupMenu(list: List<*>, items: Collection<*>) {}
    @JvmStatic @Composable fun configureNav(screen: WebAppScreen, text: String) {}
    @JvmStatic @Composable fun bindItems(list: List<*>, callback: (Any?) -> Any?) {}
}
