package app.webview

/** Downloads the URL and completes the pending print job with the result. */
internal class PrintSessionCoroutine(
    private val handler: WebAppHost,
    private val url: String
) {

    suspend fun run() {
        val downloadHelper = DownloadHelper(handler.activity, handler.screen, 0)
        // The job is cleared afterwards so a later print starts fresh; with no pending job the
        // result is dropped.
        handler.printJob?.complete(downloadHelper.download(url))
        handler.printJob = null
    }
}
