package app.admob.bridge

import app.webview.WebAppScreen

/** The page's way to the ad services; its members come with the ads job. */
class AdBridge(val screen: WebAppScreen)
