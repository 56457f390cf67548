package app.webview

import kotlinx.coroutines.CompletableDeferred

/** Blob download coroutine — fetches blob URL content. */
internal class BlobDownloadCoroutine(
    private val blobUrl: String?,
    private val owner: DownloadHelper,
    private val blobMimeType: String?,
    private val appendTimestamp: Boolean,
    private val fileName: String?,
    private val inline: Boolean
) {

    suspend fun run() {
        val host = owner
        // A null blobUrl throws here; the url is never checked first.
        var extracted = blobUrl!!
        if (extracted.startsWith("blob:", false)) {
            val holder = CompletableDeferred<String>()
            host.screen.downloadBridge.blobDeferred = holder
            // The fetch script hands its result back by completing the deferred stored on
            // the download bridge, so it must be set before loading.
            host.screen.webView?.loadUrl(host.screen.downloadBridge.blobFetchScript(extracted, blobMimeType!!))
            extracted = holder.await()
        }
        val mimeForFile = blobMimeType
        // Append a timestamp to the file name
        val resolvedFileName = if (appendTimestamp) {
            // "a.pdf" becomes "a_1700.pdf" with the millis in place of 1700; a name with no dot
            // keeps no extension, so "a" becomes "a_1700"; no name stays null.
            fileName?.let { it.substringBeforeLast(".") + "_" + System.currentTimeMillis() + (if (it.contains(".")) "." + it.substringAfterLast(".") else "") }
        } else fileName?.let {
            // Without timestamping, names lacking a dot are dropped to null.
            if (it.contains(".")) {
                it
            } else null
        }
        owner.startDownload(extracted, resolvedFileName, inline, mimeForFile)
    }
}
