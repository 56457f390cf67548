package app.download

import app.webview.WebAppScreen

/** The page's way to downloads; its members come with the downloads job. */
class DownloadBridge(val screen: WebAppScreen)
