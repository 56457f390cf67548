/*
 * Suspending wrapper that passes the file name to the watcher.
 */
package app.loader

import app.webview.ConnectivityWatcher

internal suspend fun downloadCoroutine(watcher: ConnectivityWatcher, fileName: String) {
    watcher.handleFileName(fileName)
}
