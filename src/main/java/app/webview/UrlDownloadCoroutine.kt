/*
 * Fetches a URL on the IO dispatcher with the given cookies and user agent, then passes the
 * resulting stream to the helper's saveFile. A failure in either step is printed and ends the
 * download without rethrowing.
 */
package app.webview

import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** URL download coroutine — downloads from a normal URL. */
internal class UrlDownloadCoroutine(
    private val url: String,
    private val contentTypeHeader: String,
    private val owner: DownloadHelper,
    private val fileName: String,
    private val inline: Boolean,
    private val cookies: String,
    private val userAgent: String,
) {

    suspend fun run() {
        val cType = contentTypeHeader
        var responseStream: Any? = null
        try {
            val parsedUrl = URL(url)
            responseStream = withContext(Dispatchers.IO) {
                FetchStreamCoroutine(parsedUrl, cookies, userAgent, null).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning here means saveFile is not called when the fetch fails.
            return
        }
        try {
            owner.saveFile(
                owner.context, responseStream as InputStream, null,
                if (cType.contains(";")) {
                    // Drops Content-Type parameters, so "text/html; charset=utf-8" becomes
                    // "text/html".
                    cType.split(";")[0]
                } else cType,
                fileName, inline
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
