package app.webview2

import android.webkit.WebView

/** Opens the document at url in the Drive viewer. */
fun requestApp(view: WebView, url: String) = view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")
