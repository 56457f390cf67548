package webapp

import app.navigation.AppHelper
import app.webview.WebAppScreen
import config.BannerItem

/** The no-internet screen's download button: its w2n://download-screen link opens the download screen. */
class DownloadClickHandler(val item: BannerItem, val screen: WebAppScreen) : (BannerItem) -> Unit {
    override fun invoke(clicked: BannerItem) {
        AppHelper.handleLivePreviewUrl(screen, clicked.url)
    }
}
