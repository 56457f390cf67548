package app.webview

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import app.config.AppConfig
import com.web2native.MainActivity

/** The screen's state and the screen itself are one thing. */
typealias AppViewModel = WebAppScreen

/** The layout the screen's web view container sits in. */
class WebRootLayout(context: Context) : FrameLayout(context)

/** The web views' chrome client. */
class WebChromeHandler(val screen: WebAppScreen, val activity: MainActivity) : android.webkit.WebChromeClient()

/** Moves between the screen's pages; its members come with the navigation job. */
class AppNavigationManager(val screen: WebAppScreen)

/** The splash views' handle; its members come with the splash job. */
class SplashHandle

/** Asks for the runtime permission a page link names. */
interface PermissionHandler {
    fun requestPermission(uri: String, fromPage: Boolean)
}

/** The page's own back handling, used when custom back handling is configured. */
interface BackNavigationHandler {
    fun handleBack(screen: WebAppScreen)
    fun beforeGoBack()
}

/** A file download in progress; its members come with the downloads job. */
class FileDownloader

/** Whether the page's popup shows. */
class PopupState {
    val isVisible = mutableStateOf(false)
}

/** Whether the screen's loading has finished. */
class LoadingState {
    val finished = kotlinx.coroutines.flow.MutableStateFlow(false)
}

/** In-app purchases, through the store's billing client. */
class InAppPurchaseUtil {
    /** Whether the product was bought. */
    fun isPaid(productId: String) = com.android.billingclient.api.BillingClient.isPurchased(productId)
}
