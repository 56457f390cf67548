package webapp

import app.navigation.AppHelper
import app.ui.UrlLoader
import app.webview.WebAppScreen
import config.BannerItem

/** Opens the tapped item's link through the app's link routing (the app scheme's download screen for the button). */
class DownloadClickHandler(val item: BannerItem, val state: WebAppScreen) : (BannerItem) -> Unit {
    override fun invoke(clicked: BannerItem) {
        val url = clicked.url ?: return
        if (AppHelper.handleLivePreviewUrl(state, url)) UrlLoader.loadUrl(state, url)
    }
}
