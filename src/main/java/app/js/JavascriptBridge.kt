package app.js

import app.webview.WebAppScreen

/** The object the page calls into; its members come with the page bridge job. */
class JavascriptBridge(val screen: WebAppScreen)
