package result

/** The page's chrome client, handed to the location prompt. */
typealias ResultLauncher = app.webview.WebChromeHandler
