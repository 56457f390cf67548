package app.js

/** The object the page calls into: the screen's bridge. */
typealias JavascriptBridge = app.webview.WebAppHost
