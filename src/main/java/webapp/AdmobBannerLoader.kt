package webapp

import app.webview.WebAppScreen

/** Shows the config's banner when the config has AdMob ads. */
class AdmobBannerLoader(val screen: WebAppScreen) {
    /**
     * placeBanner is set while the secondary constructor's argument is evaluated, so before this
     * runs.
     */
    init {
        screen.adBridge.showBanner()
    }

    /** With the callback that places the banner view. */
    constructor(screen: WebAppScreen, placeBanner: (Any?) -> Any?) : this(screen.also { it.adBridge.placeBanner = placeBanner })
}
